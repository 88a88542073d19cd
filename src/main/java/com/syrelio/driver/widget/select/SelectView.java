package com.syrelio.driver.widget.select;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrelio.driver.R;

/**
 * A field that shows a chosen value (or its hint). Tapping it asks the owner to choose
 * (onSelect); the clear button empties it and tells the owner (onClear).
 */
public class SelectView extends LinearLayout {

    public interface ActionListener {
        void onSelect(SelectView view);

        void onClear(SelectView view);
    }

    private final TextView textView;
    private final ImageView clearView;
    private ActionListener listener;

    public SelectView(Context context) {
        this(context, null);
    }

    public SelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_select_view, this, true);
        textView = findViewById(R.id.select_text);
        clearView = findViewById(R.id.select_clear);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelectView);
        textView.setHint(a.getText(R.styleable.SelectView_android_hint));
        a.recycle();

        setOnClickListener(v -> {
            if (listener != null) {
                listener.onSelect(this);
            }
        });
        clearView.setOnClickListener(v -> {
            setText(null);
            if (listener != null) {
                listener.onClear(this);
            }
        });
        setText(null);
    }

    public void setOnActionListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        textView.setText(text);
        clearView.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
