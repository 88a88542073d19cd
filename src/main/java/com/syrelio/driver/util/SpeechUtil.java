package com.syrelio.driver.util;

import android.content.Context;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.StringRes;

import com.syrelio.driver.data.user.UserRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Speaks the app's announcements with the platform's text-to-speech engine. Texts spoken before
 * the engine is ready are kept and spoken once it is. With the fixed volume setting the text is
 * spoken at that volume, otherwise at the stream's (system) volume.
 */
public class SpeechUtil {
    private static final String TAG = "SpeechUtil";

    private static TextToSpeech tts;
    private static boolean ready;
    private static UserRepository userRepository;
    private static final List<String> pending = new ArrayList<>();

    private SpeechUtil() {
    }

    /**
     * @param appId key of the speech service the app was built for; the platform engine needs none
     */
    public static synchronized void init(Context context, String appId, UserRepository repository) {
        userRepository = repository;
        if (tts == null) {
            ready = false;
            tts = new TextToSpeech(context.getApplicationContext(), SpeechUtil::onInit);
        }
    }

    private static synchronized void onInit(int status) {
        if (status != TextToSpeech.SUCCESS || tts == null) {
            Log.e(TAG, "text to speech unavailable: " + status);
            return;
        }
        tts.setLanguage(Locale.CHINA);
        ready = true;
        for (String text : pending) {
            say(text);
        }
        pending.clear();
    }

    public static synchronized void speak(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (tts == null) {
            if (context == null) {
                return;
            }
            init(context, null, userRepository);
        }
        if (ready) {
            say(text);
        } else {
            pending.add(text);
        }
    }

    public static void speakResource(Context context, @StringRes int textRes) {
        speak(context, context.getString(textRes));
    }

    /**
     * Stops what is being said and drops what waits.
     */
    public static synchronized void stop(Context context) {
        pending.clear();
        if (tts != null && ready) {
            tts.stop();
        }
    }

    private static void say(String text) {
        Bundle params = new Bundle();
        if (userRepository != null && userRepository.isImmobilizationVolum()) {
            params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, userRepository.getImmobilizationVolumeSize() / 100f);
        }
        tts.speak(text, TextToSpeech.QUEUE_ADD, params, String.valueOf(text.hashCode()));
    }
}
