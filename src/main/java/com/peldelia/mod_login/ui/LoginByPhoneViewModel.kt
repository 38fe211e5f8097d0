package com.peldelia.mod_login.ui

import androidx.lifecycle.MutableLiveData
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util
import com.norsanor.commonmodule.bean.UserInfo
import com.peldelia.mod_login.http.LoginService

/**
 * Phone login: the SMS code, then login with phone and code, or (after a WeChat login that has no
 * phone yet) binding the phone to that user. A refused request shows the server's message.
 */
class LoginByPhoneViewModel : BaseViewModel() {

    private val service by lazy { RetrofitUtils.getServiceCoroutine(LoginService::class.java) }

    /** Emits only once the server has sent the code. */
    val isGetSmsCodeSuccess = MutableLiveData<Boolean>()
    val loginResult = MutableLiveData<UserInfo?>()
    val bindResult = MutableLiveData<UserInfo?>()

    fun getSmsCode(phone: String) {
        launchOnlyResult({
            service.sendCode(MD5Util.sign(hashMapOf("phone" to phone)))
        }, {
            isGetSmsCodeSuccess.value = true
        }, {
            showMsg.value = it.msg
        })
    }

    // The screen shows the loading itself before these two, so they only hide it after.
    fun loginByCode(phone: String, code: String) {
        launchOnlyResult({
            service.loginByCode(MD5Util.sign(hashMapOf("phone" to phone, "code" to code)))
        }, {
            loginResult.value = it
        }, {
            showMsg.value = it.msg
        }, isShowDialog = false, showLoadingEvent = true)
    }

    fun bindPhone(userId: Long, phone: String, code: String) {
        launchOnlyResult({
            service.bindPhone(MD5Util.sign(hashMapOf("user_id" to userId, "phone" to phone, "code" to code)))
        }, {
            bindResult.value = it
        }, {
            showMsg.value = it.msg
        }, isShowDialog = false, showLoadingEvent = true)
    }
}
