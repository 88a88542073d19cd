/*
 * Hosts the city picker screen by putting a SelectCityFragment into the container layout and then
 * building the Dagger component that creates SelectCityPresenter around that fragment. The
 * fragment must be set before the module is built, because the module takes it as the view. The
 * presenter's constructor then hands itself to the fragment.
 */
package com.syrelio.driver.module.city

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.syrelio.driver.R
import com.syrelio.driver.common.Application
import com.syrelio.driver.common.BaseActivity

import javax.inject.Inject

class SelectCityActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SelectCityActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Set by onCreate or by onFragmentAttached, and read with !! when the module is built.
     */
    private var fragment: SelectCityFragment? = null

    @Inject
    lateinit var mPresenter: SelectCityPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // A new fragment is created and added only when none has been recorded yet, for example
        // through onFragmentAttached.
        if (fragment == null) {
            fragment = SelectCityFragment.newInstance()
            replaceFragment(R.id.fragment_container, fragment!!)
        }

        // Create the presenter
        DaggerSelectCityComponent
            .builder()
            .appComponent(Application.getAppComponent())
            .module(SelectCityModule(fragment!!))
            .build()
            .inject(this)
    }

    override fun onFragmentAttached(fragment: Fragment) {
        super.onFragmentAttached(fragment)
        if (fragment is SelectCityFragment) {
            this.fragment = fragment
        }
    }
}
