/*
 * Hosts a ConfirmFeeFragment built from the intent's order ids and status, then builds a Dagger
 * component around that fragment to inject mPresenter. Back presses are checked against the
 * fragment's current status before the default handling runs.
 */
package com.syrelio.driver.module.fee.confirm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syrelio.driver.R
import com.syrelio.driver.common.BaseActivity
import javax.inject.Inject

class ConfirmFeeActivity : BaseActivity() {

    @Inject
    lateinit var mPresenter: ConfirmFeePresenter

    private var fragment: ConfirmFeeFragment? = null

    /**
     * Restored fragments attach during super.onCreate, so capturing one here keeps onCreate from
     * adding a second fragment after recreation.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is ConfirmFeeFragment) {
            this.fragment = fragment
        }
    }

    override fun onBackPressed() {
        if (fragment != null) {
            // Back is ignored while the order is in status 510
            if (fragment!!.getCurrentStatus() == 510) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        if (fragment == null) {
            fragment = ConfirmFeeFragment.newInstance(
                intent.getStringExtra(EXTRA_MAIN_ORDER_UUID).toString(),
                intent.getStringExtra(EXTRA_ORDER_UUID).toString()
            )
            // A missing status extra falls back to 510, the status in which back is ignored.
            fragment!!.arguments!!.putInt(EXTRA_ORDER_STATUS, intent.getIntExtra(EXTRA_ORDER_STATUS, 510))
            replaceFragment(R.id.fragment_container, fragment!!)
        }

        // Runs only once the fragment is known, since the module is built from it; injection fills
        // mPresenter.
        DaggerConfirmFeeComponent.builder().appComponent(appComponent).confirmFeeModule(ConfirmFeeModule(fragment!!)).build().inject(this)
    }

    companion object {

        const val EXTRA_ORDER_STATUS = "orderStatus"
        const val EXTRA_MAIN_ORDER_UUID = "mainOrderUuid"
        const val EXTRA_ORDER_UUID = "orderUuid"

        /**
         * Callers pass the ids and status that onCreate reads back under the same keys.
         */
        fun start(context: Context, orderStatus: Int, mainOrderUuid: String, orderUuid: String) {
            val starter = Intent(context, ConfirmFeeActivity::class.java)
            starter.putExtra(EXTRA_ORDER_STATUS, orderStatus)
            starter.putExtra(EXTRA_MAIN_ORDER_UUID, mainOrderUuid)
            starter.putExtra(EXTRA_ORDER_UUID, orderUuid)
            context.startActivity(starter)
        }
    }
}
