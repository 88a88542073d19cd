/*
 * Collects a new password and hands it to NewPwdPresenter. onAttach injects the presenter, and
 * onCreateView reads the arguments and the complexity setting. That setting picks the minimum
 * length (8 or 6) that enables the submit button, and it picks the hint. A submit click passes the
 * trimmed text with the phone, code and ID card to resetPwd, which calls navigateAfterReset on
 * success. A receiver for system-dialog-close broadcasts is registered in onCreateView and
 * unregistered in onDestroy.
 */
package com.syrelio.driver.module.account.newpwd;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.account.firstlogin.FirstLoginActivity;
import com.syrelio.driver.module.account.newpwd.dagger.DaggerNewPwdComponent;
import com.syrelio.driver.module.account.newpwd.dagger.NewPwdModule;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.util.InnerRecevier;
import com.syrelio.driver.util.SpaceFilter;
import com.syrelio.driver.widget.SecKeyboardView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>描述：重置密码</p>
 */
public class NewPwdFragment extends BaseFragment implements NewPwdContract.View {

    // 监听系统对话框关闭广播
    private InnerRecevier innerReceiver = new InnerRecevier();
    /**
     * Filled in onAttach, before onCreateView calls getLoginConfig on it.
     */
    @Inject
    NewPwdPresenter presenter;
    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.btn_submit)
    AppCompatButton mBtnSubmit;
    @BindView(R.id.keyboard_view)
    KeyboardView mKeyboardView;

    private String phone,idCard,code;
    private boolean firstLogin;

    /**
     * Defaults to true and is overwritten in onCreateView from the login config.
     */
    private boolean pwdComplexity = true;

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run in onAttach, because onCreateView already calls into the presenter.
        DaggerNewPwdComponent.builder()
                .appComponent(getAppComponent())
                .module(new NewPwdModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_pwd, container, false);
        ButterKnife.bind(this, rootView);

        IntentFilter iFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        getActivity().registerReceiver(innerReceiver, iFilter);

        // Same rule as the presenter: missing config means complexity is on.
        pwdComplexity = (presenter.getLoginConfig()==null)||presenter.getLoginConfig().isPwdComplexity();
        phone = getArguments().getString("PHONE");
        firstLogin = getArguments().getBoolean("ISFIRSTLOGIN",false);
        idCard = getArguments().getString("IDCARD");
        code = getArguments().getString("CODE");

        initView();
        initListeners();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
        getActivity().unregisterReceiver(innerReceiver);
    }

    private void initListeners() {
        mEtNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Gates on length only. With complexity on, an 8-character entry enables submit
                // and 7 does not; with it off, 6 is enough. Character-class rules are checked
                // later in the presenter.
                boolean isValid;
                if (pwdComplexity)
                    isValid=s.length()>=8;
                else
                    isValid=s.length()>=6;
                mBtnSubmit.setEnabled(isValid);
            }
        });
        mImgHeadLeft.setOnClickListener((v) -> onBackClick(v));
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The back arrow is shown and clickable only in the first-login flow.
        if (firstLogin) {
            mImgHeadLeft.setVisibility(android.view.View.VISIBLE);
            mImgHeadLeft.setEnabled(true);
        } else {
            mImgHeadLeft.setVisibility(android.view.View.GONE);
            mImgHeadLeft.setEnabled(false);
        }
        mTvTitle.setText(firstLogin ? R.string.first_login : R.string.forget_pwd_title);
        // Input runs through SpaceFilter and is capped at 16 characters, so accepted lengths are
        // 8–16 or 6–16.
        mEtNewPwd.setFilters(new InputFilter[]{
                new SpaceFilter(getContext()), new InputFilter.LengthFilter(16)});
        SpannableString spannableString=new SpannableString("8~16位大小写字母、数字及符号");
        // The span covers the whole hint so it renders at 16dp.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16,true);  //true表示dp,否则是px
        spannableString.setSpan(ass,0,spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (!pwdComplexity)
            mEtNewPwd.setHint("请输入密码");
        else
            mEtNewPwd.setHint(spannableString);

        // The SecKeyboardView instance is not kept; it only wires the custom keyboard to the
        // field.
        if(AppConfig.isSecKeyboardEnabled()){
            new SecKeyboardView(getActivity(), mEtNewPwd, mKeyboardView);
        }
    }

    /**
     * 返回按钮
     */
    private void onBackClick(android.view.View v) {
        getActivity().finish();
    }

    /**
     * 暴露给外部的创建实例的方法
     */
    public static NewPwdFragment newInstance(String phone, boolean isFirstLogin, String idCard, String code) {
        // Keys must match those read back in onCreateView.
        Bundle b = new Bundle();
        b.putString("PHONE", phone);
        b.putBoolean("ISFIRSTLOGIN", isFirstLogin);
        b.putString("IDCARD", idCard);
        b.putString("CODE", code);

        NewPwdFragment fragment= new NewPwdFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @OnClick({R.id.iv_switch, R.id.btn_submit})
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_switch:
                // The icon's selected state tracks visibility: selected means plain text.
                boolean isSelected = !mIvSwitch.isSelected();
                mIvSwitch.setSelected(isSelected);
                togglePasswordVisibility(isSelected);
                break;
            case R.id.btn_submit:
                // Trimmed before sending, so the presenter can see a shorter length than the one
                // that enabled the button.
                presenter.resetPwd(phone,code,idCard,mEtNewPwd.getEditableText().toString().trim());
                break;
            default:
                break;
        }
    }

    /**
     * 密码可见性切换
     */
    public void togglePasswordVisibility(boolean visible) {
        if (visible) {
            mEtNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // 光标移到末尾
        Selection.setSelection(mEtNewPwd.getEditableText(), mEtNewPwd.getEditableText().length());
    }

    /**
     * 修改密码后页面跳转
     */
    @Override
    public void navigateAfterReset(boolean isFirstLogin) {
        // Posts UserEvent(3) first. It goes to FirstLoginActivity only if this screen was opened
        // for first login and the argument (the presenter's temp-driver check) is true; otherwise
        // it goes to the login screen. autoLockEnabled is cleared before starting the next screen
        // so the pause shows no toast.
        EventBus.getDefault().post(new UserEvent(3));
        if (firstLogin&&isFirstLogin) {
            NewPwdActivity.autoLockEnabled = false;
            FirstLoginActivity.start(getContext());
        } else {
            NewPwdActivity.autoLockEnabled = false;
            LoginActivity.start(getContext());
        }
        getActivity().finish();
    }
}
