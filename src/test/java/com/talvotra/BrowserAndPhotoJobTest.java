/*
 * Drives two screens against the stub REST server, which is started before each test and stopped
 * after it, and uses the activity returned by Session.login as the launching context. The browser
 * test launches SimpleBrowserActivity with a URL and a title, then checks the title bar, the
 * WebView's loaded URL and the back control. The pager test launches PhotoPagerActivity at index 1
 * of three image URLs and waits until every page holds a drawable. It then checks the position
 * indicator and back handling.
 */
package com.talvotra;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.talvotra.view.activity.SimpleBrowserActivity;
import com.talvotra.widget.preview.PhotoPagerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import stubs.server.RestStubServer;

import static com.talvotra.HomeJobTest.host;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The browser page and the photo pager. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowserAndPhotoJobTest {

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

    @Test
    public void browserLoadsTheUrlUnderItsTitleAndBackCloses() throws Exception {
        SimpleBrowserActivity.launch(login, host("/daikin/share/template/1"), "官方商城");
        SimpleBrowserActivity browser = Session.open(login, SimpleBrowserActivity.class, true);
        assertEquals("官方商城", ((TextView) browser.findViewById(R.id.title_name_txt)).getText().toString());
        WebView web = browser.findViewById(R.id.browser_web_view);
        // The WebView shadow reports the last URL given to it, so the check needs no rendered
        // page.
        assertEquals(host("/daikin/share/template/1"), shadowOf(web).getLastLoadedUrl());
        browser.findViewById(R.id.toolbar_left_txt).performClick();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void photoPagerOpensAtTheTappedImageLoadsItAndBackLeaves() throws Exception {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList(host("/files/content1.png"), host("/files/content2.png"), host("/files/content3.png")));
        // A fresh ImageView, never added to a layout, is passed as the view the pager launches
        // from.
        ImageView anchor = new ImageView(login);
        PhotoPagerActivity.launch(login, anchor, urls, 1);
        PhotoPagerActivity pager = Session.open(login, PhotoPagerActivity.class, true);
        ViewPager photos = pager.findViewById(R.id.hackpager);
        // Waits until all three pages exist and each holds a decoded image, so the later index
        // checks see a fully built pager.
        StubServer.waitFor(() -> photos.getChildCount() == 3 && loaded(photos, 0) && loaded(photos, 1) && loaded(photos, 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the enter animation ends
        // Index 1 is the second photo, so the one-based indicator reads 2/3.
        assertEquals(1, photos.getCurrentItem());
        assertEquals("2/3", ((TextView) pager.findViewById(R.id.photoIndicator)).getText().toString());
        photos.setCurrentItem(2);
        // The indicator already reads 3/3 right after setCurrentItem, with no looper idle in
        // between.
        assertEquals("3/3", ((TextView) pager.findViewById(R.id.photoIndicator)).getText().toString());

        pager.onBackPressed();
        // The exit also runs on a one-second looper idle before the activity counts as finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(pager.isFinishing());
    }

    private static boolean loaded(ViewPager photos, int child) {
        // A page counts as loaded once its full-size image view holds a drawable.
        return ((GestureImageView) photos.getChildAt(child).findViewById(R.id.photo_full_image)).getDrawable() != null;
    }
}
