package cboard.v10.webview.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cboard.v10.webview.R;

/**
 * Shows the terms of service, opened from the consent screen.
 */
public class TermsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showDocument(this, R.string.terms_title, R.string.terms_text);
    }

    /** Shows a document of the consent screen: its title and its scrolling text. */
    static void showDocument(Activity activity, int title, int text) {
        activity.setContentView(R.layout.ui_document);
        ((TextView) activity.findViewById(R.id.tv_doc_title)).setText(title);
        ((TextView) activity.findViewById(R.id.tv_doc_text)).setText(text);
    }
}
