/*
 * Tab title for the indicator's common navigator: onSelected and onDeselected apply the stored
 * colors, sizes and bold flag as pages change. Most setters only store their value. setNormalColor
 * and setUnSelectTextSize also apply it at once, so an unselected title looks right before its
 * first callback.
 */
package com.norsanor.commonmodule.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A pager title: the selected title takes selectedColor, selectTextSize (sp) and, if selectTextBold, a bold face;
 * the others normalColor and unSelectTextSize. Java, so that its callers' setter, property and isX forms all resolve.
 */
public class CommonPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private int normalColor;
    private int selectedColor;
    /**
     * Sizes are in sp; both start at 15.
     */
    private int selectTextSize = 15;
    private int unSelectTextSize = 15;
    private boolean selectTextBold;

    public CommonPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 10dp of side padding in pixels; e.g. density 3 gives 30px, with any fraction dropped by
        // the cast.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // selectedColor is 0, a fully transparent color, until setSelectedColor runs.
        setTextColor(selectedColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectTextSize);
        setTypeface(selectTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelectTextSize);
        // Always the default face, whatever selectTextBold holds.
        setTypeface(Typeface.DEFAULT);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        setTextColor(normalColor);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        // Takes effect only at the next onSelected.
        this.selectedColor = selectedColor;
    }

    public int getSelectTextSize() {
        return selectTextSize;
    }

    public void setSelectTextSize(int selectTextSize) {
        // Likewise waits for the next onSelected.
        this.selectTextSize = selectTextSize;
    }

    public int getUnSelectTextSize() {
        return unSelectTextSize;
    }

    public void setUnSelectTextSize(int unSelectTextSize) {
        this.unSelectTextSize = unSelectTextSize;
        setTextSize(TypedValue.COMPLEX_UNIT_SP, unSelectTextSize);
    }

    public boolean getSelectTextBold() {
        return selectTextBold;
    }

    /**
     * Returns the same field as getSelectTextBold.
     */
    public boolean isSelectTextBold() {
        return selectTextBold;
    }

    public void setSelectTextBold(boolean selectTextBold) {
        // Read only by onSelected; onDeselected never uses it.
        this.selectTextBold = selectTextBold;
    }
}
