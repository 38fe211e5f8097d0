/*
 * Handles the SDK's answer to an info-flow load. The answer ends either as an error on callBack or
 * as an ad handed to the plugin.
 */
package com.lanrotro.advertisement.bytedance

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack

/**
 * Keeps the first loaded info-flow ad in the plugin, which binds its listener and renders it.
 */
class InfoFlowLoadListener(
    private val plug: BytedanceAdPlug,
    private val callBack: InfoFlowAdCallBack,
    context: Activity
) : TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, message: String) {
        callBack.onError(message)
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
        if (ads.isEmpty()) {
            // A load that succeeds but returns no ads is still reported as an error.
            callBack.onError("ad empty")
            return
        }
        val ad = ads[0]
        // Stored before binding; nothing here calls render.
        plug.mInfoFlowTTAd = ad
        plug.bindInfoAdListener(ad, callBack)
    }
}
