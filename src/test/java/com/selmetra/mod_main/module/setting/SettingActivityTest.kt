package com.selmetra.mod_main.module.setting

import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.norsanor.commonmodule.sp.user.SpUser
import com.selmetra.mod_main.R
import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.idleMainUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest : ServerTest() {

    private fun SettingActivity.confirm() {
        idleMainUntil { supportFragmentManager.fragments.any { it is CommonDialog && it.view != null } }
        val dialog = supportFragmentManager.fragments.filterIsInstance<CommonDialog>().last { it.view != null }
        dialog.requireView().findViewById<android.view.View>(R.id.tv_positive).performClick()
        idleMainUntil { !dialog.isAdded }
    }

    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        File(activity.cacheDir, "img").writeBytes(ByteArray(4096))
        activity.mBinding.rlClearCache.performClick()
        activity.confirm()
        assertEquals("0.00KB", activity.mBinding.tvCacheSize.text.toString())
    }

    @Test
    fun cancelAccountAfterTwoConfirmationsRemovesTheUser() {
        val user = loginAs()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        activity.mBinding.tvCancelAccount.performClick()
        activity.confirm()
        activity.confirm()
        idleMainUntil(what = "logged out") { !SpUser.checkLogin() }
        assertFalse(SpUser.checkLogin())
        assertEquals(401, call("V1.User.Profile", "user_id" to user.user_id, "token" to user.token).get("ret").asInt)
    }
}
