/*
 * Logs in through LoginActivity against the stub server and drives MainActivity with the intent
 * that login produced. The tests cover the home media grid, the thumbnail that follows the
 * selected title, and the detail and content screens it opens. They also cover the home
 * background, which is downloaded into the external cache on first start and read from there
 * afterwards. The static helpers next, settled and host are shared with the other job tests. next
 * consumes one started intent per call, settled means no request dialog is showing and layout is
 * done, and host joins the host system property with a path.
 */
package com.talvotra;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtaria.framework.utils.Utils;
import com.talvotra.data.entity.UserInfo;
import com.talvotra.data.service.LoadDataService;
import com.talvotra.view.activity.LoginActivity;
import com.talvotra.view.activity.MainActivity;
import com.talvotra.view.activity.MainContentActivity;
import com.talvotra.view.activity.MediaInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubs.server.RestStubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen after a real login against the REST stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeJobTest {

    private RestStubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Clearing the user singleton makes each test start logged out.
        UserInfo.getUserInfo().clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in through LoginActivity; returns the intent it opens MainActivity with. */
    private static Intent logIn(String name, String password) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_username_edittext)).setText(name);
        ((EditText) login.findViewById(R.id.login_password_edittext)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        // peek leaves the started intent in place, so next can pop it and check that it is
        // MainActivity.
        StubServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        return next(MainActivity.class);
    }

    /** The next started activity's intent, checked for its class. */
    static Intent next(Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls see
        // consecutive launches.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void homeListThumbnailDetailContentAndBackground() throws Exception {
        Intent home = logIn("zhangwei", "zw123456");
        // The login reply passes the background as a relative path. The download URL checked below
        // is that path joined with the host.
        assertEquals("/files/home_bg.png", home.getStringExtra("homeBackground"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        RecyclerView grid = main.findViewById(R.id.main_recycler_view);
        ImageView thumbnail = main.findViewById(R.id.video_img);
        // Four titles and a first thumbnail drawable mark the home list as loaded.
        StubServer.waitFor(() -> grid.getChildCount() == 4 && thumbnail.getDrawable() != null);
        assertEquals("VRV 多联机介绍", title(grid, 0).getText().toString());
        assertEquals("空气净化器使用", title(grid, 3).getText().toString());
        // The first title starts selected, shown by the highlight color as its background.
        assertEquals(main.getResources().getColor(R.color.color_27BCF3), ((ColorDrawable) title(grid, 0).getBackground()).getColor());

        Drawable first = thumbnail.getDrawable();
        // Tapping the third title moves the highlight there, leaving the first title with color 0.
        // It also loads a new thumbnail, whose media id 3 and URL the detail intent then carries.
        title(grid, 2).performClick();
        StubServer.waitFor(() -> thumbnail.getDrawable() != first);
        assertEquals(0, ((ColorDrawable) title(grid, 0).getBackground()).getColor());
        assertEquals(main.getResources().getColor(R.color.color_27BCF3), ((ColorDrawable) title(grid, 2).getBackground()).getColor());
        thumbnail.performClick();
        Intent detail = next(MediaInfoActivity.class);
        assertEquals(3, detail.getIntExtra("media_id", 0));
        assertEquals(host("/files/thumb03.png"), detail.getStringExtra("thumbnail_url"));

        // The right toolbar text opens the content screen for template 1.
        main.findViewById(R.id.toolbar_right_txt).performClick();
        assertEquals(1, next(MainContentActivity.class).getIntExtra("templateId", 0));

        // The background is not cached yet: the placeholder shows and LoadDataService queues the download.
        assertTrue(placeholder(main.findViewById(R.id.main_bg_img)));
        Context app = RuntimeEnvironment.getApplication();
        // The expected cache file is the background's file name under the utils' external cache
        // directory, which the download request must target.
        File cached = new File(Utils.getExternalCacheDir(app), "home_bg.png");
        Intent load = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(host("/files/home_bg.png"), load.getStringExtra(LoadDataService.DOWNLOADURL));
        // Robolectric records started services without running them, so the service is built and
        // started by hand from the recorded intent.
        Robolectric.buildService(LoadDataService.class, load).create().startCommand(0, 1);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(host("/files/home_bg.png"), shadowOf(request).getUri().toString());
        assertEquals(cached.getPath(), shadowOf(request).getDestination().getPath());

        // The finished download lands there: the next start shows it and downloads nothing.
        Files.copy(Paths.get("stubs/server/files/home_bg.png"), cached.toPath());
        // A second MainActivity with the same login intent finds the copied file, shows it in
        // place of the placeholder and starts no download service.
        MainActivity again = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ImageView background = again.findViewById(R.id.main_bg_img);
        StubServer.waitFor(() -> settled(again) && !placeholder(background));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void noHomeBackgroundDownloadsNothing() throws Exception {
        // This user's login reply has no background, so the placeholder stays and no download
        // service starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, logIn("wangfang", "wf888888")).setup().get();
        StubServer.waitFor(() -> settled(main));
        assertTrue(placeholder(main.findViewById(R.id.main_bg_img)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    /** The home list failed to load: a thumbnail tap opens nothing and a rotation keeps the empty screen. */
    @Test
    public void noHomeListTapAndRotation() throws Exception {
        Intent home = logIn("zhangwei", "zw123456");
        // Set before MainActivity is built, so the screen's home-list request goes to an address
        // with no server behind it. host also returns this value from now on.
        System.setProperty("talvotra.host", "http://127.0.0.1:1");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, home).setup();
        StubServer.waitFor(() -> settled(main.get()));
        main.get().findViewById(R.id.video_img).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // After the rotation, the grid read through the controller still has no adapter.
        Session.rotate(main);
        assertNull(((RecyclerView) main.get().findViewById(R.id.main_recycler_view)).getAdapter());
    }

    /** No request is running (the latest request's progress dialog is gone) and the screen is laid out. */
    static boolean settled(Activity screen) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A screen whose decor view still awaits layout counts as unsettled even when no dialog is
        // showing.
        return (dialog == null || !dialog.isShowing()) && !screen.getWindow().getDecorView().isLayoutRequested();
    }

    /** The home background shows its placeholder drawable. */
    private static boolean placeholder(ImageView background) {
        // getCreatedFromResId reports which resource the drawable came from, so a downloaded image
        // fails this check.
        return shadowOf(background.getDrawable()).getCreatedFromResId() == R.drawable.main_bg;
    }

    /** The stand-in's address of a path. */
    static String host(String path) {
        // Reads the property on every call, so a change made mid-test affects every later result.
        return System.getProperty("talvotra.host") + path;
    }

    private static TextView title(RecyclerView grid, int position) {
        // Returns the title view of the row at that adapter position; the row must be laid out.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_title_txt);
    }
}
