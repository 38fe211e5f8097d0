/*
 * Checks that page i of RankActivity lists the server's RankingList for catid i + 1, in the same
 * order, for catid 1 to 4. After a like on the last item of the catid 3 home index, that item must
 * lead page 2.
 */
package com.selmetra.mod_main.module.rank

import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.idleMainUntil
import com.selmetra.mod_main.module.main.fragment.listAdapter
import com.selmetra.mod_main.module.main.fragment.page
import com.selmetra.mod_main.module.main.fragment.titles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RankActivityTest : ServerTest() {

    @Test
    fun eachTabListsItsTypeMostLikedFirst() {
        val user = loginAs()
        val avatars = call("V1.Home.Index", "catid" to 3).getAsJsonObject("data").getAsJsonArray("items")
        val oldest = avatars.last().asJsonObject
        call("V1.Likes.LikeGroup", "user_id" to user.user_id, "token" to user.token, "id" to oldest["id"].asInt, "type" to 1)

        val pager = Robolectric.buildActivity(RankActivity::class.java).setup().get().mBinding.viewPager
        // listAdapter() is null until a tab's view exists, and == true counts that case as not
        // loaded.
        idleMainUntil(what = "four rank lists") { (0..3).all { pager.page(it).listAdapter()?.data?.isNotEmpty() == true } }

        assertEquals(oldest["title"].asString, pager.page(2).titles().first())
        for (catid in 1..4) {
            val ranked = call("V1.Home.RankingList", "catid" to catid).getAsJsonObject("data").getAsJsonArray("items")
            assertEquals(ranked.map { it.asJsonObject["title"].asString }, pager.page(catid - 1).titles())
        }
    }
}
