/*
 * Hosts the portal site in a WebView and decides which page the app opens on. onCreate starts the
 * notibar service through ServiceManager when notibar is in use, sends the Firebase push token
 * with updatePushToken, configures the WebView and then picks the first URL. A "url" extra on the
 * same scheme and host as home is loaded as given and recorded in tempUrl and urlBack; otherwise a
 * search URL is built from the search extras, and failing that the home page is used. onNewIntent
 * builds the same search URL form for later intents, and onBackPressed uses tempUrl and urlBack to
 * send a pushed page back to home. MyWebViewClient logs load errors and shows them in a toast.
 */
package cboard.v10.webview.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cboard.v10.webview.Handler.BackPressCloseHandler;
import cboard.v10.webview.R;
import cboard.v10.webview.http.HttpUtil;
import cboard.v10.webview.http.JsonResponse;
import cboard.v10.webview.service.ServiceManager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    WebView webview;
    WebSettings settings = null;
    /**
     * Search URLs and the back-press checks are all built by appending to this string, so changing
     * it affects both.
     */
    String home = HttpUtil.baseUrl();
    /**
     * Appended to home together with the URL-encoded search word; for example the word "a b" gives
     * home + "search.php?q=a%20b".
     */
    String searchWordDeepLink = "search.php?q=";
    String url = "";
    /**
     * tempUrl and urlBack are set together, and only when the launch URL came from the "url"
     * extra; onBackPressed loads home when the current page equals tempUrl and urlBack is 1.
     */
    String tempUrl = "";
    int urlBack = 0;
    String SUCCESS = "1";
    String FAIL = "1";
    private FloatingActionButton btNotibarSetting;
    public static final String KEY_SEARCH_WORD = "search_word";
    public static final String KEY_SEARCH_EXPANDED = "search_expanded";
    private BackPressCloseHandler backPressCloseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_main);

        if (ServiceManager.getInstance().isUsingNotibar(this)) {
            ServiceManager.getInstance().startService(this, null);
        }

        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        webview = findViewById(R.id.webview);
        // This can return null while no token exists yet, and updatePushToken then keeps retrying.
        String token = FirebaseInstanceId.getInstance().getToken();
        updatePushToken(token);

        settings = webview.getSettings();
        settings.setSupportMultipleWindows(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);

        backPressCloseHandler = new BackPressCloseHandler(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webview, true);
        }

        Intent intent = getIntent();
        url = intent.getStringExtra("url");

        if (url != null) {
            Log.d("pushUrl==", url);
        }

        // A launch URL is used only when it is non-empty and shares scheme and host with home, so
        // a push link to another site falls through to the search or home page.
        if(url != null && !url.equals("") && isPortalUrl(url)) {
            tempUrl = url;
            urlBack = 1;
        } else {

            String searchWord = intent.getStringExtra(KEY_SEARCH_WORD);
            String searchExpanded = intent.getStringExtra(KEY_SEARCH_EXPANDED);

            // searchWord takes precedence over searchExpanded, and when both are empty the home
            // page is loaded.
            if(!TextUtils.isEmpty(searchWord)) {
                url = home + searchWordDeepLink + Uri.encode(searchWord);
            } else if(!TextUtils.isEmpty(searchExpanded)) {
                url = home + searchWordDeepLink + Uri.encode(searchExpanded);
            } else {
                url = home;
            }
        }

        settings.setBuiltInZoomControls(false);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB){
            settings.setDisplayZoomControls(false);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH){
            settings.setTextZoom(100);
        }

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        webview.setWebViewClient(new MyWebViewClient(getApplicationContext()));
        webview.loadUrl(url);

        btNotibarSetting = findViewById(R.id.btNotibarSetting);
        btNotibarSetting.setScaleType(ImageView.ScaleType.CENTER);
        btNotibarSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, NotibarSettingActivity.class);
                startActivity(intent);
            }
        });
    }


    private boolean isPortalUrl(String target) {
        Uri uri = Uri.parse(target);
        Uri base = Uri.parse(home);
        return base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost().equalsIgnoreCase(uri.getHost());
    }

    /**
     * A null or empty token schedules another attempt 2000 ms later on this thread's looper. This
     * repeats with no limit until a token is available or the activity is destroyed.
     */
    public void updatePushToken(String token){
        if (token != null && !token.equals("")) {
            RequestParams params = new RequestParams();
            params.put("token", token);

            // Sends the token as the "token" form parameter; both outcomes are only logged, so a
            // failed upload is not sent again.
            new HttpUtil().post(this, "api/push/updatePushToken", params, new JsonResponse() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Log.d("response==", String.valueOf(response));
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    Log.d("response==", String.valueOf(responseString));
                }
            });

        } else {
            // Token not yet available; retry later
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isDestroyed()) return;
                    updatePushToken(FirebaseInstanceId.getInstance().getToken());
                }
            }, 2000);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(intent != null) {
            String searchWord = intent.getStringExtra(KEY_SEARCH_WORD);
            String searchExpanded = intent.getStringExtra(KEY_SEARCH_EXPANDED);

            if(!TextUtils.isEmpty(searchWord)) {
                webview.loadUrl(home + searchWordDeepLink + Uri.encode(searchWord));
            } else if(!TextUtils.isEmpty(searchExpanded)) {
                webview.loadUrl(home + searchWordDeepLink + Uri.encode(searchExpanded));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // On the home page or any search result page, back is handed to backPressCloseHandler. On
        // the page opened from a push URL with urlBack 1, back loads home instead of going back in
        // history, because that page was the first one loaded. Anywhere else the WebView steps
        // back one entry.
        if (webview.getUrl().equals(home) || webview.getUrl().contains(home + searchWordDeepLink)) {
            backPressCloseHandler.onBackPressed();
        } else {
            if (webview.getUrl().equals(tempUrl)) {
                if (urlBack == 1) {
                    webview.loadUrl(home);
                } else {
                    webview.goBack();
                }
            } else {
                webview.goBack();
            }
        }
    }

    /**
     * Sends both onReceivedError overloads to one private handler. Each overload checks the API
     * level, so a device reports an error through only one of them.
     */
    public class MyWebViewClient extends WebViewClient {
        private Context mApplicationContext = null;
        private String TAG = "MyWebViewClient";

        public MyWebViewClient(Context applicationContext) {
            this.mApplicationContext = applicationContext;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

            // getErrorCode and getDescription on WebResourceError require API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                onReceivedError(error.getErrorCode(), String.valueOf(error.getDescription()));
            }
        }
        
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                onReceivedError(errorCode, description);
            }
        }

        private void onReceivedError(int errorCode, String description) {
            Log.e(TAG, "onReceivedError " + errorCode + " " + description);
            // The toast uses the application context passed to the constructor.
            Toast.makeText(mApplicationContext, description, Toast.LENGTH_LONG).show();
        }
    }
}
