/*
 * Retrofit service for driver accounts: login, profile, going on and off duty, password recovery,
 * bills, ratings, feedback, messages, withdrawals, face verification and error reports. Each
 * method returns an RxJava Observable that sends one POST when subscribed. FormUrlEncoded methods
 * send each @Field or @FieldMap entry as a form field; methods with no parameters post an empty
 * body. Password recovery is split across validateUser, sendCode, verifyCode and resetPwd, which
 * share the "mobile" field. Nothing here enforces the order in which they are called. reqOnDuty
 * sends onWork coordinates while reqOffDuty sends offWork coordinates, so the two are not
 * interchangeable.
 */
package com.syrelio.driver.api;

import com.syrelio.driver.data.entity.AssessmentEntity;
import com.syrelio.driver.data.entity.BillEntity;
import com.syrelio.driver.data.entity.CancelReasonEntity;
import com.syrelio.driver.data.entity.CommentEntity;
import com.syrelio.driver.data.entity.ComplainEntity;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.entity.EvaluateEntity;
import com.syrelio.driver.data.entity.FaceVerifyEntity;
import com.syrelio.driver.data.entity.FeedBackEntity;
import com.syrelio.driver.data.entity.HomeEntity;
import com.syrelio.driver.data.entity.MessageEntity;
import com.syrelio.driver.data.entity.ProblemEntity;
import com.syrelio.driver.data.entity.WithdrawDetailsEntity;
import com.syrelio.driver.data.entity.WithdrawRecordEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * <p>desc：公有的接口类</p>
 */
public interface DriverApi {

    /**
     * The set of login form fields comes entirely from the caller's map: each entry becomes one
     * form field with the same name. Retrofit's FieldMap rejects a null key or a null value with
     * an IllegalArgumentException, so every entry must be non-null before the call. An empty map
     * sends an empty form.
     */
    @FormUrlEncoded
    @POST("login/login")
    Observable<DriverEntity> login(@FieldMap HashMap<String, String> map);

    /**
     * No parameters and no form encoding, so this posts an empty body and reads the reply as a
     * list of ProblemEntity. Its path has no "token/" prefix, like the other "tag/" lookups,
     * reqCancelMsg and reqComplainMsg.
     */
    @POST("tag/problem")
    Observable<List<ProblemEntity>> getProblems();

    /**
     * Returns the same DriverEntity type as login. This lets one model hold both the login result
     * and a later profile refresh. The request carries no fields, so the server must identify the
     * driver without a body parameter.
     */
    @POST("token/user/info")
    Observable<DriverEntity> getUserInfo();

    /**
     * 获取上线工作信息
     *
     * @return
     */
    @POST("token/order/taxi/home")
    Observable<HomeEntity> reqWorkInfo();

    /**
     * 请求注销接口
     */
    @FormUrlEncoded
    @POST("token/login/logout")
    Observable<String> reqLogout(@Field("onWorkLng") double lng,
                                 @Field("onWorkLat") double lat,
                                 @Field("uploadText") String uploadText);

    /**
     * 请求取消理由接口
     *
     * @return
     */
    @POST("tag/cancelMsg")
    Observable<List<CancelReasonEntity>> reqCancelMsg();

    /**
     * 获取留言投诉接口
     *
     * @return
     */
    @POST("tag/complain")
    Observable<List<ComplainEntity>> reqComplainMsg();

    /**
     * 设置司机上线下线接口
     */
    @FormUrlEncoded
    @POST("token/work/on")
    Observable<String> reqOnDuty(@Field("onWorkLng") double lng,
                                 @Field("onWorkLat") double lat,
                                 @Field("uploadText") String uploadText);

    /**
     * 设置司机下班下线接口
     */
    @FormUrlEncoded
    @POST("token/work/off")
    Observable<String> reqOffDuty(@Field("offWorkLng") double lng,
                                  @Field("offWorkLat") double lat,
                                  @Field("uploadText") String uploadText);

    /**
     * 重置密码
     */
    @FormUrlEncoded
    @POST("token/user/resetByPsw")
    Observable<String> resetPw(@Field("newPsw") String newPsw,
                               @Field("oldPsw") String oldPsw);

    /**
     * 忘记密码——验证手机号
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("user/validate")
    Observable<String> validateUser(@Field("mobile") String mobile,
                                    @Field("idcard") String idcard
    );

    /**
     * 忘记密码——发送验证短信
     *
     * @param mobile
     * @return
     */
    @FormUrlEncoded
    @POST("identifyCode/send")
    Observable<String> sendCode(@Field("mobile") String mobile);

    /**
     * 忘记密码-验证验证码是否正确
     *
     * @param mobile
     * @param identifyCode
     * @return
     */
    @FormUrlEncoded
    @POST("user/verifyCode")
    Observable<String> verifyCode(@Field("mobile") String mobile,
                                  @Field("identifyCode") String identifyCode
    );


    /**
     * 忘记密码——重设密码
     *
     * @param i            类型
     * @param identifyCode
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("user/reset")
    Observable<String> resetPwd(@Field("mobile") String mobile,
                                @Field("identifyCode") String identifyCode,
                                @Field("idcard") String idcard,
                                @Field("password") String password,
                                @Field("type") int i);


    /**
     * 获取账单列表
     */
    @FormUrlEncoded
    @POST("token/accDetail/list")
    Observable<BillEntity> reqBills(@Field("nowPage") int nowPage,
                                    @Field("dateType") int dataType,
                                    @Field("start") String start,
                                    @Field("end") String end,
                                    @Field("type") String type);

    /**
     * 获取昨日评论列表
     *
     * @param nowPage
     * @return
     */
    @FormUrlEncoded
    @POST("token/user/evaluate")
    Observable<List<CommentEntity>> getYesterdayEvaluates(@Field("nowPage") int nowPage);

    /**
     * 获取司机评分和评论
     *
     * @return
     */
    @POST("token/user/findEvaluateData")
    Observable<EvaluateEntity> getEvaluates();

    /**
     * 获取反馈问题列表
     *
     * @param
     * @return
     */
    @FormUrlEncoded
    @POST("token/feedback/list")
    Observable<List<FeedBackEntity>> getFeedbacks(@Field("nowPage") int nowPage);


    /**
     * 发表反馈
     *
     * @param title
     * @param contentStr
     * @return
     */
    @FormUrlEncoded
    @POST("token/feedback/add")
    Observable<String> addFeedback(@Field("title") String title,
                                   @Field("content") String contentStr);

    /**
     * 获取消息通知列表
     *
     * @param nowPage
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("token/message/list")
    Observable<List<MessageEntity>> getMsgList(@Field("nowPage") int nowPage, @Field("pageType") int type);

    /**
     * 设置消息已读或删除
     *
     * @param uuid
     * @param status 消息状态
     * @return
     */
    @FormUrlEncoded
    @POST("token/message/update")
    Observable<Boolean> updateMsg(@Field("uuid") String uuid, @Field("status") int status);

    /**
     * 催单
     *
     * @return
     */
    @POST("token/user/remind")
    @FormUrlEncoded
    Observable<String> remindUser(@FieldMap Map<String, Object> maps);

    /**
     * 创建identify
     *
     * @param mobile
     * @param noncestr
     * @param sign
     * @return
     */
    @POST("common/newIdentify")
    @FormUrlEncoded
    Observable<String> requestNewIdentify(@Field("mobile") String mobile,
                                                @Field("noncestr") String noncestr,
                                                @Field("sign") String sign);

    /**
     * 注销账号
     *
     * @param mobile
     * @return
     */
    @POST("cancel ")
    @FormUrlEncoded
    Observable<String> cancelAccount(@Field("uuid") String mobile);

    /**
     * 上报调度，开始上报
     *
     * @param type
     * @return
     */
    @POST("token/work/isWork")
    @FormUrlEncoded
    Observable<String> isWorking(@Field("type") int type);

    /**
     * 提现
     *
     * @param withdrawMoney  提现金额
     * @param withdrawCode   提现账号
     * @param withdrawName   收款类型
     * @param payCode        支付密码
     * @return
     */
    @POST("token/user/cash")
    @FormUrlEncoded
    Observable<String> withdrawal(@Field("cash") String withdrawMoney,
                                  @Field("collectAccount") String withdrawCode,
                                  @Field("collectType") int withdrawName,
                                  @Field("password") String payCode);

    @POST("token/uploadErrorMsg")
    @FormUrlEncoded
    Observable<String> uploadErrorMsg(@Field("errorTime") String errorTime,
                                      @Field("errorModule") String errorModule,
                                      @Field("errorType") String errorType,
                                      @Field("errorMsg") String errorMsg,
                                      @Field("terminalId") String terminalId,
                                      @Field("terminalVersion") String terminalVersion);

    /**
     * 人脸识别信息查询
     *
     * @param mobile 手机号
     * @param scene  请求场景
     * @return
     */
    @POST("faceRecognition/verify")
    @FormUrlEncoded
    Observable<FaceVerifyEntity> faceVerify(@Field("scene") String scene,
                                                  @Field("mobile") String mobile);

    /**
     * 上报人脸识别结果
     *
     * @param mobile 手机号
     * @param status 状态
     * @return
     */
    @POST("faceRecognition/informResult")
    @FormUrlEncoded
    Observable<String> faceInformResult(@Field("mobile") String mobile,
                                             @Field("status") int status);

    /**
     * 删除消息
     *
     * @param uuid
     * @return
     */
    @POST("token/message/homeDel")
    @FormUrlEncoded
    Observable<String> deleteMsg(@Field("uuid") String uuid);

    /**
     * 删除所有消息
     *
     * @return
     */
    @POST("token/message/delAllMsg")
    Observable<String> deleteAllMsg();
    /**
     * 提现账户详情
     *
     * @return
     */
    @POST("token/user/cashInfo")
    @FormUrlEncoded
    Observable<WithdrawDetailsEntity> getCashInfo(@Field("cashUuid") String cashUuid);

    /**
     * 提现记录
     *
     * @return
     */
    @POST("token/accDetail/listCash")
    @FormUrlEncoded
    Observable<List<WithdrawRecordEntity>> getCashRecords(@Field("nowPage") int nowPage);

    /**
     * 考核统计 between two dates
     */
    @POST("token/user/assessment")
    @FormUrlEncoded
    Observable<AssessmentEntity> reqAssessment(@Field("start") String start,
                                               @Field("end") String end);
}
