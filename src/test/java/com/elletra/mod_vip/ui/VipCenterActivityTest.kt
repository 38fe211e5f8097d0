package com.elletra.mod_vip.ui

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.elletra.mod_vip.R
import com.elletra.mod_vip.helper.PayHelper
import com.elletra.mod_vip.ui.dialog.PayWayDialog
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.pay.PaySuccessEvent
import com.norsanor.commonmodule.bean.UserInfo
import com.norsanor.commonmodule.utils.PayConfigManager
import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.idleMainUntil
import com.selmetra.mod_main.nextStarted
import com.selmetra.mod_main.module.main.MainActivity
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VipCenterActivityTest : ServerTest() {
    private lateinit var user: UserInfo
    /**
     * Collected so close() destroys every controller after each test, also when the test fails.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    private var paySuccessEvents = 0

    @Before
    fun loggedInWithBothChannels() {
        user = loginAs()
        PayConfigManager.showAlipay = true
        PayConfigManager.showWechat = true
        EventBusHelper.register(this)
    }

    @After
    fun close() {
        EventBusHelper.unregister(this)
        // Destroyed only after unregistering, so teardown adds no PaySuccessEvent count.
        opened.forEach { it.destroy() }
    }

    @Subscribe
    fun onPaySuccessEvent(event: PaySuccessEvent) {
        paySuccessEvents++
    }

    // As my page's VIP logo opens it (RouterHelper.start("/vip/VipCenterActivity"), no extras).
    private fun open(intent: Intent? = null) =
        Robolectric.buildActivity(VipCenterActivity::class.java, intent).setup().also { opened += it }.get()

    @Test
    fun listsPricesAndPrivilegesAndRefusesOpeningWithoutSelection() {
        // The server answers nothing while the test holds its lock: no package has arrived yet.
        val activity = synchronized(server) {
            // The lock is released before idleMainUntil below, so the held-back answers can
            // arrive.
            open().also {
                it.mBinding.tvVipOpen.performClick()
                assertEquals("请先选择会员套餐", ShadowToast.getTextOfLatestToast())
                assertNull(it.supportFragmentManager.findFragmentByTag("PayWayDialog"))
            }
        }

        // Four price packages and six privilege rows once the lists arrive.
        idleMainUntil { activity.mBinding.rvVipPrice.adapter!!.itemCount == 4 && activity.mBinding.rvVipRight.adapter!!.itemCount == 6 }
        assertEquals("您还不是会员哦~", activity.mBinding.tvVipTime.text.toString())
        // A package with paytype 1 is selected without any click.
        assertEquals(1, activity.selectPriceBean!!.paytype)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // a frame: the rows are laid out
        // The row at adapter position 2 carries paytype 3, so clicking it moves the selection
        // there.
        activity.mBinding.rvVipPrice.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(3, activity.selectPriceBean!!.paytype)
    }

    @Test
    fun thePayDialogClosesWhenTheScreenIsRecreated() {
        // Built directly rather than through open() to keep the controller that recreate() needs.
        val controller = Robolectric.buildActivity(VipCenterActivity::class.java).setup().also { opened += it }
        idleMainUntil { controller.get().selectPriceBean != null }
        controller.get().mBinding.tvVipOpen.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() destroys and rebuilds the activity; the new one must not bring back the pay
        // dialog fragment.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("PayWayDialog"))
    }

    @Test
    fun alipayOrderEndsUnpaidAndTheUserStaysNonVip() {
        val activity = open()
        orderThroughAlipay(activity)
        assertFalse(activity.isFinishing)
        // The server profile still reads user_type 0 after the cancelled Alipay order.
        assertEquals(0, profile(user).get("user_type").asInt)
    }

    @Test
    fun paidOrderFromMyPageMakesTheUserVip() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        main.findViewById<View>(R.id.fl_mine).performClick()
        val badge = main.findViewById<ImageView>(R.id.iv_vip)
        idleMainUntil { badge.isShown }
        // Before buying, my page shows the not-opened badge drawable.
        assertEquals(R.drawable.mine_vip_no_open, shadowOf(badge.drawable).createdFromResId)
        main.findViewById<View>(R.id.tv_vip_logo).performClick()
        // The VIP logo click started VipCenterActivity; it is built from that started intent.
        val activity = open(nextStarted())

        orderThroughAlipay(activity)
        // The order that orderThroughAlipay made is marked paid on the server before the paid
        // answer arrives.
        server.markOrderPaid(server.lastOrderId!!)
        alipayAnswersPaid()
        idleMainUntil { activity.isFinishing }
        assertEquals("会员开通成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, paySuccessEvents)
        // The badge on the still-open my page changes to vip_logo_normal without the page being
        // reopened.
        idleMainUntil { shadowOf(badge.drawable).createdFromResId == R.drawable.vip_logo_normal }
    }

    /** Opens the pay dialog for the first package, picks Alipay and pays; the Alipay stand-in cancels. */
    private fun orderThroughAlipay(activity: VipCenterActivity) {
        // The pay button needs a selected package, which exists only after the list has arrived.
        idleMainUntil { activity.selectPriceBean != null }
        activity.mBinding.tvVipOpen.performClick()
        // Idling commits the dialog fragment so its view exists for lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("PayWayDialog") as PayWayDialog
        val view = dialog.requireView()
        // The dialog names the account by the nickname the server profile holds and shows the
        // selected package with its price.
        assertEquals("开通账号：" + profile(user).get("nickname").asString, view.findViewById<TextView>(R.id.tv_nick_name).text.toString())
        assertEquals("月度会员 ¥18", view.findViewById<TextView>(R.id.tv_vip_price).text.toString())
        view.findViewById<View>(R.id.ll_alipay).performClick()
        view.findViewById<View>(R.id.tv_pay).performClick()
        idleMainUntil { ShadowToast.getTextOfLatestToast() == "支付取消" }
    }
}

/**
 * Alipay's answer "paid" (resultStatus 9000), handed to PayHelper's result handler as its pay thread
 * hands over the SDK's answer. Only tests make it: the Alipay stand-in always answers cancelled.
 */
internal fun alipayAnswersPaid() {
    // get(null) reads mHandler as a static field; reflection is needed because it is private to
    // PayHelper.
    val handler = PayHelper::class.java.getDeclaredField("mHandler").apply { isAccessible = true }.get(null) as Handler
    // The message has what 1 and the result map as its obj; only resultStatus is supplied.
    handler.obtainMessage(1, mapOf("resultStatus" to "9000")).sendToTarget()
}
