/*
 * Builds the three pages of a view pager on demand, pairing each position with a fragment type and
 * a tab title.
 */
package app.language.picker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.conversation.ConversationFragment;
import app.conversation.TranslateFragment;
import app.conversation.VoiceTextTranslateFragment;

/**
 * The translator screen's three pages: text, voice and conversation.
 */
public class ScreenPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"Text", "Voice", "Conversation"};

    public ScreenPagerAdapter(FragmentManager fragmentManager) {
        // With this behaviour only the page on screen is resumed; the pages kept beside it stop at
        // the started state.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new TranslateFragment();
        } else if (position == 1) {
            return new VoiceTextTranslateFragment();
        }
        // Any position past 1 yields the conversation page, and TITLES must keep the same order,
        // since getCount and getPageTitle both read it.
        return new ConversationFragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
