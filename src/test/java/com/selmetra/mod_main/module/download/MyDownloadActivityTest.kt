/*
 * Checks that a download recorded on the server shows up under the avatar tab of
 * MyDownloadActivity. The test records a download of the first image of the newest avatar set
 * directly through the API. It then opens the screen and waits on AvatarFragment's adapter, which
 * holds the listed sets.
 */
package com.selmetra.mod_main.module.download

import com.chad.library.adapter.base.BaseQuickAdapter
import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.bean.HomeIndexBean
import com.selmetra.mod_main.idleMainUntil
import com.selmetra.mod_main.module.main.fragment.AvatarFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyDownloadActivityTest : ServerTest() {

    @Test
    fun downloadsAreListedByType() {
        val user = loginAs()
        val avatar = firstId(3)
        // No auth is needed here; only the first page's image id is taken.
        val image = call("V1.Picture.Detail", "id" to avatar).getAsJsonObject("data").getAsJsonArray("list")[0].asJsonObject
        // The statistic is sent with the page's image id, not the set's id.
        call("V1.Download.DownloadStatistics", "user_id" to user.user_id, "token" to user.token, "id" to image.get("id").asInt)

        val activity = Robolectric.buildActivity(MyDownloadActivity::class.java).setup().get()
        val avatars = activity.supportFragmentManager.fragments.filterIsInstance<AvatarFragment>().first().mBinding.rvList.adapter as BaseQuickAdapter<*, *>
        idleMainUntil(what = "the avatar downloads") { avatars.data.size == 1 }
        // The list entry carries the set's id, although the statistic named a page of it.
        assertEquals(avatar, (avatars.data[0] as HomeIndexBean).id)
    }
}
