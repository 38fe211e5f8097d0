/*
 * Tests LoginByPhoneActivity's phone checks and a wrong SMS code against ServerTest's backend. The
 * requestCode helper is shared with LoginChoiceActivityTest.
 */
package com.peldelia.mod_login.ui

import com.norsanor.commonmodule.sp.user.SpUser
import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.idleMainUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginByPhoneActivityTest : ServerTest() {

    @Test
    fun emptyOrMalformedPhoneIsRefused() {
        val binding = Robolectric.buildActivity(LoginByPhoneActivity::class.java).setup().get().mBinding
        binding.tvGetCode.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        // Seven digits: not empty, but refused as malformed.
        binding.etPhone.setText("1390000")
        binding.tvGetCode.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        // Neither refused number starts the countdown, so the button stays enabled.
        assertTrue(binding.tvGetCode.isEnabled)
    }

    @Test
    fun wrongCodeIsRefused() {
        // Clears any stored user, so checkLogin reflects only this screen.
        SpUser.clear()
        val activity = Robolectric.buildActivity(LoginByPhoneActivity::class.java).setup().get()
        activity.requestCode("13900000001")
        // A code other than the one the server sent for this phone.
        activity.mBinding.etCode.setText("12345")
        activity.mBinding.tvConfirm.performClick()
        idleMainUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(activity.isFinishing)
        // No user is stored after the refusal.
        assertFalse(SpUser.checkLogin())
    }
}

/** Types [phone] and asks for a code; returns once the server sent it and the countdown runs. */
internal fun LoginByPhoneActivity.requestCode(phone: String) {
    mBinding.etPhone.setText(phone)
    mBinding.tvGetCode.performClick()
    // The disabled button is the sign that the server answered and the countdown is running.
    idleMainUntil { !mBinding.tvGetCode.isEnabled }
}
