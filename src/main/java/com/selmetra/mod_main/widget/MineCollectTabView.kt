/*
 * A row of four text tabs built from a layout. The constructor gives each tab a throttled click
 * handler that first redraws the selection through changeClickUi and then passes the tab's index,
 * 0 to 3, to onItemClick. changeClickUi holds all of the selection state: it sets isSelected and
 * puts a left-side marker drawable on each tab, so only the chosen tab shows the selected marker.
 * The first tab is selected at construction without calling the callback.
 */
package com.selmetra.mod_main.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.selmetra.mod_main.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  Describe: 我喜欢的 tab
 */
class MineCollectTabView : LinearLayout {

    private lateinit var tvDynamic: TextView
    private lateinit var tvStatic: TextView
    private lateinit var tvAvatar: TextView
    private lateinit var tvEmoji: TextView

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Passing this as the root adds the layout's children to this view, so the findViewById
        // lookups below only work after this call.
        LayoutInflater.from(getContext()).inflate(R.layout.view_mine_collect_tab, this)
        tvDynamic = findViewById(R.id.tv_dynamic)
        tvStatic = findViewById(R.id.tv_static)
        tvAvatar = findViewById(R.id.tv_avatar)
        tvEmoji = findViewById(R.id.tv_emoji)

        tvDynamic.isSelected = true
        // Starts on index 0; onItemClick is still null here, so no listener is told.
        changeClickUi(0)

        //动态
        tvDynamic.click {
            changeClickUi(0)
            // The UI is updated before the callback, so a listener that reads the tabs' isSelected
            // already sees the new tab.
            onItemClick?.invoke(0)
        }

        //静态
        tvStatic.click {
            changeClickUi(1)
            onItemClick?.invoke(1)
        }

        //头像框
        tvAvatar.click {
            changeClickUi(2)
            onItemClick?.invoke(2)
        }

        //表情
        tvEmoji.click {
            changeClickUi(3)
            onItemClick?.invoke(3)
        }

    }

    // Ignores further clicks until the delay after a handled click has passed
    private inline fun View.click(delayMillis: Long = 600L, crossinline block: (View) -> Unit) {
        // Each call creates its own flag, so each tab is throttled on its own and a click on one
        // tab never blocks another.
        var isSingleClick = false
        setOnClickListener {
            // MainScope runs on the main thread, so the flag is read and written there. Example
            // with the 600 ms default: a click at 0 ms runs block, a click at 300 ms finds the
            // flag set and returns, and a click at 700 ms runs again.
            MainScope().launch {
                if (isSingleClick) return@launch
                block(this@click)
                isSingleClick = true
                delay(delayMillis)
                isSingleClick = false
            }
        }
    }


    //UI 点击
    fun changeClickUi(position: Int) {

        var selectedDrawable = context.resources
                .getDrawable(R.drawable.mine_collect_selected_circle)
        // Height also uses minimumWidth, so the marker is square. setCompoundDrawables draws with
        // the bounds already set, so the drawable needs them here.
        selectedDrawable.setBounds(0, 0, selectedDrawable.minimumWidth, selectedDrawable.minimumWidth)
        var defaultDrawable = context.resources
                .getDrawable(R.drawable.shape_my_collect_default)
        // The default marker takes its size from the selected one, so both take the same space and
        // the text does not shift when the selection moves.
        defaultDrawable.setBounds(0, 0, selectedDrawable.minimumWidth, selectedDrawable.minimumWidth)

        // A position outside 0 to 3 matches no branch and leaves all tabs unchanged. One
        // defaultDrawable object is shared by the three unselected tabs.
        when (position) {
            //动态
            0 -> {
                tvDynamic.isSelected = true
                tvStatic.isSelected = false
                tvAvatar.isSelected = false
                tvEmoji.isSelected = false

                tvDynamic.setCompoundDrawables(selectedDrawable, null, null, null)
                tvStatic.setCompoundDrawables(defaultDrawable, null, null, null)
                tvAvatar.setCompoundDrawables(defaultDrawable, null, null, null)
                tvEmoji.setCompoundDrawables(defaultDrawable, null, null, null)
            }
            //静态
            1 -> {
                tvDynamic.isSelected = false
                tvStatic.isSelected = true
                tvAvatar.isSelected = false
                tvEmoji.isSelected = false

                tvDynamic.setCompoundDrawables(defaultDrawable, null, null, null)
                tvStatic.setCompoundDrawables(selectedDrawable, null, null, null)
                tvAvatar.setCompoundDrawables(defaultDrawable, null, null, null)
                tvEmoji.setCompoundDrawables(defaultDrawable, null, null, null)
            }
            //头像框
            2 -> {
                tvDynamic.isSelected = false
                tvStatic.isSelected = false
                tvAvatar.isSelected = true
                tvEmoji.isSelected = false

                tvDynamic.setCompoundDrawables(defaultDrawable, null, null, null)
                tvStatic.setCompoundDrawables(defaultDrawable, null, null, null)
                tvAvatar.setCompoundDrawables(selectedDrawable, null, null, null)
                tvEmoji.setCompoundDrawables(defaultDrawable, null, null, null)
            }
            //表情
            3 -> {
                tvDynamic.isSelected = false
                tvStatic.isSelected = false
                tvAvatar.isSelected = false
                tvEmoji.isSelected = true

                tvDynamic.setCompoundDrawables(defaultDrawable, null, null, null)
                tvStatic.setCompoundDrawables(defaultDrawable, null, null, null)
                tvAvatar.setCompoundDrawables(defaultDrawable, null, null, null)
                tvEmoji.setCompoundDrawables(selectedDrawable, null, null, null)
            }
        }
    }


    /**
     * Gets the tab index in constructor order: tvDynamic 0, tvStatic 1, tvAvatar 2, tvEmoji 3.
     * When null, clicks only move the selection.
     */
    var onItemClick: ((Int) -> Unit)? = null

}
