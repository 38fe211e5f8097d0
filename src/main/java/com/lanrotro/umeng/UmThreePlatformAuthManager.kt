package com.lanrotro.umeng

import android.app.Activity
import android.content.Intent
import com.lanrotro.basicmodule.utils.ToastUtil
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Third-party login over the WeChat OpenSDK. Without WeChat installed, login says so and reports an error at once.
 */
class UmThreePlatformAuthManager(activity: Activity) {
    private val api: IWXAPI = WXAPIFactory.createWXAPI(activity, WECHAT_APP_ID, true)

    val isWechatInstall: Boolean
        get() = api.isWXAppInstalled

    fun login(platform: LoginPlatform, listener: ThreePlatformAuthListener) {
        if (!isWechatInstall) {
            ToastUtil.showToast("您没有安装微信，请先安装！")
            listener.onAuthError()
            return
        }
        api.registerApp(WECHAT_APP_ID)
        authListener = listener
        api.sendReq(SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = platform.name
        })
    }

    /** WeChat answers through its callback activity, not through activity results. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun deleteWechatOauth(activity: Activity, listener: ThreePlatformAuthListener?) {
        authListener = null
        api.unregisterApp()
    }

    companion object {
        @JvmField
        var WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

        /** The listener of the login in progress, answered by the WeChat callback activity. */
        var authListener: ThreePlatformAuthListener? = null
    }
}
