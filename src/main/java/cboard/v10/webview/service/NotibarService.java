/*
 * Keeps a foreground notification of the portal's top searches up to date. onStartCommand posts it
 * at once with both layouts as inflated, then requests the ranking; the answer arrives on the main
 * looper, and the callback fills those same two RemoteViews objects and posts them again under the
 * same ID, replacing the first notification. The static running flag is true from onCreate to
 * onDestroy, and ServiceManager reads it.
 */
package cboard.v10.webview.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import cboard.v10.webview.R;
import cboard.v10.webview.http.HttpUtil;
import cboard.v10.webview.http.JsonResponse;
import cboard.v10.webview.ui.MainActivity;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Foreground notification of the portal's top searches: the first in the collapsed view, up to ten
 * in the expanded view. Tapping an item opens MainActivity on its search.
 */
public class NotibarService extends Service {

    private static final String CHANNEL_ID = "notibar";
    /**
     * A single ID for both posts, so the ranked notification replaces the unranked one instead of
     * adding a second.
     */
    private static final int NOTIFICATION_ID = 1;
    /**
     * ROOTS, TITLES and STATUSES are parallel: index i names the row, title and status views of
     * expanded row i + 1, so all three must keep the same order and length.
     */
    private static final int[] ROOTS = {R.id.itemRoot1, R.id.itemRoot2, R.id.itemRoot3, R.id.itemRoot4,
            R.id.itemRoot5, R.id.itemRoot6, R.id.itemRoot7, R.id.itemRoot8, R.id.itemRoot9, R.id.itemRoot10};
    private static final int[] TITLES = {R.id.tvItemTitle1, R.id.tvItemTitle2, R.id.tvItemTitle3,
            R.id.tvItemTitle4, R.id.tvItemTitle5, R.id.tvItemTitle6, R.id.tvItemTitle7, R.id.tvItemTitle8,
            R.id.tvItemTitle9, R.id.tvItemTitle10};
    private static final int[] STATUSES = {R.id.tvItemStatus1, R.id.tvItemStatus2, R.id.tvItemStatus3,
            R.id.tvItemStatus4, R.id.tvItemStatus5, R.id.tvItemStatus6, R.id.tvItemStatus7,
            R.id.tvItemStatus8, R.id.tvItemStatus9, R.id.tvItemStatus10};

    static boolean running;

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        // Channels exist only from Android O; on older versions NotificationCompat does not use
        // the channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    CHANNEL_ID, getString(R.string.notibar_title), NotificationManager.IMPORTANCE_LOW));
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final RemoteViews collapsed = new RemoteViews(getPackageName(), R.layout.ui_foreground_noti);
        final RemoteViews expanded = new RemoteViews(getPackageName(), R.layout.ui_foreground_noti_expended);
        // A service started with startForegroundService must call startForeground promptly, so the
        // unranked notification goes up before the network call.
        startForeground(NOTIFICATION_ID, build(collapsed, expanded));

        new HttpUtil().post(this, "api/search/rank", new RequestParams(), new JsonResponse() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                JSONArray list = response.optJSONArray("list");
                // An answer whose result is not the string "1", or that has no list, leaves the
                // unranked notification as it is.
                if (!"1".equals(response.optString("result")) || list == null) {
                    return;
                }
                // Stops at the shorter of the list and the ten rows: a list of three fills rows 1
                // to 3 and leaves rows 4 to 10 with their layout text.
                for (int i = 0; i < list.length() && i < ROOTS.length; i++) {
                    JSONObject item = list.optJSONObject(i);
                    String title = item.optString("title");
                    String status = item.optString("status");
                    expanded.setTextViewText(TITLES[i], title);
                    expanded.setTextViewText(STATUSES[i], status);
                    // Row i + 1 uses request code i + 1 and the collapsed view uses 0; since
                    // pending intents match without regard to extras, a shared code would make
                    // them one, and FLAG_UPDATE_CURRENT would give every tap the last title.
                    expanded.setOnClickPendingIntent(ROOTS[i], search(MainActivity.KEY_SEARCH_EXPANDED, title, i + 1));
                    if (i == 0) {
                        collapsed.setTextViewText(R.id.tvItemTitle, title);
                        collapsed.setTextViewText(R.id.tvItemStatus, status);
                        collapsed.setOnClickPendingIntent(R.id.rootLayout, search(MainActivity.KEY_SEARCH_WORD, title, 0));
                    }
                }
                startForeground(NOTIFICATION_ID, build(collapsed, expanded));
            }
        });
        // START_STICKY asks the system to re-create the service after it is killed; the intent it
        // then gets is not read here.
        return START_STICKY;
    }

    private Notification build(RemoteViews collapsed, RemoteViews expanded) {
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_noti)
                .setCustomContentView(collapsed)
                .setCustomBigContentView(expanded)
                .setOngoing(true)
                .build();
    }

    /** An intent that hands the search to an open MainActivity through onNewIntent. */
    private PendingIntent search(String key, String title, int requestCode) {
        Intent intent = new Intent(this, MainActivity.class).putExtra(key, title)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT writes the new title into an existing pending intent with the same
        // request code, so a later ranking changes what an older tap opens.
        return PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
