/*
 * Builds a consent dialog whose title and body are set once in init. The body holds two blue,
 * tappable links, and tapping one reports which link it was through the action callback.
 */
package com.syrelio.driver.widget.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.zenmevex.utils.SpannableWrap
import com.zenmevex.view.dialog.CustomizeDialog

class PrivacyDialog(
    context: Context,
    action: (Int) -> Unit
) : CustomizeDialog(context) {
    init {
        setTitleText("服务协议和隐私政策")
        setContentText(SpannableWrap.setText("请您务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：" +
                "为了向您提供出车、订单信息接收和行程进度等服务，我们需要收集您的设备信息、操作日志等个人信息。\n\n" +
                "您可以阅读")
            .append("《服务协议》").textColor(Color.parseColor("#3E88F5"))
            .onClick(View.OnClickListener {
                // The caller tells the links apart only by this number: 1 for 《服务协议》 and 2 for
                // 《隐私政策》.
                action(1)
            }, false)
            .append("和")
            .append("《隐私政策》").textColor(Color.parseColor("#3E88F5"))
            .onClick(View.OnClickListener {
                action(2)
            }, false)
            .append("，了解详细信息。如您同意，请点击“同意”开始接受我们的服务。"))
    }
}
