// Stand-in for BigImageViewPager's view.listener.OnBigImageClickListener (not served by any registry).
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnBigImageClickListener {
    void onClick(View view, int position);
}
