/*
 * An adapter whose item count is taken from a fixed emoji string, one item per char of it. It
 * builds no head or normal holders and binds nothing in this class.
 */
package com.garvoto.homestead.home.notice.itemlist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.base.BaseRecyclerAdapter;

public class EmojiAdapter extends BaseRecyclerAdapter<Character> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * length() counts UTF-16 chars: most of these emoji take two each and some add a variation
     * selector, so the item count exceeds the visible emoji count.
     */
    private static final String text = "😀😁😂🤣😃😄😅😆😉😊😋😎😍😘😗😙😚🙂🤗🤩🤔🤨😐😑😶🙄😏😣😥😮🤐😯😪😫😴😌😛😜😝🤤😒😓😔😕🙃🤑😲☹️🙁😖😞😟😤😢😭😦😧😨😩🤯😬😰😱😳🤪😵😡😠🤬😷🤒🤕🤢🤮🤧😇🤠🤡🤥🤫🤭🧐🤓😈👿👹👺💀👻👽🤖💩😺😸😹😻😼😽🙀😿😾";

    @Override
    public int getItemCount() {
        // When a patch handles the call, its boxed Integer is used in place of the string length.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1883, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return text.length();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {
    }
}
