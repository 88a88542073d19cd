/*
 * Collects a phone number and ID card number, and enables Next only when the phone has 11
 * characters and the ID is non-empty. Next runs a local ID check, then asks the presenter to
 * verify; on success showCodeScreen opens CodeActivity with the entered values and the first-login
 * flag. Arguments from newInstance set the title, notice text and whether the phone is editable.
 * The fragment also listens on the default EventBus and closes its activity for a UserEvent of
 * type 3.
 */
package com.syrelio.driver.module.account.identity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.event.UserEvent;
import com.syrelio.driver.module.account.code.CodeActivity;
import com.syrelio.driver.module.account.identity.dagger.DaggerIdentifyComponent;
import com.syrelio.driver.module.account.identity.dagger.IdentifyModule;
import com.syrelio.driver.util.ExChangFilter;
import com.syrelio.driver.util.FilterUtils;
import com.zenmevex.utils.AppManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdentityFragment extends BaseFragment implements IdentifyContract.View {

    @BindView(R.id.img_head_left)
    ImageView mImgHeadLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.img_phone_clear)
    ImageView mImgPhoneClear;
    @BindView(R.id.et_id)
    EditText mEtId;
    @BindView(R.id.img_id_clear)
    ImageView mImgIdClear;
    @BindView(R.id.tv_next)
    TextView mTvNext;

    /**
     * Filled in onAttach, before onCreateView, so it is set before any listener or click can use
     * it.
     */
    @Inject
    IdentifyPresenter presenter;

    /**
     * Both are copied from the arguments in onCreateView; firstLogin is later forwarded to
     * CodeActivity.
     */
    String phone;
    boolean firstLogin;

    /**
     * The keys must match those read in onCreateView; values in the arguments Bundle are kept when
     * the fragment is recreated.
     */
    public static IdentityFragment newInstance(String phone, boolean firstLogin) {
        Bundle args = new Bundle();
        args.putString("PHONE", phone);
        args.putBoolean("ISFIRSTLOGIN", firstLogin);
        IdentityFragment fragment = new IdentityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showCodeScreen(String phone, String idCardNo) {
        // The phone here is the trimmed field text sent at Next, which may differ from the
        // original argument when the field is editable.
        CodeActivity.start(getContext(), phone, firstLogin, idCardNo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // IdentifyModule receives this fragment as the contract view the presenter will call back.
        DaggerIdentifyComponent.builder()
                .appComponent(getAppComponent())
                .identifyModule(new IdentifyModule(this))
                .build()
                .injectFragment(this);
    }

    private void onBackClicked(View view) {
        // The keyboard is hidden before the activity finishes.
        AppManager.hideKeyboard(getActivity());
        getActivity().finish();
    }

    @OnClick({R.id.img_phone_clear, R.id.img_id_clear, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_phone_clear:
                // Clearing the text fires the field's TextWatcher, which hides the clear icon and
                // disables Next.
                mEtPhone.setText("");
                break;
            case R.id.img_id_clear:
                mEtId.setText("");
                break;
            case R.id.tv_next:
                String phone = mEtPhone.getEditableText().toString().trim();
                String idCard = mEtId.getEditableText().toString().trim();
                // This local check runs before the presenter's own checks; if it fails, a message
                // is shown and no request is made.
                if (!FilterUtils.isValidIdCard(idCard)) {
                    showMessage("请输入正确的身份证号");
                    return;
                }
                presenter.verifyIdentity(phone, idCard);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_identity, container, false);
        ButterKnife.bind(this, rootView);

        // Relies on newInstance having set the arguments; a null PHONE would throw at phone.trim()
        // below.
        phone = getArguments().getString("PHONE");
        firstLogin = getArguments().getBoolean("ISFIRSTLOGIN", false);
        mEtPhone.setText(phone);
        // Puts the cursor after the prefilled number; an 11-character number moves focus straight
        // to the ID field.
        Selection.setSelection(mEtPhone.getEditableText(), mEtPhone.getEditableText().length());
        if (phone.trim().length() == 11) {
            mEtId.requestFocus();
        }

        // On first login the phone field is locked, so the number passed in is the one verified;
        // otherwise the other title and notice are used and the number stays editable.
        if (firstLogin) {
            mTvTitle.setText(R.string.first_login);
            mTvNotice.setText(R.string.first_login_change_pwd_notice);
            mEtPhone.setEnabled(false);
        } else {
            mTvTitle.setText(R.string.forget_pwd_title);
            mTvNotice.setText(R.string.forget_pwd_change_notice);
        }
        // Filters apply in order: ExChangFilter first, then a cap of 18 characters, the longest
        // length the presenter accepts.
        mEtId.setFilters(new InputFilter[]{new ExChangFilter(), new InputFilter.LengthFilter(18)});
        // Listeners are added after the prefill, so setting the phone text above does not trigger
        // them.
        bindListeners();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        return rootView;
    }


    private void bindListeners() {
        //监听手机号码更换.
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows whenever the field has any text.
                if (s.length() > 0) {
                    mImgPhoneClear.setVisibility(View.VISIBLE);
                } else {
                    mImgPhoneClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // At exactly 11 characters focus moves to the ID field, and Next turns on only if
                // an ID is already typed; any other length disables Next. For example, deleting
                // one digit from an 11-digit number leaves 10 and turns Next off.
                if (s.length() == 11) {
                    mEtId.requestFocus();
                    if (mEtId.getEditableText().length() > 0) {
                        mTvNext.setEnabled(true);
                    }
                    return;
                }
                mTvNext.setEnabled(false);
            }
        });

        mEtId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    mImgIdClear.setVisibility(View.VISIBLE);
                } else {
                    mImgIdClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every ID edit rechecks both fields: Next is enabled only when the trimmed ID is
                // non-empty and the trimmed phone has 11 characters.
                if (mEtId.getEditableText().toString().trim().length() > 0
                        && mEtPhone.getEditableText().toString().trim().length() == 11) {
                    mTvNext.setEnabled(true);
                } else {
                    mTvNext.setEnabled(false);
                }
            }
        });
        // The back arrow is wired here rather than through @OnClick.
        mImgHeadLeft.setOnClickListener(view -> onBackClicked(view));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes what onAttach and onCreateView set up: the presenter is told to unsubscribe and
        // the EventBus registration is removed.
        presenter.unsubscribe();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        // Only type 3 closes the activity; every other type is ignored. ThreadMode.MAIN delivers
        // this on the main thread.
        if (event.type == 3) {
            getActivity().finish();
        }
    }
}
