/*
 * Binds each category's cover image and name into a grid cell, with load-more support from
 * LoadMoreModule. When type is 3 or 4, each cell's frame is resized to a square sized for three
 * cells across the screen.
 */
package com.selmetra.mod_main.module.category.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetra.mod_main.R
import com.selmetra.mod_main.bean.CategoryBean
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils

class CategoryWallpaperAdapter: BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_category_wallpaper) ,  LoadMoreModule {
 
    /**
     * The owner sets this before items bind. Values other than 3 or 4 keep the cell size from the
     * item layout.
     */
    var type = 0

    override fun convert(holder: BaseViewHolder, item: CategoryBean) {
        val logo = holder.getView<ImageView>(R.id.iv_logo)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        ImageLoaderUtils.loadImage(logo, item.cover)
        tvName.text = item.name
        if (type == 3 || type == 4) {
            val flItem = holder.getView<FrameLayout>(R.id.fl_item)
            val layoutParams = flItem.layoutParams
            // For example, a 1080 px screen with dp2px(45f) giving 135 px yields (1080 - 135) / 3
            // = 315 px per side.
            val width: Int = (ScreenUtil.screenWidth - DpAndPx.dp2px(45f)) / 3
            layoutParams.width = width
            layoutParams.height = width
            flItem.layoutParams = layoutParams
        }
    }
}
