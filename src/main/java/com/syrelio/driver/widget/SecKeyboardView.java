package com.syrelio.driver.widget;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.syrelio.driver.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Secure keyboard for a password field: the system keyboard is kept away from the field and the
 * app's own keyboard (digits in a new random order each time, letters, shift, delete, done) types
 * into it, so no third-party keyboard sees the password.
 */
public class SecKeyboardView implements KeyboardView.OnKeyboardActionListener {
    private final Activity activity;
    private final EditText editText;
    private final KeyboardView keyboardView;
    private final Keyboard keyboard;
    private boolean upperCase;

    public SecKeyboardView(Activity activity, EditText editText, KeyboardView keyboardView) {
        this.activity = activity;
        this.editText = editText;
        this.keyboardView = keyboardView;
        this.keyboard = new Keyboard(activity, R.xml.ui_sec_keyboard);
        keyboardView.setKeyboard(keyboard);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setVisibility(View.GONE);

        editText.setShowSoftInputOnFocus(false);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                show();
            } else {
                hide();
            }
        });
        editText.setOnClickListener(v -> show());
    }

    private void show() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        shuffleDigits();
        keyboardView.setVisibility(View.VISIBLE);
    }

    private void hide() {
        keyboardView.setVisibility(View.GONE);
    }

    private void shuffleDigits() {
        List<Keyboard.Key> digitKeys = new ArrayList<>();
        List<Integer> digits = new ArrayList<>();
        for (Keyboard.Key key : keyboard.getKeys()) {
            if (key.codes[0] >= '0' && key.codes[0] <= '9') {
                digitKeys.add(key);
                digits.add(key.codes[0]);
            }
        }
        Collections.shuffle(digits);
        for (int i = 0; i < digitKeys.size(); i++) {
            int code = digits.get(i);
            digitKeys.get(i).codes = new int[]{code};
            digitKeys.get(i).label = String.valueOf((char) code);
        }
        keyboardView.invalidateAllKeys();
    }

    private void toggleCase() {
        upperCase = !upperCase;
        for (Keyboard.Key key : keyboard.getKeys()) {
            int code = key.codes[0];
            if (Character.isLetter(code)) {
                int changed = upperCase ? Character.toUpperCase(code) : Character.toLowerCase(code);
                key.codes = new int[]{changed};
                key.label = String.valueOf((char) changed);
            }
        }
        keyboard.setShifted(upperCase);
        keyboardView.invalidateAllKeys();
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        Editable text = editText.getText();
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                if (start != end) {
                    text.delete(Math.min(start, end), Math.max(start, end));
                } else if (start > 0) {
                    text.delete(start - 1, start);
                }
                break;
            case Keyboard.KEYCODE_SHIFT:
                toggleCase();
                break;
            case Keyboard.KEYCODE_DONE:
                hide();
                break;
            default:
                text.replace(Math.min(start, end), Math.max(start, end), String.valueOf((char) primaryCode));
                break;
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
