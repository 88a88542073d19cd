/*
 * Shows a single image full screen: start puts the given path into the launching intent under the
 * "path" key, onCreate reads it back and hands it to GlideUtils for loading into the image view,
 * and a tap anywhere on the root layout closes the screen.
 */
package com.syrelio.driver.module.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import com.syrelio.driver.R
import com.syrelio.driver.common.BaseActivity
import com.zenmevex.utils.GlideUtils

class BigImageActivity:BaseActivity(){
    companion object{
        fun start(context:Context,path:String){
            val intent=Intent(context,BigImageActivity::class.java)
            intent.putExtra("path",path)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_big_image)

        val path=intent.getStringExtra("path");

        GlideUtils.getInstance().with(this).loadUrl(path).into(findViewById<ImageView>(R.id.ivBig));
        findViewById<LinearLayout>(R.id.layout)!!.setOnClickListener {
            finish()
        }
    }
}
