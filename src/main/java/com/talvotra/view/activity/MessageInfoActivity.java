/*
 * Message detail screen. launch stores the id under "message_id" and starts the screen; onCreate
 * reads that id back, binds the views in initView, then asks the presenter to load the message.
 * The presenter answers through OnSuccess, which fills the title, time and content fields, or
 * OnFailed, which shows a toast. initView must run before the load so the text views exist when a
 * result arrives.
 */
package com.talvotra.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.talvotra.R;
import com.talvotra.base.BaseActivity;
import com.talvotra.contract.MessageListContract;
import com.talvotra.data.response.MessageInfoData;
import com.talvotra.presenter.MessageListPresenter;
import com.obtaria.framework.utils.ToastUtils;
import com.obtaria.framework.utils.ViewUtils;

/**
 * Detail of one message: title, push time and content, fetched by id when the screen opens.
 */
public class MessageInfoActivity extends BaseActivity<MessageListPresenter> implements MessageListContract.View<MessageInfoData> {
    private TextView toolbarTeftTxt;
    private TextView titleNameTxt;
    private TextView titleTxt;
    private TextView timeTxt;
    private TextView contentTxt;
    private int messageId = 0;

    public static void launch(Activity context, int id) {
        Intent intent = new Intent(context, MessageInfoActivity.class);
        // The key must match the one onCreate reads with getIntExtra.
        intent.putExtra("message_id", id);
        context.startActivity(intent);
        ViewUtils.anima("right-in", context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_info_layout);
        // A missing extra gives 0, and that 0 is still sent to loadMessageInfo.
        messageId = getIntent().getIntExtra("message_id", 0);
        initView();
        mPresenter.loadMessageInfo(messageId);
    }

    private void initView() {
        toolbarTeftTxt = (TextView) findViewById(R.id.toolbar_left_txt);
        titleNameTxt = (TextView) findViewById(R.id.title_name_txt);
        titleNameTxt.setText("消息详情");
        // The back text closes the screen by calling finish through onBackClick.
        toolbarTeftTxt.setOnClickListener(v -> onBackClick(v));
        titleTxt = (TextView) findViewById(R.id.message_title_txt);
        timeTxt = (TextView) findViewById(R.id.message_time_txt);
        contentTxt = (TextView) findViewById(R.id.message_content_txt);
    }

    void onBackClick(View view) {
        finish();
    }

    @Override
    protected MessageListPresenter getPresenter() {
        return new MessageListPresenter(this, this);
    }

    @Override
    protected boolean IsSetLandscape() {
        return false;
    }

    /**
     * Left empty, so nothing on screen changes while the message loads.
     */
    @Override
    public void showProgressView() {

    }

    @Override
    public void hiddenProgressView() {

    }

    /**
     * Each getter result is written straight into its own field, and the three are independent of
     * one another.
     */
    @Override
    public void OnSuccess(MessageInfoData data) {
        titleTxt.setText(data.getTitle());
        timeTxt.setText(data.getPushTime());
        contentTxt.setText(data.getContent());
    }

    /**
     * The server's message or the presenter's fixed text is shown; the fields stay empty.
     */
    @Override
    public void OnFailed(String error) {
        ToastUtils.showLong(error);
    }
}
