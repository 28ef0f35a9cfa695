package com.free.voice.translator.speak.all.languages.translator;

import android.annotation.SuppressLint;
import android.app.Notification;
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
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import collection.ArrayMap;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import executors.TaskExecutor;

import firebase.FirebaseApp;

import images.ImageLoader;

import java.util.Map;
import java.util.Objects;

import messaging.MessagingContinuation;
import messaging.RemoteMessage;

import notification.NotificationBuilder;

import tasks.SuccessTaskListener;
import tasks.TaskImpl;
import tasks.TaskThreads;

/**
 * Receives push messages that describe an app. A custom notification is shown only when that app
 * is not installed or is disabled.
 */
@SuppressLint("Registered")
public class AllTextFireBaseService extends FirebaseMessagingService {
    private static final String CHANNEL_ID = "all_text_translation_channel_id";
    /**
     * Pre-incremented before each notify, so ids start at 1 and each message gets a new
     * notification. Being static, the count restarts with the process.
     */
    private static int textCount = 0;
    /**
     * Holds the data of the last message received. sendCustomNotification reads it later on the
     * main thread.
     */
    private Map<String, String> textData;

    /**
     * Builds the notification from textData. Tapping opens app_url; app_name, small_description
     * and detail_description fill the text, and app_icon and app_feature fill the images.
     */
    private void sendCustomNotification() {

        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(Intent.ACTION_VIEW, Uri.parse(textData.get("app_url"))),
                PendingIntent.FLAG_UPDATE_CURRENT);
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.all_text_fire_base_service);

        String description = textData.get("detail_description");

        remoteViews.setTextViewText(R.id.tv_title, textData.get("app_name"));
        remoteViews.setTextViewText(R.id.tv_short_desc, textData.get("small_description"));
        remoteViews.setTextViewText(R.id.tv_long_desc, description);
        // The long description row is hidden when the field is missing or empty.
        remoteViews.setViewVisibility(R.id.tv_long_desc, description == null || description.isEmpty() ? View.GONE : View.VISIBLE);

        NotificationBuilder mBuilder = new NotificationBuilder(this, CHANNEL_ID);
        mBuilder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        mBuilder.setAutoCancel(true);
        mBuilder.notification.icon = R.drawable.ad_small_icon;
        mBuilder.contentIntent = resultPendingIntent;
        mBuilder.notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;

        mBuilder.contentView = remoteViews;
        // The collapsed and expanded notification use the same custom views.
        mBuilder.bigContentView = remoteViews;

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // From API 26 a notification is not shown without a registered channel. Creating an
            // existing channel again leaves it unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mBuilder.channelId = CHANNEL_ID;
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            notificationManager.notify(++textCount, mBuilder.build());
        }

        // Images load after posting. The current textCount goes with them so they target the
        // notification just posted.
        ImageLoader.get().load(textData.get("app_icon")).into(remoteViews, R.id.iv_icon, textCount, mBuilder.build());
        ImageLoader.get().load(textData.get("app_feature")).into(remoteViews, R.id.iv_feature, textCount, mBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The data map is built once per message. Only string values are kept, and keys starting
        // with google. or gcm. are dropped, as are from, message_type and collapse_key.
        if (remoteMessage.q == null) {
            Bundle data = remoteMessage.p;
            ArrayMap<String, String> appAnalyticsData = new ArrayMap<>();
            for (String key : data.keySet()) {
                Object value = data.get(key);
                if (value instanceof String) {
                    String strValue = (String) value;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        appAnalyticsData.put(key, strValue);
                    }
                }
            }
            remoteMessage.q = appAnalyticsData;
        }

        textData = remoteMessage.q;
        // A message with no remaining custom keys shows nothing.
        if (!textData.isEmpty()) {
            // A missing app_url, or one shorter than 46 characters, throws here. The catch then
            // drops the message silently.
            try {
                String url = textData.get("app_url");
                // the package name follows a fixed-length store link prefix
                if (!isAppInstalled(Objects.requireNonNull(url).substring(46), this)) {
                    // Posted so the notification is built on the main thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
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
        // Any failure during a token refresh is swallowed, so the service never crashes here.
        try {
            // sync the instance id if needed, then queue a follow-up on the messaging task
            FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance(FirebaseApp.getInstance());
            FirebaseInstanceId.c(instanceId.b);
            if (instanceId.o(instanceId.i())) {
                synchronized (instanceId) {
                    if (!instanceId.g) {
                        instanceId.n(0L);
                    }
                }
            }
            if (!instanceId.e().isEmpty()) {
                FirebaseMessaging messaging;
                synchronized (FirebaseMessaging.class) {
                    messaging = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
                }
                TaskImpl subscriberTask = messaging.j;
                MessagingContinuation continuation = new MessagingContinuation();
                TaskExecutor executor = TaskThreads.mainThread;
                TaskImpl resultTask = new TaskImpl<>();
                subscriberTask.listeners.add(new SuccessTaskListener<>(executor, continuation, resultTask));
                subscriberTask.notifyIfComplete();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns false both when the package is absent and when it is installed but disabled.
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
