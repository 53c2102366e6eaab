package cboard.v10.webview.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cboard.v10.webview.R;

/**
 * Shows the privacy policy, opened from the consent screen.
 */
public class PrivacyViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TermsActivity.showDocument(this, R.string.privacy_view_title, R.string.privacy_view_text);
    }
}
