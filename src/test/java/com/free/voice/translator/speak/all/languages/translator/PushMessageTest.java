/*
 * Feeds data messages to the Firebase messaging service and checks the custom notification it
 * posts to promote an app. start registers Picasso's content provider under the package-specific
 * authority, creates the service, and fetches the notification manager that the tests inspect.
 * deliver packs key/value pairs into a RemoteMessage bundle, passes it to onMessageReceived and
 * idles the main looper. Images are PNG files written to the cache directory and passed as file
 * URLs. shown inflates a posted notification's RemoteViews so that its views can be read. Native
 * graphics mode gives bitmaps real pixels for the PNG encode and decode.
 */
package com.free.voice.translator.speak.all.languages.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushMessageTest {
    /**
     * Store address prefix. The package name after id= is what the second test installs to make
     * the message post nothing.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private AllTextFireBaseService service;
    private NotificationManager manager;

    @Before
    public void start() {
        Robolectric.setupContentProvider(PicassoProvider.class,
                RuntimeEnvironment.getApplication().getPackageName() + ".com.squareup.picasso");
        service = Robolectric.setupService(AllTextFireBaseService.class);
        manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The push service's part: delivers a data message. */
    private void deliver(String... pairs) {
        Bundle data = new Bundle();
        // Arguments alternate key and value. An odd count throws when the loop reads the missing
        // value.
        for (int i = 0; i < pairs.length; i += 2) {
            data.putString(pairs[i], pairs[i + 1]);
        }
        service.onMessageReceived(new RemoteMessage(data));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String image(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getAbsolutePath();
    }

    private View shown(Notification notification) {
        // Applies the RemoteViews into a fresh FrameLayout, so each call returns a new view tree
        // for the notification as it is currently posted.
        return notification.contentView.apply(service, new FrameLayout(service));
    }

    @Test
    public void messageAboutAMissingAppPostsItsNotificationWithImages() throws Exception {
        deliver("app_url", STORE + "com.example.other", "app_name", "Other App",
                "small_description", "Short words", "detail_description", "Long words",
                "app_icon", image("icon", 0xFFFF0000), "app_feature", image("feature", 0xFF00FF00));
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        View view = shown(posted.get(0));
        assertEquals("Other App", ((TextView) view.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Short words", ((TextView) view.findViewById(R.id.tv_short_desc)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.tv_long_desc).getVisibility());

        // Images load asynchronously, so the loop re-reads the first posted notification until
        // both image views have drawables. Each round is 50 ms of sleep plus 250 ms of looper
        // time, for up to 10 seconds.
        long end = System.currentTimeMillis() + 10000;
        View updated = view;
        while (System.currentTimeMillis() < end && (((ImageView) updated.findViewById(R.id.iv_icon)).getDrawable() == null
                || ((ImageView) updated.findViewById(R.id.iv_feature)).getDrawable() == null)) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            updated = shown(shadowOf(manager).getAllNotifications().get(0));
        }
        assertNotNull(((ImageView) updated.findViewById(R.id.iv_icon)).getDrawable());
        assertNotNull(((ImageView) updated.findViewById(R.id.iv_feature)).getDrawable());
    }

    @Test
    public void branchesThatPostNothingOrHideTheLongRow() throws Exception {
        String icon = image("icon", 0xFF0000FF);
        // An empty detail_description must hide the long-description row.
        deliver("app_url", STORE + "com.example.other", "app_name", "No Long", "detail_description", "",
                "app_icon", icon, "app_feature", icon);
        assertEquals(View.GONE, shown(shadowOf(manager).getAllNotifications().get(0)).findViewById(R.id.tv_long_desc).getVisibility());
        manager.cancelAll();

        // Installing the target package must stop the next message about that package from posting
        // anything.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        installed.applicationInfo = new android.content.pm.ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        installed.applicationInfo.enabled = true;
        shadowOf(service.getPackageManager()).installPackage(installed);
        deliver("app_url", STORE + "com.example.installed", "app_name", "Installed");
        // Three more messages must post nothing: one carrying only the keys google.sent_time and
        // gcm.n.e, one whose app_url lies outside the store prefix, and one with no app_url.
        deliver("google.sent_time", "1", "gcm.n.e", "1");
        deliver("app_url", "https://short", "app_name", "Short");
        deliver("app_name", "No url");
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        service.onNewToken("token"); // no FirebaseApp here: must not throw
    }
}
