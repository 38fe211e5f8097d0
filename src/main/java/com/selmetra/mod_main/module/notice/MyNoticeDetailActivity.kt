/*
 * Notice detail. initSuperData reads the id from the intent, initData requests that notice, and
 * the observer writes its title, time and content into the three text views.
 */
package com.selmetra.mod_main.module.notice

import android.os.Bundle
import com.norsanor.commonmodule.KEY_NOTICE_ID
import com.selmetra.mod_main.databinding.ActivityMyNoticeDetailBinding
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity

/**
 * 消息详情 of the notice whose id comes under KEY_NOTICE_ID.
 */
class MyNoticeDetailActivity : BaseViewMvvmActivity<ActivityMyNoticeDetailBinding, MyNoticeViewModel>() {

    private var noticeId = 0

    override fun getViewBinding() = ActivityMyNoticeDetailBinding.inflate(layoutInflater)

    override fun initSuperData() {
        // A missing extra gives 0, which is still requested.
        noticeId = intent.getIntExtra(KEY_NOTICE_ID, 0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("消息详情")
    }

    override fun initListener() {
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.noticeDetail.observe(this) {
            mBinding.tvNoticeTitle.text = it.title
            mBinding.tvTime.text = it.time
            mBinding.tvContent.text = it.content
        }
    }

    override fun initData() {
        viewModel.getNoticeDetail(noticeId)
    }
}
