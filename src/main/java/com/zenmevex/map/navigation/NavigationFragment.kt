/*
 * Shows an AMap navigation view and turns presenter commands into map shapes, drive routes and
 * emulated navigation. On attach, Dagger builds the presenter with this fragment as its view.
 * After the activity is created, the fragment registers itself as listener on the view and on
 * AMapNavi, then styles the view. Destinations from calculateRoute are stored in endPoints and
 * sent as a drive-route request, and that request's success callback starts navigation. Resume and
 * pause go to the presenter, which starts or stops taking bus events, and to the navigation view.
 */
package com.zenmevex.map.navigation

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.amap.api.maps.model.CircleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolygonOptions
import com.amap.api.navi.AMapNavi
import com.amap.api.navi.AMapNaviView
import com.amap.api.navi.model.AMapCalcRouteResult
import com.amap.api.navi.model.NaviLatLng
import com.amap.api.navi.model.RouteOverlayOptions
import com.zenmevex.map.R
import com.zenmevex.map.navigation.listener.NaviViewListener
import com.zenmevex.map.navigation.listener.NavigationListener

import javax.inject.Inject

/**
 * 导航
 */
class NavigationFragment : Fragment(), NavigationContract.View, NavigationListener, NaviViewListener {
    companion object {
        fun newInstance(): NavigationFragment {
            val args = Bundle()
            val fragment = NavigationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    @Inject
    lateinit var mPresenter: NavigationPresenter

    /**
     * Assigned in onActivityCreated, so a command that uses it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var aMapNavigation: AMapNavi // 高德导航对象
    private val naviPoints: ArrayList<NaviLatLng> = arrayListOf() // 高德导航起始点
    /**
     * Holds the latest destinations. Each calculateRoute call replaces them, and onInitNaviSuccess
     * skips routing while the list is empty.
     */
    private val endPoints: ArrayList<NaviLatLng> = arrayListOf() // 高德导航终点点

    /**
     * 初始化AMapNaviView
     */
    private fun initNaviView() {
        // Needs the fragment attached with its view created, because context!! and requireView()
        // throw otherwise. The transparent start bitmap is also reused below for the four-corner
        // and passed-route images.
        val startPointBitmap = BitmapFactory.decodeResource(context!!.resources, R.mipmap.transparent) // 起点图标
        val endPointBitmap = BitmapFactory.decodeResource(context!!.resources, R.mipmap.map_icon_point_end) // 终点图标
        val aMapNaviView = requireView().findViewById<AMapNaviView>(R.id.navigationView)!!
        val options = aMapNaviView.viewOptions
        options.isLayoutVisible = false
        options.isTrafficBarEnabled = false
        options.isAfterRouteAutoGray = true
        options.isAutoChangeZoom = true
        options.isScreenAlwaysBright = true
        options.isCameraBubbleShow = false
        options.isAutoLockCar = true
        options.setModeCrossDisplayShow(false)
        options.isAutoDisplayOverview = true
        options.carBitmap = BitmapFactory.decodeResource(resources, R.mipmap.map_car_gray)
        options.fourCornersBitmap = startPointBitmap
        options.setStartPointBitmap(startPointBitmap)
        options.setWayPointBitmap(endPointBitmap)
        options.setEndPointBitmap(endPointBitmap)
        val routeOverlayOptions = RouteOverlayOptions()
        routeOverlayOptions.setPassRoute(startPointBitmap)
        options.routeOverlayOptions = routeOverlayOptions
        requireView().findViewById<AMapNaviView>(R.id.navigationView)!!.viewOptions = options
        // 设置模拟导航速度
        aMapNavigation.setEmulatorNaviSpeed(150)
    }

    /**
     * 绘制多边形
     */
    override fun drawPolygon(listLatLng: List<String>) {
        val options = PolygonOptions()
        for (i in listLatLng.indices) {
            // Each entry is read as "longitude,latitude", so "116.4,39.9" becomes LatLng(39.9,
            // 116.4). dropLastWhile drops a trailing empty part left by a final comma. An entry
            // with fewer than two parts, or with non-numeric text, throws.
            val gps = listLatLng[i].split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
            options.add(LatLng(gps[1].toDouble(), gps[0].toDouble()))
        }

        options.strokeWidth(10f).strokeColor(Color.parseColor("#0099FF")).fillColor(Color.parseColor("#330099FF"))
        // Adds to the navigation view's own map. Earlier shapes are never removed here, so
        // repeated events pile up.
        requireView().findViewById<AMapNaviView>(R.id.navigationView)!!.map.addPolygon(options)

    }

    /**
     * 绘制圆形
     */
    override fun drawCircle(radius: Int, latLng: LatLng) {
        val options = CircleOptions()
        // Uses the same stroke width and colours as drawPolygon, with the Int radius widened to
        // Double.
        options.center(latLng).radius(radius.toDouble())
                .strokeWidth(10f)
                .strokeColor(Color.parseColor("#0099FF")).fillColor(Color.parseColor("#330099FF"))
        requireView().findViewById<AMapNaviView>(R.id.navigationView)!!.map.addCircle(options)
    }


    /**
     * Replaces the stored destinations, then calls onInitNaviSuccess directly so a route is
     * requested at once. An empty list just clears endPoints and requests nothing.
     */
    override fun calculateRoute(endList: Collection<LatLng>) {
        endPoints.clear()
        for (point in endList) {
            endPoints.add(NaviLatLng(point.latitude, point.longitude))
        }
        onInitNaviSuccess()
    }

    override fun stopNavigation() {
        // After stopping, resets the view tilt to 0 and assigns the options back to the same view.
        aMapNavigation.stopNavi()
        val aMapNaviView = requireView().findViewById<AMapNaviView>(R.id.navigationView)!!
        val options = aMapNaviView.viewOptions
        options.tilt = 0
        requireView().findViewById<AMapNaviView>(R.id.navigationView)!!.viewOptions = options
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view gets onCreate with the saved state before any other use. The listener
        // registrations made here are undone in onDestroyView.
        requireView().findViewById<AMapNaviView>(R.id.navigationView)!!.onCreate(savedInstanceState)
        requireView().findViewById<AMapNaviView>(R.id.navigationView)!!.setAMapNaviViewListener(this)
        aMapNavigation = AMapNavi.getInstance(activity?.applicationContext)
        aMapNavigation.addAMapNaviListener(this)
        // Must run after aMapNavigation is assigned, because initNaviView sets the emulator speed
        // on it.
        initNaviView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting in onAttach means mPresenter exists before onResume or onPause forwards to it.
        // The module hands this fragment to the presenter as its view.
        DaggerNavigationComponent.builder().navigationModule(NavigationModule(this)).build().inject(this)
    }

    /**
     * The last step of the chain calculateRoute → onInitNaviSuccess → calculateDriveRoute.
     */
    override fun onCalculateRouteSuccess(result: AMapCalcRouteResult?) {
        // 模拟导航
        aMapNavigation.startNavi(2)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View? {
        return inflater.inflate(R.layout.fragment_map_navigation, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Removes the listener before destroying the view, so no navigation callbacks reach this
        // fragment afterwards.
        aMapNavigation.removeAMapNaviListener(this)
        requireView().findViewById<AMapNaviView>(R.id.navigationView)!!.onDestroy()
        super.onDestroyView()
    }

    override fun onGpsSignalWeak(p0: Boolean) {}

    override fun onInitNaviSuccess() {
        // Returns early when the SDK reports init before any destination list has arrived.
        if (endPoints.isEmpty()) {
            return
        }
        // 计算驾车路线
        aMapNavigation.calculateDriveRoute(endPoints, null, 10)
    }

    override fun onPause() {
        super.onPause()
        // The presenter leaves the event bus here, so commands posted while paused never reach
        // this view.
        mPresenter.onPause()
        requireView().findViewById<AMapNaviView>(R.id.navigationView)!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The presenter rejoins the bus on every resume.
        mPresenter.onResume()
        requireView().findViewById<AMapNaviView>(R.id.navigationView)!!.onResume()
    }

}
