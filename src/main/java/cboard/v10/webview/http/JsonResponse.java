package cboard.v10.webview.http;

import com.loopj.android.http.JsonHttpResponseHandler;

/**
 * Handles a portal API answer as JSON. Callers override onSuccess(int, Header[], JSONObject) and
 * onFailure(int, Header[], String, Throwable); the callbacks run on the caller's looper.
 */
public class JsonResponse extends JsonHttpResponseHandler {
}
