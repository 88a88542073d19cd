/*
 * Lists a fare's items and total price from the FareEntity that newInstance packs into the
 * arguments. The data is shown once in onViewCreated, while onResume and onPause only start and
 * stop the presenter received through setPresenter.
 */
package com.syrelio.driver.module.fee.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrelio.driver.R
import com.syrelio.driver.common.BaseFragment
import com.syrelio.driver.data.entity.FareEntity
import kotlinx.android.synthetic.main.fragment_fee_details.*

class FeeDetailsFragment : BaseFragment(), FeeDetailsContract.View {

    companion object {

        fun newInstance(fareEntity: FareEntity): FeeDetailsFragment {
            val args = Bundle()
            args.putSerializable("KEY_FARE", fareEntity)
            val fragment = FeeDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var mPresenter: FeeDetailsContract.Presenter
    private lateinit var adapter: FeeDetailsAdapter

    override fun setPresenter(presenter: FeeDetailsContract.Presenter) {
        this.mPresenter = presenter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = inflater.inflate(R.layout.fragment_fee_details, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // This relies on setPresenter having run, since reading an unset lateinit mPresenter throws.
    override fun onPause() {
        super.onPause()
        mPresenter.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.subscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments must carry "KEY_FARE" as newInstance sets it; without it the cast fails.
        val fare = arguments?.getSerializable("KEY_FARE") as FareEntity
        tvPrice.text = fare.totalFare.toString()
        // context!! requires the fragment to be attached, which holds during onViewCreated.
        adapter = FeeDetailsAdapter(context!!)
        // Inside run, a bare adapter would name the RecyclerView's own property, hence the
        // qualified reference to the fragment's field.
        recyclerView.run {
            layoutManager = LinearLayoutManager(this@FeeDetailsFragment.context)
            setHasFixedSize(true)
            adapter = this@FeeDetailsFragment.adapter
        }
        adapter.addAll(fare.fareItemList)
    }

}
