/*
 * Minimal in-app browser. launch puts the page URL and title into the intent, and onCreate reads
 * both back, sets the title row, enables JavaScript, keeps navigation inside the WebView and loads
 * the URL. The two extra keys written in launch and read in onCreate must stay the same.
 */
package com.talvotra.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.talvotra.R;
import com.obtaria.framework.utils.ViewUtils;

/**
 * Shows one web page in a WebView under a title row; the left toolbar text closes it.
 */
public class SimpleBrowserActivity extends Activity {
    private TextView toolbarTeftTxt;
    private TextView titleNameTxt;
    private WebView webView;

    public static void launch(Activity context, String url, String title) {
        Intent intent = new Intent(context, SimpleBrowserActivity.class);
        intent.putExtra("page_url", url);
        intent.putExtra("page_title", title);
        context.startActivity(intent);
        ViewUtils.anima("right-in", context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.simple_browser_layout);
        toolbarTeftTxt = (TextView) findViewById(R.id.toolbar_left_txt);
        titleNameTxt = (TextView) findViewById(R.id.title_name_txt);
        webView = (WebView) findViewById(R.id.browser_web_view);
        // Shows whatever title the launcher passed; a missing extra leaves this text without a
        // title.
        titleNameTxt.setText(getIntent().getStringExtra("page_title"));
        toolbarTeftTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Set before loadUrl so scripts on the first page already run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links followed inside the page stay in this WebView instead of opening another browser.
        webView.setWebViewClient(new WebViewClient());
        // The URL is loaded only after the settings and client are in place, so they apply from
        // the first page.
        webView.loadUrl(getIntent().getStringExtra("page_url"));
    }
}
