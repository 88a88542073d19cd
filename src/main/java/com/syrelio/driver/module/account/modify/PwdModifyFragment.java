/*
 * Collects the old, new and confirm passwords, checks them locally and passes the pair to the
 * presenter's resetPw with the new password first. onCreateView binds the views, registers a
 * receiver for ACTION_CLOSE_SYSTEM_DIALOGS and reads the login config to choose between the
 * complexity rule and a six-character minimum. It also attaches one shared TextWatcher to all
 * three fields and may block screenshots. The presenter answers through showError,
 * showReloginDialog and navigateToLogin. navigateToLogin and the header back button clear
 * PwdModifyActivity.antiHijackingEnabled before finishing.
 */
package com.syrelio.driver.module.account.modify;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.data.entity.ConfigValueEntity;
import com.syrelio.driver.module.account.modify.dagger.DaggerPwdModifyComponent;
import com.syrelio.driver.module.account.modify.dagger.PwdModifyModule;
import com.syrelio.driver.module.login.LoginActivity;
import com.syrelio.driver.util.InnerRecevier;
import com.syrelio.driver.util.SpaceFilter;
import com.zenmevex.utils.RegUtils;
import com.zenmevex.view.HeadView;
import com.zenmevex.view.dialog.CustomizeDialog;

import javax.inject.Inject;

public class PwdModifyFragment extends BaseFragment implements PwdModifyContract.View {

    @BindView(R.id.img_old_clear)
    ImageView mImgOldClear;
    @BindView(R.id.et_old_pw)
    EditText mEtOldPw;
    @BindView(R.id.img_new_clear)
    ImageView mImgNewClear;
    @BindView(R.id.et_new_pw)
    EditText mEtNewPw;
    @BindView(R.id.img_confirm_clear)
    ImageView mImgConfirmClear;
    @BindView(R.id.et_confirm_pw)
    EditText mEtConfirmPw;
    @BindView(R.id.btn_confirm_change)
    Button mBtnConfirmChange;
    @BindView(R.id.head_view)
    HeadView mHeadView;
    /**
     * Registered on the host activity in onCreateView and unregistered from it in onDestroy.
     */
    private InnerRecevier receiver = new InnerRecevier();

    /**
     * Overwritten from the login config in onCreateView. True lets RegUtils.isValidPassword
     * decide; false only requires at least 6 characters.
     */
    private boolean complexityEnabled = true;
    @Inject
    PwdModifyPresenter presenter;
    /**
     * Shared by all three fields, so any edit re-evaluates every field. Each clear icon shows only
     * while its field is non-empty, and the confirm button is enabled with the pressable
     * background only when all three are non-empty. For example, old "a", new "b" and confirm ""
     * leaves the button disabled.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (mEtOldPw.getText().toString().length() > 0) {
                mImgOldClear.setVisibility(View.VISIBLE);
            } else {
                mImgOldClear.setVisibility(View.GONE);
            }


            if (mEtNewPw.getText().toString().length() > 0) {
                mImgNewClear.setVisibility(View.VISIBLE);
            } else {
                mImgNewClear.setVisibility(View.GONE);
            }

            if (mEtConfirmPw.getText().toString().length() > 0) {
                mImgConfirmClear.setVisibility(View.VISIBLE);
            } else {
                mImgConfirmClear.setVisibility(View.GONE);
            }

            //三个EditText中都有文本时才能为按钮设置可点击状态
            if (!TextUtils.isEmpty(mEtOldPw.getText().toString()) && !TextUtils.isEmpty(mEtNewPw.getText().toString()) && !TextUtils.isEmpty(mEtConfirmPw.getText().toString())) {
                mBtnConfirmChange.setEnabled(true);
                mBtnConfirmChange.setBackgroundResource(R.drawable.sel_dark_btn);
            } else {
                mBtnConfirmChange.setEnabled(false);
                mBtnConfirmChange.setBackgroundResource(R.drawable.dra_dark_btn_cant_press);
            }
        }


        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public PwdModifyFragment() {
    }

    /**
     * The arguments bundle is empty, but setting it means getArguments returns a bundle rather
     * than null.
     */
    public static PwdModifyFragment newInstance() {
        Bundle args = new Bundle();

        PwdModifyFragment fragment = new PwdModifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showError(int error, String msg) {
        showMessage(msg);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so the presenter is set before onCreateView reads its
        // configuration; the module receives this fragment as the view.
        DaggerPwdModifyComponent.builder().appComponent(getAppComponent()).module(new PwdModifyModule(this)).build().injectFragment(this);
    }

    @Override
    public void showReloginDialog() {
        showReloginDialog2();
    }

    @OnClick({R.id.img_old_clear, R.id.img_new_clear, R.id.img_confirm_clear, R.id.btn_confirm_change})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_old_clear:
                // Emptying a field fires the TextWatcher, which hides that field's clear icon and
                // disables the button.
                mEtOldPw.setText("");
                break;
            case R.id.img_new_clear:
                mEtNewPw.setText("");
                break;
            case R.id.img_confirm_clear:
                mEtConfirmPw.setText("");
                break;
            case R.id.btn_confirm_change:
                // Checks run in order: old password present, new password present, complexity or
                // length rule, then confirmation match. The first failure shows its message and
                // stops, and only when all pass is resetPw called. With complexity off, a new
                // password "abc12" of 5 characters gets the minimum length message and never
                // reaches the match check.
                String oldPwd = mEtOldPw.getText().toString().trim();
                String newPwd;

                if (TextUtils.isEmpty(oldPwd)) {
                    showMessage(getResources().getString(R.string.please_input_old_pw));
                    return;
                }

                newPwd = mEtNewPw.getText().toString().trim();
                if (TextUtils.isEmpty(newPwd)) {
                    showMessage(getResources().getString(R.string.please_input_new_pw));
                    return;
                }
                //验证密码
                if (complexityEnabled) {
                    if (!RegUtils.isValidPassword(newPwd)) {
                        showMessage(getResources().getString(R.string.hint4));
                        return;
                    }
                } else {
                    if (newPwd.length() < 6) {
                        showMessage("密码最少6位");
                        return;
                    }
                }

                // The confirmation is trimmed before comparing, so "abc123 " matches a new
                // password of "abc123".
                if (mEtConfirmPw.getText().toString().trim().equals(newPwd)) {
                    presenter.resetPw(newPwd, oldPwd);
                } else {
                    showMessage(getResources().getString(R.string.new_cofirm_different));
                    return;
                }
                break;
        }
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pwd_modify, container, false);
        ButterKnife.bind(this, rootView);

        //注册广播接收者，监听关闭系统dialog事件
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // The receiver belongs to this fragment but is registered on the activity, so it must be
        // unregistered from that same activity.
        getActivity().registerReceiver(receiver, filter);
        ConfigValueEntity.LoginBean loginConfig = presenter.getLoginConfig();
        // A missing login config counts as complexity on, so the stricter rule is the fallback.
        complexityEnabled = loginConfig == null || loginConfig.isPwdComplexity();
        mEtOldPw.addTextChangedListener(textWatcher);
        mEtNewPw.addTextChangedListener(textWatcher);
        mEtConfirmPw.addTextChangedListener(textWatcher);
        //过滤器
        mEtNewPw.setFilters(new InputFilter[]{new SpaceFilter(getContext()), new InputFilter.LengthFilter(16)});
        // The complexity hint is sized to 16 dp across its whole length, with dip set to true; it
        // is only used when complexityEnabled is true.
        SpannableString ss = new SpannableString(getString(R.string.hint4));
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(16, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (complexityEnabled) {
            mEtNewPw.setHint(ss);
        } else {
            mEtNewPw.setHint("请输入密码");
        }
        mHeadView.getLeftView().setOnClickListener(view -> onBackClicked(view));
        //根据配置禁止截图
        if (presenter.getCommonConfig().isScreenshots()) {
            // FLAG_SECURE applies to the whole activity window, so it also covers anything else
            // that activity shows, and nothing here clears it.
            getActivity().getWindow()
                    .setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE);
        }

        return rootView;
    }

    /**
     * Clears the anti-hijacking flag before finishing so the resulting pause shows no warning.
     */
    private void onBackClicked(View view) {
        PwdModifyActivity.antiHijackingEnabled = false;
        getActivity().finish();
    }

    private void showReloginDialog2() {
        //弹出对话框提示
        new CustomizeDialog(getContext())
                .hideTitle().setContentText(getString(R.string.relogin)).setPositiveButton("确定", this::onReloginConfirmed)
                .showDialog();
    }

    private void onReloginConfirmed(CustomizeDialog dialog) {
        // Logout is left to the presenter, and the dialog is dismissed only after that call
        // returns.
        presenter.logout();
        dialog.dismissDialog();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void navigateToLogin() {
        // Cleared first so that leaving for login does not trigger the anti-hijacking toast in the
        // activity's onPause.
        PwdModifyActivity.antiHijackingEnabled = false;
        LoginActivity.start(getContext());
        getActivity().finish();
    }
}
