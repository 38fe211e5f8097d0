/*
 * Runs the splash screen under Robolectric through its start-up branches: the first-launch
 * agreement dialogs, the permission answer, the splash ad, a stopped server and error answers,
 * each of which must still end in MainActivity through followTo. It also checks the agreement link
 * and the rules of AdManager.isShow for ad positions and for a logged-in user with user_type 1.
 * grantPermissions grants the same three permissions before launch in the ad tests, while the
 * later-launch test answers them as denied.
 */
package com.selmetra.mod_main.module.splash

import android.Manifest
import android.content.pm.PackageManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lanrotro.basicmodule.db.first.SpFirst
import com.lanrotro.basicmodule.web.H5Activity
import com.norsanor.commonmodule.R
import com.norsanor.commonmodule.bean.AdBean
import com.norsanor.commonmodule.bean.UserInfo
import com.norsanor.commonmodule.dialog.AgreeAgainDialog
import com.norsanor.commonmodule.dialog.AgreeDialog
import com.norsanor.commonmodule.network.ad.AdManager
import com.norsanor.commonmodule.network.ad.AdViewModel
import com.norsanor.commonmodule.sp.user.SpUser
import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.followTo
import com.selmetra.mod_main.idleMainUntil
import com.selmetra.mod_main.module.main.MainActivity
import com.selmetra.mod_main.shownDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest : ServerTest() {

    /**
     * The permissions answered as denied in the later-launch test and granted up front by
     * grantPermissions.
     */
    private val permissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    private fun launch() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    private fun grantPermissions() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    @Test
    fun disagreeThenAgreeOnTheSecondPromptReachesMain() {
        // Clearing the IKnow flag makes the launch behave as the first one, so the AgreeDialog is
        // shown.
        SpFirst.saveIKnow(false)
        val splash = launch()
        // Disagreeing must open the AgreeAgainDialog instead of leaving; agreeing there must still
        // save the flag, as the last check asserts.
        shownDialog<AgreeDialog>(splash).requireView().findViewById<View>(R.id.tv_disagree).performClick()
        shownDialog<AgreeAgainDialog>(splash).requireView().findViewById<View>(R.id.tv_agree).performClick()
        followTo(splash, MainActivity::class.java)
        assertTrue(SpFirst.isIKnow())
    }

    @Test
    fun laterLaunchSkipsTheAgreementAndGoesOnWhenPermissionsAreDenied() {
        val splash = launch()
        assertTrue(splash.supportFragmentManager.fragments.none { it is AgreeDialog })
        shadowOf(splash).nextStartedActivity // the system's permission request
        // Answers with request code 2 and every permission denied; the splash has to go on to
        // MainActivity all the same.
        splash.onRequestPermissionsResult(2, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_DENIED })
        followTo(splash, MainActivity::class.java)
    }

    @Test
    fun splashAdPositionShownFallsBackToMainWhenNoAdLoads() {
        // The server marks the splash position as shown, so AdManager.isShow is true for it, while
        // the ad loader of the stubs fails every load, so the splash must fall back to
        // MainActivity.
        server.adShow[AdManager.AD_POS_SPLASH] = 1
        grantPermissions()
        val splash = launch()
        followTo(splash, MainActivity::class.java)
        assertTrue(AdManager.isShow(AdManager.AD_POS_SPLASH))
    }

    @Test
    fun failedAdRequestGoesToMain() {
        // With the server stopped the ad request fails, and the launch must still reach
        // MainActivity.
        server.stop()
        grantPermissions()
        followTo(launch(), MainActivity::class.java)
    }

    @Test
    fun serverErrorAnswersKeepTheMaskSwitchAndGoToMain() {
        // Every request gets ret 500; the mask switch must still be answered, leave
        // AdManager.switchMask at 0 and let the launch go on.
        answerEveryRequest("""{"ret":500,"msg":"服务器错误","data":null}""")
        grantPermissions()
        val splash = launch()
        // ViewModelProvider(splash) hands back the AdViewModel kept for this activity when one
        // exists, so the test waits on the same maskSwitchResult.
        val mask = ViewModelProvider(splash)[AdViewModel::class.java].maskSwitchResult
        idleMainUntil(what = "the mask switch's answer") { mask.value != null }
        assertEquals(0, AdManager.switchMask)
        followTo(splash, MainActivity::class.java)
    }

    @Test
    fun agreementLinkOpensTheWebPageWithItsUrl() {
        SpFirst.saveIKnow(false)
        val splash = launch()
        val content = shownDialog<AgreeDialog>(splash).requireView().findViewById<TextView>(R.id.tv_content)
        val text = content.text as Spanned
        // Clicks the first clickable span of the agreement text, which the expected URL shows to
        // be the user agreement.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(content)

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(H5Activity::class.java.name, started.component?.className)
        assertEquals("http://wallpaper.example/?s=V1.Agreement.User", started.getStringExtra("url"))
    }

    @Test
    fun adShowsOnlyForItsShownPositionAndOnlyToNonVipUsers() {
        AdManager.mAdList.clear()
        // Position 1 is marked shown and position 2 not, while position 3 has no entry and so
        // gives false.
        AdManager.mAdList.addAll(listOf(AdBean().apply { number = 1; show = 1 }, AdBean().apply { number = 2; show = 0 }))
        assertTrue(AdManager.isShow(1))
        assertFalse(AdManager.isShow(2))
        assertFalse(AdManager.isShow(3))
        // Once a logged-in user with user_type 1 is saved, even the shown position 1 gives false.
        SpUser.saveUserInfo(UserInfo().apply { is_login = true; user_type = 1 })
        assertFalse(AdManager.isShow(1))
    }
}
