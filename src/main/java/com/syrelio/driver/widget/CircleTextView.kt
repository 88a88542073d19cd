/*
 * Draws a TextView with a circle behind its centred text. The circle is filled or outlined
 * according to XML attributes and changes colour when the view is selected. The constructor reads
 * the colours and stroke settings, onSizeChanged works out the radius, and onDraw paints the
 * circle before the text. All of this shares one paint, so setSelected and the circleColor setter
 * change what the next draw uses.
 */
package com.syrelio.driver.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.syrelio.driver.R
import com.zenmevex.utils.DisplayUtil
import kotlin.math.min

class CircleTextView(context: Context, attr: AttributeSet) : TextView(context, attr) {
    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * The setter recolours the shared paint at once, even while the view is selected, and that
     * colour stays until setSelected runs again.
     */
    var circleColor = Color.LTGRAY
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    private var strokeEnabled = false
    private var strokeWidth = 0f
    private var selectedColor = 0

    private var radius = 0f

    init {
        val array = context.obtainStyledAttributes(attr, R.styleable.CircleTextView)

        circleColor = array.getColor(R.styleable.CircleTextView_circle_color, Color.LTGRAY)
        strokeEnabled = array.getBoolean(R.styleable.CircleTextView_circle_strokeEnabled, false)
        strokeWidth = array.getDimension(
            R.styleable.CircleTextView_circle_strokeWidth,
            DisplayUtil.dp2px(context, 1f).toFloat()
        )
        // Without this attribute, selecting the view keeps circleColor and only turns an outlined
        // circle into a filled one.
        selectedColor = array.getColor(R.styleable.CircleTextView_circle_selected_color, circleColor)
        array.recycle()

        paint.color = circleColor
        if (strokeEnabled) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
        }

        gravity = Gravity.CENTER
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Null results are stored but never reused. A null entry triggers a fresh findViewById, so
     * only views that were found come from the map.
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

    /**
     * The circle is drawn first so the text paints over it.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The whole stroke width is taken off the radius, which keeps the outline inside the view.
        // Example: a 40x30 view with a 2px stroke gives 15 - 2 = 13.
        radius = min(height, width) / 2f - (if (strokeEnabled) strokeWidth else 0f)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Selection always switches to a fill. Deselecting brings the stroke back only when it is
        // enabled, and otherwise the fill stays.
        if (selected) {
            paint.color = selectedColor
            paint.style = Paint.Style.FILL
        } else {
            paint.color = circleColor
            if (strokeEnabled) {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = strokeWidth
            }
        }
        invalidate()
    }


}
