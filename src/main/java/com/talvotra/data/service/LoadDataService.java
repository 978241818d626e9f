/*
 * Downloads a file through the system DownloadManager into the app's external Downloads folder.
 * Callers start the service with a URL and a type as intent extras. onStart reads them, download()
 * registers a completion receiver once, and startDownload() enqueues the request and keeps its id.
 * The receiver later uses that id to query the download's status and log it. The receiver and the
 * last download id persist across starts, so a later download replaces the id and only that one is
 * checked on completion. A separate Retrofit path saves a file into a type-specific cache folder
 * and logs progress.
 */
package com.talvotra.data.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.talvotra.data.download.DownloadService;
import com.talvotra.data.download.ServiceGenerator;
import com.talvotra.utils.Logger;
import com.obtaria.framework.data.network.help.body.ProgressResponseListener;
import com.obtaria.framework.utils.Utils;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadDataService extends Service {

    public static final String DOWNLOADURL = "downloadurl";
    public static final String DOWNLOADURLTYPE = "downloadurl_type";
    private Context mCtx;
    private String downloadUrl = "";
    /**
     * Selects the cache folder in getFilePath; onStart overwrites it with each start intent.
     */
    private int downloadType = 0;

    private DownloadManager downloadManager;

    private BroadcastReceiver receiver;     //下载完成后收到广播
    private static final String BROADCAST_DOWNLOAD_RECEIVER = "Broadcast_download_receiver";
    /**
     * Stays -1 until the first enqueue; the completion receiver filters its status query by this
     * id.
     */
    private long lastDownloadId = -1;


    /**
     * Starts or re-delivers to the service, which reads both extras in onStart and begins the
     * download.
     */
    public static void startLoadDataService(Context context, String downloadUrl, int downloadType) {
        Intent intent = new Intent(context, LoadDataService.class);
        intent.putExtra(DOWNLOADURL, downloadUrl);
        intent.putExtra(DOWNLOADURLTYPE, downloadType);
        context.startService(intent);
    }

    /**
     * Sends a broadcast with this app-defined action and the same extras; the receiver this
     * service registers listens only for DownloadManager completions.
     */
    public static void starLoadDataBroadCadst(Context context, String downloadUrl, int downloadType) {
        Intent intent = new Intent();
        intent.putExtra(DOWNLOADURL, downloadUrl);
        intent.putExtra(DOWNLOADURLTYPE, downloadType);
        intent.setAction(BROADCAST_DOWNLOAD_RECEIVER);
        context.sendBroadcast(intent);
    }

    /**
     * Sends the same broadcast as the three-argument form.
     */
    public static void starLoadDataBroadCadst(Context context, String downloadUrl, int downloadType, int updateViewKey) {
        Intent intent = new Intent();
        intent.putExtra(DOWNLOADURL, downloadUrl);
        intent.putExtra(DOWNLOADURLTYPE, downloadType);
        intent.setAction(BROADCAST_DOWNLOAD_RECEIVER);
        context.sendBroadcast(intent);
    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // A restarted service can receive a null intent; returning here avoids reading extras from
        // it.
        if (intent == null) {
            return;
        }
        mCtx = this;
        try {
            downloadUrl = (String) intent.getExtras().get(DOWNLOADURL);
            // The cast unboxes an Integer extra, so a missing type extra throws here; the catch
            // swallows it and no download starts.
            downloadType = (int) intent.getExtras().get(DOWNLOADURLTYPE);
            download();
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * A null or empty URL stops here, before any receiver is registered. The service registers one
     * receiver, at its first download, and unregisters it in onDestroy.
     */
    private void download() {
        // 判断参数是否为空
        if (TextUtils.isEmpty(downloadUrl)) return;

        // 下载管理
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // 注册下载结束的广播
        if (receiver == null) {
            // The receiver is registered only once, because later starts find it non-null. This
            // keeps onDestroy to a single unregister.
            receiver = new DownloadFileReceiver();
            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        // 开始下载任务
        startDownload();
    }

    private void startDownload() {
        // 生成下载任务
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        // 在漫游手机所允许的网络上是否可用
        request.setAllowedOverRoaming(false);
        // 显示下载界面
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        // With the destination set below, the file lands in the app's external files Downloads
        // folder under the name Utils derives from the URL.
        request.setVisibleInDownloadsUi(true);
        // 设置下载地址
        request.setDestinationInExternalFilesDir(mCtx, Environment.DIRECTORY_DOWNLOADS, Utils.getFileName(downloadUrl));

        downloadManager = (DownloadManager) mCtx.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns the id the receiver queries; starting another download overwrites it.
        lastDownloadId = downloadManager.enqueue(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips unregistering when no download ever registered the receiver,
        // because unregistering an unknown receiver throws.
        if (receiver != null) unregisterReceiver(receiver);
    }

    private String getFilePath(String downloadUrl) {
        // Joins the cache folder chosen by downloadType to the file name Utils derives from the
        // URL, with the platform separator between them.
        return Utils.getExternalCacheFileDir(mCtx, downloadType) + File.separator + Utils.getFileName(downloadUrl);
    }

    private void downloadVideo(String downloadUrl) {
        String savePath = getFilePath(downloadUrl);
        // The listener only logs byte counts, so progress reaches the log but not the UI.
        DownloadService downloadService = ServiceGenerator.createResponseService(DownloadService.class, new ProgressResponseListener() {
            @Override
            public void onResponseProgress(long bytesRead, long contentLength, boolean done) {
                Logger.d("loadDataService  bytesRead:" + bytesRead + "    contentLength:" + contentLength + "  done:" + done);
            }
        });
        Call<File> call = downloadService.download(downloadUrl, savePath);
        // The call runs asynchronously; success only logs the saved file's path, and failure is
        // ignored.
        call.enqueue(new Callback<File>() {
            @Override
            public void onResponse(Call<File> call, Response<File> response) {
                if (response.isSuccessful() && response.body() != null) {
                    Logger.e("MediaListHolder onResponse", "file path:" + response.body().getPath());
                }
            }

            @Override
            public void onFailure(Call<File> call, Throwable t) {

            }
        });
    }

    class DownloadFileReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;

            String action = intent.getAction();
            // 下载完成
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                DownloadManager.Query query = new DownloadManager.Query();
                // Filters by the latest id, so a completion broadcast for any download reports the
                // status of the most recently enqueued one.
                query.setFilterById(lastDownloadId);
                Cursor c = downloadManager.query(query);
                // An empty cursor, such as when the id is still -1, skips the switch; the cursor
                // is closed on both paths.
                if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                        // 下载暂停
                        case DownloadManager.STATUS_PAUSED:
                            Logger.i(">>>下载暂停");
                            break;
                        case DownloadManager.STATUS_PENDING:
                            Logger.i(">>>下载延迟");
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            Logger.i(">>>正在下载");
                            break;
                        // 下载完成
                        case DownloadManager.STATUS_SUCCESSFUL:
                            Logger.i(">>>下载完成");
                            break;
                        // 下载失败
                        case DownloadManager.STATUS_FAILED:

                            break;
                    }
                    c.close();
                    return;
                }
                c.close();
            }
        }
    }
}
