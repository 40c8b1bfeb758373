/*
 * Receives Firebase push messages and either hands them to the Insider SDK or turns them into a
 * local notification. onMessageReceived routes each message by the "source" key in its data
 * payload. Other messages that have a notification body go to sendNotification, which builds a
 * notification that opens SplashActivity and posts it. On Android O and later, sendNotification
 * first creates the notification channel if it does not exist yet.
 */
package com.belrator.android.network;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.belrator.android.R;
import com.belrator.android.ui.splash.SplashActivity;
import com.pelteno.insider.Insider;

import util.log.AppLogger;

public class LcwFirebaseMessagingService extends FirebaseMessagingService {

    public LcwFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage != null &&
                remoteMessage.getData().containsKey("source") &&
                remoteMessage.getData().get("source").equals("Insider")) {
            Insider.Instance.handleNotification(getApplicationContext(), remoteMessage);
        } else {
            // Check if message contains a notification payload.
            if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
                String message = remoteMessage.getNotification().getBody();
                AppLogger.log("Message Notification Body: " + message);
                // The second argument sets how prominent the notification is: high channel
                // importance on O and later, and the default notification sound before O.
                sendNotification(message, remoteMessage.getNotification().b() != null);
            }
        }
    }

    private void sendNotification(String messageBody, boolean setVisible) {
        Intent intent = new Intent(this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent be used only once; on O and later it is replaced
        // further down.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Importance counts only when the channel is first created, because Android keeps an
            // existing channel's importance, so later messages cannot raise or lower it from here.
            importance = setVisible ? NotificationManager.IMPORTANCE_HIGH : importance;
            NotificationChannel channel = notificationManager.getNotificationChannel("com_belrator_android_channel_1");            // The id of the channel.
            if (channel == null) {
                channel = new NotificationChannel("com_belrator_android_channel_1", "com_belrator_android_channel", importance);
                // Configure the notification channel.
                channel.setDescription("com_belrator_android_first_channel");
                channel.enableVibration(true);
                channel.setVibrationPattern(null);
                notificationManager.createNotificationChannel(channel);
            }
            Intent notificationIntent = new Intent(this, SplashActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // On O and later, a tap opens SplashActivity with CLEAR_TOP and SINGLE_TOP and a
            // reusable PendingIntent instead of the one-shot intent built above.
            pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
            notificationBuilder = new NotificationCompat.Builder(this, "com_belrator_android_channel_1");
        } else {
            // Before O the platform ignores the channel id given to the builder, so the app name
            // string has no effect on delivery.
            notificationBuilder = new NotificationCompat.Builder(this, getString(R.string.app_name));
            if (setVisible) {
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                notificationBuilder.setSound(defaultSoundUri);
            }
        }

        notificationBuilder.setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setVibrate(null)
                .setColor(ContextCompat.getColor(this, R.color.c_0a5499))
                .setContentIntent(pendingIntent);

        // Because the id is always 0, each new notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
