/*
 * Handles Firebase Cloud Messaging data messages that describe an app: its name, short and long
 * descriptions, a store URL, and icon and feature image URLs. The package name is cut from the
 * URL, and only when that package is missing or disabled is a notification built.
 * onMessageReceived stores the data in textData and posts to the main thread, where
 * sendCustomNotification fills a custom RemoteViews layout and posts it under a new id. Picasso
 * then loads the two images into the same id. onNewToken subscribes the device to a release topic.
 */
package com.free.voice.translator.speak.all.languages.translator;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;

import java.util.Map;
import java.util.Objects;

import app.translate.TranslateItem;

@SuppressLint("Registered")
public class AllTextFireBaseService extends FirebaseMessagingService {
    /**
     * Used both by the builder and to create the channel. On Android O and later, creating a
     * channel with an existing id does not add a second channel.
     */
    private static final String CHANNEL_ID = "all_text_translation_channel_id";
    /**
     * Static, so ids keep increasing across service instances within the process and each message
     * gets its own notification instead of replacing the last one.
     */
    private static int textCount = 0;
    /**
     * Shared between onMessageReceived and the main-thread runnable that calls
     * sendCustomNotification.
     */
    private Map<String, String> textData;

    private void sendCustomNotification() {

        // A tap opens app_url with ACTION_VIEW. FLAG_IMMUTABLE is required for PendingIntents on
        // Android 12 and later.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(Intent.ACTION_VIEW, Uri.parse(textData.get("app_url"))),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.all_text_fire_base_service);

        String description = textData.get("detail_description");

        remoteViews.setTextViewText(R.id.tv_title, textData.get("app_name"));
        remoteViews.setTextViewText(R.id.tv_short_desc, textData.get("small_description"));
        remoteViews.setTextViewText(R.id.tv_long_desc, description);
        // The long description row is hidden when the value is absent or empty, so no blank line
        // is shown.
        remoteViews.setViewVisibility(R.id.tv_long_desc, description == null || description.isEmpty() ? View.GONE : View.VISIBLE);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        mBuilder.setAutoCancel(true);
        mBuilder.setSmallIcon(R.drawable.ad_small_icon);
        mBuilder.setContentIntent(resultPendingIntent);
        // Picasso re-posts this notification under the same id once each image loads, and this
        // flag keeps those updates from replaying the sound.
        mBuilder.setOnlyAlertOnce(true);

        mBuilder.setCustomContentView(remoteViews);
        // The same layout is used for both the collapsed and the expanded view.
        mBuilder.setCustomBigContentView(remoteViews);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // Notifications need a channel from Android O onward, so it is created here before
            // posting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder.setChannelId(CHANNEL_ID);
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // Pre-increment makes the first id 1, and the Picasso calls below read textCount again
            // to target this same notification.
            notificationManager.notify(++textCount, mBuilder.build());
        }

        // When the bitmap arrives, Picasso sets it on the shared RemoteViews and calls notify
        // again with the given id. Because both images go into the same remoteViews, the later
        // update carries whichever images have already loaded.
        Picasso.get().load(textData.get("app_icon")).into(remoteViews, R.id.iv_icon, textCount, mBuilder.build());
        Picasso.get().load(textData.get("app_feature")).into(remoteViews, R.id.iv_feature, textCount, mBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The message's data map: keys starting with google. or gcm. are left out, as are from,
        // message_type and collapse_key.
        textData = remoteMessage.getData();
        // Messages with an empty data map, such as notification-only payloads, are ignored.
        if (!textData.isEmpty()) {
            try {
                // A missing app_url makes requireNonNull throw, and a URL shorter than 46
                // characters makes substring throw. Both exceptions fall into the empty catch, so
                // such a message posts nothing.
                String url = textData.get("app_url");
                // the package name follows a fixed-length store link prefix
                if (!isAppInstalled(Objects.requireNonNull(url).substring(46), this)) {
                    // Posted so the notification is built on the main thread, with this message's
                    // data even when another message arrives first.
                    final Map<String, String> messageData = textData;
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            textData = messageData;
                            sendCustomNotification();
                        }
                    });
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Any exception from getting the messaging instance or subscribing is swallowed, so a
        // token refresh cannot crash the service.
        try {
            // a new token subscribes to the release topic
            FirebaseMessaging.getInstance().subscribeToTopic(TranslateItem.RELEASE_TOPIC_NAME);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns true only when the package exists and is enabled. A disabled app counts as not
     * installed, so its notification is still shown. NameNotFoundException yields false.
     */
    private boolean isAppInstalled(String packageName, Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName, 0);
            return ai.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
