/*
 * Exercises the consent screen under Robolectric: the check-all box, confirming with and without
 * both required boxes, skipping the screen once consent is stored in the "pref" file, the links to
 * the two document screens, and the two-press back rule of BackPressCloseHandler. Each test reads
 * its outcome from shadows: the next started activity, the latest toast and isFinishing.
 */
package cboard.v10.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import cboard.v10.webview.ui.MainActivity;
import cboard.v10.webview.ui.PrivacyActivity;
import cboard.v10.webview.ui.PrivacyViewActivity;
import cboard.v10.webview.ui.TermsActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActivityTest {

    private static PrivacyActivity launch() {
        return Robolectric.buildActivity(PrivacyActivity.class).setup().get();
    }

    private static CheckBox box(Activity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void checkAllSetsBothRequiredBoxes() {
        PrivacyActivity activity = launch();
        // checkBox1 acts as check-all: a click sets boxes 2 and 3 to its new state, so a second
        // click clears both.
        box(activity, R.id.checkBox1).performClick();
        assertTrue(box(activity, R.id.checkBox2).isChecked());
        assertTrue(box(activity, R.id.checkBox3).isChecked());
        box(activity, R.id.checkBox1).performClick();
        assertFalse(box(activity, R.id.checkBox2).isChecked());
        assertFalse(box(activity, R.id.checkBox3).isChecked());
    }

    @Test
    public void confirmWithConsentStoresItAndOpensMain() {
        PrivacyActivity activity = launch();
        box(activity, R.id.checkBox2).performClick();
        box(activity, R.id.checkBox3).performClick();
        activity.findViewById(R.id.btn_confirm).performClick();

        // Consent is stored as the string "1" under is_privacy, the same value the launch test
        // below plants.
        assertEquals("1", activity.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("is_privacy", null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmWithoutConsentShowsToastAndStays() {
        PrivacyActivity activity = launch();
        box(activity, R.id.checkBox2).performClick();
        // With box 3 unticked, confirm is refused: a toast asks for consent to the terms and no
        // activity starts.
        activity.findViewById(R.id.btn_confirm).performClick();

        assertEquals("서비스 이용약관을 동의 해주세요.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void launchWithStoredConsentGoesStraightToMain() {
        RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE)
                .edit().putString("is_privacy", "1").commit();
        // Only create is run, since the move to MainActivity must already happen in onCreate.
        PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class).create().get();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linksOpenTermsAndPrivacyPolicy() {
        PrivacyActivity activity = launch();
        activity.findViewById(R.id.tx_view1).performClick();
        Intent terms = shadowOf(activity).getNextStartedActivity();
        activity.findViewById(R.id.tx_view2).performClick();
        Intent privacy = shadowOf(activity).getNextStartedActivity();

        // Each intent the links recorded is launched to check that it opens the right document, by
        // its title.
        Activity termsScreen = Robolectric.buildActivity(TermsActivity.class, terms).setup().get();
        assertEquals("서비스 이용약관", ((TextView) termsScreen.findViewById(R.id.tv_doc_title)).getText().toString());
        Activity privacyScreen = Robolectric.buildActivity(PrivacyViewActivity.class, privacy).setup().get();
        assertEquals("개인정보 처리방침", ((TextView) privacyScreen.findViewById(R.id.tv_doc_title)).getText().toString());
    }

    @Test
    public void backFinishesOnlyOnSecondPressWithinTwoSeconds() {
        PrivacyActivity activity = launch();
        activity.onBackPressed();
        assertEquals("'뒤로' 버튼을 한번 더 누르시면 종료됩니다.", ShadowToast.getTextOfLatestToast());
        // Idling Robolectric's paused main looper advances SystemClock.elapsedRealtime; 2100 ms is
        // past the 2000 ms window, so the next press counts as a new first press and shows a
        // second toast.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());

        // This press comes 1900 ms after the second one, inside its window, so the activity
        // finishes: with presses at t, t + 2100 and t + 4000, only the last finishes.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
