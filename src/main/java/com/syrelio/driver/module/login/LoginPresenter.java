/*
 * Runs the login screen's logic between the view and the user and config repositories. login()
 * checks the phone, password and agreement in that order, sends the encoded credentials, and on
 * success either starts a face check or moves to identity setup or the main screen. The face check
 * fetches a token, runs RPSDK with it, and reports the outcome back through the repository.
 * Requests run on background schedulers and deliver on the main thread, so view calls happen
 * there. registerEventBus() and unregisterEventBus() must bracket the period in which onUIEvent
 * should receive events.
 */
package com.syrelio.driver.module.login;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.security.rp.RPSDK;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BasePresenter;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.config.LoginStatus;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.data.entity.DriverEntity;
import com.syrelio.driver.data.entity.FaceVerifyEntity;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.UIEvent;
import com.zenmevex.network.RequestError;
import com.zenmevex.utils.RegUtils;
import com.zenmevex.utils.RxUtil;
import com.zenmevex.utils.SP;
import com.zenmevex.utils.encode.RandomUtil;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter
    implements LoginContract.Presenter {

  private UserRepository userRepository;
  private LoginContract.View view;
  /**
   * Filled by field injection after the constructor returns, so it is still null inside the
   * constructor.
   */
  @Inject
  SP sp;
  private final ConfigRepository configRepository;

  @Inject
  public LoginPresenter(LoginContract.View view,
      UserRepository userRepository,
      ConfigRepository configRepository) {
    this.view = view;
    this.userRepository = userRepository;
    this.configRepository = configRepository;
  }

  /**
   * Requests a verification token for the "LOGINS_FACE" scene and the phone. On success the token
   * goes to submitFaceVerify; on failure the error goes to handleFaceVerifyError.
   */
  private void startFaceVerify(final DriverEntity driverEntity, final String phone) {
    userRepository.faceVerify("LOGINS_FACE", phone)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(faceVerifyEntity -> onFaceVerifyLoaded(driverEntity, phone, faceVerifyEntity),
            throwable -> handleFaceVerifyError(throwable));
  }

  private void onFaceVerifyLoaded(DriverEntity driverEntity, String phone,
      FaceVerifyEntity faceVerifyEntity) {
    submitFaceVerify(faceVerifyEntity, driverEntity, phone);
  }

  /**
   * Error codes 6004 and 6006 still let the driver in: the message is shown and the main screen
   * opens. Any other server error, and any non-RequestError, logs out and clears the password
   * field, so the driver must type it again.
   */
  private void handleFaceVerifyError(Throwable throwable) {
    if (throwable instanceof RequestError) {
      int errCode = ((RequestError) throwable).getErrCode();
      if (errCode == 6004 || errCode == 6006) {
        view.showMessage(throwable.getMessage());
        view.navigateToMain();
      } else {
        userRepository.logout();
        view.clearPassword();
        view.showMessage(throwable.getMessage());
      }
    } else {
      KLog.k(throwable);
      userRepository.logout();
      view.clearPassword();
      view.showMessageRes(R.string.network_error);
    }
  }

  @Override
  public String getCachedPhone() {
    return userRepository.getAccount();
  }

  @Override
  public void savePhone(String phone) {
    userRepository.saveAccount(phone);
  }

  @Override
  public void submitFaceVerify(FaceVerifyEntity faceVerifyEntity, DriverEntity driverEntity,
      String phone) {
    // These are the values sent to reportFaceResult as 'passed': 1 after a passed audit, 0 after a
    // failed or missing one.
    int loginCode = 1;
    int failLoginCode = 0;

    // RPSDK runs the verification with the server token and later calls back with the audit
    // result.
    RPSDK.start(faceVerifyEntity.getToken(), view.getContext(),
        (audit, s) -> handleAuditResult(phone, loginCode, driverEntity, failLoginCode, audit, s));
  }

  public void registerEventBus() {
    EventBus.getDefault().register(this);
  }

  private void handleAuditResult(String phone, int loginCode, DriverEntity driverEntity,
      int failLoginCode,
      RPSDK.AUDIT audit, String s) {
    // On a pass, 1 is reported. A driver whose isFirst equals LoginStatus.IS_FIRST then goes to
    // identity setup; any other driver has the phone saved again and opens the main screen.
    switch (audit) {
      case AUDIT_PASS:
        reportFaceResult(phone, loginCode);
        if (LoginStatus.IS_FIRST.equals(driverEntity.isFirst)) {
          view.openIdentity(phone);
        } else {
          savePhone(phone);
          view.navigateToMain();
        }
        break;
      // AUDIT_FAIL has no break: after the toast it continues into AUDIT_NOT, so both cases log
      // out, clear the password and report 0. Other audit values do nothing.
      case AUDIT_FAIL:
        Toast.makeText(view.getContext(), R.string.face_audit_fail, Toast.LENGTH_LONG).show();
      case AUDIT_NOT:
        userRepository.logout();
        view.clearPassword();
        reportFaceResult(phone, failLoginCode);
        break;
    }
  }

  @Override
  public void reportFaceResult(String account, int passed) {
    // The report is fire and forget: a success value is ignored and an error is only logged.
    userRepository.faceInformResult(account, passed)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> {
        }, KLog::k);
  }

  @Override
  public void openAgreement(H5Type h5Type) {
    // Fetches a URL from getPrivacy() and passes it, with h5Type, to the view. On failure the
    // error is only logged and no page opens.
    configRepository.getPrivacy()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(url -> openH5Page(h5Type, url), KLog::k);
  }

  @Override
  public ConfigValueEntity.CommonBean getCommonConfig() {
    return configRepository.getCommonBean();
  }

  @Override
  public ConfigValueEntity.LoginBean getLoginConfig() {
    return configRepository.getLoginConfig();
  }

  private void openH5Page(H5Type h5Type, String url) {
    view.openAgreementPage(h5Type, url);
  }

  private void showLoading() {
    view.setLoadingVisible(true);
  }

  /**
   * Showing and hiding the loader go through two different view methods, setLoadingVisible(true)
   * and hideLoadingView().
   */
  private void hideLoading() {
    view.hideLoadingView();
  }

  @Override
  public String getServiceTel() {
    return configRepository.getServiceTel();
  }

  public void unregisterEventBus() {
    EventBus.getDefault().unregister(this);
  }

  /**
   * EventBus delivers on the main thread. Only event type 1 is handled, by clearing the password
   * field; every other type is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUIEvent(UIEvent event) {
    int what = event.type;
    switch (what) {
      case 1:
        view.clearPassword();
        break;
    }
  }

  /**
   * The first failing check shows its message and returns before any request. For example, an
   * empty phone and an empty password show only login_empty_phone.
   */
  @Override
  public void login(String phoneStr, String pwdStr, boolean isChecked) {
    if (TextUtils.isEmpty(phoneStr)) {
      view.showMessageRes(R.string.login_empty_phone);
      return;
    }
    if (!RegUtils.isPhoneNumber(phoneStr)) {
      view.showMessageRes(R.string.login_error_phone);
      return;
    }
    if (TextUtils.isEmpty(pwdStr)) {
      view.showMessageRes(R.string.login_empty_pwd);
      return;
    }
    if (!isChecked) {
      view.showMessageRes(R.string.login_not_agree);
      return;
    }
    // The face setting is read once before the request, so the branch after login uses the value
    // from the moment of tapping.
    ConfigValueEntity.FaceBean faceBean = configRepository.cloudFace();
    // Both values are encoded with RandomUtil before sending. The loader appears on subscribe and
    // hides after either success or error.
    userRepository.reqLogin(RandomUtil.encode(phoneStr), RandomUtil.encode(pwdStr))
        .compose(RxUtil.applySchedulers())
        .doOnSubscribe(() -> showLoading())
        .doAfterTerminate(() -> hideLoading())
        .subscribe(driverEntity -> onLoginSuccess(phoneStr, faceBean, driverEntity),
            throwable -> handleLoginError(throwable));
  }

  private void onLoginSuccess(String phoneStr, ConfigValueEntity.FaceBean faceBean,
      DriverEntity driverEntity) {
    // The phone is cached before any face check, so it stays saved for next time even if the check
    // later fails.
    savePhone(phoneStr);
    // A null face config means no face check.
    if (faceBean != null ? faceBean.isLogin() : false) {
      startFaceVerify(driverEntity, phoneStr);
    } else if (LoginStatus.IS_FIRST.equals(driverEntity.isFirst)) {
      view.openIdentity(phoneStr);
    } else {
      view.navigateToMain();
    }
  }

  /**
   * Code 1012 shows the banned-account message. Every other failure goes to the shared base
   * handler, with network_error as the fallback text.
   */
  private void handleLoginError(Throwable throwable) {
    if (throwable instanceof RequestError
        && ((RequestError) throwable).getErrCode() == 1012) {
      view.showAccountBanned(throwable.getMessage());
    } else {
      handleErrorWithRepository(throwable, R.string.network_error, view,
          userRepository);
    }
  }
}
