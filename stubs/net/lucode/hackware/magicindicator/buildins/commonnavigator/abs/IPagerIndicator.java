// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served by the registry): the
// indicator view that CommonNavigator lays over the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {
    /** The title views, in page order, laid out in the same parent as the indicator. */
    void onTitlesProvided(List<View> titles);

    /** The pager shows page position, moved positionOffset (0..1) towards the next page. */
    void onPageScrolled(int position, float positionOffset);
}
