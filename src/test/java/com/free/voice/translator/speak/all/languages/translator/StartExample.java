/*
 * Runs the app's first two screens in Robolectric and dumps each one for inspection. start() finds
 * the entry activity through the package manager and builds it through a full setup. It then
 * advances the main looper's clock and builds whichever activity the first one asked to start,
 * reusing that intent. show() gives each decor view a fixed 1080 by 1920 pixel size, draws it into
 * a bitmap and saves it. It then hands the same view tree to printTexts, which prints the visible
 * texts in tree order.
 */
package com.free.voice.translator.speak.all.languages.translator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (kept out of the default test run): launches the manifest's
 * LAUNCHER activity in Robolectric, lets the splash's 9 s pass, follows the intent it starts,
 * and writes a PNG of each screen under target/ with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Limiting the query to the app's own package means only this manifest's launcher entries
        // can match.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; with no LAUNCHER activity the list is empty and get(0) throws.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> first = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(first, launch).setup().get();
        show(splash, "1-splash");
        // Advances only the main looper's clock, so messages posted with delays of up to 9 s run
        // now without the test sleeping.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // Returns null if the splash started nothing, so the next line would then fail with a
        // NullPointerException.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> second = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(second, next).setup().get();
        // Runs messages posted during setup so the screen is drawn in its settled state.
        shadowOf(Looper.getMainLooper()).idle();
        show(main, "2-main");
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // EXACTLY specs force the root to 1080x1920 whatever its own layout params ask for, so
        // layout and draw have a real size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path resolves against the working directory; if target/ does not exist,
        // FileOutputStream throws FileNotFoundException.
        File png = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + activity.getClass().getSimpleName() + " -> " + png.getPath());
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that is INVISIBLE or GONE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText and Button extend TextView, so their texts print too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
