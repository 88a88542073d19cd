package com.zenmevex.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zenmevex.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HeadViewTest {

    @Test
    public void inflatesWithAppThemeAndRightTextWinsOverImage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.head_title, "订单详情")
                .addAttribute(R.attr.right_image, "@drawable/go")
                .addAttribute(R.attr.right_text, "保存")
                .build();

        HeadView headView = new HeadView(activity, attrs);

        assertEquals("订单详情", ((TextView) headView.findViewById(R.id.tv_head_title)).getText().toString());
        assertEquals("保存", ((TextView) headView.getRightTextView()).getText().toString());
        assertEquals(View.VISIBLE, headView.getRightTextView().getVisibility());
        assertEquals(View.GONE, headView.getRightView().getVisibility());
        // the default style gives a back image, which closes the screen
        assertTrue(headView.getLeftVisibility());
        headView.getLeftView().performClick();
        assertTrue(activity.isFinishing());
    }
}
