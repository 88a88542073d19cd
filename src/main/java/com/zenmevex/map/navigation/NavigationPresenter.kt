/*
 * Receives MapEvent posts from the default EventBus on the main thread and turns each known type
 * code into a call on the view. It is subscribed only between onResume and onPause. Delivery is
 * not sticky, so events posted outside that window are lost.
 */
package com.zenmevex.map.navigation

import com.amap.api.maps.model.LatLng
import com.zenmevex.map.event.MapEvent

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NavigationPresenter @Inject constructor(private val mView: NavigationContract.View) : NavigationContract.Presenter {

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    fun onEvent(event: MapEvent) {
        // Payloads are cast by type: a circle needs an Int radius and a LatLng, a polygon a list
        // of strings, and a route a LatLng list. A wrong payload type throws ClassCastException,
        // and unknown codes do nothing.
        when (event.type) {
            MapEvent.TYPE_CIRCLE -> {
                val data1: Int = event.data1 as Int
                mView.drawCircle(data1, event.data2 as LatLng)
            }
            MapEvent.TYPE_POLYGON -> {
                mView.drawPolygon(event.data1 as List<String>)
            }
            MapEvent.TYPE_LATLNG_LIST -> mView.calculateRoute(event.data1 as List<LatLng>)
            MapEvent.TYPE_STOP_NAVI -> mView.stopNavigation()

        }
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        EventBus.getDefault().register(this)
    }
}
