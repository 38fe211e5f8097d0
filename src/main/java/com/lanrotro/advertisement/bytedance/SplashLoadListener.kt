/*
 * One object serves the whole splash flow. First it acts as the load listener. After the render
 * succeeds, it is registered as the ad's own listener. Load and render failures both end in
 * callback.onError. Show, click and close are forwarded once the ad is displayed.
 */
package com.lanrotro.advertisement.bytedance

import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.log.KLog

/**
 * Loads a splash ad into adContainer and reports its show, click and close to callback. A failed load or
 * render is reported as an error.
 */
class SplashLoadListener(
    private val plug: BytedanceAdPlug,
    private val callback: SplashAdCallBack,
    private val adContainer: ViewGroup
) : TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener {

    /**
     * Success is acted on only at render time, where the ad object is available.
     */
    override fun onSplashLoadSuccess() {}

    override fun onSplashLoadFail(error: CSJAdError) {
        // Only load failures are logged, prefixed with the plugin's TAG_ERROR. Render failures are
        // only passed on.
        KLog.e(plug.TAG_ERROR + error.msg)
        callback.onError(error.msg)
    }

    override fun onSplashRenderSuccess(ad: CSJSplashAd) {
        // The listener is set before showSplashView, so the show event is not missed.
        ad.setSplashAdListener(this)
        ad.showSplashView(adContainer)
    }

    override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
        callback.onError(error.msg)
    }

    override fun onSplashAdShow(ad: CSJSplashAd) {
        callback.onAdShow()
    }

    override fun onSplashAdClick(ad: CSJSplashAd) {
        callback.onAdClicked()
    }

    override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
        // closeType is ignored: every kind of close becomes onAdDismissed.
        callback.onAdDismissed()
    }
}
