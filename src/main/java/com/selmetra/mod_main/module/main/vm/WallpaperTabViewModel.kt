/*
 * Loads the subcategories for a category id and stores them in categoryList. The request block
 * goes to launchOnlyResult together with a block that stores the result. A third block passes any
 * error to ErrorHandler.errorClearUser with showMsg.
 */
package com.selmetra.mod_main.module.main.vm

import androidx.lifecycle.MutableLiveData
import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.selmetra.mod_main.bean.CategoryBean
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel

class WallpaperTabViewModel : BaseViewModel() {
    private val repository by lazy { MineRepository.getInstance() }
    private val map: HashMap<String, Any> = HashMap()

    val categoryList: MutableLiveData<ArrayList<CategoryBean>> = MutableLiveData()  // 分类列表

    //获取分类列表数据
    fun getCategory(id: Int) {
        launchOnlyResult(
            {
                // Clearing first keeps only catid in the signed parameters.
                map.clear()
                map["catid"] = id
                repository.getCategory(
                    ParamTokenUtil.signToken(map)
                )
            }, {
                categoryList.value = it
            },{
                ErrorHandler.errorClearUser(it, showMsg)
            }
        )
    }
}
