package cboard.v10.webview.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cboard.v10.webview.R;

/**
 * Shows the privacy policy, opened from the consent screen.
 */
public class PrivacyViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_document);
        ((TextView) findViewById(R.id.tv_doc_title)).setText(R.string.privacy_view_title);
        ((TextView) findViewById(R.id.tv_doc_text)).setText(R.string.privacy_view_text);
    }
}
