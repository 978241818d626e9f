/*
 * Checks each response's code before it reaches subscribers: -1 becomes an ApiException carrying
 * the status code and message, 1013 or 1000 calls LoginActivity.launch and still passes the
 * response on, and any other code passes through unchanged.
 */
package com.talvotra.data.http;

import com.talvotra.view.activity.LoginActivity;
import com.obtaria.framework.data.network.exception.ApiException;
import com.obtaria.framework.data.network.response.ApiResponse;

import io.reactivex.functions.Function;

/**
 * 过滤错误信息
 */

public class HttpResultFunc <T> implements Function<ApiResponse<T>,ApiResponse<T>> {
    @Override
    public ApiResponse<T> apply(ApiResponse<T> tApiResponse) throws Exception {
        if (tApiResponse.getCode() == -1){
            throw new ApiException(tApiResponse.getStatusCode(),tApiResponse.getMsg());
        }else if (tApiResponse.getCode()==1013||tApiResponse.getCode()==1000){
            //token过期重新登录
            LoginActivity.launch();
        }

        return tApiResponse;
    }
}
