/*
 * Feeds a RecyclerView that shows one listed item followed by its comment thread. Row 0 holds the
 * item's details, row 1 the comment entry box, and every later row one comment or reply.
 * commentsList keeps the comments as given, while commentsIndexList flattens them and their direct
 * replies into one index pair per row, so row p reads entry p - 2. Three inner holders bind the
 * rows, read the adapter's context, inflater, isSelf flag and listener, and forward user clicks to
 * the IOnThingsClicked the host sets.
 */
package com.garvoto.homestead.useless;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.bean.CommentReplyIndexBean;
import com.garvoto.homestead.bean.SimpleUserInfoBean;
import com.garvoto.homestead.bean.UselessCommentReplyBean;
import com.garvoto.homestead.bean.UselessItemBean;
import com.garvoto.homestead.widget.CircleImageView;
import com.garvoto.homestead.widget.CustomLinkMovementMethod;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UselessDetailAdapter extends RecyclerView.Adapter<UselessDetailAdapter.BaseViewHolder> {
    /**
     * Hook that PatchProxy checks at the top of most methods below; when it reports a call
     * handled, the method returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Row view types; their values equal the positions of the first three rows, which
     * getItemViewType relies on.
     */
    public static final int ITEM_TYPE_USER_ITEM_INFO = 0;
    public static final int ITEM_TYPE_PUBLISH_COMMENT = 1;
    public static final int ITEM_TYPE_COMMENT_LIST = 2;

    private Context context;
    private LayoutInflater inflater;
    private UselessItemBean itemContent;
    /**
     * Top-level comments in arrival order; replies stay nested inside each comment bean.
     */
    private final List<UselessCommentReplyBean> commentsList = new ArrayList<>();
    /**
     * One entry per comment row, in display order: each comment followed by its direct replies. It
     * must stay in step with commentsList, so the two lists are only changed together.
     */
    private final List<CommentReplyIndexBean> commentsIndexList = new ArrayList<>();
    /**
     * Null until the host sets it; every click path checks for null and then does nothing.
     */
    private IOnThingsClicked onThingsClicked = null;

    /**
     * Read by the item row while it is being bound, to show or hide the manage button, so a change
     * shows only after that row is bound again.
     */
    private boolean isSelf = false;

    /**
     * The inflater is built from context once; a null comment list leaves the thread empty.
     */
    public UselessDetailAdapter(Context context, UselessItemBean itemContent, List<UselessCommentReplyBean> commentsList) {
        this.context = context;
        this.itemContent = itemContent;
        this.inflater = LayoutInflater.from(context);
        setCommentsList(commentsList);
    }

    public boolean isSelf() {
        return isSelf;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    /**
     * Replaces the whole thread. Both lists are cleared before the index is rebuilt, so old index
     * pairs never point into the new list. The RecyclerView is not notified here, so a caller that
     * changes the list after attaching the adapter has to notify it for the rows to update.
     */
    public void setCommentsList(List<UselessCommentReplyBean> commentsList) {
        if (PatchProxy.proxy(new Object[]{commentsList}, this, changeQuickRedirect, false, 3973, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.commentsList.clear();
        this.commentsIndexList.clear();
        addComment(commentsList);
    }

    public IOnThingsClicked getOnThingsClicked() {
        return onThingsClicked;
    }

    public void setOnThingsClicked(IOnThingsClicked onThingsClicked) {
        this.onThingsClicked = onThingsClicked;
    }

    /**
     * Maps an adapter position to its index pair and is valid only for comment rows: positions 0
     * and 1 give a negative index, and the list throws.
     */
    public CommentReplyIndexBean getIndexInfoBean(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 3974, new Class[]{Integer.TYPE}, CommentReplyIndexBean.class);
        if (proxy.isSupported) {
            return (CommentReplyIndexBean) proxy.result;
        }
        // The first two rows are the item content and the comment box.
        return this.commentsIndexList.get(position - 2);
    }

    /**
     * A negative parent marks a top-level comment at the sibling index in commentsList; otherwise
     * the sibling index picks a reply from that parent's replies. Only one level of replies can be
     * reached this way.
     */
    public UselessCommentReplyBean getCommentBean(CommentReplyIndexBean indexBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{indexBean}, this, changeQuickRedirect, false, 3975, new Class[]{CommentReplyIndexBean.class}, UselessCommentReplyBean.class);
        if (proxy.isSupported) {
            return (UselessCommentReplyBean) proxy.result;
        }
        if (indexBean.getParentIndex() < 0) {
            return this.commentsList.get(indexBean.getBroIndex());
        }
        return this.commentsList.get(indexBean.getParentIndex()).getReplies().get(indexBean.getBroIndex());
    }

    /**
     * Appends comments and indexes them, and ignores a null list. Example: with two reply-less
     * comments already held, adding A with two replies and B with none yields the pairs (-1, 2),
     * (2, 0), (2, 1), (-1, 3), shown at rows 4 to 7.
     */
    public void addComment(List<UselessCommentReplyBean> commentsList) {
        if (PatchProxy.proxy(new Object[]{commentsList}, this, changeQuickRedirect, false, 3976, new Class[]{List.class}, Void.TYPE).isSupported || commentsList == null) {
            return;
        }
        int size = commentsList.size();
        for (int i = 0; i < size; i++) {
            UselessCommentReplyBean commentReplyBean = commentsList.get(i);
            // The size is read before this call's addAll, so i offsets into the appended block.
            CommentReplyIndexBean indexInfoBean = new CommentReplyIndexBean(-1, this.commentsList.size() + i);
            this.commentsIndexList.add(indexInfoBean);
            // Each reply gets its own row right after its parent, and that row stores the parent's
            // index in commentsList.
            List<UselessCommentReplyBean> replies = commentReplyBean.getReplies();
            if (replies != null) {
                int replyCount = replies.size();
                for (int replyIndex = 0; replyIndex < replyCount; replyIndex++) {
                    CommentReplyIndexBean repIndex = new CommentReplyIndexBean(indexInfoBean.getBroIndex(), replyIndex);
                    this.commentsIndexList.add(repIndex);
                }
            }
        }
        // Added last so that the size read inside the loop still marks where this batch starts.
        this.commentsList.addAll(commentsList);
    }

    /**
     * Inflates one layout per row type without attaching it, since RecyclerView attaches the view
     * itself.
     */
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 3977, new Class[]{ViewGroup.class, Integer.TYPE}, BaseViewHolder.class);
        if (proxy.isSupported) {
            return (BaseViewHolder) proxy.result;
        }
        switch (viewType) {
            case ITEM_TYPE_USER_ITEM_INFO: {
                View itemView = inflater.inflate(R.layout.item_useless_content, parent, false);
                return new UserItemInfoHolder(itemView);
            }
            case ITEM_TYPE_PUBLISH_COMMENT: {
                View itemView = inflater.inflate(R.layout.item_useless_comment_publish, parent, false);
                return new PublishCommentHolder(itemView);
            }
            case ITEM_TYPE_COMMENT_LIST: {
                View itemView = inflater.inflate(R.layout.item_useless_comment, parent, false);
                return new CommentHolder(itemView);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, Integer.valueOf(position)}, this, changeQuickRedirect, false, 3978, new Class[]{BaseViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The type decides the data passed in: the item bean for row 0, an index pair for comment
        // rows, and null for the entry box, whose updateView ignores it. The holder was created
        // for this same type, so the raw call reaches an updateView whose parameter type matches.
        int type = getItemViewType(position);
        Object viewData = null;
        switch (type) {
            case ITEM_TYPE_USER_ITEM_INFO: {
                viewData = itemContent;
                break;
            }
            case ITEM_TYPE_COMMENT_LIST: {
                viewData = getIndexInfoBean(position);
                break;
            }
        }
        holder.updateView(viewData, position);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3979, new Class[0], Integer.TYPE);
        // Two fixed rows plus one per index entry, so with no comments the list still shows the
        // item and the entry box.
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : 2 + (this.commentsIndexList != null ? this.commentsIndexList.size() : 0);
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, 3980, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Caps the position at 2: position 0 gives 0, position 1 gives 1, and 2 or more (for
        // example 7) gives the comment type 2.
        return Math.min(position, 2);
    }

    /**
     * Callbacks for the host; the adapter only reports the clicks and changes no data itself.
     */
    public interface IOnThingsClicked {
        public void onCommentContentClicked(UselessCommentReplyBean replyBean);

        public void onCommentUserClicked(SimpleUserInfoBean userInfoBean);

        public void onUserClicked();

        public void onItemManageClicked();

        public void startCommentClick();

    }

    /**
     * Binding in the constructor fills the subclass's view fields through its ViewBinder before
     * updateView can run.
     */
    public abstract static class BaseViewHolder<T> extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BaseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public abstract void updateView(T data, int position);
    }

    /**
     * Non-static so it can use the adapter's context, inflater, isSelf and listener.
     */
    class UserItemInfoHolder extends BaseViewHolder<UselessItemBean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        ImageView iv_user_header;
        TextView tv_user_name;
        TextView tv_time_community;
        TextView tv_cur_price;
        TextView tv_old_price;
        TextView tv_item_content_text;
        ListView lv_item_info;
        LinearLayout lv_item_img;
        TextView btn_manage;

        public UserItemInfoHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void updateView(UselessItemBean data, int position) {
            if (PatchProxy.proxy(new Object[]{data, Integer.valueOf(position)}, this, changeQuickRedirect, false, 3999, new Class[]{UselessItemBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Publisher and community are read without null checks, so the bean must carry both.
            UselessItemBean.Publisher publisher = data.getPublisher();
            UselessItemBean.Community community = data.getCommunity();
            Glide.with(context).load(publisher.getHead_photo()).into(this.iv_user_header);
            this.tv_user_name.setText(publisher.getNickname());
            Date time = AppUtils.parseDate(data.getCreate_time());
            this.tv_time_community.setText(AppUtils.getTimeFormatText(time) + " " + community.getName());

            // The currency sign is the first character, and the span over index 0 to 1 draws it at
            // 70% size. For example, '￥25' shows a small sign before a full-size 25.
            SpannableString priceSpan = new SpannableString("￥" + data.getPrice());
            priceSpan.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            this.tv_cur_price.setText(priceSpan);

            String contentText = "　　" + data.getDescription().replace("\n", "\n　　");
            this.tv_item_content_text.setText(contentText);

            List<String> media = data.getMedia();
            int mediaSize = media == null ? 0 : media.size();
            int childCount;
            // Adds or removes image views at the end until there is one child per media URL, so a
            // recycled holder reuses its views. Inflating with attachToRoot set to true adds one
            // child on each pass. Example: 3 children and 1 URL remove the last child twice.
            while ((childCount = this.lv_item_img.getChildCount()) != mediaSize) {
                if (childCount > mediaSize) {
                    this.lv_item_img.removeViewAt(childCount - 1);
                } else {
                    inflater.inflate(R.layout.item_useless_item_image, this.lv_item_img, true);
                }
            }

            for (int i = 0; i < mediaSize; i++) {
                // Relies on the root of the inflated image layout being an ImageView.
                ImageView imageView = (ImageView) this.lv_item_img.getChildAt(i);
                Glide.with(context).load(media.get(i)).into(imageView);
            }

            this.btn_manage.setVisibility(isSelf ? View.VISIBLE : View.GONE);
        }

        /**
         * Called by the binder's listeners; the view id tells the manage button apart from the
         * user-info area.
         */
        public void onViewClicked(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4000, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (view.getId()) {
                case R.id.btn_manage: {
                    if (onThingsClicked != null) {
                        onThingsClicked.onItemManageClicked();
                    }
                    break;
                }
                case R.id.ll_user_info_click: {
                    if (onThingsClicked != null) {
                        onThingsClicked.onUserClicked();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Raw BaseViewHolder, because the entry-box row is bound with null data.
     */
    class PublishCommentHolder extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PublishCommentHolder(View itemView) {
            super(itemView);
        }

        /**
         * Nothing to refresh: the row only holds the comment button.
         */
        @Override
        public void updateView(Object data, int position) {

        }

        /**
         * Reached through the binder's listener on the comment button.
         */
        public void onViewClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3994, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (view.getId() == R.id.btn_comment && onThingsClicked != null) {
                onThingsClicked.startCommentClick();
            }
        }
    }

    /**
     * One row for either a top-level comment or a reply; the parent index of its pair tells them
     * apart.
     */
    class CommentHolder extends BaseViewHolder<CommentReplyIndexBean> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Prefix placed before the receiver's name in reply rows; its length marks where the
         * clickable name starts.
         */
        public static final String REPLAY_PRE_TXT = "回复 ";
        CircleImageView iv_head;
        TextView tv_nickname;
        TextView tv_date;
        TextView tv_content;
        View left_margin_view;
        /**
         * Position from the last bind, used by the click handlers to look the comment up again at
         * click time. If the lists change without the rows being bound again, it can point at a
         * different comment.
         */
        private int position;

        public CommentHolder(View itemView) {
            super(itemView);
        }


        @Override
        public void updateView(CommentReplyIndexBean data, int position) {
            if (PatchProxy.proxy(new Object[]{data, Integer.valueOf(position)}, this, changeQuickRedirect, false, 3983, new Class[]{CommentReplyIndexBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            this.position = position;
            UselessCommentReplyBean commentReplyBean = getCommentBean(data);
            SimpleUserInfoBean sender = commentReplyBean.getSender();
            // With no sender, the avatar load is given null and the name is cleared, so a recycled
            // row does not keep the previous sender.
            if (sender != null) {
                Glide.with(context).load(sender.getHead_photo()).into(this.iv_head);
                this.tv_nickname.setText(sender.getNickname());
            } else {
                Glide.with(context).load((String) null).into(this.iv_head);
                this.tv_nickname.setText("");
            }
            this.tv_date.setText(AppUtils.getTimeFormatText(AppUtils.parseDate(commentReplyBean.getCreate_time())));
            // Top-level comments show plain text with the indent view hidden, while replies show
            // the indent view.
            if (data.getParentIndex() < 0) {
                this.tv_content.setText(commentReplyBean.getContent());
                this.left_margin_view.setVisibility(View.GONE);
            } else {
                // A reply must have a receiver, because its nickname is read without a null check.
                SimpleUserInfoBean mReceiver = commentReplyBean.getReceiver();
                StringBuilder contentSB = new StringBuilder(REPLAY_PRE_TXT);
                contentSB.append(mReceiver.getNickname());
                contentSB.append("：");
                contentSB.append(commentReplyBean.getContent());

                SpannableString spannableString = new SpannableString(contentSB);
                // The span covers only the receiver's nickname, from the prefix length to the
                // prefix length plus the name length. For example, a 3-character name spans
                // indexes 3 to 6.
                spannableString.setSpan(new ClickableSpan() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View widget) {
                        if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 3992, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (onThingsClicked != null) {
                            // Looks the comment up again through the stored position and reports
                            // its receiver, whose nickname the span covers.
                            UselessCommentReplyBean commentBean = getCommentBean(getIndexInfoBean(CommentHolder.this.position));
                            onThingsClicked.onCommentUserClicked(commentBean.getReceiver());
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 3993, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        super.updateDrawState(ds);
                        // Keeps the name in the content's own color, with no underline or shadow,
                        // so it reads as plain text while staying clickable.
                        ds.setColor(tv_content.getCurrentTextColor());
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                }, REPLAY_PRE_TXT.length(), REPLAY_PRE_TXT.length() + mReceiver.getNickname().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                this.tv_content.setText(spannableString);
                // A movement method on the TextView is what routes taps on the text to the
                // ClickableSpan.
                this.tv_content.setMovementMethod(CustomLinkMovementMethod.getInstance());
                this.left_margin_view.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Avatar and nickname report the sender, and the content area reports the whole comment.
         */
        public void onViewClicked(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3984, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            switch (view.getId()) {
                case R.id.iv_head:
                case R.id.tv_nickname: {
                    if (onThingsClicked != null) {
                        UselessCommentReplyBean commentBean = getCommentBean(getIndexInfoBean(position));
                        onThingsClicked.onCommentUserClicked(commentBean.getSender());
                    }
                    break;
                }
                case R.id.ll_content_click: {
                    if (onThingsClicked != null) {
                        UselessCommentReplyBean commentBean = getCommentBean(getIndexInfoBean(position));
                        onThingsClicked.onCommentContentClicked(commentBean);
                    }
                    break;
                }
            }
        }
    }
}
