/*
 * Shows a paged list of push messages in a pull-to-refresh, pull-to-load-more list. The activity
 * asks the presenter for page pNo of pSize items, and the result comes back through OnSuccess or
 * OnFailed. Those callbacks add rows to the adapter and set isLoad, which decides whether another
 * page may be requested. Refresh resets pNo to 1 and clears the adapter, while load-more advances
 * pNo only while isLoad holds. Otherwise load-more shows an end text and closes the footer one
 * second later. A configuration change rebuilds the views and reloads from page 1.
 */
package com.talvotra.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.talvotra.R;
import com.talvotra.base.BaseActivity;
import com.talvotra.contract.MessageListContract;
import com.talvotra.data.response.MessageInfoData;
import com.talvotra.presenter.PushMessageListPresenter;
import com.talvotra.view.adapter.PushMessageListAdapter;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.obtaria.framework.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PushMessageListActivity extends BaseActivity<PushMessageListPresenter> implements MessageListContract.View<ArrayList<MessageInfoData>> {
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private PushMessageListAdapter mAdapter;
    private TextView toolbarTeftTxt;
    private TextView titleNameTxt;
    private PushMessageListActivity mCtx;
    private ArrayList<MessageInfoData> mData;

    /**
     * Starts true so the first load-more is allowed before any response has arrived; OnSuccess and
     * OnFailed set it afterwards.
     */
    private boolean isLoad = true;//是否继续加载数据

    private int pNo = 1;//页数
    private int pSize = 15;//每页数据

    public static void launch(Activity context){
        Intent intent = new Intent(context,PushMessageListActivity.class);
        context.startActivity(intent);
        ViewUtils.anima("right-in",context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_layout);
        mCtx = this;
        initView();
        scrollRecycleView();
        // First request is page 1 with 15 items; the answer arrives later through OnSuccess or
        // OnFailed.
        mPresenter.refreshData(pNo,pSize);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // initView finds the views again and builds a new, empty adapter and list, so earlier rows
        // are dropped; pNo is reset to match that empty state.
        initView();
        scrollRecycleView();
        pNo = 1;
        mPresenter.refreshData(pNo,pSize);
    }

    private void initView(){
        toolbarTeftTxt = (TextView) findViewById(R.id.toolbar_left_txt);
        titleNameTxt = (TextView) findViewById(R.id.title_name_txt);
        titleNameTxt.setText("推送消息");
        toolbarTeftTxt.setOnClickListener(v -> onBackClick(v));
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullLoadMoreRecyclerView);
        mPullLoadMoreRecyclerView.setLinearLayout();
        mData = new ArrayList<>();
        mAdapter = new PushMessageListAdapter(this);

        mPullLoadMoreRecyclerView.setAdapter(mAdapter);
        mPullLoadMoreRecyclerView.setRefreshing(true);
        // 加载中显示的文字
        mPullLoadMoreRecyclerView.setFooterViewText("上拉加载更多...");
        // 加载中的文字颜色
        mPullLoadMoreRecyclerView.setFooterViewTextColor(R.color.color_333333);
        // 加载中的背景
        mPullLoadMoreRecyclerView.setFooterViewBackgroundColor(R.color.white);
        // 下拉刷新动画颜色
        mPullLoadMoreRecyclerView.setColorSchemeResources(R.color.color_27BCF3);

    }

    void onBackClick(View view) {
        finish();
    }

    public void scrollRecycleView() {
        mPullLoadMoreRecyclerView
                .setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                    @Override
                    public void onRefresh() {
                        pNo = 1;
                        mPresenter.refreshData(pNo,pSize);
                        mAdapter.clearData();
                    }

                    @Override
                    public void onLoadMore() {
                        if (isLoad){
                            // For example, after page 1 came back with 15 items, this requests
                            // page 2; OnFailed steps pNo back if it does not load.
                            pNo= pNo + 1;
                            mPresenter.refreshData(pNo,pSize);
                        }else {
                            mPullLoadMoreRecyclerView.setFooterViewText("已经到底啦...");
                            // The one-second delay keeps the end text visible before the footer
                            // closes. subscribeOn puts the emission on the main thread, so
                            // onLoadMoreCompleted touches the view from the UI thread.
                            Observable.just(new Object())
                                    .subscribeOn(AndroidSchedulers.mainThread())
                                    .delaySubscription(1, TimeUnit.SECONDS)
                                    .subscribe(o -> onLoadMoreCompleted(o));
                        }
                    }
                });
    }

    void onLoadMoreCompleted(Object o) {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    protected PushMessageListPresenter getPresenter() {
        // The activity is passed both as the context and as the view that receives OnSuccess and
        // OnFailed.
        return new PushMessageListPresenter(this,this);
    }

    @Override
    public void showProgressView() {

    }

    @Override
    public void hiddenProgressView() {

    }

    @Override
    protected boolean IsSetLandscape() {
        return false;
    }

    @Override
    public void OnSuccess(ArrayList<MessageInfoData> messageInfoDatas) {
        // A full page, such as 15 of 15, means more may exist. A short page such as 14 items, or
        // null, stops further load-more requests.
        if (messageInfoDatas != null && messageInfoDatas.size() >= pSize){
            isLoad = true;
        }else {
            isLoad = false;
        }
        // Ends the refresh or load-more indicator before the new rows are appended.
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        mAdapter.addAllData(messageInfoDatas);
    }

    /**
     * An empty page comes here too (the presenter passes on only non-empty ones), so paging ends.
     * The page that did not load is not counted.
     */
    @Override
    public void OnFailed(String error) {
        if (pNo > 1) pNo--;
        isLoad = false;
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }
}
