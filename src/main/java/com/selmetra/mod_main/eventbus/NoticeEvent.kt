/*
 * Event that carries a refresh kind, TYPE_LIST_REFRESH or TYPE_MY_REFRESH, plus an optional
 * position that defaults to -1.
 */
package com.selmetra.mod_main.eventbus

import com.lanrotro.basicmodule.event.BaseEvent

class NoticeEvent(
    /** 0更新列表 1 更新我的列表 */
    val type : Int,
    val position : Int = -1
) : BaseEvent() {

    companion object {

        const val TYPE_LIST_REFRESH = 0

        const val TYPE_MY_REFRESH = 1

    }

}
