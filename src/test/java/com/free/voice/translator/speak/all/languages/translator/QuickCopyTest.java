/*
 * Covers the clipboard-watching service and the copy screen it opens. Before each test, the quick
 * target language is set to position 89, the network is marked online, and the service is created
 * and started. After that, a clip placed on the clipboard makes the service start
 * AllLanguagesTextCopyActivity with the copied text. Translations arrive asynchronously, so
 * results are awaited with Host.waitUntil rather than a single idle. press clicks a control and
 * then advances the looper by half a second so the work it posts runs.
 */
package com.free.voice.translator.speak.all.languages.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.translate.AppPreferences;
import com.free.voice.translator.speak.all.languages.translator.quickTranslation.ServiceCopyAction;

/** Needs the translation stand-in (stubs/servers/TranslateServer.java) on 127.0.0.1:8765. */
@RunWith(RobolectricTestRunner.class)
public class QuickCopyTest {
    private Application app;
    private ClipboardManager clipboard;
    private org.robolectric.android.controller.ServiceController<ServiceCopyAction> service;

    @Before
    public void startService() {
        app = RuntimeEnvironment.getApplication();
        // Position 89 is the Spanish target, which is why the expected results are in Spanish.
        AppPreferences.getInstance().setQuickToLanguagePathPosition(89);
        Host.online(true);
        // Starts with start id 1; the repeated-start test later sends id 2 to the same service.
        service = Robolectric.buildService(ServiceCopyAction.class).create().startCommand(0, 1);
        clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private Intent copy(String label, String text) {
        // The clip label matters: clips labelled AllCopyTextLabel, the screen's own label, start
        // nothing.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        shadowOf(Looper.getMainLooper()).idle();
        // Returns null when the clip started no activity.
        return shadowOf(app).getNextStartedActivity();
    }

    private static String result(AllLanguagesTextCopyActivity screen) {
        return ((TextView) screen.findViewById(R.id.my_copy_text_result)).getText().toString();
    }

    private static void press(AllLanguagesTextCopyActivity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void homeSwitchStartsAndStopsTheService() {
        AllLanguageMainScreen main = Robolectric.buildActivity(AllLanguageMainScreen.class).setup().get();
        androidx.appcompat.widget.SwitchCompat toggle = main.findViewById(R.id.copy_switch);
        // Checking the switch saves the copy status and starts the service; unchecking it stops
        // the service.
        toggle.setChecked(true);
        assertTrue(AppPreferences.getInstance().getCopyStatus());
        assertEquals(ServiceCopyAction.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        toggle.setChecked(false);
        assertEquals(ServiceCopyAction.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aSavedOnSwitchStartsTheServiceWithTheMainScreen() {
        AppPreferences.getInstance().setCopyStatus(true);
        Robolectric.buildActivity(AllLanguageMainScreen.class).setup();
        assertEquals(ServiceCopyAction.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Resets the saved status to off after the check.
        AppPreferences.getInstance().setCopyStatus(false);
    }

    @Test
    public void copiedTextOpensTheCopyScreenTranslated() {
        Intent opened = copy("web page", "Good morning my friend");
        assertEquals(AllLanguagesTextCopyActivity.class.getName(), opened.getComponent().getClassName());
        AllLanguagesTextCopyActivity screen = Robolectric.buildActivity(AllLanguagesTextCopyActivity.class, opened).setup().get();
        assertEquals("Good morning my friend", ((EditText) screen.findViewById(R.id.my_copy_text)).getText().toString());
        // The copied text fills the input, and the test waits until the result equals the expected
        // Spanish translation.
        Host.waitUntil(() -> result(screen).equals("Buenos días Mi amigo"));

        // another language is stored and translated again
        ((Spinner) screen.findViewById(R.id.spinner_quick_to)).setSelection(21);
        Host.waitUntil(() -> !result(screen).equals("Buenos días Mi amigo"));
        assertEquals(21, AppPreferences.getInstance().getQuickToLanguagePathPosition());
    }

    @Test
    public void aRepeatedStartStillOpensOneScreenPerCopy() {
        // After a second start command, one copy must still open exactly one screen, so the
        // activity queue is empty after the first.
        service.startCommand(0, 2);
        assertEquals(AllLanguagesTextCopyActivity.class.getName(), copy("web page", "Good morning").getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void speakingOfflineCanBeTriedAgain() {
        AllLanguagesTextCopyActivity screen = Robolectric.buildActivity(AllLanguagesTextCopyActivity.class,
                new Intent(app, AllLanguagesTextCopyActivity.class).putExtra("AllCopyTextLabel", "Good morning")).setup().get();
        Host.waitUntil(() -> result(screen).equals("Buenos días"));
        // Goes offline after translating. Both presses must toast, and the toast is reset between
        // them, showing that speaking is not locked after a failed attempt.
        Host.online(false);
        for (int i = 0; i < 2; i++) {
            press(screen, R.id.speak_text_to);
            assertEquals("Please Check your Internet Connection", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    @Test
    public void buttonsAndTheClipsThatOpenNothing() {
        // A clip with the screen's own label and a whitespace-only clip both start nothing.
        assertNull(copy("AllCopyTextLabel", "Good morning"));
        assertNull(copy("web page", "   "));

        AllLanguagesTextCopyActivity screen = Robolectric.buildActivity(AllLanguagesTextCopyActivity.class,
                new Intent(app, AllLanguagesTextCopyActivity.class).putExtra("AllCopyTextLabel", "Good morning")).setup().get();
        Host.waitUntil(() -> result(screen).equals("Buenos días"));
        press(screen, R.id.copy_text_to);
        // Copy writes the result under the label AllCopyTextLabel, which the service ignores, so
        // no new screen opens.
        assertEquals("Buenos días", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("AllCopyTextLabel", clipboard.getPrimaryClip().getDescription().getLabel().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        press(screen, R.id.share_text_to);
        // Share opens a chooser whose wrapped intent carries the result as EXTRA_TEXT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals("Buenos días", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // Clear empties the result. Speaking then reports empty text, and translating with an
        // empty input asks for text.
        press(screen, R.id.clear_text_to);
        assertEquals("", result(screen));
        press(screen, R.id.speak_text_to);
        assertEquals("Text Empty", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.my_copy_text)).setText("");
        press(screen, R.id.translate_copy_text);
        assertEquals("Please enter text to translate.", ShadowToast.getTextOfLatestToast());

        press(screen, R.id.close_quick_activity);
        assertTrue(screen.isFinishing());
    }
}
