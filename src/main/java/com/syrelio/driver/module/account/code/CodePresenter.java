/*
 * Drives the verification-code flow. sendCode and verifyCode pass the phone, and for verification
 * also the code, through RandomUtil.encode to UserRepository. Both show loading while the request
 * runs and keep the subscription in subscriptions so onDestroy can cancel it. A successful send
 * shows the notice and starts a 60-second resend countdown driven by countdownTick on handler. A
 * successful verify either goes straight to the new-password step or, when the ConfigRepository
 * face setting requires it, fetches a face token, runs RPSDK and reports the outcome.
 */
package com.syrelio.driver.module.account.code;

import android.os.Handler;
import android.widget.Toast;

import com.alibaba.security.rp.RPSDK;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.entity.FaceVerifyEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.SP;
import com.zenmevex.utils.encode.RandomUtil;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CodePresenter extends BasePresenter implements CodeContract.Presenter {
    /**
     * Starting value of the resend countdown in seconds; onSendCodeResolve resets to it after
     * every successful send.
     */
    private static final int COUNTDOWN_SECONDS = 60;

    private final CodeContract.View view;
    private final UserRepository userRepository;
    private final ConfigRepository configRepository;

    /**
     * Set from ConfigRepository in verifyCode and read in onCodeResolve. It starts false, so the
     * face check stays off until a config turns it on.
     */
    private boolean resetPasswordFaceRequired = false;
    private int secondsLeft;
    /**
     * new Handler() binds to the Looper of the thread that creates the presenter. Injection from
     * the fragment's onAttach creates it on the main thread, so the ticks run there.
     */
    private Handler handler = new Handler();

    @Inject
    SP sp;

    /**
     * Each tick decrements secondsLeft and shows it, and reposts only while secondsLeft is above
     * 0. Starting from 60, the first tick after 1 s shows 59 and the sixtieth shows 0, which
     * re-enables resend. Removing callbacks first keeps at most one tick pending.
     */
    private Runnable countdownTick = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(countdownTick);
            secondsLeft--;
            view.showResendCountdown(secondsLeft);
            if(secondsLeft > 0) {
                handler.postDelayed(countdownTick, 1000);
            }
        }
    };

    @Inject
    public CodePresenter(CodeContract.View view, UserRepository userRepository,ConfigRepository configRepository) {
        this.view = view;
        this.userRepository = userRepository;
        this.configRepository = configRepository;
    }

    /**
     * 发送验证码
     * @param phone
     */
    @Override
    public void sendCode(String phone) {
        // doOnTerminate runs on both completion and error, so the loading view is hidden either
        // way.
        subscriptions.add(userRepository.sendCode(RandomUtil.encode(phone))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    view.setLoadingVisible(true);
                })
                .doOnTerminate(() -> {
                    view.hideLoadingView();
                })
                .subscribe(response -> {
                    // Any successful response leads to onSendCodeResolve, which receives the phone
                    // before encoding.
                    onSendCodeResolve(phone);
                },throwable -> onRequestError(throwable)));
    }

    private void onSendCodeResolve(String phone) {
        view.showNotice();

        // Removing a pending tick before resetting means a resend during a running countdown
        // restarts it from 60 instead of running two countdowns at once.
        handler.removeCallbacks(countdownTick);
        secondsLeft = COUNTDOWN_SECONDS;
        view.showResendCountdown(secondsLeft);
        handler.postDelayed(countdownTick, 1000);
    }

    private void onRequestError(Throwable throwable) {
        handleErrorWithRepository(throwable, R.string.network_error,view,userRepository);
    }

    /**
     * 验证验证码
     * @param phone
     * @param code
     */
    @Override
    public void verifyCode(String phone,String code) {
        // Read before the request, so the first-login mode is set from the temporarily stored
        // driver even if verification then fails.
        DriverEntity driverEntity = userRepository.getTempDriverEntity();
        if(view.isFirstLogin()){
            // Only a first login changes AppConfig's mode; a password reset leaves it unchanged.
            AppConfig.setMode(driverEntity.businessType);
        }
        // When cloudFace() returns null, resetPasswordFaceRequired keeps its value from the
        // previous verify.
        if(configRepository.cloudFace()!=null) {
            resetPasswordFaceRequired = configRepository.cloudFace().isResetPassword();
        }
        // The phone and the code are both encoded the same way as in sendCode before they go to
        // the repository.
        subscriptions.add(userRepository.verifyCode(RandomUtil.encode(phone), RandomUtil.encode(code))
                .compose(RxUtil.applySchedulers())
                .doOnSubscribe(() -> {
                    view.setLoadingVisible(true);
                })
                .doOnTerminate(() -> {
                    view.hideLoadingView();
                })
                .subscribe(token -> {
                    //人脸验证流程
                    onCodeResolve(phone,code, token);
                },throwable -> onVerifyCodeError(throwable)));
    }

    @Override
    public void startFaceVerify(FaceVerifyEntity entity, String code, String phone) {
        // The server's face token starts the RPSDK check in the view's context. The listener below
        // turns the audit result into navigation, input clearing and a report back to the server.
        RPSDK.start(entity.getToken(), view.getContext(),
                new RPSDK.RPCompletedListener() {
                    @Override
                    public void onAuditResult(RPSDK.AUDIT audit, String s) {
                        // AUDIT_FAIL and AUDIT_NOT both clear the code input and report 0, but
                        // only AUDIT_FAIL shows a toast, and any other result does nothing. In
                        // every reporting branch the phone number is passed as bizId.
                        switch (audit){
                            // On a pass the user moves on first, and the report is sent afterwards
                            // without waiting for its answer.
                            case AUDIT_PASS:
                                view.navigateToNewPassword(code);
                                //调用反馈接口 通过人脸识别
                                informFaceResult(phone,1);
                                break;
                            case AUDIT_FAIL:
                                view.clearCodeInput();
                                //调用反馈接口 未通过人脸识别
                                Toast.makeText(view.getContext(), R.string.face_audit_fail, Toast.LENGTH_LONG).show();
                                informFaceResult(phone,0);
                                break;
                            case AUDIT_NOT:
                                view.clearCodeInput();
                                //调用反馈接口 未通过人脸识别
                                informFaceResult(phone,0);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    private void onCodeResolve(String phone, String code,String token) {
        // When resetPasswordFaceRequired is false, the face check is skipped and the entered code
        // goes straight to the new-password step.
        if(resetPasswordFaceRequired){
            // This request is not added to subscriptions, so onDestroy does not cancel it.
            userRepository.faceVerify("PASSWORD_FACE",phone).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(res ->{
                        //获取TOKEN
                        onFaceVerifyEntity(code,phone,res);
                    },throwable -> {
                        //获取TOKEN失败
                        if(throwable instanceof RequestError){
                            RequestError error = (RequestError)throwable;
                            // 6004 and 6006 both show the server message and still continue to the
                            // new-password step. Any other RequestError only shows its message,
                            // and other failures go through the common error handling.
                            switch (error.getErrCode()){
                                case 6004:
                                    view.showMessage(error.getMessage());
                                    view.navigateToNewPassword(code);
                                    break;
                                case 6006:
                                    view.showMessage(error.getMessage());
                                    view.navigateToNewPassword(code);
                                    break;
                                default:
                                    view.showMessage(throwable.getMessage());
                            }
                        }else {
                            KLog.k(throwable);
                            onRequestError(throwable);
                        }

                    });
        }else {
            view.navigateToNewPassword(code);
        }

    }
    private void onFaceVerifyEntity(String code, String phone, FaceVerifyEntity res) {
        // Starts the face check with the entity just received, carrying code and phone along for
        // the later navigation and report.
        startFaceVerify(res,code, phone);
    }

    /**
     * 调用反馈接口
     * @param bizId
     * @param flag 1 为校验通过 0 为校验未通过
     */
    @Override
    public void informFaceResult(String bizId,int flag) {
        // Success is ignored and failures are only logged. The request sits outside subscriptions,
        // so it keeps running after onDestroy.
        userRepository.faceInformResult(bizId, flag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res ->{

                },throwable -> {
                    KLog.k(throwable);
                });
    }

    private void onVerifyCodeError(Throwable throwable) {
        // Common handling runs first. The code input is then cleared only for a RequestError whose
        // message contains 验证码, so other errors leave the entered digits in place.
        handleErrorWithRepository(throwable, R.string.network_error,view,userRepository);
        if (throwable instanceof RequestError) {
            RequestError errorMsg = (RequestError) throwable;
            // The null check keeps contains() from running on an error that has no message.
            if(errorMsg.getMessage()!=null && errorMsg.getMessage().contains("验证码")){
                view.clearCodeInput();
            }
        }
    }

    /**
     * Must be called when the view is destroyed so no pending tick calls showResendCountdown on
     * it, and no pending request answers it.
     */
    public void onDestroy() {
        if(null != handler){
            handler.removeCallbacks(countdownTick);
        }
        subscriptions.clear();
    }
}
