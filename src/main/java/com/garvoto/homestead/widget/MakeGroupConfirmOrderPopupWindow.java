/*
 * Order-confirmation popup on BasePopupWindow using the popupwindow_makegroup_confirm_order
 * layout. initWindow runs the base setup, then looks up an image view, four text views and an
 * optional price container, which it wraps in a PriceView. The chained setters fill these views
 * and return this so calls can be strung together. Each one checks its view for null first, so a
 * layout lacking that view turns the setter into a no-op. The id hooks at the end give the base
 * class its title, content, cancel and OK ids.
 */
package com.garvoto.homestead.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;

public class MakeGroupConfirmOrderPopupWindow extends BasePopupWindow {
    private View image;
    private TextView tv_count,tv_location,tv_address,tv_info;
    private PriceView priceView;
    public MakeGroupConfirmOrderPopupWindow(Context context, View root) {
        super(context, root, R.layout.popupwindow_makegroup_confirm_order);
    }

    public MakeGroupConfirmOrderPopupWindow(Activity activity) {
        super(activity, R.layout.popupwindow_makegroup_confirm_order);
    }

    @Override
    public void initWindow(View contentView, PopupWindow window) {
        super.initWindow(contentView, window);
        LinearLayout price_ll = (LinearLayout) findViewById(R.id.price_ll);
        // A PriceView is created only when the layout has price_ll; otherwise setPrice does
        // nothing.
        if(price_ll!=null)
            priceView = new PriceView(price_ll);
        this.image = this.findViewById(R.id.image);
        tv_count = (TextView) findViewById(R.id.tv_count);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_info = (TextView) findViewById(R.id.tv_info);
    }

    public View getImageView() {
        return this.image;
    }


    /**
     * As in the other setImage overloads, an ImageView gets the resource as its image and any
     * other view gets it as its background.
     */
    public MakeGroupConfirmOrderPopupWindow setImage(int rid) {
        if (this.image != null) {
            if (this.image instanceof ImageView) {
                ((ImageView)this.image).setImageResource(rid);
            } else {
                this.image.setBackgroundResource(rid);
            }
        }

        return this;
    }

    public MakeGroupConfirmOrderPopupWindow setImage(Drawable drawable) {
        if (this.image != null) {
            if (this.image instanceof ImageView) {
                ((ImageView)this.image).setImageDrawable(drawable);
            } else {
                this.image.setBackground(drawable);
            }
        }

        return this;
    }

    public MakeGroupConfirmOrderPopupWindow setImage(Bitmap bitmap) {
        if (this.image != null) {
            if (this.image instanceof ImageView) {
                ((ImageView)this.image).setImageBitmap(bitmap);
            } else {
                // Wraps the bitmap so a non-ImageView can use it as a background, built with the
                // context's resources.
                this.image.setBackground(new BitmapDrawable(this.getContext().getResources(), bitmap));
            }
        }

        return this;
    }

    public MakeGroupConfirmOrderPopupWindow loadImage(String url) {
        // Only an ImageView can be the Glide target here; for any other view type the URL is
        // ignored.
        if (this.image != null && this.image instanceof ImageView) {
            RequestManager manager = Glide.with(getContext());
            // Cancels any earlier Glide request on this view so that a slower previous load cannot
            // overwrite the new image.
            manager.clear(this.image);
            manager.load(url).into((ImageView) this.image);
        }

        return this;
    }

    /**
     * The int is passed to PriceView unchanged, and its display is left to that class.
     */
    public MakeGroupConfirmOrderPopupWindow setPrice(int price){
        if(priceView!=null)
            priceView.setPrice(price);
        return this;
    }

    public MakeGroupConfirmOrderPopupWindow setCountText(String text){
        if(tv_count!=null)
            tv_count.setText(text);
        return this;
    }

    public MakeGroupConfirmOrderPopupWindow setLocationText(String text){
        if(tv_location!=null)
            tv_location.setText(text);
        return this;
    }

    public MakeGroupConfirmOrderPopupWindow setAddress(String text){
        if(tv_address!=null)
            tv_address.setText(text);
        return this;
    }

    public MakeGroupConfirmOrderPopupWindow setInfo(String text){
        if(tv_info!=null)
            tv_info.setText(text);
        return this;
    }

    @Override
    public int setTitleId() {
        return R.id.tv_title;
    }

    @Override
    public int setContentId() {
        return R.id.tv_content;
    }

    @Override
    public int setCancelId() {
        return R.id.btn_cancel;
    }

    /**
     * Unlike IconPopupWindow, this popup also supplies a confirm-button id through setOKId.
     */
    @Override
    public int setOKId() {
        return R.id.btn_sure;
    }
}
