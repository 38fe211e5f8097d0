/*
 * Loads another user's profile and sends reports against a user for the UI, each as a signed
 * request built from the given user id plus the stored user id and token. The profile arrives
 * through personalInfo and a finished report through reportResult, while failures go to the shared
 * error handler.
 */
package com.selmetra.mod_main.module.user_info.vm

import androidx.lifecycle.MutableLiveData
import com.norsanor.commonmodule.sp.user.SpUser
import com.norsanor.commonmodule.utils.ErrorHandler
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.utils.MD5Util

class OtherUserInfoViewModel : BaseViewModel() {

    private val repository by lazy {
        MineRepository.getInstance()
    }
    /**
     * Both requests reuse this map and clear it first, so the report's type key never rides along
     * on a later profile request.
     */
    private val map = HashMap<String, Any>()
    val personalInfo = MutableLiveData<PersonalInfoBean>()


    /**
     * 获取信息
     */
    fun getUserInfo(userId: Int) {
        launchOnlyResult(
            {
                map.clear()
                map["uid"] = userId
                map["user_id"] = SpUser.getUserInfo().user_id
                map["token"] = SpUser.getUserInfo().token
                val sign: HashMap<String, Any> = MD5Util.sign(map)
                repository.getOtherUserInfo(sign)
            }, {
                personalInfo.value = it
            }, {
                ErrorHandler.errorClearUser(it, showMsg)
            }
        )
    }

    /**
     * Only ever set to true; a failed report leaves it untouched and goes to the error handler
     * instead.
     */
    val reportResult = MutableLiveData<Boolean>()
    fun reportUser(userId: Int, type: Int) {
        launchOnlyResult(
            {
                map.clear()
                map["uid"] = userId
                map["user_id"] = SpUser.getUserInfo().user_id
                map["token"] = SpUser.getUserInfo().token
                map["type"] = type
                val sign: HashMap<String, Any> = MD5Util.sign(map)
                repository.reportUser(sign)
            }, {
                reportResult.value = true
            }, {
                ErrorHandler.errorClearUser(it, showMsg)
            }
        )
    }


}
