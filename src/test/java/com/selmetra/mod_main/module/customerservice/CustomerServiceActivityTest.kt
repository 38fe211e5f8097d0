/*
 * Checks CustomerServiceActivity's feedback form against the server. A filled form is sent and
 * closes the screen, while a blank one is refused with a toast and nothing reaches the server.
 * open() waits until the contact text loaded from the server shows, so each test starts from a
 * loaded screen.
 */
package com.selmetra.mod_main.module.customerservice

import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.idleMainUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomerServiceActivityTest : ServerTest() {

    private fun open() = Robolectric.buildActivity(CustomerServiceActivity::class.java).setup().get().also {
        idleMainUntil(what = "the service contacts") { it.mBinding.tvEmail.text.contains("800012345") }
    }

    @Test
    fun feedbackReachesTheServer() {
        loginAs()
        val activity = open()
        activity.mBinding.rb2.isChecked = true
        activity.mBinding.etContent.setText("壁纸加载慢")
        activity.mBinding.etPhone.setText("13900000000")
        activity.mBinding.tvSend.performClick()
        // The screen finishing is the sign that the send has completed.
        idleMainUntil(what = "the feedback") { activity.isFinishing }
        // The second radio button is expected as type 2. The by key is left out of the comparison.
        assertEquals(mapOf("type" to 2, "content" to "壁纸加载慢", "phone" to "13900000000"),
            server.feedbacks.single().filterKeys { it != "by" })
    }

    @Test
    fun emptyFeedbackIsRefused() {
        val activity = open()
        // Whitespace-only content counts as empty. The toast is read without idling, so the
        // refusal happens synchronously, before any request.
        activity.mBinding.etContent.setText("  ")
        activity.mBinding.tvSend.performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        assertTrue(server.feedbacks.isEmpty())
    }
}
