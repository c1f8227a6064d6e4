// Stand-in for BigImageViewPager's view.listener.OnBigImageLongClickListener (not served by any registry).
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnBigImageLongClickListener {
    boolean onLongClick(View view, int position);
}
