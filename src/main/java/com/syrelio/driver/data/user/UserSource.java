package com.syrelio.driver.data.user;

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
import com.syrelio.driver.module.vo.AddressVO;

import java.util.List;

import rx.Observable;

/**
 * Account and session data of the driver: network calls and the locally kept state.
 */
public interface UserSource {
    Observable<DriverEntity> reqLogin(String phone, String psw);
    Observable<String> reqLogout(double latitude, double longitude, String city);
    Observable<HeatMapInfoEntity> getNearByPoint(String appId, String city, int type);
    Observable<HeatmapCardEntity> getHeatMapCardEntity(int type);
    boolean isLogin();
    void refreshUserInfo();
    Observable<DriverEntity> getUserInfo();
    Observable<HomeEntity> reqWorkInfo();
    int getCarLevelType();
    Observable<String> sendCode(String phone);
    Observable<String> verifyCode(String phone, String verifyCode);
    Observable<String> resetPw(String newPwd, String oldPwd);
    Observable<FaceVerifyEntity> faceVerify(String name, String idCard);
    Observable<String> faceInformResult(String verifyId, int delayTimes);
    void saveCity(String cityCode);
    void saveProvince(String province);
    String getCity();
    String getProvince();
    void setUserInfo(DriverEntity info);
    Observable<String> uploadErrorMsg(String title, String content);
    Observable<EvaluateEntity> getEvaluates();
    Observable<List<CommentEntity>> getYesterdayEvaluates(int pageIndex);
    Observable<List<FeedBackEntity>> getFeedbacks(int pageIndex);
    Observable<List<MessageEntity>> getMsgList(int pageIndex, int pageNumber);
    Observable<Boolean> updateMsg(String id, int status);
    Observable<String> deleteMsg(String id);
    Observable<String> deleteAll();
    DriverEntity getTempDriverEntity();
    void setTempDriverEntity(DriverEntity entity);
    void setNetworkStatus(boolean isNetOk);
    Observable<WithdrawDetailsEntity> getWithdrawInfo(String type);
    String getLocalDriverUuid();
    Observable<String> withdrawal(String amount, String account, int accountType, String verificationCode);
    int getDriverType();
    Observable<AssessmentEntity> reqAssessment(String riderId, String photoUrl);
    Observable<String> addFeedback(String content, String complainId);
    Observable<BillEntity> reqBills(int type, int orderType, String startTime, String endTime, String center);
    Observable<List<CancelReasonEntity>> reqCancelMsg();
    Observable<List<ComplainEntity>> reqComplainMsg();
    Observable<List<WithdrawRecordEntity>> withdrawRecord(int pageIndex);
    Observable<String> reqVerifyCode(String mobile);
    Observable<String> validate(String mobile, String password, int verifyCodeType);
    Observable<String> resetPwd(String mobile, String password, String registerNickName, String verifyCode, int verifyCodeType);
    void setHistoryAddress(AddressVO addressVO);
    List<AddressVO> getHistoryAddress();
    Observable<List<ProblemEntity>> getProblems();
}
