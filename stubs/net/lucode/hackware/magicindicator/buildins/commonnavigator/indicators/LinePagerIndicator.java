// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served by the registry): the
// line under the current title, moved with the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineWidth;
    private float mLineHeight;
    private float mRoundRadius;
    private float mYOffset;
    private List<Integer> mColors;
    private List<View> mTitles;
    private int mPosition;
    private float mPositionOffset;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
    }

    @Override
    public void onTitlesProvided(List<View> titles) {
        mTitles = titles;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles == null || mTitles.isEmpty()) {
            return;
        }
        View title = mTitles.get(Math.min(mPosition, mTitles.size() - 1));
        View next = mTitles.get(Math.min(mPosition + 1, mTitles.size() - 1));
        float left = left(title) + (left(next) - left(title)) * mPositionOffset;
        float right = right(title) + (right(next) - right(title)) * mPositionOffset;
        float bottom = getHeight() - mYOffset;
        mLineRect.set(left, bottom - mLineHeight, right, bottom);
        // Each page keeps one colour here, while the library blends the current and next pages'
        // colours during a scroll; with no colours set this throws, unlike the library.
        mPaint.setColor(mColors.get(mPosition % mColors.size()));
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    private float left(View title) {
        return mMode == MODE_EXACTLY ? (title.getLeft() + title.getRight() - mLineWidth) / 2f : title.getLeft();
    }

    private float right(View title) {
        return mMode == MODE_EXACTLY ? (title.getLeft() + title.getRight() + mLineWidth) / 2f : title.getRight();
    }

    public int getMode() {
        return mMode;
    }

    /**
     * Any value is kept, and all but MODE_EXACTLY span the title; the library also has
     * MODE_WRAP_CONTENT and rejects other modes.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    /** The line's colour on each page, repeated when there are more pages than colours. */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
