/*
 * Checks the notibar path end to end under Robolectric: the setting switch calls ServiceManager,
 * the recorded service start is run by hand, and the notification's RemoteViews are inflated and
 * read through view binding. Rankings come from searches made on the local portal server
 * beforehand, so each test knows the expected order.
 */
package cboard.v10.webview;

import static cboard.v10.webview.PortalRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;

import cboard.v10.webview.databinding.UiForegroundNotiBinding;
import cboard.v10.webview.databinding.UiForegroundNotiExpendedBinding;
import cboard.v10.webview.service.NotibarService;
import cboard.v10.webview.service.ServiceManager;
import cboard.v10.webview.ui.MainActivity;
import cboard.v10.webview.ui.NotibarSettingActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class NotibarTest {

    @Rule
    public final PortalRule portal = new PortalRule();

    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<NotibarService> service;

    /**
     * Destroying the service runs onDestroy, which clears the static NotibarService.running, so
     * the flag does not carry into the next test.
     */
    @After
    public void destroyService() {
        if (service != null) {
            service.destroy();
        }
    }

    private SwitchCompat notibarSwitch() {
        return Robolectric.buildActivity(NotibarSettingActivity.class).setup().get().findViewById(R.id.sw_notibar);
    }

    /** Runs the service that the app asked for, as the host does. */
    private Notification runStartedService() {
        // Robolectric records startService calls without running them; this takes the next
        // recorded intent and asserts it targets NotibarService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotibarService.class.getName(), started.getComponent().getClassName());
        // create then startCommand runs onCreate and onStartCommand; the notification returned is
        // the first one, posted before the ranking answer.
        service = Robolectric.buildService(NotibarService.class, started).create().startCommand(0, 0);
        return shadowOf(service.get()).getLastForegroundNotification();
    }

    private Notification rankedNotification() throws Exception {
        // Four searches of three words; the tests expect 뉴스, searched twice, ranked first, then
        // 날씨, then 주식.
        for (String word : new String[] {"날씨", "뉴스", "뉴스", "주식"}) {
            portal.search(word);
        }
        notibarSwitch().performClick();
        assertEquals(app.getString(R.string.notibar_title), collapsed(runStartedService()).tvTitle.getText().toString());
        // The ranking arrives asynchronously and one callback fills every row, so once the third
        // title is set all three rows are.
        waitFor(() -> expanded(shadowOf(service.get()).getLastForegroundNotification()).tvItemTitle3.length() > 0);
        return shadowOf(service.get()).getLastForegroundNotification();
    }

    private UiForegroundNotiBinding collapsed(Notification notification) {
        // apply inflates the RemoteViews into real views under a throwaway parent, so the binding
        // can read them.
        return UiForegroundNotiBinding.bind(notification.contentView.apply(app, new FrameLayout(app)));
    }

    private UiForegroundNotiExpendedBinding expanded(Notification notification) {
        return UiForegroundNotiExpendedBinding.bind(notification.bigContentView.apply(app, new FrameLayout(app)));
    }

    @Test
    public void switchOnShowsPortalRankingInBothViews() throws Exception {
        Notification notification = rankedNotification();
        UiForegroundNotiBinding collapsed = collapsed(notification);
        assertEquals("뉴스", collapsed.tvItemTitle.getText().toString());
        assertEquals("NEW", collapsed.tvItemStatus.getText().toString());
        UiForegroundNotiExpendedBinding expanded = expanded(notification);
        assertEquals("날씨", expanded.tvItemTitle2.getText().toString());
        assertEquals("주식", expanded.tvItemTitle3.getText().toString());
        // Only three words were searched, so row 4 keeps empty text.
        assertEquals("", expanded.tvItemTitle4.getText().toString());
        assertTrue(ServiceManager.getInstance().isUsingNotibar(app));
        assertTrue(notibarSwitch().isChecked());
    }

    @Test
    public void tappingItemsLoadsTheirSearch() throws Exception {
        Notification notification = rankedNotification();
        // A click on a row fires its pending intent, which Robolectric records as a started
        // activity.
        expanded(notification).itemRoot2.performClick();
        Intent row = shadowOf(app).getNextStartedActivity();
        // SINGLE_TOP is what lets a later tap reach this same activity through onNewIntent.
        assertTrue((row.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, row).setup();
        assertEquals(portal.home() + "search.php?q=%EB%82%A0%EC%94%A8", MainActivityTest.loaded(main.get()));

        collapsed(notification).rootLayout.performClick();
        // The collapsed view's tap goes through newIntent to the activity already running and
        // loads the top word's search.
        main.newIntent(shadowOf(app).getNextStartedActivity());
        assertEquals(portal.home() + "search.php?q=%EB%89%B4%EC%8A%A4", MainActivityTest.loaded(main.get()));
    }

    @Test
    public void switchOffStopsServiceAndStoresChoice() {
        // Starting through ServiceManager stores the choice as on, so the switch opens checked.
        ServiceManager.getInstance().startService(app, null);
        runStartedService();
        SwitchCompat notibarSwitch = notibarSwitch();
        assertTrue(notibarSwitch.isChecked());
        notibarSwitch.performClick();
        // Turning the switch off must both stop the service and store the choice as off.
        assertEquals(NotibarService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(ServiceManager.getInstance().isUsingNotibar(app));
    }

    @Test
    public void mainLaunchRestartsServiceOnlyWhenChosen() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // With no stored choice, launching MainActivity starts no service.
        assertNull(shadowOf(app).getNextStartedService());
        ServiceManager.getInstance().startService(app, null);
        // Clearing the start recorded by startService leaves only the one MainActivity makes,
        // which runStartedService then checks.
        shadowOf(app).clearStartedServices();
        Robolectric.buildActivity(MainActivity.class).setup();
        runStartedService();
    }

    @Test
    public void settingsOpenFromMainAndBackClosesThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btNotibarSetting).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        NotibarSettingActivity screen = Robolectric.buildActivity(NotibarSettingActivity.class, settings).setup().get();
        screen.findViewById(R.id.btn_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
