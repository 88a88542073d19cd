/*
 * A popup that rises from the bottom of the screen. It lists queue cities, marks one of them with
 * queueStatus 1 and reports the chosen city's uuid on confirm. The constructor sets the layout,
 * and onViewCreated finds the list and the two buttons. setCityList then fills the list, scrolls
 * to the marked city and sets up item taps. A tap rewrites the caller's list so that only the
 * tapped city is marked, and it remembers that city's uuid for the confirm button. The cancel
 * button only dismisses the popup, and nothing here calls the listener's onCancel.
 */
package com.syrelio.driver.widget

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syrelio.driver.R
import com.syrelio.driver.data.entity.QueueCityEntity
import com.syrelio.driver.module.order.carpool.QueueCityAdapter
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class SelectQueueCityPop(context: Context) : BasePopupWindow(context) {

    interface OnPopClickListener {
        fun onConfirm(city: String?)
        fun onCancel()
    }

    private var recyclerView: RecyclerView? = null
    private var listener: OnPopClickListener? = null
    private var selectedIndex = 0
    private var selectedCityUuid: String? = ""


    /**
     * selectedIndex ends at the last entry with queueStatus 1, or 0 if none has it. selectedCityUuid
     * takes that entry's uuid; if none has it, it keeps its previous value, "" at first, until an
     * item is tapped.
     */
    fun setCityList(
        cityList: MutableList<QueueCityEntity>,
        listener: OnPopClickListener
    ): SelectQueueCityPop {
        this.listener = listener
        selectedIndex = 0
        cityList.forEach { entity ->
            if (entity.queueStatus == 1) {
                selectedIndex = cityList.indexOf(entity)
                selectedCityUuid = entity.siteUuid
            }
        }
        // recyclerView is assigned in onViewCreated. While it is null, these calls do nothing.
        recyclerView?.layoutManager = LinearLayoutManager(context)
        val cityAdapter = QueueCityAdapter(R.layout.item_queue_city, cityList)
        recyclerView?.adapter = cityAdapter
        recyclerView?.scrollToPosition(selectedIndex)

        cityAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>?,
                view: View?,
                position: Int) {

                val queueCity = cityAdapter.data[position] as QueueCityEntity

                selectedCityUuid = queueCity.siteUuid

                // New entities are built instead of changing the old ones. Only siteName, siteUuid
                // and queueStatus carry over to them.
                val selectStatusList = ArrayList<QueueCityEntity>()
                cityList.forEach { city ->
                    val selectCity = QueueCityEntity()
                    selectCity.siteName = city.siteName
                    selectCity.siteUuid = city.siteUuid
                    // The tapped entry is compared with each entry using QueueCityEntity equality.
                    selectCity.queueStatus = if (queueCity == city) 1 else 0
                    selectStatusList.add(selectCity)
                }
                // The caller's list is refilled in place, so the caller also sees the new marks.
                // notifyDataSetChanged then redraws the rows.
                cityList.clear()
                cityList.addAll(selectStatusList)
                cityAdapter.notifyDataSetChanged()
            }
        })

        return this
    }

    init {
        setContentView(createPopupById(R.layout.dialog_queue_city))
    }

    /**
     * Slides in from the bottom edge. The dismiss animation below slides it back out.
     */
    override  fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override  fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

    override  fun onViewCreated(view: View) {
        recyclerView = view.findViewById(R.id.rv_city)

        // The !! throws if the layout has no view with this id.
        view.findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener {
            dismiss()
        }
        view.findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener {
            // Sends the last tapped or preselected uuid, which may be "" if there is neither.
            listener?.onConfirm(selectedCityUuid)
            dismiss()
        }

    }


}
