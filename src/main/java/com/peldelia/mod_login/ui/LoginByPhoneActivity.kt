/*
 * Runs phone-number login with an SMS code in one of two modes, chosen by the "type" extra:
 * binding a phone to an account (0, which also needs a userId) or logging in directly (any other
 * value). initView styles the screen from operateType, so initSuperData must have run first. Click
 * listeners check the input before calling the view model, and observers in initResponseListener
 * react to its results. A successful result saves the user, posts a login event, sets result 33
 * and closes the screen.
 */
package com.peldelia.mod_login.ui

import android.os.Bundle
import android.text.TextUtils
import com.norsanor.commonmodule.sp.user.SpUser
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.utils.CountDownTimerHelper
import com.lanrotro.basicmodule.utils.RegexValidateUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.statusbar.StatusNavigationBar
import com.peldelia.mod_login.R
import com.peldelia.mod_login.databinding.ActivityLoginByPhoneBinding
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginByPhoneActivity : BaseViewMvvmActivity<ActivityLoginByPhoneBinding, LoginByPhoneViewModel>() {
    /**
     * Created in initView on the get-code button, started only after a code is confirmed sent, and
     * released in onDestroy.
     */
    private lateinit var countDownTimerHelper: CountDownTimerHelper
    var operateType = 1//0-微信登录绑定手机号  1-直接登录
    var userId: Long? = 0//如果是微信登录绑定手机号 则需要多传
    override fun initSuperData() {
        StatusNavigationBar.setStatusBarTransparency(window)//透明状态栏
        val bundle = intent?.extras
        bundle?.let {
            // With no extras or no "type" key, the screen stays in direct-login mode.
            operateType = it.getInt("type", 1)
            if (operateType == 0)
                // In bind mode a missing "userId" key gives -1, and that value is what bindPhone
                // later receives.
                userId = it.getLong("userId", -1)
        }
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimerHelper.release()
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (operateType == 0) {
            setTitle("微信登录")
            mBinding.tvConfirm.text = getString(R.string.bind_login)
            mBinding.flHead.setBackgroundResource(R.drawable.login_phone_wechat_bg)
            mBinding.tvNotify.text = "绑定手机号后登入即可"
            mBinding.tvConfirm.background =
                resources.getDrawable(R.drawable.shape_bind_phone_confirm_bg)
        } else {
            setTitle("手机号登录")
            mBinding.tvConfirm.text = getString(R.string.login)
            mBinding.flHead.setBackgroundResource(R.drawable.login_phone_bg)
            mBinding.tvNotify.text = "未注册手机号验证后登入即可"
            mBinding.tvConfirm.background =
                resources.getDrawable(R.drawable.shape_login_phone_confirm_bg)
        }
        countDownTimerHelper = CountDownTimerHelper(mBinding.tvGetCode)
        setTitleBg(R.color.transparent)
    }

    override fun initListener() {
        mBinding.ivPhoneClear.setOnClickListener {
            mBinding.etPhone.setText("")
        }
        // ignore repeated taps within 600 ms
        var isSingleClick = false
        mBinding.ivBack.setOnClickListener {
            // A second tap within the 600 ms window sees the flag still set and returns without
            // calling finish again.
            MainScope().launch {
                if (isSingleClick) return@launch
                finish()
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
        mBinding.tvConfirm.setOnClickListener {
            val phone = mBinding.etPhone.text.toString()
            val code = mBinding.etCode.text.toString()
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入手机号")
                return@setOnClickListener
            }
            // The format check runs only after the empty check, so each case gets its own toast.
            if (!RegexValidateUtil.isChinaPhoneLegal(phone)) {
                ToastUtil.showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast("请输入验证码")
                return@setOnClickListener
            }
            // No observer shown here hides this loading state after a successful bind or login,
            // but a showMsg emission does.
            showLoading()
            if (operateType == 0) {
                // The !! cannot fail: userId starts at 0 and getLong never returns null.
                viewModel.bindPhone(userId!!, phone, code)
            } else {
                viewModel.loginByCode(phone, code)
            }

        }
        mBinding.tvGetCode.setOnClickListener {
            val phone = mBinding.etPhone.text.toString()
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入手机号")
                return@setOnClickListener
            }
            if (!RegexValidateUtil.isChinaPhoneLegal(phone)) {
                ToastUtil.showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            // The countdown does not start on tap; it waits for isGetSmsCodeSuccess to emit.
            viewModel.getSmsCode(phone)
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // hideLoading runs even though this button never showed loading.
        viewModel.isGetSmsCodeSuccess.observe(this) {
            hideLoading()
            showToast("验证码已发送，请查看手机")
            countDownTimerHelper.start()
        }
        viewModel.showMsg.observe(this) { msg ->
            hideLoading()
            msg?.let {
                showToast(it)
            }
        }
        // Bind and direct login are handled the same way; only the toast text differs, and the
        // user is saved only when is_login is true.
        viewModel.bindResult.observe(this) {
            it?.let {
                if (it.is_login) {
                    SpUser.saveUserInfo(it)
                    showToast("绑定登录成功")
                    EventBusHelper.post(LoginStatusEvent(true))
                    // Result code 33 tells the calling screen that login succeeded.
                    setResult(33)
                    finish()
                } else {
                    showToast("绑定登录失败")
                }
            }
        }
        viewModel.loginResult.observe(this) {
            it?.let {
                if (it.is_login) {
                    SpUser.saveUserInfo(it)
                    showToast("登录成功")
                    EventBusHelper.post(LoginStatusEvent(true))
                    setResult(33)
                    finish()
                } else {
                    showToast("登录失败")
                }
            }
        }
    }

    override fun getViewBinding() = ActivityLoginByPhoneBinding.inflate(layoutInflater)
}
