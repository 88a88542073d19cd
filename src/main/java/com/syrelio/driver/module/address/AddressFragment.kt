/*
 * Screen for searching addresses within a city and choosing one. Each non-empty edit of the text
 * field asks the presenter to search, and the results come back through showAddresses into the
 * list. Tapping a result opens a confirmation dialog, and its confirm button caches the address
 * and closes the activity. The presenter is set from outside through setPresenter before
 * onCreateView, which registers it for events; onDestroyView unregisters it, and onResume and
 * onPause subscribe and unsubscribe it.
 */
package com.syrelio.driver.module.address

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syrelio.driver.R
import com.syrelio.driver.common.BaseFragment
import com.syrelio.driver.module.city.SelectCityActivity
import com.syrelio.driver.module.vo.AddressVO
import com.zenmevex.adapter.OnClickListener
import com.zenmevex.view.dialog.CustomizeDialog

class AddressFragment : BaseFragment(), AddressContract.View {

    /**
     * Assigned by the presenter's constructor during the activity's injection; it is used from
     * onCreateView on, so it must be set before then.
     */
    private lateinit var mPresenter: AddressContract.Presenter

    private lateinit var addressAdapter: AddressAdapter

    /**
     * Replaces the whole list, so rows from an earlier search never linger.
     */
    override fun showAddresses(vos: List<AddressVO>) {
        addressAdapter.replaceAll(vos)
    }

    /**
     * Needs the fragment's view to exist, since the city label is looked up on each call.
     */
    override fun showCity(city: String) {
        requireView().findViewById<TextView>(R.id.tvCity)!!.text = city
    }

    override fun setPresenter(presenter: AddressContract.Presenter) {
        this.mPresenter = presenter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Created here rather than at construction because the adapter needs a context.
        addressAdapter = AddressAdapter(context!!)

        requireView().findViewById<TextView>(R.id.tvCity)!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                SelectCityActivity.start(context!!)
            }
        })

        requireView().findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                activity?.finish()
            }
        })

        requireView().findViewById<EditText>(R.id.etAddress)!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field itself rather than s; empty text starts no search, so clearing
                // the field keeps the last results on screen.
                if (!TextUtils.isEmpty(requireView().findViewById<EditText>(R.id.etAddress)!!.text)) {
                    mPresenter.search(requireView().findViewById<EditText>(R.id.etAddress)!!.text.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rvAddress)!!.apply {
            layoutManager = LinearLayoutManager(this@AddressFragment.context)
            addItemDecoration(DividerItemDecoration(this@AddressFragment.context, DividerItemDecoration.VERTICAL))
            adapter = addressAdapter
        }

        addressAdapter.setOnItemClickListener(object : OnClickListener<AddressVO> {
            override fun onItemClick(position: Int, view: View, item: AddressVO) {
                // Whether an address is already cached decides the prompt: a plain confirmation
                // when none is stored, otherwise one naming both the old and the new address.
                val predayAddress = mPresenter.getCacheAddress()
                val content = if (predayAddress == null) {
                    "您确定设置\"${item.address}\"为顺路地址吗"
                } else {
                    "您确定要把地址\"${predayAddress.address}\"修改为\"${item.address}\""
                }

                CustomizeDialog(context!!)
                        .builder()
                        .setContentText(content)
                        .setNegativeButton("取消", object : CustomizeDialog.OnCancelListener {
                            override fun onClick(dialog: CustomizeDialog) {
                                dialog.dismissDialog()
                            }
                        })
                        .setPositiveButton("确定修改", object : CustomizeDialog.OnConfirmListener {
                            override fun onClick(dialog: CustomizeDialog) {
                                dialog.dismissDialog()
                                // Only confirming saves the choice; cancelling just closes the
                                // dialog and leaves the screen open.
                                mPresenter.cacheAddress(item)
                                activity?.finish()
                            }
                        })
                        .showDialog()
            }

        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_address, container, false)

        // Requires mPresenter to be set already; this registration is undone in onDestroyView.
        mPresenter.register()

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mPresenter.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mPresenter.unsubscribe()
    }

    override fun onResume() {
        super.onResume()
        // Each resume lets the presenter refresh the city from the last known location.
        mPresenter.subscribe()
    }

    companion object {

        /**
         * The arguments are an empty Bundle, so no parameters are passed.
         */
        fun newInstance(): AddressFragment {
            val args = Bundle()

            val fragment = AddressFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
