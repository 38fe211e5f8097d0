/*
 * Runs the customer-service screen's two server calls: submitting feedback and the qqIndex lookup.
 * doFeedBack fills the shared parameter map and then sets toFeedBack, which makes the feedback
 * switchMap sign that map and send the request, so the map must be complete before the trigger
 * fires. qqIndex clears the same map, signs it and publishes the data or null through
 * qqIndexResult, with showLoading set around the call.
 */
package com.selmetra.mod_main.module.customerservice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.selmetra.mod_main.bean.QqInfo
import com.selmetra.mod_main.http.feedback.FeedbackService
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util
import kotlinx.coroutines.launch

class CustomerServiceViewModel : BaseViewModel(){
    private val repository by lazy { MineRepository.getInstance() }
    /**
     * Both calls clear this map first, so parameters from one call do not carry over into the
     * other.
     */
    private val map = hashMapOf<String, Any>()
    val qqIndexResult = MutableLiveData<QqInfo>()
    private val toFeedBack = MutableLiveData<Boolean>()

    /**
     * switchMap runs only while feedback has an observer; each new toFeedBack value signs the
     * current map and swaps in a fresh request.
     */
    var feedback = Transformations.switchMap(toFeedBack) {
        val service = RetrofitUtils.getService(FeedbackService::class.java)
        val signToken = ParamTokenUtil.signToken(map)
        service.doFeedback(signToken)
    }

    fun doFeedBack(type: Int, content: String, phone: String = "") {
        map.clear()
        map["type"] = type
        map["content"] = content
        map["phone"] = phone
        toFeedBack.value = true
    }

    fun qqIndex() {
        showLoading.postValue(true)
        viewModelScope.launch {
            map.clear()
            try {
                // Signs the map just cleared, so no caller parameters are sent.
                val sign = MD5Util.sign(map)
                val result = repository.qqIndex(sign)
                if (result.isSuccess()) {
                    qqIndexResult.value = result.data
                } else {
                    // Observers get null both for an unsuccessful response and for an exception,
                    // so they must handle null.
                    qqIndexResult.value = null
                }
            } catch (e: Exception) {
                qqIndexResult.value = null
            } finally {
                // The finally block hides the loading indicator on success, on failure and on an
                // exception.
                showLoading.postValue(false)
            }
        }
    }
}
