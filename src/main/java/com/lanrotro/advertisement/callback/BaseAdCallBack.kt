package com.lanrotro.advertisement.callback

/**
 * What every ad reports back. Each event does nothing unless overridden.
 */
interface BaseAdCallBack {
    fun onError(errorMessage: String) {}

    fun onAdShow() {}

    fun onAdClicked() {}

    fun onAdDismissed() {}
}
