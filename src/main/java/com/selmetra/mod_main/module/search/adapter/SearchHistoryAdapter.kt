/*
 * Shows plain history strings in item_search_history rows and forwards the tapped string to
 * onItemClick. Repeat taps are dropped for 600 ms after each forwarded one.
 */
package com.selmetra.mod_main.module.search.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetra.mod_main.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchHistoryAdapter: BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_search_history){
    override fun convert(holder: BaseViewHolder, item: String) {
        var tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text = item
        // ignore repeated taps within 600 ms
        var isSingleClick = false
        tvName.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                onItemClick?.invoke(item)
                isSingleClick = true
                // Taps at 0 ms and 300 ms forward only once; a tap at 700 ms forwards again,
                // because the flag was cleared at 600 ms.
                delay(600L)
                isSingleClick = false
            }
        }
    }

    var onItemClick: ((String) -> Unit)? = null

}
