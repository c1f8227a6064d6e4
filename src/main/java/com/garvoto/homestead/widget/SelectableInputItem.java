/*
 * Extends InputItem with a drop-down indicator view that init looks up. The accessors read and
 * write the indicator's selected state and visibility, and no state is kept on this class. They
 * rely on init having run, because it sets drop_down.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;

public class SelectableInputItem extends InputItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    private View drop_down;

    public SelectableInputItem(Context context) {
        super(context);
    }

    public SelectableInputItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableInputItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SelectableInputItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init() {
        // When the Robust redirect reports the call as handled, the body is skipped; each method
        // here uses the same guard.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4661, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.init();
        // If the layout has no view with this id, findViewById returns null and the accessors
        // below throw.
        drop_down = this.findViewById(R.id.drop_down);
    }

    /**
     * The selection is stored on the indicator view, not on this item.
     */
    public void setSelected(boolean selected) {
        if (PatchProxy.proxy(new Object[]{new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4662, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        drop_down.setSelected(selected);
    }

    public boolean isSelected() {
        // When the redirect handles the call, its boxed result is returned instead of the view's
        // state.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4663, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            return drop_down.isSelected();
        }
    }

    public void setDropShow(boolean show) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4664, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // GONE rather than INVISIBLE, so a hidden indicator also gives up its layout space.
        drop_down.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean isDropShow() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4665, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else {
            // An INVISIBLE indicator counts as not shown, the same as GONE.
            return drop_down.getVisibility() == View.VISIBLE;
        }
    }
}
