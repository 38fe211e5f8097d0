/*
 * Drives MainActivity's home page with Robolectric: its four tab lists, the banner, the free-VIP
 * dialog, and how the profile follows login, logout and payment events. Each test builds the
 * activity through home(), sets up data with ServerTest's loginAs, release and call, and waits
 * with idleMainUntil before each assertion. The helpers page, titles and listAdapter read a tab's
 * fragment and its adapter data, and give null or an empty list while that fragment has no view.
 * Toasts and started activities are read from Robolectric's shadows after the taps that cause
 * them.
 */
package com.selmetra.mod_main.module.main.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.lanrotro.basicmodule.base.app.ApplicationHelper
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.event.pay.PaySuccessEvent
import com.lanrotro.basicmodule.web.H5Activity
import com.norsanor.commonmodule.bean.FreeVipBean
import com.norsanor.commonmodule.network.ad.AdManager
import com.norsanor.commonmodule.sp.SpTime
import com.norsanor.commonmodule.sp.user.SpUser
import com.selmetra.mod_main.R
import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.bean.BannerBean
import com.selmetra.mod_main.idleMainUntil
import com.selmetra.mod_main.nextStarted
import com.selmetra.mod_main.module.detail.activity.WallPaperShowActivity
import com.selmetra.mod_main.module.main.MainActivity
import com.selmetra.mod_main.module.search.SearchActivity
import com.lanrotro.basicmodule.widgets.NoAdDialog
import com.peldelia.mod_login.ui.LoginChoiceActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainFragmentTest : ServerTest() {

    /** The home page as the program shows it: page 0 of MainActivity. */
    private fun home(): MainFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // first throws NoSuchElementException if no MainFragment is attached, so a missing home
        // page fails here.
        val home = activity.supportFragmentManager.fragments.first { it is MainFragment } as MainFragment
        // The tests reach every view through mBinding, so this waits until the fragment's view
        // exists.
        idleMainUntil(what = "home view") { home.view != null }
        return home
    }

    private val MainFragment.b get() = mBinding

    /**
     * Runs the tasks already queued on the main looper without moving the clock, for steps that
     * need no server answer.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun tabsListTheHomeIndexPageByPageAndFollowTheTabBar() {
        // With 28 releases by one user, the test expects a first wallpaper page of 30 titles and
        // exactly one title on the next page.
        loginAs().let { user -> repeat(28) { release(user, "新壁纸$it") } }
        val home = home()
        val pager = home.b.viewPager
        val stills = pager.page(0) as WallpaperFragment
        idleMainUntil(what = "home lists") { (0..3).all { pager.page(it).titles().isNotEmpty() } }
        assertEquals(30, stills.titles().size)
        assertEquals(listOf("海浪拍岸", "樱花飘落", "星空延时"), pager.page(1).titles())
        assertEquals(listOf("狗狗表情", "猫咪表情", "哈哈哈哈"), pager.page(3).titles())

        // onLoadMore fetches page 2: 30 + 1 = 31 titles. The last title is that page's only item,
        // and with nothing left the load-more module reports End.
        stills.onLoadMore()
        idleMainUntil(what = "second page") { stills.titles().size == 31 }
        assertEquals("雪山日出", stills.titles().last())
        assertEquals(LoadMoreStatus.End, stills.listAdapter()!!.loadMoreModule.loadMoreStatus)
        // The fragment's root view is the SmartRefreshLayout. A pull reloads page 1, going from 31
        // titles back to 30. The wait also needs RefreshState.None, so the list's translationY is
        // back at 0 when it is read.
        val pull = stills.requireView() as SmartRefreshLayout
        pull.autoRefresh()
        idleMainUntil(what = "the pull to end") { stills.titles().size == 30 && pull.state == RefreshState.None }
        assertEquals(0f, pull.findViewById<View>(R.id.rv_list).translationY)
        // Loads page 2 again so the login event has something to undo: LoginStatusEvent(true)
        // reloads from page 1, back to 30.
        stills.onLoadMore()
        idleMainUntil(what = "second page again") { stills.titles().size == 31 }
        EventBusHelper.post(LoginStatusEvent(true))
        idleMainUntil(what = "page 1 after a login") { stills.titles().size == 30 }

        // fl_tab_3 selects pager item 2. Setting the pager to item 1 must then update the tab bar
        // on its own, hiding tab 2's default label and showing tab 3's.
        home.b.mainTabView.findViewById<View>(R.id.fl_tab_3).performClick()
        idle()
        assertEquals(2, pager.currentItem)
        pager.currentItem = 1
        assertEquals(View.GONE, home.b.mainTabView.findViewById<View>(R.id.tv_tab_2_default).visibility)
        assertEquals(View.VISIBLE, home.b.mainTabView.findViewById<View>(R.id.tv_tab_3_default).visibility)

        val list = stills.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // Likes row 1 on page 0 and then on page 2. Row 1 on pages 1 and 3 must keep its is_like
        // and likes, so a like changes only the list it was made in.
        for ((mine, other) in listOf(0 to 1, 2 to 3)) {
            val before = pager.page(other).listAdapter()!!.data[1].let { it.is_like to it.likes }
            pager.page(mine).requireView().findViewById<RecyclerView>(R.id.rv_list)
                .findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_like_num).performClick()
            idleMainUntil(what = "like") { pager.page(mine).listAdapter()!!.data[1].is_like == 1 }
            assertEquals(before, pager.page(other).listAdapter()!!.data[1].let { it.is_like to it.likes })
        }
        // Page 0's row 1 now counts one like. The server's catid 2 index also reports one like at
        // its row 1.
        assertEquals(1, stills.listAdapter()!!.data[1].likes)
        assertEquals(1, call("V1.Home.Index", "catid" to 2).getAsJsonObject("data").getAsJsonArray("items")[1].asJsonObject["likes"].asInt)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = nextStarted()
        assertEquals(WallPaperShowActivity::class.java.name, detail.component!!.className)
        assertEquals(stills.listAdapter()!!.data[1].id, detail.getIntExtra("id", 0))
        assertEquals(1, detail.getIntExtra("position", -1))
        assertEquals(0, detail.getIntExtra("dataType", -1))
    }

    /**
     * Each of the three banner entries opens a different screen: SearchActivity with keywords,
     * WallPaperShowActivity with contentid and position -1, and H5Activity with the url.
     */
    @Test
    fun bannerTapsOpenSearchDetailAndWebPage() {
        val home = home()
        val banner = home.b.banner
        // Entry i of the data sits at pager position startPosition + i, so the loop needs
        // realCount to be 3.
        idleMainUntil(what = "banner") { banner.adapter != null && banner.realCount == 3 }
        val opened = (0..2).map { i ->
            banner.setCurrentItem(banner.startPosition + i, false)
            idle()
            // ViewPager2 keeps its pages in a RecyclerView that is its first child. The current
            // page's item view is found there by pager position.
            val rv = banner.viewPager2.getChildAt(0) as RecyclerView
            rv.findViewHolderForAdapterPosition(banner.currentItem)!!.itemView.performClick()
            (banner.adapter.getData(i) as BannerBean) to nextStarted()
        }
        assertEquals(SearchActivity::class.java.name, opened[0].second.component!!.className)
        assertEquals("星空", opened[0].second.getStringExtra("keywords"))
        assertEquals(WallPaperShowActivity::class.java.name, opened[1].second.component!!.className)
        assertEquals(opened[1].first.contentid, opened[1].second.getIntExtra("id", 0))
        assertEquals(-1, opened[1].second.getIntExtra("position", 0))
        assertEquals(H5Activity::class.java.name, opened[2].second.component!!.className)
        assertEquals(opened[2].first.url, opened[2].second.getStringExtra("url"))
    }

    /**
     * Answers the NoAdDialog shown as a child fragment after the gift tap, or null if none was
     * shown.
     */
    private fun MainFragment.openFreeVip(): NoAdDialog? {
        b.ivFreeVip.performClick()
        idle()
        return childFragmentManager.fragments.firstOrNull { it is NoAdDialog } as NoAdDialog?
    }

    private fun NoAdDialog.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun loggedOutGiftAsksForLogin() {
        assertNull(home().openFreeVip())
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginChoiceActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun fiveCountedViewsThenClaimMakeTheUserVipForTheDay() {
        loginAs()
        val home = home()
        idleMainUntil(what = "profile") { home.b.ivFreeVip.visibility == View.VISIBLE && SpUser.getUserInfo().user_type == 0 }
        SpTime.saveFreeVip(FreeVipBean().apply { day = "2000-01-01"; num = 5 })
        val dialog = home.openFreeVip()!!
        assertEquals("今日已看0/5", dialog.text(R.id.tv_notify))
        repeat(5) {
            assertEquals("观看视频", dialog.text(R.id.tv_positive))
            dialog.requireView().findViewById<View>(R.id.tv_positive).performClick()
        }
        assertEquals("今日已看5/5", dialog.text(R.id.tv_notify))
        assertEquals("领取当日VIP", dialog.text(R.id.tv_positive))

        dialog.requireView().findViewById<View>(R.id.tv_positive).performClick()
        idleMainUntil(what = "VIP profile") { home.b.ivFreeVip.visibility == View.GONE }
        assertEquals("领取当日VIP成功", ShadowToast.getTextOfLatestToast())
        assertNotEquals(0, SpUser.getUserInfo().user_type)
        assertTrue(dialog.view == null || !dialog.isAdded)
    }

    @Test
    fun shownAdPositionPlaysTheRewardVideoWhoseFailureAsksToRetry() {
        server.adShow[AdManager.AD_POS_MAIN_FREE_VIP] = 1
        ApplicationHelper.initApplicationLazy(RuntimeEnvironment.getApplication())
        loginAs()
        val home = home()
        idleMainUntil(what = "ad switches") { AdManager.isShow(AdManager.AD_POS_MAIN_FREE_VIP) }
        val dialog = home.openFreeVip()!!
        dialog.requireView().findViewById<View>(R.id.tv_positive).performClick()
        idleMainUntil(what = "retry toast") { ShadowToast.getTextOfLatestToast() == "请重试" }
        assertEquals(0, SpTime.getFreeVip().num)
        assertEquals("今日已看0/5", dialog.text(R.id.tv_notify))
    }

    @Test
    fun loginLogoutAndPaySuccessRefreshTheProfile() {
        val user = loginAs()
        val home = home()
        idleMainUntil(what = "profile") { SpUser.getUserInfo().user_type == 0 && home.b.ivFreeVip.visibility == View.VISIBLE }
        call("V1.User.TemporaryVip", "user_id" to user.user_id, "token" to user.token)

        EventBusHelper.post(PaySuccessEvent())
        idleMainUntil(what = "VIP after payment") { home.b.ivFreeVip.visibility == View.GONE }
        EventBusHelper.post(LoginStatusEvent(false))
        assertEquals(View.VISIBLE, home.b.ivFreeVip.visibility)
        EventBusHelper.post(LoginStatusEvent(true))
        idleMainUntil(what = "VIP after login") { home.b.ivFreeVip.visibility == View.GONE }
    }
}
