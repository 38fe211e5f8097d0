/*
 * Shows one content type's categories as swipeable pages, with a tab strip and a drop-down grid
 * for switching between them. The launching intent supplies the type and a starting category
 * position. The view model is asked for that type's categories, and each list it emits gets an
 * "all" entry (id 0) inserted at index 0. That list then feeds both the drop-down grid and the
 * pager, so every caller-supplied position is shifted by one. Tapping a grid item, tapping a tab
 * or swiping moves the pager, and the drop-down is toggled by a single open flag.
 */
package com.selmetra.mod_main.module.category.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.norsanor.commonmodule.decoration.GridItemDecoration
import com.norsanor.commonmodule.widget.CommonPagerTitleView
import com.selmetra.mod_main.R
import com.selmetra.mod_main.bean.CategoryBean
import com.selmetra.mod_main.databinding.ActivityCategoryWallpaperBinding
import com.selmetra.mod_main.module.category.adapter.CategoryAdapter
import com.selmetra.mod_main.module.category.vm.CategoryWallpaperViewModel
import com.selmetra.mod_main.module.main.fragment.AvatarFragment
import com.selmetra.mod_main.module.main.fragment.WallpaperFragment
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.router.RouterHelper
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

/**
 * Click listener that ignores further clicks until [time] milliseconds after the last handled one.
 */
private inline fun View.clickDelay(time: Long = 600L, crossinline block: (View) -> Unit) {
    // This flag is captured once per call and shared by every click on the view. Each click starts
    // its own coroutine on the main thread, so the flag's checks and updates never overlap. With
    // time 600, clicks at 0, 300 and 700 ms run the block at 0 and 700 only.
    var isSingleClick = false
    setOnClickListener {
        MainScope().launch {
            if (isSingleClick) return@launch
            block(this@clickDelay)
            isSingleClick = true
            delay(time)
            isSingleClick = false
        }
    }
}

/**
 * The drop-down grid adapter is created in initView, and initListener assigns its click callback.
 * That is a lateinit property, so reading it before initView has run throws.
 */
class CategoryWallpaperActivity : BaseViewMvvmActivity<ActivityCategoryWallpaperBinding, CategoryWallpaperViewModel>() {

    var type = 0
    var position = 0
    private lateinit var categoryAdapter: CategoryAdapter
    private val mFragments = ArrayList<Fragment>()
    /**
     * Both the pager adapter and the tab navigator read this title list, so it must stay in step
     * with mFragments.
     */
    internal val mTitles = ArrayList<String>()
    private var mAdapter: MyPagerAdapter? = null
    /**
     * Only setDrawMenuOpen and setDrawMenuClose change this flag, and the more button reads it to
     * decide which of the two to call.
     */
    internal var isCategoryRvOpen = false

    override fun getViewBinding(): ActivityCategoryWallpaperBinding {
        return ActivityCategoryWallpaperBinding.inflate(layoutInflater)
    }


    override fun initSuperData() {
        intent?.apply {
            extras?.apply {
                // The qualifier is needed because inside intent.apply a bare type would resolve to
                // the intent's own type property. A missing key reads as 0.
                this@CategoryWallpaperActivity.type = getInt("type")
                position = getInt("position")
            }
        }
    }

    override fun initData() {
        // The category request comes first, and its result arrives later through the observer in
        // initResponseListener. Types other than 1 to 4 leave the title unchanged.
        viewModel.getCategory(type)
        when (type) {
            1 -> {
                setTitle("动态壁纸")
            }
            2 -> {
                setTitle("静态态壁纸")
            }
            3 -> {
                setTitle("头像")
            }
            4 -> {
                setTitle("表情包")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initCategoryRecyclerView()
    }

    override fun initListener() {
        mBinding.ivSearch.clickDelay {
            RouterHelper.start("/my/SearchActivity")
        }
        // Grid indexes and page indexes come from the same list, so i can be used directly as the
        // page to show.
        categoryAdapter.onItemClick = { _, i ->
            mBinding.viewPager.currentItem = i
            setDrawMenuClose()
        }
        mBinding.viewMask.clickDelay {
            setDrawMenuClose()
        }
        mBinding.ivMore.clickDelay {
            // The button toggles the drop-down, while the mask behind it can only close it.
            if (isCategoryRvOpen) {
                setDrawMenuClose()
            } else {
                setDrawMenuOpen()
            }
        }
    }


    /**
     * 下拉抽屉关闭
     */
    internal fun setDrawMenuClose() {
        // The flag is cleared before the views change, so the next tap on the more button opens
        // the drop-down again.
        isCategoryRvOpen = false
        mBinding.rvCategory.visibility = View.GONE
        mBinding.rvCategory.animation =
            AnimationUtils.loadAnimation(this, R.anim.dd_menu_out)
        mBinding.viewMask.visibility = View.GONE
        mBinding.viewMask.animation =
            AnimationUtils.loadAnimation(this, R.anim.dd_mask_out)

    }

    /**
     * 下拉抽屉打开
     */
    internal fun setDrawMenuOpen() {
        // The mask is shown together with the grid so that a tap outside the grid reaches the
        // mask's close handler.
        isCategoryRvOpen = true

        mBinding.rvCategory.visibility = View.VISIBLE
        mBinding.rvCategory.animation =
            AnimationUtils.loadAnimation(this, R.anim.dd_menu_in)

        mBinding.viewMask.visibility = View.VISIBLE
        mBinding.viewMask.animation =
            AnimationUtils.loadAnimation(this, R.anim.dd_mask_in)

    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.categoryList.observe(this, { list ->
            //添加"全部"标签
            val bean = CategoryBean()
            bean.name = "全部"
            bean.id = 0
            list.add(0, bean)
            // The grid and the pager are both built from this same shifted list, which keeps their
            // indexes aligned.
            categoryAdapter.setList(list)
            initViewPager(list)
        })
    }

    private fun initCategoryRecyclerView() {

        categoryAdapter = CategoryAdapter()
        // The extra category position does not count the "all" entry, so one is added. For
        // example, position 2 highlights grid index 3.
        categoryAdapter.selectPos = position + 1
        mBinding.rvCategory.apply {
            adapter = categoryAdapter
            // The layout manager and the spacing decoration both use three columns, with 30 dp
            // spacing in each direction.
            layoutManager = GridLayoutManager(context, 3)
            addItemDecoration(
                GridItemDecoration(
                    3,
                    DpAndPx.dip2px(30f),
                    DpAndPx.dip2px(30f)
                )
            )
        }

    }

    /**
     * The pager asks this adapter for its page count, titles and fragments, and it answers
     * straight from the activity's lists.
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
    }


    private fun initViewPager(list: ArrayList<CategoryBean>) {
        // Both lists are cleared before being refilled, so each emission rebuilds every page from
        // scratch.
        mTitles.clear()
        mFragments.clear()
        list.forEach { bean ->
            mTitles.add(bean.name)
            // Types 1 and 2 get a WallpaperFragment and types 3 and 4 get an AvatarFragment. Each
            // fragment is given the type, the fixed value 1 and the category id.
            when (type) {
                1 -> {
                    mFragments.add(
                        WallpaperFragment.newInstance(
                            type,
                            1,
                            bean.id
                        )
                    )
                }
                2 -> {
                    mFragments.add(
                        WallpaperFragment.newInstance(
                            type,
                            1,
                            bean.id
                        )
                    )
                }
                3 -> {
                    mFragments.add(AvatarFragment.newInstance(type, 1, bean.id))
                }
                4 -> {
                    mFragments.add(AvatarFragment.newInstance(type, 1, bean.id))
                }
            }
        }

        val viewPager = mBinding.viewPager
        // A new adapter replaces the old one on every rebuild, and mAdapter keeps a reference to
        // the latest.
        viewPager.adapter = MyPagerAdapter(supportFragmentManager).also {
            mAdapter = it
        }
        // Setting the off-screen limit to the page count keeps every page's fragment alive once it
        // has been created.
        viewPager.offscreenPageLimit = mTitles.size
        val navigator = CommonNavigator(this)
        // Turning adjust mode off lets each tab keep its own width and scroll, instead of sharing
        // the strip's width equally.
        navigator.isAdjustMode = false
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.apply {
                    setNormalColor(this@CategoryWallpaperActivity.resources.getColor(R.color.gray_ababab))
                    setSelectedColor(this@CategoryWallpaperActivity.resources.getColor(R.color.color_19D4BC))
                    setSelectTextSize(13)
                    setUnSelectTextSize(13)
                    setSelectTextBold(true)
                    setText(mTitles[index])
                    // A tab tap moves the pager, and the bind call below keeps the tabs following
                    // swipes.
                    setOnClickListener { mBinding.viewPager.currentItem = index }
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.apply {
                    // DpAndPx.dip2px returns whole pixels, which are converted to floats for the
                    // indicator. MODE_EXACTLY draws the line at this fixed 15 dp width.
                    lineWidth = DpAndPx.dip2px(15f).toFloat()
                    lineHeight = DpAndPx.dip2px(2f).toFloat()
                    roundRadius = 20f //改变原点为圆角
                    yOffset = DpAndPx.dip2px(5f).toFloat()
                    setColors(this@CategoryWallpaperActivity.resources.getColor(R.color.color_19D4BC))
                    mode = LinePagerIndicator.MODE_EXACTLY
                }
                return indicator
            }
        }
        mBinding.magicIndicator.navigator = navigator
        ViewPagerHelper.bind(mBinding.magicIndicator, mBinding.viewPager)

        // The same plus-one shift as the grid is applied here, after binding, so the tab strip
        // shows the selected page.
        viewPager.currentItem = position + 1

    }

}
