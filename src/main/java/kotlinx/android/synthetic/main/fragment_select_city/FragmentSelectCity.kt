// Views of layout fragment_select_city, as the Kotlin Android Extensions plugin would give them.
package kotlinx.android.synthetic.main.fragment_select_city

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.syrelio.driver.R

val Fragment.tvLocation: TextView get() = view!!.findViewById<View>(R.id.tvLocation) as TextView
val Fragment.etCity: EditText get() = view!!.findViewById<View>(R.id.etCity) as EditText
val Fragment.rvCity: RecyclerView get() = view!!.findViewById<View>(R.id.rvCity) as RecyclerView
val Fragment.tvAddress: TextView get() = view!!.findViewById<View>(R.id.tvAddress) as TextView
val Fragment.tvCancel: TextView get() = view!!.findViewById<View>(R.id.tvCancel) as TextView
