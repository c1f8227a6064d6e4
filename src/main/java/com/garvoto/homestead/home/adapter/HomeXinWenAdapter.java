/*
 * Shows HomeXinWenBean news items in a RecyclerView. Rows are inflated in onCreateNormalHolder_2
 * and filled in onBindNormalHolder with the item's title, creation time and a cover image loaded
 * by Glide. Tapping a row checks the current user's estate. With an estate whose id is nonzero, it
 * opens NewsDetailActivity_Web with the item's id under "news_id"; otherwise it shows a toast. The
 * head-holder hooks create and bind nothing, and the rows read from the dataSource list handed to
 * BaseRecyclerAdapter.
 */
package com.garvoto.homestead.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.example.hxy_baseproject.utils.UIUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseRecyclerAdapter;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.home.bean.HomeXinWenBean;
import com.garvoto.homestead.home.news_detail.NewsDetailActivity_Web;

import java.util.List;

public class HomeXinWenAdapter extends BaseRecyclerAdapter<HomeXinWenBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used both as Glide's lifecycle owner and to start the detail activity, so it must stay a
     * valid Context for as long as the adapter lives.
     */
    private Context context;

    public HomeXinWenAdapter(Context context, List<HomeXinWenBean> dataSource) {
        super(dataSource);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
        // No head holder is ever built, so only normal rows come from this adapter.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType) {
        // If PatchProxy handles the call, its result is returned in place of a freshly inflated
        // row.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 1812, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // attachToRoot is false so the row gets layout params from parent while RecyclerView
        // itself adds the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_home_xinwen, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindHeadHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 1813, new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // dataSource.get(position) is looked up separately for each field, so position must be a
        // valid index into dataSource at bind time.
        viewHolder.xinwen_content.setText(dataSource.get(position).getTitle());
        viewHolder.xinwen_time.setText(dataSource.get(position).getCreate_time());
        // Glide shows the imgerror drawable as the placeholder until the cover image loads.
        Glide.with(context).load(dataSource.get(position).getCover_image()).placeholder(R.drawable.imgerror).into(viewHolder.xinwen_img);
        // A new listener replaces the old one on every bind, and it captures the position passed
        // to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1814, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                UserBean userBean = AppUtils.getUserBean();
                // An estate that is null or has id 0 counts as not linked, and the detail screen
                // is not opened.
                if (userBean.getEstate() != null && userBean.getEstate().getId() != 0) {
                    Intent intent = new Intent(context, NewsDetailActivity_Web.class);
                    // The detail activity receives only the news id, under the key "news_id".
                    intent.putExtra("news_id", dataSource.get(position).getId());
                    context.startActivity(intent);
                } else {
                    // Toast asking the user to link a property first.
                    UIUtils.showToast("请先关联房产");
                }
            }
        });
    }

    /**
     * Its own onClick does nothing; row taps are handled by the listener set in
     * onBindNormalHolder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        TextView xinwen_content;
        TextView xinwen_time;
        RoundedImageView xinwen_img;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills xinwen_content, xinwen_time and xinwen_img from itemView before the holder is
            // used for binding.
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
        }
    }
}
