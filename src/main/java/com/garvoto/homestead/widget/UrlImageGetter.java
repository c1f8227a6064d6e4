/*
 * Turns HTML into TextView text with images loaded from the network. The instance getDrawable
 * downloads an image synchronously with OkHttp and passes it through DrawableUtil, blocking the
 * calling thread. The static setTextFromHtml parses the HTML on a new thread, where its own image
 * getter fetches each image with HttpURLConnection and sizes it through AppUtils.autoFitWidth,
 * then posts the resulting text to the TextView on the UI thread. URLTagHandler lays a
 * ClickableImage span over the image character when handleTag receives an img tag.
 */
package com.garvoto.homestead.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.xml.sax.XMLReader;

public class UrlImageGetter implements Html.ImageGetter {
    public static ChangeQuickRedirect changeQuickRedirect;

    Context mContext;
    public UrlImageGetter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 在getDrawable中将由URL返回的drawable设置给TextView
     */
    public Drawable getDrawable(String source) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this,
                changeQuickRedirect, false, 4741,
                new Class[]{String.class}, Drawable.class);
        if (proxyResult.isSupported) {
            return (Drawable) proxyResult.result;
        }
        // Blocks the calling thread for the whole request and decode. Only IOException is caught,
        // and the method then returns null.
        try {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(source).build();
            Response response = client.newCall(request).execute();
            InputStream inputStream = response.body().byteStream();
            Bitmap bmp = BitmapFactory.decodeStream(inputStream);
            // decodeStream has read the body before the response is closed, so the bitmap stays
            // usable afterwards.
            response.close();
            BitmapDrawable drawable_t = new BitmapDrawable(bmp);

            // The drawable that DrawableUtil returns is the one handed back to the caller.
            return new DrawableUtil(mContext).utils(drawable_t);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Used by the image getter inside setTextFromHtml. Any exception is printed and yields null,
     * which that getter passes on for the image.
     */
    private static Drawable getImageFromNetwork(String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{url}, null,
                changeQuickRedirect, true, 4742, new Class[]{String.class},
                Drawable.class);
        if (proxyResult.isSupported) {
            return (Drawable) proxyResult.result;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            Drawable drawable = Drawable.createFromStream(is, null);
            is.close();
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns before the text is set. Parsing and image downloads happen on a new thread and the
     * TextView is updated later through runOnUiThread, so the caller cannot read the final text
     * right after this call.
     */
    public static void setTextFromHtml(final Activity context,
                                       final TextView textView, final String content) {

        if (PatchProxy.proxy(new Object[]{context, textView, content},
                null, changeQuickRedirect, true, 4743,
                new Class[]{Activity.class, TextView.class, String.class}, void.class).isSupported) {
            return;
        }
        // Empty or null content, or a null Activity or TextView, is ignored without touching the
        // view.
        if (TextUtils.isEmpty(content) || context == null || textView == null) {
            return;
        }
        // Read once on the calling thread and captured by the image getter, so every image in one
        // call is fitted to the same screen size.
        int[] pxArray = AppUtils.getScreenSize();

        // The lock covers only creating and starting the thread and setting the movement method.
        // The thread's parsing and downloads run after the lock is released, so concurrent calls
        // still parse in parallel.
        synchronized (UrlImageGetter.class) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0],
                            this, changeQuickRedirect, false, 4745,
                            new Class[0], void.class).isSupported) {
                        return;
                    }
                    Html.ImageGetter imgGetter = new Html.ImageGetter() {
                        @Override
                        public Drawable getDrawable(String source) {
                            PatchProxyResult proxyResult = PatchProxy.proxy(
                                    new Object[]{source}, this,
                                    changeQuickRedirect, false, 4746,
                                    new Class[]{String.class},
                                    Drawable.class);
                            if (proxyResult.isSupported) {
                                return (Drawable) proxyResult.result;
                            }
                            // Html.fromHtml calls this synchronously for each image while parsing,
                            // so downloads run one after another on this worker thread.
                            Drawable drawable = getImageFromNetwork(source);
                            if (drawable != null) {
                                int width = drawable.getIntrinsicWidth();
                                int height = drawable
                                        .getIntrinsicHeight();
                                // Only the first two entries of the returned array are used, as
                                // the width and height of the bounds.
                                int[] new_wh = AppUtils.autoFitWidth(new int[]{width,
                                        height}, pxArray);
                                width = new_wh[0];
                                height = new_wh[1];
                                drawable.setBounds(0, 0, width, height);
                            } else if (drawable == null) {
                                return null;
                            }
                            return drawable;
                        }
                    };

                    // Parsing runs on the worker thread. URLTagHandler receives the Activity but
                    // keeps only its application context.
                    final CharSequence charSequence = Html.fromHtml(
                            content, imgGetter, new URLTagHandler(context));

                    // update textview
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (PatchProxy.proxy(
                                    new Object[0], this,
                                    changeQuickRedirect, false, 4747,
                                    new Class[0], void.class).isSupported) {
                                return;
                            }
                            // setText runs inside runOnUiThread because views may only be changed
                            // on the UI thread.
                            textView.setText(charSequence);
                        }
                    });
                }
            }).start();
            // Set right away on the calling thread, before the text arrives, so clickable spans in
            // the parsed text respond to taps once it is shown.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * 自定义Link点击事件
     */
    private static class URLTagHandler implements Html.TagHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        public URLTagHandler(Context mContext) {
            // Only the application context is kept, so the spans created here hold no reference to
            // the Activity.
            this.mContext = mContext.getApplicationContext();
        }

        private Context mContext;

        @Override
        public void handleTag(boolean opening, final String tag,
                              Editable output, final XMLReader xmlReader) {
            // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array.
            if (PatchProxy.proxy(new Object[]{new Byte(opening ? (byte) 1 : (byte) 0), tag, output, xmlReader},
                    this, changeQuickRedirect, false, 4748,
                    new Class[]{boolean.class, String.class, Editable.class,
                            XMLReader.class}, void.class).isSupported) {
                return;
            }
            // 获取标签类型，例如：<p></p>,<div></div>等, 图片的标签类型为：img
            if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
                // 获取输入流的长度
                int len = output.length();
                // 获取图片url，包含在最后一个图片字符之前
                ImageSpan[] images = output.getSpans(len - 1, len, ImageSpan.class);
                // Assumes an ImageSpan ends at the last character of output; with none there,
                // images[0] throws ArrayIndexOutOfBoundsException. When several match, the first
                // one found is used.
                String imageUrl = images[0].getSource();
                // 由于图片设置了点击事件，图片用一个字符表示，该字符的范围在：输入流的长度 -1 处
                output.setSpan(new ClickableImage(mContext, imageUrl),
                        len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        /**
         * 图片的点击事件
         */
        private class ClickableImage extends ClickableSpan {
            /**
             * Stores the context and image url on the span. onClick performs no action, so tapping
             * the image changes nothing.
             */
            public ClickableImage(Context context, String url) {
                this.context = context;
                this.url = url;
            }

            private Context context;
            private String url;

            @Override
            public void onClick(View widget) {
            }
        }
    }
}
