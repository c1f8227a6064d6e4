/*
 * Lists TraceBean entries as a timeline on top of BaseRecyclerAdapter, which calls
 * onCreateNormalHolder_2 to inflate a row and onBindNormalHolder with each item's position. The
 * row at position 0 is drawn as the highlighted entry, with the enabled dot and darker text. Every
 * other row uses the disabled dot and lighter text. No head holder is provided.
 */
package com.garvoto.homestead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseRecyclerAdapter;
import com.garvoto.homestead.bean.ComplaintRepairDetailsBean;
import com.garvoto.homestead.widget.TimeLineDot;

import java.util.List;

public class TrackDetailsAdapter extends BaseRecyclerAdapter<ComplaintRepairDetailsBean.TraceBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private LayoutInflater inflater;


    /**
     * Passes no list to the base class. The inflater is built once from context and reused for
     * every row.
     */
    public TrackDetailsAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public TrackDetailsAdapter(Context context, List<ComplaintRepairDetailsBean.TraceBean> dataList) {
        super(dataList);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int headType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int normalType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(normalType)}, this, changeQuickRedirect, false, 460, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        // attachToRoot is false so that RecyclerView can add the row itself, while parent still
        // supplies layout params for the row's root view.
        View inflate = inflater.inflate(R.layout.adapter_track_detials, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int realPosition) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(realPosition)}, this, changeQuickRedirect, false, 461, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ViewHolder holder1 = (ViewHolder) holder;
        ComplaintRepairDetailsBean.TraceBean data = getItem(realPosition);
        // Only realPosition 0 counts as selected, so the first item is the highlighted one; in a
        // list of 3, rows 1 and 2 are dimmed.
        holder1.onBind(data, realPosition == 0);

    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TimeLineDot v_dot;
        private TextView tv_content;
        private TextView tv_time;
        public ViewHolder(View itemView) {
            super(itemView);
            // All three ids must exist in adapter_track_detials, because onBind uses each of these
            // views without a null check.
            v_dot = itemView.findViewById(R.id.v_dot);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_time = itemView.findViewById(R.id.tv_time);
        }
        public void onBind(ComplaintRepairDetailsBean.TraceBean traceBean, boolean isSelect) {
            if (PatchProxy.proxy(new Object[]{traceBean, new Byte(isSelect ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 462, new Class[]{ComplaintRepairDetailsBean.TraceBean.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            v_dot.setSelected(isSelect);
            v_dot.setDot_drawable(isSelect ? R.drawable.shape_time_line_dot_enable : R.drawable.shape_time_line_dot_disable);
            // Both text views share one colour: a darker grey for the selected row and a lighter
            // grey otherwise, given as fully opaque ARGB ints.
            int textColor = isSelect ? 0xFF636363 : 0xFFA2A2A2;
            tv_content.setTextColor(textColor);
            tv_content.setText(traceBean.getContent());
            tv_time.setTextColor(textColor);
            tv_time.setText(traceBean.getCreate_time());
        }
    }

}
