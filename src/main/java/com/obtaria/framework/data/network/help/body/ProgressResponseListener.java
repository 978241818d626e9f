package com.obtaria.framework.data.network.help.body;

/**
 * 响应体读取进度
 */
public interface ProgressResponseListener {

    /**
     * @param bytesRead     已读取的字节数
     * @param contentLength 总字节数, 未知时为 -1
     * @param done          是否读取完毕
     */
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
