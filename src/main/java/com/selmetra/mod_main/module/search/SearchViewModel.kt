/*
 * Runs two requests, the hot-search list and the results for a keyword, and posts each result to
 * its own LiveData for the screen to observe. Both calls reuse one parameter map. Each call clears
 * the map, signs it with ParamTokenUtil and sends it through MineRepository. Failures go to
 * ErrorHandler together with showMsg, and no loading dialog is shown.
 */
package com.selmetra.mod_main.module.search

import androidx.lifecycle.MutableLiveData
import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.selmetra.mod_main.bean.HotSearchBean
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel

class SearchViewModel : BaseViewModel() {
    // 获取仓库实例
    private val repository by lazy { MineRepository.getInstance() }
    /**
     * The map is shared by both requests, so each request clears it first; otherwise a keyword
     * from an earlier search would still be in the hot-search request.
     */
    private val map = HashMap<String, Any>()
    val hotSearchResult = MutableLiveData<ArrayList<HotSearchBean>>()
    val searchDerive = MutableLiveData<ArrayList<HotSearchBean>>()

    fun getHotSearch() {
        launchOnlyResult(
            {
                map.clear()
                // The hot-search request sends a signed map with no parameters of its own.
                val signMap = ParamTokenUtil.signToken(map)
                repository.getHotSearch(signMap)
            },
            { success ->
                hotSearchResult.value = success
            },
            { fail ->
                ErrorHandler.errorClearUser(fail, showMsg)
            },
            isShowDialog = false
        )
    }

    fun getSearchDerive(name: String) {
        launchOnlyResult(
            {
                map.clear()
                // The search text is sent under the "keywords" key before signing, so it is part
                // of the signed parameters.
                map["keywords"] = name
                val signMap = ParamTokenUtil.signToken(map)
                repository.searchDerive(signMap)
            },
            { success ->
                searchDerive.value = success
            },
            { fail ->
                ErrorHandler.errorClearUser(fail, showMsg)
            },
            isShowDialog = false
        )
    }
}
