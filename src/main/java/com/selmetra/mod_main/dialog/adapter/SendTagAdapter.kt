/*
 * Lists tag strings, each with a close icon. Tapping close reports the tag and its row to
 * onRemoveItemListener, then drops the tag from the data and animates its removal.
 */
package com.selmetra.mod_main.dialog.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetra.mod_main.R

class SendTagAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_send_tag) {

    var onRemoveItemListener : ((item : String, pos: Int) -> Unit)? = null


    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_tag_name, item)
        holder.getView<ImageView>(R.id.iv_close).setOnClickListener {
            // The listener runs before the removal, so pos is still the tag's current row when the
            // listener sees it.
            onRemoveItemListener?.invoke(item, holder.layoutPosition)
            data.remove(item)
            notifyItemRemoved(holder.layoutPosition)
        }
    }

}
