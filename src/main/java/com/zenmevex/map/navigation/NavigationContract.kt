/*
 * Pairs the commands the presenter sends to the map screen with the lifecycle hooks that the
 * screen forwards to the presenter.
 */
package com.zenmevex.map.navigation

import com.amap.api.maps.model.LatLng

interface NavigationContract {


    interface View {

        fun drawPolygon(listLatLng: List<String>)

        fun drawCircle(radius: Int, latLng: LatLng)

        /** 规划路线功能  */
        fun calculateRoute(endList: Collection<LatLng>)

        fun stopNavigation()

    }

    interface Presenter {

        fun onPause()

        fun onResume()

    }

}
