/*
 * Connects three text fields in a ConfirmFeeFragment's layout (highway, baggage and other) to the
 * fragment's onTextChanged method, and later disconnects them. The constructor looks up each view
 * in source, wraps the callback in its own TextWatcher and registers it. unbind() removes those
 * same watcher instances, which is why each watcher and its view are kept in fields. unbind() may
 * run only once per binding.
 */
package com.syrelio.driver.module.fee.confirm;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvavik.driver.R;

public final class ConfirmFeeFragment_ViewBinding implements Unbinder {
  private ConfirmFeeFragment target;

  private View highwayView;

  /**
   * Kept so unbind() can remove exactly this listener, since removeTextChangedListener needs the
   * same instance that was added.
   */
  private TextWatcher highwayWatcher;

  private View baggageView;

  private TextWatcher baggageWatcher;

  private View otherView;

  private TextWatcher otherWatcher;

  @UiThread
  public ConfirmFeeFragment_ViewBinding(final ConfirmFeeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.etHighway is not found under source, and the description
    // string is put into that error message.
    view = Utils.findRequiredView(source, R.id.etHighway, "method 'onTextChanged'");
    highwayView = view;
    highwayWatcher =
        new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            // All three fields share this one handler on the fragment. Only onTextChanged is
            // forwarded; the before and after callbacks are empty.
            target.onTextChanged(p0, p1, p2, p3);
          }

          @Override
          public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
          }

          @Override
          public void afterTextChanged(Editable p0) {
          }
        };
    ((TextView) view).addTextChangedListener(highwayWatcher);
    view = Utils.findRequiredView(source, R.id.etBaggage, "method 'onTextChanged'");
    baggageView = view;
    baggageWatcher =
        new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            target.onTextChanged(p0, p1, p2, p3);
          }

          @Override
          public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
          }

          @Override
          public void afterTextChanged(Editable p0) {
          }
        };
    ((TextView) view).addTextChangedListener(baggageWatcher);
    view = Utils.findRequiredView(source, R.id.etOther, "method 'onTextChanged'");
    otherView = view;
    otherWatcher =
        new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            target.onTextChanged(p0, p1, p2, p3);
          }

          @Override
          public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
          }

          @Override
          public void afterTextChanged(Editable p0) {
          }
        };
    ((TextView) view).addTextChangedListener(otherWatcher);
  }

  @Override
  public void unbind() {
    // A second unbind() throws here, because the first call already set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first also marks the binding as cleared for the check above, even if a later
    // remove step throws.
    target = null;

    ((TextView) highwayView).removeTextChangedListener(highwayWatcher);
    highwayWatcher = null;
    highwayView = null;
    ((TextView) baggageView).removeTextChangedListener(baggageWatcher);
    baggageWatcher = null;
    baggageView = null;
    ((TextView) otherView).removeTextChangedListener(otherWatcher);
    otherWatcher = null;
    otherView = null;
  }
}
