/*
 * Shows the home screen: a background image, a media list from the presenter and a large thumbnail
 * for the chosen list entry. onCreate and onConfigurationChanged both bind views for the current
 * orientation and then attach listeners, but only onCreate asks the presenter to load data.
 * OnSuccess stores the list and builds the adapter through initList. The shared index field marks
 * the chosen entry. loadImage fills the thumbnail and records its pixel size in w and h, which the
 * thumbnail click passes on to MediaInfoActivity.
 */
package com.talvotra.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvotra.R;
import com.talvotra.base.BaseActivity;
import com.talvotra.contract.MainContract;
import com.talvotra.data.entity.UserInfo;
import com.talvotra.data.http.ApiConstants;
import com.talvotra.data.response.MainData;
import com.talvotra.data.service.LoadDataService;
import com.talvotra.presenter.MainPresenter;
import com.talvotra.utils.Logger;
import com.talvotra.view.adapter.MainActivtyAdapter;
import com.obtaria.framework.transform.glide.GlideHelper;
import com.obtaria.framework.utils.Utils;
import com.obtaria.framework.utils.ViewUtils;

import java.io.File;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements
        MainContract.View<List<MainData>> {


    private ImageView mainBgView; //首页背景
    private TextView toolbarRightTxt; //菜单按钮
    private RecyclerView myRecyclerView; //列表
    private MainActivtyAdapter mAdapter;
    private List<MainData> lists; //列表数据
    private Activity mAtc;
    /**
     * Position in lists of the chosen entry; starts at 0, is set by onItemClick and is passed to
     * the adapter in initList so the choice survives a rotation.
     */
    private int index = 0; //选中的索引
    private ImageView thumbnailImg;

    /**
     * Pixel width and height of the last bitmap loaded into the thumbnail; both stay 0 until
     * loadImage succeeds.
     */
    private int w = 0;
    private int h = 0;

    /**
     * Holds the raw value from the launch intent until initListener replaces it with the result of
     * ApiConstants.getUrl before loading it.
     */
    private String homeBackgroundUrl = ""; //首页背景

    /**
     * Puts the background image value under the extra key homeBackground, which onCreate reads
     * back, then plays the right-in transition on the calling activity.
     */
    public static void launch(Activity context, String url) {
        Intent _Intent = new Intent(context, MainActivity.class);
        _Intent.putExtra("homeBackground", url);
        context.startActivity(_Intent);
        ViewUtils.anima("right-in", context);
    }

    @Override
    protected MainPresenter getPresenter() {
        return new MainPresenter(this, this);
    }

    @Override
    protected boolean IsSetLandscape() {
        return false;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mAtc = this;
        // Null when the extra is absent; initListener checks for empty before using it.
        homeBackgroundUrl = getIntent().getStringExtra("homeBackground");
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            initView_port();
        } else {
            initView_land();
        }
        initListener();
        // Data arrives later through OnSuccess or OnFailed, and the list stays empty until then.
        mPresenter.loadData();
        startPushmessageActivity();
    }

    private void startPushmessageActivity() {
        // Reads a static flag on LoginActivity; when it is set, the push message list opens on top
        // of this screen right after creation.
        if(LoginActivity.isPushPage){
            PushMessageListActivity.launch(MainActivity.this);
        }
    }

    private void initView_land() {
        //横屏
        mainBgView = (ImageView) findViewById(R.id.main_bg_img);
        toolbarRightTxt = (TextView) findViewById(R.id.toolbar_right_txt);
        myRecyclerView = (RecyclerView) findViewById(R.id.main_recycler_view);
        // Landscape lists entries in a single column, while portrait uses a two-column grid.
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        thumbnailImg = (ImageView) findViewById(R.id.video_img);
    }

    private void initView_port() {
        //竖屏
        toolbarRightTxt = (TextView) findViewById(R.id.toolbar_right_txt);
        mainBgView = (ImageView) findViewById(R.id.main_bg_img);
        myRecyclerView = (RecyclerView) findViewById(R.id.main_recycler_view);
        myRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        thumbnailImg = (ImageView) findViewById(R.id.video_img);
        ViewGroup.LayoutParams params = thumbnailImg.getLayoutParams();
        // These locals shadow the fields w and h, so the thumbnail size fields are not changed
        // here.
        int w = params.width;
        // Builds a 16:9 box from the layout width with integer math: for a width of 320, 320 / 16
        // = 20 and 20 * 9 = 180. The division runs first, so a width of 330 also gives 180.
        int h = w / 16 * 9;
        params.width = w;
        params.height = h;
        thumbnailImg.setLayoutParams(params);
        ViewGroup.LayoutParams params1 = myRecyclerView.getLayoutParams();
        // Gives the list the same width as the thumbnail.
        params1.width = w;
        myRecyclerView.setLayoutParams(params1);
    }

    private void initListener() {
        toolbarRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the content screen for the template id of the stored user info.
                MainContentActivity.launch(mAtc, UserInfo.getUserInfo().getTemplateId());
            }
        });

        thumbnailImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the first successful load do nothing, because lists is only set in
                // OnSuccess.
                if (lists == null) return;
                int id = lists.get(index).getMediaId();
                String url = ApiConstants.getUrl(lists.get(index).getThumbnail());
                // w and h are the size of the last loaded bitmap, or 0 when none has loaded yet.
                MediaInfoActivity.launch(mAtc, id, url,w,h);
            }
        });

        // Both listeners are attached before this return, so an empty background value only skips
        // the image load.
        if (TextUtils.isEmpty(homeBackgroundUrl)) {
            return;
        }
        homeBackgroundUrl = ApiConstants.getUrl(homeBackgroundUrl);
        loadHomeImg(homeBackgroundUrl);
    }

    @Override
    public void showProgressView() {

    }

    @Override
    public void hiddenProgressView() {

    }

    /**
     * Handles rotation in place. It inflates the layout again, rebinds views and listeners, and
     * rebuilds the list from data already loaded, without a new request.
     */
    @SuppressLint("NewApi")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.d("==========onConfigurationChanged");
        setContentView(R.layout.activity_main);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            initView_port();
        } else {
            initView_land();
        }
        initListener();
        initList();
    }

    private void initList() {
        if (lists == null) return;
        // Makes a new adapter on each call, since the RecyclerView may come from a freshly
        // inflated layout; index tells the adapter which entry is chosen.
        mAdapter = new MainActivtyAdapter(this, lists,index);
        myRecyclerView.setAdapter(mAdapter);
        // The thumbnail image is fetched only for entries without media data.
        if (lists.get(index).getMediaData() == null) {
            String url = ApiConstants.getUrl(lists.get(index).getThumbnail());
            loadImage(url);
        }
        mAdapter.setOnItemClickListener(position -> onItemClick(position));
    }

    void onItemClick(int position) {
        // Stores the choice for the thumbnail click and for rebuilding after a rotation.
        index = position;
        if (lists.get(position).getMediaData() == null) {
            String url = ApiConstants.getUrl(lists.get(position).getThumbnail());
            loadImage(url);
        }
    }

    private void loadImage(String url) {
        GlideHelper.getInstance().loadImageBitmap(url, mAtc, new GlideHelper.ImageLoadingBitmapListener() {
            @Override
            public void onLoaded(final Bitmap resource) {
                // Records the bitmap's own pixel size, not the view size, for the
                // MediaInfoActivity launch.
                w = resource.getWidth();
                h = resource.getHeight();
                thumbnailImg.setImageBitmap(resource);
            }

            @Override
            public void onFailed() {
            }
        });
    }

    private String getFilePath(String url) {
        // Joins the external cache directory with the file name that Utils derives from the URL.
        return Utils.getExternalCacheDir(this) + File.separator + Utils.getFileName(url);
    }

    private void loadHomeImg(String url) {
        if (TextUtils.isEmpty(url)) return;
        String path = getFilePath(url);
        // A cached file is shown through Glide with main_bg as placeholder. Otherwise the bundled
        // main_bg drawable is shown and LoadDataService is started with the URL and 0.
        boolean isSave = Utils.isExist(path);
        if (!isSave) {
            mainBgView.setImageResource(R.drawable.main_bg);
            LoadDataService.startLoadDataService(MainActivity.this,url,0);
        } else {
            File file = new File(path);
            GlideHelper.getInstance().display(file, R.drawable.main_bg, mainBgView);
        }
    }

    @Override
    public void OnSuccess(List<MainData> mainDatas) {
        // A null or empty result is ignored, which leaves any earlier list in place.
        if (mainDatas == null || mainDatas.size() <= 0) {
            return;
        }
        lists = mainDatas;
        initList();
    }

    @Override
    public void OnFailed(String error) {
    }
}
