package com.lanrotro.advertisement.bytedance

import android.view.View
import android.view.ViewGroup
import com.lanrotro.advertisement.callback.BaseAdCallBack

/**
 * Puts the rendered banner into container and reports its show, click and render failure.
 */
class BannerInteractionListener(
    callBack: BaseAdCallBack,
    private val container: ViewGroup
) : ExpressInteractionListener(callBack) {

    override fun onRenderSuccess(view: View, width: Float, height: Float) {
        container.removeAllViews()
        container.addView(view)
    }
}
