/*
 * Shows assessment statistics for a date range chosen in a TimeTable. onAttach builds the
 * component with this fragment as the view and injects the presenter. onCreateView then binds the
 * views, registers this fragment as the date listener and starts the first load. Both the initial
 * load and every later date change go through presenter.loadAssessment, which answers through
 * showAssessment.
 */
package com.syrelio.driver.module.main.mine.statistical;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.main.mine.statistical.dagger.AssessmentStatisticalModule;
import com.syrelio.driver.module.main.mine.statistical.dagger.DaggerAssessmentStatisticalComponent;
import com.syrelio.driver.module.vo.AssessmentStatisticalVO;
import com.syrelio.driver.widget.TimeTable;
import com.zenmevex.utils.TypeUtils;

import javax.inject.Inject;

public class AssessmentStatisticalFragment extends BaseFragment
    implements AssessmentStatisticalContract.View, TimeTable.DateListener {
  @Inject AssessmentStatisticalPresenter presenter;
  @BindView(R.id.time_table)
  TimeTable mTimeTable;
  @BindView(R.id.tv_order_count)
  TextView mTvOrderCount;
  @BindView(R.id.tv_complete_order_count)
  TextView mTvCompleteOrderCount;
  @BindView(R.id.tv_order_probability)
  TextView mTvOrderProbability;
  @BindView(R.id.tv_order_recode)
  TextView mTvOrderRecode;
  @BindView(R.id.tv_income_recode)
  TextView mTvIncomeRecode;
  @BindView(R.id.tv_avg_score)
  TextView mTvAvgScore;
  @BindView(R.id.tv_complaints_count)
  TextView mTvComplaintsCount;

  public static AssessmentStatisticalFragment newInstance() {
    Bundle args = new Bundle();
    AssessmentStatisticalFragment fragment = new AssessmentStatisticalFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onDateChanged(String startDate, String endDate) {
    presenter.loadAssessment(startDate, endDate);
  }

  @Override
  public boolean isActive() {
    return false;
  }

  /**
   * Injection must happen here, before onCreateView, because onCreateView calls the presenter.
   * Passing this fragment to the module makes it the presenter's view.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    DaggerAssessmentStatisticalComponent.builder()
        .appComponent(Application.getAppComponent())
        .module(new AssessmentStatisticalModule(this))
        .build()
        .inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_assessment_statistical, container, false);
    // Views must be bound before mTimeTable is used on the next lines, or those fields would still
    // be null.
    ButterKnife.bind(this, rootView);

    mTimeTable.setDateListener(this);
    // The first load uses whatever range the TimeTable starts with, since no date change has fired
    // yet.
    presenter.loadAssessment(mTimeTable.getStartDate(), mTimeTable.getEndDate());
    return rootView;
  }

  @Override
  public void showAssessment(AssessmentStatisticalVO vo) {
    mTvOrderCount.setText(getString(R.string.order_unit, vo.order_count + ""));
    mTvCompleteOrderCount.setText(getString(R.string.order_unit, vo.complete_order_count + ""));
    mTvOrderProbability.setText(vo.order_probability);
    mTvOrderRecode.setText(getString(R.string.yuan, vo.order_recode + ""));
    mTvIncomeRecode.setText(getString(R.string.yuan, vo.income_recode + ""));
    mTvAvgScore.setText(TypeUtils.formatDouble(Double.valueOf(vo.average_score)));
    mTvComplaintsCount.setText(getString(R.string.count, vo.complaints_count + ""));
  }
}
