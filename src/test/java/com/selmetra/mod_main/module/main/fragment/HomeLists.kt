package com.selmetra.mod_main.module.main.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selmetra.mod_main.R
import com.selmetra.mod_main.bean.HomeIndexBean

/** The adapter of a WallpaperFragment/AvatarFragment list, null until its view exists. */
@Suppress("UNCHECKED_CAST")
fun Fragment.listAdapter(): BaseQuickAdapter<HomeIndexBean, *>? =
    view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter as BaseQuickAdapter<HomeIndexBean, *>?

/** The titles a list fragment shows. */
fun Fragment.titles(): List<String?> = listAdapter()?.data.orEmpty().map { it.title }

/** Page [i] of a pager of fragments. */
fun ViewPager.page(i: Int): Fragment = (adapter as FragmentPagerAdapter).getItem(i)
