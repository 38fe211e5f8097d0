/*
 * Loads and edits the signed-in user's profile and exposes the outcomes as LiveData for the
 * screen. Every method builds a parameter map, signs it and hands the repository call to
 * launchOnlyResult with success and error blocks; errors go to ErrorHandler.errorClearUser
 * together with showMsg. The profile read is signed with MD5Util.sign, and the edits use
 * ParamTokenUtil.signToken. After an avatar or background upload succeeds, getUserInfo runs again
 * to refresh personalInfo, and a TYPE_SET_PROFILE event is posted for other subscribers.
 */
package com.selmetra.mod_main.module.user_info.vm

import androidx.lifecycle.MutableLiveData
import com.norsanor.commonmodule.sp.user.SpUser
import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.selmetra.mod_main.eventbus.SimpleEvent
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.MD5Util

class EditInfoViewModel : BaseViewModel() {
    private val repository by lazy {
        MineRepository.getInstance()
    }

    /**
     * Shared by getUserInfo and editUserInfo. Each of them clears it before filling it, so keys
     * from an earlier request, such as nickname, are not signed into the next one.
     */
    private val map = HashMap<String, Any>()

    val personalInfo = MutableLiveData<PersonalInfoBean>()

    val editUserInfoResult = MutableLiveData<Boolean>()

    fun getUserInfo() {
        launchOnlyResult(
            {
                map.clear()
                // The id and token come from the stored user, so this read depends on a saved
                // login.
                map["user_id"] = SpUser.getUserInfo().user_id
                map["token"] = SpUser.getUserInfo().token
                val signMap = MD5Util.sign(map)
                repository.getPersonalInfo(signMap)
            },
            {
                // Only the profile part of the response is kept.
                personalInfo.value = it.profile
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            }
        )
    }

    fun editUserInfo(nickname: String, signature: String) {
        launchOnlyResult(
            {
                map.clear()
                map["nickname"] = nickname
                map["signature"] = signature
                val signMap = ParamTokenUtil.signToken(map)
                repository.editUserInfo(signMap)
            },
            {
                // The event tells other subscribers that the profile changed. editUserInfoResult
                // then tells this screen that the save succeeded.
                EventBusHelper.post(SimpleEvent(SimpleEvent.TYPE_SET_PROFILE))
                editUserInfoResult.value = true
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            }
        )
    }

    fun editAvatar(avatar: String) {
        // The loading state is set here by hand, and the launch below passes isShowDialog = false.
        showLoading.value = true
        launchOnlyResult(
            {
                // This local map shadows the field, so the upload signs only what signToken adds
                // and leaves the shared map alone. The avatar value travels as a separate
                // argument.
                val map = HashMap<String, Any>()
                val signMap = ParamTokenUtil.signToken(map)
                repository.editAvatar(signMap, avatar)
            },
            {
                // A second request is made to fetch the updated profile. It reuses and clears the
                // shared map.
                getUserInfo()
                EventBusHelper.post(SimpleEvent(SimpleEvent.TYPE_SET_PROFILE))
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            },
            isShowDialog = false
        )
    }

    fun editBackground(image: String) {
        showLoading.value = true
        launchOnlyResult(
            {
                // Uses the same local map as editAvatar. The image travels separately from the
                // signed parameters.
                val map = HashMap<String, Any>()
                val signMap = ParamTokenUtil.signToken(map)
                repository.editBackground(signMap, image)
            },
            {
                getUserInfo()
                EventBusHelper.post(SimpleEvent(SimpleEvent.TYPE_SET_PROFILE))
            },
            {
                ErrorHandler.errorClearUser(it, showMsg)
            },
            isShowDialog = false
        )
    }
}
