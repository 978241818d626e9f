/*
 * Shows a template's details through three loads chained in a fixed order. onCreate asks for the
 * template info, initTemplateInfo fills the title, icons and thumbnail and then requests the menu
 * list, and OnSuccess fills the menu and requests the content of the first entry. initCountentList
 * turns each content item into a pager page and a dot. moveDots then keeps a highlight dot in step
 * with the pager, using a dot spacing measured once after layout. Picking a menu entry reloads
 * content for that entry, the thumbnail opens a media screen, and each page opens a photo viewer
 * over imgUrls.
 */
package com.talvotra.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvotra.R;
import com.talvotra.base.BaseActivity;
import com.talvotra.contract.ContentTemplateContract;
import com.talvotra.data.http.ApiConstants;
import com.talvotra.data.request.TemplateInfoData;
import com.talvotra.data.response.ContentListData;
import com.talvotra.data.response.MenuListData;
import com.talvotra.presenter.ContentTemplatePresenter;
import com.talvotra.utils.Logger;
import com.talvotra.view.adapter.GuideViewPagerAdapter;
import com.talvotra.view.adapter.MenuTemplateListAdapter;
import com.talvotra.widget.preview.PhotoPagerActivity;
import com.obtaria.framework.transform.glide.GlideHelper;
import com.obtaria.framework.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class TemplateInfoActivity extends BaseActivity<ContentTemplatePresenter>
        implements ContentTemplateContract.View<ArrayList<MenuListData>>, View.OnClickListener {

    private ImageView mLight_dots;
    private LinearLayout mIn_ll;
    private ImageView thumbnailImg;
    private RelativeLayout videoImgLayout;
    private TextView titleNameTxt, nameTxt, descriptionTxt;
    private RecyclerView menuRecyclerView;
    private MenuTemplateListAdapter menuAdapter;
    private LinearLayout iconLL;
    private ViewPager viewPager;
    private List<View> mViewList;
    private TextView leftTxt;
    private ImageView titleRightImg;
    private ImageView rightIconImg;

    private ArrayList<MenuListData> menuListDatas;
    private ArrayList<ContentListData> contentLists;

    /**
     * Stays 0 when the launch intent has no extra; the share action ignores values of 0 or less.
     */
    private int templateId = 0;
    private String titleName = "";
    /**
     * Pixel gap between the left edges of the first two dots, measured after layout. Until then it
     * is 0, so the highlight dot stays at the far left.
     */
    private int mDistance = 0;
    /**
     * Kept parallel to mViewList: index i holds the image URL of page i, so the photo viewer opens
     * at the tapped page.
     */
    ArrayList<String> imgUrls = new ArrayList<>();
    private TemplateInfoData templateInfo;
    /**
     * Natural size of the loaded thumbnail bitmap. Both stay 0 until the bitmap arrives and are
     * passed to the media screen.
     */
    private int w = 0, h = 0;

    public static void launch(Activity activity, int templateId, String titleName) {
        Intent intent = new Intent(activity, TemplateInfoActivity.class);
        intent.putExtra("templateId", templateId);
        intent.putExtra("title_name", titleName);
        activity.startActivity(intent);
        ViewUtils.anima("right-in", activity);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_template_info_layout);
        templateId = getIntent().getIntExtra("templateId", 0);
        titleName = getIntent().getStringExtra("title_name");
        // A missing title becomes an empty string, so the fallback in initTemplateInfo never sets
        // null.
        titleName = TextUtils.isEmpty(titleName) ? "" : titleName;
        initView();
        // Starts the chain: template info, then menu list, then the content of the first menu
        // entry.
        mPresenter.loadTemplateInfoData(templateId);
    }

    private void initView() {
        leftTxt = (TextView) findViewById(R.id.toolbar_left_txt);
        leftTxt.setOnClickListener(this);
        titleRightImg = (ImageView) findViewById(R.id.title_right_img);
        rightIconImg = (ImageView) findViewById(R.id.right_icon_img);
        titleNameTxt = (TextView) findViewById(R.id.title_name_txt);
        nameTxt = (TextView) findViewById(R.id.name_txt);
        descriptionTxt = (TextView) findViewById(R.id.description_txt);
        menuRecyclerView = (RecyclerView) findViewById(R.id.c_template_recycler);
        mIn_ll = (LinearLayout) findViewById(R.id.in_ll);
        iconLL = (LinearLayout) findViewById(R.id.icon_ll);
        mLight_dots = (ImageView) findViewById(R.id.iv_light_dots);
        viewPager = (ViewPager) findViewById(R.id.c_template_viewPager);
        mViewList = new ArrayList<>();
        videoImgLayout = (RelativeLayout) findViewById(R.id.video_img_layout);
        thumbnailImg = (ImageView) findViewById(R.id.video_img);
        thumbnailImg.setOnClickListener(this);

        //menuRecyclker配置
        menuAdapter = new MenuTemplateListAdapter(this);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        menuRecyclerView.setAdapter(menuAdapter);
        menuAdapter.setOnItemClickListener(new MenuTemplateListAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                // position indexes menuListDatas as stored by OnSuccess, the same list given to
                // the adapter.
                mPresenter.loadContentData(menuListDatas.get(position).getId());
            }
        });
        titleRightImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_txt:
                finish();
                break;
            case R.id.video_img:
                // templateInfo is set in initTemplateInfo. w and h are still 0 if the thumbnail
                // bitmap has not loaded yet.
                String ThumbnailUrl = ApiConstants.getUrl(templateInfo.getThumbnail());
                String MediaUrl = ApiConstants.getUrl(templateInfo.getMediaUrl());
                MediaInfoActivity.launch(this, templateInfo.getId(), MediaUrl, ThumbnailUrl, templateInfo.getMediaName(), w, h);
                break;
            case R.id.title_right_img:
                // A non-positive id, such as the 0 used when the extra is missing, skips the share
                // request.
                if (templateId <= 0) return;
                mPresenter.getTemplateShareUrl(templateId);
                break;
            default:
                break;
        }
    }

    @Override
    public void showProgressView() {

    }

    @Override
    public void hiddenProgressView() {

    }

    @Override
    public void OnSuccess(ArrayList<MenuListData> listDatas) {
        menuListDatas = listDatas;
        // A null or empty menu leaves the menu and the current content as they were.
        if (menuListDatas != null && menuListDatas.size() > 0) {
            menuAdapter.setData(menuListDatas);
            mPresenter.loadContentData(listDatas.get(0).getId());
        }
    }

    @Override
    public void OnFailed(String error) {

    }

    //加载模板二级内容
    @Override
    public void initCountentList(ArrayList<ContentListData> listDatas) {
        // The three clears empty the previous content before it is rebuilt. contentLists.clear()
        // empties the list object passed in last time.
        if (imgUrls.size() > 0) {
            imgUrls.clear();
        }
        if (contentLists != null) {
            contentLists.clear();
        }
        if(mViewList != null && mViewList.size() > 0)  {
            mViewList.clear();
        }

        // Keeps the presenter's list itself; onPageSelected reads titles and descriptions from it
        // later.
        contentLists = listDatas;
        for (int i = 0; i < contentLists.size(); i++) {
            ContentListData data = contentLists.get(i);
            View view = LayoutInflater.from(this).inflate(R.layout.image_item_layout, null);
            ImageView iv = (ImageView) view.findViewById(R.id.image_layout_img);
            String imgUrl = ApiConstants.getUrl(data.getImages());
            GlideHelper.getInstance().display(imgUrl, iv);
            mViewList.add(view);
            imgUrls.add(imgUrl);
            // Copied into a local so the lambda captures this page's index rather than the loop
            // variable.
            int position = i;
            view.setOnClickListener(v -> onImageClick(view,position,v));
        }

        // The pager starts on page 0, so the first item's title and description are shown here.
        // onPageSelected updates them as pages change.
        if (mViewList.size() > 0) {
            nameTxt.setVisibility(View.VISIBLE);
            nameTxt.setText(contentLists.get(0).getTitle());
            if (TextUtils.isEmpty(contentLists.get(0).getDescription())){
                descriptionTxt.setVisibility(View.GONE);
            }else{
                descriptionTxt.setVisibility(View.VISIBLE);
                descriptionTxt.setText(contentLists.get(0).getDescription());
            }
            viewPager.setVisibility(View.VISIBLE);
            // A new adapter each time replaces the pages of the previous menu entry.
            GuideViewPagerAdapter guideViewPagerAdapter = new GuideViewPagerAdapter(mViewList);
            viewPager.setAdapter(guideViewPagerAdapter);
            addDots(mViewList.size());
        } else {
            nameTxt.setVisibility(View.GONE);
            descriptionTxt.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            imgUrls.clear();
            mViewList.clear();
        }
    }


    void onImageClick(View view,int position, View v) {
        PhotoPagerActivity.launch(this,view,imgUrls,position);
    }

    //加载模板基础信息
    @Override
    public void initTemplateInfo(TemplateInfoData templateInfoData) {
        templateInfo = templateInfoData;
        // The server's template name wins; the title passed at launch is used only when that name
        // is empty.
        titleNameTxt.setText(TextUtils.isEmpty(templateInfo.getTemplateName()) ? titleName : templateInfo.getTemplateName());
        addIconView(templateInfo.getIconList());
        String url = ApiConstants.getUrl(templateInfo.getThumbnail());
        // The thumbnail area is hidden when the built URL is empty; otherwise the bitmap is loaded
        // to fill it and to record its size.
        if (TextUtils.isEmpty(url)) {
            videoImgLayout.setVisibility(View.GONE);
        } else {
            videoImgLayout.setVisibility(View.VISIBLE);
            loadImage(url);
        }
        // The menu is requested only after the info has arrived, which keeps the three loads in
        // order.
        mPresenter.loadMenuListData(templateId);
    }

    private void loadImage(String url) {
        GlideHelper.getInstance().loadImageBitmap(url, this, new GlideHelper.ImageLoadingBitmapListener() {
            @Override
            public void onLoaded(Bitmap bitmap) {
                // Records the bitmap's own size for MediaInfoActivity before it is shown.
                w = bitmap.getWidth();
                h = bitmap.getHeight();
                thumbnailImg.setImageBitmap(bitmap);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    @Override
    protected ContentTemplatePresenter getPresenter() {
        return new ContentTemplatePresenter(this, this);
    }

    @Override
    protected boolean IsSetLandscape() {
        return false;
    }

    private void addIconView(List<TemplateInfoData.IconListBean> icons) {
        // With no icons nothing is added, and rightIconImg keeps its current visibility.
        if (icons.size() <= 0) return;
        // Each icon is a 28dp square with a 10px right margin, added after any icons already in
        // iconLL.
        int imgWidth = ViewUtils.dip2px(28f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgWidth, imgWidth);
        layoutParams.setMargins(0, 0, 10, 0);

        // rightIconImg is shown only when there are 9 or more icons.
        if (icons.size() >= 9){
            rightIconImg.setVisibility(View.VISIBLE);
        }else {
            rightIconImg.setVisibility(View.GONE);
        }

        for (int i = 0; i < icons.size(); i++) {
            ImageView iv = new ImageView(this);
            String url = ApiConstants.getUrl(icons.get(i).getIconUrl());
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideHelper.getInstance().display(url, iv);
            iconLL.addView(iv,layoutParams);
        }
    }

    private void addDots(int size){
        // New dots take the highlight dot's layout width, so the highlight dot covers one of them
        // exactly.
        int imgWidth = mLight_dots.getLayoutParams().width;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgWidth,imgWidth);
        layoutParams.setMargins(0, 0, 10, 0);
        // Removes the previous entry's dots so the count always equals the current page count.
        mIn_ll.removeAllViews();
        for (int i=0;i<size;i++){
            Logger.d("imgWidth: "+imgWidth);
            ImageView iv = new ImageView(this);
            iv.setImageResource(R.drawable.light_dot);
            mIn_ll.addView(iv,layoutParams);
        }
        moveDots();
    }

    private void moveDots(){
        // The spacing is read on the next layout pass, when the dots have positions. The listener
        // removes itself either way, so it runs once.
        mLight_dots.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Spacing needs at least two dots. With fewer, the listener is removed and
                // mDistance keeps its last value.
                if (mIn_ll.getChildCount()<= 1) {
                    mLight_dots.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    return;
                }
                // For example, 20px dots with a 10px right margin sit 30px apart, so mDistance
                // becomes 30.
                mDistance = mIn_ll.getChildAt(1).getLeft() - mIn_ll.getChildAt(0).getLeft();
                mLight_dots.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        // Drops the listener from an earlier content load so only one listener moves the dot.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The dot follows the swipe. With mDistance 30, position 1 and offset 0.5,
                // leftMargin is 45, halfway between the second and third dots.
                float leftMargin = mDistance * (position+positionOffset);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLight_dots.getLayoutParams();
                params.leftMargin = (int) leftMargin;
                mLight_dots.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                int index = 0;
                // Clamps the index to the last content item so the title lookup stays within
                // contentLists.
                if (position > contentLists.size() -1) {
                    index = contentLists.size() -1;
                }else
                {
                    index = position;
                }
                nameTxt.setText(contentLists.get(index).getTitle());
                if (TextUtils.isEmpty(contentLists.get(index).getDescription())){
                    descriptionTxt.setVisibility(View.GONE);
                }else{
                    descriptionTxt.setVisibility(View.VISIBLE);
                    descriptionTxt.setText(contentLists.get(index).getDescription());
                }
                // Snaps the dot onto the selected page's own dot, for example 60px for page 2 when
                // mDistance is 30.
                float leftMargin = mDistance*position;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLight_dots.getLayoutParams();
                params.leftMargin = (int)leftMargin;
                mLight_dots.setLayoutParams(params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

}
