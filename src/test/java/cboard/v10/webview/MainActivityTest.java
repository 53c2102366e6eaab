/*
 * Drives MainActivity under Robolectric against the local portal server from PortalRule, whose
 * address is home(). The tests check what the web view loads for each kind of launch extra, that a
 * push notification's tap can be replayed as a launch, how back moves through pages before
 * closing, and how the web view client reports a failed load. loaded() reads the last URL handed
 * to the web view, not what it shows.
 */
package cboard.v10.webview;

import static cboard.v10.webview.PortalRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cboard.v10.webview.service.PushMessagingService;
import cboard.v10.webview.ui.MainActivity;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final PortalRule portal = new PortalRule();

    private static ActivityController<MainActivity> launch(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    private static Intent intent(String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(key, value);
    }

    static String loaded(MainActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void pushTokenReachesPortal() throws Exception {
        MainActivity activity = launch(new Intent()).get();
        assertEquals(portal.home(), loaded(activity));
        activity.updatePushToken("token-1");
        // The token is sent asynchronously, so the test idles the main looper until the server has
        // recorded it.
        waitFor(() -> portal.server.tokens.contains("token-1"));
    }

    @Test
    public void webViewBlocksInsecureContentAndOpensNewWindowsInPlace() {
        WebSettings settings = ((WebView) launch(new Intent()).get().findViewById(R.id.webview)).getSettings();
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());
        assertFalse(settings.supportMultipleWindows());
    }

    /** Delivers a push message and opens MainActivity as a tap on its notification does. */
    private MainActivity openPush(String url) {
        // The service is only created, not bound; the message goes to onMessageReceived directly,
        // as the platform would deliver it.
        PushMessagingService service = Robolectric.buildService(PushMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("portal@fcm.googleapis.com")
                .setData(Map.of("title", "속보", "body", "새 소식", "url", url)).build());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // Cancelling every notification after reading the first keeps get(0) pointing at this
        // call's notification when a test opens a second push.
        manager.cancelAll();
        assertEquals("속보", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("새 소식", notification.extras.getString(Notification.EXTRA_TEXT));
        // The saved intent is what a tap would send, so launching with it replays opening the
        // notification.
        return launch(shadowOf(notification.contentIntent).getSavedIntent()).get();
    }

    @Test
    public void pushLinkOpensPortalPagesOnly() {
        assertEquals(portal.home() + "news/1", loaded(openPush(portal.home() + "news/1")));
        // A url on another host is not loaded; MainActivity falls back to the portal home.
        assertEquals(portal.home(), loaded(openPush("https://elsewhere.example/news/1")));
    }

    @Test
    public void searchExtrasLoadSearchAtLaunchAndOnNewIntent() {
        ActivityController<MainActivity> controller = launch(intent(MainActivity.KEY_SEARCH_WORD, "날씨"));
        // The search word is URL-encoded into the q parameter of search.php.
        assertEquals(portal.home() + "search.php?q=%EB%82%A0%EC%94%A8", loaded(controller.get()));
        controller.newIntent(intent(MainActivity.KEY_SEARCH_EXPANDED, "뉴스"));
        assertEquals(portal.home() + "search.php?q=%EB%89%B4%EC%8A%A4", loaded(controller.get()));
        // A url extra delivered through onNewIntent leaves the current search page in place.
        controller.newIntent(intent("url", portal.home() + "news/1"));
        assertEquals(portal.home() + "search.php?q=%EB%89%B4%EC%8A%A4", loaded(controller.get()));
    }

    @Test
    public void backLeavesPushPageForHomeAndOtherPagesForHistory() {
        MainActivity activity = openPush(portal.home() + "news/1");
        WebView webview = activity.findViewById(R.id.webview);
        // Back from a page opened by a push goes to the home page rather than through history.
        activity.onBackPressed();
        assertEquals(portal.home(), webview.getUrl());

        // With two history entries the next back steps through history once, landing on home.
        shadowOf(webview).pushEntryToHistory(portal.home());
        shadowOf(webview).pushEntryToHistory(portal.home() + "news/2");
        activity.onBackPressed();
        assertEquals(1, shadowOf(webview).getGoBackInvocations());
        assertEquals(portal.home(), webview.getUrl());

        // No history is left, so backs reach the close handler: the first only shows its toast,
        // the second, well inside two seconds, finishes.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedPageLoadShowsItsError() {
        MainActivity activity = launch(new Intent()).get();
        WebView webview = activity.findViewById(R.id.webview);
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(portal.home()); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        WebResourceError error = new WebResourceError() {
            public int getErrorCode() { return -2; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
        // The client's error callback is called directly with a main-frame request; it must show
        // the error's description as exactly one toast.
        shadowOf(webview).getWebViewClient().onReceivedError(webview, request, error);
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
