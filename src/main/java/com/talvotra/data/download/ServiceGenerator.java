package com.talvotra.data.download;

import com.talvotra.data.http.ApiConstants;
import com.obtaria.framework.data.network.help.body.ProgressResponseListener;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 文件下载服务: builds a Retrofit service whose Call&lt;File&gt; saves the response body to the path
 * given in the request's save-path header (see DownloadService) and reports the bytes read.
 */
public class ServiceGenerator {

    /**
     * Header that carries the local save path. It is taken off the request before it is sent.
     */
    private static final String SAVE_PATH_HEADER = "savePath2016050433191";

    public static <S> S createResponseService(Class<S> serviceClass, ProgressResponseListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new SaveFileInterceptor(listener))
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstants.getRootUrl())
                .client(client)
                .addConverterFactory(new FileConverterFactory())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * Writes a successful body to the save path, calling the listener after each read, and hands
     * the path on as the new body for FileConverterFactory.
     */
    private static class SaveFileInterceptor implements Interceptor {
        private final ProgressResponseListener listener;

        SaveFileInterceptor(ProgressResponseListener listener) {
            this.listener = listener;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String savePath = request.header(SAVE_PATH_HEADER);
            Response response = chain.proceed(request.newBuilder().removeHeader(SAVE_PATH_HEADER).build());
            if (savePath == null || !response.isSuccessful()) {
                return response;
            }
            ResponseBody body = response.body();
            long contentLength = body.contentLength();
            long bytesRead = 0;
            try (BufferedSource source = body.source();
                 BufferedSink sink = Okio.buffer(Okio.sink(new File(savePath)))) {
                long read;
                do {
                    read = source.read(sink.buffer(), 8192);
                    if (read != -1) {
                        bytesRead += read;
                    }
                    sink.emitCompleteSegments();
                    listener.onResponseProgress(bytesRead, contentLength, read == -1);
                } while (read != -1);
            }
            return response.newBuilder()
                    .body(ResponseBody.create(MediaType.parse("text/plain"), savePath))
                    .build();
        }
    }

    /**
     * Turns the body that SaveFileInterceptor left (the saved path) into the File.
     */
    private static class FileConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            if (type != File.class) {
                return null;
            }
            return (Converter<ResponseBody, File>) value -> new File(value.string());
        }
    }
}
