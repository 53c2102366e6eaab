package cboard.v10.webview.http;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

/**
 * Calls the portal's API. The portal's base URL is the system property portal.url, by default
 * the live portal.
 */
public class HttpUtil {

    public static String baseUrl() {
        return System.getProperty("portal.url", "https://portal.example/");
    }

    public void post(Context context, String path, RequestParams params, JsonResponse response) {
        new AsyncHttpClient().post(context, baseUrl() + path, params, response);
    }
}
