/*
 * Handles each push message in one pass: it builds the tap intent from the data map, makes sure
 * the channel exists, and posts a notification with the map's title and body; nothing is kept
 * between messages.
 */
package cboard.v10.webview.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import cboard.v10.webview.R;
import cboard.v10.webview.ui.MainActivity;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives the portal's push messages. Each becomes a notification whose tap opens MainActivity
 * with the message's url as the "url" extra.
 */
public class PushMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "push";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // The uptime in milliseconds, cut to an int, is both request code and notification ID, so
        // messages received at different milliseconds get their own notification and pending
        // intent instead of replacing an earlier one.
        int id = (int) SystemClock.uptimeMillis();
        Intent intent = new Intent(this, MainActivity.class).putExtra("url", data.get("url"))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Creating a channel that already exists leaves it in place, so doing this on every
        // message does not add channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, getString(R.string.push_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_noti)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("body"))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }
}
