/*
 * Robolectric tests of the dictionary screen against the local dictionary server. Each search
 * types a word, taps search and waits for the progress bar to disappear before the result views
 * are read. They cover a full entry, one entry replacing another, an unknown word, blank input and
 * offline mode.
 */
package com.free.voice.translator.speak.all.languages.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Needs the dictionary stand-in (stubs/servers/DictionaryServer.java) on 127.0.0.1:8766. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
    private AllLanguageMyDicScreen screen;

    @Before
    public void open() {
        Host.online(true);
        screen = Robolectric.buildActivity(AllLanguageMyDicScreen.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Idling 500 ms of simulated time is enough for the input-check and offline toasts, which
     * appear without a network round trip; results need searchAndWait.
     */
    private void search(String word) {
        ((EditText) screen.findViewById(R.id.word_id)).setText(word);
        screen.findViewById(R.id.search_id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void searchAndWait(String word) {
        search(word);
        // A GONE progress bar shows that a lookup has finished, whether or not it found the word.
        Host.waitUntil(() -> screen.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
    }

    @Test
    public void aWordShowsWhatWordNetGives() {
        searchAndWait("dog");
        assertEquals("dog", text(R.id.text_word));
        assertEquals("noun", text(R.id.text_partOfSpeech0));
        assertTrue(text(R.id.text_definitions0).contains("domesticated by man"));
        assertEquals("the dog barked all night", text(R.id.text_example0));
        assertTrue(text(R.id.text_synonyms0).startsWith("domestic dog, Canis familiaris"));
        assertEquals("verb", text(R.id.text_partOfSpeech1));
        // The meaning blocks are numbered views: dog has a noun block and a verb block, so block 2
        // stays hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_meanings1).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_meanings2).getVisibility());
        String dogDefinition = text(R.id.text_definitions0);

        searchAndWait("good");
        assertEquals("good", text(R.id.text_word));
        // A second search replaces the text of the first entry instead of adding to it.
        assertNotEquals(dogDefinition, text(R.id.text_definitions0));
        // The antonym text keeps its trailing comma and space.
        assertEquals("evil, ", text(R.id.text_antonyms01));
        assertEquals("adj", text(R.id.text_partOfSpeech1));
    }

    @Test
    public void anUnknownFirstWordSaysNotFound() {
        searchAndWait("qzxvbnw");
        assertEquals("Sorry! No definitions found try another word", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOfflineAndUnknownSaySo() {
        search("  ");
        // Input made only of whitespace is rejected before any request, so the test does not need
        // to wait.
        assertEquals("First enter single word.", ShadowToast.getTextOfLatestToast());

        searchAndWait("house");
        searchAndWait("qwzxv");
        assertEquals("Sorry! No definitions found try another word", ShadowToast.getTextOfLatestToast());
        // An unknown word searched after a known one leaves the earlier entry on screen and only
        // shows the toast.
        assertEquals("house", text(R.id.text_word));

        Host.online(false);
        search("house");
        // When offline, the screen refuses at once with a connection toast.
        assertEquals("Please Check your Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
