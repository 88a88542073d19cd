package com.syrelio.driver.widget;

import android.app.Activity;
import android.inputmethodservice.KeyboardView;
import android.widget.EditText;

/**
 * Secure keyboard for a password field. The login and new-password screens build it only while
 * AppConfig.isSecKeyboardEnabled(), which is false: passwords are typed on the system keyboard, so
 * only the constructor those screens name is kept.
 */
public class SecKeyboardView {
    public SecKeyboardView(Activity activity, EditText editText, KeyboardView keyboardView) {
    }
}
