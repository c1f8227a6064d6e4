/*
 * Base RecyclerView adapter that keeps a list of items and can place one optional header row
 * before them and one optional footer row after them. getItemCount and getItemViewType turn the
 * two show flags into row counts and row types. onCreateViewHolder and onBindViewHolder route each
 * row to the header, footer or normal hooks. getItem and getRealPosition undo the header offset to
 * reach the data index. None of the data mutators notify the RecyclerView, so callers do that
 * after changing data.
 */
package com.garvoto.homestead.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView的基础Adapter
 */

public abstract class BaseRecyclerAdapter<T>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Leaves the context and inflater null, so inflateView and getContext only work after a
     * constructor that takes a Context.
     */
    public BaseRecyclerAdapter() {}

    public BaseRecyclerAdapter(Context context){
        _innerContext = context;
        this._innerInflater = LayoutInflater.from(context);
    }

    public BaseRecyclerAdapter(Context context, List<T> data){
        _innerContext = context;
        this._innerInflater = LayoutInflater.from(context);
        // Holds the caller's list by reference in place of the default empty list, so later adds
        // and removes change that same list. A null list is tolerated by the null checks below.
        this.dataSource = data;
    }

    public BaseRecyclerAdapter(List<T> data){
        this.dataSource = data;
    }

    /**
     * Although declared after the constructors, this initializer runs before any constructor body,
     * so a list passed in replaces it.
     */
    protected List<T> dataSource = new ArrayList<>();

    private Context _innerContext;

    private LayoutInflater _innerInflater;

    public Context getContext(){
        return this._innerContext;
    }

    /**
     * 创建view
     * @param layout
     * @param root
     * @return
     */
    public View inflateView(int layout, ViewGroup root){
        // attachToRoot is false so RecyclerView can attach the item view itself; root only
        // supplies layout params.
        return this._innerInflater.inflate(layout, root, false);
    }

    /**
     * 头部header
     */
    private View headerView;

    /**
     * 尾部footer
     */
    private View footerView;

    private boolean showHeader;

    private boolean showFooter;

    /**
     * 获得尾部框架
     * @return
     */
    public View getFooterView(){
        return this.footerView;
    }

    /**
     * 设置页尾框架
     */
    public void setFooterView(View view){
        this.footerView = view;
    }

    /**
     * 设置HeaderView
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    /**
     * 获得头部部框架
     * @return
     */
    public View getHeaderView(){
        return this.headerView;
    }

    /**
     * 添加单个数据
     * @param data
     */
    public void addData(T data){
        // Recreates the list if a null list was passed in.
        if(dataSource == null) dataSource = new ArrayList<T>();
        dataSource.add(data);
    }

    /**
     * 添加一组数据 datas
     * @param datas
     */
    public void addDatas(Collection<T> datas){
        if(datas != null){
            if(dataSource == null) dataSource = new ArrayList<T>();
            dataSource.addAll(datas);
        }
    }

    /**
     * 批量添加数据
     * @param datas
     */
    public void addDatas(T... datas){
        if(datas != null){
            // Arrays.asList wraps the varargs array so this delegates to the Collection overload;
            // a null array is ignored.
            addDatas(Arrays.asList(datas));
        }
    }

    /**
     * 删除单条数据
     */
    public void removeData(int position) {
        int size = this.dataSource != null ? this.dataSource.size() : 0;
        // Out-of-range positions are ignored rather than throwing; position is a data index, not
        // an adapter position that counts a header.
        if (position >= 0 && position < size) this.dataSource.remove(position);
    }

    /**
     * 清空数据
     */
    public void clear(){
        // Swaps in a new empty list instead of clearing, so a list handed in by the caller keeps
        // its elements.
        if(this.dataSource != null && !this.dataSource.isEmpty()) this.dataSource = new ArrayList<>();
    }

    /**
     * 得到指定位置上的数据项
     * @param position
     * @return
     */
    public T getItem(int position){
        if(showHeader){ //如果带了header的话，则要整体移动一个位置
            position -= 1;
        }
        // Returns null when the shifted index is past the end, as on the footer row: with 3 items
        // and a header, position 4 becomes index 3 and yields null.
        return this.dataSource != null && this.dataSource.size() > position ? this.dataSource.get(position) : null;
    }

    public int getRealPosition(RecyclerView.ViewHolder holder) {

        int position = holder.getLayoutPosition();

        // The offset depends on showHeader, matching getItem.
        return showHeader ? position - 1 : position;

    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
    }

    /**********************************************************************************************/

    public static final int Type_Header = 1;
    /**
     * Values 1 to 3 are the view types given to RecyclerView and switched on in
     * onCreateViewHolder.
     */
    public static final int Type_Normal = 2;
    public static final int Type_Footer = 3;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case Type_Header:
                holder = onCreateHeadHolder(parent, viewType);
                break;

            case Type_Footer:
                holder = onCreateFootHolder(parent, viewType);
                break;

            case Type_Normal:
            default:
                // Unknown view types also reach this branch, so subclasses that add types receive
                // them in onCreateNormalHolder_2.
                holder = onCreateNormalHolder_2(parent, viewType);
                break;
        }

        return holder;
    }

    /**
     * 绑定到 RecyclerView 中
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();

        // Takes effect only when the layout manager is set before the adapter is attached.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);

            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                public int getSpanSize(int position) {

                    // The header takes every span of its row; normal and footer rows take one span
                    // each.
                    return (getItemViewType(position) == Type_Header) ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 items and both header and footer on: the count is 5, position 0 is the
        // header, 1 to 3 are normal and 4 is the footer. With only the footer on and no data, the
        // single row 0 is the footer.
        if (showHeader || showFooter) {
            if (position == 0) {
                if (showHeader) return Type_Header;
                else if (position == getItemCount() - 1) return Type_Footer;
                else return Type_Normal;
            } else {
                if ((position == getItemCount() - 1) && showFooter)
                    return Type_Footer;
                else return Type_Normal;
            }
        }
        return Type_Normal;
    }

    /**
     * 创建 Normal ViewHolder
     */
    public abstract RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType);

    /**
     * 创建 Header ViewHolder
     */
    public abstract RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType);

    /**
     * 创建 Footer ViewHolder
     */
    public RecyclerView.ViewHolder onCreateFootHolder(ViewGroup parent, int viewType) {
        // The default returns null; a subclass that turns on showFooter overrides this so the
        // footer row has a holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The adapter position is passed through unchanged; normal binders use getItem(position)
        // or getRealPosition to remove the header offset.
        if (Type_Header == getItemViewType(position)) {
            onBindHeadHolder(holder, position);
        } else if (Type_Footer == getItemViewType(position)) {
            onBindFootHolder(holder, position);
        } else {
            onBindNormalHolder(holder, position);
        }
    }

    /**
     * 绑定普通内容
     * @param holder
     * @param position
     */
    public abstract void onBindNormalHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * 绑定 HeadHolder
     * Note: use <code>getRealPosition(holder)</code> to get real position
     */
    public void onBindHeadHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * 绑定 FootHolder
     * Note: use <code>getRealPosition(holder)</code> to get real position
     */
    public void onBindFootHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Adds one row for each enabled header or footer and counts an absent list as 0 items.
        int count = (dataSource == null) ? 0 : dataSource.size();
        if (showHeader || showFooter) {
            if (showHeader && showFooter) {
                count += 2;
            } else {
                count += 1;
            }
        }
        return count;
    }

    /**
     * 处理加载动画
     */
    private boolean animationsLocked  = false;
    private boolean delayEnterAnimation  = false;
    private int lastAnimatedPosition  = -1;
    /**
     * Fades the view from alpha 0 to 1 over 300 ms with a decelerating curve. When
     * delayEnterAnimation is true, each position waits 20 ms longer, so position 5 starts after
     * 100 ms; otherwise it starts at once.
     */
    public void startEnterAnimation(View view, int pos){
        view.setAlpha(0f);
        view.animate()
                .alpha(1f)
                .setStartDelay(delayEnterAnimation ? 20 * pos : 0)
                .setInterpolator(new DecelerateInterpolator(0.5f))
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        animationsLocked = true;
                    }
                })
                .start();
    }

    public static class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        private View rootView;

        /**
         * ButterKnife binds the subclass's annotated fields first, so initView can already use
         * them.
         */
        public BaseViewHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, this.rootView);
            initView(this.rootView);
        }

        public final View getRootView(){
            return this.rootView;
        }

        /**
         * Hook run once from the constructor, after binding; the default does nothing.
         */
        public void initView(View root){
            //do nothing here
        }

        /**
         * Per-item binding hook that receives the item and its position; the default does nothing.
         */
        public void onBindView(T val, int position){
            //do nothing here
        }
    }
}
