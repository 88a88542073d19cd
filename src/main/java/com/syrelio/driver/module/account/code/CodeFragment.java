/*
 * Runs the verification-code screen. onAttach injects CodePresenter through a Dagger component
 * that wraps this fragment as the view. onCreateView binds the views, reads the phone, first-login
 * flag and ID card from the arguments, registers with EventBus and has the presenter send the
 * first code. The presenter then calls back into the view methods here for the notice, the resend
 * countdown and the new-password step, and onDestroy unregisters and stops the presenter.
 */
package com.syrelio.driver.module.account.code;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.account.code.dagger.CodeModule;
import com.syrelio.driver.module.account.code.dagger.DaggerCodeComponent;
import com.syrelio.driver.module.account.newpwd.NewPwdActivity;
import com.wynsbin.vciv.VerificationCodeInputView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CodeFragment extends BaseFragment implements CodeContract.View{

    /**
     * phone, idCard and firstLogin are filled from the arguments in onCreateView, so they are
     * unset until the view has been created.
     */
    String phone;

    String idCard;

    boolean firstLogin;

    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.code_input)
    VerificationCodeInputView mCodeInput;

    @BindView(R.id.tv_resend)
    TextView mTvResend;

    @Inject
    CodePresenter presenter;

    /**
     * The values go into the arguments Bundle rather than fields so they survive the system
     * recreating the fragment. The keys match those read in onCreateView.
     */
    public static CodeFragment newInstance(String mPhone,boolean isFirstLogin,String idCard) {
        Bundle args = new Bundle();
        args.putString("PHONE",mPhone);
        args.putBoolean("ISFIRSTLOGIN",isFirstLogin);
        args.putString("IDCARD",idCard);
        CodeFragment f = new CodeFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void showNotice() {
        mTvNotice.setText(getString(R.string.code_notice,phone));
    }

    @Override
    public void navigateToNewPassword(String verifyToken) {
        NewPwdActivity.start(getContext(),phone,firstLogin,idCard,verifyToken);
    }

    @Override
    public void clearCodeInput() {
        mCodeInput.clearCode();
    }

    @Override
    public boolean isFirstLogin() {
        return firstLogin;
    }

    @Override
    public void showResendCountdown(int seconds) {
        // For example, 60 shows the code_time text with "60" and disables resend, while 0 or any
        // negative value restores the code_resend text and enables it.
        if(seconds>0) {
            mTvResend.setText(getString(R.string.code_time, String.valueOf(seconds)));
            mTvResend.setEnabled(false);
        }else{
            mTvResend.setText(R.string.code_resend);
            mTvResend.setEnabled(true);
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The lifecycle calls onAttach before onCreateView, so presenter is already set when
        // onCreateView calls sendCode.
        DaggerCodeComponent.builder()
                .setAppComponent(getAppComponent())
                .setCodeModule(new CodeModule(this))
                .build()
                .inject(this);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_code, container, false);
        // Binding must come before mTvTitle, mCodeInput and mImgHeadLeft are used below.
        ButterKnife.bind(this,rootView);
        phone = getArguments().getString("PHONE");//手机号
        firstLogin = getArguments().getBoolean("ISFIRSTLOGIN",false);
        idCard = getArguments().getString("IDCARD");
        mTvTitle.setText(firstLogin ? R.string.first_login : R.string.forget_pwd_title);
        // onComplete sends the received code and the phone to verifyCode. onInput does nothing.
        mCodeInput.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String code) {
                presenter.verifyCode(phone,code);
            }
            @Override
            public void onInput() {

            }
        });
        mImgHeadLeft.setOnClickListener(v -> {
            onBackClick(v);
        });

        // Paired with unregister in onDestroy, so onUserEvent receives events only while the
        // fragment is registered.
        EventBus.getDefault().register(this);

        presenter.sendCode(phone);
        return rootView;
    }

    /**
     * 返回上一级页面
     * @param v
     */
    private void onBackClick(View v) {
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Only type 3 is handled, and it closes the hosting activity; every other type is ignored.
        switch (event.type) {
            case 3:
                getActivity().finish();
                break;
        }
    }

    @OnClick(R.id.tv_resend)
    public void onClick() {
        // Requests a new code. On success the presenter restarts the countdown, which disables
        // this label again until it reaches 0.
        presenter.sendCode(phone);
    }
}
