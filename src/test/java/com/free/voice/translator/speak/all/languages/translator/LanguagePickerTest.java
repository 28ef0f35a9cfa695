/*
 * Drives the language picker activity through its TTS extra, which selects the list shown and the
 * preference slot that a tap writes. open builds the activity and idles it. list forces a measure
 * and layout so the RecyclerView has bound child rows to tap. settle gives the search filter time
 * to finish, since it runs off the main thread and posts its result back. Outcomes are read from
 * the shared AppPreferences singleton and from the activity's result code and finishing state.
 */
package com.free.voice.translator.speak.all.languages.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.translate.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class LanguagePickerTest {

    private static LanguageSelectionList open(int tts) {
        Intent intent = new Intent().putExtra("TTS", tts);
        LanguageSelectionList picker = Robolectric.buildActivity(LanguageSelectionList.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /** The filter works on its own thread and posts its result to the main looper. */
    private static void settle() throws InterruptedException {
        // Waits a fixed ten rounds of a 20 ms sleep plus an idle, about 200 ms in total, rather
        // than waiting on a condition, so a slower filter would be read too early.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static RecyclerView list(Activity picker) {
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // A RecyclerView binds no children until it is measured and laid out, so getChildAt would
        // return null without this. The 4000-pixel height leaves room for several rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    @Test
    public void eachSlotShowsItsListAndATapStoresTheChoice() {
        for (int tts = 1; tts <= 6; tts++) {
            // Slots above 3 must show 64 rows and the rest 110. For example, TTS 5 gives 64 and
            // TTS 2 gives 110.
            assertEquals("TTS " + tts, tts > 3 ? 64 : 110, list(open(tts)).getAdapter().getItemCount());
        }
        LanguageSelectionList picker = open(3);
        RecyclerView list = list(picker);
        // Child 1 is the second row, which in the 110-entry list is Albanian. Slot 3 stores
        // position 1 and that name as the to-language, sets RESULT_OK and finishes.
        list.getChildAt(1).findViewById(R.id.language_clicked).performClick();
        assertEquals(1, AppPreferences.getInstance().getToLanguagePathPosition());
        assertEquals("Albanian", AppPreferences.getInstance().getToCountryName());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(picker.isFinishing());

        // Slot 5 writes the speech slot instead: row 2 of the 64-entry list is Arabic, stored with
        // position 2.
        LanguageSelectionList speech = open(5);
        list(speech).getChildAt(2).findViewById(R.id.language_clicked).performClick();
        assertEquals(2, AppPreferences.getInstance().getSpeechLanguagePathPosition());
        assertEquals("Arabic", AppPreferences.getInstance().getSpeechCountryName());
    }

    @Test
    public void searchFiltersAndSaysOnceWhenNothingMatches() throws InterruptedException {
        LanguageSelectionList picker = open(2);
        SearchView search = picker.findViewById(R.id.tv_search);
        TextView hint = picker.findViewById(R.id.hint_text);
        // "eng" matches inside names as well as at their start, so Bengali precedes English in
        // list order. The hint row is hidden while a filter is active.
        search.setQuery("eng", false);
        settle();
        RecyclerView list = list(picker);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Bengali", ((TextView) list.getChildAt(0).findViewById(R.id.language_name)).getText().toString());
        assertEquals("English", ((TextView) list.getChildAt(1).findViewById(R.id.language_name)).getText().toString());
        assertEquals(android.view.View.GONE, hint.getVisibility());

        search.setQuery("engx", false);
        settle();
        // A query that matches nothing empties the list and shows exactly one toast.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("This Language Not Available", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());

        search.setQuery("engxy", false);
        settle();
        // A further non-matching query adds no new toast, so the count stays at 1.
        assertEquals(1, ShadowToast.shownToastCount());

        search.setQuery("", false);
        settle();
        // An empty query restores all 110 rows and shows the hint again.
        assertEquals(110, list.getAdapter().getItemCount());
        assertEquals(android.view.View.VISIBLE, hint.getVisibility());
    }
}
