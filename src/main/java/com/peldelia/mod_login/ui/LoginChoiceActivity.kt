/*
 * Lets the user sign in by phone or through WeChat, and closes once either path succeeds. The
 * phone button opens the phone login screen with request code 33. WeChat authorization passes its
 * user data to the view model, and initResponseListener handles the result it publishes. A bound
 * account is saved and the screen finishes; an unbound one is sent to the phone screen for
 * binding. onActivityResult closes this screen when the phone screen returns result code 33.
 */
package com.peldelia.mod_login.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.norsanor.commonmodule.network.ad.AdViewModel
import com.norsanor.commonmodule.sp.user.SpUser
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.statusbar.StatusNavigationBar
import com.lanrotro.umeng.LoginPlatform
import com.lanrotro.umeng.ThreePlatformAuthListener
import com.lanrotro.umeng.ThreePlatformUserInfoEntity
import com.lanrotro.umeng.UmThreePlatformAuthManager
import com.peldelia.mod_login.databinding.ActivityLoginChoiceBinding

class LoginChoiceActivity : BaseViewMvvmActivity<ActivityLoginChoiceBinding, LoginChoiceViewModel>() {

    /**
     * Assigned in setupPresenterOrViewModel and read in the login observer and onActivityResult,
     * so it must be set before either runs, or the lateinit access throws.
     */
    private lateinit var adViewModel:AdViewModel

    override fun setupPresenterOrViewModel() {
        super.setupPresenterOrViewModel()
        adViewModel = ViewModelProvider(this)[AdViewModel::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initSuperData() {
        StatusNavigationBar.setStatusBarTransparency(window)
    }

    override fun initData() {
    }

    override fun initListener() {
        mBinding.flPhone.setOnClickListener {
            // Request code 33 must match the check in onActivityResult, which finishes this screen
            // when the phone screen succeeds.
            RouterHelper.startForResult(this,"/login/LoginByPhoneActivity",requestCode = 33)
        }

        mBinding.ivClose.setOnClickListener {
            finish()
        }

        mBinding.flWechat.setOnClickListener {
            // A new auth manager is built on every tap, and only a completed auth with a non-null
            // entity reaches the view model. Cancel and error leave the screen unchanged.
            UmThreePlatformAuthManager(this).login(LoginPlatform.WECHAT, object : ThreePlatformAuthListener{
                override fun onAuthComplete(entity: ThreePlatformUserInfoEntity?) {
                    entity?.let {
                        viewModel.wechatLogin(it.id,it.name,it.iconUrl)
                    }
                }

                override fun onAuthCancel() {

                }

                override fun onAuthError() {

                }

            })

        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.weChatLoginResult.observe(this){
            it?.let {
                // Only an account that is both logged in and bound is saved and posted as logged
                // in.
                if (it.is_login) {
                    if (it.is_bind) {
                        SpUser.saveUserInfo(it)
                        adViewModel.adOpenSwitch()
                        showToast("登录成功")
                        EventBusHelper.post(LoginStatusEvent(true))
                        finish()
                    } else {
                        showToast("请先绑定手机")
                        // The user id and type 0 go to the same phone screen under request code
                        // 33, so a successful binding also closes this screen.
                        RouterHelper.startForResult(
                            this, "/login/LoginByPhoneActivity",
                            Bundle().apply {
                                putLong("userId", it.user_id)
                                putInt("type", 0)
                            },
                            requestCode = 33
                        )
                    }
                } else {
                    showToast("登录失败")
                }
            }
        }

        viewModel.showMsg.observe(this) {
            it?.let {
                showToast(it)
            }
        }

    }

    override fun getViewBinding() = ActivityLoginChoiceBinding.inflate(layoutInflater)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to a fresh auth manager before the request code is checked.
        UmThreePlatformAuthManager(this).onActivityResult(requestCode,resultCode,data)
        if (requestCode == 33) {
            // Only result code 33 counts as success; any other result leaves this screen open.
            if (resultCode == 33) {
                adViewModel.adOpenSwitch()
                finish()
            }
        }

    }

}
