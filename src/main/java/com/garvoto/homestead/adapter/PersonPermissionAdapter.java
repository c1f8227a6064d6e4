/*
 * Supplies RecyclerView rows for a list of PermissionBean with no head row. onCreateNormalHolder_2
 * inflates adapter_person_permiss_switch, and onBindNormalHolder hands getItem(position) to the
 * holder's onBindViewHolder. The holder calls ButterKnife.bind in its own constructor, so tv_label
 * and w_swicth are set by the generated ViewBinder before the first bind. Most methods first offer
 * the call to PatchProxy and use the patch's result when it reports isSupported.
 */
package com.garvoto.homestead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseRecyclerAdapter;
import com.garvoto.homestead.bean.PersonDetailsBean;

import java.util.List;

/**
 * Lists permission switches, one row per PermissionBean. The switch takes its state from the bean
 * on bind, and toggling it writes the state back to the bean.
 */
public class PersonPermissionAdapter extends BaseRecyclerAdapter<PersonDetailsBean.PermissionBean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private LayoutInflater layoutInflater;

    public PersonPermissionAdapter(Context context) {
        this(context, null);
    }

    public PersonPermissionAdapter(Context context, List<PersonDetailsBean.PermissionBean> data) {
        super(data);
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
        // This adapter builds no head row.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 430, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        View view = layoutInflater.inflate(R.layout.adapter_person_permiss_switch, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 431, new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.onBindViewHolder(getItem(position), position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        Switch w_swicth;
        TextView tv_label;

        public ViewHolder(View view) {
            super(view);
            // Binding happens at construction, so the fields are ready before onBindViewHolder
            // runs.
            ButterKnife.bind(this, view);
        }

        public void onBindViewHolder(PersonDetailsBean.PermissionBean data, int position) {
            if (PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false, 432, new Class[]{PersonDetailsBean.PermissionBean.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            tv_label.setText(data.getTitle());
            // The old listener is removed before setChecked. Otherwise, on a recycled holder,
            // setting this row's state would fire the previous bean's listener and overwrite that
            // bean's status.
            w_swicth.setOnCheckedChangeListener(null);
            // Only the exact value "on" checks the switch; null or any other status leaves it off,
            // and the constant-first equals avoids a null dereference.
            w_swicth.setChecked("on".equals(data.getStatus()));
            // The lambda captures this row's bean, so a toggle writes "on" or "off" into it.
            w_swicth.setOnCheckedChangeListener((button, checked) -> data.setStatus(checked ? "on" : "off"));
        }

        /**
         * Reports the switch as the user left it.
         */
        public boolean isChecked(){
            // Reads the live switch, so the result can differ from the bean only if the bean's
            // status was neither "on" nor "off" and the switch was never toggled.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 433, new Class[0], Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            return w_swicth.isChecked();
        }
    }
}
