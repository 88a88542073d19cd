/*
 * Hosts the privacy screen fragment and wires its MVP pieces together through Dagger. The fragment
 * is created or reused first, then passed into PrivacyModule as the view. Because of that,
 * building the component and injecting the presenter also attaches that presenter to the fragment.
 */
package com.syrelio.driver.module.privacy

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.syrelio.driver.R
import com.syrelio.driver.common.Application
import com.syrelio.driver.common.BaseActivity

import javax.inject.Inject

class PrivacyActivity : BaseActivity() {
    private var fragment: PrivacyFragment? = null

    @Inject
    lateinit var mPresenter: PrivacyPresenter

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PrivacyActivity::class.java))
        }
    }

    public override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        // Fragments restored by the system are reported here, so the existing PrivacyFragment is
        // kept and onCreate does not add a second one.
        if (fragment is PrivacyFragment) {
            this.fragment = fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        if (fragment == null) {
            fragment = PrivacyFragment.newInstance()
            replaceFragment(R.id.fragment_container, fragment!!)
        }

        DaggerPrivacyComponent.builder()
                .appComponent(Application.getAppComponent())
                .privacyModule(PrivacyModule(fragment!!))
                .build()
                .inject(this)
    }
}
