package com.syrelio.driver.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlideViewTest {
    private int slides;

    private static void drag(SlideView view, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 25, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 25, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 25, 0));
    }

    @Test
    public void slidingToTheEndCallsTheListenerOnceUntilReset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SlideView view = new SlideView(activity);
        view.layout(0, 0, 400, 50);
        view.setContent("到达上车点");
        view.setOnSlideListener(() -> slides++);

        drag(view, 200);   // let go half way: springs back
        assertEquals(0, slides);

        drag(view, 400);
        assertEquals(1, slides);
        drag(view, 400);   // already confirmed
        assertEquals(1, slides);

        view.reset();
        drag(view, 400);
        assertEquals(2, slides);
    }
}
