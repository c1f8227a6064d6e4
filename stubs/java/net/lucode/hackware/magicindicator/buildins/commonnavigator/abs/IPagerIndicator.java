// Stand-in for MagicIndicator's commonnavigator.abs.IPagerIndicator (not served by any registry): the
// mark under the titles, told where the titles are and where the pager is.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.RectF;

import java.util.List;

public interface IPagerIndicator {
    /** Each title's text bounds, in the navigator's coordinates. */
    void onPositionDataProvide(List<RectF> titleBounds);

    void onPageScrolled(int position, float positionOffset);
}
