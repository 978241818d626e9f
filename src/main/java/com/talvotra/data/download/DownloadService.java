/*
 * Retrofit interface that fetches a file from a per-call URL and passes the save path as a custom
 * request header.
 */
package com.talvotra.data.download;

import java.io.File;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * 文件下载
 */
public interface DownloadService {
    @GET
    Call<File> download(@Url String url, @Header("savePath2016050433191") String savePath);
}
