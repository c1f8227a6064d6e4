/*
 * Lists a user's houses in a RecyclerView and reports taps to a HouseAdapterListener.
 * onCreateNormalHolder_2 inflates a row and wraps it in MyViewHolder together with the listener.
 * onBindNormalHolder takes the HouseBean at a position and passes it to onBinView, which fills the
 * community name, user name, phone and address. The row's click handler calls the listener with
 * the holder's current adapter position.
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
import com.garvoto.homestead.bean.HouseBean;

import java.util.List;

public class MyHouseAdapter extends BaseRecyclerAdapter<HouseBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Handed to each holder when it is created; may be null, in which case taps are ignored.
     */
    private HouseAdapterListener listener;

    public MyHouseAdapter(Context context,HouseAdapterListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener=listener;
    }

    public MyHouseAdapter(Context context, List<HouseBean> listItem, HouseAdapterListener listener) {
        super(listItem);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 400, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // attachToRoot is false so the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.adapter_my_house, parent, false);
        return new MyViewHolder(view,listener);
    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 401, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        ((MyViewHolder) holder).onBinView(getItem(position), position);
    }

    private static class MyViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int position;
        private HouseAdapterListener listener;

        private TextView iv_user_name;
        private TextView iv_user_phone;
        private TextView iv_room_num;
        private TextView community_name;

        public MyViewHolder(View itemView, HouseAdapterListener listener) {
            super(itemView);
            this.listener = listener;
            iv_user_name = (TextView) itemView.findViewById(R.id.iv_user_name);
            iv_user_phone = (TextView) itemView.findViewById(R.id.iv_user_phone);
            iv_room_num = (TextView) itemView.findViewById(R.id.iv_room_num);
            community_name = (TextView) itemView.findViewById(R.id.community_name);
            itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 403, new Class[]{View.class}, void.class).isSupported) {
                        return;
                    }
                    // getAdapterPosition is read at click time, so it follows items that have
                    // moved since binding; while an update is pending it is
                    // RecyclerView.NO_POSITION (-1), and that value is passed on unchanged.
                    if (listener != null) listener.onHouseAdapterItemClick(v, getAdapterPosition());
                }
            });
        }

        public void onBinView(HouseBean bean, int position) {
            if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 402, new Class[]{HouseBean.class, int.class}, void.class).isSupported) {
                return;
            }
            this.position = position;

            community_name.setText(bean.getCommunity_name());
            // Each value follows a fixed Chinese label (name, phone number, room number); a null
            // value is concatenated as the text null, while the community name, set directly,
            // shows empty.
            iv_user_name.setText("姓名：" + bean.getUsername());
            iv_user_phone.setText("手机号：" + bean.getPhone());
            iv_room_num.setText("房间号：" + bean.getEstate_address());
        }
    }

    /**
     * Callback for row taps, given the tapped row view and its adapter position.
     */
    public interface HouseAdapterListener {
        public void onHouseAdapterItemClick(View view, int position);
    }
}
