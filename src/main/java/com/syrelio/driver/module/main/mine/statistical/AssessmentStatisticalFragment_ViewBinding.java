/*
 * Binds the fragment's view fields to children of a root view by id, and clears them again on
 * unbind.
 */
package com.syrelio.driver.module.main.mine.statistical;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.TimeTable;

public class AssessmentStatisticalFragment_ViewBinding implements Unbinder {
  private AssessmentStatisticalFragment target;

  /**
   * Each lookup throws an exception naming the field if the id is absent from source or the view
   * has a different type. The layout must therefore contain all eight ids, one TimeTable and seven
   * TextViews, with matching view classes.
   */
  @UiThread
  public AssessmentStatisticalFragment_ViewBinding(AssessmentStatisticalFragment target,
      View source) {
    this.target = target;

    target.mTimeTable = Utils.findRequiredViewAsType(
        source, R.id.time_table, "field 'mTimeTable'", TimeTable.class);
    target.mTvOrderCount = Utils.findRequiredViewAsType(
        source, R.id.tv_order_count, "field 'mTvOrderCount'", TextView.class);
    target.mTvCompleteOrderCount = Utils.findRequiredViewAsType(
        source, R.id.tv_complete_order_count, "field 'mTvCompleteOrderCount'", TextView.class);
    target.mTvOrderProbability = Utils.findRequiredViewAsType(
        source, R.id.tv_order_probability, "field 'mTvOrderProbability'", TextView.class);
    target.mTvOrderRecode = Utils.findRequiredViewAsType(
        source, R.id.tv_order_recode, "field 'mTvOrderRecode'", TextView.class);
    target.mTvIncomeRecode = Utils.findRequiredViewAsType(
        source, R.id.tv_income_recode, "field 'mTvIncomeRecode'", TextView.class);
    target.mTvAvgScore = Utils.findRequiredViewAsType(
        source, R.id.tv_avg_score, "field 'mTvAvgScore'", TextView.class);
    target.mTvComplaintsCount = Utils.findRequiredViewAsType(
        source, R.id.tv_complaints_count, "field 'mTvComplaintsCount'", TextView.class);
  }

  /**
   * target is cleared first, so a second unbind throws an IllegalStateException instead of running
   * twice. Nulling each field afterwards drops the fragment's references to the views, so they are
   * not held once the view hierarchy is gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    AssessmentStatisticalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTable = null;
    target.mTvOrderCount = null;
    target.mTvCompleteOrderCount = null;
    target.mTvOrderProbability = null;
    target.mTvOrderRecode = null;
    target.mTvIncomeRecode = null;
    target.mTvAvgScore = null;
    target.mTvComplaintsCount = null;
  }
}
