/*
 * Wraps the Bytedance open ad SDK behind IAdPlug for splash, reward video, banner, info flow,
 * full-screen and feed ads. Each show or fetch method builds an AdSlot, asks the TTAdManager
 * stored by init for a new TTAdNative, and starts a load whose listener forwards SDK events to the
 * caller's callback. Some listeners are written inline; others are separate classes that get this
 * plug, so they can call back into the bind methods here. init must run before any loader; until
 * it succeeds, loaders report "ttAdNative=null" or do nothing. The TTNativeExpressAd and
 * TTFullScreenVideoAd fields hold ads between loading, showing and the release methods.
 */
package com.lanrotro.advertisement.bytedance

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.lanrotro.advertisement.base.IAdPlug
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.callback.BaseAdCallBack
import com.lanrotro.advertisement.callback.FlowAdCallBack
import com.lanrotro.advertisement.callback.FullAdCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.log.KLog

/**
 * getInstance hands out one shared object, but the constructor is public, so other instances can
 * exist, each with its own ttAdManager and ad fields.
 */
class BytedanceAdPlug : IAdPlug {

    /**
     * Prefix for every KLog.e message here; the trailing newline puts the detail on its own line.
     */
    val TAG_ERROR = "BytedanceAdPlug ERROR\n"

    /**
     * Stays null until init succeeds, and every loader reaches the SDK only through it.
     */
    private var ttAdManager: TTAdManager?=null
    /**
     * The release methods destroy the ads held in mBannerTTAd, mInfoFlowTTAd and mInsertTTAd.
     */
    var mBannerTTAd: TTNativeExpressAd? = null
    var mInfoFlowTTAd: TTNativeExpressAd? = null
    var mInsertTTAd: TTNativeExpressAd? = null
    /**
     * Set when a full-screen ad loads and read again when its video is cached, so the ad can be
     * shown later.
     */
    var mNewInsertTTAd : TTFullScreenVideoAd? = null

    companion object {
        private var instance: BytedanceAdPlug? = null

        @JvmStatic
        fun getInstance(): BytedanceAdPlug? {
            // The first check skips the lock once the instance exists; the second, inside the
            // lock, stops two racing first calls from creating two objects.
            if (instance == null) {
                synchronized(BytedanceAdPlug::class.java) {
                    if (instance == null) instance = BytedanceAdPlug()
                }
            }

            return instance
        }
    }

    override fun init(context: Context) {
        // Exceptions are only printed, so a failed init leaves ttAdManager null. The loaders then
        // report "ttAdNative=null" to their callback.
        try {
            TTAdManagerHolder.init(context)
            ttAdManager = TTAdManagerHolder.get()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Image size 1080x1920 and a 3500 ms load timeout; SplashLoadListener receives the container
     * to place the ad in.
     */
    override fun showSplashAd(context: Context, adContainer: ViewGroup, callback: SplashAdCallBack) {
        val adSlot = AdSlot.Builder()
            .setCodeId(AdConfigManager.getInstance().splash) //穿山甲广告位ID
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .build()

        val ttAdNative = ttAdManager?.createAdNative(context)
        // loadSplashAd returns Unit, so the safe-call chain is null only when ttAdNative is null;
        // that case alone reaches the let block.
        ttAdNative?.loadSplashAd(adSlot, SplashLoadListener(this,callback,adContainer), 3500)
            ?: let {
                KLog.e(TAG_ERROR + "ttAdNative=null")
                callback.onError("ttAdNative=null")
            }
    }

    /**
     * Unlike showSplashAd, this path uses an express view of the caller's width and height and
     * shows the ad itself once rendering succeeds; the timeout is also 3500 ms.
     */
    fun showCSJSplashAd(
        context: Context,
        adContainer: ViewGroup,
        width: Float,
        height: Float,
        callback: SplashAdCallBack
    ) {
        val adSlot = AdSlot.Builder()
            .setCodeId(AdConfigManager.getInstance().splash) //穿山甲广告位ID
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(width, height)
            .setAdLoadType(TTAdLoadType.LOAD) //设置广告的请求类型
            .build()

        val ttAdNative = ttAdManager?.createAdNative(context)
        ttAdNative?.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            // Nothing is shown here; display waits for onSplashRenderSuccess.
            override fun onSplashLoadSuccess() {}

            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                KLog.e(TAG_ERROR + csjAdError.msg)
                callback.onError(csjAdError.msg)
            }

            // A null splashView is reported and the method returns before showing anything or
            // setting the ad listener.
            override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                //展示广告，并传入广告展示的容器
                if (ad.splashView == null) {
                    callback.onError("splashView is null")
                    return
                }
                ad.showSplashView(adContainer)
                ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd) {
                        //开屏广告显示的回调
                        callback.onAdShow()
                    }

                    override fun onSplashAdClick(ad: CSJSplashAd) {
                        //开屏广告点击的回调
                        callback.onAdClicked()
                    }

                    // closeType is ignored, so every kind of close is reported the same way,
                    // through onAdDismissed.
                    override fun onSplashAdClose(ad: CSJSplashAd, closeType: Int) {
                        //开屏广告关闭的回调
                        callback.onAdDismissed()
                    }
                })
            }

            // The SDK error is dropped and the callback only gets a fixed message.
            override fun onSplashRenderFail(
                ad: CSJSplashAd,
                csjAdError: CSJAdError
            ) {
                callback.onError("onSplashRenderFail")
            }

        }, 3500)
            ?: let {
                KLog.e(TAG_ERROR + "ttAdNative=null")
                callback.onError("ttAdNative=null")
            }
    }

    /**
     * isReward is captured by the listener below: onRewardVerify and onRewardArrived each
     * overwrite it, and onAdClose reads it. Example: verify(true) then close gives one onReward; a
     * close without any verify calls nothing on the callback.
     */
    override fun showRewardVideoAd(context: Activity, codeId: String, callBack: RewardVideoAdCallBack) {
        var isReward=false
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setExpressViewAcceptedSize(500f, 500f)
            .setImageAcceptedSize(1080, 1920)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()
        // onError returns Unit, so this reports the missing manager and leaves the method in one
        // step.
        val ttAdNative = ttAdManager?.createAdNative(context) ?: return callBack.onError("ttAdNative=null")
        //step5:请求广告
        ttAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {

            override fun onError(code: Int, message: String?) {
                // A null or empty SDK message becomes "onError", so the callback always gets a
                // non-empty text.
                val msg = if (message == null || TextUtils.isEmpty(message)) "onError" else message
                KLog.e(TAG_ERROR + "  " + msg)
                callBack.onError(msg)
            }

            // Neither cache overload does anything; the ad is shown as soon as it loads.
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {

            }

            override fun onRewardVideoCached() {}
            // A null ad is neither shown nor reported, so the callback hears nothing.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                ad?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        callBack.onAdShow()
                    }

                    override fun onAdVideoBarClick() {
                        callBack.onAdClicked()
                    }


                    override fun onAdClose() {
                        if(isReward){
                            callBack.onReward()
                        }
                    }

                    override fun onVideoComplete() {

                    }

                    override fun onVideoError() {
                        KLog.e(TAG_ERROR+" RewardVideoError")
                        callBack.onError("onVideoError")
                    }

                    // The latest of this and onRewardArrived decides whether onAdClose grants the
                    // reward.
                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, code: Int, msg: String?) {
                        isReward=rewardVerify
                    }

                    override fun onRewardArrived(rewardVerify: Boolean, rewardType: Int, extraInfo: Bundle?) {
                        isReward=rewardVerify
                    }

                    override fun onSkippedVideo() {

                    }

                })
                //step6:在获取到广告后展示
                ad?.showRewardVideoAd(context)
            }
        })
    }

    /**
     * width and height only set the image size; the express view size is fixed at 700x200 and one
     * ad is requested.
     */
    override fun showBannerAd(
        context: Activity,
        codeId: String,
        container: ViewGroup,
        callBack: BannerCallBack,
        width: Int,
        height: Int
    ) {
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(700f, 200f)
            .setImageAcceptedSize(width, height)
            .build()
        val ttAdNative = ttAdManager?.createAdNative(context) ?: return callBack.onError("ttAdNative=null")
        //step5:请求广告
        ttAdNative.loadBannerExpressAd(adSlot, BannerLoadListener(this,callBack,container,context))
    }

    /**
     * Gives BannerInteractionListener the container, so it can place the rendered view.
     */
    fun bindBannerAdListener(ad: TTNativeExpressAd, container: ViewGroup, callBack: BaseAdCallBack) {
        ad.setExpressInteractionListener(BannerInteractionListener(callBack, container))
    }

    /**
     * width and height become the express view size as floats; one ad is requested.
     */
    override fun showInfoFlowAd(
        context: Activity,
        codeId: String,
        callBack: InfoFlowAdCallBack,
        width: Int,
        height: Int
    ) {
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdCount(1)
            .setExpressViewAcceptedSize(width.toFloat(), height.toFloat())
            .build()
        val ttAdNative = ttAdManager?.createAdNative(context) ?: return callBack.onError("ttAdNative=null")

        ttAdNative.loadNativeExpressAd(adSlot, InfoFlowLoadListener(this,callBack,context))
    }

    /**
     * The listener is set before render() so that it is in place to receive the render result.
     */
    fun bindInfoAdListener(ad: TTNativeExpressAd, callBack: InfoFlowAdCallBack) {
        ad.setExpressInteractionListener(InfoInteractionListener(callBack))
        ad.render()
    }

    private fun bindInsertAdListener(activity: Activity, ad: TTNativeExpressAd, callBack: BaseAdCallBack) {
        ad.setExpressInteractionListener(InsertInteractionListener(callBack,ad,activity))
    }

    /**
     * Load and display are split: onFullScreenVideoAdLoad stores the ad and binds its listener,
     * and onFullScreenVideoCached shows it with the GAME_GIFT_BONUS scene.
     */
    fun showNewInsertAd(context: Activity, adPosId: String, callBack: FullAdCallBack) {
        val ttAdNative = ttAdManager?.createAdNative(context) ?: return callBack.onError("ttAdNative=null")

        val adSlot = AdSlot.Builder()
            .setCodeId(adPosId)
            .setExpressViewAcceptedSize(500f, 500f)
            .setSupportDeepLink(true)
            .setOrientation(TTAdConstant.VERTICAL)
            .build()

        ttAdNative.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String?) {
                // A null message is passed on as an empty string.
                callBack.onError(message?:"")
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {

            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                if (ad!=null) {
                    mNewInsertTTAd = ad
                    bindInsertNewAdListener(context,ad,callBack)
                } else {
                    callBack.onError("ad empty")
                    return
                }
            }

            // Reads the shared field, not a parameter, so it shows whichever full-screen ad was
            // stored last, even one from a later call.
            override fun onFullScreenVideoCached() {
                if (mNewInsertTTAd!=null) {
                    mNewInsertTTAd!!.showFullScreenVideoAd(context, TTAdConstant.RitScenes.GAME_GIFT_BONUS,null)
                }
            }

        })

    }

    private fun bindInsertNewAdListener(activity: Activity, ad:TTFullScreenVideoAd, callBack: FullAdCallBack) {
        ad.setFullScreenVideoAdInteractionListener(InsertNewInteractionListener(callBack))
    }

    override fun release() {

    }

    /**
     * Destroys the held banner ad, if any; the field keeps its reference afterwards.
     */
    override fun releaseBannerAd() {
        mBannerTTAd?.run {
            if (mBannerTTAd!=null) mBannerTTAd!!.destroy()
        }
    }

    override fun releaseInfoFlowAd() {
        mInfoFlowTTAd?.run {
            if (mInfoFlowTTAd!=null) mInfoFlowTTAd!!.destroy()
        }
    }

    override fun releaseInsertAd() {
        mInsertTTAd?.run {
            if (mInsertTTAd!=null) mInsertTTAd!!.destroy()
        }
    }

    override fun releaseRewardVideoAd() {

    }

    override fun loadInfoFlowAd(context: Context, adPosId: String, adCount: Int, width: Int, height: Int) {

    }

    /**
     * adCount defaults to 1 and callBack may be null, which silences every result. If the manager
     * is missing, nothing is logged or reported, since there is no fallback branch.
     */
    fun fetchFlowAd(context: Context, adPosId: String, width: Float, height: Float, adCount: Int = 1, callBack: FlowAdCallBack?) {
        val adSlot = AdSlot.Builder()
            .setCodeId(adPosId)
            .setAdCount(adCount)
            .setExpressViewAcceptedSize(width, height)
            .build()

        val ttAdNative = ttAdManager?.createAdNative(context)
        ttAdNative?.loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                callBack?.onError(message)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty list is reported as "ad empty" and no views are passed on.
                if (ads.isEmpty()) {
                    callBack?.onError("ad empty")
                    return
                }
                val adViews=ArrayList<View>()
                // Each ad gets its dislike and interaction listeners and is rendered before its
                // view is collected, so adViews keeps the order of ads.
                ads.forEach {
                    bindFeedAdDislikeListener(context, it, callBack)
                    bindFeedAdListener(it, callBack)
                    adViews.add(it.expressAdView)
                }

                callBack?.onAdViewLoad(adViews)
            }
        })
    }

    /**
     * render() runs after the listener is set so that it receives the render outcome.
     */
    private fun bindFeedAdListener(ad: TTNativeExpressAd, callBack: FlowAdCallBack?) {
        ad.setExpressInteractionListener(FeedInteractionListener(callBack))
        ad.render()
    }

    /**
     * The context must be an Activity; any other Context makes this cast throw ClassCastException.
     */
    private fun bindFeedAdDislikeListener(context: Context, ad: TTNativeExpressAd, callBack: FlowAdCallBack?) {
        ad.setDislikeCallback(context as Activity, FeedDislikeListener(callBack,ad))
    }
}
