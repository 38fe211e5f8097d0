/*
 * Shows another user's profile, identified by an integer id taken from the launching intent, and
 * lets the viewer report that user. initData asks the view model for the profile, and the
 * personalInfo observer in initResponseListener fills the header and then builds a two-tab pager
 * of MyWorksFragment instances. Its tabs are kept in step by the shared mFragments and mTitles
 * lists, which both the pager adapter and the indicator navigator read. The report icon opens a
 * choice dialog, then a report dialog, then calls viewModel.reportUser, and a toast is shown when
 * reportResult emits.
 */
package com.selmetra.mod_main.module.user_info

import android.content.Context
import android.os.Bundle

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.norsanor.commonmodule.widget.CommonPagerTitleView
import com.google.android.material.appbar.AppBarLayoutZoomScaleBehavior
import com.selmetra.mod_main.databinding.ActivityOtherUserInfoBinding
import com.selmetra.mod_main.dialog.ReportChoiceDialog
import com.selmetra.mod_main.dialog.ReportUserDialog
import com.selmetra.mod_main.module.main.fragment.MyWorksFragment
import com.selmetra.mod_main.module.user_info.vm.OtherUserInfoViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

class OtherUserInfoActivity : BaseViewMvvmActivity<ActivityOtherUserInfoBinding, OtherUserInfoViewModel>() {

    /**
     * Stays 0 when the intent has no extras, and that 0 is still passed to getUserInfo, reportUser
     * and the fragments.
     */
    private var otherUserId: Int = 0
    /**
     * Holds the latest emitted profile; this class only writes it.
     */
    private var personalInfo: PersonalInfoBean? = null
    /**
     * Parallel to mTitles: index i here is the page whose tab label is mTitles[i]. Both lists are
     * cleared and refilled together in initViewPager.
     */
    private val mFragments: ArrayList<Fragment> = ArrayList()
    private val mTitles: ArrayList<String> = ArrayList()
    private var mAdapter: MyPagerAdapter? = null



    override fun getViewBinding(): ActivityOtherUserInfoBinding {
        return ActivityOtherUserInfoBinding.inflate(layoutInflater)
    }

    override fun initSuperData() {
        intent?.apply {
            val bundle = extras
            if (bundle != null) {
                // Bundle.getInt returns 0 when the "userId" key is absent.
                otherUserId = bundle.getInt("userId")
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // The result is not returned here; it arrives through the personalInfo observer registered
        // in initResponseListener.
        viewModel.getUserInfo(otherUserId)
    }

    override fun initListener() {
        // ignore repeated taps within 600 ms
        var isBackSingleClick = false
        // The flag is a local captured by the listener and is only touched from main-thread
        // coroutines. A tap at 0 ms runs finish() and sets it, a tap at 400 ms returns early, and
        // a tap at 700 ms is handled again.
        mBinding.ivBack.setOnClickListener {
            MainScope().launch {
                if (isBackSingleClick) return@launch
                finish()
                isBackSingleClick = true
                delay(600L)
                isBackSingleClick = false
            }
        }
        var isReportSingleClick = false
        // Same 600 ms guard as the back button: a second tap within that window opens no second
        // choice dialog.
        mBinding.ivReport.setOnClickListener {
            MainScope().launch {
                if (isReportSingleClick) return@launch
                showReportChoiceDialog()
                isReportSingleClick = true
                delay(600L)
                isReportSingleClick = false
            }
        }
    }

    /**
     * Reporting takes two steps, and only the choice dialog's report callback opens the second
     * dialog.
     */
    private fun showReportChoiceDialog(){
        val dialog = ReportChoiceDialog()
        dialog.setOnReportClick {
            showReportDialog()
        }
        DialogHelper.show(dialog, this)
    }
    private fun showReportDialog(){
        val dialog = ReportUserDialog()
        // The value entered in the dialog is sent together with the viewed user's id; success is
        // signalled through reportResult, not here.
        dialog.onConfirmClick = { value->
            viewModel.reportUser(otherUserId,value)
        }
        DialogHelper.show(dialog, this)
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Every emission refreshes the header and rebuilds the whole pager, adapter and navigator
        // from scratch.
        viewModel.personalInfo.observe(this){
            this.personalInfo = it
            updateUserInfo(it)
            initViewPager(it)
        }
        // Any emitted value triggers the toast; the value itself is not read.
        viewModel.reportResult.observe(this){
            ToastUtil.showToast("举报成功")
        }
    }

    private fun updateUserInfo(personalInfo: PersonalInfoBean?){
        // A null profile leaves every header view as it was.
        if (personalInfo!=null){
            mBinding.viewUserInfo.tvNickname.text = personalInfo.nickname
            mBinding.viewUserInfo.tvLikeNum.text = personalInfo.likes.toString()
            ImageLoaderUtils.loadRoundImage(mBinding.viewUserInfo.ivAvatar, personalInfo.avatar, defaultRes = com.selmetra.mod_main.R.drawable.avatar_default)
            ImageLoaderUtils.loadImage(mBinding.ivHead, personalInfo.background, defaultRes = com.selmetra.mod_main.R.drawable.head_background_bg)
            mBinding.viewUserInfo.tvSignature.text = personalInfo.signature
        }
    }

    private fun initViewPager(personalInfo: PersonalInfoBean?){
        // Clearing first keeps the lists at exactly two entries even when the profile is emitted
        // more than once.
        mFragments.clear()
        mTitles.clear()
        // Titles combine a label with the profile's work_num and like_num counts.
        mTitles.add("作品 ${personalInfo?.work_num}")
        mTitles.add("喜欢 ${personalInfo?.like_num}")
        // The two pages differ only in the first argument, 0 versus 1; both get the same
        // otherUserId.
        mFragments.add(MyWorksFragment.newInstance(0,1,otherUserId))
        mFragments.add(MyWorksFragment.newInstance(1,1,otherUserId))
        mBinding.apply {
            viewPager.apply {
                mAdapter = MyPagerAdapter(supportFragmentManager)
                adapter = mAdapter
                // A limit equal to the page count, here 2, keeps both fragments alive while
                // switching tabs.
                offscreenPageLimit = mTitles.size
            }
            val commonNavigator = CommonNavigator(this@OtherUserInfoActivity)
            commonNavigator.apply {
                // Adjust mode spreads the titles evenly across the indicator width.
                isAdjustMode = true
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return mTitles.size
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        val titleView = CommonPagerTitleView(context)
                        titleView.apply {
                            setNormalColor(this@OtherUserInfoActivity.resources.getColor(com.selmetra.mod_main.R.color.gray_ababab))
                            setSelectedColor(this@OtherUserInfoActivity.resources.getColor(com.selmetra.mod_main.R.color.color_06050a))
                            setSelectTextSize(15)
                            setUnSelectTextSize(15)
                            isSelectTextBold = false
                            text = mTitles[index]
                            // Tapping a title moves the pager to that index, and ViewPagerHelper
                            // carries the resulting scroll back to the indicator.
                            setOnClickListener {
                                mBinding.viewPager.currentItem = index
                            }
                        }
                        return titleView
                    }
                    override fun getIndicator(context: Context): IPagerIndicator {
                        val indicator = LinePagerIndicator(context)
                        indicator.apply {
                            // One dp is converted to pixels so the line has the same physical
                            // thickness on any screen density.
                            lineHeight = DpAndPx.dip2px(1f).toFloat()
                            roundRadius = 20f
                            setColors(this@OtherUserInfoActivity.resources.getColor(com.selmetra.mod_main.R.color.color_06050a))
                            mode = LinePagerIndicator.MODE_MATCH_EDGE
                        }
                        return indicator
                    }
                }

            }
            magicIndicator.navigator = commonNavigator
            // Binding forwards the pager's scroll and selection events so the indicator line
            // follows swipes.
            ViewPagerHelper.bind(mBinding.magicIndicator,mBinding.viewPager)
            val params =
                mBinding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior =
                params.behavior as AppBarLayoutZoomScaleBehavior
            behavior.setSpringOffsetCallback(object :
                AppBarLayoutZoomScaleBehavior.SpringOffsetCallback {
                override fun onPullZoomCallback(
                    springOffset: Int,
                    zoomScale: Float
                ) {
                    // The header image scales by zoomScale, so 1.2 draws it 20% larger.
                    // springOffset moves the four overlay views by the same number of pixels, so
                    // an offset of 30 shifts each 30 px down and keeps them on the stretched
                    // header.
                    mBinding.ivHead.scaleX = zoomScale
                    mBinding.ivHead.scaleY = zoomScale

                    mBinding.viewUserInfo.flUserInfo.translationY =  springOffset.toFloat()
                    mBinding.ivReport.translationY =  springOffset.toFloat()
                    mBinding.ivBack.translationY =  springOffset.toFloat()
                    mBinding.magicIndicator.translationY =  springOffset.toFloat()
                }
            })

        }
    }

    /**
     * Declared inner so it can read the activity's mFragments and mTitles; getCount, getItem and
     * getPageTitle all index those same lists.
     */
    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm){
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
}
