/*
 * Binds each WallpaperImageBean into an item_wallpaper_show cell: it sizes the ImageView, then
 * loads the bean's thumb through ImageLoaderUtils, with an ic_load_error resource from the basic
 * module and one from this module. The isPreviewMode flag picks a square cell with rounded corners
 * (300 is passed as the rounding value) or a full-screen cell. The flag is read only inside
 * convert, so changing it affects only cells bound afterwards.
 */
package com.selmetra.mod_main.module.detail.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetra.mod_main.R
import com.selmetra.mod_main.bean.WallpaperImageBean
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils

class WallpaperShowAdapter :
    BaseQuickAdapter<WallpaperImageBean, BaseViewHolder>(
        R.layout
            .item_wallpaper_show
    ) {
    var isPreviewMode = false//True，正方形圆角预览，False，全屏显示
    override fun convert(holder: BaseViewHolder, item: WallpaperImageBean) {
        val iv: ImageView = holder.getView(R.id.iv_image)
        if (isPreviewMode){
            // Square preview: both sides take the screen width, so a 1080 px wide screen gives a
            // 1080×1080 cell.
            iv.layoutParams = iv.layoutParams.apply {
                width = ScreenUtil.getScreenWidth()
                height = ScreenUtil.getScreenWidth()
            }
            ImageLoaderUtils.loadRoundImage(
                iv,
                item.thumb,
                300,
                com.lanrotro.basicmodule.R.mipmap.ic_load_error,
                R.mipmap.ic_load_error
            )
        }else{
            iv.layoutParams = iv.layoutParams.apply {
                width = ScreenUtil.getScreenWidth()
                height = ScreenUtil.getScreenHeight()
            }
            ImageLoaderUtils.loadImage(iv, item.thumb, com.lanrotro.basicmodule.R.mipmap.ic_load_error,
                R.mipmap.ic_load_error)
        }
    }
}
