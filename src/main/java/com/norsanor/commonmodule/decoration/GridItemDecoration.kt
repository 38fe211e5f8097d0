package com.norsanor.commonmodule.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the cells of a grid of spanCount columns: hSpace between columns (none at the
 * outer edges, each cell giving up the same width), vSpace above every row but the first.
 */
class GridItemDecoration(
    private val spanCount: Int,
    private val hSpace: Int,
    private val vSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        outRect.left = column * hSpace / spanCount
        outRect.right = hSpace - (column + 1) * hSpace / spanCount
        if (position >= spanCount) outRect.top = vSpace
    }
}
