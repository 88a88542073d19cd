/*
 * Login form that checks input locally, forwards actions to the injected presenter, and performs
 * the navigation the presenter requests through LoginContract.View. The login button is enabled
 * only while the phone field holds exactly 11 characters and the password at least 6, and both
 * login and registration also need the agreement checkbox. Every action that leaves the screen on
 * purpose first clears LoginActivity.showAntiHijackToast, so the activity skips its pause warning.
 * The presenter is injected in onAttach and must exist before onCreateView reads its cached phone
 * and config and registers it on the event bus until onDestroyView.
 */
package com.syrelio.driver.module.login;

import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syrelio.driver.R;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.module.account.identity.IdentityActivity;
import com.syrelio.driver.module.login.dagger.DaggerLoginComponent;
import com.syrelio.driver.module.login.dagger.LoginModule;
import com.syrelio.driver.module.main.MainActivity;
import com.syrelio.driver.module.web.H5Activity;
import com.syrelio.driver.module.web.RegisterActivity;
import com.syrelio.driver.util.SpaceFilter;
import com.syrelio.driver.widget.SecKeyboardView;
import com.zenmevex.utils.PhoneUtils;
import com.zenmevex.utils.ToastUtil;
import com.zenmevex.view.dialog.CustomizeDialog;

import javax.inject.Inject;

/**
 * 登录Fragment
 */
public class LoginFragment extends BaseFragment implements LoginContract.View {
    @BindView(R.id.tv_register)
    TextView mTvRegister;
    @BindView(R.id.img_phone_clear)
    ImageView mImgPhoneClear;
    @BindView(R.id.et_login_phone)
    EditText mEtLoginPhone;
    @BindView(R.id.img_pwd_clear)
    ImageView mImgPwdClear;
    @BindView(R.id.et_login_pwd)
    EditText mEtLoginPwd;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.keyboard_view)
    KeyboardView mKeyboardView;
    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.chk_agree)
    CheckBox chk_agree;
    @BindView(R.id.btn_login)
    AppCompatButton mBtnLogin;

    @Inject
    LoginPresenter presenter;


    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    /**
     * Lets onResume skip the first resume, right after the view is built, and refocus the phone
     * field only on later returns.
     */
    private boolean firstResume = true;

    @Override
    public void clearPassword() {
        // Clears the text in place, so the password watcher fires: length 0 is below 6, which
        // disables login and hides the clear icon.
        mEtLoginPwd.getEditableText().clear();
    }

    @Override
    public void showAccountBanned(String account) {
        // An empty or null message is replaced by a default banned notice.
        if (TextUtils.isEmpty(account)) {
            account = "您的账号已被封";
        }
        CustomizeDialog content = new CustomizeDialog(getContext())
                .builder()
                .setTitleText("账号被封")
                .setContentText(account)
                .setPositiveButton("我知道了", CustomizeDialog::dismissDialog);
        // The second button dials the service number supplied by the presenter.
        content.setNegativeButton("联系客服", customizeDialog -> callCustomerService(customizeDialog));

        content.showDialog();
    }

    private void callCustomerService(CustomizeDialog customizeDialog) {
        customizeDialog.dismissDialog();
        PhoneUtils.callPhone(this.getContext(), presenter.getServiceTel());
    }

    @Override
    public void openIdentity(String phone) {
        // Clearing the flag before leaving stops LoginActivity's pause toast for this deliberate
        // navigation.
        LoginActivity.showAntiHijackToast = false;
        IdentityActivity.start(getContext(), phone, true);
    }

    @Override
    public void navigateToMain() {
        LoginActivity.showAntiHijackToast = false;
        startActivity(new Intent(getContext(), MainActivity.class));
        // Finishing the host activity keeps back from returning to login.
        getActivity().finish();
    }

    @Override
    public void setPasswordVisible(boolean show) {
        if (show) {
            mEtLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the password after the display mode changes.
        Selection.setSelection(mEtLoginPwd.getEditableText(), mEtLoginPwd.getEditableText().length());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs in onAttach so presenter is set before onCreateView uses it; LoginModule receives
        // this fragment as the view.
        DaggerLoginComponent
                .builder()
                .appComponent(getAppComponent())
                .loginModule(new LoginModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.img_head_left, R.id.iv_switch, R.id.tv_login_forget, R.id.tv_register, R.id.btn_login
            , R.id.tvPrivacy, R.id.tvUser, R.id.img_pwd_clear, R.id.img_phone_clear, R.id.ll_agreemanet})
    public void onClick(View view) {
        switch (view.getId()) {
            //取消登录
            case R.id.img_head_left:
                LoginActivity.showAntiHijackToast = false;
                getActivity().finish();
                break;
            //切换密码是否可见
            case R.id.iv_switch:
                // The icon's selected state is toggled first and then applied, so the icon and the
                // field's visibility stay matched.
                boolean isShow = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(isShow);
                setPasswordVisible(isShow);
                break;
            //忘记密码
            case R.id.tv_login_forget:
                LoginActivity.showAntiHijackToast = false;
                // Forgot-password opens IdentityActivity with the trimmed phone and false, while
                // openIdentity passes true.
                IdentityActivity.start(getContext(), mEtLoginPhone.getEditableText().toString().trim(), false);
                break;

            //注册
            case R.id.tv_register:
                // Registration needs the agreement box ticked, the same as login.
                if (chk_agree.isChecked()) {
                    String url = ApiConfig.baseUrl + "/h5/agreement/yghlf743479e11e9bfbb00163e0c308d/select/business.yueyue";
                    LoginActivity.showAntiHijackToast = false;
                    Log.i("reg", url+"");
                    RegisterActivity.start(getContext(), url, "司机申请");
                } else {
                    ToastUtil.getInstance().showToast("请先勾选同意《服务协议》和《隐私政策》");
                }
                break;
            case R.id.btn_login:
                // The flag is cleared before the checkbox test, so even a rejected tap leaves it
                // false until the next onResume.
                LoginActivity.showAntiHijackToast = false;
                if (chk_agree.isChecked()) {
                    // Both fields are trimmed before they reach the presenter.
                    presenter.login(mEtLoginPhone.getEditableText().toString().trim(), mEtLoginPwd.getEditableText().toString().trim(), true);
                } else {
                    ToastUtil.getInstance().showToast("请先勾选同意《服务协议》和《隐私政策》");
                }
                break;

            //用户协议
            case R.id.tvUser:
                LoginActivity.showAntiHijackToast = false;
                presenter.openAgreement(H5Type.USER_AGREEMENT);
                break;

            //隐私政策
            case R.id.tvPrivacy:
                LoginActivity.showAntiHijackToast = false;
                presenter.openAgreement(H5Type.PRIVACY_POLICY);
                break;

            //清除输入框
            case R.id.img_phone_clear:
                // Setting empty text triggers the phone watcher, which hides the clear icon and
                // disables login.
                mEtLoginPhone.setText("");
                break;

            //清除输入框
            case R.id.img_pwd_clear:
                mEtLoginPwd.setText("");
                break;
            case R.id.ll_agreemanet:
                // The row toggles the checkbox, so tapping the agreement text also ticks it.
                chk_agree.setChecked(!chk_agree.isChecked());
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, rootView);
        // Paired with unregisterEventBus in onDestroyView.
        presenter.registerEventBus();

        // The cached phone is set before the watchers are attached, so they do not run for it and
        // the clear icon has to be shown here by hand.
        if (!TextUtils.isEmpty(presenter.getCachedPhone())) {
            mEtLoginPhone.setText(presenter.getCachedPhone());
            mImgPhoneClear.setVisibility(View.VISIBLE);
            Selection.setSelection(mEtLoginPhone.getEditableText(), mEtLoginPhone.getEditableText().length());
        }

        mEtLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mImgPhoneClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing the 11th digit moves focus to the password and enables login if
                // it already has 6 or more characters; at 10 or 12 characters login is disabled.
                if (s.length() == 11) {
                    mEtLoginPwd.requestFocus();
                    if (mEtLoginPwd.getEditableText().length() >= 6) {
                        mBtnLogin.setEnabled(true);
                    }
                } else {
                    mBtnLogin.setEnabled(false);
                }
            }
        });

        mEtLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mImgPwdClear.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the phone watcher: 6 or more characters enable login only when the phone
                // has exactly 11.
                if (s.length() >= 6) {
                    if (mEtLoginPhone.getEditableText().length() == 11) {
                        mBtnLogin.setEnabled(true);
                    }
                } else {
                    mBtnLogin.setEnabled(false);
                }
            }
        });

        // With the 16-character cap, a password that can enable login is 6 to 16 characters long.
        // setFilters replaces any filters set on the field earlier.
        InputFilter[] filters = {new SpaceFilter(getActivity()), new InputFilter.LengthFilter(16)};
        mEtLoginPwd.setFilters(filters);
        // When AppConfig enables it, the secure keyboard view is attached to the password field
        // and mKeyboardView.
        if (AppConfig.isSecKeyboardEnabled()) {
            new SecKeyboardView(getActivity(), mEtLoginPwd, mKeyboardView);
        }

        // The register link is shown and enabled only when a login config exists and allows driver
        // registration; a null config hides it.
        if (presenter.getLoginConfig() != null && presenter.getLoginConfig().isDriverRegister()) {
            mTvRegister.setVisibility(View.VISIBLE);
            mTvRegister.setEnabled(true);
        } else {
            mTvRegister.setVisibility(View.GONE);
            mTvRegister.setEnabled(false);
        }

        mImgHeadLeft.setImageResource(R.drawable.sel_head_view_left_login);
        // FLAG_SECURE is set on the activity's window, not this fragment's view, and nothing here
        // clears it, so it stays on for the whole activity.
        if (presenter.getCommonConfig() != null && presenter.getCommonConfig().isScreenshots()) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unregisterEventBus();
    }

    @Override
    public void openAgreementPage(H5Type type, String serviceAgreement) {
        // Same JSON layout as in LaunchActivity.openH5Page: one object holding both agreement
        // URLs.
        JSONObject config = JSON.parseObject(serviceAgreement);
        if (type == H5Type.USER_AGREEMENT) {
            H5Activity.start(getContext(), H5Type.USER_AGREEMENT, config.getString("serviceAgreementUrl"));
        } else {
            H5Activity.start(getContext(), H5Type.PRIVACY_POLICY, config.getString("privacyPolicyUrl"));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
        } else {
            // Both branches focus the phone field; only a non-empty one also moves the cursor to
            // the end.
            if (mEtLoginPhone.getText().toString().length() > 0) {
                mEtLoginPhone.requestFocus();
                mEtLoginPhone.setSelection(mEtLoginPhone.getText().length());
            } else {
                mEtLoginPhone.requestFocus();
            }
        }
    }
}
