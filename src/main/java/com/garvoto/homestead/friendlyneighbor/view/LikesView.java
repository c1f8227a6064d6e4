/*
 * TextView that shows a heart followed by the praisers' nicknames, separated by commas. Each name
 * is coloured NAME_COLOR, while the heart and separators keep the view's default colour. setList
 * only stores the list; the text changes only when notifyDataSetChanged runs, so callers need both
 * calls, in that order.
 */
package com.garvoto.homestead.friendlyneighbor.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvoto.homestead.friendlyneighbor.bean.CommunityCircleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The nicknames of those who praised a post, in one line of text after a heart:
 * "♥ Ann, Bob, Carl".
 */
public class LikesView extends AppCompatTextView {

    private static final int NAME_COLOR = 0xFF387DCC;

    private List<CommunityCircleBean.ListBean.PraiseBean> list = new ArrayList<>();

    public LikesView(Context context) {
        this(context, null);
    }

    public LikesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextSize(14);
        setTextColor(0xFF5F6786);
    }

    public void setList(List<CommunityCircleBean.ListBean.PraiseBean> list) {
        // Null becomes an empty list, so notifyDataSetChanged never fails on the list and then
        // shows only the heart.
        this.list = list == null ? new ArrayList<CommunityCircleBean.ListBean.PraiseBean>() : list;
    }

    public void notifyDataSetChanged() {
        SpannableStringBuilder text = new SpannableStringBuilder("\u2665 ");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                text.append(", ");
            }
            // A null nickname becomes an empty name, which leaves two separators next to each
            // other, as in "Ann, , Carl".
            String name = list.get(i).getNickname() == null ? "" : list.get(i).getNickname();
            // The start is taken after the separator is appended, so only the name itself is
            // coloured.
            int start = text.length();
            text.append(name);
            text.setSpan(new ForegroundColorSpan(NAME_COLOR), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }
}
