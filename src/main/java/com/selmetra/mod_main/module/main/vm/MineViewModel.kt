/*
 * Fetches the personal profile through MineRepository, sending a token-signed empty parameter map,
 * and posts its profile to personalInfo. Failures go, together with showMsg, to
 * ErrorHandler.errorClearUser.
 */
package com.selmetra.mod_main.module.main.vm

import androidx.lifecycle.MutableLiveData
import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.PersonalInfoBean

class MineViewModel : BaseViewModel() {

    /**
     * Taken from getInstance on first use.
     */
    private val repository by lazy {
        MineRepository.getInstance()
    }

    val personalInfo = MutableLiveData<PersonalInfoBean>()

    // 获取用户态信息
    fun getUserInfo() {
        launchOnlyResult({
            repository.getPersonalInfo(ParamTokenUtil.signToken(hashMapOf()))
        }, {
            personalInfo.value = it.profile
        }, {
            ErrorHandler.errorClearUser(it, showMsg)
        }, isShowDialog = false)
    }
}
