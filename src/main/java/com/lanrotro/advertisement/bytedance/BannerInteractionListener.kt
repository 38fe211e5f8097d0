package com.lanrotro.advertisement.bytedance

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.lanrotro.advertisement.callback.BaseAdCallBack

/**
 * Puts the rendered banner into container and reports its show, click and render failure.
 */
class BannerInteractionListener(
    private val callBack: BaseAdCallBack,
    private val container: ViewGroup
) : TTNativeExpressAd.ExpressAdInteractionListener {

    override fun onAdClicked(view: View, type: Int) {
        callBack.onAdClicked()
    }

    override fun onAdShow(view: View, type: Int) {
        callBack.onAdShow()
    }

    override fun onRenderFail(view: View, msg: String, code: Int) {
        callBack.onError(msg)
    }

    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        container.removeAllViews()
        container.addView(view)
    }
}
