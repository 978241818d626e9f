/*
 * Tests the message list, message detail and push message list screens against RestStubServer
 * after Session.login. Both lists page by 15 rows: the server data holds 20 messages and 17 push
 * messages, so one load-more reaches the end of each list. listsEndAfterEmptyPage trims a copy of
 * stubs/server/data.json to exactly 15 entries per list, restarts the server on that copy, points
 * talvotra.host at the new port and logs in again before opening the screens. The text helper
 * reads a TextView's text from either an activity or a row view.
 */
package com.talvotra;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.talvotra.view.activity.MessageInfoActivity;
import com.talvotra.view.activity.MessageListActivity;
import com.talvotra.view.activity.PushMessageListActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubs.server.RestStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message list, the message detail and the push message list.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    private RestStubServer server;
    private Activity start;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        start = Session.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** 15 of the 20 messages, load-more to 20 and the end, pull-down to 15; a row opens its detail. */
    @Test
    public void messageList() throws Exception {
        MessageListActivity.launch(start);
        MessageListActivity screen = Session.open(start, MessageListActivity.class, true);
        RecyclerView rows = Session.rows(screen, 15);
        Session.loadMore(screen, rows);
        rows = Session.rows(screen, 20);
        Session.loadPastEnd(screen, rows);
        Session.pullDown(screen);
        rows = Session.rows(screen, 15);

        View row = rows.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("培训通知", text(row, R.id.item_title_txt));
        assertEquals("2024-04-26 14:00", text(row, R.id.item_time_txt));
        row.performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MessageInfoActivity.class.getName(), detail.getComponent().getClassName());
        // Row 2 is message 103; the row passes its id to the detail screen as the message_id
        // extra.
        assertEquals(103, detail.getIntExtra("message_id", 0));
    }

    /** Message 104 from the server; back closes the screen. */
    @Test
    public void messageDetail() throws Exception {
        MessageInfoActivity.launch(start, 104);
        MessageInfoActivity screen = Session.open(start, MessageInfoActivity.class, true);
        // The detail's fields come from the server reply, so the title is awaited before the other
        // fields are read.
        StubServer.waitFor(() -> "价格调整".equals(text(screen, R.id.message_title_txt)));
        assertEquals("2024-04-25 08:45", text(screen, R.id.message_time_txt));
        assertEquals("壁挂式 F 系列下调 5%。", text(screen, R.id.message_content_txt));
        assertEquals("消息详情", text(screen, R.id.title_name_txt));
        // The toolbar's left item finishes the screen.
        screen.findViewById(R.id.toolbar_left_txt).performClick();
        assertTrue(screen.isFinishing());
    }

    /** An unknown message: the server's message as a toast, the fields stay empty. */
    @Test
    public void messageDetailUnknown() throws Exception {
        MessageInfoActivity.launch(start, 999);
        MessageInfoActivity screen = Session.open(start, MessageInfoActivity.class, true);
        // For id 999 the server's error message appears as a toast and the fields are never
        // filled.
        StubServer.waitFor(() -> "消息不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(screen, R.id.message_title_txt));
    }

    /** 15 of the 17 push messages, load-more to 17 and the end, pull-down to 15. */
    @Test
    public void pushMessageList() throws Exception {
        PushMessageListActivity.launch(start);
        PushMessageListActivity screen = Session.open(start, PushMessageListActivity.class, true);
        assertEquals("推送消息", text(screen, R.id.title_name_txt));
        RecyclerView rows = Session.rows(screen, 15);
        // Row 0 combines the push message's bracketed title with its text; row 16 after load-more
        // is the last of the 17.
        assertEquals("【订单提醒】 您有一笔新订单待确认。", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.item_title_txt));
        Session.loadMore(screen, rows);
        rows = Session.rows(screen, 17);
        Session.loadPastEnd(screen, rows);
        assertEquals("【欢迎使用】 欢迎使用移动展厅。", text(rows.findViewHolderForAdapterPosition(16).itemView, R.id.item_title_txt));
        Session.pullDown(screen);
        Session.rows(screen, 15);
    }

    /** A full last page: the empty page after it ends paging, in both lists (load-more then shows the end text). */
    @Test
    public void listsEndAfterEmptyPage() throws Exception {
        // Read from the working directory, so the test must run from the folder that holds
        // stubs/server.
        JsonObject data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8), JsonObject.class);
        for (String list : new String[]{"messages", "pushMessages"}) {
            // Removing index 15 until the size is 15 leaves exactly one full page, so the page
            // after it comes back empty.
            while (data.getAsJsonArray(list).size() > 15) {
                data.getAsJsonArray(list).remove(15);
            }
        }
        Path file = Files.createTempFile("data", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        // Port 0 lets the server take any free port, which getPort then reports for the host
        // property.
        server = RestStubServer.start(file, 0);
        System.setProperty("talvotra.host", "http://127.0.0.1:" + server.getPort());
        // start is replaced by a login against the new server, and the later launches use it.
        start = Session.login();

        MessageListActivity.launch(start);
        endsAfterEmptyPage(Session.open(start, MessageListActivity.class, true));
        PushMessageListActivity.launch(start);
        endsAfterEmptyPage(Session.open(start, PushMessageListActivity.class, true));
    }

    /** A rotation after load-more shows page 1 again, and load-more then brings page 2, in both lists. */
    @Test
    public void rotationRestartsPaging() throws Exception {
        MessageListActivity.launch(start);
        pagesAfterRotation(Session.controller(start, MessageListActivity.class), 20);
        PushMessageListActivity.launch(start);
        pagesAfterRotation(Session.controller(start, PushMessageListActivity.class), 17);
    }

    /**
     * all is the list's total: 20 for messages and 17 for push messages.
     */
    private static void pagesAfterRotation(ActivityController<?> screen, int all) throws InterruptedException {
        Session.loadMore(screen.get(), Session.rows(screen.get(), 15));
        Session.rows(screen.get(), all);
        Session.rotate(screen);
        Session.loadMore(screen.get(), Session.rows(screen.get(), 15));
        Session.rows(screen.get(), all);
    }

    private static void endsAfterEmptyPage(Activity screen) throws InterruptedException {
        RecyclerView rows = Session.rows(screen, 15);
        TextView footer = Session.loadMore(screen, rows);
        // The empty page hides the footer, and a further load-more then shows the end text.
        StubServer.waitFor(() -> footer.getVisibility() == View.GONE);
        Session.loadPastEnd(screen, rows);
        // The empty page added no rows.
        assertEquals(15, rows.getAdapter().getItemCount());
    }

    private static String text(Object parent, int id) {
        // Accepts either an activity or a view, because both have findViewById but share no common
        // type.
        View view = parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
