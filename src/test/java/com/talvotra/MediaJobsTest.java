/*
 * Tests the media detail and media list screens against RestStubServer, starting each test from
 * the activity returned by Session.login. Each test launches a screen from that activity, opens it
 * through Session, and then drives it with clicks. The popup helper presses a button in the latest
 * popup window, and the answer helper checks the latest alert dialog's text, presses its positive
 * button and idles the main looper. A file created in Utils.getExternalCacheDir acts as a finished
 * download: with it the screens play the local file and queue no download, and without it they
 * stream the URL and start LoadDataService. Reported plays are read back from the server with
 * playCount.
 */
package com.talvotra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obtaria.framework.utils.Utils;
import com.talvotra.data.http.ApiConstants;
import com.talvotra.data.service.LoadDataService;
import com.talvotra.view.activity.MediaInfoActivity;
import com.talvotra.view.activity.MediaListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.server.RestStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The media detail and the media list, against the stand-in's media.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    private RestStubServer server;
    /**
     * The parent for every launch and the context for the cache directory in cached().
     */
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

    /** The short launch loads media 3; play streams after the dialog and is counted; download queues it. */
    @Test
    public void mediaDetail() throws Exception {
        // The short launch passes only the id and the thumbnail, so the title has to come from the
        // server and is waited for below.
        MediaInfoActivity.launch(start, 3, ApiConstants.getUrl("/files/thumb03.png"), 16, 9);
        MediaInfoActivity screen = Session.open(start, MediaInfoActivity.class, true);
        TextView title = screen.findViewById(R.id.title_name_txt);
        StubServer.waitFor(() -> "新风系统原理".contentEquals(title.getText()));
        // Media 3 has no cached file, so the downloaded mark is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.is_download_icon).getVisibility());

        screen.findViewById(R.id.thumbnail_img).performClick();
        // Without a local file, playing first asks whether to stream; the positive answer starts a
        // viewer on the server URL.
        answer("视频未下载到本地，是否在线播放？");
        assertEquals(ApiConstants.getUrl("/files/media03.mp4"), shadowOf(screen).getNextStartedActivity().getDataString());
        // Each play is reported to the server, which counts plays per media id.
        StubServer.waitFor(() -> server.playCount("3") == 1);

        screen.findViewById(R.id.download_btn).performClick();
        // Download starts LoadDataService with the file's URL under DOWNLOADURL and shows the
        // queued toast.
        assertEquals("已加入到后台下载队列", ShadowToast.getTextOfLatestToast());
        assertEquals(ApiConstants.getUrl("/files/media03.mp4"),
                shadowOf(screen).getNextStartedService().getStringExtra(LoadDataService.DOWNLOADURL));
    }

    /** A downloaded copy (full launch): marked, plays from the file, no new download; delete asks, then a toast. */
    @Test
    public void mediaDetailCachedCopy() throws Exception {
        // Created before the launch, so the screen finds the copy when it is created.
        File file = cached("media05.mp4");
        // The full launch passes the title, so it is checked at once without waiting for the
        // server.
        MediaInfoActivity.launch(start, 5, "/files/media05.mp4", "", "地暖", 0, 0);
        MediaInfoActivity screen = Session.open(start, MediaInfoActivity.class, true);
        assertEquals("地暖", ((TextView) screen.findViewById(R.id.title_name_txt)).getText().toString());
        View mark = screen.findViewById(R.id.is_download_icon);
        assertEquals(View.VISIBLE, mark.getVisibility());

        // With checkActivities(true), starting an activity that nothing resolves throws, which
        // drives the screen to its no-player toast; turning it off again lets the next click
        // record the intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        screen.findViewById(R.id.thumbnail_img).performClick();
        assertEquals("未找到默认播放器！", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        screen.findViewById(R.id.thumbnail_img).performClick();
        assertEquals("file://" + file.getPath(), shadowOf(screen).getNextStartedActivity().getDataString());
        StubServer.waitFor(() -> server.playCount("5") == 1);

        // The toast count taken before the click shows that download with a cached copy neither
        // queues a service nor shows a toast.
        int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.download_btn).performClick();
        assertNull(shadowOf(screen).getNextStartedService());
        assertEquals(toasts, ShadowToast.shownToastCount());

        screen.findViewById(R.id.delete_btn).performClick();
        // Confirming the delete removes the file and hides the mark; a second delete finds no file
        // and shows the not-found toast.
        answer("是否确定删除该视频？");
        assertFalse(file.exists());
        assertEquals(View.GONE, mark.getVisibility());
        screen.findViewById(R.id.delete_btn).performClick();
        assertEquals("本地未找到该视频！", ShadowToast.getTextOfLatestToast());
    }

    /** An unknown media id, the screen turned before the reply: the server's message as a toast, no title. */
    @Test
    public void mediaDetailUnknown() throws Exception {
        // Id 99 is unknown to the server.
        MediaInfoActivity.launch(start, 99, "", 16, 9);
        ActivityController<MediaInfoActivity> controller = Session.controller(start, MediaInfoActivity.class);
        // The rotation comes before the reply; the screen is read from the controller afterwards,
        // and the server's error still arrives as a toast while the title stays empty.
        Session.rotate(controller);
        MediaInfoActivity screen = controller.get();
        StubServer.waitFor(() -> "视频不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((TextView) screen.findViewById(R.id.title_name_txt)).getText().toString());
    }

    /** Pages of 7, load-more to the end text, pull-down back to page 1; a row's popup streams it. */
    @Test
    public void mediaList() throws Exception {
        MediaListActivity.launch(start);
        MediaListActivity screen = Session.open(start, MediaListActivity.class, true);
        // Pages hold 7 rows and the server has 10 media, so load-more brings the last 3 and a
        // further load-more only reaches the end.
        RecyclerView rows = Session.rows(screen, 7);
        Session.loadMore(screen, rows);
        rows = Session.rows(screen, 10);
        Session.loadPastEnd(screen, rows);
        Session.pullDown(screen);
        rows = Session.rows(screen, 7);

        // After the pull-down, row 0 is the first media again, not yet downloaded, and its popup
        // streams it after the same question.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("VRV 多联机介绍", ((TextView) row.findViewById(R.id.item_title_txt)).getText().toString());
        assertEquals("未下载", ((TextView) row.findViewById(R.id.item_start_txt)).getText().toString());
        row.performClick();
        popup(R.id.player_video_btn);
        answer("视频未下载到本地，是否在线播放？");
        assertEquals(ApiConstants.getUrl("/files/media01.mp4"), shadowOf(screen).getNextStartedActivity().getDataString());
    }

    /** After a rotation, and after a load-more that failed, load-more brings page 2. */
    @Test
    public void mediaListPagingAfterRotationAndFailure() throws Exception {
        MediaListActivity.launch(start);
        ActivityController<MediaListActivity> screen = Session.controller(start, MediaListActivity.class);
        Session.loadMore(screen.get(), Session.rows(screen.get(), 7));
        Session.rows(screen.get(), 10);
        Session.rotate(screen);
        Session.loadMore(screen.get(), Session.rows(screen.get(), 7));
        Session.rows(screen.get(), 10);

        Session.pullDown(screen.get());
        RecyclerView rows = Session.rows(screen.get(), 7);
        String host = System.getProperty("talvotra.host");
        // Port 1 on the loopback address has no listener, so the next load-more fails.
        System.setProperty("talvotra.host", "http://127.0.0.1:1");
        TextView footer = Session.loadMore(screen.get(), rows);
        // The footer hides once the failure is handled.
        StubServer.waitFor(() -> footer.getVisibility() == View.GONE);
        // With the old host restored, the retry still brings rows 8 to 10, so the failed attempt
        // did not move the paging on.
        System.setProperty("talvotra.host", host);
        Session.loadMore(screen.get(), rows);
        Session.rows(screen.get(), 10);
    }

    /** List rows: a cached one shows downloaded, skips download, deletes after asking; an uncached one queues. */
    @Test
    public void mediaListRowsCachedOrNot() throws Exception {
        File file = cached("media02.mp4");
        MediaListActivity.launch(start);
        MediaListActivity screen = Session.open(start, MediaListActivity.class, true);
        RecyclerView rows = Session.rows(screen, 7);
        // Row 1 is media 2, whose cached file makes its status read downloaded.
        View row = rows.findViewHolderForAdapterPosition(1).itemView;
        TextView status = row.findViewById(R.id.item_start_txt);
        assertEquals("已下载", status.getText().toString());

        row.performClick();
        popup(R.id.download_btn);
        // A cached row queues no download.
        assertNull(shadowOf(screen).getNextStartedService());
        row.performClick();
        popup(R.id.delete_btn);
        answer("是否确定删除该视频？");
        assertFalse(file.exists());
        // After the delete the row's status switches back to not downloaded, and a second delete
        // shows the not-found toast.
        assertEquals("未下载", status.getText().toString());
        row.performClick();
        popup(R.id.delete_btn);
        assertEquals("本地未找到该视频！", ShadowToast.getTextOfLatestToast());

        // The same row, now uncached, queues LoadDataService with its URL.
        row.performClick();
        popup(R.id.download_btn);
        assertEquals(ApiConstants.getUrl("/files/media02.mp4"),
                shadowOf(screen).getNextStartedService().getStringExtra(LoadDataService.DOWNLOADURL));
    }

    /** A file in the download folder, standing for a finished download. */
    private File cached(String name) throws Exception {
        // An empty file is enough; createNewFile returning false would mean a file was left over,
        // and the assertion stops the test.
        File file = new File(Utils.getExternalCacheDir(start), name);
        assertTrue(file.createNewFile());
        return file;
    }

    private static void popup(int button) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails if the row click did not show the popup, instead of clicking a button in a hidden
        // window.
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(button).performClick();
    }

    private static void answer(String question) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checks the question before answering, so the positive click confirms the expected
        // action; idling the looper then runs what the click posted.
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
