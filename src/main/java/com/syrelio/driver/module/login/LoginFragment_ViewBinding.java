/*
 * Connects a LoginFragment to the views of its inflated layout using ButterKnife. The constructor
 * looks up each required view by resource id, stores typed references in the fragment's fields,
 * and attaches debounced click listeners. Every listener forwards to the fragment's single
 * onClick(View) method. Each clickable view is also kept in a field of this object so that
 * unbind() can detach its listener later. unbind() may succeed only once after construction,
 * because a second call throws.
 */
package com.syrelio.driver.module.login;

import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

/**
 * Implementation of unbinder interface
 */
public class LoginFragment_ViewBinding implements Unbinder {

  /**
   * The fragment being bound. unbind() sets it to null, and that null is how a repeated unbind()
   * is detected.
   */
  private LoginFragment target;
  /**
   * Each viewXxx field holds a clickable view only so unbind() can remove its listener. For the
   * forget, user, privacy and agreement views this is the only reference, since the fragment has
   * no field for them.
   */
  private View viewImgPhoneClear;
  private View viewImgPwdClear;
  private View viewIvSwitch;
  private View viewBtnLogin;
  private View viewTvRegister;
  private View viewImgHeadLeft;
  private View viewTvLoginForget;
  private View viewTvUser;
  private View viewTvPrivacy;
  private View viewLlAgreement;

  /**
   * Runs on the UI thread because it reads the view tree and sets listeners. If any id is missing
   * or has the wrong type, Utils throws at bind time, and the quoted description names the field
   * or method in the error.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'",
        EditText.class);
    // Views that are both a field and a click target are first found as a plain View and then
    // cast. This lets the same reference be stored on the fragment and kept here for unbind().
    View imgPhoneClear = Utils.findRequiredView(source, R.id.img_phone_clear,
        "field 'mImgPhoneClear' and method 'onClick'");
    target.mImgPhoneClear = Utils.castView(imgPhoneClear, R.id.img_phone_clear, "field 'mImgPhoneClear'",
        ImageView.class);
    viewImgPhoneClear = imgPhoneClear;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap does not
    // reach onClick twice in a row.
    imgPhoneClear.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        // Every listener calls the same target.onClick, so the fragment must tell the views apart
        // by v.getId().
        target.onClick(v);
      }
    });
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'", EditText.class);
    View imgPwdClear = Utils.findRequiredView(source, R.id.img_pwd_clear,
        "field 'mImgPwdClear' and method 'onClick'");
    target.mImgPwdClear = Utils.castView(imgPwdClear, R.id.img_pwd_clear, "field 'mImgPwdClear'",
        ImageView.class);
    viewImgPwdClear = imgPwdClear;
    imgPwdClear.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View ivSwitch = Utils.findRequiredView(source, R.id.iv_switch,
        "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = Utils.castView(ivSwitch, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    viewIvSwitch = ivSwitch;
    ivSwitch.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View btnLogin = Utils.findRequiredView(source, R.id.btn_login,
        "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils
        .castView(btnLogin, R.id.btn_login, "field 'mBtnLogin'", AppCompatButton.class);
    viewBtnLogin = btnLogin;
    btnLogin.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View tvRegister = Utils.findRequiredView(source, R.id.tv_register,
        "field 'mTvRegister' and method 'onClick'");
    target.mTvRegister = Utils.castView(tvRegister, R.id.tv_register, "field 'mTvRegister'",
        TextView.class);
    viewTvRegister = tvRegister;
    tvRegister.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The keyboard view is only stored and gets no listener, so unbind() just clears the field.
    target.mKeyboardView = Utils
        .findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", KeyboardView.class);
    View imgHeadLeft = Utils.findRequiredView(source, R.id.img_head_left,
        "field 'mImgHeadLeft' and method 'onClick'");
    target.mImgHeadLeft = Utils.castView(imgHeadLeft, R.id.img_head_left, "field 'mImgHeadLeft'",
        ImageView.class);
    viewImgHeadLeft = imgHeadLeft;
    imgHeadLeft.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The agreement checkbox is stored without a click listener.
    target.chk_agree = Utils.findRequiredViewAsType(source, R.id.chk_agree, "field 'chk_agree'", CheckBox.class);
    // These four views take clicks but have no fragment field, so the description mentions only
    // the method.
    View tvLoginForget = Utils.findRequiredView(source, R.id.tv_login_forget, "method 'onClick'");
    viewTvLoginForget = tvLoginForget;
    tvLoginForget.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View tvUser = Utils.findRequiredView(source, R.id.tvUser, "method 'onClick'");
    viewTvUser = tvUser;
    tvUser.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View tvPrivacy = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'onClick'");
    viewTvPrivacy = tvPrivacy;
    tvPrivacy.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View llAgreement = Utils.findRequiredView(source, R.id.ll_agreemanet, "method 'onClick'");
    viewLlAgreement = llAgreement;
    llAgreement.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    // A second call finds target already null and fails, instead of dereferencing the
    // already-cleared view fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      this.target = null;
      target.mEtLoginPhone = null;
      target.mImgPhoneClear = null;
      target.mEtLoginPwd = null;
      target.mImgPwdClear = null;
      target.mIvSwitch = null;
      target.mBtnLogin = null;
      target.mTvRegister = null;
      target.mKeyboardView = null;
      target.mImgHeadLeft = null;
      target.chk_agree = null;
      // Removing each listener drops the anonymous class's captured reference to the fragment, so
      // the view tree no longer keeps the fragment reachable.
      viewImgPhoneClear.setOnClickListener(null);
      viewImgPhoneClear = null;
      viewImgPwdClear.setOnClickListener(null);
      viewImgPwdClear = null;
      viewIvSwitch.setOnClickListener(null);
      viewIvSwitch = null;
      viewBtnLogin.setOnClickListener(null);
      viewBtnLogin = null;
      viewTvRegister.setOnClickListener(null);
      viewTvRegister = null;
      viewImgHeadLeft.setOnClickListener(null);
      viewImgHeadLeft = null;
      viewTvLoginForget.setOnClickListener(null);
      viewTvLoginForget = null;
      viewTvUser.setOnClickListener(null);
      viewTvUser = null;
      viewTvPrivacy.setOnClickListener(null);
      viewTvPrivacy = null;
      viewLlAgreement.setOnClickListener(null);
      viewLlAgreement = null;
    }
  }
}
