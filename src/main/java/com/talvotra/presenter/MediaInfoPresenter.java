/*
 * Presenter for a media detail screen with three independent requests: one media item by id, a
 * page of media for refresh, and an addMediaStatic call whose result is not used. Each request
 * subscribes a ProgressSubscriber built from the stored Context. In the first two requests, a code
 * 0 response goes to OnSuccess, and any other code goes to OnFailed with the server message.
 * onDetch clears the view, and the result callbacks check it first, so a response after detach is
 * ignored.
 */
package com.talvotra.presenter;

import android.content.Context;

import com.talvotra.contract.MediaInfoContract;
import com.talvotra.data.entity.MediaData;
import com.talvotra.data.http.ApiFactory;
import com.talvotra.data.request.MediaByIdParams;
import com.talvotra.data.response.MediaListData;
import com.talvotra.utils.Logger;
import com.obtaria.framework.data.network.response.ApiResponse;
import com.obtaria.framework.data.network.subscribe.ProgressSubscriber;

public class MediaInfoPresenter implements MediaInfoContract.Presenter{
    private Context mCtx;
    private MediaInfoContract.View mView;
    public MediaInfoPresenter(Context context,MediaInfoContract.View view) {
        mCtx = context;
        mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void onDetch() {
        // This is the only cleanup; pending callbacks find null and return early.
        mView = null;
    }

    @Override
    public void loadMediaData(int mediaId) {
        // mediaId is sent as its decimal string, so 7 becomes "7".
        ApiFactory.getMediaById(mediaId+"").subscribe(new ProgressSubscriber<ApiResponse<MediaData>>(mCtx) {
            @Override
            public void onNext(ApiResponse<MediaData> value) {
                super.onNext(value);
                if (mView==null)return;
                if (value.getCode() == 0) {
                    mView.OnSuccess(value.getData());
                } else {
                    mView.OnFailed(value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.e(e.getMessage());
                if (mView==null)return;
                mView.OnFailed("获取视频失败");
            }
        });
    }

    @Override
    public void refreshData(int pNo, int pSize) {
        // The values are used without adjustment, so (1, 20) is sent as page number 1 with size
        // 20.
        MediaByIdParams messageRequest = new MediaByIdParams(pNo,pSize);
        ApiFactory.queryMediaList(messageRequest).subscribe(new ProgressSubscriber<ApiResponse<MediaListData>>(mCtx) {
            @Override
            public void onNext(ApiResponse<MediaListData> value) {
                super.onNext(value);
                if (mView == null) return;
                if (value.getCode() == 0) {
                    // The view's OnSuccess receives the list unwrapped from MediaListData here,
                    // but a single MediaData in loadMediaData.
                    mView.OnSuccess(value.getData().getList());
                } else {
                    mView.OnFailed(value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Unlike loadMediaData, this error path does not log the throwable.
                super.onError(e);
                if (mView == null) return;
                mView.OnFailed("获取视频失败");
            }
        });
    }

    @Override
    public void addMediaStatic(String id) {
        // Both callbacks only delegate to the superclass, so neither the response nor an error
        // ever reaches the view.
        ApiFactory.addMediaStatic(id).subscribe(new ProgressSubscriber<ApiResponse>(mCtx) {
            @Override
            public void onNext(ApiResponse value) {
                super.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }
}
