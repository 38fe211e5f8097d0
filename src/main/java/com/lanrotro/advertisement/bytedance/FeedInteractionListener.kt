package com.lanrotro.advertisement.bytedance

import com.lanrotro.advertisement.callback.FlowAdCallBack

/**
 * Reports a feed ad's show, click and render failure. Its view is handed over by fetchFlowAd.
 */
class FeedInteractionListener(callBack: FlowAdCallBack?) : ExpressInteractionListener(callBack)
