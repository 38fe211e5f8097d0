/*
 * Runs the settings screen, which shows the cache size, the version and account actions that
 * depend on whether the user is logged in. Clearing the cache, logging out and cancelling the
 * account each wait for a CommonDialog confirmation. Cancelling needs two confirmations before it
 * calls viewModel.cancelAccount. The view model reports back through cancelResult and showMsg,
 * which initResponseListener observes. A successful cancellation then runs clearLoginStatus, the
 * same path that logout uses.
 */
package com.selmetra.mod_main.module.setting

import android.os.Bundle
import android.view.View
import com.norsanor.commonmodule.sp.user.SpUser
import com.selmetra.mod_main.R
import com.selmetra.mod_main.databinding.ActivitySettingBinding
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.utils.ChannelHelper
import com.lanrotro.basicmodule.utils.DataCleanManagerUtils
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.VersionUtils
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.umeng.UmThreePlatformAuthManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 设置
 */
class SettingActivity : BaseViewMvvmActivity<ActivitySettingBinding, SettingViewModel>() {
    override fun getViewBinding() = ActivitySettingBinding.inflate(layoutInflater)


    override fun initSuperData() {

    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        val title = getString(R.string.setting)
        setTitle(title)
        // The size is read once here and read again only after a clear, so cache written later is
        // not shown until the screen is reopened.
        mBinding.tvCacheSize.text = DataCleanManagerUtils.getTotalCacheSize(this)
        // The stored login state decides whether the logout and cancel-account controls appear, so
        // a logged-out user sees neither.
        if (!SpUser.checkLogin()) {
            mBinding.rlCancelAccount.visibility = View.GONE
            mBinding.ivLogout.visibility = View.GONE
            mBinding.tvCancelAccount.visibility = View.GONE
        } else {
            mBinding.rlCancelAccount.visibility = View.GONE
            mBinding.ivLogout.visibility = View.VISIBLE
            mBinding.tvCancelAccount.visibility = View.VISIBLE
        }
        mBinding.tvVersion.text = "版本号：${VersionUtils.getVersionName()}"
    }

    override fun initListener() {
        mBinding.rlClearCache.setOnClickListener {
            val dialog = CommonDialog()
            dialog.setContentText("确定要清除缓存吗？")
                .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                    override fun onClick() {
                        DataCleanManagerUtils.clearAllCache(this@SettingActivity)
                        // The size is read again after clearing so the label shows the new total
                        // instead of the old one.
                        mBinding.tvCacheSize.text =
                            DataCleanManagerUtils.getTotalCacheSize(this@SettingActivity)
                    }
                })
            DialogHelper.show(dialog, this@SettingActivity)
        }

        mBinding.ivLogout.setOnClickListener {
            val dialog = CommonDialog()
            dialog.setContentText("确定退出登录？")
                .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                    override fun onClick() {
                        clearLoginStatus()
                    }
                })
            DialogHelper.show(dialog, this@SettingActivity)
        }

        //注销账号
        mBinding.tvCancelAccount.setOnClickListener {
            val dialog = CommonDialog()
            dialog.setContentText("您确定不要这个账号了吗？\n,,Ծ‸Ծ,,")
                .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                    override fun onClick() {
                        // This second dialog opens only from the first dialog's positive button,
                        // so the request needs two confirmations in a row.
                        val dialog = CommonDialog()
                        dialog.setContentText(
                            "帐号注销后，再也无法找回，且所有付费和VIP等数据也都将清除！您确定要注销账号吗？"
                        ).setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                            override fun onClick() {
                                viewModel.cancelAccount()
                            }
                        })
                        DialogHelper.show(dialog, this@SettingActivity)
                    }
                })
            DialogHelper.show(dialog, this@SettingActivity)
        }

        getTvTitle()?.apply {
            //防快速连点
            var isSingleClick = false
            this.setOnClickListener {
                MainScope().launch {
                    // A tap that comes within 600 ms of a counted tap is dropped here. For
                    // example, 30 taps spaced at least 600 ms apart show the toast and reset the
                    // count to 0.
                    if (isSingleClick) return@launch
                    clickNum++
                    if (clickNum >= 30) {
                        ToastUtil.showToast(ChannelHelper.getChannel() + "_v1.0.4_104")
                        clickNum = 0
                    }
                    isSingleClick = true
                    delay(600L)
                    isSingleClick = false
                }

            }
        }
    }

    /**
     * This counter lives on the activity so it keeps its value between title clicks. Only the
     * title listener changes it.
     */
    var clickNum = 0

    override fun initResponseListener() {
        super.initResponseListener()
        // Only a non-null result acts: it hides loading, shows the success toast, then clears the
        // login the same way logout does.
        viewModel.cancelResult.observe(this) {
            it?.let {
                hideLoading()
                showToast("账号注销成功")
                clearLoginStatus()

            }
        }
        // Failure text from the request, or an exception message, arrives here.
        viewModel.showMsg.observe(this) {
            showToast(it)
        }
    }

    /**
     * 注销清除
     */
    fun clearLoginStatus() {
        // The stored user is cleared first, then the screen closes, then a false login event is
        // posted for subscribers. Last, the WeChat authorization is removed.
        SpUser.clear()
        finish()
        EventBusHelper.post(LoginStatusEvent(false))
        UmThreePlatformAuthManager(this).deleteWechatOauth(this, null)
    }
}
