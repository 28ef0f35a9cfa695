/*
 * Simulates the parts of the Android host that the screen tests drive, using Robolectric shadows
 * on the shared application: network state on the connectivity manager, a speech recognizer
 * registered with the package manager and answered through the activity's result channel,
 * main-looper time for work that posts back from other threads, and taps in the newest popup
 * window. Every method is static and changes process-wide Robolectric state, so each call affects
 * what later lookups in the same test see. speak needs the activity to have already started a
 * recognizer intent, and installRecognizer is what makes that intent resolvable.
 */
package com.free.voice.translator.speak.all.languages.translator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The host's parts that the tests play: the network, the speech recognizer, time passing, a tap on a popup menu. */
final class Host {
    private Host() {
    }

    /**
     * Connected means a capabilities object with the Wi-Fi transport on the active network.
     * Offline sets null capabilities for that network rather than an empty capabilities object.
     */
    static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        if (on) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), on ? caps : null);
    }

    /** Runs the main looper until the condition holds (work on other threads posts back to it). */
    static void waitUntil(BooleanSupplier condition) {
        // The deadline is 20 seconds of wall time. The condition is checked before each idle, so a
        // condition that already holds returns without running the looper.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives background threads time to post before the next idle. An
            // interrupt fails the test.
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Installs a host app that answers the given action. */
    static void installApp(String action, String packageName) {
        // Only the package and class names are filled in. The entry is keyed by an intent that
        // carries just the action, so a lookup with that bare action resolves to it.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(action), info);
    }

    static void installRecognizer() {
        // Registers a recognizer so queries for the recognize-speech action find one. Without it,
        // the speech tests see the no-recognizer dialog instead.
        installApp(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, "host.speech");
    }

    /** Answers the recognizer intent the activity started last with the given words. */
    static Intent speak(Activity activity, String words) {
        // Takes the next started-for-result intent off the queue, so each call consumes one
        // request. If nothing was started, the null entry fails at the field access.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        ArrayList<String> results = new ArrayList<>();
        results.add(words);
        // The result carries a one-entry word list under EXTRA_RESULTS with RESULT_OK, which is
        // the shape the activity reads as recognized speech.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, results));
        return asked;
    }

    /** The address the screens stream spoken text from. */
    static String clip(String text, String language) {
        // Builds the same streaming address the screens build, so tests can register media info
        // for it. The text is URI-encoded (a space becomes %20, so "good day" becomes
        // "good%20day"), while the language code is appended as given.
        return "https://translate.google.com/translate_tts?ie=UTF-8&q=" + android.net.Uri.encode(text) + "&tl=" + language + "&client=tw-ob";
    }

    /** Taps the item with this id in the popup menu shown last. */
    static void choose(int itemId) {
        // Idles first so that the menu opened by the preceding click is attached as a window.
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the window manager's private list of root views by reflection and takes the last
        // one as the newest popup.
        List<View> windows = ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        ListView menu = listIn(windows.get(windows.size() - 1));
        // Clicks every item whose id matches, not just the first. If no item matches, nothing is
        // clicked and the test's later asserts fail instead.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == itemId) {
                menu.performItemClick(null, i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first ListView in child order, or null when the tree
     * contains none.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
