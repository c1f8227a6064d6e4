/*
 * Turns BaseRecyclerAdapter into a template where subclasses supply only layout ids and ViewHolder
 * factories for the header, normal rows and footer. Holder creation inflates the matching layout
 * through one shared, lazily created LayoutInflater, and binding of every kind calls the holder's
 * updateView with the item and position. Header and footer views are inflated on first request and
 * stored in the base class, so later requests reuse the same view. Each overridden or public
 * method first defers to the Robust patch proxy when a loaded patch claims it.
 */
package com.garvoto.homestead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.base.BaseRecyclerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 封装一个复杂的数据适配器
 */
public abstract class ArrayRecyclerViewAdapter<TBean> extends BaseRecyclerAdapter<TBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Used to create the inflater and returned by getContext; it is held for the adapter's
     * lifetime.
     */
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * Leaves the item list to the base class default.
     */
    public ArrayRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public ArrayRecyclerViewAdapter(Context context, List<TBean> list) {
        super(list);
        this.context = context;
    }

    /**
     * Arrays.asList wraps the varargs array as a fixed-size list before it is passed to the base.
     */
    public ArrayRecyclerViewAdapter(Context context, TBean... beans) {
        super(Arrays.asList(beans));
        this.context = context;
    }

    /**
     * 获得头部的布局id
     */
    public abstract int getHeadLayout();

    /**
     * 获得普通条目的布局id
     */
    public abstract int getNormalLayout();

    /**
     * 获得尾部的布局id
     */
    public abstract int getFootLayout();

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
        // The viewType is ignored: the header holder is always built from the one cached header
        // view.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 310, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        return getHeadViewHolder(getHeaderView());
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 311, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // Each normal holder gets a fresh inflation, while the header and footer each reuse one
        // shared view.
        View view = inflateLayout(getNormalLayout());
        return getNormalViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateFootHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 312, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        return getFootViewHolder(getFooterView());
    }

    /**
     * The raw cast requires every holder returned by the get...ViewHolder factories to be this
     * class's ViewHolder. The position is passed unchanged to both getItem and updateView.
     */
    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 313, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((ViewHolder) holder).updateView(getItem(position), position);
    }

    @Override
    public void onBindHeadHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 314, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((ViewHolder) holder).updateView(getItem(position), position);
    }

    @Override
    public void onBindFootHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 315, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((ViewHolder) holder).updateView(getItem(position), position);
    }

    /**
     * 实际去填充布局的方法
     */
    public View inflateLayout(int resid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resid)}, this, changeQuickRedirect, false, 316, new Class[]{Integer.TYPE}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The inflater is created from the stored context on first use and reused afterwards.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(context);
        }
        // Inflating with a null root attaches no parent layout params, which is why the header and
        // footer setters below supply their own.
        View view = layoutInflater.inflate(resid, null, false);
        return view;
    }

    /**
     * 获得头部holder
     */
    public abstract ViewHolder<TBean> getHeadViewHolder(View headerView);

    /**
     * 获得普通条目的holder
     */
    public abstract ViewHolder<TBean> getNormalViewHolder(View normalView);

    /**
     * 获得尾部的holder
     */
    public abstract ViewHolder<TBean> getFootViewHolder(View footerView);

    /**
     * 获得尾部view 延迟加载，当需要的时候在去填充布局
     */
    public View getFooterView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 317, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // The base class holds the footer. The layout from getFootLayout is inflated only when
        // none is set yet, and storing it makes later calls return the same view.
        View footerView = super.getFooterView();
        if (footerView == null) {
            footerView = inflateLayout(getFootLayout());
            setFooterView(footerView);
        }
        return footerView;
    }

    public void setFooterView(int resid) {
        if (PatchProxy.proxy(new Object[]{new Integer(resid)}, this, changeQuickRedirect, false, 318, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        View view = inflateLayout(resid);
        // A view inflated without a root usually has no params, so MATCH_PARENT by WRAP_CONTENT is
        // created. Params that already exist keep their height and only get full width.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        view.setLayoutParams(params);
        super.setFooterView(view);
    }

    public void setHeaderView(int resid) {
        if (PatchProxy.proxy(new Object[]{new Integer(resid)}, this, changeQuickRedirect, false, 319, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same width rule as setFooterView(int): the header spans the full width and keeps any
        // height it already has.
        View v = inflateLayout(resid);
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        v.setLayoutParams(layoutParams);
        super.setHeaderView(v);
    }

    public View getHeaderView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 320, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View headerView = super.getHeaderView();
        if (headerView == null) {
            headerView = inflateLayout(getHeadLayout());
            // This passes a View, so it resolves to the base class setter rather than
            // setHeaderView(int), and stores the view without the width adjustment.
            setHeaderView(headerView);
        }
        return headerView;
    }

    /**
     * 获得上下文环境。
     */
    public Context getContext() {
        return context;
    }

    public abstract static class ViewHolder<T> extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View rootView;

        /**
         * ButterKnife binds the annotated fields against the item view as soon as the holder is
         * built, so subclasses can use them right after the super call.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public View getRootView() {
            return rootView;
        }

        /**
         * Searches only inside this holder's root view; the result is cast to whatever view type
         * the caller assigns it to.
         */
        public <T extends View> T findVIewById(int resid) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resid)}, this, changeQuickRedirect, false, 321, new Class[]{Integer.TYPE}, View.class);
            if (result.isSupported) {
                return (T) result.result;
            }
            return rootView.findViewById(resid);
        }

        /**
         * Called from all three onBind methods with the item at the adapter position.
         */
        public abstract void updateView(T bean, int position);

        public abstract void initView(int position);

    }


}
