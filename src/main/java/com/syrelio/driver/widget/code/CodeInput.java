/*
 * A four-box code entry view that inflates a layout with four EditText fields. Focus moves forward
 * when a box gets one character and moves back when a box after the first is emptied. A listener
 * is notified once every box holds text. Each box has its own CodeTextWatcher that carries its
 * index, and all watchers share the editTexts list that getCode and clearCode read in order. The
 * listener may be set at any time, because it is read only when a completion check runs.
 */
package com.syrelio.driver.widget.code;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syrelio.driver.R;

import java.util.ArrayList;
import java.util.List;

public class CodeInput extends LinearLayout {
    /**
     * Filled by setupViews in et0..et3 order; watcher indexes, getCode and clearCode all rely on
     * that order.
     */
    private List<EditText> editTexts = new ArrayList<>();
    private CodeInputListener codeInputListener;

    public CodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
    }

    /**
     * Returns at the first empty box, so the listener fires only when all four boxes have at least
     * one character; length is counted before trimming, so a lone space counts as filled.
     */
    private void checkComplete() {
        for (int i = 0; i < editTexts.size(); i++) {
            if (editTexts.get(i).getEditableText().length() < 1) {
                return;
            }
        }
        if (codeInputListener != null) {
            codeInputListener.onCodeComplete();
        }
    }

    private void setupViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false and then added explicitly, so the layout's root becomes
        // a single child of this LinearLayout.
        View root = inflater.inflate(R.layout.view_code_input, this, false);
        addView(root);
        editTexts.clear();
        int[] editTextIds = new int[]{R.id.et0, R.id.et1, R.id.et2, R.id.et3};
        // The bound 4 must match editTextIds, and the watcher's index < 3 test also assumes
        // exactly four boxes.
        for (int i = 0; i < 4; i++) {
            EditText editText = root.findViewById(editTextIds[i]);
            editTexts.add(editText);
            editText.addTextChangedListener(new CodeTextWatcher(i));
            // Moves the cursor to the end of any existing text when a box gains focus, so typing
            // or deleting acts after that character.
            editText.setOnFocusChangeListener((view, hasFocus) -> {
                if (hasFocus) {
                    Editable editable = ((EditText) view).getEditableText();
                    Selection.setSelection(editable, editable.length());
                }
            });
        }
    }

    /**
     * Clearing boxes 1 to 3 makes their watchers pull focus back one box each, and the final
     * requestFocus settles focus on the first box; box 0 is cleared first, so no completion check
     * in this loop sees every box full.
     */
    public void clearCode() {
        for (int i = 0; i < editTexts.size(); i++) {
            editTexts.get(i).getEditableText().clear();
        }
        editTexts.get(0).requestFocus();
    }

    /**
     * Joins the trimmed box texts in order, so boxes "1", " 2", "3", "4" give "1234"; empty boxes
     * make the result shorter than four characters.
     */
    public String getCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < editTexts.size(); i++) {
            builder.append(editTexts.get(i).getText().toString().trim());
        }
        return builder.toString();
    }

    public void setCodeInputListener(CodeInputListener codeInputListener) {
        this.codeInputListener = codeInputListener;
    }

    class CodeTextWatcher implements TextWatcher {
        private int index;

        public CodeTextWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An emptied box after the first hands focus back and skips the completion check,
            // since the code is now incomplete.
            if (index > 0 && s.length() == 0) {
                EditText preEditText = editTexts.get(index - 1);
                preEditText.requestFocus();
                return;
            }
            // Exactly one character advances focus; box 3 has no successor, so typing there only
            // runs checkComplete, which fires onCodeComplete if boxes 0 to 2 are also filled.
            if (index < 3 && s.length() == 1) {
                EditText nextEditText = editTexts.get(index + 1);
                nextEditText.requestFocus();
            }
            checkComplete();
        }
    }

    public interface CodeInputListener {
        void onCodeComplete();
    }
}
