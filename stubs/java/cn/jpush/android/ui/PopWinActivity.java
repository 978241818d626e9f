// Stand-in for the JPush SDK's pop-up message window (cn.jpush.android.ui.PopWinActivity).
package cn.jpush.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import cn.jpush.android.data.PushMessage;

/**
 * Shows the PushMessage of PushUtils.buildPopWinIntent: title and text; a touch outside closes it.
 */
public class PopWinActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushMessage message = PushMessage.fromExtras(getIntent().getExtras());
        if (message == null) {
            finish();
            return;
        }
        setFinishOnTouchOutside(true);
        setTitle(message.title);
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(message.message);
        setContentView(text);
    }
}
