/*
 * Retrofit interface declaring each server endpoint as a POST whose body is one request object,
 * serialized by the client's converter, and whose reply is an ApiResponse wrapper inside an
 * Observable. Paths come from ApiConstants and are relative, so they resolve under whatever base
 * URL the service was created with. No request is sent until the returned Observable is
 * subscribed.
 */
package com.talvotra.data.http;

import com.talvotra.data.entity.MediaData;
import com.talvotra.data.entity.ShareUrl;
import com.talvotra.data.request.AccessToken;
import com.talvotra.data.request.LoginRequest;
import com.talvotra.data.request.MediaByIdParams;
import com.talvotra.data.request.MenuIdRequest;
import com.talvotra.data.request.MessageRequest;
import com.talvotra.data.request.TemplateIdRequest;
import com.talvotra.data.request.TemplateInfoData;
import com.talvotra.data.request.UpdatePwdRequest;
import com.talvotra.data.request.VerifCode;
import com.talvotra.data.response.ContentListData;
import com.talvotra.data.response.LoginData;
import com.talvotra.data.response.MainData;
import com.talvotra.data.response.MediaListData;
import com.talvotra.data.response.MenuListData;
import com.talvotra.data.response.MessageInfoData;
import com.talvotra.data.response.TemplateIdData;
import com.obtaria.framework.data.network.response.ApiResponse;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Api接口
 */

public interface ApiService {
    /**
     * 登录
     */
    @POST(ApiConstants.LOGIN_URL)
    Observable<ApiResponse<LoginData>> Login(
            @Body LoginRequest loginRequest);

    /**
     * 首页列表
     */
    @POST(ApiConstants.QUERY_ALL_MEDIALIST)
    Observable<ApiResponse<List<MainData>>> queryAllMediaList(
            @Body AccessToken access_token);

    /**
     * 视频
     */
    @POST(ApiConstants.GET_MEDIA_BYID)
    Observable<ApiResponse<MediaData>> getMediaById(
            @Body MediaByIdParams mediaByIdParams);

    /**
     * linklist列表
     */
    @POST(ApiConstants.QUERY_LINKLIST)
    Observable<ApiResponse<TemplateIdData>> queryLinkList(
            @Body TemplateIdRequest templateIdRequest);

    /**
     * MenuList列表
     */
    @POST(ApiConstants.QUERY_MENULIST)
    Observable<ApiResponse<List<MenuListData>>> queryMenuList(
            @Body TemplateIdRequest templateIdRequest);

    /**
     * contentList列表
     */
    @POST(ApiConstants.QUERY_CONTENT_LIST)
    Observable<ApiResponse<ArrayList<ContentListData>>> queryContentList(
            @Body MenuIdRequest menuIdRequest);

    /**
     * queryTemplateInfoData
     */
    @POST(ApiConstants.QUERY_TEMPLATE_INFO)
    Observable<ApiResponse<TemplateInfoData>> queryTemplateInfoData(
            @Body TemplateIdRequest templateIdRequest);

    /**
     * queryMessageList消息列表
     */
    @POST(ApiConstants.QUERY_MESSAGE_LIST)
    Observable<ApiResponse<ArrayList<MessageInfoData>>> queryMessageList(
            @Body MessageRequest messageRequest);

    /**
     * 推送消息列表
     */
    @POST(ApiConstants.QUERY_PUSH_MESSAGE_LIST)
    Observable<ApiResponse<ArrayList<MessageInfoData>>> queryPushMessageList(
            @Body MessageRequest messageRequest);

    /**
     * 消息详情
     */
    @POST(ApiConstants.QUERY_MESSAGE_INFO)
    Observable<ApiResponse<MessageInfoData>> queryMessageInfo(
            @Body MessageRequest messageRequest);

    /**
     * 媒体分页
     */
    @POST(ApiConstants.QUERY_MEDIA_LIST)
    Observable<ApiResponse<MediaListData>> queryMediaList(
            @Body MediaByIdParams mediaByIdParams);

    /**
     * Returns a raw ApiResponse because no payload type is read from this reply; only its code and
     * message matter.
     */
    @POST(ApiConstants.GET_VERIFCODE)
    Observable<ApiResponse> getVerifCode(
            @Body VerifCode verifCode);

    /**
     * Also a raw ApiResponse, so callers learn only success or failure from the code checks in
     * HttpResultFunc.
     */
    @POST(ApiConstants.UPDATE_PASSWORD)
    Observable<ApiResponse> updatePassword(
            @Body UpdatePwdRequest updatePwdRequest);

    /**
     * The payload is ShareUrl, and the body is the same TemplateIdRequest used by the link and
     * menu queries.
     */
    @POST(ApiConstants.TEMPLATE_SHARE)
    Observable<ApiResponse<ShareUrl>> templateShareUrl(
            @Body TemplateIdRequest templateIdRequest);

    /**
     * Reuses AccessToken as the body type; ApiFactory sets only its id before calling, and the
     * reply is a raw ApiResponse.
     */
    @POST(ApiConstants.ADD_MEDIA_STATIS)
    Observable<ApiResponse> addMediaStatis(
            @Body AccessToken accessToken);
}
