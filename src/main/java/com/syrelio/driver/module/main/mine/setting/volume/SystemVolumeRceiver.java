package com.syrelio.driver.module.main.mine.setting.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.syrelio.driver.common.Application;
import com.syrelio.driver.data.user.UserRepository;

import javax.inject.Inject;

/**
 * Registered by MainActivity for "android.media.VOLUME_CHANGED_ACTION": keeps the stored system
 * volume (a percentage, as LaunchActivity stores it at start) in step with the phone's volume keys.
 */
public class SystemVolumeRceiver extends BroadcastReceiver {
    @Inject
    UserRepository userRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (userRepository == null) {
            Application.getAppComponent().injectSystemVolumeRceiver(this);
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        if (max > 0) {
            userRepository.setSystemVolumeSize(audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) * 100 / max);
        }
    }
}
