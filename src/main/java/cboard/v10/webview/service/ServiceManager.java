/*
 * A single shared instance pairs each start or stop of NotibarService with a write of the user's
 * choice, so the stored flag and the service change together; isUsingNotibar reads the flag back.
 */
package cboard.v10.webview.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

/**
 * Starts and stops the notibar service and keeps the user's choice of it in the "pref" file.
 */
public class ServiceManager {

    private static final String KEY_NOTIBAR = "is_notibar";
    private static ServiceManager instance;

    /**
     * Created on the first call; synchronized so two threads cannot each create one.
     */
    public static synchronized ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }

    /** The user's choice; off until the user turns the notibar on. */
    public boolean isUsingNotibar(Context context) {
        return context.getSharedPreferences("pref", Activity.MODE_PRIVATE).getBoolean(KEY_NOTIBAR, false);
    }

    public void startService(Context context, Bundle extras) {
        setUsingNotibar(context, true);
        Intent intent = new Intent(context, NotibarService.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // startForegroundService obliges NotibarService to call startForeground, which its
        // onStartCommand does first.
        ContextCompat.startForegroundService(context, intent);
    }

    public void stopService(Context context) {
        setUsingNotibar(context, false);
        context.stopService(new Intent(context, NotibarService.class));
    }

    /**
     * The context is not used; the flag lives in NotibarService and is true only while an instance
     * of that service exists in this process.
     */
    public boolean isRunningService(Context context) {
        return NotibarService.running;
    }

    private void setUsingNotibar(Context context, boolean using) {
        context.getSharedPreferences("pref", Activity.MODE_PRIVATE).edit().putBoolean(KEY_NOTIBAR, using).apply();
    }
}
