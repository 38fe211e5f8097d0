// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served by the registry): what
// the screens implement to give CommonNavigator its titles and indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    /** The title of page index; the returned object must be a View. */
    public abstract IPagerTitleView getTitleView(Context context, int index);

    /** The indicator; the returned object must be a View. */
    public abstract IPagerIndicator getIndicator(Context context);
}
