// Stands in for ExtensiblePageIndicator (com.merhold.extensiblepageindicator): one dot per page of a ViewPager,
// the current page's dot drawn stretched; it follows page changes and the adapter's page count.
package com.merhold.extensiblepageindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ExtensiblePageIndicator extends View {
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private final float gap;
    private ViewPager viewPager;

    public ExtensiblePageIndicator(Context context) {
        this(context, null);
    }

    public ExtensiblePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
        activePaint.setColor(0xFFFFFFFF);
        inactivePaint.setColor(0x80FFFFFF);
    }

    public void initViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        pager.addOnAdapterChangeListener((p, oldAdapter, newAdapter) -> watch(newAdapter));
        watch(pager.getAdapter());
    }

    private void watch(PagerAdapter adapter) {
        if (adapter != null) adapter.registerDataSetObserver(pagesChanged);
        requestLayout();
        invalidate();
    }

    private final DataSetObserver pagesChanged = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    private int pageCount() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    /** Width of all dots: inactive ones 2r wide, the current one 4r. */
    private float dotsWidth(int count) {
        return count == 0 ? 0 : count * 2 * radius + 2 * radius + (count - 1) * gap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(dotsWidth(pageCount())) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        if (count == 0) return;
        int current = viewPager.getCurrentItem();
        float x = (getWidth() - dotsWidth(count)) / 2f;
        float top = getHeight() / 2f - radius;
        for (int i = 0; i < count; i++) {
            float width = i == current ? 4 * radius : 2 * radius;
            rect.set(x, top, x + width, top + 2 * radius);
            canvas.drawRoundRect(rect, radius, radius, i == current ? activePaint : inactivePaint);
            x += width + gap;
        }
    }
}
