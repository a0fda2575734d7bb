/*
 * Keeps the running application in a static field so the static showNotification and
 * hideNotification can reach system services and strings. Both use one notification ID, so a
 * second show replaces the notification and hide removes it.
 */
package com.landalia.global;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import com.peldato.iget.R;

/**
 * The camera module's application: while the app runs in the background it shows a notification.
 */
public class MyApp extends Application {

    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "background";

    /**
     * Null until onCreate runs; both static methods need it set.
     */
    private static MyApp app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static void showNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From Android 8 a notification must name a channel, so the channel is created first;
        // older versions have no channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    app.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(app, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(app);
        }
        // Ongoing means the user cannot swipe it away; only hideNotification removes it.
        manager.notify(NOTIFICATION_ID, builder.setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle(app.getString(R.string.app_name))
                .setContentText(app.getString(R.string.notification_background))
                .setOngoing(true)
                .build());
    }

    public static void hideNotification() {
        ((NotificationManager) app.getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
    }
}
