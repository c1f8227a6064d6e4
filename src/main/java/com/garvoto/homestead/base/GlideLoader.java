/*
 * Lets the image picker show pictures through Glide, treating each path as a local file. All
 * requests use the application context, so they are not tied to an activity's lifecycle, and the
 * memory cache is cleared on that same Glide instance.
 */
package com.garvoto.homestead.base;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lcw.library.imagepicker.utils.ImageLoader;
import com.garvoto.homestead.MyApp;

import java.io.File;

public class GlideLoader implements ImageLoader {
    public GlideLoader() {
    }

    public void loadImage(ImageView imageView, String path) {
        Glide.with(MyApp.getApplication()).load(new File(path)).into(imageView);
    }

    public void loadPreImage(ImageView imageView, String path) {
        Glide.with(MyApp.getApplication()).load(new File(path)).into(imageView);
    }

    public void clearMemoryCache() {
        Glide.get(MyApp.getApplication()).clearMemory();
    }
}
