/*
 * Shows messages as a pull-to-refresh list paged through MessageListPresenter.refreshData(page,
 * size) in pages of 15, and each page received is appended to the adapter. pNo holds the current
 * page and isLoad says whether load-more may fetch the next one. Refresh returns to page 1 and
 * clears the adapter. A short page ends paging, and so does any failure, which OnFailed also
 * handles. scrollRecycleView must run after initView, because the listener uses the view and
 * adapter created there.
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
import com.talvotra.presenter.MessageListPresenter;
import com.talvotra.view.adapter.MessageListAdapter;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.obtaria.framework.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MessageListActivity extends BaseActivity<MessageListPresenter> implements MessageListContract.View<ArrayList<MessageInfoData>> {
    private TextView toolbarTeftTxt;
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private ArrayList<MessageInfoData> mData;
    private MessageListAdapter mAdapter;
    private MessageListActivity mCtx;
    /**
     * True while the last page was full. OnSuccess sets it, and OnFailed clears it.
     */
    private boolean isLoad = true;
    /**
     * Counted from 1, and raised by one for each load-more.
     */
    private int pNo = 1;
    /**
     * The page size, and also the threshold that ends paging: a page of fewer than 15 items is
     * treated as the last.
     */
    private int pSize = 15;

    public static void launch(Activity context) {
        Intent intent = new Intent(context, MessageListActivity.class);
        context.startActivity(intent);
        ViewUtils.anima("right-in", context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_layout);
        mCtx = this;
        initView();
        scrollRecycleView();
        // The first page is requested only after the listener is attached.
        mPresenter.refreshData(pNo, pSize);
    }

    /**
     * initView installs a new, empty adapter, so the first page is requested again and paging
     * restarts from it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initView();
        scrollRecycleView();
        pNo = 1;
        mPresenter.refreshData(pNo, pSize);
    }

    private void initView() {
        toolbarTeftTxt = (TextView) findViewById(R.id.toolbar_left_txt);
        toolbarTeftTxt.setOnClickListener(v -> onBackClick(v));
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullLoadMoreRecyclerView);
        mPullLoadMoreRecyclerView.setLinearLayout();
        mData = new ArrayList<>();
        mAdapter = new MessageListAdapter(this);
        mPullLoadMoreRecyclerView.setAdapter(mAdapter);
        // The spinner shows until a response handler calls setPullLoadMoreCompleted.
        mPullLoadMoreRecyclerView.setRefreshing(true);
        mPullLoadMoreRecyclerView.setFooterViewText("上拉加载更多...");
        mPullLoadMoreRecyclerView.setFooterViewTextColor(R.color.color_333333);
        mPullLoadMoreRecyclerView.setFooterViewBackgroundColor(R.color.white);
        mPullLoadMoreRecyclerView.setColorSchemeResources(R.color.color_27BCF3);
    }

    public void scrollRecycleView() {
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Resets to page 1 and requests it, then empties the adapter.
                pNo = 1;
                mPresenter.refreshData(pNo, pSize);
                mAdapter.clearData();
            }

            @Override
            public void onLoadMore() {
                // For example, after a full page 1 of 15, pNo becomes 2 and page 2 is requested.
                // After a short page, no request is made and the end text is shown instead.
                if (isLoad) {
                    pNo = pNo + 1;
                    mPresenter.refreshData(pNo, pSize);
                } else {
                    mPullLoadMoreRecyclerView.setFooterViewText("已经到底啦...");
                    // Emits one item after a one-second delay, with the source subscribed on the
                    // main thread, so the end text shows for about a second before the footer
                    // closes.
                    Observable.just(new Object()).subscribeOn(AndroidSchedulers.
                            mainThread()).delaySubscription(1, TimeUnit.SECONDS).
                            subscribe(o -> onLoadMoreCompleted(o));
                }
            }
        });
    }

    void onBackClick(View view) {
        finish();
    }

    /**
     * Stops the footer once the end text has been shown.
     */
    void onLoadMoreCompleted(Object o) {
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }

    @Override
    protected MessageListPresenter getPresenter() {
        return new MessageListPresenter(this, this);
    }

    @Override
    protected boolean IsSetLandscape() {
        return false;
    }

    @Override
    public void showProgressView() {

    }

    @Override
    public void hiddenProgressView() {

    }

    @Override
    public void OnSuccess(ArrayList<MessageInfoData> messageInfoDatas) {
        // A null list or one shorter than pSize ends paging. For example, 15 items keep it going
        // and 14 stop it.
        if (messageInfoDatas != null && messageInfoDatas.size() >= pSize) {
            isLoad = true;
        } else {
            isLoad = false;
        }
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        mAdapter.addAllData(messageInfoDatas);
    }

    /**
     * An empty page comes here too (the presenter passes on only non-empty ones), so paging ends;
     * pulling again reloads page 1. The page that did not load is not counted.
     */
    @Override
    public void OnFailed(String error) {
        // For example, if page 4 fails, pNo returns to 3, and with isLoad false a later load-more
        // shows the end text instead of asking again.
        if (pNo > 1) pNo--;
        isLoad = false;
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }
}
