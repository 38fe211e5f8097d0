/*
 * Hosts a four-tab download page: a ViewPager of fragments with a MagicIndicator title bar.
 * initView builds the fragment list and attaches MyPagerAdapter to the pager. It then builds a
 * CommonNavigator whose titles and line indicator come from mTitles, and finally binds indicator
 * and pager so that swipes and title taps stay in step. The fragment list and the title array are
 * indexed in parallel, so their order and length must match.
 */
package com.selmetra.mod_main.module.download

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.norsanor.commonmodule.widget.CommonPagerTitleView
import com.selmetra.mod_main.R
import com.selmetra.mod_main.databinding.ActivityMyDownloadBinding
import com.selmetra.mod_main.module.main.fragment.AvatarFragment
import com.selmetra.mod_main.module.main.fragment.WallpaperFragment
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

class MyDownloadActivity :BaseViewMvvmActivity<ActivityMyDownloadBinding, BaseViewModel>() {

    /**
     * Tab labels: index i names page i in mFragments, and the array length also sets the
     * navigator's tab count.
     */
    private var mTitles = arrayOf("动态壁纸", "静态壁纸", "头像", "表情包")
    private val mFragments = ArrayList<Fragment>()
    private var mAdapter: MyPagerAdapter? = null
    override fun getViewBinding(): ActivityMyDownloadBinding =
        ActivityMyDownloadBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("我的下载")
        initViewPager()
    }

    private fun initViewPager() {
        // Cleared first, so a repeated call rebuilds the list instead of appending a second set of
        // four pages.
        mFragments.clear()
        //动态壁纸
        mFragments.add(WallpaperFragment.newInstance(1, 5))
        //静态壁纸
        mFragments.add(WallpaperFragment.newInstance(2, 5))
        //头像
        mFragments.add(AvatarFragment.newInstance(3, 5))
        //表情包
        mFragments.add(AvatarFragment.newInstance(4, 5))

        mAdapter = MyPagerAdapter(supportFragmentManager)
        mBinding.viewPager.adapter = mAdapter
        // The limit equals the page count (4), so every fragment stays attached once created
        // instead of being destroyed while swiping between tabs.
        mBinding.viewPager.offscreenPageLimit = mTitles.size

        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles evenly across the indicator width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = mTitles.size

            override fun getTitleView(
                context: Context,
                index: Int
            ): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)

                commonPagerTitleView.setNormalColor(resources.getColor(R.color.gray_ababab))
                commonPagerTitleView.setSelectedColor(resources.getColor(R.color.color_19D4BC))
                commonPagerTitleView.setSelectTextSize(13)
                commonPagerTitleView.setUnSelectTextSize(13)
                commonPagerTitleView.setSelectTextBold(true)
                commonPagerTitleView.setText(mTitles[index])
                // A title tap only moves the pager; the highlight then follows through the
                // ViewPagerHelper binding below.
                commonPagerTitleView.setOnClickListener {
                    mBinding.viewPager.currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineWidth = DpAndPx.dip2px(15f).toFloat()
                indicator.lineHeight = DpAndPx.dip2px(2f).toFloat()
                // The corner radius is given in raw pixels, unlike the dp-converted sizes above
                // it.
                indicator.roundRadius = 20f
                indicator.yOffset = DpAndPx.dip2px(5f).toFloat()
                indicator.setColors(resources.getColor(R.color.color_19D4BC))
                // The exact mode draws the line at lineWidth (15dp) instead of the title width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                return indicator
            }

        }
        mBinding.magicIndicator.navigator = commonNavigator
        // Forwards the pager's scroll and selection callbacks to the indicator; without this the
        // line and title colours would not track swipes.
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initSuperData() {
    }

    /**
     * An inner class, so it reads the activity's mFragments and mTitles directly; the page count
     * it reports is the size of the fragment list.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }
    }
}
