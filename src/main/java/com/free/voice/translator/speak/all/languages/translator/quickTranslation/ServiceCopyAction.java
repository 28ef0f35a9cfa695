/*
 * Watches the system clipboard and, whenever plain text is copied, opens the text-copy activity
 * with that text so it can be handled there. onStartCommand fetches the ClipboardManager and
 * registers the listener, which reads the shared clipboardManager field each time the clip
 * changes. onCreate shows an ongoing notification from buildNotification, as the foreground
 * notification on Android O and later, and onDestroy removes it under the same id and unregisters
 * the listener. Clips labelled with the same string used as the extra key are skipped.
 */
package com.free.voice.translator.speak.all.languages.translator.quickTranslation;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.free.voice.translator.speak.all.languages.translator.AllLanguageMainScreen;
import com.free.voice.translator.speak.all.languages.translator.AllLanguagesTextCopyActivity;
import com.free.voice.translator.speak.all.languages.translator.R;

public class ServiceCopyAction extends Service {
    /**
     * Null until the first onStartCommand; the listener reads it and onDestroy checks it for null.
     */
    public ClipboardManager clipboardManager;

    /**
     * Acts only when the primary clip exists, declares text/plain and holds at least one item;
     * otherwise nothing happens.
     */
    public ClipboardManager.OnPrimaryClipChangedListener clipChangedListener = new
            ClipboardManager.OnPrimaryClipChangedListener() {
               @Override
                public void onPrimaryClipChanged() {
                    try {
                        ClipData clipData = clipboardManager.getPrimaryClip();
                        ClipDescription clipDesc = clipboardManager.getPrimaryClipDescription();

                        if (clipData != null && clipDesc != null &&
                                clipboardManager.hasPrimaryClip() &&
                                clipDesc.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) &&
                                clipData.getItemCount() > 0) {

                            // A missing label throws inside the try and leaves this empty, so
                            // unlabelled clips pass the label check and are handled.
                            String label = "";
                            try {
                                label = clipData.getDescription().getLabel().toString();
                            } catch (Exception e) {

                            }

                            // clips carrying this label are ignored
                            if (!label.equals("AllCopyTextLabel")) {
                                String clipText = "";

                                try {
                                    // Only the first item is read; an item with no text, such as a
                                    // URI-only item, leaves clipText empty and is then skipped.
                                    CharSequence ch = clipData.getItemAt(0).getText();

                                    if (ch != null) {
                                        clipText = ch.toString();
                                    }
                                } catch (Exception e) {

                                }

                                // skip empty or whitespace-only text
                                if (!TextUtils.isEmpty(clipText.trim())) {
                                    Intent intent = new Intent(ServiceCopyAction.this, AllLanguagesTextCopyActivity.class);
                                    // NEW_TASK is required to start an activity from a service
                                    // context, and CLEAR_TASK replaces any existing task of that
                                    // activity with a fresh one.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    intent.setType("text/*");
                                    // The copied text travels under the same key string that the
                                    // label check skips.
                                    intent.putExtra("AllCopyTextLabel", clipText);
                                    startActivity(intent);
                                }
                            }
                        }

                    } catch (Exception e) {

                    }
                }
            };

    @Override
    public void onCreate() {
        super.onCreate();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Both branches use id 54321, which onDestroy must cancel with the same value.
                startForeground(54321, buildNotification());
            } else {
                NotificationManagerCompat.from(this).notify(54321, buildNotification());
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onDestroy() {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Passing true also removes the foreground notification; below O the plain
                // notification is cancelled by its id instead.
                stopForeground(true);
            } else {
                NotificationManagerCompat.from(this).cancel(54321);
            }

        } catch (Exception b) {

        }

        try {
            if (clipboardManager != null) {
                // Unregistering stops the listener from firing after the service is destroyed.
                clipboardManager.removePrimaryClipChangedListener(clipChangedListener);
            }
        } catch (Exception r) {

        }

        super.onDestroy();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            // Registration happens here rather than in onCreate, so clipboard watching starts only
            // once the service receives a start command.
            clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);

            if (clipboardManager != null) {
                // A repeated start request registers the listener once only.
                clipboardManager.removePrimaryClipChangedListener(clipChangedListener);
                clipboardManager.addPrimaryClipChangedListener(clipChangedListener);
            }
        } catch (Exception e) {

        }


        // START_STICKY lets the system recreate the service after it is killed; the restarted call
        // may have a null intent, which this method never reads.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service only runs through start commands.
        return null;
    }


    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * On O and later, the channel must exist before the notification is posted, so it is created
     * here each time a notification is built.
     */
    public final Notification buildNotification() {
        Intent notificationIntent = new Intent(getApplicationContext(), AllLanguageMainScreen.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent that opens the main
        // screen in a new, cleared task.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(),
                0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The channel id is the app_name string, and the builder below must use that same id
            // for the notification to post on O and later.
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.app_name), "Quick copy service is running", NotificationManager.IMPORTANCE_NONE);
            // Configure the notification channel.
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);

        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.app_name));
        // not auto-cancelled, ongoing, alert only once
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setOnlyAlertOnce(true);
        // Priority and the null sound only take effect below O; from O on, the channel's
        // importance governs instead.
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setTicker(getString(R.string.app_name));
        notificationBuilder.setContentTitle(getString(R.string.app_name));
        notificationBuilder.setSound(null);
        notificationBuilder.setColor(ContextCompat.getColor(this, R.color.colorAccent)); // colour
        notificationBuilder.setSmallIcon(R.drawable.ad_small_icon);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setContentText("Quick copy service is running");

        try {
            // If decoding the launcher icon fails, the notification is still built without a large
            // icon.
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher));
        } catch (Exception e) {

        }

        return notificationBuilder.build();
    }


}
