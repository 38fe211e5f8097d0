/*
 * Robolectric tests of PayWayDialogActivity against ServerTest's backend. The first buys a VIP
 * picture: the screen shows the sum and both channels, the pay click makes an order, and the test
 * then marks that order paid and replays WeChat's answer through WXPayEntryActivity. That ends in
 * a finished screen, a success toast, one PaySuccessEvent and the server reporting the picture
 * bought. The second answers every request with null data and checks that the order status does
 * not close the screen.
 */
package com.elletra.mod_vip.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.pay.PaySuccessEvent
import com.lanrotro.basicmodule.event.pay.WechatPayEvent
import com.norsanor.commonmodule.utils.PayConfigManager
import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.idleMainUntil
import com.selmetra.mod_main.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PayWayDialogActivityTest : ServerTest() {
    /**
     * Counts PaySuccessEvent deliveries while this test is registered; the assertion of exactly 1
     * also catches a second post.
     */
    private var paySuccessEvents = 0

    @Subscribe
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        paySuccessEvents++
    }

    @Test
    fun picturePurchaseFromTheDetailPaidThroughWechat() {
        val user = loginAs()
        PayConfigManager.showAlipay = true
        PayConfigManager.showWechat = true
        // pid is the id of the first item in V1.Home.Index's data.items whose is_vip is 1.
        val pid = call("V1.Home.Index").getAsJsonObject("data").getAsJsonArray("items")
            .map { it.asJsonObject }.first { it["is_vip"].asInt == 1 }["id"].asInt
        // The extras the detail's buy dialog sends for a picture (type 1, paytype 10, the picture as pid).
        val intent = Intent(RuntimeEnvironment.getApplication(), PayWayDialogActivity::class.java)
            .putExtra("money", "6").putExtra("type", 1).putExtra("pid", pid).putExtra("paytype", 10)
        val controller = Robolectric.buildActivity(PayWayDialogActivity::class.java, intent).setup()
        val activity = controller.get()
        val binding = activity.mBinding
        assertEquals("6", binding.tvMoney.text.toString())
        assertTrue(binding.llAlipay.visibility == View.VISIBLE && binding.llWechatPay.visibility == View.VISIBLE)
        // With both channels shown, WeChat is checked before any click.
        assertTrue(binding.cbWechatPay.isChecked)

        // The order is made, then WeChat is found missing.
        binding.tvPay.performClick()
        idleMainUntil { ShadowToast.getTextOfLatestToast() == "您没有安装微信，请先安装！" }

        // Registered only after the pay click, so only events that follow the replayed WeChat
        // answer are counted.
        EventBusHelper.register(this)
        // The order is marked paid before WeChat answers, because WechatPayEvent's subscribers ask
        // the server for the order status; lastOrderId!! throws if the pay click made no order.
        server.markOrderPaid(server.lastOrderId!!)
        wechatAnswersPaid()
        idleMainUntil { activity.isFinishing }
        // Unregistered before destroy, so the destroyed activity's teardown adds no count.
        EventBusHelper.unregister(this)
        controller.destroy()
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, paySuccessEvents)
        // The purchase is checked on the server too, through the picture detail for this user.
        val detail = call("V1.Picture.Detail", "id" to pid, "user_id" to user.user_id, "token" to user.token)
        assertEquals(1, detail.getAsJsonObject("data")["is_buy"].asInt)
    }

    @Test
    fun anOrderStatusAnswerWithoutDataLeavesThePayScreenOpen() {
        loginAs()
        // Every request, the order status asked after WechatPayEvent included, gets ret 200 with
        // data null.
        answerEveryRequest("""{"ret":200,"msg":"","data":null}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), PayWayDialogActivity::class.java)
            .putExtra("money", "18").putExtra("type", 0).putExtra("paytype", 1)
        val controller = Robolectric.buildActivity(PayWayDialogActivity::class.java, intent).setup()
        // Posting the event directly skips WXPayEntryActivity; the screen's own subscriber makes
        // the status request.
        EventBusHelper.post(WechatPayEvent())
        idleMainUntil(what = "the order status") { !ShadowDialog.getLatestDialog().isShowing }
        // A status answer without data is not taken as paid.
        assertFalse(controller.get().isFinishing)
        controller.destroy()
    }

    /** WeChat's answer to a payment, sent to WXPayEntryActivity as the WeChat app sends it (the OpenSDK's MMessageActV2). */
    private fun wechatAnswersPaid() {
        val app = RuntimeEnvironment.getApplication()
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            bundle = Bundle().also {
                // PayResp's type is COMMAND_PAY_BY_WX, the only type WXPayEntryActivity.onResp
                // acts on; ERR_OK is set, though any errCode would post the event.
                PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }.toBundle(it)
                // The token key and value the OpenSDK's handleIntent looks for in an intent from
                // WeChat; without them onResp is not reached.
                it.putString("wx_token_key", "com.tencent.mm.openapi.token")
            }
        })
        // Robolectric records the started intent instead of launching it; building
        // WXPayEntryActivity from it runs onCreate, which handles the answer and finishes.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
    }
}
