/*
 * Binds MyWorksBean items into square item_my_works cards with load-more support. The adapter-wide
 * type decides which counters appear. Each item's catid decides the corner badge, either a video
 * icon or an image count with a more icon.
 */
package com.selmetra.mod_main.module.main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetra.mod_main.R
import com.selmetra.mod_main.bean.MyWorksBean
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils

class MyWorksAdapter :
    BaseQuickAdapter<MyWorksBean, BaseViewHolder>(R.layout.item_my_works),
    LoadMoreModule {

    var type = 0//0：显示浏览数和点赞数，其他：只显示点赞数

    override fun convert(holder: BaseViewHolder, item: MyWorksBean) {

        val cv: CardView = holder.getView(R.id.cv_content)
        val iv: ImageView = holder.getView(R.id.iv_image)
        val tvLook: TextView = holder.getView(R.id.tv_like_or_look)
        val tvLike: TextView = holder.getView(R.id.tv_like)
        val tvPicOrVideo: TextView = holder.getView(R.id.tv_pic_or_video)


        cv.layoutParams = cv.layoutParams.apply {
            // The same three-per-row square sizing as the home grids: (screen width − 45 dp) / 3,
            // for example 315 px on a 1080 px screen at density 3.
            height = (ScreenUtil.getScreenWidth() - DpAndPx.dp2px(45f)) / 3
            width = height
        }

        ImageLoaderUtils.loadImage(iv, item.thumb)

        // With type 0, tvLook holds the view count and tvLike the formatted likes. Otherwise
        // tvLike is hidden, and tvLook shows the likes with the like selector drawable on its
        // left.
        if (type == 0) {
            tvLook.text = item.views.toString()
            tvLike.text = formatCount(item.likes)
            tvLike.visibility = View.VISIBLE
        } else {
            val drawable = context.resources.getDrawable(R.drawable.selector_item_like)
            tvLike.visibility = View.GONE
            tvLook.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            tvLook.text = formatCount(item.likes)
        }


        // catid 1 shows only the video icon with empty text. For catid 2 to 4, a single image
        // hides the badge, and any other count shows the number beside the more icon.
        when (item.catid) {
            1 -> {//视频
                tvPicOrVideo.visibility = View.VISIBLE
                tvPicOrVideo.text = ""
                tvPicOrVideo.setCompoundDrawablesWithIntrinsicBounds(
                    context.resources.getDrawable(R.drawable.mine_video), null, null, null)
            }
            2, 3, 4 -> {//壁纸/头像/表情包
                if (item.count == 1)
                    tvPicOrVideo.visibility = View.GONE
                else {
                    tvPicOrVideo.visibility = View.VISIBLE
                    tvPicOrVideo.text = item.count.toString()
                    tvPicOrVideo.setCompoundDrawablesWithIntrinsicBounds(
                        context.resources.getDrawable(R.drawable.img_more), null, null, null)
                }
            }
        }


    }


    /**
     * 设置计数显示
     */
    private fun formatCount(count: Int): String {
        // Likes are not clamped in this adapter, so a negative count takes the else branch and
        // prints as is. String.format uses the default locale, so the decimal separator follows
        // the device settings.
        return if (count >= 10000) {
            String.format("%.2f", count / 10000 + count % 10000 / 10000.0) + "w"
        } else {
            count.toString()
        }
    }
}
