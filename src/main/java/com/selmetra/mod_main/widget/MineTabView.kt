/*
 * A profile header with three tabs, showing a count on each and keeping exactly one tab selected.
 * Clicking a tab starts a main-thread coroutine that updates the selection through changeClickUi
 * and then reports the tab index through onItemClick. setNum only changes the count labels and
 * does not touch the selection.
 */
package com.selmetra.mod_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.selmetra.mod_main.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MineTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val llTabWorks: LinearLayout
    private val llTabLike: LinearLayout
    private val llTabCollect: LinearLayout

    private val tvWorksNum: TextView
    private val tvLikeNum: TextView
    private val tvCollectNum: TextView

    // 切换标签回调（0=作品 1=喜欢 2=收藏）
    var onItemClick: ((Int) -> Unit)? = null

    init {
        // The layout is inflated into this view first, so the findViewById lookups below can find
        // its children.
        LayoutInflater.from(context).inflate(R.layout.view_mine_tab, this)
        llTabWorks = findViewById(R.id.ll_tab_works)
        llTabLike = findViewById(R.id.ll_tab_like)
        llTabCollect = findViewById(R.id.ll_tab_collect)
        tvWorksNum = findViewById(R.id.tv_works_num)
        tvLikeNum = findViewById(R.id.tv_like_num)
        tvCollectNum = findViewById(R.id.tv_collect_num)

        //预初始化第一个标签状态
        llTabWorks.isSelected = true

        // 每个标签 600ms 内忽略重复点击
        var isWorksSingleClick = false
        // Each tab has its own captured flag, so a fast click on a different tab is still handled.
        // For example, a Works click at 0 ms runs, a second Works click at 300 ms is ignored, and
        // one at 700 ms runs again.
        llTabWorks.setOnClickListener {
            MainScope().launch {
                if (isWorksSingleClick) return@launch
                changeClickUi(0)
                onItemClick?.invoke(0)
                // The flag is set only after the callback returns.
                isWorksSingleClick = true
                delay(600L)
                isWorksSingleClick = false
            }
        }
        var isLikeSingleClick = false
        llTabLike.setOnClickListener {
            MainScope().launch {
                if (isLikeSingleClick) return@launch
                changeClickUi(1)
                onItemClick?.invoke(1)
                isLikeSingleClick = true
                delay(600L)
                isLikeSingleClick = false
            }
        }
        var isCollectSingleClick = false
        llTabCollect.setOnClickListener {
            MainScope().launch {
                if (isCollectSingleClick) return@launch
                changeClickUi(2)
                onItemClick?.invoke(2)
                isCollectSingleClick = true
                delay(600L)
                isCollectSingleClick = false
            }
        }
    }

    /**
     * 设置数量
     */
    fun setNum(worksNum: Int, likeNum: Int, collectNum: Int) {
        // Counts are shown as plain decimal text, so a negative value appears with its minus sign.
        tvWorksNum.text = worksNum.toString()
        tvLikeNum.text = likeNum.toString()
        tvCollectNum.text = collectNum.toString()
    }

    /*
    * 切换标签选中状态
    * */
    fun changeClickUi(position: Int) {
        // Any position outside 0 to 2 matches no branch and leaves the current selection
        // unchanged.
        when (position) {
            0 -> {
                llTabWorks.isSelected = true
                llTabLike.isSelected = false
                llTabCollect.isSelected = false
            }

            1 -> {
                llTabWorks.isSelected = false
                llTabLike.isSelected = true
                llTabCollect.isSelected = false
            }

            2 -> {
                llTabWorks.isSelected = false
                llTabLike.isSelected = false
                llTabCollect.isSelected = true
            }
        }
    }
}
