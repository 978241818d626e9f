/*
 * Binds one media entry to a list row and drives a bottom popup with play, delete, download and
 * cancel actions for it. Download state depends on whether a file exists in the external cache
 * directory under the name derived from the entry's URL. That makes getFilePath the shared key for
 * the status label, playback, deletion and download. The popup and its buttons are built once in
 * the constructor, but their listeners are reinstalled on every setData so they act on the
 * currently bound entry. Dialogs and playback use the activity stored by setData, so a row must be
 * bound before its popup actions run.
 */
package com.talvotra.view.adapter.holder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvotra.R;
import com.talvotra.base.BaseViewHolder;
import com.talvotra.data.entity.MediaData;
import com.talvotra.data.http.ApiConstants;
import com.talvotra.data.service.LoadDataService;
import com.talvotra.utils.Logger;
import com.obtaria.framework.transform.glide.GlideHelper;
import com.obtaria.framework.utils.ToastUtils;
import com.obtaria.framework.utils.Utils;

import java.io.File;

public class MediaListHolder extends BaseViewHolder<MediaData> {
    /**
     * The popup's inflated layout, not the row view, and also the view passed to showAtLocation.
     */
    View contentView;
    /**
     * Activity from setData, used for dialogs, starting activities and the download service. It is
     * null until the first bind.
     */
    private Activity mAtc;
    /**
     * Context from the constructor, used to inflate the popup and locate the cache directory
     * before any bind.
     */
    private Context mCtx;
    private RelativeLayout mLayout;
    private ImageView thumbnailImg;
    private TextView titleTxt;

    private Button cancelBtn;
    private Button deleteBtn;
    private Button downloadBtn;
    private TextView itemStartTxt;
    private Button playerBtn;
    private PopupWindow popupWindow;

    public MediaListHolder(Context ctx, View view) {
        super(view);
        this.mCtx = ctx;
        this.mLayout = (RelativeLayout) view.findViewById(R.id.media_list_item_layout);
        this.titleTxt = (TextView) view.findViewById(R.id.item_title_txt);
        this.itemStartTxt = (TextView) view.findViewById(R.id.item_start_txt);
        this.thumbnailImg = (ImageView) view.findViewById(R.id.thumbnail_img);
        showPopwindow();
    }

    @Override
    public void setData(Activity activity, MediaData t) {
        super.setData(activity, t);
        this.mAtc = activity;
        // The label reflects whether the cached file exists at bind time. Queuing a download does
        // not change it, and only a successful delete resets it.
        boolean isSave = Utils.isExist(getFilePath(t.getUrl()));
        this.titleTxt.setText(t.getTitle());
        if (isSave) {
            this.itemStartTxt.setTextColor(activity.getResources().getColor(R.color.color_27BCF3));
            this.itemStartTxt.setText("已下载");
        } else {
            this.itemStartTxt.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            this.itemStartTxt.setText("未下载");
        }
        String url = ApiConstants.getUrl(t.getThumbnail());
        GlideHelper.getInstance().display(url, this.thumbnailImg);
        // Listeners are assigned here rather than in the constructor because the same popup
        // buttons are reused across rebinds and must act on the entry bound now.
        this.mLayout.setOnClickListener(this::onLayoutClick);
        this.playerBtn.setOnClickListener(v -> onPlayerClick(t, v));
        this.deleteBtn.setOnClickListener(v -> onDeleteClick(t, v));
        this.downloadBtn.setOnClickListener(v -> onDownloadClick(t, v));
    }

    void onLayoutClick(View v) {
        openPopWindow();
    }

    void onPlayerClick(MediaData bean, View v) {
        playerVideo(bean);
    }

    void onDeleteClick(MediaData bean, View v) {
        deleteVideo(bean);
    }

    void onDownloadClick(MediaData bean, View v) {
        downloadVideo(bean);
    }

    public void openPopWindow() {
        this.popupWindow.showAtLocation(this.contentView, Gravity.BOTTOM, 0, 0);
    }

    private void showPopwindow() {
        this.contentView = LayoutInflater.from(this.mCtx).inflate(R.layout.pop, null);
        this.cancelBtn = (Button) this.contentView.findViewById(R.id.button_return);
        this.playerBtn = (Button) this.contentView.findViewById(R.id.player_video_btn);
        this.deleteBtn = (Button) this.contentView.findViewById(R.id.delete_btn);
        this.downloadBtn = (Button) this.contentView.findViewById(R.id.download_btn);
        // Full width and content height. Combined with Gravity.BOTTOM in openPopWindow, the popup
        // shows as a sheet along the bottom of the screen.
        this.popupWindow = new PopupWindow(this.contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setFocusable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        this.popupWindow.setBackgroundDrawable(new BitmapDrawable());
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setTouchable(true);
        this.popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        this.cancelBtn.setOnClickListener(this::onCancelClick);
    }

    void onCancelClick(View v) {
        this.popupWindow.dismiss();
    }

    // Plays the local copy if it was downloaded, otherwise offers online playback
    private void playerVideo(MediaData bean) {
        String url;
        // A null or empty URL becomes an empty string before resolving, while getFilePath below
        // still gets the raw value.
        if (TextUtils.isEmpty(bean.getUrl())) {
            url = "";
        } else {
            url = bean.getUrl();
        }
        String urlPath = ApiConstants.getUrl(url);
        String listLocalPath = getFilePath(bean.getUrl());
        if (Utils.isExist(listLocalPath)) {
            playerVideo("file://" + listLocalPath);
        } else {
            showPlayerDialog(urlPath);
        }
        this.popupWindow.dismiss();
    }

    private void showPlayerDialog(String urlPath) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this.mAtc);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("视频未下载到本地，是否在线播放？");
        normalDialog.setPositiveButton("确定", (dialog, which) -> onPlayConfirm(urlPath, dialog, which));
        normalDialog.setNegativeButton("关闭", (dialog, which) -> onPlayDialogClose(normalDialog, dialog, which));
        normalDialog.show();
    }

    void onPlayConfirm(String urlPath, DialogInterface dialog, int which) {
        playerVideo(urlPath);
    }

    static void onPlayDialogClose(AlertDialog.Builder normalDialog, DialogInterface dialog, int which) {
        normalDialog.create();
    }

    private void playerVideo(String url) {
        Uri uri = Uri.parse(url);
        Intent openVideo = new Intent(Intent.ACTION_VIEW);
        openVideo.setDataAndType(uri, "video/*");
        try {
            this.mAtc.startActivity(openVideo);
        } catch (Exception e) {
            Logger.e(e.getMessage());
            ToastUtils.showLong("未找到默认播放器！");
        }
    }

    private String getFilePath(String filePath) {
        // If Utils.getFileName returns clip.mp4, the result is the external cache directory, a
        // separator, then clip.mp4. Two URLs with the same file name therefore share one local
        // file.
        return Utils.getExternalCacheDir(this.mCtx) + File.separator + Utils.getFileName(filePath);
    }

    private void deleteVideo(MediaData bean) {
        // Dismissed first, so the popup is gone whether or not the confirm dialog follows.
        this.popupWindow.dismiss();
        String listLocalPath = getFilePath(bean.getUrl());
        if (Utils.isExist(listLocalPath)) {
            showDeleteDialog(listLocalPath);
        } else {
            ToastUtils.showLong("本地未找到该视频！");
        }
    }

    private void showDeleteDialog(String listLocalPath) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this.mAtc);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("是否确定删除该视频？");
        normalDialog.setPositiveButton("确定", (dialog, which) -> onDeleteConfirm(listLocalPath, dialog, which));
        normalDialog.setNegativeButton("关闭", (dialog, which) -> onDeleteDialogClose(normalDialog, dialog, which));
        normalDialog.show();
    }

    void onDeleteConfirm(String listLocalPath, DialogInterface dialog, int which) {
        // File.delete returns false rather than throwing when the file cannot be removed, which
        // selects the failure toast. On success the label is reset to the not-downloaded color and
        // text.
        if (new File(listLocalPath).delete()) {
            ToastUtils.showLong("删除成功！");
            this.itemStartTxt.setTextColor(this.mAtc.getResources().getColor(R.color.colorAccent));
            this.itemStartTxt.setText("未下载");
            return;
        }
        ToastUtils.showLong("删除失败！");
    }

    static void onDeleteDialogClose(AlertDialog.Builder normalDialog, DialogInterface dialog, int which) {
        normalDialog.create();
    }

    private void downloadVideo(MediaData bean) {
        String localPath = getFilePath(bean.getUrl());
        // An existing file ends the call silently and leaves the popup open. Only a queued
        // download dismisses it.
        if (Utils.isExist(localPath)) {
            return;
        }
        ToastUtils.showLong("已加入到后台下载队列");
        LoadDataService.startLoadDataService(this.mAtc, ApiConstants.getUrl(bean.getUrl()), 0);
        this.popupWindow.dismiss();
    }
}
