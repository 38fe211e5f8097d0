package com.lanrotro.advertisement.bytedance

import android.app.Activity
import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.lanrotro.advertisement.callback.BaseAdCallBack

/**
 * Shows the interstitial ad over activity once rendered and reports its show, click and render failure.
 */
class InsertInteractionListener(
    callBack: BaseAdCallBack,
    private val ad: TTNativeExpressAd,
    private val activity: Activity
) : ExpressInteractionListener(callBack) {

    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        ad.showInteractionExpressAd(activity)
    }
}
