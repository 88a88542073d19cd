package com.syrelio.driver.module.account.modify;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.HeadView;

public class PwdModifyFragment_ViewBinding implements Unbinder {
  private PwdModifyFragment target;

  private View oldClearView;

  private View newClearView;

  private View confirmClearView;

  private View confirmChangeView;

  @UiThread
  public PwdModifyFragment_ViewBinding(final PwdModifyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_old_clear, "field 'mImgOldClear' and method 'onClick'");
    target.mImgOldClear = Utils.castView(view, R.id.img_old_clear, "field 'mImgOldClear'", ImageView.class);
    oldClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtOldPw = Utils.findRequiredViewAsType(source, R.id.et_old_pw, "field 'mEtOldPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_new_clear, "field 'mImgNewClear' and method 'onClick'");
    target.mImgNewClear = Utils.castView(view, R.id.img_new_clear, "field 'mImgNewClear'", ImageView.class);
    newClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtNewPw = Utils.findRequiredViewAsType(source, R.id.et_new_pw, "field 'mEtNewPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_confirm_clear, "field 'mImgConfirmClear' and method 'onClick'");
    target.mImgConfirmClear = Utils.castView(view, R.id.img_confirm_clear, "field 'mImgConfirmClear'", ImageView.class);
    confirmClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtConfirmPw = Utils.findRequiredViewAsType(source, R.id.et_confirm_pw, "field 'mEtConfirmPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_change, "field 'mBtnConfirmChange' and method 'onClick'");
    target.mBtnConfirmChange = Utils.castView(view, R.id.btn_confirm_change, "field 'mBtnConfirmChange'", Button.class);
    confirmChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PwdModifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgOldClear = null;
    target.mEtOldPw = null;
    target.mImgNewClear = null;
    target.mEtNewPw = null;
    target.mImgConfirmClear = null;
    target.mEtConfirmPw = null;
    target.mBtnConfirmChange = null;
    target.mHeadView = null;

    oldClearView.setOnClickListener(null);
    oldClearView = null;
    newClearView.setOnClickListener(null);
    newClearView = null;
    confirmClearView.setOnClickListener(null);
    confirmClearView = null;
    confirmChangeView.setOnClickListener(null);
    confirmChangeView = null;
  }
}
