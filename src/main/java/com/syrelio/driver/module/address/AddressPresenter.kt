/*
 * Drives address search for the view. The city comes from the last known location on subscribe or
 * from a UIEvent, and search runs a paged POI query limited to that city. Results are mapped to
 * AddressVO objects and sent to the view, but only for the latest query. The chosen address is
 * stored and read through DutyRepository, and register and onDestroy pair the EventBus
 * registration that onEvent relies on.
 */
package com.syrelio.driver.module.address

import androidx.fragment.app.Fragment
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.syrelio.driver.common.BasePresenter
import com.syrelio.driver.data.amap.AMapManager
import com.syrelio.driver.data.duty.DutyRepository
import com.syrelio.driver.event.UIEvent
import com.syrelio.driver.module.vo.AddressVO
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddressPresenter @Inject constructor(
        private val mView: AddressContract.View,
        private val dutyRepository: DutyRepository,
        private val aMapManager: AMapManager
) : BasePresenter(), AddressContract.Presenter {

    /**
     * Holds the most recent query; callbacks compare against it to drop stale results.
     */
    private var query: PoiSearch.Query? = null
    /**
     * Set in subscribe or onEvent; search reads it, so one of these must run first.
     */
    private lateinit var city: String

    init {
        mView.setPresenter(this)
    }

    override fun subscribe() {
        super.subscribe()

        if (active) {
            val lastLocation = aMapManager.getLastLocation()
            city = lastLocation.city
            mView.showCity(city)
        }
    }

    override fun register() {
        EventBus.getDefault().register(this)
    }

    override fun cacheAddress(vo: AddressVO) {
        dutyRepository.cacheAddress(vo)
    }

    override fun getCacheAddress(): AddressVO? {
        return dutyRepository.getCacheAddress()
    }

    override fun search(keyword: String) {
        // Each call replaces query, superseding any search still pending.
        query = PoiSearch.Query(keyword, null, city)

        query?.apply {
            setCityLimit(true)
            pageNum = 1
            pageSize = 10
        }
        val searchQuery = query

        // The cast requires the view to be a Fragment so its context can be used.
        PoiSearch((mView as Fragment).context, query).apply {
            this.searchPOIAsyn()
            setOnPoiSearchListener(object : PoiSearch.OnPoiSearchListener {
                override fun onPoiItemSearched(item: PoiItem, rCode: Int) {
                }

                override fun onPoiSearched(result: PoiResult, rCode: Int) {
                    // For example, typing "a" then "ab" starts two searches; if the "a" result
                    // arrives later, its searchQuery no longer equals query, so it is ignored.
                    if (rCode == AMapException.CODE_AMAP_SUCCESS && searchQuery === query) {
                        val addresses = ArrayList<AddressVO>()
                        val poiItems = result.pois

                        if (poiItems.isNotEmpty()) {
                            poiItems.forEach {
                                val addressVO = AddressVO()
                                addressVO.address = it.title
                                addressVO.addressDetail = it.snippet
                                addressVO.lat = it.latLonPoint.latitude
                                addressVO.lng = it.latLonPoint.longitude
                                addresses.add(addressVO)
                            }
                        }

                        mView.showAddresses(addresses)
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UIEvent) {
        when (event.type) {
            // Type 1000 carries a city name in obj1, which becomes the search city and is shown.
            1000 -> {
                city = event.obj1 as String
                mView.showCity(city)
            }
        }
    }
}
