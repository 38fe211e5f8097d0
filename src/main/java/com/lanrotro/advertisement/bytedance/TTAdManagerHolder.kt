/*
 * init builds an SDK config carrying only the app ID and starts the SDK; get forwards to the SDK's
 * manager.
 */
package com.lanrotro.advertisement.bytedance

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.log.KLog

/**
 * Starts the Pangle SDK with the app ID from AdConfigManager and hands out its TTAdManager.
 */
object TTAdManagerHolder {
    fun init(context: Context) {
        val config = TTAdConfig.Builder()
            .appId(AdConfigManager.getInstance().appId)
            .build()
        TTAdSdk.init(context, config, object : TTAdSdk.InitCallback {
            // Success needs no action. A failure is only logged, so callers are never told.
            override fun success() {}

            override fun fail(code: Int, msg: String) {
                KLog.e("TTAdSdk init fail: $code $msg")
            }
        })
    }

    /**
     * Does not start the SDK itself, so init has to come first.
     */
    fun get(): TTAdManager = TTAdSdk.getAdManager()
}
