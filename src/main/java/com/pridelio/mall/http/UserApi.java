/*
 * Declares the Retrofit calls tagged with the USER host key for logins, SMS and password checks,
 * phone and WeChat binding, real-name data, balances, coupons, messages and image upload. Every
 * call is a POST, and each returns an RxJava Observable that sends nothing until subscribed. Most
 * carry a @Body object that the configured converter turns into the request. Paths come in two
 * families, v1/... and api/user/v1/..., and several overloads pick between paths or headers by
 * argument type.
 */
package com.pridelio.mall.http;

import com.pridelio.mall.http.bean.BalancePageParam;
import com.pridelio.mall.http.bean.BasePageResponse;
import com.pridelio.mall.http.bean.BaseResponse;
import com.pridelio.mall.http.bean.CheckPassword;
import com.pridelio.mall.http.bean.CodeBean;
import com.pridelio.mall.http.bean.CommonParam;
import com.pridelio.mall.http.bean.ForgetPayPwdParam;
import com.pridelio.mall.http.bean.PageParam;
import com.pridelio.mall.http.bean.RealNameParam;
import com.pridelio.mall.http.bean.RegisterParam;
import com.pridelio.mall.http.bean.SetPasswordParam;
import com.pridelio.mall.http.bean.UpdateBindPhoneParam;
import com.pridelio.mall.http.bean.UpdatePayPwdParam;
import com.pridelio.mall.http.bean.UserAndTokenCheck;
import com.pridelio.mall.http.bean.UserInfoUpdateTipsParam;
import com.pridelio.mall.http.bean.ValidateSmsCode;
import com.pridelio.mall.http.bean.WithdrawRecordBean;
import com.pridelio.mall.http.bean.WxCommonParam;
import com.pridelio.mall.http.bean.request.BasePageRequest;
import com.pridelio.mall.http.bean.request.CheckPhoneOrWxRequest;
import com.pridelio.mall.http.bean.request.CheckSmsCodeRequest;
import com.pridelio.mall.http.bean.request.ForgetPwdRequest;
import com.pridelio.mall.http.bean.request.IncomeRecordRequest;
import com.pridelio.mall.http.bean.request.PasswordLoginRequest;
import com.pridelio.mall.http.bean.request.RealNameRequest;
import com.pridelio.mall.http.bean.request.SmsCodeLoginRequest;
import com.pridelio.mall.http.bean.request.UpdatePhoneRequest;
import com.pridelio.mall.http.bean.request.UpdateUserInfoRequest;
import com.pridelio.mall.http.bean.request.ValidPayPwdRequest;
import com.pridelio.mall.http.bean.request.WxLoginRequest;
import com.pridelio.mall.http.bean.response.BalanceInfo;
import com.pridelio.mall.http.bean.response.CashApply;
import com.pridelio.mall.http.bean.response.IncomeRecordBean;
import com.pridelio.mall.http.bean.response.SysMessageBean;
import com.pridelio.mall.http.bean.response.TransFlowBean;
import com.pridelio.mall.http.bean.response.UserMessageBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Host;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

@Host(key = "USER")
public interface UserApi {
    @POST("api/user/v1/myBalance/balanceInfo")
    Observable<BaseResponse<BalanceInfo>> balanceInfo(@Body CommonParam commonParam);

    @POST("v1/user/bindWeixin")
    Observable bindWeixin(@Body WxCommonParam wxCommonParam);

    @POST("v1/cashApply/cashApply")
    Observable cashApply(@Body CashApply cashApply);

    /**
     * Posts to the v1 form of the SMS-validate login path; loginBySmsCode below uses the
     * api/user/v1 form of the same path.
     */
    @POST("v1/login/apploginByPhoneValidate")
    Observable checkPassword(@Body CheckPassword checkPassword);

    /**
     * Same path as the two-argument overload, but this form sets no X-Auth-Token header itself.
     */
    @POST("api/user/v1/userInfo/isShowUpdateTipsV2")
    Observable<BaseResponse<String>> checkPhoneOrWx(@Body CheckPhoneOrWxRequest checkPhoneOrWxRequest);

    /**
     * Puts the caller's token into X-Auth-Token for this call only; Retrofit omits the header when
     * the token is null.
     */
    @POST("api/user/v1/userInfo/isShowUpdateTipsV2")
    Observable<BaseResponse<String>> checkPhoneOrWx(@Body CheckPhoneOrWxRequest checkPhoneOrWxRequest, @Header("X-Auth-Token") String token);

    @POST("api/user/v1/userInfo/validateSmsCode")
    Observable<BaseResponse<String>> checkSmsCode(@Body CheckSmsCodeRequest checkSmsCodeRequest);

    @POST("v1/code/exchange")
    Observable codeExchange(@Body WxCommonParam wxCommonParam);

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment of the base URL; paths without the slash are appended to the base URL's path.
     */
    @POST("/api/user/v1/user/realName")
    Observable<BaseResponse<String>> commitRealName(@Body RealNameRequest realNameRequest);

    /**
     * Overloaded with the next method, and the compiler picks by argument type: a
     * ForgetPayPwdParam goes to v1/userInfo/forgetPayPwd, while a ForgetPwdRequest goes to
     * api/user/v1/userInfo/forgetPayPwd.
     */
    @POST("v1/userInfo/forgetPayPwd")
    Observable forgetPayPwd(@Body ForgetPayPwdParam forgetPayPwdParam);

    @POST("api/user/v1/userInfo/forgetPayPwd")
    Observable<BaseResponse<String>> forgetPayPwd(@Body ForgetPwdRequest forgetPwdRequest);

    /**
     * Takes the same ForgetPwdRequest type as forgetPayPwd but posts to updateUserPassword.
     */
    @POST("api/user/v1/userInfo/updateUserPassword")
    Observable<BaseResponse<String>> forgetPwd(@Body ForgetPwdRequest forgetPwdRequest);

    /**
     * Returns the same TransFlowBean page type as getTicketTransFlow; only the path differs.
     */
    @POST("/api/user/v1/myBalance/getbalacepage")
    Observable<BasePageResponse<TransFlowBean>> getBalanceTransFlow(@Body BasePageRequest basePageRequest);

    @POST("v1/couponUser/auto")
    Observable getHomeCouponData(@Body Object obj);

    @POST("/api/user/v1/myBalance")
    Observable<BaseResponse<String>> getIncomeCount();

    @POST("/api/user/v1/myBalance/page")
    Observable<BasePageResponse<IncomeRecordBean>> getIncomeRecord(@Body IncomeRecordRequest incomeRecordRequest);

    /**
     * Object body: whatever the caller passes is serialized as it is by the converter, so the call
     * site fixes the request shape.
     */
    @POST("v1/user/getRealName")
    Observable getRealName(@Body Object obj);

    @POST("/api/user/v1/myMessage/announcement")
    Observable<BasePageResponse<SysMessageBean>> getSysMessage(@Body BasePageRequest basePageRequest);

    @POST("/api/user/v1/myticket/page")
    Observable<BasePageResponse<TransFlowBean>> getTicketTransFlow(@Body BasePageRequest basePageRequest);

    @POST("/api/user/v1/myMessage/message")
    Observable<BasePageResponse<UserMessageBean>> getUserMessage(@Body BasePageRequest basePageRequest);

    @POST("/api/user/v1/cashApply/page")
    Observable<BasePageResponse<WithdrawRecordBean>> getWithdrawRecord(@Body BasePageRequest basePageRequest);

    @POST("api/user/v1/login/apploginByPhonePwd")
    Observable<BaseResponse<String>> loginByPassWord(@Body PasswordLoginRequest passwordLoginRequest);

    @POST("api/user/v1/login/apploginByPhoneValidate")
    Observable<BaseResponse<String>> loginBySmsCode(@Body SmsCodeLoginRequest smsCodeLoginRequest);

    @POST("api/user/v1/login/appV2")
    Observable<BaseResponse<String>> loginByWx(@Body WxLoginRequest wxLoginRequest);

    @POST("v1/mybean/mybeaninfo")
    Observable myBeanMybeaninfo(@Body Object obj);

    @POST("v1/mybean/page")
    Observable mybeanPage(@Body PageParam pageParam);

    /**
     * The three coupon-list calls share PageParam and differ only in path, for used, overdue and
     * unused coupons.
     */
    @POST("v1/couponUser/usedcoupon")
    Observable queryAlreadyUsedCouponList(@Body PageParam pageParam);

    @POST("v1/couponUser/overduecoupon")
    Observable queryExpiredCouponList(@Body PageParam pageParam);

    @POST("v1/couponUser/nousecoupon")
    Observable queryNoUsedCouponList(@Body PageParam pageParam);

    @POST("v1/common/url")
    Observable queryUrl(@Body Object obj);

    @POST("v1/user/realName")
    Observable realName(@Body RealNameParam realNameParam);

    @POST("v1/coupon/receiveCoupon")
    Observable receiveCoupon(@Body PageParam pageParam);

    @POST("v1/myMessage/announcement")
    Observable requestAnnouncement(@Body PageParam pageParam);

    @POST("v1/cashApply/page")
    Observable requestCashApply(@Body PageParam pageParam);

    @POST("v1/myMessage/message")
    Observable requestMessage(@Body PageParam pageParam);

    /**
     * For an argument whose static type is BalancePageParam, Java picks this more specific
     * overload and posts to v1/myBalance/page. Any other static type goes to v1/myBalance below,
     * and that includes a BalancePageParam held in an Object variable.
     */
    @POST("v1/myBalance/page")
    Observable requestMyBalance(@Body BalancePageParam balancePageParam);

    @POST("v1/myBalance")
    Observable requestMyBalance(@Body Object obj);

    @POST("v1/sms/sendcode")
    Observable requestSendPhoneCode(@Body CodeBean codeBean);

    @POST("v1/user/bind")
    Observable requestSubmitRegister(@Body RegisterParam registerParam);

    /**
     * Raw Map body, written by the configured converter; key and value types are not checked at
     * compile time.
     */
    @POST("v1/user/getUserIdByToken")
    Observable requestUserToken(@Body Map map);

    @POST("v1/secondkill/list")
    Observable secondkillList(@Body Object obj);

    @POST("v1/coupon/sendCoupon")
    Observable sendCoupon(@Body WxCommonParam wxCommonParam);

    @POST("v1/userInfo/updateUserPassword")
    Observable setPassword(@Body SetPasswordParam setPasswordParam);

    /**
     * Like getIncomeCount, this posts with an empty body.
     */
    @POST("api/user/v1/userInfo/unbindWx")
    Observable<BaseResponse<String>> unbindWx();

    @POST("/api/user/v1/userInfo/updateUserInfo")
    Observable<BaseResponse<String>> upDatePersonalInfo(@Body UpdateUserInfoRequest updateUserInfoRequest);

    @Multipart
    @POST("v1/common/uploadImg")
    Observable<BaseResponse<String>> upLoadImage(@Part MultipartBody.Part part, @Query("type") String type);

    @POST("v1/userInfo/updPayPwd")
    Observable updPayPwd(@Body UpdatePayPwdParam updatePayPwdParam);

    @POST("api/user/v1/userInfo/updateBindPhone")
    Observable<BaseResponse<String>> updateBindPhone(@Body UpdatePhoneRequest updatePhoneRequest);

    /**
     * Same endpoint as the one-argument form, with the token sent explicitly in X-Auth-Token.
     */
    @POST("api/user/v1/userInfo/updateBindPhone")
    Observable<BaseResponse<String>> updateBindPhone(@Body UpdatePhoneRequest updatePhoneRequest, @Header("X-Auth-Token") String token);

    /**
     * Shares WxLoginRequest with loginByWx but posts to the V2 rebind path.
     */
    @POST("api/user/v1/userInfo/updateBindwxV2")
    Observable<BaseResponse<String>> updateBindWx(@Body WxLoginRequest wxLoginRequest);

    @POST("v1/login/userAndTokenCheck")
    Observable userAndTokenCheck(@Body UserAndTokenCheck userAndTokenCheck);

    /**
     * Takes an untyped Object body yet declares a typed BaseResponse<String> result.
     */
    @POST("v1/userInfo")
    Observable<BaseResponse<String>> userInfo(@Body Object obj);

    @POST("v1/search/userInfo/isShowUpdateTips")
    Observable userInfoIsShowUpdateTips(@Body UserInfoUpdateTipsParam userInfoUpdateTipsParam);

    @POST("v1/userInfo/updateBindPhone")
    Observable userInfoUpdateBindPhone(@Body UpdateBindPhoneParam updateBindPhoneParam);

    @POST("v1/search/userInfo/updateBindwx")
    Observable userInfoUpdateBindwx(@Body WxCommonParam wxCommonParam);

    @POST("/api/user/v1/userInfo/validPwd")
    Observable<BaseResponse<String>> validPayPwd(@Body ValidPayPwdRequest validPayPwdRequest);

    /**
     * v1 counterpart of checkSmsCode's api/user/v1/userInfo/validateSmsCode path.
     */
    @POST("v1/userInfo/validateSmsCode")
    Observable validateSmsCode(@Body ValidateSmsCode validateSmsCode);

    @POST("v1/weixin/xcxToken")
    Observable weixinXcxToken(@Body Object obj);
}
