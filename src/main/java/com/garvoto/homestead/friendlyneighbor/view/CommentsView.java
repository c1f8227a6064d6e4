/*
 * Lays out reply rows from a list of ReplyBean entries, one TextView per reply, stacked
 * vertically. setList only stores the list; notifyDataSetChanged clears the view and rebuilds
 * every row. Each row's text is built from clickable spans for the sender, the receiver and the
 * content. A tap on any span calls the onItemClickListener with the name, head photo, id text and
 * reply id of the person that span stands for.
 */
package com.garvoto.homestead.friendlyneighbor.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleBean;

import java.util.List;

/**
 * 评论展示页面
 */
public class CommentsView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    /**
     * The list is kept by reference. Changes made to it show up only after the next
     * notifyDataSetChanged call.
     */
    private List<CommunityCircleBean.ListBean.ReplyBean> mDatas;

    public CommentsView(Context context) {
        this(context, null);
    }

    public CommentsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(LinearLayout.VERTICAL);
        this.mContext = context;
    }

    /**
     * Nothing is redrawn here; call notifyDataSetChanged afterwards.
     */
    public void setList(List<CommunityCircleBean.ListBean.ReplyBean> mDatas) {
        this.mDatas = mDatas;
    }

    /**
     * The spans read this field when they are tapped, not when they are built. A listener set
     * after the rows are built still receives taps.
     */
    private onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void notifyDataSetChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1642, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Old rows are removed first so that repeated calls do not stack copies. A null or empty
        // list leaves the view empty.
        removeAllViews();
        if (mDatas == null || mDatas.size() == 0)
            return;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so the 10 is not scaled by screen density.
        params.setMargins(0, 10, 0, 10);
        for (int i = 0; i < mDatas.size(); i++) {
            View view = getView(i);
            if (view == null) {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
            // Adding at index i keeps the rows in list order.
            addView(view, i, params);
        }
    }

    private View getView(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1643, new Class[]{Integer.TYPE}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        CommunityCircleBean.ListBean.ReplyBean bean = mDatas.get(position);
        TextView contentTv = new TextView(mContext);
        contentTv.setTextSize(15);
        // The color is written as ARGB with full alpha. Spans override it for their own text.
        contentTv.setTextColor(0xFF5F6786);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // A nonzero parent_id gives "A 回复 B : text". A zero parent_id gives "A : text", or just "
        // : text" when the sender's nickname is empty.
        if (bean.getParent_id() != 0) {
            stringBuilder.append(setClickableSpan(bean.getFrom_nickname(), bean.getFrom_head_photo(), bean.getFrom_id() + "", bean.getId()));
            stringBuilder.append(" 回复 ");
            stringBuilder.append(setClickableSpan(bean.getTo_nickname(), bean.getTo_head_photo(), bean.getTo_id() + "", bean.getId()));
        } else {
            if (!bean.getFrom_nickname().isEmpty()) {
                stringBuilder.append(setClickableSpan(bean.getFrom_nickname(), bean.getFrom_head_photo(), bean.getFrom_id() + "", bean.getId()));
            }
        }
        stringBuilder.append(" : ");
        // The content span reports the sender's details, not the content text.
        stringBuilder.append(setClickableSpanContent(bean.getContent(), bean.getFrom_nickname(), bean.getFrom_head_photo(), bean.getFrom_id() + "", bean.getId()));
        stringBuilder.append(" ");
        contentTv.setText(stringBuilder);
        // A transparent highlight hides the selection background that would otherwise appear when
        // a span is pressed.
        contentTv.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // A movement method is needed for taps to reach the ClickableSpan onClick calls.
        contentTv.setMovementMethod(new CircleMovementMethod(Color.BLACK, Color.BLACK));
        return contentTv;
    }

    /**
     * The first argument is only the text shown. The remaining arguments are what the click
     * reports. The span covers the whole string and is drawn gray without an underline.
     */
    public SpannableString setClickableSpanContent(String name, String nickname, String headphoto, String pId, int id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, nickname, headphoto, pId, new Integer(id)}, this, changeQuickRedirect, false, 1644, new Class[]{String.class, String.class, String.class, String.class, Integer.TYPE}, SpannableString.class);
        if (proxy.isSupported) {
            return (SpannableString) proxy.result;
        }
        SpannableString spanableInfo = new SpannableString(name);
        spanableInfo.setSpan(new ClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(@NonNull View widget) {
                if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 1646, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onItemClick(nickname, headphoto, pId, id);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 1647, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.updateDrawState(ds);
                ds.setColor(0xFF686868);
                ds.setUnderlineText(false);
            }
        }, 0, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * The same name is both shown and reported on click. The span is drawn blue without an
     * underline, and it covers the whole name.
     */
    public SpannableString setClickableSpan(String name, String headphoto, String pId, int id) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{name, headphoto, pId, new Integer(id)}, this, changeQuickRedirect, false, 1645, new Class[]{String.class, String.class, String.class, Integer.TYPE}, SpannableString.class);
        if (proxy.isSupported) {
            return (SpannableString) proxy.result;
        }
        SpannableString spanableInfo = new SpannableString(name);
        spanableInfo.setSpan(new ClickableSpan() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(@NonNull View widget) {
                if (PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 1648, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onItemClick(name, headphoto, pId, id);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                if (PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 1649, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                    return;
                }
                super.updateDrawState(ds);
                ds.setColor(0xFF387DCC);
                ds.setUnderlineText(false);
            }
        }, 0, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * Receives the name, head photo, id text and reply id that belong to the tapped span.
     */
    public interface onItemClickListener {
        void onItemClick(String name, String headphoto, String pId, int id);
    }
}
