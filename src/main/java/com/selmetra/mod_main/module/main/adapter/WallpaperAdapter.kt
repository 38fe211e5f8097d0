/*
 * Binds HomeIndexBean items into item_main_wallpaper cells with load-more support. Each cell shows
 * the thumb, title, like count, image-count badge and a tag icon. It follows AvatarAdapter, except
 * that cells keep their layout size and show a title. Like taps go to onLikeClick with the row's
 * position, read at tap time.
 */
package com.selmetra.mod_main.module.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetra.mod_main.R
import com.selmetra.mod_main.bean.HomeIndexBean
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils

class WallpaperAdapter :
    BaseQuickAdapter<HomeIndexBean, BaseViewHolder>(R.layout.item_main_wallpaper),
    LoadMoreModule {

    var  onLikeClick:((HomeIndexBean,Int) -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: HomeIndexBean) {
        val tvCount: TextView = holder.getView(R.id.tv_count)
        val iv: ImageView = holder.getView(R.id.iv_image)
        val tvName: TextView = holder.getView(R.id.tv_name)
        val tvNum: TextView = holder.getView(R.id.tv_like_num)
        val ivTag: ImageView = holder.getView(R.id.iv_tag)
        ImageLoaderUtils.loadImage(iv, item.thumb)
        tvName.text = item.title

        // Clamping writes into the bean, so a negative likes value also becomes 0 in the backing
        // list.
        if(item.likes <= 0)
            item.likes = 0

        //图片数量
        if(item.count > 1) {
            // Reached only for two or more images; a count of 0 or 1 hides the badge.
            tvCount.visibility = View.VISIBLE
            tvCount.text = item.count.toString()
        } else
            tvCount.visibility = View.GONE


        //点赞数
        tvNum.text = formatCount(item.likes)

        //vip标签
        when {
            // VIP overrides icon. For other items, icon 0 hides the tag, and 1 to 3 select the
            // original, new and hot drawables.
            item.is_vip == 1 -> {
                ivTag.visibility = View.VISIBLE
                ivTag.setImageResource(R.drawable.tag_vip)

            }
            else -> {
                    when(item.icon) {
                    0 -> ivTag.visibility = View.GONE
                    1 -> {
                        ivTag.visibility = View.VISIBLE
                        ivTag.setImageResource(R.drawable.tag_original)
                    }
                    2 -> {
                        ivTag.visibility = View.VISIBLE
                        ivTag.setImageResource(R.drawable.tag_new)
                    }
                    3 -> {
                        ivTag.visibility = View.VISIBLE
                        ivTag.setImageResource(R.drawable.tag_hot)
                    }
                }
            }
        }

        tvNum.isSelected = item.is_like == 1
        tvNum.setOnClickListener {
            onLikeClick?.invoke(item,holder.layoutPosition)

        }
    }



    /**
     * 设置计数显示
     */
    private fun formatCount(count: Int): String {
        // For example, 25000 gives 2 + 0.5 and formats as "2.50w", while 9999 stays "9999".
        return if (count >= 10000) {
            String.format("%.2f", count / 10000 + count % 10000 / 10000.0) + "w"
        } else {
            count.toString()
        }
    }
}
