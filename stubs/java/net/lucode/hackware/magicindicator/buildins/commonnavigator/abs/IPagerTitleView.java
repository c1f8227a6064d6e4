// Stand-in for MagicIndicator's commonnavigator.abs.IPagerTitleView (not served by any registry): a tab
// title that follows how far it is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    /** fraction: 1 when this title's page is fully shown, 0 when it is away. */
    void onSelectionFraction(float fraction);
}
