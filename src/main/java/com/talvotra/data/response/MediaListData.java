/*
 * Response wrapper holding the list of media items for a second-level category; the list stays
 * null until it is set.
 */
package com.talvotra.data.response;

import com.talvotra.data.entity.MediaData;

import java.util.ArrayList;

//电子宣传册二级分类响应参数
public class MediaListData {
    private ArrayList<MediaData> list;

    public ArrayList<MediaData> getList() {
        return list;
    }

    public void setList(ArrayList<MediaData> list) {
        this.list = list;
    }
}
