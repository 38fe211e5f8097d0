/*
 * The calls an ad network plugin must provide. It starts with init, then offers show calls for
 * splash, reward video, banner and info-flow ads, and a release call for each ad kind.
 */
package com.lanrotro.advertisement.base

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack

/**
 * An ad network plugin: one implementation per ad SDK.
 */
interface IAdPlug {
    fun init(context: Context)

    /**
     * The splash is shown inside adContainer, and its outcome goes to callback.
     */
    fun showSplashAd(context: Context, adContainer: ViewGroup, callback: SplashAdCallBack)

    fun showRewardVideoAd(context: Activity, codeId: String, callBack: RewardVideoAdCallBack)

    /**
     * codeId, width and height go with the banner request; container receives the banner.
     */
    fun showBannerAd(
        context: Activity,
        codeId: String,
        container: ViewGroup,
        callBack: BannerCallBack,
        width: Int,
        height: Int
    )

    fun showInfoFlowAd(context: Activity, codeId: String, callBack: InfoFlowAdCallBack, width: Int, height: Int)

    /**
     * Unlike showInfoFlowAd, this takes an ad count and no callback.
     */
    fun loadInfoFlowAd(context: Context, adPosId: String, adCount: Int, width: Int, height: Int)

    /**
     * Takes no ad kind; each of the four methods below names one.
     */
    fun release()

    fun releaseBannerAd()

    fun releaseInfoFlowAd()

    fun releaseInsertAd()

    fun releaseRewardVideoAd()
}
