/*
 * Requests the category list for a given catid through MineRepository and stores it in
 * categoryList for observers; failures go to ErrorHandler.errorClearUser together with showMsg.
 */
package com.selmetra.mod_main.module.category.vm

import androidx.lifecycle.MutableLiveData
import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.selmetra.mod_main.bean.CategoryBean
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel

class CategoryWallpaperViewModel : BaseViewModel() {


    private val repository by lazy { MineRepository.getInstance() }

    private val map = HashMap<String, Any>()

    val categoryList = MutableLiveData<ArrayList<CategoryBean>>()

    fun getCategory(id:Int){
        launchOnlyResult ( {
            map.clear()
            map["catid"] = id
            repository.getCategory(ParamTokenUtil.signToken(map))
        },{
            // Uses LiveData.setValue, which must run on the main thread, so this success callback
            // is expected to run there.
            categoryList.value = it
        },{
            ErrorHandler.errorClearUser(it, showMsg)
        })
    }
}
