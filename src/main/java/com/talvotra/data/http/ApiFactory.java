/*
 * Builds the app's Retrofit service and wraps each endpoint as an RxJava Observable. Each wrapper
 * turns its arguments into a request body, calls the matching ApiService method, passes the
 * response through HttpResultFunc, which throws on an error code or calls LoginActivity.launch on
 * codes 1013 and 1000, and then applies the framework's executor schedulers. Services are cached
 * per base URL in a static map, so repeated calls reuse one proxy while the root URL stays the
 * same.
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
import com.obtaria.framework.data.network.RetrofitClient;
import com.obtaria.framework.data.network.response.ApiResponse;
import com.obtaria.framework.data.network.subscribe.SchedulersCompat;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Api工厂
 */

public class ApiFactory {

    /**
     * Keyed only by base URL, so each host holds one entry; a request for a different interface on
     * the same URL replaces that entry.
     */
    private static Map<String, Object> mCache = new HashMap<>();

    /**
     * Reads the host on every call, so a changed talvotra.host property takes effect on the next
     * request, which builds and caches a proxy for the new root URL.
     */
    public static ApiService getApiService() {
        return getService(ApiConstants.getRootUrl(), ApiService.class);
    }

    /**
     * Rebuilds when nothing is cached or the cached proxy does not implement the requested
     * interface; for example, asking for DownloadService at the root URL after ApiService replaces
     * the ApiService entry, and the next getApiService call rebuilds it in turn.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getService(String baseUrl, Class<T> service) {
        Object obj = mCache.get(baseUrl);
        if (obj == null|| !service.isAssignableFrom(obj.getClass())) {
            obj = RetrofitClient.getInstance().create(baseUrl,service);
            mCache.put(baseUrl, obj);
        }
        // The unchecked cast holds because the branch above ensures obj implements service.
        return (T) obj;
    }

    /**
     * 登录
     */
    public static Observable<ApiResponse<LoginData>> login(LoginRequest lr) {
        // An exception thrown by HttpResultFunc inside map reaches subscribers as onError; the
        // scheduler transformer is applied last, after the mapping step.
        return getApiService().Login(lr)
                .map(new HttpResultFunc<LoginData>())
                .compose(SchedulersCompat.<ApiResponse<LoginData>>applyExecutorSchedulers());

    }

    /**
     * 首页列表
     */
    public static Observable<ApiResponse<List<MainData>>> queryAllMediaList() {
        // Sends a freshly built AccessToken body with no fields set here.
        return getApiService().queryAllMediaList(new AccessToken())
                .map(new HttpResultFunc<List<MainData>>())
                .compose(SchedulersCompat.<ApiResponse<List<MainData>>>applyExecutorSchedulers());

    }

    /**
     * 视频
     */
    public static Observable<ApiResponse<MediaData>> getMediaById(String id) {
        // Wraps the id in MediaByIdParams, the same body type that queryMediaList sends for
        // paging.
        MediaByIdParams mediaByIdParams = new MediaByIdParams(id);

        return getApiService().getMediaById(mediaByIdParams)
                .map(new HttpResultFunc<MediaData>())
                .compose(SchedulersCompat.<ApiResponse<MediaData>>applyExecutorSchedulers());

    }

    /**
     * linklist列表
     */
    public static Observable<ApiResponse<TemplateIdData>> queryLinkList(String templateId) {
        // Link list and menu list both send a TemplateIdRequest built from the String id.
        TemplateIdRequest templateIdRequest = new TemplateIdRequest(templateId);
        return getApiService().queryLinkList(templateIdRequest)
                .map(new HttpResultFunc<TemplateIdData>())
                .compose(SchedulersCompat.<ApiResponse<TemplateIdData>>applyExecutorSchedulers());

    }

    /**
     * MenuList列表
     */
    public static Observable<ApiResponse<List<MenuListData>>> queryMenuList(String templateId) {
        TemplateIdRequest templateIdRequest = new TemplateIdRequest(templateId);
        return getApiService().queryMenuList(templateIdRequest)
                .map(new HttpResultFunc<List<MenuListData>>())
                .compose(SchedulersCompat.<ApiResponse<List<MenuListData>>>applyExecutorSchedulers());

    }

    /**
     * contentList列表
     */
    public static Observable<ApiResponse<ArrayList<ContentListData>>> queryContentList(int menuId) {
        // The menu id stays an int here, unlike the String template ids.
        MenuIdRequest menuIdRequest=new MenuIdRequest(menuId);
        return getApiService().queryContentList(menuIdRequest)
                .map(new HttpResultFunc<ArrayList<ContentListData>>())
                .compose(SchedulersCompat.<ApiResponse<ArrayList<ContentListData>>>applyExecutorSchedulers());

    }

    public static Observable<ApiResponse<TemplateInfoData>> queryTemplateInfoData(int id) {
        // Concatenating an empty string turns the int into its decimal text, for example 12
        // becomes "12", because TemplateIdRequest takes a String.
        TemplateIdRequest templateIdRequest=new TemplateIdRequest(id+"");
        return getApiService().queryTemplateInfoData(templateIdRequest)
                .map(new HttpResultFunc<TemplateInfoData>())
                .compose(SchedulersCompat.<ApiResponse<TemplateInfoData>>applyExecutorSchedulers());

    }

    /**
     * The caller builds the MessageRequest; the same body type serves the list, push list and
     * detail calls.
     */
    public static Observable<ApiResponse<ArrayList<MessageInfoData>>> queryMessageList(MessageRequest messageRequest) {
        return getApiService().queryMessageList(messageRequest)
                .map(new HttpResultFunc<ArrayList<MessageInfoData>>())
                .compose(SchedulersCompat.<ApiResponse<ArrayList<MessageInfoData>>>applyExecutorSchedulers());
    }

    public static Observable<ApiResponse<ArrayList<MessageInfoData>>> queryPushMessageList(MessageRequest messageRequest) {
        return getApiService().queryPushMessageList(messageRequest)
                .map(new HttpResultFunc<ArrayList<MessageInfoData>>())
                .compose(SchedulersCompat.<ApiResponse<ArrayList<MessageInfoData>>>applyExecutorSchedulers());
    }

    public static Observable<ApiResponse<MessageInfoData>> queryMessageInfo(MessageRequest messageRequest) {
        return getApiService().queryMessageInfo(messageRequest)
                .map(new HttpResultFunc<MessageInfoData>())
                .compose(SchedulersCompat.<ApiResponse<MessageInfoData>>applyExecutorSchedulers());
    }
    /**
     * 媒体分页
     */
    public static Observable<ApiResponse<MediaListData>> queryMediaList(MediaByIdParams mediaByIdParams) {
        return getApiService().queryMediaList(mediaByIdParams)
                .map(new HttpResultFunc<MediaListData>())
                .compose(SchedulersCompat.<ApiResponse<MediaListData>>applyExecutorSchedulers());
    }

    /**
     * Raw ApiResponse and raw HttpResultFunc: no typed payload is read, so only the code checks
     * apply.
     */
    public static Observable<ApiResponse> getVerifCode(VerifCode verifCode) {
        return getApiService().getVerifCode(verifCode)
                .map(new HttpResultFunc())
                .compose(SchedulersCompat.applyExecutorSchedulers());
    }

    public static Observable<ApiResponse> updatePassword(UpdatePwdRequest updatePwdRequest) {
        return getApiService().updatePassword(updatePwdRequest)
                .map(new HttpResultFunc())
                .compose(SchedulersCompat.applyExecutorSchedulers());
    }

    /**
     * The caller supplies the TemplateIdRequest, unlike queryLinkList, which builds one from an
     * id.
     */
    public static Observable<ApiResponse<ShareUrl>> templateShareUrl(TemplateIdRequest templateIdRequest) {
        return getApiService().templateShareUrl(templateIdRequest)
                .map(new HttpResultFunc<ShareUrl>())
                .compose(SchedulersCompat.applyExecutorSchedulers());
    }

    /**
     * Reuses AccessToken as the body and sets only its id before sending.
     */
    public static Observable<ApiResponse> addMediaStatic(String id) {
        AccessToken accessToken=new AccessToken();
        accessToken.setId(id);
        return getApiService().addMediaStatis(accessToken)
                .map(new HttpResultFunc())
                .compose(SchedulersCompat.applyExecutorSchedulers());
    }
}
