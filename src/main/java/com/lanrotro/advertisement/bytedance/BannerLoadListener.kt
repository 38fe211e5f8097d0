/*
 * Handles the SDK's answer to a banner load. The answer ends either as an error on callBack or as
 * an ad that is stored, bound and rendered.
 */
package com.lanrotro.advertisement.bytedance

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.lanrotro.advertisement.callback.BannerCallBack

/**
 * Keeps the first loaded banner in the plugin, binds its listener and renders it into container.
 */
class BannerLoadListener(
    private val plug: BytedanceAdPlug,
    private val callBack: BannerCallBack,
    private val container: ViewGroup,
    context: Activity
) : TTAdNative.NativeExpressAdListener {

    override fun onError(code: Int, message: String) {
        callBack.onError(message)
    }

    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
        // An empty list is reported with a fixed message, so callBack hears of every load that
        // yields no ad.
        if (ads.isEmpty()) {
            callBack.onError("ad empty")
            return
        }
        val ad = ads[0]
        // Only the first ad is kept; any further ads in the list are ignored.
        plug.mBannerTTAd = ad
        plug.bindBannerAdListener(ad, container, callBack)
        // The listener is bound before render, so it is already in place when the render outcome
        // arrives.
        ad.render()
    }
}
