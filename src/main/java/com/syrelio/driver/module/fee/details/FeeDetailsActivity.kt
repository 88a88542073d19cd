/*
 * Shows a fare breakdown. start passes a FareEntity under "KEY_FARE", and onCreate adds a
 * FeeDetailsFragment holding it. It then builds the Dagger component with that fragment as the
 * view, so injecting mPresenter wires the presenter and the fragment together.
 */
package com.syrelio.driver.module.fee.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syrelio.driver.R
import com.syrelio.driver.common.BaseActivity
import com.syrelio.driver.data.entity.FareEntity
import javax.inject.Inject

class FeeDetailsActivity : BaseActivity() {

    companion object {

        fun start(context: Context, fareEntity: FareEntity) {
            val starter = Intent(context, FeeDetailsActivity::class.java)
            starter.putExtra("KEY_FARE", fareEntity)
            context.startActivity(starter)
        }
    }

    @Inject
    lateinit var mPresenter: FeeDetailsPresenter

    private var fragment: FeeDetailsFragment? = null

    /**
     * When the system recreates the activity, super.onCreate reattaches the saved fragment and
     * this hook stores it, so the null check below skips making a second one.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is FeeDetailsFragment) {
            this.fragment = fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (fragment == null) {
            val fare = intent.getSerializableExtra("KEY_FARE") as FareEntity
            fragment = FeeDetailsFragment.newInstance(fareEntity = fare)
            replaceFragment(R.id.fragment_container, fragment!!)
        }
        // This must come after the fragment exists, since the module takes it as the view.
        DaggerFeeDetailsComponent.builder()
            .appComponent(getAppComponent())
            .feeDetailsModule(FeeDetailsModule(fragment!!))
            .build()
            .inject(this)
    }
}
