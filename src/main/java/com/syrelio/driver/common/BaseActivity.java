package com.syrelio.driver.common;

import android.media.AudioManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.syrelio.driver.R;
import com.syrelio.driver.common.dagger.AppComponent;
import com.zenmevex.base.LibBaseActivity;

/**
 * Base of the app's screens: status bar in the screen's theme colour, the app component, fragment
 * attach callback, screen wake lock and the broadcast volume.
 */
public abstract class BaseActivity extends LibBaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, getThemeColor()));
    }

    /**
     * Status bar colour of the screen.
     */
    @ColorRes
    public int getThemeColor() {
        return R.color.theme_color;
    }

    public AppComponent getAppComponent() {
        return Application.getAppComponent();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        onFragmentAttached(fragment);
    }

    /**
     * Called for every fragment the FragmentManager attaches, also the ones it restores before
     * onCreate returns.
     */
    public void onFragmentAttached(Fragment fragment) {
    }

    /**
     * Keeps the screen on while this screen is shown.
     */
    public void acquireWakeLock() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public void releaseWakeLock() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Volume of the stream the app speaks on.
     */
    public int getCurrentVolume() {
        return audioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public int getMaxVolume() {
        return audioManager().getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    private AudioManager audioManager() {
        return (AudioManager) getSystemService(AUDIO_SERVICE);
    }

    public boolean isActive() {
        return !isFinishing();
    }
}
