/*
 * Shows the content grid of one template and a title row, which is either a single text view or a
 * tab bar. onCreate binds views and listeners, sets the column count for the orientation and asks
 * the presenter for the template. OnSuccess fills the grid, adds the template itself as the first
 * title entry and requests the menu, whose entries initTitleView appends. Choosing a tab loads the
 * linked template, whose items arrive through initContentData. titleLists and titleIndex persist
 * across rotation, when onConfigurationChanged rebuilds the views and replays the stored items and
 * titles.
 */
package com.talvotra.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvotra.R;
import com.talvotra.base.BaseActivity;
import com.talvotra.contract.MainContentContract;
import com.talvotra.data.response.MenuListData;
import com.talvotra.data.response.TemplateIdData;
import com.talvotra.presenter.MainContentPresenter;
import com.talvotra.utils.Logger;
import com.talvotra.view.adapter.MainContentAdapter;
import com.obtaria.framework.utils.ToastUtils;
import com.obtaria.framework.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class MainContentActivity extends BaseActivity<MainContentPresenter> implements MainContentContract.View<TemplateIdData> {

    private RecyclerView mainContenRecyclerView; //主列表
    private MainContentAdapter mainContentAdapter; //列表适配器
    /**
     * Items shown in the grid; replaced both by the template load and by each tab's linked
     * template.
     */
    private List<TemplateIdData.TemplateIdBean> templateIdDatas; //列表数据

    /**
     * Read from the launch intent; 0 when the extra is missing.
     */
    private int templateId = 0; //模板id

    private TextView titleLeftView; //左侧TextView
    private TabLayout titleTabLayout; //多个标题时显示的tablayout
    private TextView titleTxtView; //单个标题时显示的TextView
    /**
     * Entry 0 is the template opened by this screen, added in OnSuccess, and menu entries follow
     * from initTitleView. Tab tags index into this list.
     */
    private List<MenuListData> titleLists; //标题
    private ImageView titleRightImg; //横屏时显示的右侧图片
    /**
     * Index of the tab last chosen, which initTitleData uses to restore the selection after a
     * rotation.
     */
    private int titleIndex = 0; //当前标题索引

    /**
     * Passes the template id under the extra key templateId, which onCreate reads back.
     */
    public static void launch(Activity activity, int templateId) {
        Intent _Intent = new Intent(activity, MainContentActivity.class);
        _Intent.putExtra("templateId", templateId);
        activity.startActivity(_Intent);
        ViewUtils.anima("right-in", activity);
    }

    @Override
    protected MainContentPresenter getPresenter() {
        return new MainContentPresenter(this, this);
    }

    @Override
    protected boolean IsSetLandscape() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_content_layout);
        templateId = getIntent().getIntExtra("templateId", 0);
        initView();
        initListener();
        // Portrait shows two columns and hides the right title image; landscape shows three
        // columns and shows the image.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            initView_port();
        } else {
            initView_land();
        }
        mPresenter.loadTemplateIdData(templateId);
    }

    private void initView() {
        titleTabLayout = (TabLayout) findViewById(R.id.title_tablayout);
        titleTxtView = (TextView) findViewById(R.id.title_name_txt);
        titleLeftView = (TextView) findViewById(R.id.toolbar_left_txt);
        titleRightImg = (ImageView) findViewById(R.id.title_right_img);
        mainContenRecyclerView = (RecyclerView) findViewById(R.id.main_content_recycler);
        // Creates a new adapter each time views are bound, because a rotation inflates a fresh
        // RecyclerView; initRecyclerData then hands it the stored items.
        mainContentAdapter = new MainContentAdapter(this);
        mainContenRecyclerView.setAdapter(mainContentAdapter);
    }

    /**
     * Rebuilds the screen in place on rotation. It inflates the layout again, rebinds views,
     * listeners and column count, and replays stored items and titles without a new request.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setContentView(R.layout.main_content_layout);
        initView();
        initListener();
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            initView_port();
        } else {
            initView_land();
        }
        initRecyclerData();
        initTitleData();
    }

    private void initView_port() {
        titleRightImg.setVisibility(View.GONE);
        mainContenRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    private void initView_land() {
        titleRightImg.setVisibility(View.VISIBLE);
        mainContenRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    }

    private void initListener() {
        titleLeftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Logger.d("=====TabLayout onTabSelected tag.tag:" + tab.getTag());
                // Each tab's tag is its position in titleLists, set when the tab is added; a tag
                // past the end of the list is ignored.
                int tag = (Integer) tab.getTag();
                if (tag >= titleLists.size()) {
                    return;
                }
                titleIndex = tag;
                int id = titleLists.get(tag).getLinkTemplateId();
                // The linked template's items come back through initContentData, which replaces
                // the grid contents.
                mPresenter.loadLinkTemplateData(id);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Logger.d("=====TabLayout onTabUnselected tag.tag:" + tab.getTag());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                Logger.d("=====TabLayout onTabReselected tag.tag:" + tab.getTag());
            }
        });

    }

    @Override
    public void showProgressView() {

    }

    @Override
    public void hiddenProgressView() {

    }

    private void initRecyclerData() {
        // Passes the stored list to the fresh adapter; before the first load this list is null.
        mainContentAdapter.setData(templateIdDatas);
    }

    @Override
    public void OnSuccess(TemplateIdData templateIdBeen) {
        // Turns the template into a title entry built from its id, type and name, so the title row
        // can switch back to it.
        templateIdDatas = templateIdBeen.getList();
        MenuListData menuListData = new MenuListData();
        menuListData.setLinkTemplateId(templateIdBeen.getTemplateId());
        menuListData.setLinkTemplateType(templateIdBeen.getTemplateType());
        menuListData.setMenuName(templateIdBeen.getTemplateName());
        // titleLists may already hold entries, and the new entry is appended after them.
        if (titleLists == null) {
            titleLists = new ArrayList<>();
        }
        titleLists.add(menuListData);
        mainContentAdapter.setData(templateIdDatas);
        mainContentAdapter.notifyDataSetChanged();
        // Sends the id as a string; the menu result reaches initTitleView, which appends the
        // linked entries after this one.
        mPresenter.loadMenuData(templateIdBeen.getTemplateId() + "");
    }

    @Override
    public void initContentData(List<TemplateIdData.TemplateIdBean> lists) {
        templateIdDatas = lists;
        mainContentAdapter.setData(templateIdDatas);
        mainContentAdapter.notifyDataSetChanged();
    }

    private void initTitleData() {
        if (titleLists == null) return;
        // A single title shows as plain text, while two or more become tabs tagged with their
        // positions; for titles [template, A, B] the tags are 0, 1 and 2.
        if (titleLists.size() == 1) {
            titleTabLayout.setVisibility(View.GONE);
            titleTxtView.setVisibility(View.VISIBLE);
            titleTxtView.setText(titleLists.get(0).getMenuName());
        } else {
            titleTabLayout.setVisibility(View.VISIBLE);
            titleTxtView.setVisibility(View.GONE);
            for (int i = 0; i < titleLists.size(); i++) {
                titleTabLayout.addTab(titleTabLayout.newTab().setText(titleLists.get(i).getMenuName())
                        .setTag(i));
            }
            // Restores the tab that was chosen before the rotation.
            titleTabLayout.getTabAt(titleIndex).select();
        }
    }

    @Override
    public void OnFailed(String error) {
        // Errors from any of the presenter's requests are shown as a long toast.
        ToastUtils.showLong(error);
    }

    @Override
    public void initTitleView(List<MenuListData> lists) {
        if (titleLists == null) {
            titleLists = new ArrayList<>();
        }
        // Entries are appended after the template entry from OnSuccess, so a menu of two items
        // gives three tabs.
        titleLists.addAll(lists);
        if (titleLists.size() == 1) {
            titleTabLayout.setVisibility(View.GONE);
            titleTxtView.setVisibility(View.VISIBLE);
            titleTxtView.setText(titleLists.get(0).getMenuName());
        } else {
            titleTabLayout.setVisibility(View.VISIBLE);
            titleTxtView.setVisibility(View.GONE);
            // Unlike initTitleData, no tab is selected explicitly here.
            for (int i = 0; i < titleLists.size(); i++) {
                titleTabLayout.addTab(titleTabLayout.newTab().setText(titleLists.get(i).getMenuName())
                        .setTag(i));
            }
        }
    }
}
