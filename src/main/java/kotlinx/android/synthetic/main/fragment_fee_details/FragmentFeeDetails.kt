// Views of layout fragment_fee_details, as the Kotlin Android Extensions plugin would give them.
package kotlinx.android.synthetic.main.fragment_fee_details

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.syrelio.driver.R

val Fragment.tvPrice: TextView get() = view!!.findViewById<View>(R.id.tvPrice) as TextView
val Fragment.recyclerView: RecyclerView get() = view!!.findViewById<View>(R.id.recyclerView) as RecyclerView
