/*
 * Shows a three-column grid of categories for the type passed in the fragment arguments.
 * newInstance puts the type in the arguments and onCreate reads it back. initView builds the
 * adapter and grid, and initData asks the view model for that type's categories. The observer on
 * categoryList replaces the adapter's items on each emission, but the safe call skips the update
 * if the adapter is still null. Tapping a cell opens the wallpaper route with the type and the
 * tapped position.
 */
package com.selmetra.mod_main.module.category.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.norsanor.commonmodule.decoration.GridItemDecoration
import com.selmetra.mod_main.R
import com.selmetra.mod_main.databinding.FragmentCategoryWallpaperBinding
import com.selmetra.mod_main.module.category.adapter.CategoryWallpaperAdapter
import com.selmetra.mod_main.module.category.vm.CategoryFViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx

private const val ARG_TYPE = "type"

class CategoryWallpaperFragment : BaseMvvmFragment<FragmentCategoryWallpaperBinding?, CategoryFViewModel?>() {
    /**
     * Stays 0 when the fragment has no arguments. Bundle.getInt also returns 0 for a missing key,
     * so the non-null assertions below hold.
     */
    private var type: Int? = 0
    private var mAdapter: CategoryWallpaperAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt(ARG_TYPE)
        }
    }

    override fun initData() {
        viewModel!!.getCategory(type!!)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initRecyclerView()
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel!!.categoryList.observe(this, { data ->
            mAdapter?.setList(data)
        })
    }



    override fun getLayout(): Int =
        R.layout.fragment_category_wallpaper

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCategoryWallpaperBinding {
        return FragmentCategoryWallpaperBinding.inflate(inflater, container, false);
    }

    private fun initRecyclerView() = mBinding!!.run {
        mAdapter = CategoryWallpaperAdapter()
        // The type is copied into the adapter before it is attached, so the square cell sizing
        // applies from the first bind.
        mAdapter?.type = type!!
        rvList.adapter = mAdapter
        rvList.layoutManager = GridLayoutManager(rvList.context, 3)
        // The span count passed here matches the GridLayoutManager's three columns.
        rvList.addItemDecoration(
            GridItemDecoration(
                3,
                DpAndPx.dip2px(7.5f),
                DpAndPx.dip2px(7.5f)
            )
        )
        mAdapter?.setOnItemClickListener { adapter, view, i ->
            val bundle = Bundle()
            // The literal key has the same value as ARG_TYPE. The position is the adapter index of
            // the tapped cell.
            bundle.putInt("type", type!!)
            bundle.putInt("position", i)
            RouterHelper.start(
                "/my/CategoryWallpaperActivity",
                bundle
            )
        }
    }

    override fun initListener() {}

    override fun initSuperData() {}

    companion object {
        @JvmStatic
        fun newInstance(type: Int) =
            CategoryWallpaperFragment().apply {
                // Storing the type in the arguments lets onCreate read it again after the fragment
                // is recreated.
                arguments = Bundle().apply {
                    putInt(ARG_TYPE, type)

                }
            }
    }
}
