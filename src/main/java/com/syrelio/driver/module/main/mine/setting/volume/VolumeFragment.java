/*
 * Shows the volume setting screen, where the user picks between a system volume option and an
 * immobilization volume option that has its own seek bar. onAttach builds the volume component and
 * injects the presenter before onCreateView runs. That order matters because onCreateView reads
 * the stored mode to choose which option to highlight. Clicks switch the highlight and save the
 * mode and a size through the presenter. Seek bar changes are saved only while the immobilization
 * mode is stored.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syrelio.driver.R;
import com.syrelio.driver.common.Application;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.module.main.mine.setting.volume.dagger.DaggerVolumeComponent;
import com.syrelio.driver.module.main.mine.setting.volume.dagger.VolumeModule;

import javax.inject.Inject;

public class VolumeFragment extends BaseFragment implements VolumeContract.View, SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.rl_system_volume)
    RelativeLayout mRlSystemVolume;
    @BindView(R.id.tv_system_volume)
    TextView mTvSystemVolume;
    @BindView(R.id.iv_hook1)
    ImageView mIvHook1;
    @BindView(R.id.rl_immobilization_volume)
    RelativeLayout mRlImmobilizationVolume;
    @BindView(R.id.tv_immobilization_volume)
    TextView mTvImmobilizationVolume;
    @BindView(R.id.iv_hook2)
    ImageView mIvHook2;
    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @Inject
    VolumePresenter presenter;

    public static VolumeFragment newInstance() {
        Bundle args = new Bundle();
        VolumeFragment fragment = new VolumeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Highlights the immobilization option: its text turns primary, its check mark shows and the
     * seek bar appears; selectSystemVolume is the mirror image and hides the bar.
     */
    private void selectImmobilizationVolume() {
        mTvSystemVolume.setTextColor(getResources().getColor(R.color.text_aid_minor));
        mTvImmobilizationVolume.setTextColor(getResources().getColor(R.color.text_primary));
        mIvHook1.setVisibility(View.GONE);
        mIvHook2.setVisibility(View.VISIBLE);
        mSeekBar.setVisibility(View.VISIBLE);
    }

    private void selectSystemVolume() {
        mTvSystemVolume.setTextColor(getResources().getColor(R.color.text_primary));
        mTvImmobilizationVolume.setTextColor(getResources().getColor(R.color.text_aid_minor));
        mIvHook1.setVisibility(View.VISIBLE);
        mIvHook2.setVisibility(View.GONE);
        mSeekBar.setVisibility(View.GONE);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must finish here because onCreateView calls the presenter; the module receives
        // this fragment as the view.
        DaggerVolumeComponent.builder()
                .appComponent(Application.getAppComponent())
                .volumeModule(new VolumeModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.rl_system_volume, R.id.rl_immobilization_volume})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_system_volume:
                selectSystemVolume();
                presenter.setVolumeType(false);
                // Stores the system volume as a percentage using integer division. For example, a
                // current volume of 7 out of a maximum of 15 gives 700 / 15 = 46; multiplying
                // first keeps the fraction from truncating to 0.
                presenter.setSystemVolumeSize(((VolumeActivity) getActivity()).getCurrentVolume() * 100 / ((VolumeActivity) getActivity()).getMaxVolume());
                break;
            case R.id.rl_immobilization_volume:
                selectImmobilizationVolume();
                // The mode is saved before setProgress, so any onProgressChanged it triggers sees
                // immobilization and writes the restored size back unchanged.
                presenter.setVolumeType(true);
                mSeekBar.setProgress(presenter.getImmobilizationVolumeSize());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_volume, container, false);
        ButterKnife.bind(this, rootView);
        // The listener is set before the setProgress below, so the initial progress also passes
        // through onProgressChanged, which stores the same value.
        mSeekBar.setOnSeekBarChangeListener(this);
        if (!presenter.isImmobilizationVolume()) {
            selectSystemVolume();
        } else {
            selectImmobilizationVolume();
            mSeekBar.setProgress(presenter.getImmobilizationVolumeSize());
        }
        return rootView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Checks the stored mode rather than fromUser, so progress set by code is also persisted
        // while immobilization is selected.
        if (presenter.isImmobilizationVolume()) {
            presenter.setImmobilizationVolumeSize(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
