// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator, not served by the registry): a tab
// title view, told by CommonNavigator whether its page is the selected one.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
