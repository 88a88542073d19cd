package com.syrelio.driver.data.user;

import com.amap.api.maps.model.LatLng;
import com.syrelio.driver.config.LoginStatus;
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
import com.syrelio.driver.data.entity.Mileage;
import com.syrelio.driver.data.entity.ProblemEntity;
import com.syrelio.driver.data.entity.WithdrawDetailsEntity;
import com.syrelio.driver.data.entity.WithdrawRecordEntity;
import com.syrelio.driver.data.user.local.UserLocalSource;
import com.syrelio.driver.data.user.remote.UserRemoteSource;
import com.syrelio.driver.module.vo.AddressVO;
import com.zenmevex.network.RetrofitRequestTool;
import com.zenmevex.utils.SP;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * 用户数据中心. Server calls go to the remote source; session state (token, user, city, driver
 * type, temp driver, address history) to the local source. Settings of this device (account,
 * volume, screen, trip mileage) are kept in SP here.
 */
@Singleton
public class UserRepository implements UserSource {

    private static final String KEY_ACCOUNT = "UserRepository#ACCOUNT";
    private static final String KEY_VOLUME_TYPE = "UserRepository#VOLUME_IMMOBILIZATION";
    private static final String KEY_IMMOBILIZATION_VOLUME = "UserRepository#IMMOBILIZATION_VOLUME";
    private static final String KEY_SYSTEM_VOLUME = "UserRepository#SYSTEM_VOLUME";
    private static final String KEY_SCREEN = "UserRepository#SCREEN_ON";
    private static final String KEY_MILEAGE = "UserRepository#MILEAGE_";

    private final UserLocalSource mLocalSource;
    private final UserRemoteSource mRemoteSource;
    private final SP mSP;
    private LatLng mLatLng;

    @Inject
    public UserRepository(UserLocalSource localSource, UserRemoteSource remoteSource, SP sp) {
        mLocalSource = localSource;
        mRemoteSource = remoteSource;
        mSP = sp;
    }

    /**
     * A first login keeps the driver only as the temp driver: the token is stored after the
     * password has been reset and the driver logs in again.
     */
    @Override
    public Observable<DriverEntity> reqLogin(String phone, String psw) {
        return mRemoteSource.reqLogin(phone, psw).doOnNext(entity -> {
            if (LoginStatus.IS_FIRST.equals(entity.isFirst)) {
                mLocalSource.setTempDriverEntity(entity);
            } else {
                RetrofitRequestTool.saveToken(mSP, entity.token);
                mLocalSource.setUserInfo(entity);
                mLocalSource.saveDriverType(entity.businessType);
            }
        });
    }

    /**
     * 本地注销: clears the token and the cached user.
     */
    public void logout() {
        RetrofitRequestTool.saveToken(mSP, null);
        mLocalSource.reqLogout(0, 0, null);
        refreshUserInfo();
    }

    @Override
    public Observable<String> reqLogout(double latitude, double longitude, String city) {
        return mRemoteSource.reqLogout(latitude, longitude, city).doOnNext(s -> logout());
    }

    @Override
    public Observable<HeatMapInfoEntity> getNearByPoint(String appId, String city, int type) {
        return mRemoteSource.getNearByPoint(appId, city, type);
    }

    @Override
    public Observable<HeatmapCardEntity> getHeatMapCardEntity(int type) {
        return mRemoteSource.getHeatMapCardEntity(type);
    }

    @Override
    public boolean isLogin() {
        return mLocalSource.isLogin();
    }

    @Override
    public void refreshUserInfo() {
        mLocalSource.refreshUserInfo();
        mRemoteSource.refreshUserInfo();
    }

    /**
     * The cached user if there is one, else the server's, which is then cached.
     */
    @Override
    public Observable<DriverEntity> getUserInfo() {
        return Observable.concat(mLocalSource.getUserInfo(),
                mRemoteSource.getUserInfo().doOnNext(entity -> {
                    mLocalSource.setUserInfo(entity);
                    mLocalSource.saveDriverType(entity.businessType);
                }))
                .takeFirst(entity -> entity != null);
    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return mRemoteSource.reqWorkInfo();
    }

    @Override
    public int getCarLevelType() {
        return mLocalSource.getCarLevelType();
    }

    @Override
    public Observable<String> sendCode(String phone) {
        return mRemoteSource.sendCode(phone);
    }

    @Override
    public Observable<String> verifyCode(String phone, String verifyCode) {
        return mRemoteSource.verifyCode(phone, verifyCode);
    }

    @Override
    public Observable<String> resetPw(String newPwd, String oldPwd) {
        return mRemoteSource.resetPw(newPwd, oldPwd);
    }

    @Override
    public Observable<FaceVerifyEntity> faceVerify(String name, String idCard) {
        return mRemoteSource.faceVerify(name, idCard);
    }

    @Override
    public Observable<String> faceInformResult(String verifyId, int delayTimes) {
        return mRemoteSource.faceInformResult(verifyId, delayTimes);
    }

    @Override
    public void saveCity(String cityCode) {
        mLocalSource.saveCity(cityCode);
    }

    @Override
    public void saveProvince(String province) {
        mLocalSource.saveProvince(province);
    }

    @Override
    public String getCity() {
        return mLocalSource.getCity();
    }

    @Override
    public String getProvince() {
        return mLocalSource.getProvince();
    }

    @Override
    public void setUserInfo(DriverEntity info) {
        mLocalSource.setUserInfo(info);
    }

    @Override
    public Observable<String> uploadErrorMsg(String title, String content) {
        return mRemoteSource.uploadErrorMsg(title, content);
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return mRemoteSource.getEvaluates();
    }

    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int pageIndex) {
        return mRemoteSource.getYesterdayEvaluates(pageIndex);
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int pageIndex) {
        return mRemoteSource.getFeedbacks(pageIndex);
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int pageIndex, int pageNumber) {
        return mRemoteSource.getMsgList(pageIndex, pageNumber);
    }

    @Override
    public Observable<Boolean> updateMsg(String id, int status) {
        return mRemoteSource.updateMsg(id, status);
    }

    @Override
    public Observable<String> deleteMsg(String id) {
        return mRemoteSource.deleteMsg(id);
    }

    @Override
    public Observable<String> deleteAll() {
        return mRemoteSource.deleteAll();
    }

    @Override
    public DriverEntity getTempDriverEntity() {
        return mLocalSource.getTempDriverEntity();
    }

    @Override
    public void setTempDriverEntity(DriverEntity entity) {
        mLocalSource.setTempDriverEntity(entity);
    }

    @Override
    public void setNetworkStatus(boolean isNetOk) {
        mLocalSource.setNetworkStatus(isNetOk);
    }

    @Override
    public Observable<WithdrawDetailsEntity> getWithdrawInfo(String type) {
        return mRemoteSource.getWithdrawInfo(type);
    }

    @Override
    public String getLocalDriverUuid() {
        return mLocalSource.getLocalDriverUuid();
    }

    @Override
    public Observable<String> withdrawal(String amount, String account, int accountType, String verificationCode) {
        return mRemoteSource.withdrawal(amount, account, accountType, verificationCode);
    }

    @Override
    public int getDriverType() {
        return mLocalSource.getDriverType();
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String riderId, String photoUrl) {
        return mRemoteSource.reqAssessment(riderId, photoUrl);
    }

    @Override
    public Observable<String> addFeedback(String content, String complainId) {
        return mRemoteSource.addFeedback(content, complainId);
    }

    @Override
    public Observable<BillEntity> reqBills(int type, int orderType, String startTime, String endTime, String center) {
        return mRemoteSource.reqBills(type, orderType, startTime, endTime, center);
    }

    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return mRemoteSource.reqCancelMsg();
    }

    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return mRemoteSource.reqComplainMsg();
    }

    @Override
    public Observable<List<WithdrawRecordEntity>> withdrawRecord(int pageIndex) {
        return mRemoteSource.withdrawRecord(pageIndex);
    }

    @Override
    public Observable<String> reqVerifyCode(String mobile) {
        return mRemoteSource.reqVerifyCode(mobile);
    }

    @Override
    public Observable<String> validate(String mobile, String password, int verifyCodeType) {
        return mRemoteSource.validate(mobile, password, verifyCodeType);
    }

    @Override
    public Observable<String> resetPwd(String mobile, String password, String registerNickName, String verifyCode,
            int verifyCodeType) {
        return mRemoteSource.resetPwd(mobile, password, registerNickName, verifyCode, verifyCodeType);
    }

    @Override
    public void setHistoryAddress(AddressVO addressVO) {
        mLocalSource.setHistoryAddress(addressVO);
    }

    @Override
    public List<AddressVO> getHistoryAddress() {
        return mLocalSource.getHistoryAddress();
    }

    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return mRemoteSource.getProblems();
    }

    /**
     * 登录账号 (the phone number last logged in with), "" when none.
     */
    public String getAccount() {
        return mSP.getString(KEY_ACCOUNT, "");
    }

    public void saveAccount(String phone) {
        mSP.putString(KEY_ACCOUNT, phone);
    }

    /**
     * 司机当前位置, kept in memory from the last location fix; null before the first fix.
     */
    public LatLng getLatLng() {
        return mLatLng;
    }

    public void saveLatLng(LatLng latLng) {
        mLatLng = latLng;
    }

    /**
     * 行程里程 of an order in progress, kept in SP so that it survives a restart; null if none.
     */
    public Mileage getMileage(String orderUuid) {
        return mSP.getObject(KEY_MILEAGE + orderUuid, Mileage.class);
    }

    public void saveMileage(Mileage mileage) {
        mSP.putObject(KEY_MILEAGE + mileage.getOrderUuid(), mileage);
    }

    public void cleanMileage(String orderUuid) {
        mSP.putObject(KEY_MILEAGE + orderUuid, null);
    }

    /**
     * 音量类型: true for the fixed (immobilization) volume, false to follow the system volume.
     */
    public void setVolumeType(boolean isImmobilization) {
        mSP.putBoolean(KEY_VOLUME_TYPE, isImmobilization);
    }

    public boolean isImmobilizationVolum() {
        return mSP.getBoolean(KEY_VOLUME_TYPE, false);
    }

    /**
     * Volumes are percentages, 0 to 100.
     */
    public void setImmobilizationVolumeSize(int size) {
        mSP.putInt(KEY_IMMOBILIZATION_VOLUME, size);
    }

    public int getImmobilizationVolumeSize() {
        return mSP.getInt(KEY_IMMOBILIZATION_VOLUME);
    }

    public void setSystemVolumeSize(int size) {
        mSP.putInt(KEY_SYSTEM_VOLUME, size);
    }

    public int getSystemVolumeSize() {
        return mSP.getInt(KEY_SYSTEM_VOLUME);
    }

    /**
     * 屏幕常亮: true keeps the screen on while the app is in front.
     */
    public void setScreenStatue(boolean on) {
        mSP.putBoolean(KEY_SCREEN, on);
    }

    public boolean getScreenStatue() {
        return mSP.getBoolean(KEY_SCREEN, false);
    }
}
