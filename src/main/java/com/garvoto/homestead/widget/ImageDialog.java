/*
 * Full-width dialog that shows an image loaded from a URL and routes a tap on it by the type code
 * given to the constructor. Type 1 replaces the main screen's fragment with a ShopFragment
 * carrying the link and selects the shop tab. Type 2 starts WebpagePreviewActivity with the link
 * and title, and any other type only closes the dialog. A second view closes it without acting.
 */
package com.garvoto.homestead.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garvoto.homestead.R;
import com.garvoto.homestead.WebpagePreviewActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.shop.ShopFragment;

public class ImageDialog extends Dialog {

    private String showImage;
    private String title;
    private String linkUrl;

  private int type;
    private Context context;

    /**
     * Only stores the values; the views are built in onCreate when the dialog is first shown.
     */
    public ImageDialog(Context context, String showImageUrl, String title, String clickTargetLinkUrl, int
            type) {
        super(context, R.style.ShowImageDialog);
        this.context = context;
        this.showImage = showImageUrl;
        this.title = title;
        this.linkUrl = clickTargetLinkUrl;
        this.type = type;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_advertisement);
        ImageView guanggao = (ImageView) findViewById(R.id.guanggao);
        // Glide loads the URL asynchronously and requests a 500 by 300 pixel decode rather than
        // the view's measured size.
        Glide
                .with(context)
                .load(showImage)
                .override(500, 300)
                .into(guanggao);
        setCanceledOnTouchOutside(true);
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度

        // 设置窗体显示位置
        lp.x = 0;
        // Offsets the window 40 pixels on y from its gravity position; onWindowAttributesChanged
        // then pushes the modified params to the window.
        lp.y = 40;
        onWindowAttributesChanged(lp);

        guanggao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1 opens the shop tab, 2 opens a web page
                switch(type){
                    case 1:
                        ShopFragment shopFragment = new ShopFragment();
                        shopFragment.setGuangao(linkUrl);
                        // Depends on the static MainActivity.mainActivity being set, since both
                        // the fragment switch and the tab highlight go through it.
                        MainActivity.mainActivity.switchFragment(shopFragment);
                        MainActivity.mainActivity.setSelectedView(R.id.main_shop);
                        break;
                    case 2:
                        Intent intent = new Intent(context, WebpagePreviewActivity.class);
                        intent.putExtra("url", linkUrl);
                        intent.putExtra("title", title);
                        context.startActivity(intent);
                        break;
                }
                // Runs after either branch and for unknown types, so every tap on the image closes
                // the dialog.
                dismiss();
            }
        });

        ImageView diss = (ImageView) findViewById(R.id.diss);
        diss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
