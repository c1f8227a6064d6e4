/*
 * Holds the rows of a RecyclerView in one protected list and gives null-tolerant ways to read,
 * replace, append and remove them. The nested ViewHolder binds its views with ButterKnife and
 * leaves setup and per-row filling to subclasses. None of the list-changing methods calls a notify
 * method, so after add, addAll, removeAt or setList the caller must tell the adapter itself.
 */
package com.garvoto.homestead.base;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

@SuppressWarnings("unused")
public abstract class BaseRecyclerViewAdapter<T extends RecyclerView.ViewHolder, TBean> extends RecyclerView.Adapter<T> {
    protected List<TBean> list = new ArrayList<>();

    @Override
    public int getItemCount() {
        // Reports zero rows when the field is null, since subclasses can assign it directly.
        return list == null ? 0 : list.size();
    }

    public TBean getItem(int position) {
        // Out-of-range or negative positions give null instead of throwing, e.g. position 3 on a
        // 3-item list returns null.
        return list != null && position >= 0 && list.size() > position ? list.get(position) : null;
    }

    /**
     * 返回列表数据
     *
     * @param share 是否保持列表数据的引用
     */
    public List<TBean> getItems(boolean share) {
        // With share true the live list comes back, so edits to it change the adapter's rows; with
        // false a shallow copy does. A null field yields a fresh empty list that is detached from
        // the adapter.
        return list == null ? new ArrayList<TBean>() : share ? list : new ArrayList<>(list);
    }

    /**
     * 返回列表数据的引用
     */
    public List<TBean> getList() {
        return getItems(true);
    }

    /**
     * 保存列表数据
     *
     * @param list 列表数据：保持引用
     * @throws NullPointerException 不能保存null对象的引用
     */
    public void setList(List<TBean> list) {
        if (list == null)
            throw new NullPointerException("无法保存null对象的引用！");

        // The caller's list is kept by reference, so the caller's later changes to it show up in
        // the adapter.
        this.list = list;
    }

    /**
     * 添加单个数据到列表
     */
    public void add(TBean t) {
        // Recreates the list if the field was set to null, so adding never fails on a null field.
        if (list == null)
            list = new ArrayList<>();
        list.add(t);
    }

    /**
     * 添加多个数据到列表
     */
    @SuppressWarnings("unchecked")
    public void addAll(TBean... tb) {
        // A null or empty array returns early and does not create the list.
        if (tb == null || tb.length == 0)
            return;

        if (list == null)
            list = new ArrayList<>();
        list.addAll(Arrays.asList(tb));
    }

    /**
     * 添加多个数据到列表
     */
    public void addAll(Collection<TBean> tb) {
        if (tb == null || tb.size() == 0)
            return;

        if (list == null)
            list = new ArrayList<>();
        list.addAll(tb);
    }

    /**
     * 从列表中移除第[position]个数据
     */
    public void removeAt(int position) {
        // Unlike getItem, a bad position throws, with a message giving the list size (0 when null)
        // and the requested index.
        if (list == null || position < 0 || position >= list.size())
            throw new IndexOutOfBoundsException("无法从" + (list != null ? list.size() : 0) + "个元素中获取到第" + position + "个！");

        list.remove(position);
    }

    public static abstract class ViewHolder<T> extends RecyclerView.ViewHolder {
        private View rootView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // Binding in the constructor means annotated subclass fields are filled as soon as
            // construction finishes.
            ButterKnife.bind(this, rootView);
        }

        public View getRootView() {
            return rootView;
        }

        @SuppressWarnings("unused")
        public <T extends View> T findVIewById(@IdRes int id) {
            return rootView.findViewById(id);
        }

        public abstract void initView(int viewType);
        public abstract void updateView(T t, int position);
    }
}
