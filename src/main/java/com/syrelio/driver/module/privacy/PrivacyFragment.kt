/*
 * Shows the user agreement and privacy policy entries and forwards taps to the presenter, which is
 * attached from outside through attachPresenter rather than created here. The presenter fetches
 * config text and calls back showUrl, which parses it as JSON and opens H5Activity with the
 * matching address. The presenter is unsubscribed whenever the fragment pauses.
 */
package com.syrelio.driver.module.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.alibaba.fastjson.JSON
import com.syrelio.driver.R
import com.syrelio.driver.common.BaseFragment
import com.syrelio.driver.config.H5Type
import com.syrelio.driver.module.web.H5Activity

class PrivacyFragment : BaseFragment(),  PrivacyContract.View {
    companion object {
        fun newInstance(): PrivacyFragment =
                PrivacyFragment().apply {
                    arguments = Bundle().apply {
                    }
                }
    }

    /**
     * Set only by attachPresenter; using it in a click handler or onPause before the hosting
     * activity has injected the presenter throws because the lateinit field is unset.
     */
    lateinit private var mPresenter: PrivacyContract.Presenter

    override fun attachPresenter(presenter: PrivacyContract.Presenter) {
        this.mPresenter = presenter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<LinearLayout>(R.id.llUser)!!.setOnClickListener {
            mPresenter.loadUrl(H5Type.USER_AGREEMENT)
        }
        requireView().findViewById<LinearLayout>(R.id.llPrivacy)!!.setOnClickListener {
            mPresenter.loadUrl(H5Type.PRIVACY_POLICY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_privacy, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()

        mPresenter.unsubscribe()
    }

    override fun onResume() {
        super.onResume()

        com.syrelio.driver.R()
    }

    override fun showUrl(type: H5Type, param: String) {
        val obj=JSON.parseObject(param)
        // Any type other than USER_AGREEMENT is treated as the privacy policy and reads
        // privacyPolicyUrl; for example, USER_AGREEMENT reads serviceAgreementUrl.
        H5Activity.start(if(type==H5Type.USER_AGREEMENT)context else context,if(type==H5Type.USER_AGREEMENT) H5Type.USER_AGREEMENT else H5Type.PRIVACY_POLICY,
                obj.getString(if(type==H5Type.USER_AGREEMENT)"serviceAgreementUrl" else "privacyPolicyUrl"))
    }

}
