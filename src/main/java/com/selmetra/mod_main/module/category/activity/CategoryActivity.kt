/*
 * Builds the category screen as four swipeable pages, each a CategoryWallpaperFragment created
 * with a type number from 1 to 4. A MagicIndicator tab strip sits above the ViewPager. The
 * navigator takes its tab count and labels from mTitles, while the pager adapter takes its pages
 * from mFragments, so the two must stay in the same order and length.
 */
package com.selmetra.mod_main.module.category.activity

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.norsanor.commonmodule.widget.CommonPagerTitleView
import com.selmetra.mod_main.R
import com.selmetra.mod_main.databinding.ActivityCategoryBinding
import com.selmetra.mod_main.module.category.fragment.CategoryWallpaperFragment
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.utils.DpAndPx

import java.util.ArrayList

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class CategoryActivity : BaseViewMvvmActivity<ActivityCategoryBinding, BaseViewModel>() {

    private var mAdapter: MyPagerAdapter? = null
    private val mFragments = ArrayList<Fragment>()
    /**
     * Index i here labels the fragment built with newInstance(i + 1), so a new title needs a
     * matching fragment at the same position.
     */
    var mTitles = arrayOf("动态壁纸", "静态壁纸", "头像", "表情包")

    override fun getViewBinding() = ActivityCategoryBinding.inflate(layoutInflater)

    override fun initSuperData() {
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        title = "分类"
        initViewPager()
    }

    private fun initViewPager() {
        // Clearing first keeps a repeated call from appending a second set of four pages.
        mFragments.clear()
        mFragments.add(CategoryWallpaperFragment.newInstance(1))
        mFragments.add(CategoryWallpaperFragment.newInstance(2))
        mFragments.add(CategoryWallpaperFragment.newInstance(3))
        mFragments.add(CategoryWallpaperFragment.newInstance(4))
        mAdapter = MyPagerAdapter(supportFragmentManager)
        mBinding.viewPager.apply {
            adapter = mAdapter
            // With a limit of 4 on each side of a 4-page pager, every page stays created, so
            // switching tabs never rebuilds a fragment.
            offscreenPageLimit = mTitles.size
        }
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the four titles evenly across the strip's width instead of letting
        // it scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView? {
                val title = CommonPagerTitleView(context)
                //正常颜色和选中颜色
                title.setNormalColor(resources.getColor(R.color.gray_ababab))
                title.setSelectedColor(resources.getColor(R.color.color_19D4BC))
                title.setSelectTextSize(13)
                title.setUnSelectTextSize(13)
                title.setSelectTextBold(true)
                title.setText(mTitles[index])
                // Tapping a tab only moves the pager; the reverse direction, swipes moving the tab
                // highlight, comes from ViewPagerHelper.bind below.
                title.setOnClickListener { mBinding.viewPager.currentItem = index }
                return title
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // The line is 15dp wide and 2dp tall and sits 5dp above the bottom; MODE_EXACTLY
                // keeps that fixed width instead of matching the title text.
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
        // Forwards the pager's scroll and page-change events to the indicator so the underline
        // slides along with a swipe.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    /**
     * FragmentPagerAdapter calls getItem only when the manager holds no fragment for that
     * position, so pages restored by the manager are used in place of the instances in mFragments.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int = mFragments.size
        override fun getItem(position: Int): Fragment = mFragments[position]

        override fun getPageTitle(position: Int): CharSequence = mTitles[position]
    }
}
