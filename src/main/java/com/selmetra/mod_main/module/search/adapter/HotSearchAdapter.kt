/*
 * Binds each HotSearchBean's title into an item_hot_search row. When the title view is tapped, it
 * passes that title to onItemClick, then locks out further taps for a short time.
 */
package com.selmetra.mod_main.module.search.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetra.mod_main.R
import com.selmetra.mod_main.bean.HotSearchBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HotSearchAdapter : BaseQuickAdapter<HotSearchBean, BaseViewHolder>(
    R.layout.item_hot_search){
    override fun convert(holder: BaseViewHolder, item: HotSearchBean) {
        var tvName = holder.getView<TextView>(R.id.tv_name)
        tvName.text = item.title
        // ignore repeated taps within 600 ms
        var isSingleClick = false
        tvName.setOnClickListener {
            MainScope().launch {
                // Each launched coroutine runs on the main thread, so a second tap's check runs
                // only after the first tap has set the flag. The flag belongs to this one convert
                // call, so a recycled row starts unlocked.
                if (isSingleClick) return@launch
                onItemClick?.invoke(item.title)
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

    var onItemClick: ((String) -> Unit)? = null

}
