package com.zenmevex.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Styled text built piece by piece: SpannableWrap.setText("a").textColor(c).append("b")...
 * Each style applies to the piece added last (by setText or append).
 */
public class SpannableWrap extends SpannableStringBuilder {

    /** Start of the piece added last. */
    private int pieceStart;

    private SpannableWrap(CharSequence text) {
        super(text == null ? "" : text);
    }

    public static SpannableWrap setText(CharSequence text) {
        return new SpannableWrap(text);
    }

    @Override
    public SpannableWrap append(CharSequence text) {
        pieceStart = length();
        super.append(text == null ? "" : text);
        return this;
    }

    public SpannableWrap textColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /**
     * @param dip true: size is in dp; false: in pixels
     */
    public SpannableWrap textSize(int size, boolean dip) {
        return span(new AbsoluteSizeSpan(size, dip));
    }

    /**
     * Makes the piece tappable; the piece keeps its own colour.
     */
    public SpannableWrap onClick(View.OnClickListener listener, boolean underline) {
        return span(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(underline);
            }
        });
    }

    /**
     * Shows the text; tappable pieces get the view's link handling.
     */
    public void into(TextView textView) {
        textView.setText(this);
        if (getSpans(0, length(), ClickableSpan.class).length > 0) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private SpannableWrap span(Object span) {
        setSpan(span, pieceStart, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
