/*
 * Builds a home screen with a collapsing app bar, a banner carousel, a four-page pager and a
 * button that lets a logged-in user earn a one-day VIP by watching rewarded video ads.
 * MainFViewModel LiveData carries the banner list, the personal info and the temporary-VIP result
 * to the observers set in initResponseListener, which update views and the cached SpUser record.
 * The free-VIP flow keeps its daily counter in SpTime. showFreeVipDialog resets that counter on a
 * new day, each rewarded ad adds one, and changeNoAdDialog redraws the open dialog from the stored
 * values. Login and payment events lead to a fresh user-info fetch, and its observer then shows or
 * hides the free-VIP icon.
 */
package com.selmetra.mod_main.module.main.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.selmetra.mod_main.R
import com.norsanor.commonmodule.network.ad.AdManager
import com.norsanor.commonmodule.network.ad.AdViewModel
import com.norsanor.commonmodule.sp.SpTime
import com.norsanor.commonmodule.sp.user.SpUser
import com.google.android.material.appbar.AppBarLayout
import com.selmetra.mod_main.bean.BannerBean
import com.selmetra.mod_main.databinding.FragmentMainBinding
import com.selmetra.mod_main.module.main.vm.MainFViewModel
import com.lanrotro.advertisement.bytedance.BytedanceAdPlug
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.config.AdConfigManager
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.event.pay.PaySuccessEvent
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.TimeUtils
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.basicmodule.widgets.NoAdDialog
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.util.BannerUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment : BaseMvvmFragment<FragmentMainBinding, MainFViewModel>() {

    /**
     * Assigned in setupPresenterOrViewModel. Because it is lateinit, the personalInfo observer
     * would throw UninitializedPropertyAccessException if it fired before that assignment.
     */
    private lateinit var adViewModel: AdViewModel

    /**
     * The adapter reads mFragments on every call, so initTab fills the list before it sets the
     * adapter on the pager.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getCount(): Int {
            return mFragments.size
        }

         override fun getPageTitle(position: Int): CharSequence {
            // Pages carry no titles. The custom mainTabView is kept in step through onPageSelected
            // instead.
            return ""
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

    }

    /**
     * An index in this list is both the pager position and the mainTabView index.
     */
    private val mFragments: ArrayList<Fragment> = ArrayList()
    private var mAdapter: MyPagerAdapter?=null

    /**
     * Points at the most recently opened dialog so that the temporary-VIP observer and
     * changeNoAdDialog can update or dismiss it. Each call to showFreeVipDialog replaces it.
     */
    private var mNoAdDialog: NoAdDialog?=null

    override fun useEventBus(): Boolean {
        return true
    }

    override fun setupPresenterOrViewModel() {
        super.setupPresenterOrViewModel()
        adViewModel = ViewModelProvider(this)[AdViewModel::class.java]
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentMainBinding {
        return FragmentMainBinding.inflate(inflater, container, false)
    }

    override fun getLayout()= R.layout.fragment_main

    /**
     * Starts both loads. Their results arrive later through the observers set in
     * initResponseListener.
     */
    override fun initData() {
        viewModel.getHomeBanner()
        getPersonInfo()
    }

    override fun initSuperData() {
        //暂不使用
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTab()
        Glide.with(this).load("file:///android_asset/free_vip.gif").into(mBinding.ivFreeVip)
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.bannerListResult.observe(this, { beans ->
            initBanner(beans)
        })
        // A user_type of 0 shows the free-VIP icon, and any other value hides it. Only user_type
        // and on_trial are written into the cached record; its other fields keep their stored
        // values.
        viewModel.personalInfo.observe(this, { bean ->
            if (bean.user_type != 0){
                mBinding.ivFreeVip.visibility=View.GONE
            }else{
                mBinding.ivFreeVip.visibility=View.VISIBLE
            }
            val userInfo = SpUser.getUserInfo()
            userInfo.user_type=bean.user_type
            userInfo.on_trial = bean.on_trial
            SpUser.saveUserInfo(userInfo)
            adViewModel.adOpenSwitch()
        })
        // Only a true result acts: it shows a toast, refreshes the user info so the icon can
        // update, and closes the dialog. A false result is ignored.
        viewModel.userTemporaryVipResult.observe(this, {
            if (it){
                showToast("领取当日VIP成功")
                getPersonInfo()
                mNoAdDialog?.dismissAllowingStateLoss()
            }
        })
    }

    override fun initListener() {
        mBinding.tlTitle.isEnabled = false
        // Records whether the expanded colors are in place, so the else branch repaints only once
        // after leaving the collapsed offset rather than on every scroll step.
        var hasDrawTab = true
        mBinding.appBarLayout.addOnOffsetChangedListener(object: AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset is 0 when the bar is expanded and grows more negative as it
                // collapses. The dark colors apply only at exactly -(height - 110dp). For example,
                // with a 400px bar and 110dp = 330px at density 3, they apply only at offset -70.
                if (verticalOffset == -appBarLayout.height + DpAndPx.dip2px(110f)) {
                    mBinding.llTabs.setBackgroundColor(resources.getColor(R.color.black_3d3d3d))
                    mBinding.llTab.setBackgroundColor(resources.getColor(R.color.black_3d3d3d))
                    mBinding.tvSearch.setTextColor(resources.getColor(R.color.white))
                    hasDrawTab = false
                }else{
                    if (!hasDrawTab){
                        mBinding.llTabs.setBackgroundColor(resources.getColor(R.color.transparent))
                        mBinding.llTab.background = resources.getDrawable(R.drawable.main_tab_bg)
                        mBinding.tvSearch.setTextColor(resources.getColor(R.color.gray_ababab))
                    }
                    hasDrawTab = true
                }
            }
        })

        // Opening a screen is debounced for 600 ms by the click extension defined at the bottom of
        // this class.
        mBinding.ivCategory.click(600L) {
            RouterHelper.start("/my/CategoryActivity")
        }

        mBinding.tvSearch.click(600L) {
            RouterHelper.start("/my/SearchActivity")
        }

        mBinding.ivRank.click(600L) {
            RouterHelper.start("/my/RankActivity")
        }

        mBinding.ivFreeVip.click(600L) {
            showFreeVipDialog()
        }

    }

    /**
     * 弹出获取当日Vip弹窗
     */
    fun showFreeVipDialog(){
        // A user who is not logged in gets a toast and the login screen instead of the dialog.
        if (!SpUser.checkLogin()) {
            ToastUtil.showToast("请先登录")
            RouterHelper.start("/login/LoginChoiceActivity")
            return
        }
        var freeVip = SpTime.getFreeVip()
        // When the stored day string differs from today's TimeUtils string, num is reset to 0 and
        // saved before the dialog reads it, so ads watched on an earlier day do not count toward
        // today.
        if (!TextUtils.equals(
                freeVip.day,
                TimeUtils.getStrTime(System.currentTimeMillis())
            )
        ) {
            freeVip.day = TimeUtils.getStrTime(System.currentTimeMillis())
            freeVip.num = 0
            SpTime.saveFreeVip(freeVip)
        }
        // canFreeVip chooses the button label here. The same check is repeated on click, because
        // watching ads while the dialog is open can change its answer.
        val text = if (SpTime.canFreeVip()) {
            "领取当日VIP"
        } else {
            "观看视频"
        }
        mNoAdDialog = NoAdDialog()
        mNoAdDialog?.setContentText("尊敬的用户您好，当日观看5次激励视频，可以拥有会员一天（仅限当日，当日24:00重置）")
        mNoAdDialog?.setRedText("${freeVip.all}次")
        // Shows progress as num/all, for example "今日已看2/5" after two ads when all is 5.
        mNoAdDialog?.setHintText("今日已看${freeVip.num}/${freeVip.all}")
        mNoAdDialog?.setPositiveText(text)
        mNoAdDialog?.setOnPositiveClickListener(object :NoAdDialog.OnPositiveClickListener{
            override fun onClick() {
                // If a claim is allowed, it asks the server for the temporary VIP. Otherwise it
                // plays another ad; a reward adds one to the stored count and redraws the dialog,
                // while a failure only shows a toast and leaves the count unchanged.
                if (SpTime.canFreeVip()) {
                    viewModel.userTemporaryVip()
                } else {
                    showRewardAd({
                        SpTime.saveFreeVipAddNum()
                        changeNoAdDialog()
                    }, {
                        showToast("请重试")
                    })
                }
            }
        })
        mNoAdDialog?.let { DialogHelper.show(it, this) }
    }

    /**
     * Re-reads SpTime after saveFreeVipAddNum, so the hint and button reflect the new count. Once
     * canFreeVip turns true, the button switches to the claim label.
     */
    fun changeNoAdDialog(){
        val freeVip = SpTime.getFreeVip()
        val text = if (SpTime.canFreeVip()) {
            "领取当日VIP"
        } else {
            "观看视频"
        }
        mNoAdDialog?.changeHintText("今日已看${freeVip.num}/${freeVip.all}")
        mNoAdDialog?.changePositiveText(text)
    }

    /**
     * Plays a rewarded video only when the AD_POS_MAIN_FREE_VIP position is enabled. success runs
     * from onReward and error runs from onError.
     */
    fun showRewardAd(success:()->Unit,error:()->Unit){
        if (AdManager.isShow(AdManager.AD_POS_MAIN_FREE_VIP)){
            showLoading()
            BytedanceAdPlug.getInstance()?.showRewardVideoAd(requireActivity(),AdConfigManager.getInstance().rewardFreeVip,object :RewardVideoAdCallBack{
                override fun onReward() {
                    success.invoke()
                }

                override fun onError(errorMessage: String) {
                    // Loading is hidden either when the ad appears or when it fails. onReward
                    // itself does not hide it.
                    hideLoading()
                    error.invoke()
                }

                override fun onAdShow() {
                    hideLoading()
                }

                override fun onAdClicked() {
                }

            })
        }else{
            // When the free-VIP ad is off, no ad plays and success runs at once, so the
            // count still goes up.
            success.invoke()
        }
    }

    private fun initTab() {
        // Clearing first keeps a repeated initTab from adding duplicate pages.
        mFragments.clear()
        // This order fixes the page indices: positions 0 and 1 are WallpaperFragment and positions
        // 2 and 3 are AvatarFragment, each created with its own first argument.
        mFragments.add(WallpaperFragment.newInstance(2, 0))
        mFragments.add(WallpaperFragment.newInstance(1, 0))
        mFragments.add(AvatarFragment.newInstance(3, 0))
        mFragments.add(AvatarFragment.newInstance(4, 0))

        mAdapter = MyPagerAdapter(childFragmentManager)
        mBinding.viewPager.setAdapter(mAdapter)
        // Keeps every page alive, so switching tabs never recreates a page's fragment.
        mBinding.viewPager.setOffscreenPageLimit(mFragments.size)
        mBinding.viewPager.addOnPageChangeListener(object :ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Syncs the pager to the tab bar. The onItemClick below syncs the tab bar to the
                // pager, and together they keep the two in step.
                mBinding.mainTabView.changeClickUi(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        mBinding.mainTabView.onItemClick = { index ->
            mBinding.viewPager.currentItem = index
        }
    }

    private fun initBanner(list: List<BannerBean>) {
        // Runs each time bannerListResult emits, reconfiguring the banner with the newly delivered
        // list.
        mBinding.banner.addBannerLifecycleObserver(this)
            .setIntercept(false).setAdapter(object : BannerImageAdapter<BannerBean?>(list) {
                override fun onBindView(
                    holder: BannerImageHolder?,
                    data: BannerBean?,
                    position: Int,
                    size: Int
                ) {
                    if (holder != null) {
                        // The same shape serves as both the placeholder and the error image. A
                        // null thumb is passed through to the loader as is.
                        ImageLoaderUtils.loadImage(
                            holder.imageView,
                            data?.thumb,
                            com.norsanor.commonmodule.R.drawable.shape_rect_blue_7ccee6_corners_5,
                            com.norsanor.commonmodule.R.drawable.shape_rect_blue_7ccee6_corners_5
                        )
                    }
                }
            })
            .setIndicator(CircleIndicator(requireContext()))
            .setIndicatorNormalColorRes(com.norsanor.commonmodule.R.color.banner_normal)
            .setIndicatorSelectedColorRes(com.norsanor.commonmodule.R.color.banner_select)
            .setIndicatorGravity(IndicatorConfig.Direction.LEFT)
            .setIndicatorNormalWidth(BannerUtils.dp2px(6f).toInt())
            .setIndicatorSelectedWidth(BannerUtils.dp2px(8f).toInt())
            .setIndicatorMargins(
                IndicatorConfig.Margins(
                    BannerUtils.dp2px(100f).toInt(),
                    BannerUtils.dp2px(0f).toInt(),
                    BannerUtils.dp2px(0f).toInt(),
                    BannerUtils.dp2px(15f).toInt()
                )
            )
            .isAutoLoop(true)
        // Type 1 opens a search with the banner's keywords, type 2 opens a wallpaper detail by
        // contentid, and type 3 opens an H5 page with the banner's url. Any other type does
        // nothing.
        mBinding.banner.adapter.setOnBannerListener { data, position ->
            if (data is BannerBean) {
                when (data.type) {
                    1 -> {
                        RouterHelper.build("/my/SearchActivity")
                            .withString("keywords", data.keywords).navigation()
                    }
                    2 -> {
                        val bundle = Bundle()
                        bundle.putInt("id", data.contentid)
                        bundle.putInt("position", -1)
                        bundle.putInt("dataType",-1)
                        RouterHelper.start("/my/WallPaperDetailActivity", bundle)
                    }
                    3 -> {
                        RouterHelper.build("/basic_module/H5Activity")
                            .withString("url", data.url).navigation()
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(loginStatusEvent: LoginStatusEvent) {
        // 登录状态变化后的处理事件
        if (loginStatusEvent.isLogin())
            // On login, the fetched info decides whether the icon shows. On logout, the icon is
            // shown directly because no info is fetched.
            getPersonInfo()
        else
            mBinding.ivFreeVip.visibility= View.VISIBLE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        // 付费成功后刷新VIP显示
        getPersonInfo()
    }

    /**
     * Every user-info refresh goes through here: initData, the login and payment events, and a
     * successful temporary-VIP claim.
     */
    fun getPersonInfo() {
        viewModel.getUserInfo()
    }

    // 防重复点击：执行后在 delayMillis 毫秒内忽略再次点击
    private fun View.click(delayMillis: Long, block: (View) -> Unit) {
        // This flag is captured once per view, so all clicks on that view share it.
        var isSingleClick = false
        setOnClickListener {
            // Each click starts a coroutine on the main thread. The first click runs block, sets
            // the flag, waits delayMillis and then clears it, and clicks during that window return
            // early. With 600 ms, a tap at 0 ms runs, a tap at 300 ms is ignored and a tap at 700
            // ms runs.
            MainScope().launch {
                if (isSingleClick) return@launch
                block(this@click)
                isSingleClick = true
                delay(delayMillis)
                isSingleClick = false
            }
        }
    }
}
