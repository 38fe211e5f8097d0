/*
 * Fetches categories for an id and uploads either one dynamic wallpaper file or a list of image
 * paths, each through MineRepository with form fields signed by ParamTokenUtil.signToken. Results
 * reach the view through LiveData: categoryList holds the fetched list, and sendResult becomes
 * true when an upload succeeds. All three calls pass failures to ErrorHandler.errorClearUser with
 * showMsg.
 */
package com.selmetra.mod_main.module.send

import androidx.lifecycle.MutableLiveData
import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.selmetra.mod_main.bean.CategoryBean
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel

class SendViewModel : BaseViewModel() {
    private val repository: MineRepository by lazy {
        MineRepository.getInstance()
    }
    /**
     * Reused by getCategory on every call, unlike the upload methods, which build a local map each
     * time.
     */
    private val map = HashMap<String, Any>()

    val categoryList = MutableLiveData<ArrayList<CategoryBean>>()
    val sendResult = MutableLiveData<Boolean>()

    fun getCategory(id: Int) {
        launchOnlyResult({
            // The map outlives each call, so clearing it first means only the current catid is
            // signed.
            map.clear()
            map["catid"] = id
            val params = ParamTokenUtil.signToken(map)
            repository.getCategory(params)
        }, {
            categoryList.value = it
        }, {
            ErrorHandler.errorClearUser(it, showMsg)
        })
    }

    fun sendDynamicWallPaper(path: String, title: String, tag: String, category: Int, isMusic: Int) {
        showLoading.value = true
        launchOnlyResult({
            val params = HashMap<String, Any>()
            params["title"] = title
            params["tag"] = tag
            params["category"] = category
            params["is_music"] = isMusic
            val signToken = ParamTokenUtil.signToken(params)
            repository.sendDynamicWallpaper(signToken, path)
        }, {
            sendResult.value = true
        }, {
            ErrorHandler.errorClearUser(it, showMsg)
        }, showLoadingEvent = true)
    }

    fun sendImageList(imageList: ArrayList<String>, title: String, tag: String, category: Int, catid: Int) {
        showLoading.value = true
        // Skip empty paths before uploading
        val images = ArrayList<String>()
        // For ["a.jpg", "", "b.jpg"] only a.jpg and b.jpg are kept; if every entry is empty, an
        // empty list still goes to sendImage.
        imageList.forEach {
            if (it.isNotEmpty()) images.add(it)
        }
        launchOnlyResult({
            val params = HashMap<String, Any>()
            params["title"] = title
            params["tag"] = tag
            params["category"] = category
            params["catid"] = catid
            val signToken = ParamTokenUtil.signToken(params)
            // The image paths travel outside the signed fields, so they are not part of the
            // signature.
            repository.sendImage(signToken, images)
        }, {
            sendResult.value = true
        }, {
            ErrorHandler.errorClearUser(it, showMsg)
        }, showLoadingEvent = true)
    }
}
