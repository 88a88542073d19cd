/*
 * Shows a date dialog anchored to the bottom of the screen. The user picks a year, month and day
 * between a lower bound and the current moment, and the chosen time in milliseconds goes to an
 * OnDataSelectListener. The static showDatePicker builds the picker with a fixed style, widens its
 * container to the full screen width and adjusts the dialog window before showing it. The
 * selection reaches the caller only through onDataSelected, because the cancel and scroll
 * callbacks are empty.
 */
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
        fun showDatePicker(context: Context, title: String, minDate: Long, listener: OnDataSelectListener) {

            // startDate becomes the lower end of the range. endDate stays at the moment of the
            // call and is the date shown first.
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            // 1990-01-01 00:00 (UTC+8)
            startDate.timeInMillis = if (minDate == 0L) 631123200000L else minDate

            // The six setType flags show year, month and day and hide hour, minute and second. The
            // range ends at a Calendar created while the builder runs, so no date after today can
            // be chosen.
            val pvTime = TimePickerBuilder(context, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, view: View?) {
                    listener.onDataSelected(
                        date.time
                    )
                }
            }).setTimeSelectChangeListener(object : OnTimeSelectChangeListener {
                override fun onTimeSelectChanged(date: Date?) {

                }
            }).setType(booleanArrayOf(true, true, true, false, false, false))
                .setTitleBgColor(Color.parseColor("#FFFFFF"))
                .setTitleText(title)
                .setTitleColor(Color.parseColor("#303030"))
                .setTitleSize(15)
                .setSubmitColor(0xFF05A7E8.toInt())
                .setCancelColor(Color.parseColor("#6B7886"))
                .setSubCalSize(13)
                .setDate(endDate)
                .setContentTextSize(15)
                .isDialog(true)
                .setRangDate(startDate, Calendar.getInstance())
                .addOnCancelClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                    }
                }).setItemVisibleCount(5)
                .setLineSpacingMultiplier(3f)
                .isAlphaGradient(true)
                .build()
            // The picker is built in dialog mode, so its content sits in this dialog. These layout
            // params make the container span the full width with no side margins and sit at the
            // bottom.
            val dialog = pvTime.dialog
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
            )
            params.leftMargin = 0
            params.rightMargin = 0
            pvTime.dialogContainerLayout.layoutParams = params

            // If the dialog has no window, the slide animation, bottom gravity and dim amount are
            // not applied.
            dialog.window?.let {
                it.setWindowAnimations(R.style.picker_view_slide_anim)
                it.setGravity(Gravity.BOTTOM)
                it.setDimAmount(0.3f)
            }
            pvTime.show()
        }
    }



    interface OnDataSelectListener {
        fun onDataSelected(data: Long)
    }
}
