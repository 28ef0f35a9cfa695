/*
 * Exercises the splash screen, the main screen's drawer, history list, clear-all and exit dialogs,
 * and the consistency of the language tables in TranslateItem. openMain resets the static
 * TranslateItem.isClearHistory flag before building the activity, because the flag is static.
 * shown returns whichever fragment currently fills the frame layout. History rows are written
 * directly into TranslateDatabase, and the history RecyclerView is then laid out by hand so that
 * rows exist. Fragment swaps are posted, so each drawer click is followed by an idle before the
 * fragment is checked.
 */
package com.free.voice.translator.speak.all.languages.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.conversation.HomeFragment;
import app.conversation.TranslateHistoryFragment;
import app.translate.AppPreferences;
import app.translate.TranslateDatabase;
import app.translate.TranslateItem;
import conversation.HelpFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AllLanguageMainScreen openMain() {
        TranslateItem.isClearHistory = false;
        return Robolectric.buildActivity(AllLanguageMainScreen.class).setup().get();
    }

    private static Fragment shown(AllLanguageMainScreen main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    @Test
    public void splashClearsSessionListsAndOpensMainScreenAfterNineSeconds() {
        // Saves a session item so the splash has something to clear. Creating the splash must
        // leave the saved list as the string "[]".
        TranslateItem.saveTranslateItemList(new TranslateItem("a", "b", 21, 0, 104, 1, false));
        ActivityController<SplashLanguageText> splash = Robolectric.buildActivity(SplashLanguageText.class).setup();
        assertEquals("[]", AppPreferences.getInstance().getString(TranslateItem.SAVE_TEXT_ITEM_LIST));

        // At 8 seconds nothing has started yet. One more second, 9 in total, starts the main
        // screen and finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(AllLanguageMainScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void drawerRowsOpenTheirFragments() {
        AllLanguageMainScreen main = openMain();
        assertTrue(shown(main) instanceof HomeFragment);

        main.findViewById(R.id.help_screen).performClick();
        idle();
        assertTrue(shown(main) instanceof HelpFragment);
        assertEquals("Help", main.toolbar.getTitle().toString());

        main.findViewById(R.id.history_screen).performClick();
        idle();
        assertTrue(shown(main) instanceof TranslateHistoryFragment);

        // The privacy row opens a separate activity rather than a fragment, so the test reads it
        // from the started-activity queue.
        main.findViewById(R.id.privacy_policy).performClick();
        assertEquals(AllTextTranslationPrivacy.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedRowShowsInHistoryAndClearingAllEmptiesIt() {
        AllLanguageMainScreen main = openMain();
        // 21 and 89 are the English and Spanish positions in the full language tables, as the
        // table test checks. The remaining numbers are stored as given.
        new TranslateDatabase(main).insertTextTranslationResult("Good morning", "Buenos días", 21, 89, 104, 7);

        main.findViewById(R.id.history_screen).performClick();
        idle();
        View view = shown(main).getView();
        RecyclerView list = view.findViewById(R.id.history_recyclerView);
        // Lays out the list by hand; without a measure and layout the list binds no rows to read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        // With one row, the empty-state image is gone and the clear-all button is visible.
        assertEquals(View.GONE, view.findViewById(R.id.no_item_image).getVisibility());
        TextView to = list.getChildAt(0).findViewById(R.id.set_text_to);
        assertEquals("Buenos días", to.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.delete_all_history).getVisibility());

        main.findViewById(R.id.delete_all_history).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Tapping yes in the confirm dialog deletes every row. Afterwards the database returns
        // null rather than an empty list.
        dialog.findViewById(R.id.iv_yes).performClick();
        idle();
        assertNull(new TranslateDatabase(main).getAllTranslationResult());
        // The screen shown after clearing is taken from the resumed activities instead of reusing
        // main, and it must again show the history fragment.
        AllLanguageMainScreen cleared = (AllLanguageMainScreen) androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
                .getInstance().getActivitiesInStage(androidx.test.runner.lifecycle.Stage.RESUMED).iterator().next();
        idle();
        assertTrue(shown(cleared) instanceof TranslateHistoryFragment);
    }

    @Test
    public void aStoppedClipFreesTheHistoryMenus() {
        AllLanguageMainScreen main = openMain();
        // Online so the speak item tries to stream. The clip is registered as 60 seconds long, so
        // it is still playing when the stop control is pressed.
        Host.online(true);
        new TranslateDatabase(main).insertTextTranslationResult("Good morning", "Buenos días", 21, 89, 104, 7);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Host.clip("Buenos días", "es")), new ShadowMediaPlayer.MediaInfo(60000, 0));
        main.findViewById(R.id.history_screen).performClick();
        idle();
        RecyclerView list = shown(main).getView().findViewById(R.id.history_recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.getChildAt(0);
        // Opens the row's overflow menu, picks speak, and then presses the row's stop control.
        row.findViewById(R.id.option_menu_to).performClick();
        Host.choose(R.id.speak);
        row.findViewById(R.id.option_menu_stop1).performClick();
        // Two rounds check that after a stop the menu opens without the busy toast and that copy
        // succeeds each time.
        for (int i = 0; i < 2; i++) {
            row.findViewById(R.id.option_menu_to).performClick();
            assertNotEquals("Wait while speaking", ShadowToast.getTextOfLatestToast());
            Host.choose(R.id.copy);
            assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void clearingWithNoHistorySaysSo() {
        AllLanguageMainScreen main = openMain();
        // With no history, the button shows a toast and opens no dialog.
        main.findViewById(R.id.delete_all_history).performClick();
        assertEquals("No history found", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backAsksBeforeExit() {
        AllLanguageMainScreen main = openMain();
        // Back shows a confirm dialog and leaves the activity running until yes is tapped.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to exit ?", ((TextView) dialog.findViewById(R.id.exit)).getText().toString());
        assertFalse(main.isFinishing());

        dialog.findViewById(R.id.iv_yes).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void languageTablesAlignWithThePickerLists() {
        // Each per-language array must match its name array in length, so any index from the
        // picker is valid in every table. The full set has 110 entries, and the voice set's length
        // must equal the SOME_VOICE_SUPPORTED_LANG count.
        int all = TranslateItem.ALL_COUNTRY_NAMES.length;
        assertEquals(110, all);
        assertEquals(all, TranslateItem.ALL_TEXT_TRANSLATE_SUPPORTED_LANG.length);
        assertEquals(all, TranslateItem.SOME_TEXT_SPEAK_SUPPORTED_LANG.length);
        assertEquals(all, TranslateItem.ALL_LANGUAGE_PATH_IMAGES.length);
        int voice = TranslateItem.VOICE_LANGUAGE_TEXT_COUNTRY_NAMES.length;
        assertEquals(TranslateItem.SOME_VOICE_SUPPORTED_LANG, voice);
        assertEquals(voice, TranslateItem.SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES.length);
        assertEquals(voice, TranslateItem.SOME_VOICE_SPEAKING_TEXT_SUPPORTED_LANGUAGES.length);
        assertEquals(voice, TranslateItem.VOICE_LANGUAGE_PATH_IMAGES.length);
        // English sits where the preferences' defaults (21 and 15) point
        assertEquals("English", TranslateItem.ALL_COUNTRY_NAMES[21]);
        assertEquals("en", TranslateItem.ALL_TEXT_TRANSLATE_SUPPORTED_LANG[21]);
        assertEquals(R.drawable.english, TranslateItem.ALL_LANGUAGE_PATH_IMAGES[21]);
        assertEquals("English", TranslateItem.VOICE_LANGUAGE_TEXT_COUNTRY_NAMES[15]);
        assertEquals("en-US", TranslateItem.SOME_VOICE_TO_TEXT_SUPPORTED_LANGUAGES[15]);
        // Spanish sits at 89 in the full tables and at 52 in the voice tables, so the same
        // language has a different index in each family.
        assertEquals(R.drawable.spanish, TranslateItem.ALL_LANGUAGE_PATH_IMAGES[89]);
        assertEquals("es", TranslateItem.ALL_TEXT_TRANSLATE_SUPPORTED_LANG[89]);
        assertEquals(R.drawable.spanish, TranslateItem.VOICE_LANGUAGE_PATH_IMAGES[52]);
    }
}
