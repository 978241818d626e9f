package com.talvotra.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Function: BaseActivity. Creates the presenter, applies the orientation, and finishes on the
 * close broadcast that LoginActivity.launch() sends before it reopens the login screen.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    /**
     * Action of the broadcast that closes every open screen.
     */
    private static final String CLOSE_ACTION = "con.lcry.close.activity";

    protected P mPresenter;

    private BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    protected abstract P getPresenter();

    /**
     * @return true to fix the screen in landscape; false leaves the orientation to the device
     */
    protected abstract boolean IsSetLandscape();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (IsSetLandscape()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        mPresenter = getPresenter();
        IntentFilter filter = new IntentFilter(CLOSE_ACTION);
        // From Android 13 a runtime receiver names its export state; the broadcast comes from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(closeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(closeReceiver, filter);
        }
    }

    protected void showActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(closeReceiver);
        mPresenter.onDetch();
    }
}
