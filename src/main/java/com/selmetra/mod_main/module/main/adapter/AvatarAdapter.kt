/*
 * Binds HomeIndexBean items into square item_main_avatar cards with load-more support from
 * LoadMoreModule. Each card shows the thumb, a like count, an optional image-count badge and a tag
 * icon. Like taps are not handled here: convert forwards the item and its position to onLikeClick,
 * which the owner sets.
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
import com.selmetra.mod_main.bean.HomeIndexBean
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.image.ImageLoaderUtils

class AvatarAdapter :
    BaseQuickAdapter<HomeIndexBean, BaseViewHolder>(R.layout.item_main_avatar),
    LoadMoreModule {



    var onLikeClick: ((HomeIndexBean, Int) -> Unit)? = null
    override fun convert(holder: BaseViewHolder, item: HomeIndexBean) {

        val cv: CardView = holder.getView(R.id.cv_content)
        cv.layoutParams = cv.layoutParams.apply {
            // Three square cells per row: screen width minus 45 dp, divided by 3. At 1080 px and
            // density 3 this is (1080 − 135) / 3 = 315 px per side.
            height = (ScreenUtil.getScreenWidth() - DpAndPx.dp2px(45f)) / 3
            width = height
        }

        val iv: ImageView = holder.getView(R.id.iv_image)
        val tvNum: TextView = holder.getView(R.id.tv_like_num)
        val ivTag: ImageView = holder.getView(R.id.iv_tag)
        val tvCount: TextView = holder.getView(R.id.tv_count)
        ImageLoaderUtils.loadImage(iv, item.thumb)

        // A negative like count is written back to the bean as 0, so the data list itself changes,
        // not just the label.
        if(item.likes <= 0)
            item.likes = 0

        tvNum.text = formatCount(item.likes)

        if(item.count > 1) {
            tvCount.visibility = View.VISIBLE
            tvCount.text = "${item.count}"
        }
        else
             tvCount.visibility = View.GONE

        when {
            // The VIP tag wins. Icon is checked only for non-VIP items: 1, 2 and 3 select the
            // original, new and hot tags, and 0 hides the tag.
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
            // layoutPosition is read when the tap happens, so it reflects the row's position after
            // any inserts or removals made since binding.
            onLikeClick?.invoke(item,holder.layoutPosition)
        }
    }



    /**
     * 设置计数显示
     */
    private fun formatCount(count: Int): String {
        // Counts from 10000 up are shown in units of ten thousand with a w suffix: 12345 gives 1 +
        // 0.2345, which formats as "1.23w". Smaller counts print as plain integers.
        return if (count >= 10000) {
            String.format("%.2f", count / 10000 + count % 10000 / 10000.0) + "w"
        } else {
            count.toString()
        }
    }
}
