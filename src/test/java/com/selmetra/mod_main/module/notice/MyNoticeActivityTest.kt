/*
 * Opens the notice list for a logged-in user, follows a notice to its detail screen and deletes
 * it, checking both the screen and the server's list. row() measures and lays out the list before
 * looking up a row, because rows are bound only then. The detail screen is built from the Intent
 * that the list started.
 */
package com.selmetra.mod_main.module.notice

import android.content.Intent
import android.view.View
import com.norsanor.commonmodule.KEY_NOTICE_ID
import com.selmetra.mod_main.R
import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.idleMainUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyNoticeActivityTest : ServerTest() {

    private fun MyNoticeActivity.row(position: Int, id: Int): View {
        mBinding.rvNotice.measure(0, 0)
        mBinding.rvNotice.layout(0, 0, 1080, 1920)
        return mBinding.rvNotice.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    @Test
    fun aNoticeIsReadThenDeleted() {
        val user = loginAs()
        val list = Robolectric.buildActivity(MyNoticeActivity::class.java).setup().get()
        val adapter = list.mBinding.rvNotice.adapter as MyNoticeAdapter
        // The user is expected to start with two notices; the first is opened and then deleted.
        idleMainUntil(what = "the notices") { adapter.data.size == 2 }
        val first = adapter.data[0]

        list.row(0, R.id.cv_content).performClick()
        val started: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MyNoticeDetailActivity::class.java.name, started.component!!.className)
        assertEquals(first.id, started.getIntExtra(KEY_NOTICE_ID, 0))
        val detail = Robolectric.buildActivity(MyNoticeDetailActivity::class.java, started).setup().get()
        idleMainUntil(what = "the detail") { detail.mBinding.tvContent.text.toString() == first.content }
        assertEquals(first.title, detail.mBinding.tvNoticeTitle.text.toString())

        // The delete button drops the list to one row and the server's NoticeList total to 1.
        list.row(0, R.id.tv_delete).performClick()
        idleMainUntil(what = "the deletion") { adapter.data.size == 1 }
        val left = call("V1.Notice.NoticeList", "user_id" to user.user_id, "token" to user.token)
        assertEquals(1, left.getAsJsonObject("data").get("total").asInt)
    }
}
