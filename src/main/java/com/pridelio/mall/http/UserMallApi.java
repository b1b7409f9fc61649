/*
 * Declares Retrofit POST calls under the API host key for submitting feedback, fetching the area
 * tree and paging the share-profit list, each returned as an RxJava Observable.
 */
package com.pridelio.mall.http;

import com.pridelio.mall.http.bean.BasePageResponse;
import com.pridelio.mall.http.bean.BaseResponse;
import com.pridelio.mall.http.bean.request.FeedbackRequest;
import com.pridelio.mall.http.bean.request.ShareProfitParam;
import com.pridelio.mall.http.bean.response.AreaBean;
import com.pridelio.mall.http.bean.response.MifansShareBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Host;
import retrofit2.http.POST;

@Host(key = "API")
public interface UserMallApi {
    @POST("api/mall/v1/suggestion/submit")
    Observable<BaseResponse<String>> addFeedback(@Body FeedbackRequest feedbackRequest);

    /**
     * The body is read straight into a List with no BaseResponse wrapper, so the converter must
     * build a list from the JSON root.
     */
    @POST("/api/mall/v1/area/getTree")
    Observable<List<AreaBean>> getAreaTree();

    @POST("api/mall/profit/shareProfitList")
    Observable<BasePageResponse<MifansShareBean>> shareProfitList(@Body ShareProfitParam shareProfitParam);
}
