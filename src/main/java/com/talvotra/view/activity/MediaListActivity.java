/*
 * Shows media items as a pull-to-refresh list loaded a page at a time through
 * MediaInfoPresenter.refreshData(page, size), and each page received is appended to the adapter.
 * pNo holds the current page and isLoad says whether another page may exist. Refresh returns to
 * page 1 and clears the adapter. Load-more moves on only while isLoad holds, and a page shorter
 * than pSize clears it. The listener has to be set by scrollRecycleView after initView, because it
 * uses the view and adapter that initView creates.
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
import com.talvotra.contract.MediaInfoContract;
import com.talvotra.data.entity.MediaData;
import com.talvotra.data.response.MessageInfoData;
import com.talvotra.presenter.MediaInfoPresenter;
import com.talvotra.view.adapter.MediaListAdapter;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.obtaria.framework.utils.ViewUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MediaListActivity extends BaseActivity<MediaInfoPresenter> implements MediaInfoContract.View<ArrayList<MediaData>> {
    private TextView toolbarTeftTxt;
    private PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    private ArrayList<MessageInfoData> mData;
    private MediaListAdapter mAdapter;
    private MediaListActivity mCtx;
    /**
     * True while the last page received was full, so load-more asks for the next one.
     */
    private boolean isLoad = true;
    /**
     * Counted from 1, and raised by one for each load-more.
     */
    private int pNo = 1;
    /**
     * The page size, and also the threshold that ends paging: a page of fewer than 7 items is
     * treated as the last.
     */
    private int pSize = 7;
    private TextView titleNamtTxt;

    public static void launch(Activity context) {
        Intent intent = new Intent(context, MediaListActivity.class);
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
        // The first page is requested only after the listener is set, so a later pull acts on this
        // adapter.
        mPresenter.refreshData(pNo, pSize);
    }

    /**
     * initView installs a new, empty adapter, so the first page is loaded again. pNo and isLoad
     * are reset so load-more goes on from it.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initView();
        scrollRecycleView();
        isLoad = true;
        pNo = 1;
        mPresenter.refreshData(pNo, pSize);
    }

    private void initView() {
        titleNamtTxt = (TextView) findViewById(R.id.title_name_txt);
        titleNamtTxt.setText("视频列表");
        toolbarTeftTxt = (TextView) findViewById(R.id.toolbar_left_txt);
        toolbarTeftTxt.setOnClickListener(v -> onBackClick(v));
        mPullLoadMoreRecyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.pullLoadMoreRecyclerView);
        mPullLoadMoreRecyclerView.setLinearLayout();
        mData = new ArrayList<>();
        mAdapter = new MediaListAdapter(this);
        mPullLoadMoreRecyclerView.setAdapter(mAdapter);
        // The spinner shows until OnSuccess or OnFailed calls setPullLoadMoreCompleted.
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
                // For example, if page 2 came back with 7 items, pNo becomes 3 and page 3 is
                // requested. If it came back with 5, no request is made and the end text is shown
                // instead.
                if (isLoad) {
                    pNo = pNo + 1;
                    mPresenter.refreshData(pNo, pSize);
                } else {
                    mPullLoadMoreRecyclerView.setFooterViewText("已经到底啦...");
                    // Emits one item after a one-second delay, with the source subscribed on the
                    // main thread. The end text stays visible for that second before the footer is
                    // closed.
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
    protected MediaInfoPresenter getPresenter() {
        return new MediaInfoPresenter(this, this);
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
    public void OnSuccess(ArrayList<MediaData> mediaDatas) {
        // A null list or one shorter than pSize ends paging. For example, 7 items keep it going
        // and 3 stop it.
        if (mediaDatas != null && mediaDatas.size() >= pSize) {
            isLoad = true;
        } else {
            isLoad = false;
        }
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
        mAdapter.addAllData(mediaDatas);
    }

    /**
     * The spinner is stopped and the page that did not load is not counted, so pulling again asks
     * for it again.
     */
    @Override
    public void OnFailed(String error) {
        // For example, if loading page 3 fails, pNo goes back to 2 and the next load-more asks for
        // page 3 again. Page 1 is not lowered.
        if (pNo > 1) pNo--;
        mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }
}
