package com.selmetra.mod_main.module.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.selmetra.mod_main.databinding.ActivityMainBinding
import com.selmetra.mod_main.module.main.fragment.MainFragment
import com.selmetra.mod_main.module.main.fragment.MineFragment
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity

/**
 * The two top-level pages, home and mine, switched by the bottom tabs (0 = home, 1 = mine).
 */
class MainActivity : BaseViewMvvmActivity<ActivityMainBinding, BaseViewModel>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    private val pages = listOf<Fragment>(MainFragment(), MineFragment())

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initSuperData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount() = pages.size

            override fun getItem(position: Int) = pages[position]
        }
        mBinding.mMainBottomTabView.setSelectedUi(0)
    }

    override fun initListener() {
        mBinding.mMainBottomTabView.onItemSelected = {
            mBinding.viewPager.setCurrentItem(it, false)
        }
    }

    override fun initData() {
    }
}
