/*
 * Tests the text-to-speech and speech-to-text screen with the speech language preset to position
 * 15 (English, recognizer code en-US) and the network online. Spoken text is streamed through a
 * MediaPlayer whose sources are registered with ShadowMediaPlayer in advance, so each test chooses
 * clip lengths and failures. Dictation goes out as a recognizer intent that Host.speak answers.
 * press clicks a control and advances the main looper by 500 ms. Host.waitUntil is used where the
 * screen's state changes only after further looper runs.
 */
package com.free.voice.translator.speak.all.languages.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import app.translate.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class SpeechScreenTest {
    private LanguageTextToSpeechAndSpeechToText screen;

    @Before
    public void open() {
        AppPreferences.getInstance().setSpeechLanguagePathPosition(15);
        AppPreferences.getInstance().setSpeechCountryName("English");
        Host.online(true);
        screen = Robolectric.buildActivity(LanguageTextToSpeechAndSpeechToText.class).setup().get();
    }

    private void press(int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private EditText field() {
        return screen.findViewById(R.id.et_text);
    }

    @Test
    public void dictationFillsTheField() {
        // Without a registered recognizer, the voice button shows a dialog instead of starting
        // one, as the empty-case test checks.
        Host.installRecognizer();
        press(R.id.voice_text);
        Intent asked = Host.speak(screen, "hello world");
        // Speech position 15 must reach the recognizer intent as the en-US language extra.
        assertEquals("en-US", asked.getStringExtra(android.speech.RecognizerIntent.EXTRA_LANGUAGE));
        assertEquals("hello world", field().getText().toString());
    }

    @Test
    public void speakingSwitchesPlayAndStopUntilTheClipEnds() {
        // Matches the address the screen builds for "good day" in en. The media info gives the
        // clip a length of 2 seconds.
        Uri clip = Uri.parse("https://translate.google.com/translate_tts?ie=UTF-8&q=good%20day&tl=en&client=tw-ob");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen, clip), new ShadowMediaPlayer.MediaInfo(2000, 0));
        field().setText("good day");
        press(R.id.speak_text);
        // While playing, stop shows and play is hidden. Three seconds of looper time outlast the
        // 2-second clip, and the icons swap back.
        Host.waitUntil(() -> screen.findViewById(R.id.stop_media).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.play_media).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.play_media).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.stop_media).getVisibility());
    }

    @Test
    public void speechWorksAfterTheLanguageListStopsItAndAClipFails() {
        // One source plays for 60 seconds; the other throws an IOException when it is set as the
        // data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(screen, Uri.parse(Host.clip("good day", "en"))), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.addException(DataSource.toDataSource(screen, Uri.parse(Host.clip("bad line", "en"))), new java.io.IOException("no stream"));
        // the device's player refuses calls made in the wrong state
        shadowOf((android.media.MediaPlayer) ReflectionHelpers.getField(screen, "speakingMediaPlayer"))
                .setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        field().setText("good day");
        press(R.id.speak_text);
        Host.waitUntil(() -> screen.findViewById(R.id.stop_media).getVisibility() == View.VISIBLE);
        // Opens the language list while a clip is playing and answers the picker with RESULT_OK
        // and no change.
        press(R.id.language_selection);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        field().setText("good day"); // the language list clears the field
        press(R.id.speak_text); // the stop icon still shows: this press clears it
        // This second press starts playback again, so the player still works after being stopped
        // under emulated strict state checks.
        press(R.id.speak_text);
        Host.waitUntil(() -> screen.findViewById(R.id.stop_media).getVisibility() == View.VISIBLE);

        // Stops the current clip, then speaks the failing source; the failure must surface as this
        // toast.
        press(R.id.speak_text);
        field().setText("bad line");
        press(R.id.speak_text);
        Host.waitUntil(() -> "Not responding restart app".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void emptyTextSilentLanguageNoNetworkAndNoRecognizerSaySo() {
        // With an empty field, both speak and copy show the same toast.
        press(R.id.speak_text);
        assertEquals("Text is empty", ShadowToast.getTextOfLatestToast());
        press(R.id.copy_text);
        assertEquals("Text is empty", ShadowToast.getTextOfLatestToast());

        // With no recognizer registered, the voice button shows an alert with this message.
        press(R.id.voice_text);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Voice Recognition Engine on Your Device is Not Active", message.getText().toString());

        Host.online(false);
        press(R.id.voice_text);
        // Offline, the voice button shows the connection toast instead of the alert.
        assertEquals("Please Internet Connection Required.", ShadowToast.getTextOfLatestToast());

        // Amharic (1) has no speech code
        AppPreferences.getInstance().setSpeechLanguagePathPosition(1);
        // Rebuilding the screen picks up position 1 from the preferences. Speaking in a language
        // with no speech code shows a toast.
        screen = Robolectric.buildActivity(LanguageTextToSpeechAndSpeechToText.class).setup().get();
        field().setText("selam");
        press(R.id.speak_text);
        assertEquals("No Speech Recognized this language.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickCopyAndClear() {
        press(R.id.language_selection);
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The screen asks the picker for slot 5, the speech list. The test then sets the
        // preferences as the picker would before returning the result.
        assertEquals(5, pick.getIntExtra("TTS", 0));
        AppPreferences.getInstance().setSpeechLanguagePathPosition(52);
        AppPreferences.getInstance().setSpeechCountryName("Spanish");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent());
        // On the result, the screen re-reads the country name from the preferences.
        assertEquals("Spanish", ((TextView) screen.findViewById(R.id.country_name)).getText().toString());

        field().setText("hola amigo");
        press(R.id.copy_text);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hola amigo", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        press(R.id.clear_text);
        assertEquals("", field().getText().toString());
        // The back control finishes the screen.
        press(R.id.back_screen);
        assertTrue(screen.isFinishing());
    }
}
