/*
 * Shows category names as selectable rows and passes taps to the caller-set onItemClick. selectPos
 * holds the highlighted index. A tap stores the row's position, rebinds every row so the highlight
 * moves, and then calls the callback. The isSingleClick flag is held for 600 ms so that quick
 * repeat taps are dropped.
 */
package com.selmetra.mod_main.module.category.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetra.mod_main.R
import com.selmetra.mod_main.bean.CategoryBean
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CategoryAdapter : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_category) {
    //记录选择变化
    var selectPos = 0

    var onItemClick: ((item: CategoryBean, position: Int) -> Unit)? = null

    // Ignores repeat taps for 600 ms after a handled tap. It is the adapter's, because every tap
    // rebinds the rows.
    private var isSingleClick = false

    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        val tvName = holder.getView<TextView>(R.id.tv_name)
        // The selected state is recomputed on every bind, so after notifyDataSetChanged only the
        // row at selectPos shows as selected.
        tvName.isSelected = selectPos == holder.layoutPosition
        tvName.text = item.name
        tvName.setOnClickListener { v: View? ->
            MainScope().launch {
                if (isSingleClick) {
                    return@launch
                }
                selectPos = holder.layoutPosition
                notifyDataSetChanged()
                onItemClick?.invoke(item, holder.layoutPosition)
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }
    }
}
