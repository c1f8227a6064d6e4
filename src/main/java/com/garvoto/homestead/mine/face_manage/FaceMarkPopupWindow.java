/*
 * Popup dialog built on the shared single-text-input layout, adding an image preview view. The
 * set*Id overrides tell BasePopupWindow which layout views act as title, content, OK and cancel.
 * initWindow looks up the preview view, and setImage loads a URL into it through Glide, doing
 * nothing while that view is null. The setters return this so calls can be chained.
 */
package com.garvoto.homestead.mine.face_manage;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;

public class FaceMarkPopupWindow extends BasePopupWindow {

    private ImageView imgView;

    public FaceMarkPopupWindow(Context context, View view) {
        super(context, view, R.layout.single_edittext_dialog_layout);
    }

    public FaceMarkPopupWindow(Activity activity) {
        super(activity, R.layout.single_edittext_dialog_layout);
    }


    @Override
    public void initWindow(View layout, PopupWindow pw) {
        super.initWindow(layout, pw);
        imgView = (ImageView) findViewById(R.id.
                iv_photo_preview);
    }

    public FaceMarkPopupWindow setImage(String imageUrl) {
        if (imgView != null) {
            // Disk caching is off, so a changed image at the same URL is not served from a stale
            // disk copy.
            Glide.with(imgView).load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(imgView);
        }
        return this;
    }

    public ImageView getImageView() {
        return imgView;
    }

    /**
     * Returns the text of the content view, which setContentId maps to content_et.
     */
    public String getInputText() {
        return getContentText().toString();
    }

    @Override
    public int setTitleId() {
        return R.id.title;
    }

    @Override
    public int setContentId() {
        return R.id.content_et;
    }

    @Override
    public int setNoId() {
        return 0;
    }

    @Override
    public int setOKId() {
        return R.id.confirm;
    }

    @Override
    public int setCancelId() {
        return R.id.cancel;
    }

}
