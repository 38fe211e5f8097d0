/*
 * Loads paged lists of works or favorites, either for the current user or for another user by uid.
 * It publishes each page to workListResult and its total to totalResult. Each method refills one
 * shared parameter map with page, PER_PAGE and an optional uid. It then signs the map through
 * ParamTokenUtil and awaits a MineRepository request inside viewModelScope. All four methods write
 * to the same two LiveData fields, so observers cannot tell which request produced a page. A
 * failed response or a thrown exception posts an empty list and leaves totalResult unchanged.
 */
package com.selmetra.mod_main.module.main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.PER_PAGE
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.selmetra.mod_main.bean.MyWorksBean
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import kotlinx.coroutines.launch

class MyWorksViewModel : BaseViewModel() {
    /**
     * Created on first use, then reused for the life of this view model.
     */
    private val repository: MineRepository by lazy { MineRepository.getInstance() }

    /**
     * Shared by every request; each method clears it first so keys from an earlier call, such as
     * uid, are not sent again.
     */
    private val map: HashMap<String, Any> = HashMap()

    val workListResult: MutableLiveData<List<MyWorksBean>> = MutableLiveData()  // 作品列表
    val totalResult: MutableLiveData<Int> = MutableLiveData()  // 总数

    //获取我的作品列表
    fun getMyWorkList(page: Int) {
        viewModelScope.launch {
            try {
                map.clear()
                map["page"] = page
                map["perpage"] = PER_PAGE
                // signToken runs before the suspending request, so the map is read before any
                // other call can clear it.
                val result = repository.getMyWorkList(
                    ParamTokenUtil.signToken(map)
                )
                if (result.isSuccess()) {
                    // Data is asserted non-null on success; if it is null, the
                    // NullPointerException is caught below and an empty list is posted.
                    workListResult.value = result.data!!.items
                    totalResult.value = result.data.total
                } else {
                    // An empty list tells observers this page had nothing; the previous total
                    // stays in totalResult.
                    workListResult.value = ArrayList()
                }
            } catch (e: Exception) {
                // Network errors, parsing errors and a missing data body all end here.
                workListResult.value = ArrayList()
            }
        }
    }

    //获取其他作品列表
    fun getOtherWorkList(page: Int, uid: Int) {
        viewModelScope.launch {
            try {
                map.clear()
                map["page"] = page
                map["perpage"] = PER_PAGE
                // Selects whose works are listed; the other lists use the same keys without it.
                map["uid"] = uid
                val result = repository.getOtherWorksList(
                    ParamTokenUtil.signToken(map)
                )
                if (result.isSuccess()) {
                    workListResult.value = result.data!!.items
                    totalResult.value = result.data.total
                } else {
                    workListResult.value = ArrayList()
                }
            } catch (e: Exception) {
                workListResult.value = ArrayList()
            }
        }
    }

    //获取其他作品收藏列表
    fun getOtherLikeList(page: Int, uid: Int) {
        viewModelScope.launch {
            try {
                map.clear()
                map["page"] = page
                map["perpage"] = PER_PAGE
                map["uid"] = uid
                val result = repository.getOtherLikeList(
                    ParamTokenUtil.signToken(map)
                )
                if (result.isSuccess()) {
                    workListResult.value = result.data!!.items
                    totalResult.value = result.data.total
                } else {
                    workListResult.value = ArrayList()
                }
            } catch (e: Exception) {
                workListResult.value = ArrayList()
            }
        }
    }

    //获取我的收藏列表
    fun getLikeList(page: Int) {
        viewModelScope.launch {
            try {
                map.clear()
                map["page"] = page
                map["perpage"] = PER_PAGE
                val result = repository.getLikeList(
                    ParamTokenUtil.signToken(map)
                )
                if (result.isSuccess()) {
                    workListResult.value = result.data!!.items
                    totalResult.value = result.data.total
                } else {
                    workListResult.value = ArrayList()
                }
            } catch (e: Exception) {
                workListResult.value = ArrayList()
            }
        }
    }
}
