/*
 * Sends the account-cancellation request for the stored user and reports the outcome through
 * LiveData. cancelAccount fills a shared map with user_id and token, signs it with MD5Util.sign
 * and passes it to the repository. On success it sets cancelResult to true; otherwise it sends the
 * server message to showMsg.
 */
package com.selmetra.mod_main.module.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.sp.user.SpUser
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.utils.MD5Util
import kotlinx.coroutines.launch

class SettingViewModel : BaseViewModel() {
    private val repository by lazy { MineRepository.getInstance() }
    /**
     * The map is reused and cleared at the start of each call.
     */
    private val map = HashMap<String, Any>()
    val cancelResult = MutableLiveData<Boolean>()

    fun cancelAccount() {
        viewModelScope.launch {
            try {
                map.clear()
                map["user_id"] = SpUser.getUserInfo().user_id
                map["token"] = SpUser.getUserInfo().token
                val result = repository.cancelAccount(MD5Util.sign(map))
                if (result.isSuccess) {
                    cancelResult.value = true
                } else {
                    showMsg.value = result.msg
                }

            } catch (e: Exception) {
                showMsg.value = e.message
            }
        }

    }

}
