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
     * Weak references keep the task from holding views alive. Slot i here receives the frame for
     * the i-th path passed to execute.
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
        // A null view still takes a slot, which keeps later views aligned with their paths.
        if (imageView == null) {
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

    public Bitmap[] doInBackground(String... strArr) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{strArr}, this, changeQuickRedirect, false, 4173, new Class[]{String[].class}, Bitmap[].class);
        if (result.isSupported) {
            return (Bitmap[]) result.result;
        }
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
        if (strArr == null || strArr.length <= 0) {
            return null;
        }
        int length = strArr.length;
        Bitmap[] bitmapArr = new Bitmap[length];
        for (int i = 0; i < length; i++) {
            String str = strArr[i];
            // Network URLs use the overload that takes a header map, here empty. Anything else is
            // treated as a local path.
            if (str.startsWith("http")) {
                mediaMetadataRetriever.setDataSource(str, new HashMap());
            } else {
                mediaMetadataRetriever.setDataSource(str);
            }
            // With no time argument the retriever picks a representative frame. It may return
            // null, and onPostExecute skips those.
            bitmapArr[i] = mediaMetadataRetriever.getFrameAtTime();
        }
        return bitmapArr;
        } finally {
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
            }
        }
    }

    public void onPostExecute(Bitmap[] bitmapArr) {
        if (PatchProxy.proxy(new Object[]{bitmapArr}, this, changeQuickRedirect, false, 4174, new Class[]{Bitmap[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onPostExecute(bitmapArr);
        // doInBackground returns null when no paths were given
        if (bitmapArr == null) {
            return;
        }
        for (int i = 0; i < bitmapArr.length; i++) {
            Bitmap bitmap = bitmapArr[i];
            if (bitmap != null) {
                // Skips slots that were added as null and views already collected. There must be
                // at least as many slots as paths.
                WeakReference weakReference = this.imageViews.get(i);
                if (!(weakReference == null || weakReference.get() == null)) {
                    ((ImageView) weakReference.get()).setImageBitmap(bitmap);
                }
            }
        }
    }
}
