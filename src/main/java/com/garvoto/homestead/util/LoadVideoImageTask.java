/*
 * Background task that grabs one frame from each video path and shows it in the image view
 * registered at the same position. Views are held through WeakReference so the task does not keep
 * them alive, and a view collected before frames arrive is skipped. doInBackground uses a single
 * MediaMetadataRetriever for every path. onPostExecute, on the main thread, matches frame i to
 * view slot i, so views must be added in the same order as the paths later passed to execute.
 */
package com.garvoto.homestead.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoadVideoImageTask extends AsyncTask<String, Integer, Bitmap[]> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index i pairs with paths[i].
     */
    private List<WeakReference<ImageView>> imageViews = new ArrayList();

    public LoadVideoImageTask(List<ImageView> list) {
        if (list != null && !list.isEmpty()) {
            for (ImageView imageView : list) {
                addImageView(imageView);
            }
        }
    }

    public void addImageView(ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{imageView}, this, changeQuickRedirect, false, 4171, new Class[]{ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        if (imageView == null) {
            // A null slot still occupies an index, which keeps later views aligned with their
            // paths; onPostExecute checks for it before dereferencing.
            this.imageViews.add(null);
        } else {
            this.imageViews.add(new WeakReference(imageView));
        }
    }

    public int getImageViewCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4172, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        if (this.imageViews != null) {
            return this.imageViews.size();
        }
        return 0;
    }

    public Bitmap[] doInBackground(String... paths) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paths}, this, changeQuickRedirect, false, 4173, new Class[]{String[].class}, Bitmap[].class);
        if (result.isSupported) {
            return (Bitmap[]) result.result;
        }
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            if (paths == null || paths.length <= 0) {
                return null;
            }
            int length = paths.length;
            Bitmap[] frames = new Bitmap[length];
            for (int i = 0; i < length; i++) {
                String path = paths[i];
                // Paths starting with http use the URL overload with an empty header map; anything
                // else is treated as a local path.
                if (path.startsWith("http")) {
                    mediaMetadataRetriever.setDataSource(path, new HashMap());
                } else {
                    mediaMetadataRetriever.setDataSource(path);
                }
                // getFrameAtTime with no time argument lets the retriever pick a representative
                // frame. A null frame is skipped in onPostExecute.
                frames[i] = mediaMetadataRetriever.getFrameAtTime();
            }
            return frames;
        } finally {
            // Release failures are swallowed, so they cannot replace the returned frames or an
            // exception already in flight.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
            }
        }
    }

    public void onPostExecute(Bitmap[] frames) {
        if (PatchProxy.proxy(new Object[]{frames}, this, changeQuickRedirect, false, 4174, new Class[]{Bitmap[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPostExecute(frames);
        // doInBackground returns null when no paths were given
        if (frames == null) {
            return;
        }
        // Every frame index needs a matching view slot, so the number of paths must not exceed
        // getImageViewCount().
        for (int i = 0; i < frames.length; i++) {
            Bitmap bitmap = frames[i];
            if (bitmap != null) {
                WeakReference weakReference = this.imageViews.get(i);
                if (!(weakReference == null || weakReference.get() == null)) {
                    ((ImageView) weakReference.get()).setImageBitmap(bitmap);
                }
            }
        }
    }
}
