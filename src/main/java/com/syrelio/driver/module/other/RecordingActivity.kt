/*
 * Displays the recording notice screen with two formatted text blocks and a link that opens the
 * recording policy page. The ConfigRepository is injected from the app component in onCreate.
 * Tapping the link fetches the privacy config string off the main thread, parses it as JSON and
 * starts H5Activity with the recordingPolicyUrl value, while errors are only logged.
 */
package com.syrelio.driver.module.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.socks.library.KLog
import com.syrelio.driver.R
import com.syrelio.driver.common.Application
import com.syrelio.driver.common.BaseActivity
import com.syrelio.driver.config.H5Type
import com.syrelio.driver.data.config.ConfigRepository
import com.syrelio.driver.module.web.H5Activity

import javax.inject.Inject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RecordingActivity : BaseActivity(){
    companion object {
        fun start(context: Context){
            context.startActivity(Intent(context, RecordingActivity::class.java))
        }
    }
    @Inject
    lateinit var configRepository: ConfigRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recording)

        // Injection must run before any click can reach configRepository, otherwise the lateinit
        // field is unset.
        Application.getAppComponent().injectRecordingActivity(this)

        // Html.fromHtml turns the markup in these string resources into styled text.
        findViewById<TextView>(R.id.tvIndex0)!!.text=Html.fromHtml(getString(R.string.recording_index0))
        findViewById<TextView>(R.id.tvIndex1)!!.text=Html.fromHtml(getString(R.string.recording_index1))

        findViewById<TextView>(R.id.tvWeb)!!.setOnClickListener {
            configRepository.privacy.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val obj = JSON.parseObject(it)
                        H5Activity.start(this,H5Type.RECORDING,obj.getString("recordingPolicyUrl"))
                    }, {
                        KLog.k(it)
                    })
        }
    }
}
