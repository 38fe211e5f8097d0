/*
 * Sends the authorised WeChat user's openid, nickname and avatar URL to the WeChat login endpoint,
 * signed by MD5Util.sign. The returned UserInfo is posted to weChatLoginResult, and a refused
 * request puts the server's message into showMsg.
 */
package com.peldelia.mod_login.ui

import androidx.lifecycle.MutableLiveData
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util
import com.norsanor.commonmodule.bean.UserInfo
import com.peldelia.mod_login.http.LoginService

/**
 * WeChat login with the authorised WeChat user; the result says whether a phone is bound yet.
 */
class LoginChoiceViewModel : BaseViewModel() {

    /**
     * Built on first use, so no service is created until a login is attempted.
     */
    private val service by lazy { RetrofitUtils.getServiceCoroutine(LoginService::class.java) }

    val weChatLoginResult = MutableLiveData<UserInfo?>()

    fun wechatLogin(id: String, name: String, iconUrl: String) {
        launchOnlyResult({
            service.wechatLogin(MD5Util.sign(hashMapOf("openid" to id, "nickname" to name, "avatar" to iconUrl)))
        }, {
            weChatLoginResult.value = it
        }, {
            showMsg.value = it.msg
        })
    }
}
