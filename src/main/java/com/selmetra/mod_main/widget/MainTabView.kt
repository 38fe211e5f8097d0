/*
 * A bottom tab bar with four tabs, built by inflating a layout into this LinearLayout and looking
 * up each tab's container, its selected overlay and its default label. A tap on a container first
 * switches the visuals through changeClickUi, then reports the tab index through onItemClick. Each
 * tab has its own short debounce window, so a fast double tap produces one callback. changeClickUi
 * is public, so a caller can also select a tab without a tap, and in that case no callback fires.
 */
package com.selmetra.mod_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.selmetra.mod_main.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MainTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * This block must stay above the second init, because Kotlin runs initializers in declaration
     * order. The inflated children must exist before findViewById looks them up there, or those
     * lookups would fail.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_main_tab, this)
    }

    /**
     * Selected-state overlays, one per tab. changeClickUi shows exactly one of them for any
     * position from 0 to 3.
     */
    private var flTab1Selected: FrameLayout

    private var flTab2Selected: FrameLayout

    private var flTab3Selected: FrameLayout

    private var flTab4Selected: FrameLayout

    /**
     * Default-state labels, hidden for the selected tab and shown for the other three.
     */
    private var tvTab1Default: TextView

    private var tvTab2Default: TextView

    private var tvTab3Default: TextView

    private var tvTab4Default: TextView

    /**
     * Tappable tab containers. The selected tab gets layout weight 2 and the others get 1.
     */
    private var flTab1: FrameLayout

    private var flTab2: FrameLayout

    private var flTab3: FrameLayout

    private var flTab4: FrameLayout

    /**
     * Receives the zero-based tab index, 0 to 3, after the visuals have already switched. When
     * this is null, taps only update the UI.
     */
    var onItemClick: ((position: Int) -> Unit)? = null

    init {
        flTab1Selected = findViewById(R.id.fl_tab_1_selected)
        flTab2Selected = findViewById(R.id.fl_tab_2_selected)
        flTab3Selected = findViewById(R.id.fl_tab_3_selected)
        flTab4Selected = findViewById(R.id.fl_tab_4_selected)
        tvTab1Default = findViewById(R.id.tv_tab_1_default)
        tvTab2Default = findViewById(R.id.tv_tab_2_default)
        tvTab3Default = findViewById(R.id.tv_tab_3_default)
        tvTab4Default = findViewById(R.id.tv_tab_4_default)
        flTab1 = findViewById(R.id.fl_tab_1)
        flTab2 = findViewById(R.id.fl_tab_2)
        flTab3 = findViewById(R.id.fl_tab_3)
        flTab4 = findViewById(R.id.fl_tab_4)
        // Each tab ignores further clicks for 600 ms after a handled click
        var isTab1Clicking = false
        // The coroutine runs on the main dispatcher, and nothing suspends between the flag check
        // and the flag being set. So a second tap queued during that run finds the flag already
        // true and returns. The flag is captured only by this listener, so tab 1 being in its
        // window does not block taps on the other tabs.
        flTab1.setOnClickListener {
            MainScope().launch {
                if (isTab1Clicking) return@launch
                changeClickUi(0)
                onItemClick?.invoke(0)
                isTab1Clicking = true
                delay(600L)
                isTab1Clicking = false
            }
        }
        var isTab2Clicking = false
        flTab2.setOnClickListener {
            MainScope().launch {
                if (isTab2Clicking) return@launch
                changeClickUi(1)
                onItemClick?.invoke(1)
                isTab2Clicking = true
                delay(600L)
                isTab2Clicking = false
            }
        }
        var isTab3Clicking = false
        flTab3.setOnClickListener {
            MainScope().launch {
                if (isTab3Clicking) return@launch
                changeClickUi(2)
                onItemClick?.invoke(2)
                isTab3Clicking = true
                delay(600L)
                isTab3Clicking = false
            }
        }
        var isTab4Clicking = false
        flTab4.setOnClickListener {
            MainScope().launch {
                if (isTab4Clicking) return@launch
                changeClickUi(3)
                onItemClick?.invoke(3)
                isTab4Clicking = true
                delay(600L)
                isTab4Clicking = false
            }
        }
    }

    /**
     * Selects one tab: its overlay shows and its label is hidden, the reverse happens for the
     * other three, and its weight becomes 2 against 1 for the rest. A position outside 0 to 3
     * matches no branch and leaves every view as it was.
     */
    fun changeClickUi(position: Int) {
        when(position) {
            0->{
                flTab1Selected.visibility = View.VISIBLE
                flTab2Selected.visibility = View.GONE
                flTab3Selected.visibility = View.GONE
                flTab4Selected.visibility = View.GONE

                tvTab1Default.visibility = View.GONE
                tvTab2Default.visibility = View.VISIBLE
                tvTab3Default.visibility = View.VISIBLE
                tvTab4Default.visibility = View.VISIBLE
                // Because widths start from wrap content, weight only divides the leftover space.
                // In a horizontal layout with 500 px left over, the total weight is 5, so the
                // selected tab gains 200 px and each other tab gains 100 px.
                val tab1Params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                val restParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                tab1Params.weight = 2f
                flTab1.layoutParams = tab1Params
                restParams.weight = 1f
                flTab2.layoutParams = restParams
                // One params object is assigned to all three unselected tabs, because they share
                // weight 1.
                flTab3.layoutParams = restParams
                flTab4.layoutParams = restParams
            }
            // This branch has the same structure as branch 0, with tab 2 selected.
            1-> {
                flTab1Selected.visibility = View.GONE
                flTab2Selected.visibility = View.VISIBLE
                flTab3Selected.visibility = View.GONE
                flTab4Selected.visibility = View.GONE

                tvTab1Default.visibility = View.VISIBLE
                tvTab2Default.visibility = View.GONE
                tvTab3Default.visibility = View.VISIBLE
                tvTab4Default.visibility = View.VISIBLE
                val tab2Params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                val restParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                tab2Params.weight = 2f
                flTab2.layoutParams = tab2Params
                restParams.weight = 1f
                flTab1.layoutParams = restParams
                flTab3.layoutParams = restParams
                flTab4.layoutParams = restParams

            }
            // This branch has the same structure as branch 0, with tab 3 selected.
            2-> {
                flTab1Selected.visibility = View.GONE
                flTab2Selected.visibility = View.GONE
                flTab3Selected.visibility = View.VISIBLE
                flTab4Selected.visibility = View.GONE

                tvTab1Default.visibility = View.VISIBLE
                tvTab2Default.visibility = View.VISIBLE
                tvTab3Default.visibility = View.GONE
                tvTab4Default.visibility = View.VISIBLE
                val tab3Params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                val restParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                tab3Params.weight = 2f
                flTab3.layoutParams = tab3Params
                restParams.weight = 1f
                flTab2.layoutParams = restParams
                flTab1.layoutParams = restParams
                flTab4.layoutParams = restParams
            }
            // This branch has the same structure as branch 0, with tab 4 selected.
            3 -> {
                flTab1Selected.visibility = View.GONE
                flTab2Selected.visibility = View.GONE
                flTab3Selected.visibility = View.GONE
                flTab4Selected.visibility = View.VISIBLE

                tvTab1Default.visibility = View.VISIBLE
                tvTab2Default.visibility = View.VISIBLE
                tvTab3Default.visibility = View.VISIBLE
                tvTab4Default.visibility = View.GONE
                val tab4Params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                val restParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                tab4Params.weight = 2f
                flTab4.layoutParams = tab4Params
                restParams.weight = 1f
                flTab2.layoutParams = restParams
                flTab3.layoutParams = restParams
                flTab1.layoutParams = restParams
            }
        }
    }
}
