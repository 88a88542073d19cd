/*
 * Rescales a TextView's text size for the given design width. The current pixel size goes through
 * DisplayScaler.calcSize, is multiplied by scaleFactor and is set back; views that are not
 * TextViews are left unchanged.
 */
package com.alibaba.security.rp.build;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;

public class TextSizeAdapterImpl implements TextSizeAdapter{
    @Override
    public void apply(View view, BigDecimal designWidth) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            final float originSize = textView.getTextSize();
            DisplayScaler scaler = DisplayScaler.INSTANCE;
            float size = scaler.calcSize(designWidth, originSize);
            // COMPLEX_UNIT_PX matches getTextSize, which returns pixels; the default sp unit would
            // scale the value a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaler.scaleFactor * size);
        }
    }
}
