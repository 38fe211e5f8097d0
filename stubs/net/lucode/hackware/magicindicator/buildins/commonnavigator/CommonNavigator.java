// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served by the registry): the
// navigator that lays out the adapter's titles in a row, draws its indicator over them and follows the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private final List<View> mTitles = new ArrayList<>();
    private IPagerIndicator mIndicator;
    private HorizontalScrollView mScrollView;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
    }

    /** In adjust mode the titles share the width equally; otherwise they keep their own width and scroll. */
    public boolean isAdjustMode() {
        return mAdjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    /** Builds the titles and the indicator from the adapter; MagicIndicator calls it when it shows this navigator. */
    public void onAttachToContainer() {
        removeAllViews();
        mTitles.clear();
        Context context = getContext();
        // titles and indicator share one parent, so the indicator can read the titles' positions
        FrameLayout content = new FrameLayout(context);
        LinearLayout titleRow = new LinearLayout(context);
        int count = mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) mAdapter.getTitleView(context, i);
            titleRow.addView(title, mAdjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            mTitles.add(title);
        }
        mIndicator = mAdapter.getIndicator(context);
        mIndicator.onTitlesProvided(mTitles);
        content.addView(titleRow, mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        content.addView((View) mIndicator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else {
            mScrollView = new HorizontalScrollView(context);
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            addView(mScrollView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
    }

    public void onPageScrolled(int position, float positionOffset) {
        if (mIndicator == null || position >= mTitles.size()) {
            return;
        }
        mIndicator.onPageScrolled(position, positionOffset);
        if (mScrollView != null) {
            // keeps the current title in the middle of the bar, as far as the row allows
            View title = mTitles.get(position);
            View next = mTitles.get(Math.min(position + 1, mTitles.size() - 1));
            float center = center(title) + (center(next) - center(title)) * positionOffset;
            mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
        }
    }

    public void onPageSelected(int position) {
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitles.get(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
    }

    private static float center(View view) {
        return (view.getLeft() + view.getRight()) / 2f;
    }
}
