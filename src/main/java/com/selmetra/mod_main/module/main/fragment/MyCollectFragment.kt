/*
 * Builds a four-page swipeable collection screen: two WallpaperFragment pages and two
 * AvatarFragment pages, each made with a different first argument, are held in mFragments and
 * served to the ViewPager by an inner FragmentPagerAdapter on the child fragment manager. The
 * pager and collectTabView are kept in step both ways: a page swipe updates the tab highlight, and
 * a tab tap moves the pager to that index.
 */
package com.selmetra.mod_main.module.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.selmetra.mod_main.R
import com.selmetra.mod_main.databinding.FragmentMyCollectBinding
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel

class MyCollectFragment : BaseMvvmFragment<FragmentMyCollectBinding, BaseViewModel>() {

    private lateinit var mAdapter: MyPagerAdapter
    private val mFragments = ArrayList<Fragment>()

    override fun getLayout(): Int {
        return R.layout.fragment_my_collect
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMyCollectBinding {
       return FragmentMyCollectBinding.inflate(inflater,container,false)
    }
    override fun initData() {

    }

    override fun initSuperData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTab()
    }

    override fun initListener() {
    }

    private fun initTab() {
        // Clearing first keeps the list at exactly four pages if initTab runs again on the same
        // instance.
        mFragments.clear()
        mFragments.add(WallpaperFragment.newInstance(1, 4))
        mFragments.add(WallpaperFragment.newInstance(2, 4))
        mFragments.add(AvatarFragment.newInstance(3, 4))
        mFragments.add(AvatarFragment.newInstance(4, 4))

        // The child fragment manager scopes the pages to this fragment, so they are restored and
        // destroyed with it.
        mAdapter = MyPagerAdapter(childFragmentManager)
        mBinding.vpViewPager.adapter = mAdapter

        // A limit equal to the page count (4) keeps every page attached once created, so switching
        // tabs does not rebuild them.
        mBinding.vpViewPager.offscreenPageLimit = mFragments.size;
        mBinding.vpViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The pager position is also the tab index, since both follow the order of
                // mFragments.
                mBinding.collectTabView.changeClickUi(position)
            }

        })

        mBinding.collectTabView.onItemClick = { index ->
            mBinding.vpViewPager.currentItem = index
        }
    }

    /**
     * Being an inner class lets it read the enclosing mFragments; getItem hands back the prebuilt
     * instance at that index instead of creating a new one.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return ""
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
    }
}
