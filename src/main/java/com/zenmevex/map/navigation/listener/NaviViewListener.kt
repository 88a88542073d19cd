package com.zenmevex.map.navigation.listener

import com.amap.api.navi.AMapNaviViewListener

/**
 * 导航视图回调: every navi view event does nothing unless the implementer overrides it; the back
 * button is left to the screen.
 */
interface NaviViewListener : AMapNaviViewListener {
    override fun onNaviSetting() {}
    override fun onNaviCancel() {}
    override fun onNaviBackClick(): Boolean = false
    override fun onNaviMapMode(mode: Int) {}
    override fun onNaviTurnClick() {}
    override fun onNextRoadClick() {}
    override fun onScanViewButtonClick() {}
    override fun onLockMap(locked: Boolean) {}
    override fun onNaviViewLoaded() {}
    override fun onMapTypeChanged(mapType: Int) {}
    override fun onNaviViewShowMode(showMode: Int) {}
}
