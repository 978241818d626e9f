package com.talvotra;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.talvotra.data.service.LoadDataService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * LoadDataService hands a URL to DownloadManager and logs the status its completion broadcast finds.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceJobTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));

    /** A URL is enqueued into the app's external Download folder; completion logs the status once. */
    @Test
    public void downloadService() {
        String url = "http://127.0.0.1:1/files/media01.mp4";
        ServiceController<LoadDataService> service = start(url);
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(url, shadowOf(request).getUri().toString());
        File target = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "media01.mp4");
        assertEquals(target.getPath(), shadowOf(request).getDestination().getPath());

        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowLog.getLogsForTag("talvotra").stream().filter(item -> item.msg.equals(">>>下载完成")).count());

        // a second start of the running service: still one receiver, gone when the service stops
        LoadDataService.startLoadDataService(app, url, 0);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        Intent complete = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        assertEquals(1, shadowOf(app).getReceiversForIntent(complete).size());
        service.destroy();
        assertTrue(shadowOf(app).getReceiversForIntent(complete).isEmpty());
    }

    /** No URL: nothing is enqueued and no completion receiver is registered; the broadcast form only broadcasts. */
    @Test
    public void noUrlAndBroadcastForm() {
        start(null);
        start("");
        assertEquals(0, downloads.getRequestCount());
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)).isEmpty());

        LoadDataService.starLoadDataBroadCadst(app, "http://127.0.0.1:1/files/home_bg.png", 0);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("Broadcast_download_receiver", last.getAction());
        assertEquals("http://127.0.0.1:1/files/home_bg.png", last.getStringExtra(LoadDataService.DOWNLOADURL));
        assertTrue(shadowOf(app).getNextStartedService() == null);
    }

    /** Starts the service the way the screens do, and runs the start it asked for. */
    private ServiceController<LoadDataService> start(String url) {
        LoadDataService.startLoadDataService(app, url, 0);
        Intent intent = shadowOf(app).getNextStartedService();
        return Robolectric.buildService(LoadDataService.class, intent).create().startCommand(0, 1);
    }
}
