/*
 * Hosts the address-picking screen: it puts an AddressFragment in the container layout and builds
 * the Dagger component with that fragment as the view, so the injected presenter links itself to
 * the fragment. start opens the screen from any Context.
 */
package com.syrelio.driver.module.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.syrelio.driver.R
import com.syrelio.driver.common.Application
import com.syrelio.driver.common.BaseActivity
import javax.inject.Inject

class AddressActivity : BaseActivity() {

    /**
     * Injecting this field is what constructs the presenter, which then hands itself to the
     * fragment as the view's presenter.
     */
    @Inject
    lateinit var mPresenter: AddressPresenter

    private var fragment: AddressFragment? = null

    override fun onFragmentAttached(fragment: Fragment) {
        super.onFragmentAttached(fragment)

        if (fragment is AddressFragment) {
            this.fragment = fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        // Reuses a fragment already recorded by onFragmentAttached instead of adding a second one
        // to the container.
        if (fragment == null) {
            fragment = AddressFragment.newInstance()
            replaceFragment(R.id.fragment_container, fragment!!)
        }

        DaggerAddressComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(AddressModule(fragment!!))
                .build()
                .inject(this)
    }

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, AddressActivity::class.java)
            context.startActivity(intent)
        }
    }


}
