/*
 * Opens another user's page for the author of a picture taken from the server, checks the nickname
 * and the works tab title it shows, then files a report through ReportChoiceDialog and
 * ReportUserDialog and checks both what the server recorded and the success toast.
 */
package com.selmetra.mod_main.module.user_info

import android.content.Intent
import android.view.View
import android.widget.RadioButton
import com.selmetra.mod_main.R
import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.dialog.ReportChoiceDialog
import com.selmetra.mod_main.dialog.ReportUserDialog
import com.selmetra.mod_main.idleMainUntil
import com.selmetra.mod_main.shownDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class OtherUserInfoActivityTest : ServerTest() {

    @Test
    fun showsTheUserAndAReportReachesTheServer() {
        val user = loginAs()
        val pic = firstId(2)
        // The author's id comes from the picture detail, so the page is opened for a user the
        // server knows.
        val author = call("V1.Picture.Detail", "id" to pic).getAsJsonObject("data").get("user_id").asInt
        val intent = Intent(RuntimeEnvironment.getApplication(), OtherUserInfoActivity::class.java).putExtra("userId", author)
        val activity = Robolectric.buildActivity(OtherUserInfoActivity::class.java, intent).setup().get()
        idleMainUntil(what = "the user") { activity.mBinding.viewUserInfo.tvNickname.text.isNotEmpty() }
        assertEquals("壁纸君", activity.mBinding.viewUserInfo.tvNickname.text.toString())
        // The expected name and count of 12 works come from what the server holds for this author.
        assertEquals("作品 12", activity.mBinding.viewPager.adapter!!.getPageTitle(0))

        activity.mBinding.ivReport.performClick()
        shownDialog<ReportChoiceDialog>(activity).requireView().findViewById<View>(R.id.tv_setting).performClick()
        val form = shownDialog<ReportUserDialog>(activity).requireView()
        // Checking the second radio button must arrive on the server as report type 2.
        form.findViewById<RadioButton>(R.id.rb_2).isChecked = true
        form.findViewById<View>(R.id.tv_positive).performClick()
        idleMainUntil(what = "the report") { server.reports.isNotEmpty() }
        val report = server.reports.single()
        // The reported user is compared as a Long, the type as 2 and by as the logged-in user's
        // id.
        assertEquals(listOf<Any>(author.toLong(), 2, user.user_id), listOf(report["user"], report["type"], report["by"]))
        idleMainUntil(what = "the answer") { ShadowToast.getTextOfLatestToast() == "举报成功" }
    }
}
