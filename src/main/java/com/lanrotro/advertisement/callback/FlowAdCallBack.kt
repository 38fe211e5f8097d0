package com.lanrotro.advertisement.callback

import android.view.View

/**
 * Feed (express) ads: the rendered views, and the ad's "not interested" menu.
 */
abstract class FlowAdCallBack : BaseAdCallBack {
    /** One view per loaded ad, in load order; never empty. */
    abstract fun onAdViewLoad(adViews: MutableList<out View>)

    /** An entry of the "not interested" menu of the ad shown in view was chosen. */
    abstract fun onDisLikeSelected(view: View, enforce: Boolean)

    /** The "not interested" menu opened. */
    open fun onDisLikeShow() {}
}
