/*
 * Declares Retrofit GET calls under the LIVE host key; each returns an RxJava Observable that
 * sends its request only once subscribed.
 */
package com.pridelio.mall.http;

import com.pridelio.mall.http.bean.BaseResponse;
import com.pridelio.mall.http.bean.response.InviteShareBean;
import com.pridelio.mall.http.bean.response.MiliDetail;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Host;
import retrofit2.http.Query;

@Host(key = "LIVE")
public interface LiveUserApi {
    @GET("wx/shareUrl")
    Observable<BaseResponse<InviteShareBean>> getInviteShare();

    @GET("app/api/customer/qb/v1/index")
    Observable<BaseResponse<MiliDetail>> getMiliDetail(@Query("uid") String uid);

    /**
     * Keeps the raw status, headers and unparsed body, so the subscriber must close that body.
     */
    @GET("wx/mini")
    Observable<Response<ResponseBody>> getWxXcxQrCode();
}
