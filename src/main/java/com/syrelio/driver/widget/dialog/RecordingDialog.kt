/*
 * Wraps a plain Dialog inflated from dialog_recording that holds one confirm button. build() must
 * be called before show(), which otherwise throws on the null dialog. The class is its own click
 * handler and routes taps by view id. Confirming closes the dialog and then hands it to the
 * optional listener.
 */
package com.syrelio.driver.widget.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.syrelio.driver.R

class RecordingDialog(
    private val mContext: Context
) :View.OnClickListener {
    private var mDialog: Dialog? = null
    private var confirmListener: OnConfirmListener? = null

    fun build():RecordingDialog{

        val phoneView = LayoutInflater.from(mContext).inflate(R.layout.dialog_recording, null)

        mDialog = Dialog(mContext, R.style.PrivateNumberDialog)
        mDialog!!.setCanceledOnTouchOutside(false)
        mDialog!!.setContentView(phoneView)
        // Removes the window's decor padding and resets its x/y offsets, so the layout is placed
        // with no extra inset or shift.
        val dialogWindow = mDialog?.window
        if (dialogWindow != null) {
            dialogWindow.decorView.setPadding(0, 0, 0, 0)
            val lp = dialogWindow.attributes
            lp.x = 0
            lp.y = 0
            dialogWindow.attributes = lp
        }

        val confirm = phoneView.findViewById<TextView>(R.id.tv_private_number_confirm)!!
        confirm.setOnClickListener(this)
        return this
    }

    fun dismiss(){
        mDialog?.dismiss()
    }

    fun isShowing():Boolean{
        // Returns false before build() has run.
        if (mDialog!=null&&mDialog!!.isShowing){
            return true
        }
        return false
    }

    fun setOnConfirmListener(onConfirmListener: OnConfirmListener?):RecordingDialog {
        this.confirmListener = onConfirmListener
        return this
    }

    fun show(){
        mDialog!!.show()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_private_number_confirm->{
                mDialog!!.dismiss()
                // The listener receives a dialog that is already dismissed.
                confirmListener?.onConfirm(mDialog)
            }
        }
    }
    /**
     * 同意
     */
    interface OnConfirmListener{
        fun onConfirm(dialog: Dialog?)
    }
}
