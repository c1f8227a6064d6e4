/*
 * Shows a reply thread as an optional header row followed by one row per reply. The header exists
 * only while detail is non-null, and getItemCount, getItemViewType, getReply and getItemId all
 * shift positions by one in that case. commentId decides what the header is and how replies look.
 * Above zero, the header is a comment card fed a ReplyBean and replies carry a plain reply label.
 * Otherwise, the header embeds a one-item CommunityCircleAdapter fed a ListBean and replies show
 * their child count. setDetail therefore has to receive the type that matches commentId before
 * rows are bound.
 */
package com.garvoto.homestead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvoto.homestead.R;
import com.garvoto.homestead.friendlyneighbor.adapter.CommunityCircleAdapter;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DynamicCommentReplyAdapter extends RecyclerView.Adapter<SmartViewHolder> {
    /**
     * Holds replies only, since the header object is kept apart in detail, so list indexes never
     * count it. The constructor copies the given collection in, so later changes to the caller's
     * collection are not seen here.
     */
    private final List<CommunityCircleBean.ListBean.ReplyBean> list = new ArrayList<>();
    private Context context;
    /**
     * 大于0时首项为评论详情，否则首项为说说详情
     */
    private int commentId = 0;

    /**
     * Handed to the CommunityCircleAdapter that DynamicDetailHolder builds for the post header;
     * nothing else here reads it.
     */
    private CommunityCircleAdapter.MyOnItemClickListener onEventListener;
    private LayoutInflater inflater;
    /**
     * Read only in onCreateViewHolder, so a listener set later reaches only holders created after
     * that.
     */
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Header payload; null means no header row. It must be a ReplyBean when commentId is above
     * zero and a ListBean otherwise, because the header holders cast it to those types.
     */
    private Object detail;


    /**
     * The list argument must not be null, because ArrayList.addAll throws on a null collection.
     */
    public DynamicCommentReplyAdapter(Context context, int commentId, Collection<CommunityCircleBean.ListBean.ReplyBean> list) {
        this.context = context;
        this.list.addAll(list);
        this.commentId = commentId;
        this.inflater = LayoutInflater.from(context);
    }

    public CommunityCircleAdapter.MyOnItemClickListener getOnEventListener() {
        return onEventListener;
    }

    public void setOnEventListener(CommunityCircleAdapter.MyOnItemClickListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    public AdapterView.OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public Object getDetail() {
        return detail;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    public Context getContext() {
        return context;
    }


    /**
     * Positions are shifted by one when the header row is present, so position 1 maps to list index 0.
     */
    public CommunityCircleBean.ListBean.ReplyBean getReply(int position) {
        int i = detail == null ? position : position - 1;
        return list.get(i);
    }


    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // viewType 0 is the header, and commentId then picks the comment card or the post layout,
        // matching what detail must hold.
        if (viewType == 0) {
            if (commentId > 0) {
                View view = inflater.inflate(R.layout.item_dynamic_comment, parent, false);
                return new DynamicCommentContentHolder(view, itemClickListener);
            } else {
                View view = inflater.inflate(R.layout.item_dynamic_content, parent, false);
                return new DynamicDetailHolder(view, itemClickListener);
            }
        } else {
            // Every type other than 0 is a reply row.
            View view = inflater.inflate(R.layout.item_dynamic_comment_reply, parent, false);
            return new DynamicReplyHolder(view, itemClickListener);
        }

    }


    /**
     * Header used when commentId is above zero, showing the parent comment's text, author, avatar
     * and its child reply count; for example, a count of 4 reads 4条回复.
     */
    public class DynamicCommentContentHolder extends SmartViewHolder {

        public DynamicCommentContentHolder(@NonNull View itemView, AdapterView.OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
        }

        /**
         * Casts the payload to ReplyBean, so a ListBean detail in comment mode throws
         * ClassCastException here.
         */
        @Override
        public void updateView(int position, Object o) {
            updateView(position, (CommunityCircleBean.ListBean.ReplyBean) o);
        }

        public void updateView(int position, CommunityCircleBean.ListBean.ReplyBean bean) {

            super.updateView(position, bean);
            clickListener(0, null);

            text(R.id.tv_content, bean.getContent());

            StringBuilder sb = new StringBuilder().append(bean.getFrom_nickname());
            text(R.id.tv_name_date, sb);

            StringBuilder sb2 = new StringBuilder();
            sb2.append(bean.getChildCount()).append("条回复");
            text(R.id.tv_reply, sb2);

            image(R.id.root_header, bean.getFrom_head_photo());
        }

    }

    public class DynamicReplyHolder extends SmartViewHolder {

        public DynamicReplyHolder(@NonNull View itemView, AdapterView.OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);

        }

        @Override
        public void updateView(int position, Object o) {
            updateView(position, (CommunityCircleBean.ListBean.ReplyBean) o);
        }

        public void updateView(int position, CommunityCircleBean.ListBean.ReplyBean reply) {
            super.updateView(position, reply);
            StringBuilder sb = new StringBuilder();

            // In comment mode, a reply whose parent_id differs from commentId answers another
            // reply, so its content is prefixed with the recipient. For example, commentId 7,
            // parent_id 9 and to_nickname A give "回复 A : " before the content, while direct
            // replies to the comment get no prefix.
            if (commentId > 0) {
                if (reply.getParent_id() != commentId) {

                    sb.append("回复 ").append(reply.getTo_nickname()).append(" : ");

                }
                text(R.id.tv_reply, "回复");
                background(R.id.tv_reply, R.drawable.shape_white_round)
                        .backgroundColor(0, 0xFFF1F1F1);
            } else {

                // In post mode, the reply control shows the child count with an arrow on a gray
                // shape, e.g. 3 gives "3条回复 >", and no recipient prefix is added.
                StringBuilder ssb = new StringBuilder();
                ssb.append(reply.getChildCount()).append("条回复 >");
                text(R.id.tv_reply, ssb);

                background(R.id.tv_reply, R.drawable.shape_gray_round);

            }


            // The name line reads sender 回复 recipient in both modes.
            StringBuilder sb1 = new StringBuilder().append(reply.getFrom_nickname()).append(" 回复 ").append(reply.getTo_nickname());

            sb.append(reply.getContent());
            clickListener(R.id.tv_reply, this)
                    .image(R.id.root_header, reply.getFrom_head_photo())
                    .text(R.id.tv_content, sb)
                    .text(R.id.tv_name_date, sb1);

        }

    }

    /**
     * Header used when commentId is zero or less. It wraps the post in a single-item list and
     * shows it through a CommunityCircleAdapter with like users and comment contents switched off,
     * so only the post itself is drawn.
     */
    public class DynamicDetailHolder extends SmartViewHolder {
        public DynamicDetailHolder(@NonNull View itemView, AdapterView.OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
        }

        @Override
        public void updateView(int position, Object o) {
            updateView(position, (CommunityCircleBean.ListBean) o);
        }

        public void updateView(int position, CommunityCircleBean.ListBean bean) {
            super.updateView(position, bean);
            // Not reached through onBindViewHolder, which binds the header only when detail is
            // non-null.
            if (bean == null) {
                gone(0);
            } else {
                visible(0);
                clickListener(0, null);
                RecyclerView rv_content = (RecyclerView) findViewById(R.id.rv_content);
                // A new layout manager and adapter are set on every bind, so rebinding replaces
                // the embedded adapter instead of updating it.
                rv_content.setLayoutManager(new LinearLayoutManager(DynamicCommentReplyAdapter.this.getContext(), LinearLayoutManager.VERTICAL, false));
                List<CommunityCircleBean.ListBean> list = new ArrayList<>();
                list.add(bean);
                CommunityCircleAdapter adapter = new CommunityCircleAdapter(DynamicCommentReplyAdapter.this.getContext(), 1, list, R.layout.adapter_layout_dynamic, onEventListener);
                adapter.setIsShowLikeUsers(false);
                adapter.setIsShowCommentContents(false);
                adapter.setHasStableIds(true);
                adapter.setIsLikeCommentViewShow(3);
                rv_content.setAdapter(adapter);
            }


        }
    }

    @Override
    public void onBindViewHolder(@NonNull SmartViewHolder holder, int position) {

        // Only type 0 receives detail. Every other row gets its reply from getReply.
        if (getItemViewType(position) != 0) {
            holder.updateView(position, getReply(position));
        } else {
            holder.updateView(position, detail);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header only when detail is set, in both modes.
        if (position == 0) {
            if (commentId > 0 && detail != null) {
                return 0;
            } else {
                if (detail != null) {
                    return 0;
                }
            }
        }

        return 1;

    }

    @Override
    public long getItemId(int position) {
        // The header always gets id 0; each reply uses its bean's int hashCode widened to long.
        if (detail != null && position == 0) {
            return 0;
        }
        return getReply(position).hashCode();
    }

    @Override
    public int getItemCount() {
        // For example, detail set with 5 replies gives 6 rows, and detail null with an empty list
        // gives 0.
        return (detail == null ? 0 : 1) + list.size();
    }

    /**
     * Appends without any notify call, so the caller must refresh the RecyclerView afterwards.
     */
    public void add(List<CommunityCircleBean.ListBean.ReplyBean> recommendBeans) {
        list.addAll(recommendBeans);
    }


    public void add(CommunityCircleBean.ListBean.ReplyBean reply) {
        list.add(reply);
    }

    /**
     * Removes replies only; detail and its header row stay, and no notify call is made.
     */
    public void clear() {
        list.clear();
    }

}
