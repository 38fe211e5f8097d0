package com.lanrotro.advertisement.bytedance

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.lanrotro.advertisement.callback.FlowAdCallBack

/**
 * Reports a feed ad's show, click and render failure. Its view is handed over by fetchFlowAd.
 */
class FeedInteractionListener(private val callBack: FlowAdCallBack?) :
    TTNativeExpressAd.ExpressAdInteractionListener {

    override fun onAdClicked(view: View, type: Int) {
        callBack?.onAdClicked()
    }

    override fun onAdShow(view: View, type: Int) {
        callBack?.onAdShow()
    }

    override fun onRenderFail(view: View, msg: String, code: Int) {
        callBack?.onError(msg)
    }

    override fun onRenderSuccess(view: View, width: Float, height: Float) {}
}
