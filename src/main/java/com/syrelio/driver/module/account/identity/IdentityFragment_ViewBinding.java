/*
 * Binds IdentityFragment's view fields to views found by id under a root view. Clicks on the two
 * clear icons and the Next button are routed to the fragment's onClick. The constructor fails on
 * any missing id or wrong view type, and unbind reverses every assignment and removes the three
 * click listeners.
 */
package com.syrelio.driver.module.account.identity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class IdentityFragment_ViewBinding implements Unbinder {
  private IdentityFragment target;

  /**
   * Click targets are kept so unbind can detach their listeners; the other views get no listener.
   */
  private View phoneClearView;

  private View idClearView;

  private View nextView;

  @UiThread
  public IdentityFragment_ViewBinding(final IdentityFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mImgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // A view that is both a field and a click target is found once, cast, kept and given a
    // listener; the message names both uses for the error.
    view = Utils.findRequiredView(source, R.id.img_phone_clear, "field 'mImgPhoneClear' and method 'onClick'");
    target.mImgPhoneClear = Utils.castView(view, R.id.img_phone_clear, "field 'mImgPhoneClear'", ImageView.class);
    phoneClearView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset,
    // posted to the main thread, has run, which damps rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEtId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'mEtId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_id_clear, "field 'mImgIdClear' and method 'onClick'");
    target.mImgIdClear = Utils.castView(view, R.id.img_id_clear, "field 'mImgIdClear'", ImageView.class);
    idClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check makes a second unbind call throw; target is cleared before the field writes.
    IdentityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImgHeadLeft = null;
    target.mTvTitle = null;
    target.mTvNotice = null;
    target.mEtPhone = null;
    target.mImgPhoneClear = null;
    target.mEtId = null;
    target.mImgIdClear = null;
    target.mTvNext = null;

    // Detaching listeners stops these views from calling into the fragment after unbinding.
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    idClearView.setOnClickListener(null);
    idClearView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
