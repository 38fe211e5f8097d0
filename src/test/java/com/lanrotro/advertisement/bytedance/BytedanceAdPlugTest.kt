/*
 * Checks that a BytedanceAdPlug created without starting the SDK, which is what a failed init
 * leaves, reports an error through the callback for each of its four ad kinds instead of throwing.
 */
package com.lanrotro.advertisement.bytedance

import android.app.Activity
import android.widget.FrameLayout
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.callback.FullAdCallBack
import com.lanrotro.advertisement.callback.InfoFlowAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BytedanceAdPlugTest {

    @Test
    fun withoutAStartedSdkEveryLoadReportsAnError() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val errors = mutableListOf<String>()
        // One object implements all four callback interfaces, so every error lands in the same
        // list.
        val report = object : RewardVideoAdCallBack, BannerCallBack, InfoFlowAdCallBack, FullAdCallBack {
            override fun onReward() {}
            override fun onError(errorMessage: String) {
                errors += errorMessage
            }
        }
        // what a failed init leaves: a plug without the SDK's manager
        val plug = BytedanceAdPlug()
        plug.showRewardVideoAd(activity, "reward", report)
        plug.showBannerAd(activity, "banner", FrameLayout(activity), report, 600, 100)
        plug.showInfoFlowAd(activity, "info", report, 600, 300)
        plug.showNewInsertAd(activity, "insert", report)
        // One error per call, four calls.
        assertEquals(4, errors.size)
    }
}
