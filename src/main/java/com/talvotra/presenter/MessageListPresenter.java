/*
 * Presenter for a paged message list and a single message detail. Both are fetched through
 * ApiFactory with MessageRequest parameters. The list request uses the page-number-and-size
 * constructor, and the detail request uses the id constructor. Results go to the view's OnSuccess
 * or OnFailed. onDetch nulls the view, and callbacks return early once it is null. Neither error
 * path logs the throwable.
 */
package com.talvotra.presenter;

import android.content.Context;

import com.talvotra.contract.MessageListContract;
import com.talvotra.data.http.ApiFactory;
import com.talvotra.data.request.MessageRequest;
import com.talvotra.data.response.MessageInfoData;
import com.obtaria.framework.data.network.response.ApiResponse;
import com.obtaria.framework.data.network.subscribe.ProgressSubscriber;

import java.util.ArrayList;

public class MessageListPresenter implements MessageListContract.Presenter{
    private Context mCtx;
    private MessageListContract.View mView;
    public MessageListPresenter(Context context,MessageListContract.View view) {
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
        mView = null;
    }

    @Override
    public void refreshData(int pNo, int pSize) {
        // Page number and size pass straight into the request, so (3, 10) is sent as page 3 with
        // size 10.
        MessageRequest messageRequest = new MessageRequest(pNo,pSize);
        ApiFactory.queryMessageList(messageRequest).subscribe(new ProgressSubscriber<ApiResponse<ArrayList<MessageInfoData>>>(mCtx) {
            @Override
            public void onNext(ApiResponse<ArrayList<MessageInfoData>> value) {
                super.onNext(value);
                if (mView == null) return;
                // An empty page with code 0 is treated as a failure and reported with the server
                // message, so the view gets OnFailed rather than an empty list.
                if (value.getCode() == 0 && value.getData().size()>0) {
                    mView.OnSuccess(value.getData());
                } else {
                    mView.OnFailed(value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView == null) return;
                mView.OnFailed("获取消息失败");
            }
        });
    }

    @Override
    public void loadMessageInfo(int id) {
        // This request is built from the id alone, using the same request type that the list call
        // builds from page number and size.
        MessageRequest messageRequest = new MessageRequest(id);
        ApiFactory.queryMessageInfo(messageRequest).subscribe(new ProgressSubscriber<ApiResponse<MessageInfoData>>(mCtx) {
            @Override
            public void onNext(ApiResponse<MessageInfoData> value) {
                super.onNext(value);
                if (mView == null) return;
                // Only the code is checked, so a code 0 response with null data reaches OnSuccess
                // as null.
                if (value.getCode() == 0) {
                    mView.OnSuccess(value.getData());
                } else {
                    mView.OnFailed(value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mView == null) return;
                // The throwable is dropped; the view receives only a fixed message.
                mView.OnFailed("请求异常！");
            }
        });
    }
}
