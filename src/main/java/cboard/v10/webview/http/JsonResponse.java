package cboard.v10.webview.http;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * Handles a portal API answer as JSON, on the looper of the thread that made the call. Callers
 * override the callbacks they need; by default an answer is ignored.
 */
public class JsonResponse extends JsonHttpResponseHandler {

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    }
}
