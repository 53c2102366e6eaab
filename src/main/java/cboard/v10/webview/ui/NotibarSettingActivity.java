/*
 * Settings screen with a switch that starts or stops the notibar service through ServiceManager,
 * and a back button that closes the screen. onResume sets the switch from the service state and
 * only then attaches the listener; onPause detaches it again.
 */
package cboard.v10.webview.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import cboard.v10.webview.R;
import cboard.v10.webview.service.ServiceManager;

public class NotibarSettingActivity extends AppCompatActivity {

    private Button btn_back;
    private SwitchCompat switchCompat;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_notibar_setting);

        findViewById(R.id.btn_back).setOnClickListener(mClickListener);
        btn_back = findViewById(R.id.btn_back);

        switchCompat = findViewById(R.id.sw_notibar);
        // Built here but attached only in onResume, after the switch has been set.
        checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    ServiceManager.getInstance().startService(NotibarSettingActivity.this, null);
                } else {
                    ServiceManager.getInstance().stopService(NotibarSettingActivity.this);
                }
            }
        };
    }

    View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_back) {
                finish();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // The switch shows on only when notibar is in use and the service is running, so an
        // enabled setting with a stopped service shows off.
        if (ServiceManager.getInstance().isUsingNotibar(this) && ServiceManager.getInstance().isRunningService(this)) {
            switchCompat.setChecked(true);
        } else {
            switchCompat.setChecked(false);
        }

        // Attached after setChecked so that restoring the displayed state does not start or stop
        // the service.
        switchCompat.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    protected void onPause() {
        // Detached so the next onResume can set the switch without firing the listener.
        switchCompat.setOnCheckedChangeListener(null);
        super.onPause();
    }
}
