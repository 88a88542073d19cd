/*
 * Shows one of two drawables as its background, depending on whether the view is selected. Both
 * drawables and the starting selected state come from XML attributes. The constructor builds a
 * StateListDrawable from them and records the normal drawable's intrinsic size. onMeasure uses
 * that size whenever the parent does not fix a dimension. Changing isSelected swaps the image
 * through the view's own state handling, with no extra code here.
 */
package com.syrelio.driver.widget

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import com.syrelio.driver.R

class ImageSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private var imageWidth = 0
    private var imageHeight = 0

    /**
     * Only an EXACTLY spec is used as given. AT_MOST and UNSPECIFIED both return the image size,
     * even when it is larger than an AT_MOST limit. Example: a 48px-wide image under AT_MOST 40
     * measures 48 wide.
     */
    private fun measureDimension(measureSpec: Int, imageDimension: Int): Int {
        val specSize = MeasureSpec.getSize(measureSpec)
        val specMode = MeasureSpec.getMode(measureSpec)
        return if (specMode != MeasureSpec.EXACTLY) {
            imageDimension
        } else {
            specSize
        }
    }

    init {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.ImageSelector
        )
        val normalDrawable = array.getDrawable(R.styleable.ImageSelector_image_normal)
        val selectedDrawable = array.getDrawable(R.styleable.ImageSelector_image_selected)
        val selected = array.getBoolean(R.styleable.ImageSelector_image_select, false)
        array.recycle()

        // With no normal drawable the view measures 0x0 unless the parent sets an exact size.
        imageWidth = normalDrawable?.intrinsicWidth ?: 0
        imageHeight = normalDrawable?.intrinsicHeight ?: 0

        val stateDrawable = StateListDrawable()
        // The two state sets never both match, so whichever order they are added in, each state
        // shows its own drawable.
        stateDrawable.addState(intArrayOf(-android.R.attr.state_selected), normalDrawable)
        stateDrawable.addState(intArrayOf(android.R.attr.state_selected), selectedDrawable)

        background = stateDrawable
        isSelected = selected
    }

    private var viewCache: HashMap<Int, View?>? = null

    fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * A null entry is looked up again. Only views that were found are served from the map.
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

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureDimension(widthMeasureSpec, imageWidth)
        val height = measureDimension(heightMeasureSpec, imageHeight)
        setMeasuredDimension(width, height)
    }


}
