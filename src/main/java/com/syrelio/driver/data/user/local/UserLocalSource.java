/*
 * Keeps the driver's local user state: some of it in fields of this object, some of it persisted
 * through the injected SP store. The login token is read lazily from SP by isLogin and cleared by
 * reqLogout. The driver profile, city and province live only in memory. The temporary driver
 * entity, the driver type and the address history are written to SP under fixed keys. Address
 * history is appended and stored in full, while reads trim it to the last 10 entries and return
 * them newest first. Request methods that need a server, such as reqLogin or getEvaluates, return
 * null here instead of an Observable.
 */
package com.syrelio.driver.data.user.local;

import android.text.TextUtils;

import com.syrelio.driver.common.AppConfig;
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
import com.zenmevex.network.RetrofitRequestTool;
import com.zenmevex.utils.SP;
import com.zenmevex.utils.TypeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class UserLocalSource implements UserSource {
    /**
     * Cached driver profile set by setUserInfo and cleared by refreshUserInfo; getCarLevelType and
     * getLocalDriverUuid return defaults while it is null.
     */
    private DriverEntity mUserInfo;
    private SP mSP;
    /**
     * Cached login token; empty until isLogin loads it from SP, and reset to null by reqLogout.
     */
    private String token;
    /**
     * In-memory copy of the address history, loaded from SP on the first setHistoryAddress call
     * and then only appended to; getHistoryAddress does not use it and reads SP directly.
     */
    private List<AddressVO> mHistoryAddress;
    /**
     * SP key for the object stored by setTempDriverEntity and read by getTempDriverEntity.
     */
    private static final String DRIVER_INFO = "driver_info";
    /**
     * SP key holding the int written by saveDriverType and read by getDriverType.
     */
    private static final String KEY_DRIVER_TYPE = "DRIVER_TYPE";
    /**
     * SP key under which setHistoryAddress stores the full address list.
     */
    private static final String HISTORY_ADDRESSES = "UserLocalSource#HISTORY_ADDRESSES";

    @Inject
    public UserLocalSource(SP sp) {
        mSP = sp;
    }

    @Override
    public Observable<DriverEntity> reqLogin(String phone, String psw) {
        // Returns null rather than an Observable, so a caller must not subscribe to the result of
        // this source.
        return null;
    }

    @Override
    public Observable<String> reqLogout(double latitude, double longitude, String city) {
        // Only the cached field is cleared; the next isLogin call reads the token from SP again,
        // so it reports logged in if SP still holds one.
        token = null;
        // Empty completes without emitting, so subscribers get only onCompleted.
        return Observable.empty();
    }

    @Override
    public Observable<HeatMapInfoEntity> getNearByPoint(String appId,String city,  int type) {
        return null;
    }

    @Override
    public Observable<HeatmapCardEntity> getHeatMapCardEntity(int type) {
        return null;
    }

    @Override
    public boolean isLogin() {
        // Lazy load: SP is consulted only while no token is cached, so after the first successful
        // read later calls skip the store.
        if (TextUtils.isEmpty(token)) {
            token = RetrofitRequestTool.getToken(mSP);
        }
        // True only if a non-empty token was cached or could be read from SP.
        return !TextUtils.isEmpty(token);
    }

    @Override
    public void refreshUserInfo() {
        // After this, getUserInfo emits null and getCarLevelType returns 0 until setUserInfo
        // supplies a new profile.
        mUserInfo = null;
    }

    @Override
    public Observable<DriverEntity> getUserInfo() {
        // Emits the cached profile as a single item, which is null after refreshUserInfo or before
        // any setUserInfo call.
        return Observable.just(mUserInfo);
    }

    @Override
    public Observable<HomeEntity> reqWorkInfo() {
        return null;
    }

    @Override
    public int getCarLevelType() {
        // 0 when no profile is cached.
        return mUserInfo != null ? mUserInfo.carModelType : 0;
    }

    @Override
    public Observable<String> sendCode(String phone) {
        return null;
    }

    @Override
    public Observable<String> verifyCode(String phone, String verifyCode) {
        return null;
    }

    @Override
    public Observable<String> resetPw(String newPwd, String oldPwd) {
        return null;
    }

    @Override
    public Observable<FaceVerifyEntity> faceVerify(String name, String idCard) {
        return null;
    }

    @Override
    public Observable<String> faceInformResult(String verifyId, int delayTimes) {
        return null;
    }

    @Override
    public void saveCity(String cityCode) {
        // Held only in memory, so the value is lost with this instance; getCity returns null until
        // this is called.
        this.mCity = cityCode;
    }

    @Override
    public void saveProvince(String province) {
        this.mProvince = province;
    }

    private String mCity;
    private String mProvince;

    @Override
    public String getCity() {
        return mCity;
    }

    @Override
    public String getProvince() {
        return mProvince;
    }

    @Override
    public void setUserInfo(DriverEntity info) {
        mUserInfo = info;
    }

    @Override
    public Observable<String> uploadErrorMsg(String title, String content) {
        return null;
    }

    @Override
    public Observable<EvaluateEntity> getEvaluates() {
        return null;
    }

    @Override
    public Observable<List<CommentEntity>> getYesterdayEvaluates(int pageIndex) {
        return null;
    }

    @Override
    public Observable<List<FeedBackEntity>> getFeedbacks(int pageIndex) {
        return null;
    }

    @Override
    public Observable<List<MessageEntity>> getMsgList(int pageIndex, int pageNumber) {
        return null;
    }

    @Override
    public Observable<Boolean> updateMsg(String id, int status) {
        return null;
    }

    @Override
    public Observable<String> deleteMsg(String id) {
        return null;
    }

    @Override
    public Observable<String> deleteAll() {
        return null;
    }

    @Override
    public DriverEntity getTempDriverEntity() {
        // Reads the persisted entity under DRIVER_INFO; this is independent of mUserInfo and
        // survives restarts as far as SP persists.
        return mSP.getObject(DRIVER_INFO, DriverEntity.class);
    }

    @Override
    public void setTempDriverEntity(DriverEntity entity) {
        mSP.putObject(DRIVER_INFO, entity);
    }


    @Override
    public void setNetworkStatus(boolean isNetOk) {
    }

    @Override
    public Observable<WithdrawDetailsEntity> getWithdrawInfo(String type) {
        return null;
    }

    @Override
    public String getLocalDriverUuid() {
        // Returns an empty string instead of null when no profile is cached.
        if (mUserInfo == null) {
            return "";
        }
        return TypeUtils.getValue(mUserInfo.uuid);
    }

    @Override
    public Observable<String> withdrawal(String amount, String account, int accountType, String verificationCode) {
        return null;
    }

    @Override
    public int getDriverType() {
        // Reads the value last written by saveDriverType.
        return mSP.getInt(KEY_DRIVER_TYPE);
    }

    /**
     * Not part of UserSource: it updates the AppConfig mode and persists the same value, so
     * getDriverType returns it later.
     */
    public void saveDriverType(int type) {
        AppConfig.setMode(type);
        mSP.putInt(KEY_DRIVER_TYPE, type);
    }

    @Override
    public Observable<AssessmentEntity> reqAssessment(String riderId, String photoUrl) {
        return null;
    }

    @Override
    public Observable<String> addFeedback(String content, String complainId) {
        return null;
    }

    @Override
    public Observable<BillEntity> reqBills(int type, int orderType, String startTime, String endTime, String center) {
        return null;
    }

    @Override
    public Observable<List<CancelReasonEntity>> reqCancelMsg() {
        return null;
    }

    @Override
    public Observable<List<ComplainEntity>> reqComplainMsg() {
        return null;
    }


    @Override
    public Observable<List<WithdrawRecordEntity>> withdrawRecord(int pageIndex) {
        return null;
    }

    @Override
    public Observable<String> reqVerifyCode(String mobile) {
        return null;
    }

    @Override
    public Observable<String> validate(String mobile, String password, int verifyCodeType) {
        return null;
    }

    @Override
    public Observable<String> resetPwd(String mobile, String password, String registerNickName, String verifyCode,
            int verifyCodeType) {
        return null;
    }



    @Override
    public void setHistoryAddress(AddressVO addressVO) {
        // Loads the persisted list once, so entries saved in earlier sessions are kept when
        // appending.
        if (mHistoryAddress == null) {
            mHistoryAddress = mSP.getList(HISTORY_ADDRESSES, AddressVO.class);
        }
        // Nothing stored yet: start an empty list.
        if (mHistoryAddress == null) {
            mHistoryAddress = new ArrayList<>();
        }
        // Appended at the end, so index 0 is the oldest entry, duplicates are kept and the stored
        // list keeps growing.
        mHistoryAddress.add(addressVO);
        // The whole list is rewritten on each call.
        mSP.putList(HISTORY_ADDRESSES, mHistoryAddress);
    }

    @Override
    public List<AddressVO> getHistoryAddress() {
        // Reads SP on each call, so the result reflects the last putList and not mHistoryAddress.
        List<AddressVO> addressVOs = mSP.getList(HISTORY_ADDRESSES, AddressVO.class);
        if (addressVOs == null) {
            addressVOs = new ArrayList<>();
        }
        // Keeps only the last 10 entries, e.g. 13 stored gives formatSize 3, index 0 is removed
        // three times, and the 10 newest remain; with 10 or fewer nothing is removed.
        int formatSize = addressVOs.size() - 10;
        if (formatSize > 0) {
            for (int i = 0; i < formatSize; i++) {
                addressVOs.remove(0);
            }
        }
        // Reversed so the most recently added address comes first; trimming and reversing affect
        // only this returned list, not what SP holds.
        Collections.reverse(addressVOs);
        return addressVOs;
    }
    @Override
    public Observable<List<ProblemEntity>> getProblems() {
        return null;
    }
}
