/*
 * Loads the home feed and its variants (category, rank, collected, downloaded and search lists),
 * the home banners, the user's profile and a temporary VIP grant, and sends a like for a
 * collection. Each request clears the shared `map`, fills it with that call's fields, signs it
 * with `MD5Util.sign` or `ParamTokenUtil.signToken`, and passes the signed result to
 * `MineRepository`. Results go out only through the `MutableLiveData` fields, so screens observe
 * them rather than receive return values. All six list loaders write to the same
 * `homeIndexListResult` and `totalResult`, so whichever request finishes last sets what observers
 * see.
 */
package com.selmetra.mod_main.module.main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.PER_PAGE
import com.norsanor.commonmodule.sp.user.SpUser
import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.selmetra.mod_main.bean.BannerBean
import com.selmetra.mod_main.bean.HomeIndexBean
import com.selmetra.mod_main.bean.RefreshItemBean
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.utils.MD5Util
import kotlinx.coroutines.launch

class MainFViewModel : BaseViewModel() {

    private val repository by lazy {
        MineRepository.getInstance()
    }
    /**
     * Scratch parameter map shared by every request method; each one clears it first so keys from
     * an earlier call (for example `keywords` or `user_id`) are not signed into the next request.
     */
    private val map = hashMapOf<String, Any>()
    /**
     * A failed or thrown list request posts an empty list here, so observers get an update even
     * when loading fails.
     */
    val homeIndexListResult = MutableLiveData<List<HomeIndexBean>>()
    /**
     * Set only when a list request succeeds, so after a failure it still holds the previous
     * request's total.
     */
    val totalResult = MutableLiveData<Int>()
    val bannerListResult = MutableLiveData<List<BannerBean>>()
    val likeGroupResult = MutableLiveData<RefreshItemBean>()
    val userTemporaryVipResult = MutableLiveData<Boolean>()
    val personalInfo =
        MutableLiveData<PersonalInfoBean>()

    // 获取用户态信息
    fun getUserInfo() {
        // Signs the stored `user_id` and `token` with `MD5Util`, not `ParamTokenUtil`. The error
        // block is empty, so a failure posts nothing and shows no message.
        launchOnlyResult({
            map.clear()
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            val params = MD5Util.sign(map)
            repository.getPersonalInfo(params)
        }, {
            // Only the `profile` part of the response is posted.
            personalInfo.value = it.profile
        }, {

        }, isShowDialog = false)
    }

    /**
     *  点赞
     *   id 合集id
     *  type 合集类型
     */
    fun likeGroup(id: Int, type: Int, position: Int) {
        // `id` and `type` go to the server, while `position` is never sent and only comes back in
        // the result.
        launchOnlyResult({
            map.clear()
            map["id"] = id
            map["type"] = type
            val params = ParamTokenUtil.signToken(map)
            repository.likeGroup(params)
        }, {
            // The type and list position let the observer find the row that was liked; the third
            // value is always 0 here.
            likeGroupResult.value = RefreshItemBean(type, position, 0)
        }, {
            // Errors go to `ErrorHandler.errorClearUser` together with `showMsg`, unlike the other
            // requests, which either ignore errors or post an empty list.
            ErrorHandler.errorClearUser(it, showMsg)
        }, isShowDialog = false)
    }


    /**
     * Every list loader follows this pattern: page, `PER_PAGE` and `catid` go into the map, the
     * map is signed, and on success the items and total are posted.
     */
    fun getHomeIndex(page: Int, catid: Int) {
        viewModelScope.launch {
            try {
                map.clear()
                map["page"] = page
                map["perpage"] = PER_PAGE
                map["catid"] = catid
                val params = ParamTokenUtil.signToken(map)
                val result = repository.getHomeIndex(params)
                if (result.isSuccess) {
                    homeIndexListResult.value = result.data.items
                    // The items are posted before the total, so an observer of the list may run
                    // while `totalResult` still holds the older value.
                    totalResult.value = result.data.total
                } else {
                    homeIndexListResult.value = arrayListOf()
                }
            } catch (e: Exception) {
                // Any exception, including one from signing, ends as an empty list, the same as a
                // server failure.
                homeIndexListResult.value = arrayListOf()
            }
        }
    }

    fun getCategoryIndex(page: Int, catid: Int, category: Int) {
        viewModelScope.launch {
            try {
                map.clear()
                map["page"] = page
                map["perpage"] = PER_PAGE
                map["catid"] = catid
                // The only loader that sends `category`.
                map["category"] = category
                val params = ParamTokenUtil.signToken(map)
                val result = repository.getCategoryDetailList(params)
                if (result.isSuccess) {
                    homeIndexListResult.value = result.data.items
                    totalResult.value = result.data.total
                } else {
                    homeIndexListResult.value = arrayListOf()
                }
            } catch (e: Exception) {
                homeIndexListResult.value = arrayListOf()
            }
        }
    }

    fun getRankList(page: Int, catid: Int) {
        viewModelScope.launch {
            try {
                map.clear()
                map["page"] = page
                map["perpage"] = PER_PAGE
                map["catid"] = catid
                val params = ParamTokenUtil.signToken(map)
                val result = repository.getRankList(params)
                if (result.isSuccess) {
                    homeIndexListResult.value = result.data.items
                    totalResult.value = result.data.total
                } else {
                    homeIndexListResult.value = arrayListOf()
                }
            } catch (e: Exception) {
                homeIndexListResult.value = arrayListOf()
            }
        }
    }

    fun getMyCollectList(page: Int, catid: Int) {
        viewModelScope.launch {
            try {
                map.clear()
                map["page"] = page
                map["perpage"] = PER_PAGE
                map["catid"] = catid
                val params = ParamTokenUtil.signToken(map)
                val result = repository.getCollectList(params)
                if (result.isSuccess) {
                    homeIndexListResult.value = result.data.items
                    totalResult.value = result.data.total
                } else {
                    homeIndexListResult.value = arrayListOf()
                }
            } catch (e: Exception) {
                homeIndexListResult.value = arrayListOf()
            }
        }
    }

    fun getMyDownloadList(page: Int, catid: Int) {
        viewModelScope.launch {
            try {
                map.clear()
                map["page"] = page
                map["perpage"] = PER_PAGE
                map["catid"] = catid
                val params = ParamTokenUtil.signToken(map)
                val result = repository.getMyDownloadList(params)
                if (result.isSuccess) {
                    homeIndexListResult.value = result.data.items
                    totalResult.value = result.data.total
                } else {
                    homeIndexListResult.value = arrayListOf()
                }
            } catch (e: Exception) {
                homeIndexListResult.value = arrayListOf()
            }
        }
    }

    /**
     * Same as `getHomeIndex` but adds `keywords`; an empty string is sent as it stands.
     */
    fun getSearchResult(page: Int, catid: Int, keywords: String) {
        viewModelScope.launch {
            try {
                map.clear()
                map["page"] = page
                map["perpage"] = PER_PAGE
                map["catid"] = catid
                map["keywords"] = keywords
                val params = ParamTokenUtil.signToken(map)
                val result = repository.getSearchResult(params)
                if (result.isSuccess) {
                    homeIndexListResult.value = result.data.items
                    totalResult.value = result.data.total
                } else {
                    homeIndexListResult.value = arrayListOf()
                }
            } catch (e: Exception) {
                homeIndexListResult.value = arrayListOf()
            }
        }
    }

    fun getHomeBanner() {
        viewModelScope.launch {
            try {
                map.clear()
                // The map is cleared and nothing is added, so the signature covers an empty
                // parameter set.
                val params = MD5Util.sign(map)
                val result = repository.getHomeBanner(params)
                if (result.isSuccess) {
                    // Failures and exceptions leave `bannerListResult` unchanged, so the banner
                    // keeps its last value.
                    bannerListResult.value = result.data
                }
            } catch (e: Exception) {
            }
        }
    }

    fun userTemporaryVip() {
        viewModelScope.launch {
            try {
                map.clear()
                map["user_id"] = SpUser.getUserInfo().user_id
                map["token"] = SpUser.getUserInfo().token
                val params = MD5Util.sign(map)
                val result = repository.userTemporaryVip(params)
                if (result.isSuccess) {
                    // Only `true` is ever posted; a failure goes to `showMsg` instead of posting
                    // `false`.
                    userTemporaryVipResult.value = true
                } else {
                    // The server's `msg` is shown as given, while an exception is ignored without
                    // any message.
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {

            }
        }
    }
}
