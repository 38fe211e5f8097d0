/*
 * Drives the settings screen under Robolectric against the server of ServerTest: clearing the
 * cache, logging out and cancelling the account, each confirmed through the CommonDialog the
 * screen shows, with the result read from the screen, the login store, another page or the server.
 */
package com.selmetra.mod_main.module.setting

import android.view.View
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.norsanor.commonmodule.sp.user.SpUser
import com.selmetra.mod_main.R
import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.idleMainUntil
import com.selmetra.mod_main.module.main.MainActivity
import com.selmetra.mod_main.module.main.fragment.MineFragment
import com.selmetra.mod_main.shownDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest : ServerTest() {

    /**
     * setup() takes the activity through create, start and resume, so its binding and views are
     * ready when it is returned.
     */
    private fun open() = Robolectric.buildActivity(SettingActivity::class.java).setup().get()

    /**
     * Clicks the positive button of the CommonDialog shown over this activity, then idles until
     * that dialog is no longer added, so the test goes on only after the confirmation has been
     * handled.
     */
    private fun SettingActivity.confirm() {
        val dialog = shownDialog<CommonDialog>(this)
        dialog.requireView().findViewById<View>(R.id.tv_positive).performClick()
        idleMainUntil { !dialog.isAdded }
    }

    @Test
    fun clearCacheEmptiesTheCacheFolder() {
        val activity = open()
        // A 4096-byte file makes the cache non-empty, so reading 0.00KB afterwards shows the
        // clearing rather than an empty start.
        File(activity.cacheDir, "img").writeBytes(ByteArray(4096))
        activity.mBinding.rlClearCache.performClick()
        activity.confirm()
        assertEquals("0.00KB", activity.mBinding.tvCacheSize.text.toString())
    }

    @Test
    fun logoutReturnsMyPageToTheGuest() {
        loginAs()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The header belongs to the MineFragment of a MainActivity that stays alive, so the last
        // wait shows that a logout in another activity reaches a page already shown.
        val header = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().mBinding.viewUserInfo
        // 请登录 is the guest text; waiting until it is gone makes sure the logged-in profile has
        // loaded before logging out.
        idleMainUntil(what = "the profile") { header.tvNickname.text.toString() != "请登录" }
        val activity = open()
        activity.mBinding.ivLogout.performClick()
        activity.confirm()
        assertFalse(SpUser.checkLogin())
        idleMainUntil(what = "the guest header") { header.tvNickname.text.toString() == "请登录" }
    }

    @Test
    fun cancelAccountAfterTwoConfirmationsRemovesTheUser() {
        val user = loginAs()
        val activity = open()
        activity.mBinding.tvCancelAccount.performClick()
        activity.confirm()
        // Cancelling needs a second confirmation, so a second CommonDialog follows the first.
        activity.confirm()
        idleMainUntil(what = "logged out") { !SpUser.checkLogin() }
        // Asking for the profile with the old token must give ret 401, which shows the account is
        // gone on the server and not only logged out locally.
        assertEquals(401, call("V1.User.Profile", "user_id" to user.user_id, "token" to user.token).get("ret").asInt)
    }
}
