/*
 * Supplies images to Html.fromHtml as drawables. An inline data:image base64 source is decoded at
 * once into a bitmap drawable sized to the container. Any other source gets an empty URLDrawable
 * straight away, while ImageGetterAsyncTask downloads the image in the background, puts it inside
 * that URLDrawable and invalidates the container so it redraws. Every method first hands its call
 * to PatchProxy and, when the result reports isSupported, returns that result instead of running
 * its own body.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Html;
import android.util.Base64;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class URLImageParser implements Html.ImageGetter {
    /**
     * Passed to every PatchProxy.proxy call in this class and in its inner task.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    Context context;
    /**
     * Its width bounds inline images, and it is invalidated when a downloaded image arrives.
     */
    View container;

    public URLImageParser(View container, Context context) {
        this.context = context;
        this.container = container;
    }

    public Drawable getDrawable(String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect,
                false, 4735, new Class[]{String.class},
                Drawable.class);
        if (proxyResult.isSupported) {
            return (Drawable) proxyResult.result;
        }
        Drawable drawable = null;
        // Both patterns are greedy. The check accepts any source with data:image followed
        // somewhere by base64, and replaceAll strips everything up to the last base64, so only the
        // text after it reaches the decoder.
        if (source.matches("data:image.*base64.*")) {
            byte[] decodedString = Base64.decode(source.replaceAll("data:image.*base64", ""), Base64.DEFAULT);
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            drawable = new BitmapDrawable(context.getResources(), decodedByte);
            // Scales the height by screen width over intrinsic width. For example, a screen width
            // of 1080 and a 540x300 image give prop 2.0 and a height of 600, while the bound width
            // comes from the container's current width.
            float prop = Float.parseFloat(String.valueOf(AppUtils.getScreenSize()[0])) / drawable.getIntrinsicWidth();
            float newImgH = drawable.getIntrinsicHeight() * prop;
            drawable.setBounds(0, 0, container.getWidth() + 0,
                    (int) (newImgH + 0f));
        } else {
            // The placeholder is returned before any download so Html.fromHtml can lay out the
            // text at once; it stays empty until onPostExecute assigns its drawable.
            URLDrawable urlDrawable = new URLDrawable();
            ImageGetterAsyncTask asyncTask =
                    new ImageGetterAsyncTask(urlDrawable);
            asyncTask.execute(source);
            // return reference to URLDrawable
            drawable = urlDrawable;
        }

        return drawable;
    }

    /**
     * Background Async task to download Image from URL to decode image as Drawable
     * and to tell TextView to update its view after downloading the Image
     */
    public class ImageGetterAsyncTask extends AsyncTask<String, Void, Drawable> {
        /**
         * The placeholder handed back by getDrawable, which this task fills in when it finishes.
         */
        URLDrawable urlDrawable;

        public ImageGetterAsyncTask(URLDrawable urlDrawable) {
            this.urlDrawable = urlDrawable;
        }

        /**
         * Runs on the AsyncTask worker thread and uses only the first string passed to execute.
         */
        @Override
        public Drawable doInBackground(String... params) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{params}, this,
                    changeQuickRedirect, false, 4736,
                    new Class[]{String[].class}, Drawable.class);
            if (proxyResult.isSupported) {
                return (Drawable) proxyResult.result;
            } else {
                String source = params[0];
                return fetchDrawable(source);
            }
        }

        /**
         * Runs on the main thread. A null result, which fetchDrawable returns for any failed
         * download, leaves the placeholder untouched.
         */
        @Override
        public void onPostExecute(Drawable result) {
            if (PatchProxy.proxy(new Object[]{result}, this,
                    changeQuickRedirect, false, 4737, new Class[]{Drawable.class},
                    void.class).isSupported) {
                return;
            } else {
                if (result == null) {
                    return;
                }
                // set the correct bound according to the result from HTTP call
                urlDrawable.setBounds(0, 0, 0 + result.getIntrinsicWidth(),
                        0 + result.getIntrinsicHeight());
                // change the reference of the current drawable to the result
                // from the HTTP call
                urlDrawable.drawable = result;

                // redraw the image by invalidating the container
                URLImageParser.this.container.invalidate();
            }
        }

        /*** Get the Image from the given url */
        public Drawable fetchDrawable(String urlString) {
            // Expects URL.getContent to yield an InputStream. Any exception, including a failed
            // cast or a null drawable from createFromStream reaching setBounds, turns into a null
            // return.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{urlString}, this,
                    changeQuickRedirect, false, 4738, new Class[]{String.class},
                    Drawable.class);
            if (proxyResult.isSupported) {
                return (Drawable) proxyResult.result;
            } else {
                InputStream is = null;
                try {
                    is = (InputStream) new URL(urlString).getContent();
                    Drawable drawable = Drawable.createFromStream(is, "src");
                    drawable.setBounds(0, 0, 0 + drawable.getIntrinsicWidth(),
                            0 + drawable.getIntrinsicHeight());
                    return drawable;
                } catch (Exception e) {
                    return null;
                } finally {
                    // The stream is closed on every path once it has been opened; a close failure
                    // is ignored because the result is already decided.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        }
    }
}
