/*
 * Supplies server addresses and relative endpoint paths for the API. getHost picks the base host,
 * which a JVM system property named talvotra.host can override, getRootUrl appends the /daikin/
 * path that ApiFactory uses as the Retrofit base URL, and getUrl turns server-relative paths into
 * absolute ones. Endpoint paths have no leading slash, so Retrofit resolves them beneath the root
 * URL rather than at the host root.
 */
package com.talvotra.data.http;

import android.text.TextUtils;

import com.talvotra.BuildConfig;

/**
 * Api常量
 */
public class ApiConstants {
    /**
     * 正式地址
     */
    private static String RELEASE_URL="https://release.example";
    /**
     * 开发地址
     */
    private static final String DAILY_URL="http://192.168.110.7:8080";

    /**
     * 正式测试地址
     */
    private static String RELEASE_TEST_URL="http://release-test.example";
    /**
     * 登录
     */
    public static final String LOGIN_URL="api/user/app/login";
    /**
     * 首页Media列表
     */
    public static final String QUERY_ALL_MEDIALIST="api/home/app/queryAllMediaList";
    /**
     * 视频
     */
    public static final String GET_MEDIA_BYID="api/media/app/getMediaById";

    public static final String QUERY_LINKLIST="api/link/app/queryLinkList";

    public static final String QUERY_MENULIST="api/menu/app/queryMenuList";

    public static final String QUERY_CONTENT_LIST="api/content/app/queryContentList";

    /**
     * Unlike the endpoint paths this is a complete URL, so it is not resolved against the root
     * URL.
     */
    public static final String DEFAULT_LINK_URL="http://www.shop.example/newha/proshop/";
    /**
     * 指定模版页信息
     */
    public static final String QUERY_TEMPLATE_INFO="api/product/app/getTemplateInfo";

    public static final String QUERY_MESSAGE_LIST="api/message/app/queryMessageList";

    public static final String QUERY_PUSH_MESSAGE_LIST="api/message/app/queryPushMessageList";

    public static final String QUERY_MESSAGE_INFO="api/message/app/getMessageInfo";
    /**
     * 媒体分页信息
     */
    public static final String QUERY_MEDIA_LIST="api/media/app/queryAllMediaList";

    public static final String GET_VERIFCODE="api/user/app/getVerifCode";

    public static final String UPDATE_PASSWORD="api/user/app/updatePassword";
    /**
     * 模板分享链接
     */
    public static final String TEMPLATE_SHARE="api/list/app/templateShare";
    /**
     * 增加视频有效浏览量
     */
    public static final String ADD_MEDIA_STATIS="api/media/app/addMediaStatis";
    /**
     *  获取当前Host
     * @return host*/

    public static String getHost(){
        // Both branches read the same property with the same default, so the build type does not
        // change the result.
        if (BuildConfig.DEBUG){
            return System.getProperty("talvotra.host", RELEASE_URL);
        }else {
            return System.getProperty("talvotra.host", RELEASE_URL);
        }
    }

    /**
     * 获取根URL
     * @return rooturl*/
    public static String getRootUrl(){
        // The trailing slash matters: Retrofit resolves a path such as api/user/app/login against
        // it, giving host/daikin/api/user/app/login.
        return getHost() + "/daikin/";
    }

    /**
     * Examples: null or empty gives an empty string; an http or https address is returned
     * unchanged; /img/a.png becomes host plus /img/a.png; img/a.png also becomes host plus
     * /img/a.png.
     */
    public static String getUrl(String url){
        if (TextUtils.isEmpty(url))return "";
        // Matching the prefix http also accepts https addresses.
        if (url.startsWith("http"))return url;
        if (url.startsWith("/"))return getHost() + url;
        return getHost() + "/" + url;
    }

}
