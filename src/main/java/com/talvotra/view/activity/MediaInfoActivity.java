/*
 * Shows one media item (a thumbnail, a title, and buttons to play, download or delete a local
 * copy) and draws its data either from the launch extras or from the presenter by id. Views are
 * bound first. initData then fills them and wires the listeners from mediaData, whether that comes
 * from the extras or later through OnSuccess. The local copy is found by building a cache path
 * from the resolved URL. Whether a file exists at that path decides if the downloaded icon shows,
 * if playback is local or asks to stream, and if delete is offered. Playback goes to an external
 * player, and only a successful start is reported back to the presenter.
 */
package com.talvotra.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvotra.R;
import com.talvotra.base.BaseActivity;
import com.talvotra.contract.MediaInfoContract;
import com.talvotra.data.entity.MediaData;
import com.talvotra.data.http.ApiConstants;
import com.talvotra.data.service.LoadDataService;
import com.talvotra.presenter.MediaInfoPresenter;
import com.talvotra.utils.Logger;
import com.obtaria.framework.transform.glide.GlideHelper;
import com.obtaria.framework.utils.ScreenUtils;
import com.obtaria.framework.utils.ToastUtils;
import com.obtaria.framework.utils.Utils;
import com.obtaria.framework.utils.ViewUtils;
import com.obtaria.framework.widget.ProgressDialog;

import java.io.File;

public class MediaInfoActivity extends BaseActivity<MediaInfoPresenter> implements MediaInfoContract.View<MediaData> {

    /**
     * Stays 0 when the extra is absent. It is sent to the presenter both to fetch the item and, as
     * a string, when playback starts.
     */
    private int mediaId = 0;
    private TextView leftTxt;
    private TextView titleNameTxt;
    private ImageView thumbnailImg;
    private ImageView isDownloadIcon;
    private Button downloadBtn;
    private Button deleteBtn;
    private ProgressDialog progressDialogDialog;
    private String ThumbnailUrl = "";
    private String MediaName = "";
    private String MediaUrl = "";
    /**
     * The launcher's width and height, passed with the thumbnail's layout height to
     * ScreenUtils.getViewWidth to size the thumbnail's width; both default to 0.
     */
    private int w = 0;
    private int h = 0;
    /**
     * Stays null until onCreate builds the item from the extras or OnSuccess delivers it.
     * onConfigurationChanged checks it before calling initData.
     */
    private MediaData mediaData;

    /**
     * Sends no name or URL, so onCreate finds both empty and asks the presenter for the item by
     * id.
     */
    public static void launch(Activity context, int id, String ThumbnailUrl, int w, int h) {
        Intent intent = new Intent(context, MediaInfoActivity.class);
        intent.putExtra("media_id", id);
        intent.putExtra("thumbnail_url", ThumbnailUrl);
        intent.putExtra("view_w", w);
        intent.putExtra("view_h", h);
        context.startActivity(intent);
        ViewUtils.anima("right-in", context);
    }

    /**
     * Carries the URL and name, so onCreate builds the item locally and no fetch is made.
     */
    public static void launch(Activity context, int id,String mediaUrl,String ThumbnailUrl,String mediaName,int w, int h) {
        Intent intent = new Intent(context, MediaInfoActivity.class);
        intent.putExtra("media_url", mediaUrl);
        intent.putExtra("media_id", id);
        intent.putExtra("thumbnail_url", ThumbnailUrl);
        intent.putExtra("media_name", mediaName);
        intent.putExtra("view_w", w);
        intent.putExtra("view_h", h);
        context.startActivity(intent);
        ViewUtils.anima("right-in", context);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_info_layout);
        mediaId = getIntent().getIntExtra("media_id", 0);
        // The extra is first assigned to the field inside the test, then a null or empty value is
        // replaced by "". As a result the field holds a non-null string when Glide is given it.
        ThumbnailUrl = TextUtils.isEmpty(ThumbnailUrl = getIntent().getStringExtra("thumbnail_url")) ? "" : ThumbnailUrl;
        MediaName = getIntent().getStringExtra("media_name");
        MediaUrl = getIntent().getStringExtra("media_url");
        w = getIntent().getIntExtra("view_w",0);
        h = getIntent().getIntExtra("view_h", 0);
        // Must come before either branch, because initData and OnSuccess write to the fields that
        // initView looks up.
        initView();
        // Fetches only when both extras are empty. If just one is given, for example a name with
        // no URL, the item is built locally with a null URL, which initData turns into "".
        if(TextUtils.isEmpty(MediaName)&&TextUtils.isEmpty(MediaUrl)){
            mPresenter.loadMediaData(mediaId);
        }else {
            mediaData = new MediaData();
            mediaData.setTitle(MediaName);
            mediaData.setUrl(MediaUrl);
            initData();
        }
    }

    /**
     * Views are looked up again and listeners rebound here, so the thumbnail size is recomputed
     * for the new configuration. Before the item has arrived, OnSuccess fills the views later.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initView();
        if (mediaData != null) initData();
    }

    private void initView(){
        leftTxt = (TextView) findViewById(R.id.toolbar_left_txt);
        leftTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleNameTxt = (TextView) findViewById(R.id.title_name_txt);
        downloadBtn = (Button) findViewById(R.id.download_btn);
        deleteBtn = (Button) findViewById(R.id.delete_btn);
        thumbnailImg = (ImageView) findViewById(R.id.thumbnail_img);
        isDownloadIcon = (ImageView) findViewById(R.id.is_download_icon);
        // The height is kept as the layout declares it, and only the width is recomputed from that
        // height and the launcher's w and h.
        ViewGroup.LayoutParams layoutParams = thumbnailImg.getLayoutParams();
        int height = layoutParams.height;
        layoutParams.width = ScreenUtils.getViewWidth(height, w, h);
        layoutParams.height = height;
        thumbnailImg.setLayoutParams(layoutParams);
        progressDialogDialog = new ProgressDialog(this);
    }

    private void initData(){
        GlideHelper.getInstance().display(ThumbnailUrl, thumbnailImg);
        titleNameTxt.setText(mediaData.getTitle());
        // A null or empty URL becomes "" before ApiConstants.getUrl. The resolved url is captured
        // by all three listeners, so play, download and delete act on the same address.
        String mediaUrl = TextUtils.isEmpty(mediaData.getUrl())?"":mediaData.getUrl();
        final String url = ApiConstants.getUrl(mediaUrl);
        thumbnailImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playerVideo(url);
            }
        });
        downloadBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // If the file is already at the cache path, the click does nothing: no toast is
               // shown and no download starts.
               String path = getFilePath(url);
               boolean isSave = Utils.isExist(path);
               if(isSave)return;
               ToastUtils.showLong("已加入到后台下载队列");
               downloadVideo(url);
            }
        });
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteVideo(url);
            }
        });
        // Runs on every initData call, so the icon follows the file's presence after a fetch or a
        // configuration change.
        updateIsDownloadIcon(url);
    }

    /**
     * The icon is visible only when a file exists at the path derived from this argument;
     * otherwise it is removed from layout with GONE.
     */
    private void updateIsDownloadIcon(String url){
        String path = getFilePath(url);
        boolean isSave = Utils.isExist(path);
        if(isSave){
            isDownloadIcon.setVisibility(View.VISIBLE);
        }else {
            isDownloadIcon.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected MediaInfoPresenter getPresenter() {
        return new MediaInfoPresenter(this,this);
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
    public void OnSuccess(MediaData data) {
        // Replaces any item set earlier; initData then refills the views and rebinds the
        // listeners.
        mediaData = data;
        initData();
    }

    @Override
    public void OnFailed(String error) {
        // Only a toast is shown. mediaData stays as it was, so a failed first fetch leaves the
        // views unfilled.
        ToastUtils.showLong(error);
    }

    private void playerVideo(String url){
        String path = getFilePath(url);
        boolean isSave = Utils.isExist(path);
        if(isSave){
            path = "file://"+path;
            player(path);
        }else {
            showPlayerDialog(url);
        }
    }
    /**
     * Only the positive button plays, and it passes the remote URL, not a local path.
     */
    private void showPlayerDialog(final String url){
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("视频未下载到本地，是否在线播放？");
        normalDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                player(url);
            }
        });
        normalDialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                normalDialog.create();
            }
        });
        normalDialog.show();
    }

    private void player(String url){
        Uri uri = Uri.parse(url);
        Intent openVideo = new Intent(Intent.ACTION_VIEW);
        openVideo.setDataAndType(uri, "video/*");
        try {
            startActivity(openVideo);
            mPresenter.addMediaStatic(mediaId+"");
        }catch (Exception e){
            Logger.e(e.getMessage());
            ToastUtils.showLong("未找到默认播放器！");
        }
    }

    /**
     * The local path is the external cache directory joined to the file name taken from the URL.
     * Play, the icon, the download check and delete all use it to find the copy.
     */
    private String getFilePath(String url){
        return Utils.getExternalCacheDir(this) + File.separator+ Utils.getFileName(url);
    }

    /**
     * The confirm dialog is offered only when the file exists; otherwise a toast says no local
     * video was found.
     */
    private void deleteVideo(String url) {
        String savePath = getFilePath(url);
        if(Utils.isExist(savePath)){
            showDeleteDialog(savePath);
        }else {
            ToastUtils.showLong("本地未找到该视频！");
        }
    }

    /**
     * The parameter holds the local file path, not a URL. The result of File.delete picks the
     * toast, and on success the icon refresh is given that same path.
     */
    private void showDeleteDialog(final String url){
        final AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("是否确定删除该视频？");
        normalDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                File file = new File(url);
                if(file.delete()){
                    updateIsDownloadIcon(url);
                    ToastUtils.showLong("删除成功！");
                }else {
                    ToastUtils.showLong("删除失败！");
                }
            }
        });
        normalDialog.setNegativeButton("关闭", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                normalDialog.create();
            }
        });
        // 显示
        normalDialog.show();
    }



    /**
     * Passes the resolved URL to LoadDataService with 0 as the third argument; this method does
     * not track progress.
     */
    private void downloadVideo(String mediaUrl){
        LoadDataService.startLoadDataService(this,mediaUrl,0);
    }
}
