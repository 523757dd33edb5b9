/*
 * Loads an address in a WebView under a title bar. start packs the address and title into intent
 * extras, onCreate reads them back, and tapping the back image finishes the activity.
 */
package com.bytedance.android.libui.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.android.R;

/**
 * Shows a page under a title, such as the user agreement or the privacy policy.
 */
public class LibWebViewActivity extends AppCompatActivity {
    /**
     * start and onCreate share these keys, so both sides read and write the same extras.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, LibWebViewActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        // The new screen is started from the caller's activity, on that activity's task.
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_activity_web_view);
        // Back finishes this screen directly and does not walk the WebView's own page history.
        findViewById(R.id.back_img).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
