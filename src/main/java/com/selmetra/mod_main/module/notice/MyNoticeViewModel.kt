/*
 * Backs the notice list screen with four server calls. Each method signs its parameters with
 * ParamTokenUtil.signToken, runs one MineRepository request through BaseViewModel's
 * launchOnlyResult and publishes a success on its own LiveData. List, delete and detail failures
 * go to ErrorHandler.errorClearUser with showMsg; checkNotice ignores both outcomes.
 */
package com.selmetra.mod_main.module.notice

import androidx.lifecycle.MutableLiveData
import com.norsanor.commonmodule.PER_PAGE
import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.selmetra.mod_main.bean.NoticeBean
import com.selmetra.mod_main.bean.NoticeListBean
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel

class MyNoticeViewModel : BaseViewModel() {
    private val repository by lazy { MineRepository.getInstance() }

    /** One page per request; a failed request posts an empty page. */
    val noticeList = MutableLiveData<NoticeListBean>()

    /** The list position of a deleted notice. */
    val deleteResult = MutableLiveData<Int>()

    val noticeDetail = MutableLiveData<NoticeBean>()

    fun getNoticeList(page: Int) {
        // List pages and checkNotice pass isShowDialog = false; delete and detail leave the flag
        // at its default.
        launchOnlyResult(
            { repository.getNoticeList(ParamTokenUtil.signToken(hashMapOf("page" to page, "perpage" to PER_PAGE))) },
            { noticeList.value = it },
            {
                ErrorHandler.errorClearUser(it, showMsg)
                noticeList.value = NoticeListBean()
            },
            isShowDialog = false
        )
    }

    /** Marks every notice as viewed, on opening the list. */
    fun checkNotice() {
        launchOnlyResult({ repository.checkNotice(ParamTokenUtil.signToken(HashMap())) }, {}, {}, isShowDialog = false)
    }

    /**
     * position never reaches the server: it is echoed on deleteResult only on success, and a
     * failure posts nothing there.
     */
    fun deleteNotice(id: Int, position: Int) {
        launchOnlyResult(
            { repository.deleteNotice(ParamTokenUtil.signToken(hashMapOf("id" to id))) },
            { deleteResult.value = position },
            { ErrorHandler.errorClearUser(it, showMsg) }
        )
    }

    fun getNoticeDetail(id: Int) {
        launchOnlyResult(
            { repository.getNoticeDetail(ParamTokenUtil.signToken(hashMapOf("id" to id))) },
            { noticeDetail.value = it },
            { ErrorHandler.errorClearUser(it, showMsg) }
        )
    }
}
