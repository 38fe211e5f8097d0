/*
 * Robolectric tests of LoginChoiceActivity, logged out before each test, against ServerTest's
 * backend. The tests cover phone login started from my page and the WeChat choice with no WeChat
 * app. They also cover a WeChat user who must bind a phone the first time and logs in directly the
 * next. confirmPhoneScreen drives the phone screen opened for result 33 with the server's own SMS
 * code and hands its result back by hand. Every LoginStatusEvent is recorded, so each test can
 * count logins.
 */
package com.peldelia.mod_login.ui

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.norsanor.commonmodule.sp.user.SpUser
import com.peldelia.mod_login.R
import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.followTo
import com.selmetra.mod_main.idleMainUntil
import com.selmetra.mod_main.module.main.MainActivity
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginChoiceActivityTest : ServerTest() {
    /**
     * Each event's isLogin, in arrival order.
     */
    private val loginEvents = mutableListOf<Boolean>()

    @Before
    fun loggedOut() {
        SpUser.clear()
        EventBusHelper.register(this)
    }

    @After
    fun unregister() {
        EventBusHelper.unregister(this)
    }

    @Subscribe
    fun onLoginStatusEvent(event: LoginStatusEvent) {
        loginEvents += event.isLogin
    }

    private fun openChoice() = Robolectric.buildActivity(LoginChoiceActivity::class.java).setup().get()

    /** Follows the phone screen [choice] opened for result 33, enters [phone] and its code, confirms. */
    private fun confirmPhoneScreen(choice: LoginChoiceActivity, phone: String): LoginByPhoneActivity {
        val started = shadowOf(choice).nextStartedActivityForResult
        assertEquals(33, started.requestCode)
        val phoneScreen = Robolectric.buildActivity(LoginByPhoneActivity::class.java, started.intent).setup().get()
        phoneScreen.requestCode(phone)
        // server.smsCode gives the code the backend issued for this phone.
        phoneScreen.mBinding.etCode.setText(server.smsCode(phone))
        phoneScreen.mBinding.tvConfirm.performClick()
        idleMainUntil { phoneScreen.isFinishing }
        // The phone screen answers with result code 33, the same as the request code.
        assertEquals(33, shadowOf(phoneScreen).resultCode)
        // Separately built activities do not pass results to each other, so the result is
        // delivered by hand; the choice screen finishes on it.
        shadowOf(choice).receiveResult(started.intent, 33, null)
        assertTrue(choice.isFinishing)
        return phoneScreen
    }

    @Test
    fun phoneLoginFromMyPageStoresTheUserAndMyPageShowsThem() {
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainController.get()
        main.findViewById<View>(R.id.fl_mine).performClick()
        val nickname = main.findViewById<TextView>(R.id.tv_nickname)
        idleMainUntil { nickname.isShown }
        // Logged out, my page shows the login prompt as the nickname.
        assertEquals("请登录", nickname.text.toString())
        nickname.performClick()
        // The nickname click, while logged out, starts LoginChoiceActivity.
        val choice = followTo(main, LoginChoiceActivity::class.java)

        choice.mBinding.flPhone.performClick()
        confirmPhoneScreen(choice, "13900000002")
        val user = SpUser.getUserInfo()
        assertTrue(user.is_login && user.token.isNotEmpty())
        // Exactly one login event, reporting a login.
        assertEquals(listOf(true), loginEvents)
        // My page updates in place to the new user's nickname, which ends in the phone's last four
        // digits.
        idleMainUntil { nickname.text.toString() == "用户0002" }
        mainController.destroy()
    }

    @Test
    fun wechatWithoutTheAppStays() {
        val choice = openChoice()
        choice.mBinding.flWechat.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(choice.isFinishing)
        // No WeChat app is installed here: nothing is started, nobody is logged in, and a toast is
        // shown.
        assertNull(shadowOf(choice).nextStartedActivity)
        assertFalse(SpUser.checkLogin())
        assertEquals("您没有安装微信，请先安装！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wechatUserBindsAPhoneOnceThenLogsInDirectly() {
        // What a completed WeChat auth hands on (WXEntryActivity -> onAuthComplete -> wechatLogin).
        val choice = openChoice()
        choice.viewModel.wechatLogin("openid-1", "微信用户", "")
        idleMainUntil { shadowOf(choice).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(choice).peekNextStartedActivityForResult().intent
        // The defaults 1 and -1 make a missing extra fail: the phone screen gets type 0 and the
        // userId the server assigned.
        assertEquals(0, intent.getIntExtra("type", 1))
        val userId = intent.getLongExtra("userId", -1)
        // Not logged in until the phone is bound.
        assertFalse(SpUser.checkLogin())
        confirmPhoneScreen(choice, "13900000003")
        // The bound login keeps the user id from the first step.
        assertEquals(userId, SpUser.getUserInfo().user_id)
        assertTrue(SpUser.getUserInfo().is_bind)

        // Same openid, logged out again: the account is already bound, so the choice screen
        // finishes with no phone screen.
        SpUser.clear()
        val again = openChoice()
        again.viewModel.wechatLogin("openid-1", "微信用户", "")
        idleMainUntil { again.isFinishing }
        assertEquals(userId, SpUser.getUserInfo().user_id)
        // One login event per round.
        assertEquals(listOf(true, true), loginEvents)
    }
}
