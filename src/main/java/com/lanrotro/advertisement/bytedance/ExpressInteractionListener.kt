package com.lanrotro.advertisement.bytedance

import android.view.View
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.lanrotro.advertisement.callback.BaseAdCallBack

/**
 * Reports an express ad's show, click and render failure to callBack; a rendered view is left to
 * the subclass.
 */
open class ExpressInteractionListener(private val callBack: BaseAdCallBack?) :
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
