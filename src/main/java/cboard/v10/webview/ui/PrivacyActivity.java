/*
 * Consent gate shown before the main screen. If the "is_privacy" preference already reads "1", it
 * forwards straight to MainActivity. Otherwise it shows three checkboxes and links that open
 * TermsActivity and PrivacyViewActivity. Confirming with the second and third boxes checked stores
 * the flag and opens MainActivity; otherwise a toast asks for agreement. Back is handed to
 * backPressCloseHandler.
 */
package cboard.v10.webview.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import cboard.v10.webview.Handler.BackPressCloseHandler;
import cboard.v10.webview.R;

public class PrivacyActivity extends AppCompatActivity {

    Button btn_confirm;
    TextView tx_view1;
    TextView tx_view2;
    CheckBox checkBox1;
    CheckBox checkBox2;
    CheckBox checkBox3;
    private BackPressCloseHandler backPressCloseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences prefs = getSharedPreferences("pref", Activity.MODE_PRIVATE);
        // Any value other than "1", including the default "0" when the key is absent, shows the
        // consent screen.
        boolean privacy = prefs.getString("is_privacy", "0").equals("1");
        // finish() does not return from onCreate, so the layout and listeners below are still set
        // up on this instance before it closes.
        if (privacy) {
            Intent intent = new Intent(PrivacyActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }

        setContentView(R.layout.ui_privacy);

        backPressCloseHandler = new BackPressCloseHandler(this);

        findViewById(R.id.btn_confirm).setOnClickListener(mClickListener);
        btn_confirm = findViewById(R.id.btn_confirm);

        findViewById(R.id.tx_view1).setOnClickListener(mClickListener);
        tx_view1 = findViewById(R.id.tx_view1);

        findViewById(R.id.tx_view2).setOnClickListener(mClickListener);
        tx_view2 = findViewById(R.id.tx_view2);

        checkBox1 = findViewById(R.id.checkBox1);
        checkBox2 = findViewById(R.id.checkBox2);
        checkBox3 = findViewById(R.id.checkBox3);
        // checkBox1 works as "agree to all": checking or unchecking it sets boxes 2 and 3 to the
        // same state, but changing box 2 or 3 never updates checkBox1.
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox2.setChecked(true);
                    checkBox3.setChecked(true);
                } else {
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                }
            }
        });
    }

    View.OnClickListener mClickListener = new View.OnClickListener() {
        public void onClick(View v) {

            switch (v.getId()) {

                case R.id.btn_confirm:
                    // Only boxes 2 and 3 are required here; the state of checkBox1 is not checked.
                    if (checkBox2.isChecked() && checkBox3.isChecked()) {
                        // This is the same file read in onCreate. commit() writes synchronously,
                        // so the flag is stored before MainActivity starts.
                        SharedPreferences preferences = getSharedPreferences("pref", Activity.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("is_privacy","1");
                        editor.commit();

                        Intent intent = new Intent(PrivacyActivity.this, MainActivity.class);
                        startActivity(intent);
                        // Finishing removes the consent screen from the task, so back from
                        // MainActivity does not return to it.
                        finish();

                    } else {
                        // The toast asks the user to agree to the terms of service, and the screen
                        // stays open.
                        Toast.makeText(getApplicationContext(), "서비스 이용약관을 동의 해주세요." , Toast.LENGTH_LONG).show();
                    }
                    break;
                case R.id.tx_view1:
                    Intent termsIntent = new Intent(PrivacyActivity.this, TermsActivity.class);
                    startActivity(termsIntent);
                    break;
                case R.id.tx_view2:
                    Intent privacyIntent = new Intent(PrivacyActivity.this, PrivacyViewActivity.class);
                    startActivity(privacyIntent);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Back goes to backPressCloseHandler instead of the default activity behavior.
     */
    @Override
    public void onBackPressed() {
        backPressCloseHandler.onBackPressed();
    }

}
