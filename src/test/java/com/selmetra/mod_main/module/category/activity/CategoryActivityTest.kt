/*
 * Drives the category screens against the server that ServerTest starts. CategoryActivity's type
 * tabs load their category lists, and a tap on a category opens CategoryWallpaperActivity with the
 * tab's type and the tapped position. On that screen, the pager and its drawer list are then
 * checked against each other. Every load is asynchronous, so each check first waits with
 * idleMainUntil. Lists are read from the adapters' data rather than from the drawn rows.
 */
package com.selmetra.mod_main.module.category.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selmetra.mod_main.R
import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.bean.CategoryBean
import com.selmetra.mod_main.idleMainUntil
import com.selmetra.mod_main.module.main.fragment.page
import com.selmetra.mod_main.module.main.fragment.titles
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CategoryActivityTest : ServerTest() {

    /**
     * Gives the category names held by the adapter behind a list. A null list or adapter gives an
     * empty list, so the wait below can be polled before a page has built its view.
     */
    @Suppress("UNCHECKED_CAST")
    private fun RecyclerView?.names() = (this?.adapter as BaseQuickAdapter<CategoryBean, *>?)?.data.orEmpty().map { it.name }

    @Test
    fun eachTypeTabShowsItsCategories() {
        val pager = Robolectric.buildActivity(CategoryActivity::class.java).setup().get().mBinding.viewPager
        // The four tab pages exist as fragments before their views do, which is why the wait reads
        // view with a safe call.
        val lists = (0..3).map { pager.page(it) }
        idleMainUntil(what = "category lists") { lists.all { it.view?.findViewById<RecyclerView>(R.id.rv_list).names().isNotEmpty() } }

        assertEquals(listOf("风景", "动漫"), lists[1].requireView().findViewById<RecyclerView>(R.id.rv_list).names())
        assertEquals(listOf("搞笑", "萌宠"), lists[3].requireView().findViewById<RecyclerView>(R.id.rv_list).names())

        // Position 1 of tab 1's list is its second category. The expected extras show tab index 1
        // sent as type 2, while the adapter position passes through unchanged as position 1.
        lists[1].requireView().findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Read at once, without idling, so the click must start the screen synchronously.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(CategoryWallpaperActivity::class.java.name, opened.component!!.className)
        assertEquals(2, opened.getIntExtra("type", 0))
        assertEquals(1, opened.getIntExtra("position", 0))
    }

    @Test
    fun categoryPagesListTheirPicturesAndTheDrawerSwitchesPage() {
        // The same extras the tap above produces, so this screen opens as if from tab 1's second
        // category.
        val intent = Intent(RuntimeEnvironment.getApplication(), CategoryWallpaperActivity::class.java)
            .putExtra("type", 2).putExtra("position", 1)
        val activity = Robolectric.buildActivity(CategoryWallpaperActivity::class.java, intent).setup().get()
        val b = activity.mBinding
        // Three titles means one leading page plus the two categories of type 2. The wait also
        // requires every page's list to have loaded.
        idleMainUntil(what = "category pages") { activity.mTitles.size == 3 && (0..2).all { b.viewPager.page(it).titles().isNotEmpty() } }
        assertEquals(listOf("全部", "风景", "动漫"), activity.mTitles)
        // Position 1 from the intent lands on page 2 because page 0 is the leading page, so a
        // category index is shifted by one.
        assertEquals(2, b.viewPager.currentItem)
        assertEquals(listOf("夏日少女"), b.viewPager.page(2).titles())
        assertEquals(listOf("城市夜景", "雪山日出"), b.viewPager.page(1).titles())
        // The leading page holds all three items of the type: the two on page 1 plus the one on
        // page 2.
        assertEquals(3, b.viewPager.page(0).titles().size)

        b.ivMore.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, b.rvCategory.visibility)
        assertEquals(listOf("全部", "风景", "动漫"), b.rvCategory.names())
        // The click goes to the tv_name view inside the row, not to the row itself, so that is the
        // view whose handler is exercised.
        b.rvCategory.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_name).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, b.viewPager.currentItem)
        assertEquals(View.GONE, b.rvCategory.visibility)
        // The drawer is hidden after the choice, so taps alternate it visible, hidden, visible.
        // Each round first advances 600 ms of looper time so consecutive taps of ivMore are not
        // ignored as repeats.
        for (shown in listOf(View.VISIBLE, View.GONE, View.VISIBLE)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            b.ivMore.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(shown, b.rvCategory.visibility)
        }
    }
}
