package com.selmetra.mod_main.eventbus

import com.lanrotro.basicmodule.event.BaseEvent

/**
 * 列表的更新事件
 */
class RefreshListEvent(
    val type: Int,
    val position: Int,
    val refreshType: Int, // 更新类型
    val catid: Int, /* 分类id */
    var dataType: Int,
) : BaseEvent() {

    /**
     * Values for refreshType: like, collect or works changes for the item at position.
     */
    companion object {

        /** 点赞类型 */
        val REFRESH_TYPE_LIKE = 0

        /** 收藏类型 */
        val REFRESH_TYPE_COLLECT = 1

        /** 作品类型 */
        val REFRESH_TYPE_WORKS = 2

    }

}
