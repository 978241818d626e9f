/*
 * Read-only pushed message: id, title, content, and the push time kept as the server's unparsed
 * string.
 */
package com.talvotra.data.response;

//消息响应参数
public class MessageInfoData {

    private int id;
    private String title;
    private String content;
    private String pushTime;//推送时间

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPushTime() {
        return pushTime;
    }
}
