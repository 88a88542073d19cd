/*
 * Shows the list of opened cities with a search box and the current location, and reports the
 * chosen city name to the rest of the app. The presenter sends the cities to showCities and the
 * location to showLocation. The fragment keeps the full list so it can filter locally as the user
 * types. Tapping the location line or a list row posts a UIEvent with code 1000 and the city name
 * on EventBus, then closes the activity. The address and cancel views only close it.
 */
package com.syrelio.driver.module.city

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.syrelio.driver.R
import com.syrelio.driver.common.BaseFragment
import com.syrelio.driver.data.entity.OpenedEntity
import com.syrelio.driver.event.UIEvent
import com.zenmevex.adapter.OnClickListener

import kotlinx.android.synthetic.main.fragment_select_city.*

import org.greenrobot.eventbus.EventBus

class SelectCityFragment : BaseFragment(), SelectCityContract.View {

    companion object {
        fun newInstance(): SelectCityFragment {
            val args = Bundle()
            val fragment = SelectCityFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned by the presenter's constructor through setPresenter, which must happen before
     * onActivityCreated uses it.
     */
    private lateinit var mPresenter: SelectCityContract.Presenter

    /**
     * Full unfiltered list that onQueryChanged searches. showCities appends to it, so each call
     * adds to what is already held.
     */
    private val cities: MutableList<OpenedEntity> = mutableListOf()
    private lateinit var mAdapter : CityAdapter
    /**
     * Last city passed to showLocation, possibly null. It is sent in the event when tvLocation is
     * tapped.
     */
    private var city : String? = null

    override fun setPresenter(presenter: SelectCityContract.Presenter) {
        this.mPresenter = presenter
    }

    @SuppressLint("SetTextI18n")
    override fun showLocation(city: String?) {
        this.city = city
        if (city != null) {
            tvLocation.visibility = View.VISIBLE
            tvLocation.text = "当前定位城市：${city}"
        } else {
            tvLocation.visibility = View.GONE
        }
    }

    override fun showCities(vos: List<OpenedEntity>) {
        cities.addAll(vos)
        mAdapter.replaceAll(vos)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_select_city, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The request starts before mAdapter is assigned. Results come through the main-thread
        // scheduler in a later message, after this method has finished.
        mPresenter.getOpenedCity()
        mAdapter = CityAdapter(context!!)
        etCity.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onQueryChanged(s)
            }

        })
        rvCity.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mAdapter
        }

        tvAddress.setOnClickListener { activity?.finish() }
        tvCancel.setOnClickListener { activity?.finish() }
        tvLocation.setOnClickListener {
            EventBus.getDefault().post(UIEvent(1000, city))
            activity?.finish()
        }
        mAdapter.setOnItemClickListener(object : OnClickListener<OpenedEntity> {
            override fun onItemClick(position: Int, view: View?, item: OpenedEntity?) {
                // The item is dereferenced with !!, so the adapter is expected to pass a non-null
                // entity.
                EventBus.getDefault().post(UIEvent(1000, item!!.manageName))
                activity?.finish()
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Shows all cities for empty input, else those whose name starts with it or whose pinyin contains it
    private fun onQueryChanged(charSequence: CharSequence) {
        // Example: for a city with name "Hangzhou" and pinyin "hangzhou", input "Hang" matches by
        // name prefix and "zhou" matches by pinyin. The name test is case-sensitive, so "hang"
        // matches only through the pinyin.
        var result = mutableListOf<OpenedEntity>()
        if (TextUtils.isEmpty(charSequence)) {
            // For empty input the adapter is given the cities list itself, not a copy.
            result = cities
        } else {
            result.clear()
            val length = cities.size
            for (i in 0 until length) {
                // An entry may carry only a name or only a pinyin; a missing field never matches.
                if (!TextUtils.isEmpty(cities[i].manageName)
                    || !TextUtils.isEmpty(cities[i].manageNamePinyin))
                    when {
                        cities[i].manageName?.startsWith(charSequence) == true ||
                                cities[i].manageNamePinyin?.contains(charSequence.toString()) == true -> {
                            result.add(cities[i])
                        }
                    }
            }
        }
        mAdapter.replaceAll(result)
    }

    override fun onPause() {
        super.onPause()
        mPresenter.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.subscribe()
    }
}
