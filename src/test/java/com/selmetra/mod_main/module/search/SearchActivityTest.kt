/*
 * Drives SearchActivity: hot keywords, keywords derived while typing, results per tab, the stored
 * history and clearing it. Results reach the tabs only after a 500 ms delay, so passSearchDelay
 * moves the main looper's clock before each wait for results. words() lists a keyword list's
 * entries, using the title for HotSearchBean items and the entry itself otherwise.
 */
package com.selmetra.mod_main.module.search

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import org.robolectric.RuntimeEnvironment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norsanor.commonmodule.sp.SpSearchHistory
import com.selmetra.mod_main.ServerTest
import com.selmetra.mod_main.bean.HotSearchBean
import com.selmetra.mod_main.idleMainUntil
import com.selmetra.mod_main.module.main.fragment.listAdapter
import com.selmetra.mod_main.module.main.fragment.page
import com.selmetra.mod_main.module.main.fragment.titles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest : ServerTest() {

    private fun start(intent: Intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java)) =
        Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()

    @Suppress("UNCHECKED_CAST")
    private fun SearchActivity.words(list: androidx.recyclerview.widget.RecyclerView) =
        (list.adapter as BaseQuickAdapter<Any, *>).data.map { if (it is HotSearchBean) it.title else it }

    /** The search results reach the tabs 500 ms after the search. */
    private fun passSearchDelay() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun keywordIsDerivedSearchedByTypeKeptInHistoryAndCleared() {
        val activity = start()
        val b = activity.mBinding
        idleMainUntil(what = "hot keywords") { activity.words(b.rvHotSearch).isNotEmpty() }
        assertTrue("星空" in activity.words(b.rvHotSearch))

        b.etSearch.setText("星")
        idleMainUntil(what = "derived keywords") { activity.words(b.rvSearchDerive).isNotEmpty() }
        assertEquals(listOf("星空", "星空延时"), activity.words(b.rvSearchDerive))
        assertEquals(View.GONE, b.llHistory.visibility)

        b.etSearch.setText("星空")
        b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        passSearchDelay()
        idleMainUntil(what = "video results") { b.viewPager.page(0).titles().isNotEmpty() }
        assertEquals(listOf("星空延时"), b.viewPager.page(0).titles())
        idleMainUntil(what = "empty avatar results") { b.viewPager.page(2).listAdapter()!!.hasEmptyView() }
        assertEquals(View.VISIBLE, b.llSearchResult.visibility)
        assertEquals(listOf("星空"), activity.words(b.rvSearchHistory))
        assertEquals(listOf("星空"), SpSearchHistory.searchHistory.list)
        assertEquals(listOf("星空"), start().let { it.words(it.mBinding.rvSearchHistory) })

        b.ivClear.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Any>(), activity.words(b.rvSearchHistory))
        assertEquals(emptyList<String>(), SpSearchHistory.searchHistory.list)
    }

    @Test
    fun aRecreatedScreenShowsTheNextResultsInItsTabs() {
        val controller = Robolectric.buildActivity(SearchActivity::class.java).setup()
        fun search(words: String, tab: Int): List<String?> {
            val b = controller.get().mBinding
            b.etSearch.setText(words)
            b.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            passSearchDelay()
            idleMainUntil(what = "$words results") { b.viewPager.page(tab).titles().isNotEmpty() }
            return b.viewPager.page(tab).titles()
        }
        assertEquals(listOf("星空延时"), search("星空", 0))
        controller.recreate()
        assertEquals(listOf("雪山日出"), search("风景", 1))
    }

    @Test
    fun keywordsExtraIsSearchedAtOnce() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SearchActivity::class.java).putExtra("keywords", "风景")
        val pager = start(intent).mBinding.viewPager
        passSearchDelay()
        idleMainUntil(what = "results") { pager.page(1).titles().isNotEmpty() }
        assertEquals(listOf("雪山日出"), pager.page(1).titles())
    }
}
