/*
 * Shows the wallet balance and the ways into withdrawal, bills and rules. Injection in onAttach
 * supplies the presenter before onCreateView asks whether withdrawal is offered. If it is not, the
 * withdrawal button, fee title, record row and rule row are hidden. onResume and pull-to-refresh
 * both call presenter.refresh, and the result comes back through showWallet. showWallet fills in
 * the amounts and enables the button only on a configured weekday. Clicks either close the host
 * activity or open another screen.
 */
package com.syrelio.driver.module.main.mine.wallet;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.api.ApiConfig;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.config.H5Type;
import com.syrelio.driver.module.main.mine.wallet.bill.BillActivity;
import com.syrelio.driver.module.main.mine.wallet.dagger.DaggerMyWalletComponent;
import com.syrelio.driver.module.main.mine.wallet.dagger.MyWalletModule;
import com.syrelio.driver.module.main.mine.wallet.withdraw.WithdrawActivity;
import com.syrelio.driver.module.main.mine.wallet.withdraw.record.WithdrawRecordActivity;
import com.syrelio.driver.module.vo.MyWalletVO;
import com.syrelio.driver.module.web.H5Activity;
import com.zenmevex.utils.NumberUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MyWalletFragment extends BaseFragment implements MyWalletContract.View, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    MyWalletPresenter presenter;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.btn_withdrawal)
    Button mBtnWithdrawal;
    @BindView(R.id.rl_bill)
    RelativeLayout mRlBill;
    @BindView(R.id.rl_withdrawal_record)
    RelativeLayout mRlWithdrawalRecord;
    @BindView(R.id.rl_specification)
    RelativeLayout mRlSpecification;
    @BindView(R.id.tv_poundage_title)
    TextView mTvPoundageTitle;

    public static MyWalletFragment newInstance() {
        Bundle args = new Bundle();
        MyWalletFragment fragment = new MyWalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showWallet(MyWalletVO vo) {
        // The allowed weekdays are read from the presenter on every call; the fragment does not
        // cache them.
        List<Integer> period = presenter.getWithdrawalPeriod();
        int day = 0;
        // Stops the spinner whether the refresh came from a pull or from onResume.
        mSwipeRefreshLayout.setRefreshing(false);
        // totalBlance fills the large amount text, while the button label shows balance after the
        // "withdrawable" prefix.
        mTvBalance.setText(NumberUtil.formatAmount(vo.totalBlance));
        mBtnWithdrawal.setText("可提现" + NumberUtil.formatAmount(vo.balance));
        mTvPoundageTitle.setText(vo.poundageTitle);
        //    说明：具体提现周期，按照后台配置判断，1 为周一 … 7 为周日
        //    DAY_OF_WEEK：1周日 2周一 3周二 4周三 5周四 6周五 7周六 //
        Date date = new Date();
        // The weekday comes from the device clock in its default time zone, so the check follows
        // the phone's local day.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day_of_week = calendar.get(Calendar.DAY_OF_WEEK);
        // Worked mapping: a Sunday gives DAY_OF_WEEK 1 and day 7; a Wednesday gives 4 and day 3.
        switch (day_of_week) {
            case Calendar.MONDAY:
                day = 1;
                break;
            case Calendar.TUESDAY:
                day = 2;
                break;
            case Calendar.WEDNESDAY:
                day = 3;
                break;
            case Calendar.THURSDAY:
                day = 4;
                break;
            case Calendar.FRIDAY:
                day = 5;
                break;
            case Calendar.SATURDAY:
                day = 6;
                break;
            case Calendar.SUNDAY:
                day = 7;
                break;
            default:
                day = day_of_week;
                break;
        }
        // The button ends up enabled only if some entry equals day. The loop returns at the first
        // match, so a later entry cannot disable it again. Example: period [1, 3] on a Wednesday
        // (day 3) disables the button on the first pass, then enables it and returns on the
        // second. A null or empty list disables it.
        if (period != null && period.size() > 0) {
            for (int i = 0; i < period.size(); i++) {
                if (day == period.get(i)) {
                    mBtnWithdrawal.setEnabled(true);
                    mBtnWithdrawal.setBackgroundResource(R.drawable.sel_dark_btn);
                    return;
                } else {
                    mBtnWithdrawal.setEnabled(false);
                    mBtnWithdrawal.setBackgroundResource(R.drawable.dra_dark_btn_cant_press);
                }
            }
        } else {
            mBtnWithdrawal.setEnabled(false);
            mBtnWithdrawal.setBackgroundResource(R.drawable.dra_dark_btn_cant_press);
        }
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void hideLoadingView() {
        super.hideLoadingView();
        // The presenter calls hideLoadingView when loading fails, so stopping the spinner here
        // keeps it from running on after an error.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach so the presenter exists before onCreateView calls
        // isWithdrawalEnabled; this fragment is handed to MyWalletModule.
        DaggerMyWalletComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new MyWalletModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_wallet, container, false);
        ButterKnife.bind(this, rootView);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Hidden views are also disabled so they cannot react. The rule row is only hidden, and
        // the bill row stays visible either way.
        if (!presenter.isWithdrawalEnabled()) {
            //隐藏提现等功能
            mBtnWithdrawal.setVisibility(View.GONE);
            mBtnWithdrawal.setEnabled(false);
            mTvPoundageTitle.setVisibility(View.GONE);
            mTvPoundageTitle.setEnabled(false);
            mRlWithdrawalRecord.setVisibility(View.GONE);
            mRlWithdrawalRecord.setEnabled(false);
            mRlSpecification.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the withdrawal, bill or record screens
        // shows fresh amounts.
        presenter.refresh();
    }

    @OnClick({R.id.img_head_left, R.id.btn_withdrawal, R.id.rl_bill, R.id.rl_withdrawal_record, R.id.rl_specification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_head_left:
                // The back image closes whichever activity hosts this fragment.
                getActivity().finish();
                break;
            case R.id.btn_withdrawal:
                WithdrawActivity.start(getContext());
                break;
            case R.id.rl_bill:// 账单明细
                BillActivity.launch(getContext());
                break;
            case R.id.rl_withdrawal_record:// 提现记录
                WithdrawRecordActivity.start(getContext());
                break;
            case R.id.rl_specification:// 规则说明
                String ruleExplain = presenter.getRuleExplain();
                // The config holds a path relative to ApiConfig.baseUrl. Without one, a message
                // is shown and no page opens.
                if (TextUtils.isEmpty(ruleExplain)){
                    showMessage("未获取到规则说明");
                    return;
                }
                // The path is appended as it is, with no separator added, so it must carry any
                // slash that baseUrl lacks.
                String url = ApiConfig.baseUrl+ruleExplain;
                H5Activity.start(getContext(),H5Type.EXPLAIN_RULE,url);
                break;
            default:
                break;
        }
    }
}
