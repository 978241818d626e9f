package com.talvotra;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvotra.data.response.MenuListData;
import com.talvotra.data.response.TemplateIdData;
import com.talvotra.view.activity.ContentTemplateActivity;
import com.talvotra.view.activity.MediaInfoActivity;
import com.talvotra.view.activity.TemplateInfoActivity;
import com.talvotra.view.adapter.MainContentAdapter;
import com.talvotra.view.adapter.MenuListAdapter;
import com.talvotra.view.adapter.MenuTemplateListAdapter;
import com.talvotra.widget.preview.PhotoPagerActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import stubs.server.RestStubServer;

import static com.talvotra.HomeJobTest.host;
import static com.talvotra.HomeJobTest.next;
import static com.talvotra.HomeJobTest.settled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A content template and a template info page, their menus, pager and share link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateJobsTest {

    /**
     * Started fresh for every test in setUp and stopped in tearDown.
     */
    private RestStubServer server;
    /**
     * The LoginActivity whose MainActivity start Session.login already took, so the next activity
     * it starts is the one a test launches.
     */
    private Activity login;

    @Before
    public void setUp() throws Exception {
        // Must come before the login, because starting the server sets the talvotra.host property
        // that the login request uses.
        server = StubServer.start();
        login = Session.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds the screen the login activity started last, then waits until its pager has an adapter
     * and settled holds; only fit for screens with c_template_viewPager.
     */
    private <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        T activity = Session.open(login, screen, true);
        StubServer.waitFor(() -> ((ViewPager) activity.findViewById(R.id.c_template_viewPager)).getAdapter() != null && settled(activity));
        return activity;
    }

    @Test
    public void contentTemplateMenusPagerPhotoAndShare() throws Exception {
        ContentTemplateActivity.launch(login, 1, "壁挂式");
        ContentTemplateActivity screen = open(ContentTemplateActivity.class);
        assertEquals("壁挂式", ((TextView) screen.findViewById(R.id.title_name_txt)).getText().toString());
        RecyclerView menus = screen.findViewById(R.id.c_template_recycler);
        // Template 1 in the stub data gives two menus and, for the first menu, two pages.
        assertEquals(2, menus.getAdapter().getItemCount());
        ViewPager pager = screen.findViewById(R.id.c_template_viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("VRV X 系列", pageText(pager, 0, R.id.name_txt));
        assertEquals("高效节能，一拖多", pageText(pager, 0, R.id.description_txt));
        // The second page has no description, so its description view is hidden rather than left
        // empty.
        assertEquals(View.GONE, pager.getChildAt(1).findViewById(R.id.description_txt).getVisibility());
        // The indicator row follows the page count: 2 here, and 1 after the menu switch below.
        assertEquals(2, ((LinearLayout) screen.findViewById(R.id.in_ll)).getChildCount());
        pager.getChildAt(1).performClick();
        // Clicking page 1 starts the photo viewer with every page's image URL and the clicked
        // position, 1.
        Intent photos = next(PhotoPagerActivity.class);
        assertEquals(Arrays.asList(host("/files/content1.png"), host("/files/content2.png")), photos.getStringArrayListExtra("photoUrls"));
        assertEquals(1, photos.getIntExtra("position", -1));

        // Choosing the second menu reloads the pager; the wait ends once it holds that menu's
        // single page.
        menus.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_title_txt).performClick();
        StubServer.waitFor(() -> pager.getAdapter().getCount() == 1 && settled(screen));
        assertEquals("全热交换新风", pageText(pager, 0, R.id.name_txt));
        assertEquals(1, ((LinearLayout) screen.findViewById(R.id.in_ll)).getChildCount());

        // The share link arrives by an async request, so the test waits for the clipboard to fill
        // before comparing.
        screen.findViewById(R.id.title_right_img).performClick();
        StubServer.waitFor(() -> clipboard() != null);
        assertEquals(host("/daikin/share/template/1"), clipboard());
    }

    @Test
    public void templateInfoNameIconsThumbnailMenusPagingAndDetail() throws Exception {
        TemplateInfoActivity.launch(login, 1, "多联机");
        TemplateInfoActivity screen = open(TemplateInfoActivity.class);
        ImageView thumbnail = screen.findViewById(R.id.video_img);
        // The thumbnail image loads asynchronously; the checks wait until it is set.
        StubServer.waitFor(() -> thumbnail.getDrawable() != null);
        assertEquals("VRV 多联机", ((TextView) screen.findViewById(R.id.title_name_txt)).getText().toString());
        assertEquals(9, ((LinearLayout) screen.findViewById(R.id.icon_ll)).getChildCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.right_icon_img).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.video_img_layout).getVisibility());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.c_template_recycler)).getAdapter().getItemCount());
        TextView name = screen.findViewById(R.id.name_txt);
        TextView description = screen.findViewById(R.id.description_txt);
        assertEquals("VRV X 系列", name.getText().toString());
        assertEquals(View.VISIBLE, description.getVisibility());
        assertEquals("高效节能，一拖多", description.getText().toString());

        ((ViewPager) screen.findViewById(R.id.c_template_viewPager)).setCurrentItem(1);
        assertEquals("VRV N 系列", name.getText().toString());
        assertEquals(View.GONE, description.getVisibility());

        // The thumbnail opens the media detail screen with the media's id, URL and name as extras.
        thumbnail.performClick();
        Intent detail = next(MediaInfoActivity.class);
        assertEquals(1, detail.getIntExtra("media_id", 0));
        assertEquals(host("/files/media01.mp4"), detail.getStringExtra("media_url"));
        assertEquals("VRV 多联机介绍", detail.getStringExtra("media_name"));

        screen.findViewById(R.id.title_right_img).performClick();
        StubServer.waitFor(() -> clipboard() != null);
        assertEquals(host("/daikin/share/template/1"), clipboard());
    }

    @Test
    public void serverNameElsePassedOneIconIndicatorFromNineNoThumbnailHidden() throws Exception {
        TemplateInfoActivity.launch(login, 2, "壁挂式详情");
        TemplateInfoActivity screen = open(TemplateInfoActivity.class);
        // For template 2 the title shown is the name passed to launch.
        assertEquals("壁挂式详情", ((TextView) screen.findViewById(R.id.title_name_txt)).getText().toString());
        assertEquals(3, ((LinearLayout) screen.findViewById(R.id.icon_ll)).getChildCount());
        // This template has neither the right icon nor a thumbnail, so both are hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.right_icon_img).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.video_img_layout).getVisibility());
    }

    @Test
    public void noTemplateIdSharesNothing() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(ContentTemplateActivity.class, TemplateInfoActivity.class)) {
            // A bare intent without extras gives the screen no template id; the same checks run
            // for both screen classes.
            login.startActivity(new Intent(login, screen));
            Activity activity = Session.open(login, screen, true);
            StubServer.waitFor(() -> settled(activity));
            // Cleared before the click so a toast seen afterwards can only come from the share.
            ShadowToast.reset();
            activity.findViewById(R.id.title_right_img).performClick();
            StubServer.waitFor(() -> settled(activity));
            assertNull(ShadowToast.getLatestToast());
            assertNull(clipboard());
        }
    }

    /** A share reply of code 0 without a link: its message as a toast, nothing copied. */
    @Test
    public void shareReplyWithoutLink() throws Exception {
        HttpServer empty = StubServer.replying("{\"code\":0,\"msg\":\"暂无链接\",\"data\":null}");
        ContentTemplateActivity.launch(login, 1, "壁挂式");
        Activity screen = Session.open(login, ContentTemplateActivity.class, true);
        StubServer.waitFor(() -> settled(screen));
        screen.findViewById(R.id.title_right_img).performClick();
        // Code 0 with null data shows the message as a toast instead of copying anything.
        StubServer.waitFor(() -> "暂无链接".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(clipboard());
        empty.stop(0);
    }

    /** The menu and link adapters keep a list that is passed to them again. */
    @Test
    public void adaptersKeepTheListPassedAgain() {
        // The same list instance is passed twice; counts of 2, 2 and 1 afterwards show it was
        // neither emptied nor appended to itself.
        ArrayList<MenuListData> menus = new ArrayList<>(Arrays.asList(new MenuListData(), new MenuListData()));
        MenuListAdapter menuList = new MenuListAdapter(login);
        menuList.setData(menus);
        menuList.setData(menus);
        MenuTemplateListAdapter menuTemplateList = new MenuTemplateListAdapter(login);
        menuTemplateList.setData(menus);
        menuTemplateList.setData(menus);
        ArrayList<TemplateIdData.TemplateIdBean> links = new ArrayList<>(Arrays.asList(new TemplateIdData.TemplateIdBean()));
        MainContentAdapter linkList = new MainContentAdapter(login);
        linkList.setData(links);
        linkList.setData(links);
        assertEquals(2, menuList.getItemCount());
        assertEquals(2, menuTemplateList.getItemCount());
        assertEquals(1, linkList.getItemCount());
    }

    /**
     * Reads from the pager's attached child at that index, not from the adapter.
     */
    private static String pageText(ViewPager pager, int page, int id) {
        return ((TextView) pager.getChildAt(page).findViewById(id)).getText().toString();
    }

    /**
     * Null while nothing was copied, which lets the tests wait for a copy; the first clip item is
     * read as text.
     */
    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.hasPrimaryClip() ? clipboard.getPrimaryClip().getItemAt(0).getText().toString() : null;
    }
}
