/*
 * BaseQuickAdapter inflates item_vip_right for each VipRightBean, and convert fills the row.
 */
package com.elletra.mod_vip.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.VipRightBean
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils

/**
 * VIP privileges: an icon over its title.
 */
class VipRightAdapter : BaseQuickAdapter<VipRightBean, BaseViewHolder>(R.layout.item_vip_right) {

    override fun convert(holder: BaseViewHolder, item: VipRightBean) {
        holder.setText(R.id.tv_right_title, item.title)
        // The icon URL goes to ImageLoaderUtils, which loads it into iv_right_icon.
        ImageLoaderUtils.loadImage(holder.getView<ImageView>(R.id.iv_right_icon), item.icon)
    }
}
