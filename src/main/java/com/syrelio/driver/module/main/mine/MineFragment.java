package com.syrelio.driver.module.main.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.main.mine.dagger.DaggerMineComponent;
import com.syrelio.driver.module.main.mine.dagger.MineModule;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationActivity;
import com.syrelio.driver.module.main.mine.help.HelpCenterActivity;
import com.syrelio.driver.module.main.mine.message.MessageActivity;
import com.syrelio.driver.module.main.mine.setting.SettingActivity;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;
import com.syrelio.driver.module.vo.MineVO;
import com.zenmevex.utils.GlideUtils;

import javax.inject.Inject;

/**
 * The Mine tab: the driver's name, avatar and car, and the entries to the driver's pages. The
 * profile is reloaded each time the tab resumes.
 */
public class MineFragment extends BaseFragment implements MineContract.View {

    @Inject
    MinePresenter presenter;

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_driver_name)
    TextView mTvDriverName;
    @BindView(R.id.tv_plate)
    TextView mTvPlate;
    @BindView(R.id.tv_car)
    TextView mTvCar;

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerMineComponent.builder()
                .setAppComponent(Application.getAppComponent())
                .setMineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unsubscribe();
    }

    @Override
    public void showDriverInfo(MineVO vo) {
        mTvDriverName.setText(vo.driverName);
        mTvPlate.setText(vo.licencePlate);
        mTvCar.setText(join(vo.carColor, vo.brandName, vo.carModelName));
        if (!TextUtils.isEmpty(vo.driverAvatar)) {
            GlideUtils.getInstance().with(getContext()).loadUrl(vo.driverAvatar).into(mIvAvatar);
        }
    }

    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                text.append(text.length() > 0 ? " " : "").append(part);
            }
        }
        return text.toString();
    }

    @OnClick({R.id.rl_evaluation, R.id.rl_help, R.id.rl_message, R.id.rl_setting, R.id.rl_wallet, R.id.rl_statistical})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_evaluation:
                EvaluationActivity.start(getContext());
                break;
            case R.id.rl_help:
                HelpCenterActivity.start(getContext());
                break;
            case R.id.rl_message:
                MessageActivity.start(getContext());
                break;
            case R.id.rl_setting:
                SettingActivity.start(getContext());
                break;
            case R.id.rl_wallet:
                MyWalletActivity.start(getContext());
                break;
            case R.id.rl_statistical:
                AssessmentStatisticalActivity.start(getContext());
                break;
            default:
                break;
        }
    }
}
