/*
 * Opens the template content screen, MainContentActivity, against the stub server for a given
 * template id and checks what the server's data becomes. The tests cover the item grid, a title
 * bar that shows plain text for one menu and tabs for several, a toast for an unknown template,
 * and the screen each grid item opens according to its link type. open launches from the logged-in
 * activity and waits until HomeJobTest.settled reports no request dialog showing and layout done,
 * so each assertion that follows sees a loaded screen. Grid items are reached through their view
 * holders, so only laid-out positions can be read or tapped.
 */
package com.talvotra;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talvotra.data.http.ApiConstants;
import com.talvotra.view.activity.ContentTemplateActivity;
import com.talvotra.view.activity.MainContentActivity;
import com.talvotra.view.activity.MediaListActivity;
import com.talvotra.view.activity.MessageListActivity;
import com.talvotra.view.activity.SimpleBrowserActivity;
import com.talvotra.view.activity.TemplateInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.server.RestStubServer;

import static com.talvotra.HomeJobTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The content screen of a template, its tabs and the link-type dispatch of its items. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContentJobsTest {

    private RestStubServer server;
    private Activity login;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        login = Session.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainContentActivity open(int templateId) throws InterruptedException {
        MainContentActivity.launch(login, templateId);
        MainContentActivity content = Session.open(login, MainContentActivity.class, true);
        // Polling settled, rather than sleeping, keeps the checks from reading the grid before the
        // reply is shown.
        StubServer.waitFor(() -> HomeJobTest.settled(content));
        return content;
    }

    @Test
    public void linkListFillsGridMenusBecomeTabsAndTabLoadsItsList() throws Exception {
        MainContentActivity content = open(1);
        RecyclerView grid = content.findViewById(R.id.main_content_recycler);
        TabLayout tabs = content.findViewById(R.id.title_tablayout);
        // Template 1 yields eight grid items and three menus, so the tab bar is shown and the
        // plain title is hidden.
        assertEquals(8, grid.getAdapter().getItemCount());
        assertEquals("家用空调", text(grid, 0, R.id.item_name_txt));
        assertEquals("全部家用系列", text(grid, 0, R.id.item_describe_txt));
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.title_name_txt).getVisibility());
        assertEquals(3, tabs.getTabCount());
        assertEquals("产品中心", tabs.getTabAt(0).getText());
        assertEquals("新风", tabs.getTabAt(2).getText());

        // Selecting the second tab loads that menu's list. The wait needs both the four-item count
        // and a settled screen, so the new rows are laid out before they are read.
        tabs.getTabAt(1).select();
        StubServer.waitFor(() -> grid.getAdapter().getItemCount() == 4 && HomeJobTest.settled(content));
        assertEquals("壁挂式详情", text(grid, 0, R.id.item_name_txt));
    }

    @Test
    public void oneMenuShowsTitleElseTabsUnknownTemplateShowsServerMessage() throws Exception {
        MainContentActivity single = open(3);
        TextView title = single.findViewById(R.id.title_name_txt);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals("服务支持", title.getText().toString());
        assertEquals(View.GONE, single.findViewById(R.id.title_tablayout).getVisibility());

        // Template 2 has two menus and so also shows tabs.
        TabLayout tabs = open(2).findViewById(R.id.title_tablayout);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertEquals(2, tabs.getTabCount());

        // For an id the server does not know, the server's message appears as a toast.
        open(99);
        assertEquals("模板不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOpensByLinkType() throws Exception {
        // Positions 0 to 7 hold one item per link type, and each tap is checked against a
        // different target or none.
        RecyclerView grid = open(1).findViewById(R.id.main_content_recycler);
        tap(grid, 0);
        // next pops the started intent and checks its class, so each tap's launch is consumed
        // before the next tap.
        assertEquals(2, next(MainContentActivity.class).getIntExtra("templateId", 0));
        tap(grid, 1);
        Intent template = next(ContentTemplateActivity.class);
        assertEquals(2, template.getIntExtra("templateId", 0));
        assertEquals("壁挂式", template.getStringExtra("title_name"));
        tap(grid, 2);
        Intent info = next(TemplateInfoActivity.class);
        assertEquals(1, info.getIntExtra("templateId", 0));
        assertEquals("VRV 多联机", info.getStringExtra("title_name"));
        tap(grid, 3);
        next(MediaListActivity.class);
        tap(grid, 4);
        next(MessageListActivity.class);
        tap(grid, 5);
        Intent page = next(SimpleBrowserActivity.class);
        assertEquals("http://www.shop.example/vrv/", page.getStringExtra("page_url"));
        assertEquals("官方商城", page.getStringExtra("page_title"));
        tap(grid, 6);
        // The browser receives ApiConstants.DEFAULT_LINK_URL for this item rather than a URL of
        // its own.
        assertEquals(ApiConstants.DEFAULT_LINK_URL, next(SimpleBrowserActivity.class).getStringExtra("page_url"));
        tap(grid, 7);
        // The last link type opens nothing: no activity has started since the previous tap's
        // intent was popped.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static void tap(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so only
        // positions on screen can be tapped.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String text(RecyclerView grid, int position, int id) {
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
