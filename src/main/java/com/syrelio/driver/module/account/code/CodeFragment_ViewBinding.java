/*
 * Binds CodeFragment's views by id, wires the resend label to onClick, and undoes all of it in
 * unbind. The constructor looks up each required view and fails with the quoted field description
 * when an id is missing or has the wrong type. unbind may run only once.
 */
package com.syrelio.driver.module.account.code;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.wynsbin.vciv.VerificationCodeInputView;

public class CodeFragment_ViewBinding implements Unbinder {
  private CodeFragment target;

  private View resendView;

  @UiThread
  public CodeFragment_ViewBinding(final CodeFragment target, View source) {
    this.target = target;

    target.mImgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mCodeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'mCodeInput'", VerificationCodeInputView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'mTvResend' and method 'onClick'");
    target.mTvResend = Utils.castView(view, R.id.tv_resend, "field 'mTvResend'", TextView.class);
    resendView = view;
    // DebouncingOnClickListener filters out taps that arrive in quick succession, so a burst of
    // taps does not fire onClick repeatedly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared first, so a second unbind hits the check above and throws instead of
    // running twice.
    this.target = null;

    target.mImgHeadLeft = null;
    target.mTvTitle = null;
    target.mTvNotice = null;
    target.mCodeInput = null;
    target.mTvResend = null;

    // The listener is removed so the view no longer holds a reference back to the fragment.
    resendView.setOnClickListener(null);
    resendView = null;
  }
}
