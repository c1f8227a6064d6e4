/*
 * A generic RecyclerView holder that reports row taps to an AdapterView-style listener and offers
 * chainable setters for child views looked up by id. Each setter finds its view through
 * findViewById, which caches lookups per holder in viewMap. The change is applied only if the view
 * exists and, for the text and image setters, has the right type, so a wrong id is ignored
 * silently. A row with no background of its own gets the theme's selectable background for touch
 * feedback. setPosition supplies a fallback position for when the adapter position is unavailable.
 */
package com.garvoto.homestead.adapter;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class SmartViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Static, so every holder shares it. When PatchProxy.proxy reports isSupported, a method
     * returns the proxy result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Id-to-view cache filled by findViewById. A null result for an id the row lacks is cached
     * too, so the tree is searched only once per id.
     */
    private final HashMap<Integer, View> viewMap = new HashMap<>();
    private final AdapterView.OnItemClickListener mListener;
    /**
     * -1 means no fallback position. onClick uses this value only when getAdapterPosition is
     * negative.
     */
    private int mPosition = -1;

    public SmartViewHolder(View itemView, AdapterView.OnItemClickListener listener) {
        super(itemView);
        this.mListener = listener;
        // The whole row is the click target; child views get their own listeners through
        // clickListener.
        itemView.setOnClickListener(this);
        if (itemView.getBackground() == null) {
            // The padding is saved before setBackgroundResource and restored after it, because
            // setting a background drawable can replace the view's padding with the drawable's
            // own.
            int padding_left = itemView.getPaddingLeft(),
                    padding_top = itemView.getPaddingTop(),
                    padding_right = itemView.getPaddingRight(),
                    padding_bottom = itemView.getPaddingBottom();
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme = itemView.getContext().getTheme();
            // The attribute is resolved through the row's theme. If it is not found, the row gets
            // no background, but its padding is still restored.
            if (theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true))
                itemView.setBackgroundResource(typedValue.resourceId);
            itemView.setPadding(padding_left, padding_top, padding_right, padding_bottom);
        }
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 446, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mListener != null) {
            // getAdapterPosition is negative (NO_POSITION, -1) while the holder is not tied to
            // adapter data, such as during a removal. The last setPosition value is then used
            // instead, and if neither is valid the tap is dropped.
            int position = getAdapterPosition();
            if (position >= 0) {
                // Both calls pass a null parent. The id comes from getItemId, which is NO_ID
                // unless the adapter has stable ids.
                mListener.onItemClick(null, v, position, getItemId());
            } else if (mPosition > -1) {
                mListener.onItemClick(null, v, mPosition, getItemId());
            }
        }
    }

    public View findViewById(int viewId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewId)}, this, changeQuickRedirect, false, 447, new Class[]{Integer.TYPE}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Id 0 stands for the row itself, so the setters can target itemView; for example, gone(0)
        // hides the whole row.
        if (viewId == 0) {
            return itemView;
        }
        View view = viewMap.containsKey(viewId) ? viewMap.get(viewId) : itemView.findViewById(viewId);
        if (!viewMap.containsKey(viewId)) {
            viewMap.put(viewId, view);
        }
        return view;
    }

    public SmartViewHolder<T> text(int viewId, CharSequence text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewId), text}, this, changeQuickRedirect, false, 448, new Class[]{Integer.TYPE, CharSequence.class}, SmartViewHolder.class);
        if (proxyResult.isSupported) {
            return (SmartViewHolder) proxyResult.result;
        }
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    /**
     * Here text is a string resource id passed to setText(int), not a number to display. A plain
     * number would be looked up as a resource id and throws if no such resource exists.
     */
    public SmartViewHolder<T> text(int viewId, int text) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewId), new Integer(text)}, this, changeQuickRedirect, false, 449, new Class[]{Integer.TYPE, Integer.TYPE}, SmartViewHolder.class);
        if (proxyResult.isSupported) {
            return (SmartViewHolder) proxyResult.result;
        }
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }

    /**
     * color is a color resource id resolved through ContextCompat.getColor, whereas textColor
     * below takes a packed ARGB value.
     */
    public SmartViewHolder<T> textColorId(int viewId, int color) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewId), new Integer(color)}, this, changeQuickRedirect, false, 450, new Class[]{Integer.TYPE, Integer.TYPE}, SmartViewHolder.class);
        if (proxyResult.isSupported) {
            return (SmartViewHolder) proxyResult.result;
        }
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), color));
        }
        return this;
    }

    public SmartViewHolder<T> textColor(int viewId, int color) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewId), new Integer(color)}, this, changeQuickRedirect, false, 451, new Class[]{Integer.TYPE, Integer.TYPE}, SmartViewHolder.class);
        if (proxyResult.isSupported) {
            return (SmartViewHolder) proxyResult.result;
        }
        View view = findViewById(viewId);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
        return this;
    }

    public SmartViewHolder<T> image(int viewId, int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewId), new Integer(resId)}, this, changeQuickRedirect, false, 452, new Class[]{Integer.TYPE, Integer.TYPE}, SmartViewHolder.class);
        if (proxyResult.isSupported) {
            return (SmartViewHolder) proxyResult.result;
        }
        View view = findViewById(viewId);
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(resId);
        }
        return this;
    }

    public SmartViewHolder<T> image(int viewId, String url) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewId), url}, this, changeQuickRedirect, false, 453, new Class[]{Integer.TYPE, String.class}, SmartViewHolder.class);
        if (proxyResult.isSupported) {
            return (SmartViewHolder) proxyResult.result;
        }
        View view = findViewById(viewId);
        if (view instanceof ImageView) {
            // Glide loads the URL asynchronously into the ImageView. A new request for the same
            // ImageView, as when a recycled holder is rebound, replaces the earlier one.
            Glide.with(view.getContext()).load(url).into((ImageView) view);
        }
        return this;
    }

    public SmartViewHolder<T> background(int viewId, int resId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewId), new Integer(resId)}, this, changeQuickRedirect, false, 454, new Class[]{Integer.TYPE, Integer.TYPE}, SmartViewHolder.class);
        if (proxyResult.isSupported) {
            return (SmartViewHolder) proxyResult.result;
        }
        View view = findViewById(viewId);
        // Unlike the text and image setters, these apply to any view type and check only that the
        // id resolved to a view.
        if (view != null) {
            view.setBackgroundResource(resId);
        }
        return this;
    }

    public SmartViewHolder<T> backgroundColor(int viewId, int color) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewId), new Integer(color)}, this, changeQuickRedirect, false, 455, new Class[]{Integer.TYPE, Integer.TYPE}, SmartViewHolder.class);
        if (proxyResult.isSupported) {
            return (SmartViewHolder) proxyResult.result;
        }
        View view = findViewById(viewId);
        if (view != null) {
            view.setBackgroundColor(color);
        }
        return this;
    }

    public SmartViewHolder<T> gone(int viewId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewId)}, this, changeQuickRedirect, false, 456, new Class[]{Integer.TYPE}, SmartViewHolder.class);
        if (proxyResult.isSupported) {
            return (SmartViewHolder) proxyResult.result;
        }
        View view = findViewById(viewId);
        if (view != null) {
            // GONE also gives up the view's space in the layout, unlike INVISIBLE.
            view.setVisibility(View.GONE);
        }
        return this;
    }

    public SmartViewHolder<T> visible(int viewId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewId)}, this, changeQuickRedirect, false, 457, new Class[]{Integer.TYPE}, SmartViewHolder.class);
        if (proxyResult.isSupported) {
            return (SmartViewHolder) proxyResult.result;
        }
        View view = findViewById(viewId);
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Sets the listener on a child view. For id 0 it replaces this holder as itemView's listener,
     * so mListener stops receiving row taps.
     */
    public SmartViewHolder<T> clickListener(int viewId, View.OnClickListener listener) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewId), listener}, this, changeQuickRedirect, false, 458, new Class[]{Integer.TYPE, View.OnClickListener.class}, SmartViewHolder.class);
        if (proxyResult.isSupported) {
            return (SmartViewHolder) proxyResult.result;
        }
        View view = findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public SmartViewHolder<T> selected(int viewId, boolean selected) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(viewId), new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 459, new Class[]{Integer.TYPE, Boolean.TYPE}, SmartViewHolder.class);
        if (proxyResult.isSupported) {
            return (SmartViewHolder) proxyResult.result;
        }
        View view = findViewById(viewId);
        if (view != null) {
            // The selected state drives any state-list drawables and colours on that view.
            view.setSelected(selected);
        }
        return this;
    }

    public void updateView(int position, T datum) {
    }
}
