/*
 * Builds a screen with four tabbed pages, which are fragments that can be swiped or picked from a
 * tab strip. initView sets the screen title and then calls initViewPager. That method creates the
 * fragments in a fixed order and gives them to MyPagerAdapter. It then gives the titles to a
 * CommonNavigator and links that navigator to the same ViewPager. mFragments and mTitles are read
 * by position from both sides, so entry i in one must match entry i in the other.
 */
package com.selmetra.mod_main.module.rank

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.norsanor.commonmodule.widget.CommonPagerTitleView
import com.selmetra.mod_main.R
import com.selmetra.mod_main.databinding.ActivityRankBinding
import com.selmetra.mod_main.module.main.fragment.AvatarFragment
import com.selmetra.mod_main.module.main.fragment.WallpaperFragment
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.utils.DpAndPx
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class RankActivity : BaseViewMvvmActivity<ActivityRankBinding, BaseViewModel>() {
    /**
     * Filled only by initViewPager; MyPagerAdapter reads pages from here by index.
     */
    private val mFragments = ArrayList<Fragment>()
    private var mAdapter: MyPagerAdapter? = null
    /**
     * Its size sets the tab count and the pager's offscreen limit, and it supplies each page
     * title.
     */
    private var mTitles = arrayOf("动态壁纸", "静态壁纸", "头像", "表情包")

    override fun getViewBinding(): ActivityRankBinding =
        ActivityRankBinding.inflate(layoutInflater)

    override fun initSuperData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("排行榜")
        initViewPager()
    }

    /**
     * Clearing first keeps a repeated call from adding four more fragments; otherwise mFragments
     * would outgrow mTitles and getPageTitle(4) would go past the end of the array.
     */
    private fun initViewPager() {
        mFragments.clear()
        // The first two pages are WallpaperFragments and the last two are AvatarFragments. The
        // first argument runs 1 to 4 in page order, and the second is 3 for every page.
        mFragments.add(WallpaperFragment.newInstance(1, 3))
        mFragments.add(WallpaperFragment.newInstance(2, 3))
        mFragments.add(AvatarFragment.newInstance(3, 3))
        mFragments.add(AvatarFragment.newInstance(4, 3))

        mBinding.viewPager.adapter =
            MyPagerAdapter(supportFragmentManager).also {
                mAdapter = it
            }
        // A limit of 4 is more than the 3 neighbours any of the 4 pages can have, so every page
        // stays alive once it is created.
        mBinding.viewPager.offscreenPageLimit = mTitles.size

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the four titles evenly across the strip instead of letting it
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mTitles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setNormalColor(resources.getColor(R.color.gray_ababab))
                commonPagerTitleView.setSelectedColor(resources.getColor(R.color.color_19D4BC))
                commonPagerTitleView.setSelectTextSize(13)
                commonPagerTitleView.setUnSelectTextSize(13)
                commonPagerTitleView.setSelectTextBold(true)
                commonPagerTitleView.text = mTitles[index]
                // A tap on a title moves the pager. The bind call below sends pager scrolling back
                // to the strip.
                commonPagerTitleView.setOnClickListener { mBinding.viewPager.currentItem = index }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.lineWidth = DpAndPx.dip2px(15f).toFloat()
                linePagerIndicator.lineHeight = DpAndPx.dip2px(2f).toFloat()
                linePagerIndicator.roundRadius = 20f
                linePagerIndicator.yOffset = DpAndPx.dip2px(5f).toFloat()
                linePagerIndicator.setColors(resources.getColor(R.color.color_19D4BC))
                // With MODE_EXACTLY the line is drawn at the fixed 15dp lineWidth set above, not
                // at the title's width.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                return linePagerIndicator
            }
        }
        mBinding.magicIndicator.navigator = commonNavigator
        // This runs after the navigator is attached, so the helper drives the strip that is
        // already in place.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    /**
     * getItem hands back instances that already exist rather than creating new ones. Each page's
     * title and fragment come from the shared arrays at the same index.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int = mFragments.size
        override fun getPageTitle(position: Int) = mTitles[position]
        override fun getItem(position: Int) = mFragments[position]
    }
}
