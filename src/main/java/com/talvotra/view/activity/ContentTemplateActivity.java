/*
 * Shows a template screen with a vertical menu list and a ViewPager of image pages marked by a
 * sliding indicator dot. onCreate reads the template id and title from the launching Intent,
 * builds the views and asks the presenter for the menu. OnSuccess fills the menu and requests
 * content for the first entry, and each menu tap requests content for that entry. initCountentList
 * rebuilds the pages, the URL list used by the photo preview and the dots. addDots and moveDots
 * then measure the dot spacing once laid out and move the light dot by that spacing as pages
 * scroll.
 */
package com.talvotra.view.activity;

import android.app.Activity;
import android.content.Intent;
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
import com.talvotra.view.adapter.MenuListAdapter;
import com.talvotra.widget.preview.PhotoPagerActivity;
import com.obtaria.framework.transform.glide.GlideHelper;
import com.obtaria.framework.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 模板入口
 */

public class ContentTemplateActivity extends BaseActivity<ContentTemplatePresenter> implements ContentTemplateContract.View<ArrayList<MenuListData>>, View.OnClickListener {

    private RecyclerView menuRecyclerView;
    private TextView leftTxt;
    private TextView titleNameTxt;
    private ImageView titleRightImg;
    private MenuListAdapter menuListAdapter;
    private ViewPager viewPager;
    private GuideViewPagerAdapter guideViewPagerAdapter;
    private List<View> mViewList;


    /**
     * Set by OnSuccess; onMenuClick indexes it by the tapped adapter position, so it must be the
     * same list the adapter was given.
     */
    private ArrayList<MenuListData> menuListDatas;
    private ArrayList<ContentListData> contentLists;
    /**
     * Stays 0 when the Intent lacks the extra; onClick skips the share request for any value of 0
     * or less.
     */
    private int templateId = 0;
    private String titleName = "";


    private ImageView mLight_dots;  //跟随滑动的小点
    /**
     * Pixel gap between the left edges of the first two dots, measured after layout in moveDots.
     * It stays 0 until then, and with fewer than two dots it keeps its old value, so the light dot
     * may not move.
     */
    private int mDistance = 0;  //滑动的小点距离

    private LinearLayout mIn_ll;//点的容器

    /**
     * Full image URLs in page order, handed to PhotoPagerActivity so a tapped page opens the
     * preview at the same index.
     */
    ArrayList<String> imgUrls = new ArrayList<>();


    /**
     * Starts this screen with the template id and title as extras that onCreate reads back under
     * the same keys, then runs the "right-in" animation on the calling activity.
     */
    public static void launch(Activity context, int id, String titleName) {
        Intent intent = new Intent(context, ContentTemplateActivity.class);
        intent.putExtra("templateId", id);
        intent.putExtra("title_name", titleName);
        context.startActivity(intent);
        ViewUtils.anima("right-in", context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_template_layout);
        templateId = getIntent().getIntExtra("templateId", 0);
        titleName = getIntent().getStringExtra("title_name");
        // getStringExtra returns null when the extra is absent; replacing it with an empty string
        // keeps initView from passing null to setText.
        titleName = TextUtils.isEmpty(titleName) ? "" : titleName;
        initView();
        // initView must run before this request because OnSuccess and initCountentList use the
        // adapter and pager views it creates.
        mPresenter.loadMenuListData(templateId);
    }

    private void initView() {
        leftTxt = (TextView) findViewById(R.id.toolbar_left_txt);
        leftTxt.setOnClickListener(this);

        titleRightImg = (ImageView) findViewById(R.id.title_right_img);
        titleRightImg.setOnClickListener(this);


        titleNameTxt = (TextView) findViewById(R.id.title_name_txt);
        titleNameTxt.setText(titleName);

        menuRecyclerView = (RecyclerView) findViewById(R.id.c_template_recycler);
        mIn_ll = (LinearLayout) findViewById(R.id.in_ll);
        mLight_dots = (ImageView) findViewById(R.id.iv_light_dots);
        viewPager = (ViewPager) findViewById(R.id.c_template_viewPager);
        mViewList = new ArrayList<>();


        menuListAdapter = new MenuListAdapter(this);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        menuRecyclerView.setAdapter(menuListAdapter);

        // Tapping a menu row swaps the pager to that row's content.
        menuListAdapter.setOnItemClickListener(position -> onMenuClick(position));

    }

    /**
     * Looks up the menu entry at the tapped adapter position and asks the presenter for its
     * content by the entry's id.
     */
    void onMenuClick(int position) {
        mPresenter.loadContentData(menuListDatas.get(position).getId());
    }

    @Override
    protected ContentTemplatePresenter getPresenter() {
        return new ContentTemplatePresenter(this, this);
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

    /**
     * A null or empty menu leaves the adapter and pager untouched. Otherwise the first entry's
     * content is requested at once, so the pager is filled before any tap.
     */
    @Override
    public void OnSuccess(ArrayList<MenuListData> listDatas) {
        menuListDatas = listDatas;

        if (menuListDatas != null && menuListDatas.size() > 0) {
            menuListAdapter.setData(menuListDatas);
            mPresenter.loadContentData(listDatas.get(0).getId());
        }
    }

    @Override
    public void OnFailed(String error) {

    }

    @Override
    public void initCountentList(ArrayList<ContentListData> listDatas) {
        // Drops everything from an earlier page set so switching menu entries shows only the new
        // pages; imgUrls and mViewList must stay aligned index for index.
        if (imgUrls.size() > 0) {
            imgUrls.clear();
        }

        if (contentLists != null) {
            contentLists.clear();
        }

        if (mViewList != null && mViewList.size() > 0) {
            mViewList.clear();
        }


        // Each content entry becomes one page; its title and description views are hidden when
        // their text is empty, and its image is loaded by GlideHelper from the URL built by
        // ApiConstants.getUrl.
        contentLists = listDatas;
        for (int i = 0; i < contentLists.size(); i++) {
            ContentListData data = contentLists.get(i);
            getLayoutInflater();
            // With a null parent the inflater does not apply the root's XML layout attributes
            // here; the pager adapter attaches the view.
            View view = LayoutInflater.from(this).inflate(R.layout.image_item_layout, null);
            ImageView iv = (ImageView) view.findViewById(R.id.image_layout_img);
            TextView tv = (TextView) view.findViewById(R.id.name_txt);
            TextView dtv = (TextView) view.findViewById(R.id.description_txt);
            if (TextUtils.isEmpty(data.getDescription())) {
                dtv.setVisibility(View.GONE);
            } else {
                dtv.setVisibility(View.VISIBLE);
                dtv.setText(data.getDescription());
            }

            if (TextUtils.isEmpty(data.getTitle())) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
                tv.setText(data.getTitle());
            }

            String imgUrl = ApiConstants.getUrl(data.getImages());
            GlideHelper.getInstance().display(imgUrl, iv);

            mViewList.add(view);

            imgUrls.add(imgUrl);

            // Copies the loop index into a final local so each page's click opens the preview at
            // its own position, e.g. tapping the third page passes 2.
            final int position = i;
            view.setOnClickListener(v -> onImageClick(view, position, v));

        }

        // A non-empty result gets a fresh adapter and one dot per page; an empty result hides the
        // pager.
        if (mViewList.size() > 0) {
            viewPager.setVisibility(View.VISIBLE);
            guideViewPagerAdapter = new GuideViewPagerAdapter(mViewList);
            viewPager.setAdapter(guideViewPagerAdapter);

            addDots(mViewList.size());
        } else {

            viewPager.setVisibility(View.GONE);
            imgUrls.clear();
            mViewList.clear();
        }




    }

    /**
     * Opens the full-screen preview over every current image URL, starting at position and passing
     * the tapped page view.
     */
    void onImageClick(View view, int position, View v) {
        PhotoPagerActivity.launch(this, view, imgUrls, position);
    }

    @Override
    public void initTemplateInfo(TemplateInfoData templateInfoData) {
    }

    /**
     * Builds num square dots whose side is the light dot's layout width, each with a 10 px right
     * margin, after removing the dots of any earlier page set.
     */
    private void addDots(int num) {
        int imgWidth = mLight_dots.getLayoutParams().width;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(imgWidth, imgWidth);
        layoutParams.setMargins(0, 0, 10, 0);   //设置右边的间隔
        mIn_ll.removeAllViews();
        for (int i = 0; i < num; i++) {
            Logger.d("imgWidth: " + imgWidth);
            ImageView iv = new ImageView(ContentTemplateActivity.this);
            iv.setImageResource(R.drawable.light_dot);
            mIn_ll.addView(iv, layoutParams);
        }

        // Dot positions only exist after layout, so the spacing is measured in moveDots rather
        // than here.
        moveDots();
    }

    /**
     * 调整点的位置
     */
    private void moveDots() {
        //通过布局的ViewTree来获取相邻两个小点的间距
        mLight_dots.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With 0 or 1 dots there is no gap to measure; the listener is removed either way
                // so it runs once per addDots call.
                if (mIn_ll.getChildCount() <= 1) {  //小点的个数小于2的情况
                    mLight_dots.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    return;
                }
                // For example, dots 20 px wide with the 10 px right margin sit at lefts 0 and 30,
                // giving mDistance 30.
                mDistance = mIn_ll.getChildAt(1).getLeft() - mIn_ll.getChildAt(0).getLeft();
                mLight_dots.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        //设置ViewPager的切换监听
        viewPager.clearOnPageChangeListeners();
        // Earlier listeners are cleared just before this, so rebuilding the pages for another menu
        // entry does not stack listeners.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //滚动监听
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the light dot continuously: with mDistance 30, halfway from page 1 to page
                // 2 (position 1, offset 0.5) gives a left margin of 45.
                float leftMargin = mDistance * (position + positionOffset);
                //获取点的 布局属性，然后修改leftMargin边距，最后设回给它
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLight_dots.getLayoutParams();
                // The cast requires the light dot's parent to be a RelativeLayout; the float
                // margin is truncated to whole pixels.
                params.leftMargin = (int) leftMargin;
                mLight_dots.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                //当页面完全选中的时候 调用
                float leftMargin = mDistance * position;
                //获取点的 布局属性，然后修改leftMargin边距，最后设回给它
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mLight_dots.getLayoutParams();
                // Snaps the dot to the exact slot of the chosen page, e.g. page 2 with mDistance
                // 30 gives 60.
                params.leftMargin = (int) leftMargin;
                mLight_dots.setLayoutParams(params);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the page views held by this activity when it is destroyed.
        if (mViewList != null) {
            mViewList.clear();
            mViewList = null;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.toolbar_left_txt:
                finish();
                break;
            case R.id.title_right_img:
                // A missing id arrives as the Intent default 0, so this also covers launches
                // without the extra.
                if (templateId <= 0) { //模板id无效时不请求分享地址
                    return;
                }
                mPresenter.getTemplateShareUrl(templateId);
                break;
        }
    }
}
