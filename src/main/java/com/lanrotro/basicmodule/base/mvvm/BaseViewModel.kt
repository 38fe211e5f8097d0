package com.lanrotro.basicmodule.base.mvvm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanrotro.basicmodule.http.ApiException
import com.lanrotro.basicmodule.http.BaseResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base of every view model. The base activity and fragment observe [showLoading] (loading dialog)
 * and [showMsg] (toast).
 */
open class BaseViewModel : ViewModel() {

    val TAG: String = javaClass.simpleName

    val showLoading = MutableLiveData<Boolean>()

    val showMsg = MutableLiveData<String>()

    /**
     * Runs [block] in viewModelScope. A successful result hands its data to [success]; a failed
     * result (its ret and msg) or a thrown exception (ret -1) goes to [error].
     * [isShowDialog] turns showLoading on for the call and off after it; [showLoadingEvent] only
     * turns it off after it, for callers that turned it on themselves.
     */
    fun <T> launchOnlyResult(
        block: suspend CoroutineScope.() -> BaseResult<T>,
        success: (T) -> Unit,
        error: (ApiException) -> Unit,
        isShowDialog: Boolean = true,
        showLoadingEvent: Boolean = false
    ) {
        if (isShowDialog) showLoading.value = true
        viewModelScope.launch {
            try {
                val result = block()
                if (result.isSuccess) success(result.data) else error(ApiException(result.ret, result.msg))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                error(ApiException(-1, e.message))
            }
            if (isShowDialog || showLoadingEvent) showLoading.value = false
        }
    }
}
