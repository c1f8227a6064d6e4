/*
 * Shows car plates in a RecyclerView, and any entry with an id of zero or less is drawn as an
 * empty placeholder row instead of a plate. Tapping the placeholder row fires
 * AddCardNumberListener, and tapping a plate row's delete icon fires DeleteCardNumberListener with
 * that row's position and item. deleteMod decides whether the delete icons show, and setList swaps
 * the backing list. Both are read during binding, so neither affects rows already on screen until
 * those rows are bound again. Each overridden method first defers to the Robust patch proxy when a
 * loaded patch claims it.
 */
package com.garvoto.homestead.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;
import com.garvoto.homestead.bean.CarInfoBean;

import java.util.ArrayList;
import java.util.List;

public class CarNumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View type constants returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_CAR_NUM = 1;
    private static final int TYPE_EMPTY = 2;

    private Context context;
    private LayoutInflater layoutInflater;

    private AddCardNumberListener addCardNumberListener;
    private DeleteCardNumberListener deleteCardNumberListener;
    /**
     * Starts empty. setList stores the caller's list reference rather than a copy, so later
     * changes to that list show up here.
     */
    private List<CarInfoBean> list = new ArrayList<>();
    private boolean deleteMod = false;

    public CarNumberAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public AddCardNumberListener getAddCardNumberListener() {
        return addCardNumberListener;
    }

    public void setAddCardNumberListener(AddCardNumberListener addCardNumberListener) {
        this.addCardNumberListener = addCardNumberListener;
    }

    public DeleteCardNumberListener getDeleteCardNumberListener() {
        return deleteCardNumberListener;
    }

    public void setDeleteCardNumberListener(DeleteCardNumberListener deleteCardNumberListener) {
        this.deleteCardNumberListener = deleteCardNumberListener;
    }

    public List<CarInfoBean> getList() {
        return list;
    }

    public void setList(List<CarInfoBean> list) {
        this.list = list;
    }

    public CarInfoBean getItem(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 323, new Class[]{Integer.TYPE}, CarInfoBean.class);
        if (result.isSupported) {
            return (CarInfoBean) result.result;
        }
        return list.get(position);
    }

    public boolean isDeleteMod() {
        return deleteMod;
    }

    public void setDeleteMod(boolean deleteMod) {
        this.deleteMod = deleteMod;
    }

    /**
     * Registered only on placeholder rows, so any click here means the empty slot was tapped. With
     * no listener set, it does nothing.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 324, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (addCardNumberListener != null) {
            addCardNumberListener.onAddCardNumber();
        }
    }

    public interface AddCardNumberListener {
        void onAddCardNumber();
    }

    public interface DeleteCardNumberListener {
        void onDeleteCardNumber(int position, CarInfoBean carInfoBean);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 325, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        RecyclerView.ViewHolder viewHolder = null;
        if (viewType == TYPE_EMPTY) {
            // The whole placeholder row is the click target, handled by the adapter's own onClick.
            View view = layoutInflater.inflate(R.layout.adapter_car_num_manager_empty, parent, false);
            view.setOnClickListener(this);
            viewHolder = new ViewHolderEmpty(view);
        } else {
            View view = layoutInflater.inflate(R.layout.adapter_car_num_manager, parent, false);
            viewHolder = new ViewHolderNormal(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 326, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Placeholder rows have nothing to bind, so only ViewHolderNormal is filled in.
        if (holder instanceof ViewHolderNormal) {
            CarInfoBean item = getItem(position);
            ((ViewHolderNormal) holder).onBindViewHolder(item, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 327, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        CarInfoBean item = getItem(position);
        // The row kind depends only on the id: an entry with id 0 or -1 gets TYPE_EMPTY, and id 5
        // gets TYPE_CAR_NUM.
        if (item.getId() <= 0) return TYPE_EMPTY;
        return TYPE_CAR_NUM;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 328, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list counts as empty, so RecyclerView then asks for no rows.
        if (list != null) return list.size();
        return 0;
    }

    private static class ViewHolderEmpty extends RecyclerView.ViewHolder {

        public ViewHolderEmpty(View view) {
            super(view);
        }
    }

    private class ViewHolderNormal extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private View rootView;
        private TextView tv_car_num;
        private TextView tv_remark;
        private ImageView btn_delete_this;
        /**
         * Position recorded on the last bind and used by the delete click, so it is only as
         * current as that bind.
         */
        private int position;

        public ViewHolderNormal(View rootView) {
            super(rootView);
            this.rootView = rootView;
            tv_car_num = (TextView) rootView.findViewById(R.id.tv_car_num);
            tv_remark = (TextView) this.rootView.findViewById(R.id.tv_remark);
            btn_delete_this = (ImageView) this.rootView.findViewById(R.id.btn_delete_this);
            btn_delete_this.setOnClickListener(this);
        }

        public void onBindViewHolder(CarInfoBean carInfoBean, int position) {
            if (PatchProxy.proxy(new Object[]{carInfoBean, new Integer(position)}, this, changeQuickRedirect, false, 329, new Class[]{CarInfoBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            this.position = position;
            // The plate is split into two lines, with the break after the second character, or
            // after the third when the plate is longer than seven characters. For example, ABCDEFG
            // shows as AB over CDEFG, and ABCDEFGH shows as ABC over DEFGH. The plate needs at
            // least that many characters, since StringBuilder.insert throws past the length.
            StringBuilder sb = new StringBuilder(carInfoBean.getPlate());
            int insertIndex = 2;
            if (sb.length() > 7) {
                insertIndex = 3;
            }
            sb.insert(insertIndex, '\n');
            tv_car_num.setText(sb);
            String remark = carInfoBean.getRemark();
            // An empty or null remark hides the line entirely rather than showing only the prefix.
            if (TextUtils.isEmpty(remark)) {
                tv_remark.setVisibility(View.GONE);
            } else {
                tv_remark.setVisibility(View.VISIBLE);
                tv_remark.setText("备注:" + remark);
            }

            btn_delete_this.setVisibility(deleteMod ? View.VISIBLE : View.GONE);

        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 330, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // Reports the stored position and the item now at that position in the list; nothing
            // happens without a listener.
            if (deleteCardNumberListener != null)
                deleteCardNumberListener.onDeleteCardNumber(position, getItem(position));
        }
    }
}
