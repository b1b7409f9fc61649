package com.pridelio.mall.http;

import com.pridelio.mall.http.bean.BaseResponse;
import com.pridelio.mall.http.bean.UrlBean;
import com.pridelio.mall.http.bean.request.SendCodeRequest;
import com.pridelio.mall.http.bean.request.UrlTypeRequest;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Body;
import retrofit2.http.Host;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The shop's common calls: SMS codes, the URLs of its web pages, and image uploads.
 */
@Host(key = "APP")
public interface AppApi {

    @POST("api/common/v1/sms/sendCode")
    Observable<BaseResponse<String>> sendSmsCode(@Body SendCodeRequest sendCodeRequest);

    @POST("api/common/v1/url/getUrl")
    Observable<BaseResponse<UrlBean>> getUrl(@Body UrlTypeRequest urlTypeRequest);

    /**
     * Answers the uploaded image's URL. The type says what the image is for (2 ID card, 6
     * feedback, 7 avatar).
     */
    @Multipart
    @POST("api/common/v1/upload/image")
    Observable<BaseResponse<String>> upLoadImage(@Part MultipartBody.Part part, @Query("type") String type);
}
