/*
 * Exposes the two startup requests as properties whose getters each launch a coroutine in
 * viewModelScope, so every read sends a new request. The VIP result goes to vipSwitchResult for
 * the activity to observe, while the pay config is written straight into PayConfigManager. A
 * failed response leaves both untouched.
 */
package com.selmetra.mod_main.module.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.utils.PayConfigManager
import com.selmetra.mod_main.bean.VipSwitch
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.ParamUtil
import kotlinx.coroutines.launch

class SplashViewModel : BaseViewModel(){
    private val repository by lazy {
        MineRepository.getInstance()
    }
    /**
     * Shared by both requests and cleared before each one, so both sign an empty parameter set.
     */
    private val map = HashMap<String, Any>()
    val vipSwitchResult = MutableLiveData<VipSwitch>()

    val vipSwitch: Unit
        get() {
            viewModelScope.launch {
                map.clear()
                try {
                    val params = MD5Util.sign(map)
                    val result = repository.vipSwitch(params)
                    if(result.isSuccess){
                        vipSwitchResult.postValue(result.data)
                    }
                } catch (e: Exception) {
                    // request errors are ignored
                }
            }
        }

    val payConfig: Unit
        get() {
            viewModelScope.launch {
                map.clear()
                try {
                    val params = ParamUtil.sign(map)
                    val result = repository.getPayConfig(params)
                    if(result.isSuccess){
                        // A payment option is shown only when its show value is 1, so a missing
                        // entry turns it off.
                        PayConfigManager.showAlipay = result.data!!.alipay?.show==1
                        PayConfigManager.showWechat = result.data!!.wechat?.show==1
                    }
                } catch (e: Exception) {
                    // request errors are ignored
                }
            }
        }
}
