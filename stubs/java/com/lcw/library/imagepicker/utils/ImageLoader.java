// Stand-in for lcw ImagePicker's utils.ImageLoader (not served by any registry): how the picker loads
// its thumbnails and previews; the app's GlideLoader implements it.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);

    void loadPreImage(ImageView imageView, String imagePath);

    void clearMemoryCache();
}
