// Stand-in for the JPush SDK's message page (cn.jpush.android.ui.PushActivity).
package cn.jpush.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import cn.jpush.android.data.PushMessage;
import cn.jpush.android.util.PushUtils;

/**
 * Shows the PushMessage of PushUtils.buildPushIntent as a page in a WebView.
 */
public class PushActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushMessage message = PushMessage.fromExtras(getIntent().getExtras());
        if (message == null) {
            finish();
            return;
        }
        setTitle(message.title);
        WebView webView = new WebView(this);
        PushUtils.configureWebSettings(webView.getSettings());
        PushUtils.removeJavascriptBridges(webView);
        webView.loadDataWithBaseURL(null, message.message, "text/html", "utf-8", null);
        setContentView(webView);
    }
}
