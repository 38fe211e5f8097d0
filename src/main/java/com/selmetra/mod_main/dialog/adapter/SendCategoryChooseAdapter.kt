/*
 * Shows category names in a list and marks the row whose position equals selectedPos as selected.
 * A tap moves that mark to the tapped row.
 */
package com.selmetra.mod_main.dialog.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetra.mod_main.R
import com.selmetra.mod_main.bean.CategoryBean

class SendCategoryChooseAdapter : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_category_choose) {

    /**
     * Position of the marked row; 0 marks the first row before any tap.
     */
    var selectedPos = 0

    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        val nameTv = holder.getView<TextView>(R.id.tv_name)
        nameTv.isSelected = (selectedPos == holder.layoutPosition)
        nameTv.text = item.name
        nameTv.setOnClickListener {
            selectedPos = holder.layoutPosition
            // A full refresh is used so the previously marked row also loses its selected state.
            notifyDataSetChanged()
        }
    }

}
