/*
 * Starts payments through the Alipay and WeChat SDKs. For Alipay, a worker thread runs the SDK
 * call and sends the result map as a message to mHandler, which turns its status code into either
 * an AlipayEvent on the event bus or a toast. For WeChat, the fields of a server-supplied
 * WechatPayRequest are copied into a PayReq, its appid is saved in WECHAT_PAY_APP_ID, and the
 * request is handed to the WeChat app.
 */
package com.elletra.mod_vip.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.elletra.mod_vip.bean.WechatPayRequest
import com.elletra.mod_vip.eventbus.AlipayEvent
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.ToastUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object PayHelper {



    /**
     * Tags messages from alipay so that handleMessage ignores any other what value.
     */
    private const val SDK_PAY_FLAG = 1

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        @SuppressLint("HandlerLeak")
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    @Suppress("UNCHECKED_CAST")
                    val resultMap = msg.obj as Map<String?, String?>
                    val payResult = PayResult(resultMap)
                    val resultStatus = payResult.getResultStatus()
                    when {
                        TextUtils.equals(resultStatus, "9000") ||
                                TextUtils.equals(resultStatus, "6004") ||
                                TextUtils.equals(resultStatus, "8000") -> {
                            // 9000、6004、8000 均按支付成功处理
                            EventBusHelper.post(AlipayEvent())
                        }
                        TextUtils.equals(resultStatus, "6001") -> {
                            ToastUtil.showToast("支付取消")
                        }
                        // 4000 and every other unlisted status give the same failure toast.
                        TextUtils.equals(resultStatus, "4000") -> {
                            ToastUtil.showToast("支付失败")
                        }
                        else -> {
                            // 其他值判断为支付失败
                            ToastUtil.showToast("支付失败")
                        }
                    }
                }
            }
        }
    }

    /**
     * 支付宝支付
     */
    fun alipay(activity: Activity, orderInfo: String) {
        // 在子线程中调起支付，结果通过 mHandler 回到主线程处理
        val payRunnable = Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // Each call starts its own thread, so concurrent calls each post a separate message.
        Thread(payRunnable).start()
    }

    /**
     * 微信支付
     */
    @JvmField
    var WECHAT_PAY_APP_ID = "YOUR_WECHAT_APP_ID"
    fun wechatPay(context: Context, wechatPayRequest: WechatPayRequest) {
        val wxapi = WXAPIFactory.createWXAPI(context, null)
        wxapi.registerApp(wechatPayRequest.appid)

        val req = PayReq()
        req.appId = wechatPayRequest.appid
        req.partnerId = wechatPayRequest.partnerid
        req.prepayId = wechatPayRequest.prepayid
        req.packageValue = wechatPayRequest.packageName
        req.nonceStr = wechatPayRequest.noncestr
        req.timeStamp = wechatPayRequest.timestamp
        req.sign = wechatPayRequest.sign

        // Overwritten on every call, so it holds the appid of the latest request.
        WECHAT_PAY_APP_ID = wechatPayRequest.appid
        wxapi.sendReq(req)

    }

}
