/*
 * Feeds a RecyclerView with a notice's body as row 0, followed by a flattened list of top-level
 * comments and their replies. Top-level beans are kept in one list, and a parallel index list
 * holds one entry per comment row: a parent index (-1 for top-level) and a position among
 * siblings. View position p maps to index entry p-1 and from there to a bean. addComment and
 * insertReply keep the two lists in step but never notify the RecyclerView; holders resolve their
 * row when bound and send content taps to an IOnCommentThingsClicked listener.
 */
package com.garvoto.homestead.home.notice.itemlist;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.bean.CommentReplyIndexBean;
import com.garvoto.homestead.bean.NoticeCommentReplyBean;
import com.garvoto.homestead.bean.SimpleUserInfoBean;
import com.garvoto.homestead.widget.CircleImageView;
import com.garvoto.homestead.widget.UrlImageGetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoticeContentCommentAdapter extends RecyclerView.Adapter<NoticeContentCommentAdapter.BaseViewHolder> {

    /**
     * Row 0 is always ITEM_TYPE_CONTENT and every later row is ITEM_TYPE_COMMENT.
     */
    public static final int ITEM_TYPE_CONTENT = 1, ITEM_TYPE_COMMENT = 2;
    /**
     * Holds top-level comments only; replies stay inside each bean's reply list.
     */
    private final List<NoticeCommentReplyBean> commentsList = new ArrayList<>();
    /**
     * Entries are in display order: each top-level entry (-1, i) is followed by (i, j) for its
     * replies. Two comments where the first has two replies give (-1,0),(0,0),(0,1),(-1,1).
     */
    private final List<CommentReplyIndexBean> commentsIndexList = new ArrayList<>();
    private Activity context;
    private LayoutInflater inflater;
    private IOnCommentThingsClicked onThingsClicked = null;
    /**
     * Assigned only in the constructor and read by the header row on every bind.
     */
    private NoticeItemBean.ListBean noticeItemBean;

    public NoticeContentCommentAdapter(Activity context, NoticeItemBean.ListBean noticeItemBean) {
        this(context, noticeItemBean, null);
    }

    /**
     * A null list leaves both lists empty, so only the notice row shows.
     */
    public NoticeContentCommentAdapter(Activity context, NoticeItemBean.ListBean noticeItemBean, List<NoticeCommentReplyBean> list) {
        this.context = context;
        this.noticeItemBean = noticeItemBean;
        setCommentsList(list);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Clearing both lists first makes top-level indices start again at 0.
     */
    public void setCommentsList(List<NoticeCommentReplyBean> list) {
        commentsList.clear();
        commentsIndexList.clear();
        addComment(list);
    }

    public IOnCommentThingsClicked getOnThingsClicked() {
        return onThingsClicked;
    }

    public void setOnThingsClicked(IOnCommentThingsClicked onThingsClicked) {
        this.onThingsClicked = onThingsClicked;
    }

    /**
     * 获取当前的评论的索引信息
     */
    public CommentReplyIndexBean getIndexInfoBean(int viewPosition) {
        // View position 0 is the notice row and maps to -1, which the list rejects with an
        // exception, so only comment rows may be passed here.
        int p = viewToCommentPosition(viewPosition);
        return commentsIndexList.get(p);
    }

    /**
     * 将索引信息转换为评论信息
     */
    public NoticeCommentReplyBean getCommentBean(int viewPosition) {
        return getCommentBean(getIndexInfoBean(viewPosition));
    }

    /**
     * 将索引信息转换为评论信息
     */
    public NoticeCommentReplyBean getCommentBean(CommentReplyIndexBean indexBean) {
        // A negative parent index marks a top-level comment, whose sibling index points straight
        // into commentsList; otherwise it points into the parent's reply list.
        if (indexBean.getParentIndex() < 0) {
            return commentsList.get(indexBean.getBroIndex());
        }
        NoticeCommentReplyBean parentBean = commentsList.get(indexBean.getParentIndex());
        return parentBean.getReply().get(indexBean.getBroIndex());
    }

    /**
     * 增加评论列表中的评论内容
     */
    public void addComment(List<NoticeCommentReplyBean> list) {
        if (list == null) return;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            NoticeCommentReplyBean chunkBean = list.get(i);
            // 从0开始索引，所以可以直接使用列表的大小
            CommentReplyIndexBean chunkIndex = new CommentReplyIndexBean(-1, commentsList.size() + i);
            commentsIndexList.add(chunkIndex);
            List<NoticeCommentReplyBean> subList = chunkBean.getReply();
            // A comment with no reply list adds only its own row.
            if (subList == null) continue;
            int subSize = subList.size();
            for (int j = 0; j < subSize; j++) {
                // Each reply entry stores its parent's commentsList index and its own 0-based
                // place in the reply list.
                CommentReplyIndexBean subIndex = new CommentReplyIndexBean(chunkIndex.getBroIndex(), j);
                commentsIndexList.add(subIndex);
            }
        }
        // This runs after the loop so commentsList.size() stays the old count during indexing.
        // With 3 stored comments and 2 new ones, the new ones get indices 3 and 4.
        commentsList.addAll(list);
    }

    public void addComment(NoticeCommentReplyBean commentReplyBean) {
        // The single bean goes through the same indexing path; addAll only reads the wrapping
        // list.
        addComment(Collections.singletonList(commentReplyBean));
    }

    /**
     * 作为 {@code viewPosition} 处评论的回复，插入到该评论回复列表的末尾
     */
    public void insertReply(NoticeCommentReplyBean bean, int viewPosition) {
        CommentReplyIndexBean indexBean = getIndexInfoBean(viewPosition);
        // Tapping a reply attaches the new reply to that reply's parent, which keeps replies one
        // level deep. Tapping a top-level comment uses that comment's own index.
        int parentIndex = indexBean.getParentIndex() < 0 ? indexBean.getBroIndex() : indexBean.getParentIndex();
        NoticeCommentReplyBean commentBean = getCommentBean(new CommentReplyIndexBean(-1, parentIndex));
        List<NoticeCommentReplyBean> replyBeans = commentBean.getReply();
        // The new list is stored on the bean, so the reply is reachable through getReply
        // afterwards.
        if (replyBeans == null) {
            replyBeans = new ArrayList<>();
            commentBean.setReply(replyBeans);
        }
        replyBeans.add(bean);
        // 点击的是回复时，先回到所属评论的位置
        int parentPosition = viewToCommentPosition(viewPosition);
        if (indexBean.getParentIndex() >= 0) {
            // A reply with sibling index j sits j+1 slots after its parent. A tapped reply j=1 at
            // slot 5 gives 5-2=3, the parent's slot.
            parentPosition -= indexBean.getBroIndex() + 1;
        }
        // The new entry goes right after the parent's existing replies: a parent at slot 3 that
        // now has 3 replies puts it at slot 6. This relies on reply entries directly following
        // their parent.
        int position = parentPosition + replyBeans.size();
        // The sibling index is size-1, matching where bean was just appended in the reply list.
        commentsIndexList.add(position, new CommentReplyIndexBean(parentIndex, replyBeans.size() - 1));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other type returns null; getItemViewType only produces the two handled types.
        switch (viewType) {
            case ITEM_TYPE_CONTENT:
                return new NoticeContentViewHolder(inflater.inflate(R.layout.item_notice_content, parent, false));
            case ITEM_TYPE_COMMENT:
                return new CommentViewHolder(inflater.inflate(R.layout.item_notice_comment, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.updateData(position);
    }

    @Override
    public int getItemCount() {
        // The extra one is the notice row, so with no comments the count is 1.
        return (commentsIndexList == null ? 0 : commentsIndexList.size()) + 1;
    }

    public Activity getContext() {
        return context;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_TYPE_CONTENT : ITEM_TYPE_COMMENT;
    }

    /**
     * 将 ViewPosition 转成数组索引
     */
    public int viewToCommentPosition(int viewPosition) {
        // Row 0 is the notice, so view 1 is index 0.
        return viewPosition - 1;
    }

    /**
     * Keeps the position from the last bind so click handlers can find their row later;
     * ButterKnife.bind fills the subclass's annotated fields from the item view.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        private int position;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void updateData(int position) {
            this.position = position;
        }

        public int getViewPosition() {
            return position;
        }
    }

    public class NoticeContentViewHolder extends BaseViewHolder {

        TextView notice_detail_title;
        TextView notice_detail_content;
        ImageView notice_detail_cover;
        TextView notice_detail_author;

        public NoticeContentViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void updateData(int position) {
            super.updateData(position);
            notice_detail_title.setText(noticeItemBean.getTitle());
            // Media type 1 is plain text with no cover. Type 2 shows the cover and renders the
            // content as HTML. Any other type leaves content and cover as a previous bind set them.
            switch (noticeItemBean.getMedia_type()) {
                case 1:
                    notice_detail_content.setText(noticeItemBean.getContent());
                    notice_detail_cover.setVisibility(View.GONE);
                    break;
                case 2:
                    notice_detail_cover.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(noticeItemBean.getCover())
                            .into(notice_detail_cover);
                    UrlImageGetter.setTextFromHtml(getContext(),
                            notice_detail_content, noticeItemBean.getContent());
                    break;
            }
            // The author name and the formatted create time are joined with one space.
            StringBuilder authorText = new StringBuilder(noticeItemBean.getAuthor());
            authorText.append(" ");
            authorText.append(AppUtils.getTimeFormatText(AppUtils.parseDate(noticeItemBean.getCreate_time())));
            notice_detail_author.setText(authorText);
        }
    }


    public class CommentViewHolder extends BaseViewHolder {

        CircleImageView root_header;
        CircleImageView header;
        TextView tv_name_date;
        TextView tv_content;
        View content_margin;
        View top_padding;
        View bottom_padding;

        public CommentViewHolder(View itemView) {
            super(itemView);

        }

        @Override
        public void updateData(int position) {
            super.updateData(position);

            // A top-level row shows the large root avatar and plain content. A reply hides that
            // avatar with INVISIBLE, which keeps its space in the layout, shows the small avatar
            // and the margin, and prefixes the text with 回复 and the target's nickname.
            CommentReplyIndexBean indexBean = getIndexInfoBean(position);
            NoticeCommentReplyBean bean = getCommentBean(indexBean);
            SimpleUserInfoBean user1 = bean.getFrom();
            // A missing sender is replaced by the write-off user, so the nickname and photo calls
            // below always have an object.
            if (user1 == null) {
                user1 = SimpleUserInfoBean.createWriteOff();
            }
            if (indexBean.getParentIndex() < 0) {
                root_header.setVisibility(View.VISIBLE);
                header.setVisibility(View.GONE);
                Glide.with(getContext())
                        .load(user1.getHead_photo())
                        .into(root_header);
                content_margin.setVisibility(View.GONE);
                tv_content.setText(bean.getContent());
            } else {
                SimpleUserInfoBean user2 = bean.getTo();
                if (user2 == null) {
                    // have an error, eliminate it !
                    user2 = SimpleUserInfoBean.createWriteOff();
                }
                root_header.setVisibility(View.INVISIBLE);
                header.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(user1.getHead_photo())
                        .into(header);
                content_margin.setVisibility(View.VISIBLE);
                tv_content.setText("回复 ");
                tv_content.append(user2.getNickname());
                tv_content.append(":");
                tv_content.append(bean.getContent());
            }
            tv_name_date.setText(user1.getNickname());
            tv_name_date.append(" · ");
            tv_name_date.append(AppUtils.getTimeDeltaText(AppUtils.parseDate(bean.getCreate_time())));
            if (position == 1) {// 第一条评论，需要增加上边距
                top_padding.setVisibility(View.VISIBLE);
            } else {
                top_padding.setVisibility(View.GONE);
            }
            // getItemCount includes the notice row, so the last row's position is count-1.
            if (position + 1 == getItemCount()) {// 增加下边距
                bottom_padding.setVisibility(View.VISIBLE);
            } else {
                bottom_padding.setVisibility(View.GONE);
            }
        }

        /**
         * Only the content text is wired here; it passes the bean and the position from the last
         * bind, and does nothing when no listener is set.
         */
        void onViewClicked(View v) {
            switch (v.getId()) {
                case R.id.tv_content:
                    if (getOnThingsClicked() != null) {
                        getOnThingsClicked().onCommentContentClicked(getCommentBean(getViewPosition()), getViewPosition());
                    }
            }
        }
    }

    /**
     * Receives taps on comment rows together with the tapped view position; content taps arrive
     * through onCommentContentClicked.
     */
    public interface IOnCommentThingsClicked {
        void onCommentContentClicked(NoticeCommentReplyBean bean, int clickedViewPosition);
        void onCommentUserClicked(SimpleUserInfoBean infoBean, int clickedViewPosition);
    }
}
