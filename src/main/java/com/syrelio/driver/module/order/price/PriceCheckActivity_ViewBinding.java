/*
 * Looks up PriceCheckActivity's views, stores them in its fields and forwards their clicks and
 * touches to its onClick and onTouch; unbind reverses all of it. Every lookup is required, so a
 * layout missing any id, or holding a view of the wrong type, fails while the binding is built
 * rather than leaving a null field. The seven views that get listeners are also kept in fields
 * here so that unbind can detach them.
 */
package com.syrelio.driver.module.order.price;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.SlideView;
import com.zenmevex.view.HeadView;

public class PriceCheckActivity_ViewBinding implements Unbinder {
  private PriceCheckActivity target;

  private View etHighspeedView;

  private View rlHighspeedView;

  private View etParkingView;

  private View rlParkingView;

  private View etOtherView;

  private View rlOtherView;

  private View tvCheckDetailView;

  /**
   * Searches from the window's decor view, so setContentView must already have run; onCreate calls
   * ButterKnife.bind after it for this reason.
   */
  @UiThread
  public PriceCheckActivity_ViewBinding(PriceCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted description strings go into the exception message when a view is missing or has the
   * wrong type, naming the field and the methods bound to it.
   */
  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public PriceCheckActivity_ViewBinding(final PriceCheckActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
    // et_highspeed is the only EditText given both a click and a touch listener; et_parking and
    // et_other get touch only.
    view = Utils.findRequiredView(source, R.id.et_highspeed, "field 'mEtHighspeed', method 'onClick', and method 'onTouch'");
    target.mEtHighspeed = Utils.castView(view, R.id.et_highspeed, "field 'mEtHighspeed'", EditText.class);
    etHighspeedView = view;
    // The debouncing listener drops clicks that follow another too closely, so a quick double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity's return value is passed straight back, so its false leaves the touch to the
    // EditText.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_highspeed, "field 'mRlHighspeed' and method 'onClick'");
    target.mRlHighspeed = Utils.castView(view, R.id.rl_highspeed, "field 'mRlHighspeed'", RelativeLayout.class);
    rlHighspeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_parking, "field 'mEtParking' and method 'onTouch'");
    target.mEtParking = Utils.castView(view, R.id.et_parking, "field 'mEtParking'", EditText.class);
    etParkingView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_parking, "field 'mRlParking' and method 'onClick'");
    target.mRlParking = Utils.castView(view, R.id.rl_parking, "field 'mRlParking'", RelativeLayout.class);
    rlParkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_other, "field 'mEtOther' and method 'onTouch'");
    target.mEtOther = Utils.castView(view, R.id.et_other, "field 'mEtOther'", EditText.class);
    etOtherView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other, "field 'mRlOther' and method 'onClick'");
    target.mRlOther = Utils.castView(view, R.id.rl_other, "field 'mRlOther'", RelativeLayout.class);
    rlOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_detail, "field 'mTvCheckDetail' and method 'onClick'");
    target.mTvCheckDetail = Utils.castView(view, R.id.tv_check_detail, "field 'mTvCheckDetail'", TextView.class);
    tvCheckDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call throws instead of acting twice. It then nulls the
   * activity's view fields and detaches every listener, so views and activity no longer hold each
   * other.
   */
  @Override
  @CallSuper
  public void unbind() {
    PriceCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadView = null;
    target.mTvPrice = null;
    target.mRecyclerView = null;
    target.mTvRule = null;
    target.mSlideView = null;
    target.mEtHighspeed = null;
    target.mRlHighspeed = null;
    target.mEtParking = null;
    target.mRlParking = null;
    target.mEtOther = null;
    target.mRlOther = null;
    target.mTvCheckDetail = null;

    // Listeners are removed in the same combination they were set: both on et_highspeed, touch
    // only on the other EditTexts, and click only on the rows and the detail text.
    etHighspeedView.setOnClickListener(null);
    etHighspeedView.setOnTouchListener(null);
    etHighspeedView = null;
    rlHighspeedView.setOnClickListener(null);
    rlHighspeedView = null;
    etParkingView.setOnTouchListener(null);
    etParkingView = null;
    rlParkingView.setOnClickListener(null);
    rlParkingView = null;
    etOtherView.setOnTouchListener(null);
    etOtherView = null;
    rlOtherView.setOnClickListener(null);
    rlOtherView = null;
    tvCheckDetailView.setOnClickListener(null);
    tvCheckDetailView = null;
  }
}
