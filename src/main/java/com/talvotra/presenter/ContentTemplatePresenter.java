/*
 * Loads the data for a content template screen and pushes each result to the view: content for a
 * menu, the menu list for a template, and the template's details. It can also fetch a share link
 * and copy it to the clipboard. Each request marks success with code 0 and otherwise passes the
 * server message to the view's OnFailed. onDetch clears the view, and the callbacks guard against
 * that so a reply arriving after detach is dropped.
 */
package com.talvotra.presenter;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.talvotra.contract.ContentTemplateContract;
import com.talvotra.data.entity.ShareUrl;
import com.talvotra.data.http.ApiFactory;
import com.talvotra.data.request.TemplateIdRequest;
import com.talvotra.data.request.TemplateInfoData;
import com.talvotra.data.response.ContentListData;
import com.talvotra.data.response.MenuListData;
import com.talvotra.utils.Logger;
import com.obtaria.framework.data.network.response.ApiResponse;
import com.obtaria.framework.data.network.subscribe.ProgressSubscriber;
import com.obtaria.framework.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ContentTemplatePresenter implements ContentTemplateContract.Presenter {

    private Context mCtx;
    private ContentTemplateContract.View mView;

    public ContentTemplatePresenter(Context mCtx, ContentTemplateContract.View mView) {
        this.mCtx = mCtx;
        this.mView = mView;
    }

    @Override
    public void start() {

    }

    @Override
    public void complete() {

    }

    @Override
    public void loadContentData(int menuId) {
        // The subscriber receives the context and runs the shared progress handling, so each
        // override calls super first.
        ApiFactory.queryContentList(menuId).subscribe(new ProgressSubscriber<ApiResponse<ArrayList<ContentListData>>>(mCtx) {
            @Override
            public void onNext(ApiResponse<ArrayList<ContentListData>> value) {
                super.onNext(value);
                try {
                    if (value.getCode() == 0) {
                        mView.initCountentList(value.getData());
                    } else {
                        mView.OnFailed(value.getMsg());
                    }
                } catch (Exception e) {
                    // After onDetch, mView is null and the view call above throws a
                    // NullPointerException; it lands here and returns without reporting.
                    if (mView == null) return;
                    Logger.e(e.getMessage());
                    mView.OnFailed("获取内容失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The null check guards against a view detached before the error arrived.
                if (mView == null) return;
                Logger.e(e.getMessage());
                mView.OnFailed("获取内容失败");
            }
        });
    }

    @Override
    public void loadMenuListData(int templateId) {
        // The menu query takes the template id as a string, so 12 becomes "12".
        ApiFactory.queryMenuList(templateId + "").subscribe(new ProgressSubscriber<ApiResponse<List<MenuListData>>>(mCtx) {
            @Override
            public void onNext(ApiResponse<List<MenuListData>> value) {
                super.onNext(value);
                try {
                    if (value.getCode() == 0) {
                        mView.OnSuccess(value.getData());
                    } else {
                        mView.OnFailed(value.getMsg());
                    }
                } catch (Exception e) {
                    if (mView == null) return;
                    Logger.e(e.getMessage());
                    mView.OnFailed("获取菜单失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Unlike the other handlers, this one logs the error before the null check, so the
                // log entry is written even after detach.
                Logger.e(e.getMessage());
                if (mView == null) return;
                mView.OnFailed("获取菜单失败");
            }
        });
    }

    @Override
    public void loadTemplateInfoData(int templateId) {
        ApiFactory.queryTemplateInfoData(templateId).subscribe(new ProgressSubscriber<ApiResponse<TemplateInfoData>>(mCtx) {
            @Override
            public void onNext(ApiResponse<TemplateInfoData> value) {
                super.onNext(value);
                try {
                    // Null data counts as failure here, so the view never receives a null
                    // template; the server message is shown instead.
                    if (value.getCode() == 0 && value.getData() != null) {
                        mView.initTemplateInfo(value.getData());
                    } else {
                        mView.OnFailed(value.getMsg());
                    }
                } catch (Exception e) {
                    if (mView == null) return;
                    Logger.e(e.getMessage());
                    mView.OnFailed("获取商品内容失败");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Logger.e(e.getMessage());
                if (mView == null) return;
                mView.OnFailed("获取商品内容失败");
            }
        });
    }

    /**
     * 获取商品模板分享链接并复制到剪贴板
     *
     * @param templateId 商品模板id
     */
    @Override
    public void getTemplateShareUrl(int templateId) {
        // The share request also takes the id as a string.
        TemplateIdRequest templateIdRequest = new TemplateIdRequest(templateId + "");
        ApiFactory.templateShareUrl(templateIdRequest).subscribe(new ProgressSubscriber<ApiResponse<ShareUrl>>(mCtx) {
            @Override
            public void onNext(ApiResponse<ShareUrl> value) {
                super.onNext(value);
                // A link is copied only when the code is 0, the data is present and the URL is
                // non-empty; otherwise the server message is toasted, even with code 0.
                if (value.getCode() == 0 && value.getData() != null && !TextUtils.isEmpty(value.getData().getUrl())) {
                    ClipboardManager cmb = (ClipboardManager) mCtx.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Surrounding whitespace is trimmed before the link reaches the clipboard.
                    cmb.setText(value.getData().getUrl().trim());
                    ToastUtils.showLong("复制到剪贴板成功！");
                } else {
                    ToastUtils.showLong(value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showLong("获取分享链接异常！");
            }
        });
    }

    @Override
    public void onDetch() {
        // Dropping the view lets replies that arrive later hit the null guards above.
        if (mView != null)
            mView = null;
    }
}
