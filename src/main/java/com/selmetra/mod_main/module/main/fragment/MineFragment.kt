/*
 * Shows the user's profile screen: a header with user info, a side drawer of menu entries, and a
 * three-page pager of work and collection lists. `viewModel.getUserInfo()` feeds the
 * `personalInfo` LiveData. Its observer stores the result, copies `user_type` and `on_trial` into
 * SpUser's saved user info, and redraws the header through `updateUserInfo`. EventBus handlers for
 * login, profile, payment and list-refresh events trigger that fetch again, and a logout draws the
 * placeholder header. Header views also follow the pull-to-zoom offsets reported by the app bar
 * behavior, and every click handler goes through the debouncing `click` extension at the end.
 */
package com.selmetra.mod_main.module.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.norsanor.commonmodule.sp.user.SpUser
import com.google.android.material.appbar.AppBarLayoutZoomScaleBehavior
import com.selmetra.mod_main.R
import com.selmetra.mod_main.databinding.FragmentMineBinding
import com.selmetra.mod_main.eventbus.RefreshListEvent
import com.selmetra.mod_main.eventbus.SimpleEvent
import com.selmetra.mod_main.module.main.vm.MineViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.event.pay.PaySuccessEvent
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MineFragment : BaseMvvmFragment<FragmentMineBinding, MineViewModel>() {

    //fragment
    private val mFragments = arrayListOf<Fragment>()
    /**
     * Created in `initTab`; it reads `mFragments` directly, so the list is filled before the
     * adapter is attached to the pager.
     */
    private var mAdapter: MyPagerAdapter? = null

    //个人信息
    private var mPersonalInfo: PersonalInfoBean? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    override fun getLayout(): Int {
        return R.layout.fragment_mine
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * With no saved login, the logged-out placeholder is drawn at once and no request is made.
     */
    override fun initData() {
        if (SpUser.checkLogin()) {
            viewModel.getUserInfo()
        } else {
            updateUserInfo(null)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTab()
    }

    override fun initListener() {
        // The drawer opens from the END edge, and each drawer entry below closes it after starting
        // its screen.
        mBinding.ivDrawer.click {
            mBinding.mDrawerLayout.openDrawer(GravityCompat.END)
        }
        // When logged out, the edit button leads to login instead of profile editing.
        mBinding.viewUserInfo.tvEdit.click {
            if (!SpUser.checkLogin()) {
                RouterHelper.start("/login/LoginChoiceActivity")
            } else {
                RouterHelper.start("/my/EditInfoActivity")
            }
        }
        mBinding.viewUserInfo.tvVipLogo.click {
            RouterHelper.start("/vip/VipCenterActivity")
        }
        // Only acts when logged out, which is when this view shows the login prompt text set in
        // `updateUserInfo`.
        mBinding.viewUserInfo.tvNickname.click {
            if (!SpUser.checkLogin()) {
                RouterHelper.start("/login/LoginChoiceActivity")
            }
        }
        mBinding.llSetting.click {
            RouterHelper.start("/my/SettingActivity")
            mBinding.mDrawerLayout.closeDrawer(GravityCompat.END)
        }
        mBinding.llCustomerService.click {
            RouterHelper.start("/my/CustomerServiceActivity")
            mBinding.mDrawerLayout.closeDrawer(GravityCompat.END)
        }
        mBinding.llMessage.click {
            RouterHelper.start("/my/MyNoticeActivity")
            mBinding.mDrawerLayout.closeDrawer(GravityCompat.END)
        }
        // Downloads need a login; the drawer closes in both branches.
        mBinding.llDownload.click {
            if (!SpUser.checkLogin()) {
                RouterHelper.start("/login/LoginChoiceActivity")
            } else {
                RouterHelper.start("/my/MyDownloadActivity")
            }
            mBinding.mDrawerLayout.closeDrawer(GravityCompat.END)
        }
    }

    private fun initTab() {
        //初始化tab
        mFragments.clear()
        // Pages 0 and 1 are `MyWorksFragment` built with argument 0 and 1, and page 2 is the
        // collection list.
        mFragments.add(MyWorksFragment.newInstance(0))
        mFragments.add(
            MyWorksFragment.newInstance(1)
        )
        mFragments.add(MyCollectFragment()) //我的收藏
        mAdapter = MyPagerAdapter(childFragmentManager)
        mBinding.viewPager.adapter = mAdapter
        // With three pages, a limit of 3 keeps every page attached while the user switches tabs.
        mBinding.viewPager.offscreenPageLimit = mFragments.size
        mBinding.viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Keeps the tab highlight in step with swipes; `onItemClick` below drives the
                // other direction, passing the tab index straight through as the page index.
                override fun onPageSelected(position: Int) {
                    mBinding.tabView.changeClickUi(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            }
        )


        mBinding.tabView.onItemClick = {
            mBinding.viewPager.currentItem = it
        }

        // Both casts require the layout to give `appBarLayout` a CoordinatorLayout parent with an
        // `AppBarLayoutZoomScaleBehavior`; otherwise they throw ClassCastException.
        val layoutParams: CoordinatorLayout.LayoutParams =
            mBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior: AppBarLayoutZoomScaleBehavior =
            layoutParams.behavior as AppBarLayoutZoomScaleBehavior
        behavior.setSpringOffsetCallback(object : AppBarLayoutZoomScaleBehavior.SpringOffsetCallback {
            // `zoomScale` enlarges the header image, while the same `springOffset` moves the user
            // info, tabs and drawer button down; for example, an offset of 40 shifts all three by
            // 40 pixels so they stay on the stretched header.
            override fun onPullZoomCallback(springOffset: Int, zoomScale: Float) {
                mBinding.ivHead.scaleX = zoomScale
                mBinding.ivHead.scaleY = zoomScale
                mBinding.viewUserInfo.flUserInfo.translationY = springOffset.toFloat()
                mBinding.tabView.translationY = springOffset.toFloat()
                mBinding.ivDrawer.translationY = springOffset.toFloat()
            }
        })
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // A null value is ignored, so the header keeps whatever it showed before.
        viewModel.personalInfo.observe(this) {
            if (it != null) {
                mPersonalInfo = it
                // Only the membership fields are written back; the other stored user-info fields
                // stay as saved.
                val userInfo = SpUser.getUserInfo()
                userInfo.user_type = it.user_type
                userInfo.on_trial = it.on_trial
                SpUser.saveUserInfo(userInfo)
                updateUserInfo(it)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(loginStatusEvent: LoginStatusEvent) {
        // A login fetches fresh data, and a logout resets the header to the placeholder.
        if (loginStatusEvent.isLogin) {
            viewModel.getUserInfo()
        } else {
            updateUserInfo(null)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSimpleEvent(event: SimpleEvent) {
        if (event.type == SimpleEvent.TYPE_SET_PROFILE) {
            viewModel.getUserInfo()
        }
    }

    //支付成功刷新用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        viewModel.getUserInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshListEvent(event: RefreshListEvent) {
        // Only like and works refreshes trigger a new fetch; the `when` has no else branch, so
        // other refresh types do nothing here.
        when (event.refreshType) {
            RefreshListEvent.REFRESH_TYPE_LIKE,
            RefreshListEvent.REFRESH_TYPE_WORKS -> {
                viewModel.getUserInfo()
            }
        }
    }

    /**
     * Draws the header from `personalInfo`, or the logged-out placeholder when it is null.
     */
    private fun updateUserInfo(personalInfo: PersonalInfoBean?) {
        if (null != personalInfo) {
            mBinding.viewUserInfo.tvNickname.text = personalInfo.nickname
            mBinding.viewUserInfo.tvLikeNum.text = personalInfo.likes.toString()
            ImageLoaderUtils.loadRoundImage(mBinding.viewUserInfo.ivAvatar, personalInfo.avatar)
            ImageLoaderUtils.loadImage(mBinding.ivHead, personalInfo.background)
            mBinding.tabView.setNum(personalInfo.work_num, personalInfo.like_num, personalInfo.collect_num)
            mBinding.viewUserInfo.ivVip.visibility = View.VISIBLE
            // A `user_type` of 0 shows the not-opened badge; any other value, such as 1 or 2,
            // shows the normal VIP logo.
            if (personalInfo.user_type == 0) {
                mBinding.viewUserInfo.ivVip.setImageResource(R.drawable.mine_vip_no_open)
            } else {
                mBinding.viewUserInfo.ivVip.setImageResource(R.drawable.vip_logo_normal)
            }
            mBinding.viewUserInfo.tvSignature.text = personalInfo.signature
        } else {
            // Resets the text, counts, avatar and header image that the non-null branch sets, and
            // hides the VIP badge, so no previous user's data stays visible after logout.
            mBinding.viewUserInfo.tvSignature.text = ""
            mBinding.viewUserInfo.tvNickname.text = "请登录"
            mBinding.viewUserInfo.tvLikeNum.text = 0.toString()
            mBinding.viewUserInfo.ivVip.visibility = View.GONE
            ImageLoaderUtils.loadDrawableWithRadius(
                mBinding.viewUserInfo.ivAvatar,
                R.drawable.avatar_default,
                30
            )
            Glide.with(requireContext()).load(R.drawable.mine_default_head_bg)
                .into(mBinding.ivHead)
            mBinding.tabView.setNum(0, 0, 0)
        }
    }

    /**
     * An inner class, so it reads the fragment's `mFragments` list; `getItem` returns the stored
     * instance for a position rather than building a new one.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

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

    /**
     * Left empty.
     */
    override fun initSuperData() {
    }
}

// Runs the block on click and ignores further clicks until delayMillis has passed
private inline fun View.click(delayMillis: Long = 600, crossinline block: (View) -> Unit) {
    // The closure captures this flag, so all clicks on the same view share it.
    var isSingleClick = false
    setOnClickListener {
        // Each click starts a coroutine on the main thread. With the default 600 ms, a click at 0
        // ms runs the block, a click at 300 ms returns early, and a click at 700 ms runs it again.
        MainScope().launch {
            if (isSingleClick) return@launch
            block(this@click)
            // The flag is set only after `block` returns, so the wait starts from the end of the
            // block.
            isSingleClick = true
            delay(delayMillis)
            isSingleClick = false
        }
    }
}
