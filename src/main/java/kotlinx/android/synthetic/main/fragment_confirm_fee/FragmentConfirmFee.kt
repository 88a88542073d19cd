// Views of layout fragment_confirm_fee, as the Kotlin Android Extensions plugin would give them.
package kotlinx.android.synthetic.main.fragment_confirm_fee

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syrelio.driver.R
import com.zenmevex.view.HeadView

val Fragment.head: HeadView get() = view!!.findViewById<View>(R.id.head) as HeadView
val Fragment.etHighway: EditText get() = view!!.findViewById<View>(R.id.etHighway) as EditText
val Fragment.etBaggage: EditText get() = view!!.findViewById<View>(R.id.etBaggage) as EditText
val Fragment.etOther: EditText get() = view!!.findViewById<View>(R.id.etOther) as EditText
val Fragment.llHighway: LinearLayout get() = view!!.findViewById<View>(R.id.llHighway) as LinearLayout
val Fragment.llBaggage: LinearLayout get() = view!!.findViewById<View>(R.id.llBaggage) as LinearLayout
val Fragment.llOther: LinearLayout get() = view!!.findViewById<View>(R.id.llOther) as LinearLayout
val Fragment.tvPrice: TextView get() = view!!.findViewById<View>(R.id.tvPrice) as TextView
val Fragment.tvDetail: TextView get() = view!!.findViewById<View>(R.id.tvDetail) as TextView
val Fragment.tvConfirm: TextView get() = view!!.findViewById<View>(R.id.tvConfirm) as TextView
val Fragment.tvCash: TextView get() = view!!.findViewById<View>(R.id.tvCash) as TextView
