/*
 * Binds the price-input activity's header, two editable fare fields and check button to their
 * views, and undoes this on unbind. The constructor looks up each required view in the given root
 * and stores it on the activity. It wires both text fields to the activity's onText and the button
 * to onClick through a debouncing listener. The view and watcher references are kept so unbind can
 * detach exactly the listeners it added. Unbind may run only once.
 */
package com.syrelio.driver.module.order.price;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.zenmevex.view.HeadView;

public class PriceInputActivity_ViewBinding implements Unbinder {
  private PriceInputActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the watcher after that field
   * is nulled.
   */
  private View etMeterView;

  private TextWatcher etMeterTextWatcher;

  private View etAdditionalView;

  private TextWatcher etAdditionalTextWatcher;

  private View btnCheckView;

  @UiThread
  public PriceInputActivity_ViewBinding(PriceInputActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceInputActivity_ViewBinding(final PriceInputActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.et_meter, "field 'mEtMeter' and method 'onText'");
    target.mEtMeter = Utils.castView(view, R.id.et_meter, "field 'mEtMeter'", EditText.class);
    etMeterView = view;
    // Only onTextChanged forwards to the activity, passing the field's full current text; the
    // before and after callbacks are left empty.
    etMeterTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onText(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etMeterTextWatcher);
    // The additional-fare field calls the same onText as the meter field, so the activity is not
    // told which field changed.
    view = Utils.findRequiredView(source, R.id.et_additional, "field 'mEtAdditional' and method 'onText'");
    target.mEtAdditional = Utils.castView(view, R.id.et_additional, "field 'mEtAdditional'", EditText.class);
    etAdditionalView = view;
    etAdditionalTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onText(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etAdditionalTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_check, "field 'mBtnCheck' and method 'onClick'");
    target.mBtnCheck = Utils.castView(view, R.id.btn_check, "field 'mBtnCheck'", TextView.class);
    btnCheckView = view;
    // ButterKnife's debouncing listener ignores repeat clicks that arrive in quick succession, so
    // a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceInputActivity target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call throws instead
    // of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mEtMeter = null;
    target.mEtAdditional = null;
    target.mBtnCheck = null;

    ((TextView) etMeterView).removeTextChangedListener(etMeterTextWatcher);
    // Dropping the watcher and view references lets the activity and its layout be collected.
    etMeterTextWatcher = null;
    etMeterView = null;
    ((TextView) etAdditionalView).removeTextChangedListener(etAdditionalTextWatcher);
    etAdditionalTextWatcher = null;
    etAdditionalView = null;

    // Clearing the click listener removes the anonymous class's hold on the activity.
    btnCheckView.setOnClickListener(null);
    btnCheckView = null;
  }
}
