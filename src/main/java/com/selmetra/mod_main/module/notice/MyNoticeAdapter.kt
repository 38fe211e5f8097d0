package com.selmetra.mod_main.module.notice

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetra.mod_main.R
import com.selmetra.mod_main.bean.NoticeBean

/**
 * Rows of my notices; the card (cv_content) and the swipe menu's delete (tv_delete) are child clicks.
 */
class MyNoticeAdapter : BaseQuickAdapter<NoticeBean, BaseViewHolder>(R.layout.item_my_notice), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.cv_content, R.id.tv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: NoticeBean) {
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_content, item.content)
            .setText(R.id.tv_time, item.time)
    }
}
