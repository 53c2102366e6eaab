package cboard.v10.webview.Handler;

import android.app.Activity;
import android.os.SystemClock;
import android.widget.Toast;

/**
 * Finishes the activity on a second back press within 2 seconds of the first; a first press only
 * shows a toast.
 */
public class BackPressCloseHandler {

    private long backKeyPressedTime = 0;
    private Toast toast;
    private final Activity activity;

    public BackPressCloseHandler(Activity context) {
        this.activity = context;
    }

    public void onBackPressed() {
        long now = SystemClock.elapsedRealtime();
        if (toast == null || now > backKeyPressedTime + 2000) {
            backKeyPressedTime = now;
            // The toast asks the user to press back once more to exit.
            toast = Toast.makeText(activity, "'뒤로' 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT);
            toast.show();
        } else {
            toast.cancel();
            activity.finish();
        }
    }
}
