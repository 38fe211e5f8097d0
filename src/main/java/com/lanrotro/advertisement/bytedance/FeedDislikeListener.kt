package com.lanrotro.advertisement.bytedance

import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.lanrotro.advertisement.callback.FlowAdCallBack

/**
 * Reports the "not interested" menu of a feed ad: its opening, and the choice made for the ad's view.
 */
class FeedDislikeListener(
    private val callBack: FlowAdCallBack?,
    private val ad: TTNativeExpressAd
) : TTAdDislike.DislikeInteractionCallback {

    override fun onShow() {
        callBack?.onDisLikeShow()
    }

    override fun onSelected(position: Int, value: String, enforce: Boolean) {
        callBack?.onDisLikeSelected(ad.expressAdView, enforce)
    }
}
