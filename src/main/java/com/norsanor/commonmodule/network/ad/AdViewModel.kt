/*
 * Requests ad and mask switch settings from AdService in two styles. getAd and maskSwitch fill a
 * shared map and set a trigger LiveData, whose switchMap sends the request and exposes it as
 * adResult or maskSwitchResult. adOpenSwitch builds its own map, calls the suspend endpoint in
 * viewModelScope and stores the returned ads in AdManager. The switchMap requests run only while
 * their result LiveData is observed.
 */
package com.norsanor.commonmodule.network.ad

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.bean.AdBean
import com.norsanor.commonmodule.sp.user.SpUser
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.ChannelHelper
import com.lanrotro.basicmodule.utils.GsonUtils
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.VersionUtils
import com.lanrotro.log.KLog
import kotlinx.coroutines.launch

class AdViewModel : BaseViewModel() {
    private val toGetAd = MutableLiveData<Boolean>()
    /**
     * Each new trigger value signs the map as it stands at that moment, so the fields must be set
     * before the value is assigned.
     */
    var adResult = Transformations.switchMap(toGetAd) {
        RetrofitUtils.getService(AdService::class.java).adShow(MD5Util.sign(map))
    }

    private val toGetMaskSwitch = MutableLiveData<Boolean>()
    var maskSwitchResult = Transformations.switchMap(toGetMaskSwitch) {
        RetrofitUtils.getService(AdService::class.java).maskSwitch(MD5Util.sign(map))
    }

    /**
     * Shared by getAd and maskSwitch. Clearing it at the start of each call keeps getAd's isvip
     * field out of a later maskSwitch request.
     */
    private val map = HashMap<String, Any>()

    fun getAd() {
        // A user_type of 0 sends isvip 0, and any other value sends 1.
        val type: Int = if (SpUser.getUserInfo().user_type == 0) 0 else 1
        map.clear()
        map["appid"] = 20
        map["channel"] = ChannelHelper.getChannel()
        map["version_code"] = VersionUtils.getVersionCode()
        map["isvip"] = type
        toGetAd.value= true
    }

    fun maskSwitch() {
        map.clear()
        map["appid"] = 20
        map["channel"] = ChannelHelper.getChannel()
        map["version_code"] = VersionUtils.getVersionCode()
        toGetMaskSwitch.value = true
    }

    fun adOpenSwitch() {
        // A local map, so this coroutine request shares no state with the LiveData requests.
        val map = HashMap<String, Any>()
        val type: Int = if (SpUser.getUserInfo().user_type == 0) 0 else 1
        map.clear()
        map["appid"] = 20
        map["channel"] = ChannelHelper.getChannel()
        map["version_code"] = VersionUtils.getVersionCode()
        map["isvip"] = type
        // Exceptions from the request are caught and dropped, so a failed call leaves AdManager's
        // list unchanged.
        viewModelScope.launch {
            try {
                val result: Result<List<AdBean>> = RetrofitUtils.getServiceCoroutine(AdService::class.java).adOpenShow(MD5Util.sign(map))
                // Only a ret of 200 with a non-empty list replaces AdManager.mAdList. A null or
                // empty list keeps the previous entries.
                if (result.ret == 200) {
                    val data = result.data
                    if (data != null && !data.isEmpty()) {
                        AdManager.mAdList.clear()
                        AdManager.mAdList.addAll(data)
                        KLog.debug(TAG,"adOpenSwitch==" + GsonUtils.toJson(AdManager.mAdList))
                    }
                }
            } catch (e: Exception) {
                // 请求失败时忽略
            }
        }
    }
}
