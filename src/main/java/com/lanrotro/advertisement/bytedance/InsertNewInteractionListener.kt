/*
 * Passes the SDK's full-screen video events on to a FullAdCallBack.
 */
package com.lanrotro.advertisement.bytedance

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.lanrotro.advertisement.callback.FullAdCallBack

/**
 * Reports a full-screen (new insert) ad's show, click and close.
 */
class InsertNewInteractionListener(private val callBack: FullAdCallBack) :
    TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    override fun onAdShow() {
        callBack.onAdShow()
    }

    override fun onAdVideoBarClick() {
        // A click on the video bar counts as the ad's click.
        callBack.onAdClicked()
    }

    /**
     * Closing the ad is reported as its dismissal.
     */
    override fun onAdClose() {
        callBack.onAdDismissed()
    }
}
