// Stand-in for BigImageViewPager's view.listener.OnOriginProgressListener (not served by any registry):
// gets the progress view while an image loads (0..100) and when it is done.
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnOriginProgressListener {
    void progress(View progressView, int progress);

    void finish(View progressView);
}
