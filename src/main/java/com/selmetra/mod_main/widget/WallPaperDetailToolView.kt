/*
 * Inflates a layout into this LinearLayout and turns taps on its six text items into one
 * onItemClick callback carrying a fixed index from 0 to 5. The three-argument constructor, which
 * the other two chain to, binds every lateinit field and then installs the click listeners, so the
 * fields can be used only once construction finishes. Afterwards the owner pushes state in:
 * selection flags for like and collect, the preview icon, and a category that can hide items.
 */
package com.selmetra.mod_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.selmetra.mod_main.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WallPaperDetailToolView : LinearLayout {


    lateinit var tvUserInfo: TextView
    lateinit var tvLike: TextView
    lateinit var tvCollect: TextView
    lateinit var tvPreview: TextView
    lateinit var tvDownload: TextView
    lateinit var tvSetting: TextView
    lateinit var viewLine: View
    /**
     * Indexes are 0 user info, 1 like, 2 collect, 3 preview, 4 download and 5 setting; while this
     * is null, taps are swallowed but still start the 600 ms window.
     */
    var onItemClick: ((position: Int) -> Unit)? =null


    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    /**
     * Passing this as the root attaches the inflated children to this view, and every findViewById
     * below depends on that having happened first.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(context).inflate(R.layout.view_wallpaper_detail_tool, this)
        tvUserInfo = findViewById(R.id.tv_user_info)
        tvLike = findViewById(R.id.tv_like)
        tvCollect = findViewById(R.id.tv_collect)
        tvPreview = findViewById(R.id.tv_preview)
        tvDownload = findViewById(R.id.tv_download)
        tvSetting = findViewById(R.id.tv_setting)
        viewLine = findViewById(R.id.view_line_1)

        // each item ignores further clicks for 600 ms after one is handled
        tvUserInfo.setOnClickListener(object : View.OnClickListener{
            // The flag belongs to this listener object, so each item has its own window and a
            // blocked item never blocks a different one.
            var isSingleClick = false
            override fun onClick(v: View?) {
                // MainScope dispatches on the main thread, so the flag is read and written on one
                // thread, and delay suspends without freezing the UI.
                MainScope().launch {
                    if (isSingleClick) {
                        return@launch
                    }
                    onItemClick?.invoke(0)
                    // The flag is set only after the callback returns; with taps at 0 ms and 300
                    // ms, the second one exits early, while a tap at 700 ms is handled.
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }

            }
        })

        tvLike.setOnClickListener(object : View.OnClickListener{
            var isSingleClick = false
            override fun onClick(v: View?) {
                MainScope().launch {
                    if (isSingleClick) {
                        return@launch
                    }
                    onItemClick?.invoke(1)
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }

            }
        })

        tvCollect.setOnClickListener(object : View.OnClickListener{
            var isSingleClick = false
            override fun onClick(v: View?) {
                MainScope().launch {
                    if (isSingleClick) {
                        return@launch
                    }
                    onItemClick?.invoke(2)
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }

            }
        })

        tvPreview.setOnClickListener(object : View.OnClickListener{
            var isSingleClick = false
            override fun onClick(v: View?) {
                MainScope().launch {
                    if (isSingleClick) {
                        return@launch
                    }
                    onItemClick?.invoke(3)
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        })

        tvDownload.setOnClickListener(object : View.OnClickListener{
            var isSingleClick = false
            override fun onClick(v: View?) {
                MainScope().launch {
                    if (isSingleClick) {
                        return@launch
                    }
                    onItemClick?.invoke(4)
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        })

        tvSetting.setOnClickListener(object : View.OnClickListener{
            var isSingleClick = false
            override fun onClick(v: View?) {
                MainScope().launch {
                    if (isSingleClick) {
                        return@launch
                    }
                    onItemClick?.invoke(5)
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }

            }
        })
    }


    /**
     * Only 1 selects; 0, -1 or any other value clears the selected state that the view's drawables
     * reflect.
     */
    fun setLike(isLike: Int) {
        tvLike.isSelected = isLike==1
    }

    fun setCollect(isCollect: Int) {
        tvCollect.isSelected = isCollect==1
    }

    /**
     * The drawable goes on top and the other three sides are cleared, with bounds taken from its
     * intrinsic size.
     */
    fun setPreviewIcon(iconRes: Int) {
        tvPreview.setCompoundDrawablesWithIntrinsicBounds(null, context.resources.getDrawable(iconRes), null, null);
    }

    /**
     * Only 4 hides these views; no other value makes them visible again, so once hidden they stay
     * hidden.
     */
    fun setCategoryMode(catid: Int) {
        if (catid == 4) {
            viewLine.visibility = GONE
            tvPreview.visibility = GONE
            tvSetting.visibility = GONE
        }
    }
}
