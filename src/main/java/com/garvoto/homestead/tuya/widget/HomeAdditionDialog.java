/*
 * Shows a bubble popup anchored to a clicked view with two actions, add device and home
 * management. The constructor inflates the content and routes both buttons to onClick. onClick
 * forwards to the IOnItemClick listener and then closes the popup. The static show builds the
 * bubble shape and positions the dialog next to the given view.
 */
package com.garvoto.homestead.tuya.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.xujiaji.happybubble.Auto;
import com.xujiaji.happybubble.BubbleDialog;
import com.xujiaji.happybubble.BubbleLayout;

/**
 * 父页面点击按钮弹出的窗体
 */
public class HomeAdditionDialog extends BubbleDialog implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private View rootView;
    private IOnItemClick onItemClick;


    /**
     * Chains to the one-argument constructor, which inflates and wires the buttons, then stores
     * the listener. Passing null gives a dialog whose buttons only dismiss it.
     */
    public HomeAdditionDialog(Context context, IOnItemClick listener) {
        this(context);
        this.onItemClick = listener;
    }

    public HomeAdditionDialog(Context context) {
        super(context);
        // Inflated without a parent, so layout params on the root of the layout are not applied by
        // the inflater.
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_home_addition_dialog, null);
        setBubbleContentView(rootView);

        rootView.findViewById(R.id.add_device).setOnClickListener(this);
        rootView.findViewById(R.id.home_manage).setOnClickListener(this);

    }

    public IOnItemClick getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClick(IOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3834, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // A missing listener is tolerated. In every case the dialog is dismissed after the switch,
        // including for an unexpected view id.
        switch (v.getId()) {
            case R.id.add_device:
                if (onItemClick != null) {
                    onItemClick.onAddDeviceClick();
                }
                break;
            case R.id.home_manage:
                if (onItemClick != null) {
                    onItemClick.onHomeManageClick();
                }
                break;
            default:
                break;
        }
        dismiss();
    }

    public static void show(Context context, View view, IOnItemClick listener) {
        // This is a static method, so the proxy receives null as the instance and true as the
        // static flag.
        if (PatchProxy.proxy(new Object[]{context, view, listener}, null, changeQuickRedirect, true, 3835,
                new Class[]{Context.class, View.class, IOnItemClick.class}, void.class).isSupported) {
            return;
        }
        BubbleLayout bubbleLayout = new BubbleLayout(context);
        // Sizes go through UIUtils.dip2px, while the corner radius of 20 is passed unconverted.
        bubbleLayout.setLookLength(UIUtils.dip2px(16));
        bubbleLayout.setLookWidth(UIUtils.dip2px(15));
        bubbleLayout.setBubbleRadius(20);

        new HomeAdditionDialog(context, listener)
                .autoPosition(Auto.AROUND)
                .setClickedView(view)
                .setBubbleLayout(bubbleLayout)
                .setRelativeOffset(-10)
                .show();
    }

    public interface IOnItemClick {

        void onAddDeviceClick();

        void onHomeManageClick();
    }
}
