package com.norsanor.commonmodule.utils

import androidx.lifecycle.MutableLiveData
import com.norsanor.commonmodule.sp.user.SpUser
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.http.ApiException

object ErrorHandler {
    /**
     * The server's ret when user_id and token no longer match a login.
     */
    private const val RET_LOGIN_EXPIRED = 401

    /**
     * Shows the error's message. A login-expired error also logs the stored user out and posts
     * LoginStatusEvent(false), once: a user already logged out posts nothing.
     */
    fun errorClearUser(error: ApiException, showMsg: MutableLiveData<String>) {
        if (error.ret == RET_LOGIN_EXPIRED && SpUser.checkLogin()) {
            SpUser.clear()
            EventBusHelper.post(LoginStatusEvent(false))
        }
        showMsg.value = error.msg
    }
}
