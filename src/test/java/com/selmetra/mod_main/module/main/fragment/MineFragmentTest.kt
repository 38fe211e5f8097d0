/*
 * Checks MainActivity's mine page, both as a guest and after the server has works, likes and a
 * collection for a logged-in user. The checks cover its header, its like count, and its works,
 * likes and collection lists. openMine taps the mine tab, waits for the pager to reach item 1 and
 * returns the single MineFragment. The lists are read through items() from the RecyclerViews of
 * the child fragments.
 */
package com.selmetra.mod_main.module.main.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.peldelia.mod_login.ui.LoginChoiceActivity
import com.selmetra.mod_main.R
import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.bean.HomeIndexBean
import com.selmetra.mod_main.bean.MyWorksBean
import com.selmetra.mod_main.idleMainUntil
import com.selmetra.mod_main.nextStarted
import com.selmetra.mod_main.module.detail.activity.WallPaperShowActivity
import com.selmetra.mod_main.module.main.MainActivity
import com.selmetra.mod_main.module.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My page as MainActivity's second tab shows it. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest : ServerTest() {

    @Test
    fun guestHeaderThenTheProfileOnLogin() {
        val mine = openMine()
        val header = mine.mBinding.viewUserInfo
        assertEquals("请登录", header.tvNickname.text.toString())
        assertEquals(View.GONE, header.ivVip.visibility)
        assertEquals("0", mine.mBinding.tabView.findViewById<TextView>(R.id.tv_like_num).text.toString())
        header.tvNickname.performClick()
        assertEquals(LoginChoiceActivity::class.java.name, nextStarted().component!!.className)

        val user = loginAs()
        release(user)
        call("V1.Likes.LikeGroup", "user_id" to user.user_id, "token" to user.token, "id" to firstId(2), "type" to 1)
        EventBusHelper.post(LoginStatusEvent(true))
        idleMainUntil(what = "the profile") { header.tvNickname.text.toString() != "请登录" }
        // These list references are kept and read again after the logout below.
        val tabs = mine.childFragmentManager.fragments.filterIsInstance<MyWorksFragment>().map { it.mBinding.rvList }
        idleMainUntil(what = "works and likes") { tabs.all { it.items().size == 1 } }
        val profile = profile(user)
        assertEquals(profile.get("nickname").asString, header.tvNickname.text.toString())
        assertEquals(View.VISIBLE, header.ivVip.visibility)
        assertEquals("1", mine.mBinding.tabView.findViewById<TextView>(R.id.tv_like_num).text.toString())

        // clearLoginStatus logs out, so both lists are expected to empty and the nickname to
        // return to the guest prompt.
        Robolectric.buildActivity(SettingActivity::class.java).setup().get().clearLoginStatus()
        idleMainUntil(what = "works and likes cleared") { tabs.all { it.items().isEmpty() } }
        assertEquals("请登录", header.tvNickname.text.toString())
    }

    @Test
    fun worksLikesAndCollectionListTheServersItems() {
        val user = loginAs()
        val work = release(user)
        val liked = firstId(2)
        call("V1.Likes.LikeGroup", "user_id" to user.user_id, "token" to user.token, "id" to liked, "type" to 1)
        val video = firstId(1)
        val image = call("V1.Picture.Detail", "id" to video).getAsJsonObject("data").getAsJsonArray("list")[0].asJsonObject
        call("V1.Collect.CollectSingle", "user_id" to user.user_id, "token" to user.token, "id" to image.get("id").asInt, "type" to 1)

        val mine = openMine()
        // Destructuring takes the first two MyWorksFragment children in fragment-manager order:
        // works, then likes.
        val (works, likes) = mine.childFragmentManager.fragments.filterIsInstance<MyWorksFragment>().map { it.mBinding.rvList }
        // The collection sits one level deeper, in a WallpaperFragment child of MyCollectFragment.
        val collect = mine.childFragmentManager.fragments.filterIsInstance<MyCollectFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<WallpaperFragment>().first().mBinding.rvList
        idleMainUntil(what = "the three lists") { listOf(works, likes, collect).all { it.items().size == 1 } }
        assertEquals(work, (works.items()[0] as MyWorksBean).id)
        assertEquals(liked, (likes.items()[0] as MyWorksBean).id)
        assertEquals(video, (collect.items()[0] as HomeIndexBean).id)

        // Measuring and laying out the list binds its rows, so findViewHolderForAdapterPosition
        // can return row 0.
        works.measure(0, 0)
        works.layout(0, 0, 1080, 1920)
        works.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = nextStarted()
        assertEquals(WallPaperShowActivity::class.java.name, started.component!!.className)
        assertEquals(work, started.getIntExtra("id", 0))
    }

    private fun openMine(): MineFragment {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.fl_mine).performClick()
        idleMainUntil(what = "the mine page") { main.mBinding.viewPager.currentItem == 1 }
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    /**
     * Untyped adapter data; callers cast the items they read.
     */
    private fun RecyclerView.items() = (adapter as BaseQuickAdapter<*, *>).data
}
