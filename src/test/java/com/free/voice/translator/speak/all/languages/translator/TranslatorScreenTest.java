/*
 * Drives the translator activity's three pager pages and the home screen through Robolectric,
 * checking history rows, toasts and saved data. Before each test, AppPreferences is reset to fixed
 * language positions with all four saved lists emptied, so history counts start at zero. The
 * shared screen field is the activity under test. Tests that change preferences or saved items
 * build a new one so its pages read that data at creation. page() must be called before a page's
 * views are touched; row() lays out the list so rows exist. Host calls toggle the online state,
 * install a recognizer, feed phrases and block until a condition holds.
 */
package com.free.voice.translator.speak.all.languages.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;
import java.util.function.Consumer;

import app.conversation.ConversationFragment;
import app.conversation.TranslateFragment;
import app.conversation.VoiceTextTranslateFragment;
import app.translate.AppPreferences;
import app.translate.TranslateDatabase;
import app.translate.TranslateItem;

/** Needs the translation stand-in (stubs/servers/TranslateServer.java) on 127.0.0.1:8765. */
@RunWith(RobolectricTestRunner.class)
public class TranslatorScreenTest {
    /**
     * Replaced by tests that need a fresh activity; helpers such as page() always act on the
     * current value.
     */
    private AllLanguageTextMainScreen screen;

    @Before
    public void open() {
        AppPreferences prefs = AppPreferences.getInstance();
        // Text and voice pairs keep separate positions: English is 21 for text but 15 for voice,
        // and Spanish is 89 and 52.
        prefs.setFromLanguagePathPosition(21);
        prefs.setFromCountryName("English");
        prefs.setToLanguagePathPosition(89);
        prefs.setToCountryName("Spanish");
        prefs.setVoiceFromLanguagePathPosition(15);
        prefs.setVoiceFromCountryName("English");
        prefs.setVoiceToLanguagePathPosition(52);
        prefs.setVoiceToCountryName("Spanish");
        // Each list is set to an empty JSON array, which is why the dictation test can wait for
        // exactly one row.
        for (String list : new String[]{TranslateItem.SAVE_TEXT_ITEM_LIST, TranslateItem.SAVE_FAV_TEXT_ITEM_LIST,
                TranslateItem.SAVE_VOICE_ITEM_LIST, TranslateItem.SAVE_FAV_VOICE_ITEM_LIST}) {
            prefs.saveString(list, "[]");
        }
        // A static field, set here so every test starts from the same value whatever ran before.
        TranslateItem.itemAdd = 3;
        Host.online(true);
        // Built after the preferences are written so its fragments pick up those languages.
        screen = Robolectric.buildActivity(AllLanguageTextMainScreen.class).setup().get();
    }

    /**
     * Maps TranslateFragment to page 0, VoiceTextTranslateFragment to 1 and any other type to 2,
     * without animation, then returns the view of the first attached fragment of that type.
     */
    private View page(Class<? extends Fragment> type) {
        ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.view_pager))
                .setCurrentItem(type == TranslateFragment.class ? 0 : type == VoiceTextTranslateFragment.class ? 1 : 2, false);
        // Lets the pager commit its pending fragment work before the fragment manager is scanned.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // Reached when no attached fragment matches, for example before the pager has created that
        // page.
        throw new AssertionError(type + " not shown");
    }

    private static RecyclerView history(View page) {
        return page.findViewById(R.id.history_recycler_view);
    }

    /**
     * Needs a non-empty history; with zero items the position is -1, no row is found and the cast
     * chain fails.
     */
    private static String lastTranslation(View page) {
        View row = row(page, history(page).getAdapter().getItemCount() - 1);
        return ((TextView) row.findViewById(R.id.set_text_to)).getText().toString();
    }

    /**
     * The 500 ms advance lets delayed main-thread work started by the click run.
     */
    private void pressTranslate(View page) {
        page.findViewById(R.id.translate).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void typedTextIsTranslatedIntoTheHistory() {
        View page = page(TranslateFragment.class);
        ((EditText) page.findViewById(R.id.et_text_translate)).setText("Good morning my friend");
        int before = history(page).getAdapter().getItemCount();
        pressTranslate(page);
        // Waits for exactly one new row, so a duplicate insert would hang rather than pass.
        Host.waitUntil(() -> history(page).getAdapter().getItemCount() == before + 1);
        assertEquals("Buenos días Mi amigo", lastTranslation(page));
        // The saved list was emptied in setup, so index 0 is this translation.
        assertEquals("Buenos días Mi amigo", TranslateItem.getTranslateItemList().get(0).setToText);

        // the star saves the pair for the History screen
        RecyclerView list = history(page);
        // The new row's position equals the old count, for example 0 on an empty history;
        // lastTranslation already laid the list out, so the row exists.
        list.getLayoutManager().findViewByPosition(before).findViewById(R.id.star_changing).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The starred pair is read back from the database, not from the preference lists, and is
        // expected as its last entry.
        java.util.List<TranslateItem> saved = new TranslateDatabase(screen).getAllTranslationResult();
        assertEquals("Buenos días Mi amigo", saved.get(saved.size() - 1).setToText);
    }

    @Test
    public void homeOpensTheTranslator() {
        AllLanguageMainScreen main = Robolectric.buildActivity(AllLanguageMainScreen.class).setup().get();
        main.findViewById(R.id.text_translator).performClick();
        assertEquals(AllLanguageTextMainScreen.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyTextNoNetworkAndAMissingPairAddNothing() throws InterruptedException {
        View page = page(TranslateFragment.class);
        pressTranslate(page);
        assertEquals("Please enter text to translate.", ShadowToast.getTextOfLatestToast());

        ((EditText) page.findViewById(R.id.et_text_translate)).setText("Good morning");
        Host.online(false);
        pressTranslate(page);
        assertEquals("Please Check your Internet Connection", ShadowToast.getTextOfLatestToast());

        Host.online(true);
        // Changing preferences does not touch the open activity, so a new one is built to use
        // French.
        AppPreferences.getInstance().setToLanguagePathPosition(26); // French: no apertium pair here
        screen = Robolectric.buildActivity(AllLanguageTextMainScreen.class).setup().get();
        View french = page(TranslateFragment.class);
        int before = history(french).getAdapter().getItemCount();
        ((EditText) french.findViewById(R.id.et_text_translate)).setText("Good morning");
        pressTranslate(french);
        // A real wall-clock wait, unlike idleFor, which moves only the looper's clock. Work
        // outside the main looper gets 1.5 s before results posted to it are run.
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, history(french).getAdapter().getItemCount());
    }

    @Test
    public void swapExchangesTheLanguages() {
        View page = page(TranslateFragment.class);
        // Both the labels and the stored positions must swap, 21 and 89 trading places.
        page.findViewById(R.id.swap_language_btn).performClick();
        assertEquals("Spanish", ((TextView) page.findViewById(R.id.country_name_from)).getText().toString());
        assertEquals("English", ((TextView) page.findViewById(R.id.country_name_to)).getText().toString());
        assertEquals(89, AppPreferences.getInstance().getFromLanguagePathPosition());
        assertEquals(21, AppPreferences.getInstance().getToLanguagePathPosition());
    }

    @Test
    public void dictationIsTranslated() {
        // The recognizer must be installed before the voice button is pressed, so the dictation
        // request can resolve.
        Host.installRecognizer();
        View page = page(VoiceTextTranslateFragment.class);
        pressTranslate(page);
        // speak answers the pending request with the phrase and returns the intent it answered,
        // which must be a speech-recognition one.
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, Host.speak(screen, "Good morning my friend").getAction());
        Host.waitUntil(() -> history(page).getAdapter().getItemCount() == 1);
        assertEquals("Buenos días Mi amigo", lastTranslation(page));
    }

    @Test
    public void eachConversationSideIsTranslatedForTheOther() {
        Host.installRecognizer();
        View page = page(ConversationFragment.class);
        // The from side translates English to Spanish, then the to side sends Spanish back. Counts
        // 1 and then 2 show that each side adds its own row.
        page.findViewById(R.id.translate_from).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Host.speak(screen, "Good morning my friend");
        Host.waitUntil(() -> history(page).getAdapter().getItemCount() == 1);
        assertEquals("Buenos días Mi amigo", lastTranslation(page));

        page.findViewById(R.id.translate_to).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Host.speak(screen, "Buenos días mi amigo");
        Host.waitUntil(() -> history(page).getAdapter().getItemCount() == 2);
        // The server's reply is asserted verbatim, so the round trip is expected not to reproduce
        // the first phrase.
        assertEquals("Good morning My fellow", lastTranslation(page));
    }

    private static View row(View page, int position) {
        RecyclerView list = history(page);
        // 0 encodes an UNSPECIFIED measure spec; the layout then gives the list 1000x4000 px,
        // enough for these short histories to bind every row. findViewByPosition returns null for
        // any row not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Stars "two" then "one", reopens the screen and unstars "one": only "two" stays saved. */
    private void starsKeepTheirOwnRow(Class<? extends Fragment> type, Consumer<TranslateItem> keep) {
        // Each save appends, so "one" becomes row 0 and "two" row 1.
        keep.accept(new TranslateItem("one", "uno", 15, 52, 104, 0, false));
        keep.accept(new TranslateItem("two", "dos", 15, 52, 104, 0, false));
        screen = Robolectric.buildActivity(AllLanguageTextMainScreen.class).setup().get();
        View page = page(type);
        row(page, 1).findViewById(R.id.star_changing).performClick();
        row(page, 0).findViewById(R.id.star_changing).performClick();

        // Reopening checks that the stars come back from storage rather than from views kept in
        // memory.
        screen = Robolectric.buildActivity(AllLanguageTextMainScreen.class).setup().get();
        View again = page(type);
        row(again, 0).findViewById(R.id.star_changing).performClick();
        // Forces a rebind so the star visibility reflects each item's state, not a recycled view.
        history(again).getAdapter().notifyDataSetChanged();
        assertEquals(View.VISIBLE, row(again, 0).findViewById(R.id.star_gray).getVisibility());
        assertEquals(View.VISIBLE, row(again, 1).findViewById(R.id.star_blue).getVisibility());
        java.util.List<TranslateItem> saved = new TranslateDatabase(screen).getAllTranslationResult();
        // One database entry is left: starring "one" and then unstarring it removed only its own
        // entry.
        assertEquals(1, saved.size());
        assertEquals("dos", saved.get(0).setToText);
    }

    @Test
    public void translationStarsKeepTheirOwnRow() {
        // The translate page reads the text list, so the items are saved there.
        starsKeepTheirOwnRow(TranslateFragment.class, TranslateItem::saveTranslateItemList);
    }

    @Test
    public void conversationStarsKeepTheirOwnRow() {
        // The conversation page reads the voice list, so the items are saved there.
        starsKeepTheirOwnRow(ConversationFragment.class, TranslateItem::saveVoiceTranslateItemList);
    }

    @Test
    public void aClipThatFailsFreesTheRowMenus() {
        TranslateItem.saveTranslateItemList(new TranslateItem("bread & salt", "pan y sal", 21, 89, 104, 0, false));
        TranslateItem.saveTranslateItemList(new TranslateItem("good day", "buen día", 21, 89, 104, 0, false));
        // The first row's clip plays for 1000 ms; the second row's Spanish clip throws IOException
        // when its source is set.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Host.clip("bread & salt", "en")), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.addException(DataSource.toDataSource(Host.clip("buen día", "es")), new IOException("no stream"));
        screen = Robolectric.buildActivity(AllLanguageTextMainScreen.class).setup().get();
        View page = page(TranslateFragment.class);

        // "&" is sent encoded, so the clip is found and plays to its end
        row(page, 0).findViewById(R.id.option_menu_from).performClick();
        Host.choose(R.id.speak);
        // Each check advances 200 ms until the menu comes back, meaning the 1000 ms clip has
        // ended.
        Host.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return row(page, 0).findViewById(R.id.option_menu_from).getVisibility() == View.VISIBLE;
        });
        assertNotEquals("Not responding restart app", ShadowToast.getTextOfLatestToast());

        row(page, 1).findViewById(R.id.option_menu_to).performClick();
        Host.choose(R.id.speak);
        // A failing clip must show its error toast and then bring the row's menu back.
        Host.waitUntil(() -> "Not responding restart app".equals(ShadowToast.getTextOfLatestToast()));
        Host.waitUntil(() -> row(page, 1).findViewById(R.id.option_menu_to).getVisibility() == View.VISIBLE);
        row(page, 1).findViewById(R.id.option_menu_to).performClick();
        // Opening the menu again must not report that speech is still running; copying proves the
        // menu works.
        assertNotEquals("Wait while speaking", ShadowToast.getTextOfLatestToast());
        Host.choose(R.id.copy);
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStoppedClipOrASilentLanguageFreesTheConversationMenus() {
        // Language position 1 is a language with no speech, so choosing speak must only toast and
        // leave the menus as they were.
        TranslateItem.saveVoiceTranslateItemList(new TranslateItem("selam", "hello", 1, 15, 1, 0, false)); // Amharic: no speech
        TranslateItem.saveVoiceTranslateItemList(new TranslateItem("good day", "buen día", 15, 52, 1, 0, false));
        // A 60 s clip is still playing after the one-second advance, so the stop button is what
        // ends it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Host.clip("buen día", "es")), new ShadowMediaPlayer.MediaInfo(60000, 0));
        screen = Robolectric.buildActivity(AllLanguageTextMainScreen.class).setup().get();
        View page = page(ConversationFragment.class);

        row(page, 0).findViewById(R.id.option_menu_from).performClick();
        Host.choose(R.id.speak);
        assertEquals("This Language not support for speaking", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, row(page, 0).findViewById(R.id.option_menu_from).getVisibility());
        assertEquals(View.GONE, row(page, 0).findViewById(R.id.option_menu_stop).getVisibility());

        row(page, 1).findViewById(R.id.option_menu_to).performClick();
        Host.choose(R.id.speak);
        Host.waitUntil(() -> row(page, 1).findViewById(R.id.option_menu_stop1).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row(page, 1).findViewById(R.id.option_menu_stop1).performClick();
        // Two rounds show that the menu stays usable after the first copy, not just once.
        for (int i = 0; i < 2; i++) {
            row(page, 1).findViewById(R.id.option_menu_to).performClick();
            assertNotEquals("Wait while speaking", ShadowToast.getTextOfLatestToast());
            Host.choose(R.id.copy);
            assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
        }
    }
}
