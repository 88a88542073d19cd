package com.syrelio.driver.module.main.mine.wallet.withdraw.details;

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
import com.syrelio.driver.data.entity.WithdrawDetailsEntity;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.dagger.DaggerWithdrawDetailsComponent;
import com.syrelio.driver.module.main.mine.wallet.withdraw.details.dagger.WithdrawDetailsModule;
import com.zenmevex.utils.NumberUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * 提现详情: amount, state, receiving account, fee, time and remark of one withdrawal.
 */
public class WithdrawDetailsFragment extends BaseFragment implements WithdrawDetailsContract.View {

    private static final String ARG_CASH_UUID = "cashUuid";

    @Inject
    WithdrawDetailsPresenter presenter;

    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_statue)
    TextView mTvStatue;
    @BindView(R.id.tv_collect_type)
    TextView mTvCollectType;
    @BindView(R.id.tv_collect_account)
    TextView mTvCollectAccount;
    @BindView(R.id.tv_poundage)
    TextView mTvPoundage;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_remark)
    TextView mTvRemark;

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public static WithdrawDetailsFragment newInstance(String cashUuid) {
        Bundle args = new Bundle();
        args.putString(ARG_CASH_UUID, cashUuid);
        WithdrawDetailsFragment fragment = new WithdrawDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerWithdrawDetailsComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new WithdrawDetailsModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_withdraw_details, container, false);
        ButterKnife.bind(this, rootView);
        presenter.loadDetails(getArguments().getString(ARG_CASH_UUID));
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.unsubscribe();
    }

    @Override
    public void showDetails(WithdrawDetailsEntity details) {
        mTvMoney.setText(getString(R.string.withdraw_fee, NumberUtil.formatAmount(Math.abs(details.money))));
        mTvStatue.setText(statusText(details.statue, details.withdrawalStatus));
        mTvCollectType.setText(getString(details.collectType == 2 ? R.string.withdraw_type_bank : R.string.withdraw_type_alipay));
        mTvCollectAccount.setText(details.collectAccount);
        mTvPoundage.setText(getString(R.string.yuan, NumberUtil.formatAmount(details.poundage)));
        mTvDate.setText(dateFormat.format(new Date(details.date)));
        mTvRemark.setText(details.remark);
    }

    /**
     * Same states as the record list: statue 1 pending, 3 refused; once passed, withdrawalStatus
     * 1 running, 2 done, any other failed.
     */
    private String statusText(int statue, int withdrawalStatus) {
        switch (statue) {
            case 1:
                return "待审核";
            case 3:
                return "审核失败";
            default:
                return withdrawalStatus == 1 ? "提现中" : withdrawalStatus == 2 ? "提现成功" : "提现失败";
        }
    }
}
