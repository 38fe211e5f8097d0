package com.lanrotro.advertisement.bytedance

import com.lanrotro.advertisement.callback.InfoFlowAdCallBack

/**
 * Reports an info-flow ad's show, click and render failure.
 */
class InfoInteractionListener(callBack: InfoFlowAdCallBack) : ExpressInteractionListener(callBack)
