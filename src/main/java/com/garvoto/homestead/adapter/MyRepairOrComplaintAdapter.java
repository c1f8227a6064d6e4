/*
 * Lists repair or complaint records in a RecyclerView, one row per ComplaintRepairBean, and
 * forwards row taps to an IOnItemClick. onCreateNormalHolder_2 inflates a row and hands the holder
 * the current click callback and the isRepair flag. onBindNormalHolder passes the bean at a
 * position to onBinView, which sets the icon, hides the red dot and fills the number, status,
 * content and time. The holder copies the callback when it is created, so setOnItemClick must be
 * called before rows are created for taps on them to be reported.
 */
package com.garvoto.homestead.adapter;

import android.content.Context;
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
import com.garvoto.homestead.base.BaseRecyclerAdapter;
import com.garvoto.homestead.bean.ComplaintRepairBean;

import java.util.List;

public class MyRepairOrComplaintAdapter extends BaseRecyclerAdapter<ComplaintRepairBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private LayoutInflater inflater;
    private IOnItemClick onItemClick;
    /**
     * Picks the row icon: true shows the repair image, false the complaint image; it is read only
     * when a holder is created.
     */
    private boolean isRepair = true;

    public MyRepairOrComplaintAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public MyRepairOrComplaintAdapter(Context context, List<ComplaintRepairBean> listItem) {
        super(listItem);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType) {
        // If a Robust patch in changeQuickRedirect handles this call, its holder is returned and
        // no row is inflated here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 404, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        View view = inflater.inflate(R.layout.adapter_my_repair, parent, false);
        // Both values are copied into the holder now, so changing them later leaves rows that
        // already exist with the old ones.
        return new MyViewHolder(view, onItemClick, isRepair);
    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 405, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        ((MyViewHolder) holder).onBinView(getItem(position), position);
    }

    private static class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set on each bind and reported on click, so a tap gives the position the row was last
         * bound at.
         */
        private int position;
        private IOnItemClick onItemClick;
        /**
         * Copy of the adapter's flag taken at creation; onBinView uses it to choose between the
         * request_fix and complaint icons.
         */
        private boolean isRepair = true;

        private ImageView iv_icon;
        private View v_red_point;
        private TextView tv_number;
        private TextView tv_state;
        private TextView tv_content;
        private TextView tv_time;

        public MyViewHolder(View itemView, IOnItemClick onItemClick, boolean isRepair) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.onItemClick = onItemClick;
            this.isRepair = isRepair;
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
            v_red_point = (View) itemView.findViewById(R.id.v_red_point);
            tv_number = (TextView) itemView.findViewById(R.id.tv_number);
            tv_state = (TextView) itemView.findViewById(R.id.tv_state);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
        }

        public void onBinView(ComplaintRepairBean bean, int position) {
            if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 406, new Class[]{ComplaintRepairBean.class, int.class}, void.class).isSupported) {
                return;
            }
            this.position = position;

            iv_icon.setImageResource(isRepair ? R.drawable.request_fix : R.drawable.complaint);
            // INVISIBLE hides the dot but keeps its space in the layout, so the row's alignment
            // does not shift.
            v_red_point.setVisibility(View.INVISIBLE);
            // The number follows a fixed label and a space; a null number would appear as the text
            // null.
            tv_number.setText("编号 " + bean.getNumber());
            tv_state.setText(bean.getStatus_text());
            tv_content.setText(bean.getContent());
            tv_time.setText(bean.getCreate_time());
        }

        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 407, new Class[]{View.class}, void.class).isSupported) {
                return;
            }
            // Does nothing when no callback had been set by the time this holder was created.
            if (onItemClick != null) onItemClick.onItemClick(v, position);
        }
    }

    public interface IOnItemClick {
        public void onItemClick(View v, int position);
    }

    public IOnItemClick getOnItemClick() {
        return onItemClick;
    }

    /**
     * Affects only holders created after this call, because each holder keeps the callback it
     * received in onCreateNormalHolder_2.
     */
    public void setOnItemClick(IOnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }


}
