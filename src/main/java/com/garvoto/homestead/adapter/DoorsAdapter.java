/*
 * Lists doors in a RecyclerView with a header row, showing each door's position text and an icon
 * chosen by its status. Row fields are bound through ButterKnife. When a click listener is given,
 * taps on a row's ll_door_item reach it with the position that the base adapter maps from the
 * holder. The activity is kept only to look up drawables.
 */
package com.garvoto.homestead.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseRecyclerAdapter;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.InitDoorsBean;

import java.util.List;

/**
 * 门的展示List适配器
 */
public class DoorsAdapter extends BaseRecyclerAdapter<InitDoorsBean.ListBean> {

    /**
     * May be null, in which case rows are not made clickable.
     */
    private MyOnItemClickListener listener;
    private QMBaseActivity activity;

    public DoorsAdapter(List<InitDoorsBean.ListBean> dataSource, MyOnItemClickListener listener, QMBaseActivity activity) {
        super(dataSource);
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the view supplied by the base adapter's getHeaderView.
        return new ViewHolderHeader(getHeaderView());
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.intelligent_doors_item, parent, false);

        return new ViewHolder(view, listener, this);
    }

    static class ViewHolderHeader extends RecyclerView.ViewHolder {
        ViewHolderHeader(View rootView) {
            super(rootView);

            ButterKnife.bind(this, rootView);
        }
    }

    @Override
    public void onBindHeadHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound here; the header shows whatever getHeaderView holds.
        ViewHolderHeader holder1 = (ViewHolderHeader) holder;

    }


    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tv_door_name.setText(dataSource.get(position).getDevice_position());

        // Status 1 selects the kaisuo drawable; any other value, including 0, gives the gray icon.
        if (dataSource.get(position).getStatus() == 1) {
            viewHolder.iv_image.setBackground(activity.getResources().getDrawable(R.drawable.kaisuo));

        } else {
            viewHolder.iv_image.setBackground(activity.getResources().getDrawable(R.drawable.icon_open_the_door_gray));
        }


    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // 由 DoorsAdapter$ViewHolder$$ViewBinder 绑定
        TextView tv_door_name;
        ImageView iv_image;
        LinearLayout ll_door_item;


        private MyOnItemClickListener listener;
        private BaseRecyclerAdapter adapter;

        ViewHolder(View rootView, MyOnItemClickListener listener, BaseRecyclerAdapter adapter) {
            super(rootView);
            this.listener = listener;
            this.adapter = adapter;
            // Binding must come before the listener check, because ll_door_item stays null until
            // ButterKnife fills it.
            ButterKnife.bind(this, rootView);

            if (this.listener != null) {
                ll_door_item.setOnClickListener(this);
            }

        }

        @Override
        public void onClick(View view) {
            // The listener is non-null here because this click handler is only registered when one
            // exists; getRealPosition converts the holder into the base adapter's data position.
            listener.onDoorsItemClick(view, adapter.getRealPosition(this));
        }
    }

    /**
     * 门
     */
    public interface MyOnItemClickListener {
        /**
         * Receives the clicked view and the door's position as mapped by the base adapter.
         */
        void onDoorsItemClick(View view, int postion);
    }

}
