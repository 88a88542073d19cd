package com.syrelio.driver.util

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.syrelio.driver.R
import java.util.Calendar
import java.util.Date

class PickerViewHelper {

    companion object {
        /**
         * minDate of 0 selects the fixed start below. The listener gets the chosen moment as epoch
         * milliseconds.
         */
        fun showDatePicker(context: Context, title: String, minDate: Long, listener: OnDataSelectListener) {

            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            // 1990-01-01 00:00 (UTC+8)
            startDate.timeInMillis = if (minDate == 0L) 631123200000L else minDate

            val pvTime = TimePickerBuilder(context, object : OnTimeSelectListener {
                override fun a(date: Date, view: View?) {
                    // Passes date.time, so the receiver gets milliseconds since the epoch, not a
                    // Date.
                    listener.onDataSelected(
                        date.time
                    )
                }
            }).E(object : OnTimeSelectChangeListener {
                override fun a(date: Date?) {

                }
            }).J(booleanArrayOf(true, true, true, false, false, false))
                .F(Color.parseColor("#FFFFFF"))
                .I(title)
                .G(Color.parseColor("#303030"))
                .H(15)
                .z(0xFF05A7E8.toInt())
                .i(Color.parseColor("#6B7886"))
                .y(13)
                .l(endDate)
                .k(15)
                .f(true)
                .x(startDate, Calendar.getInstance())
                .a(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                    }
                }).q(5)
                .t(3f)
                .c(true)
                .b()
            // The dialog is fetched before its window is styled below.
            val dialog = pvTime.j()
            // Full width, content height, pinned to the bottom; the side margins are zeroed
            // explicitly.
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime.k().layoutParams = params

            // When the dialog has no window yet, the animation, gravity and dim settings are all
            // skipped.
            dialog.window?.let {
                it.setWindowAnimations(R.style.picker_view_slide_anim)
                it.setGravity(Gravity.BOTTOM)
                it.setDimAmount(0.3f)
            }
            pvTime.x()
        }
    }



    interface OnDataSelectListener {
        fun onDataSelected(data: Long)
    }
}
