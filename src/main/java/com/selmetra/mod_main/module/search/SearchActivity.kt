/*
 * Runs a search screen with three panels below the text field: suggestions, history with hot
 * terms, and results. Typing asks the view model for suggestions, and searchDerive fills that
 * panel. A keyword can come from the keyboard's search action, a hot term, a history entry or a
 * suggestion. Any of these leads to getSearchResult, which shows the result panel and passes the
 * keyword to the four pager fragments. Keywords submitted from the keyboard are saved through
 * SpSearchHistory. The adapters and fragments are lateinit fields set in initView, so initListener
 * and initResponseListener work only after it has run.
 */
package com.selmetra.mod_main.module.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsanor.commonmodule.bean.SearchHistoryInfo
import com.norsanor.commonmodule.sp.SpSearchHistory
import com.norsanor.commonmodule.widget.CommonPagerTitleView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.selmetra.mod_main.R
import com.selmetra.mod_main.databinding.ActivitySearchBinding
import com.selmetra.mod_main.module.main.fragment.AvatarFragment
import com.selmetra.mod_main.module.main.fragment.WallpaperFragment
import com.selmetra.mod_main.module.search.adapter.HotSearchAdapter
import com.selmetra.mod_main.module.search.adapter.SearchDeriveAdapter
import com.selmetra.mod_main.module.search.adapter.SearchHistoryAdapter
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.ktx.addEditorActionListener
import com.lanrotro.basicmodule.utils.DpAndPx
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class SearchActivity : BaseViewMvvmActivity<ActivitySearchBinding, SearchViewModel>() {

    /**
     * The four result fragments. instantiateItem points them at the pager's own instances, so
     * getSearchResult reaches the fragments actually on screen.
     */
    private lateinit var avatarFragment: AvatarFragment
    private lateinit var emojiFragment: AvatarFragment
    private lateinit var staticWallpaperFragment: WallpaperFragment
    private lateinit var dynamicWallpaperFragment: WallpaperFragment
    /**
     * Holds history entries in the order they were added, and its data list is what gets saved as
     * the stored history.
     */
    internal lateinit var mSearchHistoryAdapter: SearchHistoryAdapter
    private lateinit var hotSearchAdapter: HotSearchAdapter
    private lateinit var searchDeriveAdapter: SearchDeriveAdapter
    /**
     * Tab titles in pager order. Index i must match mFragments[i], and the array size also sets
     * the pager's offscreen page limit.
     */
    internal var mTitles: Array<String> = arrayOf("动态壁纸", "静态壁纸", "头像", "表情包")
    /**
     * Filled in initViewPager in the same order as mTitles. MyPagerAdapter reads it by position,
     * and instantiateItem overwrites entries by position.
     */
    private val mFragments = ArrayList<Fragment>()
    private var mAdapter: MyPagerAdapter? = null

    override fun getViewBinding() = ActivitySearchBinding.inflate(layoutInflater)

    override fun initSuperData() {

    }

    override fun initData() {
        // The hot terms arrive through hotSearchResult, which initResponseListener feeds into
        // hotSearchAdapter.
        viewModel.getHotSearch()
        // A type-1 banner opens this screen with "keywords": search them at once.
        intent.getStringExtra("keywords")?.let { getSearchResult(it) }
    }


    override fun initView(savedInstanceState: Bundle?) {
        initHistory()
        initViewPager()
    }

    override fun initListener() {
        hotSearchAdapter.onItemClick = { name ->
            getSearchResult(name)
        }
        mSearchHistoryAdapter.onItemClick = { name ->
            getSearchResult(name)
        }
        searchDeriveAdapter.onItemClick = {
            getSearchResult(it)
        }
        // Repeated clicks within 600 ms are ignored
        var cancelClicked = false
        // Each tap launches a new MainScope coroutine. The flag captured in the closure is shared
        // across taps, so a tap inside the 600 ms window returns early.
        mBinding.tvCancel.setOnClickListener {
            MainScope().launch {
                if (cancelClicked) return@launch
                finish()
                cancelClicked = true
                delay(600)
                cancelClicked = false
            }
        }
        var clearClicked = false
        // Both the stored history and the adapter list are emptied, so the display matches what is
        // saved.
        mBinding.ivClear.setOnClickListener {
            MainScope().launch {
                if (clearClicked) return@launch
                SpSearchHistory.clear()
                mSearchHistoryAdapter.setList(arrayListOf())
                clearClicked = true
                delay(600)
                clearClicked = false
            }
        }
    }


    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.hotSearchResult.observe(this) {
            hotSearchAdapter.setList(it)
        }
        // A non-empty suggestion list replaces the history panel, and an empty one brings the
        // history back. An answer that arrives after the field was cleared is dropped.
        viewModel.searchDerive.observe(this) {
            if (mBinding.etSearch.text.isNullOrEmpty()) return@observe
            searchDeriveAdapter.setList(it)
            if (it.isEmpty()) {
                mBinding.rvSearchDerive.visibility = View.GONE
                mBinding.llHistory.visibility = View.VISIBLE
            } else {
                mBinding.rvSearchDerive.visibility = View.VISIBLE
                mBinding.llHistory.visibility = View.GONE
            }
        }
    }

    private fun getSearchResult(keywords: String) {
        // Only the result panel is left visible. The keyword is posted to the panel 500 ms later
        // and then passed to all four fragments, so every tab runs its own query for the same
        // text.
        mBinding.rvSearchDerive.visibility = View.GONE
        mBinding.llHistory.visibility = View.GONE
        mBinding.llSearchResult.visibility = View.VISIBLE
        mBinding.llSearchResult.postDelayed({
            dynamicWallpaperFragment.getSearchResult(keywords)
            staticWallpaperFragment.getSearchResult(keywords)
            avatarFragment.getSearchResult(keywords)
            emojiFragment.getSearchResult(keywords)
        }, 500)
    }

    private fun initHistory() {
        // A keyboard search runs the query, then appends the text to history unless it is already
        // there. For history [a, b] and input c: i=0 and i=1 find no match, and at i=1 (size-1) c
        // is added, giving [a, b, c]. At i=2 getItem returns c, so the loop stops. For input b the
        // loop stops at i=1 and nothing is added.
        mBinding.etSearch.addEditorActionListener(EditorInfo.IME_ACTION_SEARCH) {
            getSearchResult(it)
            if (mSearchHistoryAdapter.data.size != 0) {
                run for1@{
                    for (i in 0..mSearchHistoryAdapter.data.size) {
                        if (mSearchHistoryAdapter.getItem(i) == it) return@for1
                        if (i == mSearchHistoryAdapter.data.size - 1) {
                            mSearchHistoryAdapter.addData(it)
                        }
                    }
                }
            } else {
                mSearchHistoryAdapter.addData(it)
            }

            val searchHistoryInfo = SearchHistoryInfo()
            // The adapter's whole list is written back on every submit, so the stored history
            // mirrors what the history panel shows.
            searchHistoryInfo.list = mSearchHistoryAdapter.data as ArrayList<String>
            SpSearchHistory.searchHistory = (searchHistoryInfo)
        }
        //监听输入就调用接口获取关键词
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            // Runs on every edit. Empty text brings back the history panel and drops old
            // suggestions. Any other text hides results and requests suggestions for the full
            // current text, so each keystroke sends one request.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                if (text.isEmpty()) {
                    mBinding.rvSearchDerive.visibility = View.GONE
                    mBinding.llHistory.visibility = View.VISIBLE
                    mBinding.llSearchResult.visibility = View.GONE
                    searchDeriveAdapter.setList(arrayListOf())
                } else {
                    mBinding.rvSearchDerive.visibility = View.VISIBLE
                    mBinding.llHistory.visibility = View.GONE
                    mBinding.llSearchResult.visibility = View.GONE
                    viewModel.getSearchDerive(text)
                }

            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })
        // Created after the listeners above are attached. Those listeners read this field only
        // when they fire, and by then it is set.
        mSearchHistoryAdapter = SearchHistoryAdapter()
        val searchHistoryInfo = SpSearchHistory.searchHistory
        // Restores the history saved by earlier keyboard searches.
        mSearchHistoryAdapter.setList(searchHistoryInfo.list)
        // Rows wrap, so history chips flow left to right and continue on new lines.
        mBinding.rvSearchHistory.layoutManager = FlexboxLayoutManager(this)
            .apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
        mBinding.rvSearchHistory.adapter = mSearchHistoryAdapter

        // Hot terms use the same wrapping row layout as history.
        hotSearchAdapter = HotSearchAdapter()
        mBinding.rvHotSearch.layoutManager = FlexboxLayoutManager(this)
            .apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                justifyContent = JustifyContent.FLEX_START
            }
        mBinding.rvHotSearch.adapter = hotSearchAdapter

        // Suggestions are shown as a plain vertical list.
        searchDeriveAdapter = SearchDeriveAdapter()
        mBinding.rvSearchDerive.layoutManager =
            LinearLayoutManager(mBinding.rvSearchDerive.context)
        mBinding.rvSearchDerive.adapter = searchDeriveAdapter
    }

    private fun initViewPager() {
        // Created in the same order as mTitles. The first argument differs per tab, and the second
        // is 2 for all four.
        dynamicWallpaperFragment = WallpaperFragment.newInstance(1, 2)
        staticWallpaperFragment = WallpaperFragment.newInstance(2, 2)
        avatarFragment = AvatarFragment.newInstance(3, 2)
        emojiFragment = AvatarFragment.newInstance(4, 2)
        mFragments.clear()
        mFragments.add(dynamicWallpaperFragment)
        mFragments.add(staticWallpaperFragment)
        mFragments.add(avatarFragment)
        mFragments.add(emojiFragment)
        mAdapter = MyPagerAdapter(supportFragmentManager)
        mBinding.viewPager.adapter = mAdapter
        // A limit equal to the tab count keeps all four pages instantiated. Hidden tabs can
        // therefore still receive getSearchResult.
        mBinding.viewPager.offscreenPageLimit = mTitles.size
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the indicator's width.
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            // Uses the same array as the pager titles, so the tab count and the page count stay
            // equal.
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.normalColor = resources.getColor(R.color.gray_ababab)
                commonPagerTitleView.selectedColor = resources.getColor(R.color.color_19D4BC)
                commonPagerTitleView.selectTextSize = 13
                commonPagerTitleView.unSelectTextSize = 13
                commonPagerTitleView.selectTextBold = true
                commonPagerTitleView.text = mTitles[index]
                // Tapping a title switches pages. ViewPagerHelper.bind below makes the indicator
                // follow swipes.
                commonPagerTitleView.setOnClickListener { mBinding.viewPager.setCurrentItem(index) }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at this fixed 15 dp width instead of the title's
                // width.
                indicator.lineWidth = DpAndPx.dip2px(15f).toFloat()
                indicator.lineHeight = DpAndPx.dip2px(2f).toFloat()
                indicator.roundRadius = 20f
                indicator.yOffset = DpAndPx.dip2px(5f).toFloat()
                indicator.setColors(resources.getColor(R.color.color_19D4BC))
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                return indicator
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
        Log.e("life_cycler", "initView")

    }

    /**
     * Serves pages straight from mFragments, so the list must hold one fragment for each title
     * before the pager asks for items.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        /**
         * After a recreation the pager shows the fragments the system restored, not those made in
         * initViewPager, so the fields and mFragments are pointed at the ones it shows.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position) as Fragment
            mFragments[position] = fragment
            // These positions must match the order used in initViewPager. A different order would
            // hand a fragment to the wrong field, or fail the cast to WallpaperFragment or
            // AvatarFragment.
            when (position) {
                0 -> dynamicWallpaperFragment = fragment as WallpaperFragment
                1 -> staticWallpaperFragment = fragment as WallpaperFragment
                2 -> avatarFragment = fragment as AvatarFragment
                3 -> emojiFragment = fragment as AvatarFragment
            }
            return fragment
        }
    }
}
