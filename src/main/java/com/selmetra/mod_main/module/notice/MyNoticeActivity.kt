/*
 * Paged notice list. page decides whether a delivered page replaces the adapter's rows or is
 * appended to them. After each page, the row count is compared with total to end or continue
 * load-more. Deletion asks the view model and removes the row only when deleteResult returns its
 * position. initData calls checkNotice and then loads page 1.
 */
package com.selmetra.mod_main.module.notice

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.norsanor.commonmodule.KEY_NOTICE_ID
import com.norsanor.commonmodule.KEY_NOTICE_POSITION
import com.selmetra.mod_main.R
import com.selmetra.mod_main.databinding.ActivityMyNoticeBinding
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.router.RouterHelper

/**
 * 我的消息: paged notices with pull-to-refresh; a row opens its detail, its swipe menu deletes it.
 */
class MyNoticeActivity : BaseViewMvvmActivity<ActivityMyNoticeBinding, MyNoticeViewModel>() {

    private val mAdapter = MyNoticeAdapter()

    /** 1 replaces the list (first load or refresh), higher pages append. */
    private var page = 1

    override fun getViewBinding() = ActivityMyNoticeBinding.inflate(layoutInflater)

    override fun initSuperData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("我的消息")
        mBinding.rvNotice.layoutManager = LinearLayoutManager(this)
        mBinding.rvNotice.adapter = mAdapter
    }

    override fun initListener() {
        mBinding.srlNotice.setOnRefreshListener {
            // A refresh goes back to page 1, so the next delivery replaces the list.
            page = 1
            viewModel.getNoticeList(page)
        }
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Incremented before the request, so the delivery sees page > 1 and appends.
            page++
            viewModel.getNoticeList(page)
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val notice = mAdapter.getItem(position)
            // The row stays until deleteResult reports this position.
            if (view.id == R.id.tv_delete) {
                viewModel.deleteNotice(notice.id, position)
            } else {
                RouterHelper.build("/my/MyNoticeDetailActivity")
                    .withInt(KEY_NOTICE_ID, notice.id)
                    .withInt(KEY_NOTICE_POSITION, position)
                    .navigation()
            }
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.noticeList.observe(this) {
            mBinding.srlNotice.finishRefresh()
            // Uses page as it stands when the result arrives.
            if (page == 1) mAdapter.setList(it.items) else mAdapter.addData(it.items)
            // For example, with total 25, holding 20 rows keeps load-more going, and holding 25
            // ends it.
            if (mAdapter.data.size >= it.total) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
        }
        viewModel.deleteResult.observe(this) {
            // Removes the row at the position that was passed to deleteNotice.
            mAdapter.removeAt(it)
        }
    }

    override fun initData() {
        viewModel.checkNotice()
        viewModel.getNoticeList(page)
    }
}
