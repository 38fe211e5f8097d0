/*
 * Binds each HotSearchBean's title into an item_search_derive row. A tap anywhere on the cl_item
 * container, not only on the text, hands the title to onItemClick, and further taps are dropped
 * for 600 ms.
 */
package com.selmetra.mod_main.module.search.adapter

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetra.mod_main.R
import com.selmetra.mod_main.bean.HotSearchBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchDeriveAdapter : BaseQuickAdapter<HotSearchBean, BaseViewHolder>(
    R.layout.item_search_derive){
    override fun convert(holder: BaseViewHolder, item: HotSearchBean) {
        var tvName = holder.getView<TextView>(R.id.tv_name)
        var clItem = holder.getView<ConstraintLayout>(R.id.cl_item)
        tvName.text = item.title
        // ignore repeated taps within 600 ms
        var isSingleClick = false
        clItem.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                onItemClick?.invoke(item.title)
                // The flag is set even when onItemClick is null, so taps are still locked out
                // while no listener is assigned.
                isSingleClick = true
                delay(600L)
                isSingleClick = false
            }
        }
    }

    var onItemClick: ((String) -> Unit)? = null

}
