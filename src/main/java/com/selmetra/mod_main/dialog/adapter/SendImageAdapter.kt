/*
 * Shows picked images as square grid cells, and an empty path stands for the add cell. Tapping an
 * empty cell calls onAddClick. The close icon on a real image passes that image's path to
 * onCloseClick. The adapter does not change its own data, so the caller has to update the list
 * after either callback.
 */
package com.selmetra.mod_main.dialog.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selmetra.mod_main.R
import com.lanrotro.basicmodule.utils.DpAndPx
import com.lanrotro.basicmodule.utils.ScreenUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendImageAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_send_image) {

    var onCloseClick : ((path : String) -> Unit)? = null

    var onAddClick : (() -> Unit)? = null

    override fun convert(holder: BaseViewHolder, item: String) {
        val imageIv = holder.getView<ImageView>(R.id.iv_image)
        val closeIv = holder.getView<ImageView>(R.id.iv_close)

        imageIv.layoutParams.also {
            // Fits three equal squares per row: screen width minus 45dp of spacing, split three
            // ways. For example, a 1080px screen at 3x density gives (1080 - 135) / 3 = 315px.
            val size = (ScreenUtil.getScreenWidth() - DpAndPx.dp2px(45f)) / 3
            it.height = size
            it.width = size
            imageIv.layoutParams = it
        }

        closeIv.setOnClickListener {
            onCloseClick?.invoke(item)
        }

        // An empty item draws the add icon and hides the close icon, so onCloseClick is only
        // reached for real paths.
        if (item.isEmpty()) {
            closeIv.visibility = View.GONE
            Glide.with(context)
                .load(R.drawable.send_image_add)
                .into(imageIv)
        } else {
            Glide.with(context)
                .load(item)
                .into(imageIv)
            closeIv.visibility = View.VISIBLE
        }

        // 点击防抖
        var isSingleClick = false
        imageIv.setOnClickListener {
            MainScope().launch {
                if (isSingleClick) return@launch
                // Taps on real images only start the 600 ms lockout and trigger nothing else.
                if (item.isEmpty()) {
                    onAddClick?.invoke()
                }
                isSingleClick = true
                delay(600)
                isSingleClick = false
            }
        }

    }

}
