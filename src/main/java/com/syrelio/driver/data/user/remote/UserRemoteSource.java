/*
 * Implements UserSource against the server by building request parameters and forwarding them to
 * two API interfaces. DriverV2Api is used only for the heat map calls and DriverApi for everything
 * else. Methods that keep local state (city, province, login flag, history, temp entity) do
 * nothing here or return null, 0 or false. getUserInfo shares one request among callers and reuses
 * it for three seconds; refreshUserInfo drops it so the next call goes to the server. Private
 * helpers supply the device id, device model string and app version name for login and error
 * uploads, and a signature for verification code requests.
 */
package com.syrelio.driver.data.user.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.api.DriverV2Api;
import com.syrelio.driver.data.entity.AssessmentEntity;
import com.syrelio.driver.data.entity.BillEntity;
import com.syrelio.driver.data.entity.CancelReasonEntity;
import com.syrelio.driver.data.entity.CommentEntity;
import com.syrelio.driver.data.entity.ComplainEntity;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.entity.EvaluateEntity;
import com.syrelio.driver.data.entity.FaceVerifyEntity;
import com.syrelio.driver.data.entity.FeedBackEntity;
import com.syrelio.driver.data.entity.HeatMapInfoEntity;
import com.syrelio.driver.data.entity.HeatmapCardEntity;
import com.syrelio.driver.data.entity.HomeEntity;
import com.syrelio.driver.data.entity.MessageEntity;
import com.syrelio.driver.data.entity.ProblemEntity;
import com.syrelio.driver.data.entity.WithdrawDetailsEntity;
import com.syrelio.driver.data.entity.WithdrawRecordEntity;
import com.syrelio.driver.data.user.UserSource;
import com.syrelio.driver.module.vo.AddressVO;
import com.zenmevex.utils.DeviceidUtil;
import com.zenmevex.utils.security.EncryptionUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UserRemoteSource implements UserSource {

    /**
     * API used for login, profile, messages, bills, withdrawals and verification.
     */
    private final DriverApi mDriverApi;

    /**
     * API used by getNearByPoint and getHeatMapCardEntity.
     */
    private final DriverV2Api mDriverV2Api;


    /**
     * Used to read the device id and this app's package info.
     */
    private final Context mContext;

    /**
     * Time in milliseconds when the shared user-info request was last created.
     */
    private long mLastGetUserInfoStamp;
    /**
     * Shared user-info request handed to every getUserInfo caller within the reuse window.
     */
    private Observable<DriverEntity> mShareGetUserInfoObservable;

    @Inject
    UserRemoteSource(DriverApi driverApi, DriverV2Api driverV2Api, Context context) {
        this.mDriverApi = driverApi;
        this.mDriverV2Api = driverV2Api;
        mContext = context;
    }

    @Override
    public Observable<DriverEntity> reqLogin(String phone, String psw) {
        // Login parameters are sent as a string map.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        params.put("password", psw);
        // deviceType is always sent as the string "1".
        params.put("deviceType", "1");
        // deviceToken is omitted when no device id is available; getDeviceId is called once for
        // the check and again for the value.
        if (getDeviceId() != null) {
            params.put("deviceToken", getDeviceId());
        }
        // Device model and OS release joined by " -- ".
        params.put("deviceVersion", getOsVersion());
        // App version name, or "1.0" if package info cannot be found.
        params.put("appVersion", getVerName());
        return mDriverApi.login(params);
    }

    @Override
    public Observable<String> reqLogout(double lat, double lng, String poi) {
        return mDriverApi.reqLogout(lat, lng, poi);
    }

    @Override
    public Observable<HeatMapInfoEntity> getNearByPoint(String appId,String adCode,  int businessType) {
        // The body is a fastjson object with the keys appid, adCode and businessType.
        JSONObject tagJSONObject = new JSONObject();
        tagJSONObject.put("appid",appId);
        tagJSONObject.put("adCode",adCode);
        tagJSONObject.put("businessType",businessType);
        return mDriverV2Api.fetchHeatMapInfo(tagJSONObject);
    }

    @Override
    public Observable<HeatmapCardEntity> getHeatMapCardEntity(int type) {
        JSONObject tagJSONObject = new JSONObject();
        // Only the business type is sent to fetch the heat map card settings.
        tagJSONObject.put("businessType",type);
        return mDriverV2Api.fetchHeatmapConfig(tagJSONObject);
    }

    @Override
    public boolean isLogin() {
        // Login state is not tracked by the remote source.
        return false;
    }

    @Override
    public String getProvince() {
        return null;
    }

    @Override
    public String getCity() {
        return null;
    }

    @Override
    public void saveCity(String cityCode) {
    }

    @Override
    public void saveProvince(String province) {
    }

    @Override
    public void setUserInfo(DriverEntity userInfo) {
    }

    @Override
    public void refreshUserInfo() {
        // Dropping the shared observable forces the next getUserInfo to start a new request
        // regardless of the 3-second window.
        mShareGetUserInfoObservable = null;
    }

    @Override
    public Observable<DriverEntity> getUserInfo() {
        // 如果上次请求距离本次过度频繁，则取上次的cache
        if (mShareGetUserInfoObservable == null ||
                (mLastGetUserInfoStamp + 3000L < System.currentTimeMillis())) {
            // The stamp is set when the request is built, so the window counts from the call, not
            // from the response; e.g. created at t=0, calls at 2000 ms and exactly 3000 ms reuse
            // it (3000 < 3000 is false), and a call at 3001 ms builds a new one.
            mLastGetUserInfoStamp = System.currentTimeMillis();
            // share lets subscribers that join while the request is running receive the same
            // response instead of each sending their own.
            mShareGetUserInfoObservable = mDriverApi.getUserInfo().share();
        }
        return mShareGetUserInfoObservable;
    }

    @Override
    public DriverEntity getTempDriverEntity() {
        return null;
    }

    @Override
    public void setTempDriverEntity(DriverEntity entity) {
    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return mDriverApi.reqWorkInfo();
    }

    @Override
    public void setNetworkStatus(boolean isNetOk) {
    }

    @Override
    public Observable<WithdrawDetailsEntity> getWithdrawInfo(String type) {
        return mDriverApi.getCashInfo(type);
    }

    @Override
    public String getLocalDriverUuid() {
        return null;
    }

    @Override
    public Observable<String> withdrawal(String amount, String account, int accountType, String verificationCode) {
        return mDriverApi.withdrawal(amount, account, accountType, verificationCode);
    }

    @Override
    public int getDriverType() {
        return 0;
    }


    @Override
    public List<AddressVO> getHistoryAddress() {
        return null;
    }
    @Override
    public void setHistoryAddress(AddressVO addressVO) {

    }
    @Override
    public int getCarLevelType() {
        return 0;
    }

    @Override
    public Observable<String> sendCode(String phone) {
        return mDriverApi.sendCode(phone);
    }

    @Override
    public Observable<String> verifyCode(String phone, String verifyCode) {
        return mDriverApi.verifyCode(phone, verifyCode);
    }

    @Override
    public Observable<String> resetPw(String newPwd, String oldPwd) {
        return mDriverApi.resetPw(newPwd, oldPwd);
    }

    @Override
    public Observable<FaceVerifyEntity> faceVerify(String name, String idCard) {
        return mDriverApi.faceVerify(name, idCard);
    }

    @Override
    public Observable<String> faceInformResult(String bizNo, int verifyResult) {
        return mDriverApi.faceInformResult(bizNo, verifyResult);
    }

    public Observable<String> delAccount(String phone) {
        return mDriverApi.cancelAccount(phone);
    }

    @Override
    public Observable<String> uploadErrorMsg(String title, String msg) {
        // Local time formatted as year-month-day hour:minute:second; the source field is always
        // "PUSH", followed by the device id and model string.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
        return mDriverApi.uploadErrorMsg(time, "PUSH", title, msg, getDeviceId(), getOsVersion());
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return mDriverApi.getEvaluates();
    }

    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int pageIndex) {
        return mDriverApi.getYesterdayEvaluates(pageIndex);
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int pageIndex) {
        return mDriverApi.getFeedbacks(pageIndex);
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int pageIndex, int pageNumber) {
        return mDriverApi.getMsgList(pageIndex, pageNumber);
    }

    @Override
    public Observable<Boolean> updateMsg(String id, int status) {
        return mDriverApi.updateMsg(id, status);
    }

    @Override
    public Observable<String> deleteMsg(String id) {
        return mDriverApi.deleteMsg(id);
    }

    @Override
    public Observable<String> deleteAll() {
            return mDriverApi.deleteAllMsg();
    }

    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return mDriverApi.getProblems();
    }

    /**
     * Suppresses the lint permission check for reading the device id; the lookup itself is done by
     * DeviceidUtil.
     */
    @SuppressLint("MissingPermission")
    private String getDeviceId() {
        return DeviceidUtil.getDeviceId(mContext);
    }

    private static String getOsVersion() {
        // Yields a string like "MODEL -- RELEASE" from the Build fields.
        return Build.MODEL + " -- " + Build.VERSION.RELEASE;
    }

    private String getVerName() {
        String verName;
        try {
            String packageName = mContext.getPackageName();
            // Reads versionName from this app's own package info, with flags 0.
            verName = mContext.getPackageManager()
                    .getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Falls back to "1.0" when the package lookup fails.
            verName = "1.0";
        }
        return verName;
    }


    @Override
    public Observable<String> resetPwd(String mobile, String password, String registerNickName, String verifyCode, int verifyCodeType) {
        return mDriverApi.resetPwd(mobile, password, registerNickName, verifyCode, verifyCodeType);
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String riderId, String photoUrl) {
        return mDriverApi.reqAssessment(riderId, photoUrl);
    }

    @Override
    public Observable<String> addFeedback(String content, String complainId) {
        return mDriverApi.addFeedback(content, complainId);
    }

    @Override
    public Observable<BillEntity> reqBills(int pageIndex, int pageSize, String startTime, String endTime, String center) {
        return mDriverApi.reqBills(pageIndex, pageSize, startTime, endTime, center);
    }

    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return mDriverApi.reqCancelMsg();
    }

    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return mDriverApi.reqComplainMsg();
    }

    @Override
    public Observable<List<WithdrawRecordEntity>> withdrawRecord(int pageIndex) {
        return mDriverApi.getCashRecords(pageIndex);
    }

    /**
     * 加密工具
     */
    private static String getClientSign(String mobile, String noncestr) {
        // Builds the text "mobile=<mobile>&noncestr=<noncestr>" and then appends a fixed key
        // parameter before encrypting.
        StringBuilder sb = new StringBuilder();
        sb.append("mobile=");
        sb.append(mobile);
        sb.append("&noncestr=");
        sb.append(noncestr);
        // The encrypted text is upper-cased, so the server must compare it in upper case.
        String signText = EncryptionUtil.encrypt(sb
                .append("&key=YOUR_SIGN_KEY").toString()).toUpperCase();
        return signText;
    }

    @Override
    public Observable<String> reqVerifyCode(String mobile) {
        // The current time in milliseconds serves as the nonce, and the same value is both sent
        // and signed, so the two must match.
        String time = "" + System.currentTimeMillis();
        return mDriverApi.requestNewIdentify(
                mobile,
                time,
                getClientSign(mobile, time));
    }

    @Override
    public Observable<String> validate(String mobile, String validCode, int codeType) {
        return mDriverApi.validateUser(mobile, validCode);
    }


}
