/*
 * Presenter for the main content screen. Each load method makes one ApiFactory query and
 * subscribes a ProgressSubscriber built from the stored Context, then routes the result to the
 * attached view. A result counts as success when its code is 0 and its data is non-null.
 * loadTemplateIdData and loadMenuData send other responses to OnFailed, while loadLinkTemplateData
 * passes null to initContentData. onDetch clears the view reference, and every callback checks it
 * before touching the view, so responses that arrive after detach are dropped.
 */
package com.talvotra.presenter;

import android.content.Context;

import com.talvotra.contract.MainContentContract;
import com.talvotra.data.http.ApiFactory;
import com.talvotra.data.response.MenuListData;
import com.talvotra.data.response.TemplateIdData;
import com.talvotra.utils.Logger;
import com.obtaria.framework.data.network.response.ApiResponse;
import com.obtaria.framework.data.network.subscribe.ProgressSubscriber;

import java.util.List;

public class MainContentPresenter implements MainContentContract.Presenter{
    /**
     * Used here only to construct each ProgressSubscriber.
     */
    private Context mCtx;
    private MainContentContract.View mView;
    public MainContentPresenter(Context context,MainContentContract.View view) {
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
        // Pending callbacks later find null here and return early, so a detached screen is never
        // updated.
        if (mView!=null){
            mView = null;
        }
    }

    @Override
    public void loadTemplateIdData(int templateId) {
        // The int id becomes a string by concatenation, so 12 is sent as "12".
        ApiFactory.queryLinkList(templateId+"").subscribe(new ProgressSubscriber<ApiResponse<TemplateIdData>>(mCtx) {
            @Override
            public void onNext(ApiResponse<TemplateIdData> value) {
                super.onNext(value);
                // A response can arrive after onDetch; returning here avoids calling into a null
                // view.
                if (mView==null)return;

                // Both conditions are required, so a code 0 response with null data still ends in
                // OnFailed with the server message.
                if (value.getCode() == 0 && value.getData() != null) {
                    mView.OnSuccess(value.getData());
                }else {
                    mView.OnFailed(value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Logging happens before the view check, so the error is recorded even when the
                // screen has been detached.
                Logger.e(e.getMessage());
                if (mView==null)return;
                mView.OnFailed("获取内容失败！");
            }
        });
    }

    @Override
    public void loadLinkTemplateData(int linkTemplateId) {
        // Makes the same queryLinkList call as loadTemplateIdData, but the view receives only the
        // list inside the data.
        ApiFactory.queryLinkList(linkTemplateId + "").subscribe(new ProgressSubscriber<ApiResponse<TemplateIdData>>(mCtx) {
            @Override
            public void onNext(ApiResponse<TemplateIdData> value) {
                super.onNext(value);
                if (mView==null)return;

                if (value.getCode() == 0 && value.getData() != null) {
                    mView.initContentData(value.getData().getList());
                }else {
                    // A non-zero code or missing data passes null instead of calling OnFailed, so
                    // the view's initContentData must accept null.
                    mView.initContentData(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.e(e.getMessage());
                if (mView==null)return;
                mView.OnFailed("获取内容失败！");
            }
        });
    }

    @Override
    public void loadMenuData(String templateId) {
        // The id is passed on as a string unchanged, unlike the int ids that the other two loaders
        // convert.
        ApiFactory.queryMenuList(templateId).subscribe(new ProgressSubscriber<ApiResponse<List<MenuListData>>>(mCtx) {
            @Override
            public void onNext(ApiResponse<List<MenuListData>> value) {
                super.onNext(value);
                if (mView==null)return;

                if (value.getCode() == 0 && value.getData() != null) {
                    mView.initTitleView(value.getData());
                }else {
                    mView.OnFailed(value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.e(e.getMessage());
                if (mView==null)return;
                mView.OnFailed("获取菜单失败！");
            }
        });
    }
}
