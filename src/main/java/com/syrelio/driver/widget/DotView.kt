/*
 * Draws a single filled dot centred in a plain view. Its colour comes from the dot_color XML
 * attribute or from setDotColor. The radius is worked out from the current size on each draw, so
 * no size is stored. findCachedView stores child lookups by id in a map that is created on first
 * use.
 */
package com.syrelio.driver.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.syrelio.driver.R
import kotlin.math.min

class DotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.DotView
        )
        // The default 0xFFFFFF has no alpha byte, so without the attribute the paint colour is
        // fully transparent.
        val dotColor = array.getColor(R.styleable.DotView_dot_color, 0xFFFFFF)
        array.recycle()

        paint.color = dotColor
        paint.isDither = true
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * A missing or null entry is looked up again and stored. Only non-null results are reused.
     */
    fun findCachedView(viewId: Int): View? {
        return if (viewCache == null) {
            val getView = findViewById<View>(viewId)
            viewCache = HashMap()
            viewCache!![viewId] = getView
            getView
        } else {
            val getView = viewCache!![viewId]
            if (getView == null) {
                val getViewA = findViewById<View>(viewId)
                viewCache!![viewId] = getViewA
                getViewA
            } else {
                getView
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Integer division on the shorter side. Example: 30x20 gives 10, so the circle fits a
        // non-square view.
        var radius = min(height, width) / 2
        canvas.drawCircle((width / 2).toFloat(), (height / 2).toFloat(), radius.toFloat(), paint)

        super.onDraw(canvas)
    }


    /**
     * Only the paint changes here. invalidate makes the next draw use the new colour.
     */
    fun setDotColor(dotColor: Int) {
        paint.color = dotColor
        invalidate()
    }
}
