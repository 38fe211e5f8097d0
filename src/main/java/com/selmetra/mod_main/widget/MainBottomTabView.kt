/*
 * Bottom navigation bar that inflates a layout with two tabs and a send button, and reports taps
 * through two nullable callback properties. Tapping a tab first swaps that tab's selected and
 * default views through setSelectedUi, then passes its position (0 or 1) to onItemSelected;
 * tapping send only calls onSendClicked. Each of the three listeners keeps its own busy flag, so a
 * tap on one control does not block the others. Because setSelectedUi is public, a host can also
 * set the highlighted tab directly without the callback firing.
 */
package com.selmetra.mod_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.selmetra.mod_main.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * @Description: 主页底部导航栏
 * @Using: 主页底部导航栏
 */
class MainBottomTabView : LinearLayout {

    private lateinit var flMain: FrameLayout

    private lateinit var flMine: FrameLayout

    private lateinit var ivMainDefault: ImageView

    private lateinit var flMainSelected: FrameLayout

    private lateinit var ivMineDefault: ImageView

    private lateinit var flMineSelected: FrameLayout

    private lateinit var ivSend: ImageView

    /**
     * Receives 0 for the first tab and 1 for the second; while it is null, taps only update the
     * visuals.
     */
    var onItemSelected: ((Int) -> Unit)? = null

    var onSendClicked: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // Views are inflated as children of this layout, so the lookups below must come after this
        // call; the lateinit fields are unset until then.
        LayoutInflater.from(context).inflate(R.layout.view_main_bottom, this)
        flMain = findViewById(R.id.fl_main)
        flMine = findViewById(R.id.fl_mine)
        ivMainDefault = findViewById(R.id.iv_main_default)
        flMainSelected = findViewById(R.id.fl_main_selected)
        ivMineDefault = findViewById(R.id.iv_mine_default)
        flMineSelected = findViewById(R.id.fl_mine_selected)
        ivSend = findViewById(R.id.iv_send)

        // Each listener ignores further clicks for 600 ms after a handled one
        flMain.setOnClickListener(object : View.OnClickListener {
            var isSingleClickMain = false
            override fun onClick(v: View?) {
                // The flag is checked and set in the same coroutine before delay suspends it, and
                // MainScope runs on the main thread, so no other tap can run between the check and
                // the set.
                MainScope().launch {
                    if (isSingleClickMain)
                        return@launch
                    // Visuals change before the callback, so the host already sees the new tab
                    // shown when it is notified.
                    setSelectedUi(0)
                    onItemSelected?.invoke(0)
                    isSingleClickMain = true
                    delay(600L)
                    isSingleClickMain = false
                }
            }
        })
        flMine.setOnClickListener(object : View.OnClickListener {
            var isSingleClickMine = false
            override fun onClick(v: View?) {
                MainScope().launch {
                    if (isSingleClickMine)
                        return@launch
                    setSelectedUi(1)
                    onItemSelected?.invoke(1)
                    isSingleClickMine = true
                    delay(600L)
                    isSingleClickMine = false
                }
            }
        })
        ivSend.setOnClickListener(object : View.OnClickListener {
            var isSingleClickSend = false
            override fun onClick(v: View?) {
                MainScope().launch {
                    if (isSingleClickSend)
                        return@launch
                    onSendClicked?.invoke()
                    isSingleClickSend = true
                    delay(600L)
                    isSingleClickSend = false
                }
            }
        })
    }

    fun setSelectedUi(position: Int) {
        // Any position other than 0 or 1 leaves all four views unchanged.
        if (position == 0) {
            flMainSelected.visibility = View.VISIBLE
            ivMainDefault.visibility = View.GONE

            ivMineDefault.visibility = View.VISIBLE
            flMineSelected.visibility = View.GONE
        } else if (position == 1) {
            flMainSelected.visibility = View.GONE
            ivMainDefault.visibility = View.VISIBLE

            ivMineDefault.visibility = View.GONE
            flMineSelected.visibility = View.VISIBLE
        }
    }
}
