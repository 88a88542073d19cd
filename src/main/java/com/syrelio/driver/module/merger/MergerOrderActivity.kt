/*
 * Shows the carpool order grab screen for the order ids passed to start. On first creation it adds
 * the grab fragment with those ids as its arguments. It then builds the Dagger component with that
 * fragment as the view and injects the presenter. The presenter's constructor hands itself to the
 * fragment, so injection has to follow the fragment's creation.
 */
package com.syrelio.driver.module.merger

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syrelio.driver.R
import com.syrelio.driver.common.BaseActivity
import javax.inject.Inject

/**
 * 拼单抢单
 * 抢单界面
 */
class MergerOrderActivity : BaseActivity() {

    @Inject
    lateinit var mPresenter: MergerOrderPresenter

    private var fragment: MergerOrderFragment? = null

    /**
     * Restored fragments attach during super.onCreate, so after recreation this field is already
     * set and onCreate skips adding a second fragment.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is MergerOrderFragment) {
            this.fragment = fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        if (fragment == null) {
            fragment = MergerOrderFragment.newInstance(intent.getStringArrayExtra(KEY_ARRAY_ORDER))
            replaceFragment(R.id.fragment_container, this.fragment!!)
        }


        // The module needs the non-null fragment, so this must run after the block above;
        // injection is what gives the fragment its presenter.
        DaggerMergerOrderComponent.builder()
                .appComponent(this.appComponent)
                .module(MergerOrderModule(fragment!!))
                .build()
                .inject(this)
    }

    companion object {

        const val KEY_ARRAY_ORDER = "arrayOrder"

        /**
         * The id array travels as an intent extra under KEY_ARRAY_ORDER, which the activity
         * forwards unchanged into the fragment's arguments.
         */
        fun start(context: Context, arrayOrder: Array<String>) {
            val intent = Intent(context, MergerOrderActivity::class.java)
            intent.putExtra(KEY_ARRAY_ORDER, arrayOrder)
            context.startActivity(intent)
        }
    }


}
