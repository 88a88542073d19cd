// Stands in for the AMap SDK: the next-turn arrow view, a plain View.
package com.amap.api.navi.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NextTurnTipView extends View {
    public NextTurnTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
