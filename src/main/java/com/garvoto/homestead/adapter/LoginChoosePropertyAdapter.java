/*
 * Shows a user's properties as a list to choose from at login, one row per UserPropertyBean.
 * getLayout supplies the same row layout for every position, createViewHolder wraps a row view in
 * MyViewHolder, and updateView fills that row. The row background cycles through three images by
 * position. The community name, user name, phone and house category are written into text views
 * bound by the companion ViewBinder.
 */
package com.garvoto.homestead.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;
import com.garvoto.homestead.bean.UserPropertyBean;

import java.util.List;

public class LoginChoosePropertyAdapter extends BaseArrayAdapter<UserPropertyBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LoginChoosePropertyAdapter(Context context) {
        super(context);
    }

    public LoginChoosePropertyAdapter(Context context, List<UserPropertyBean> objects) {
        super(context, objects);
    }

    public LoginChoosePropertyAdapter(Context context, UserPropertyBean... objects) {
        super(context, objects);
    }

    @Override
    public ViewHolder<UserPropertyBean> createViewHolder(View convertView) {
        // When a Robust patch handles this call, its holder is used instead of a new MyViewHolder.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 394, new Class[]{View.class}, ViewHolder.class);
        if (result.isSupported) {
            return (ViewHolder) result.result;
        }
        return new MyViewHolder(convertView);
    }

    @Override
    public int getLayout(int position) {
        // Every position uses this one layout, whose ids must match those the ViewBinder looks up.
        return R.layout.adapter_login_choose_property;
    }

    static class MyViewHolder extends ViewHolder<UserPropertyBean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        TextView community_name;
        TextView tv_user_name;
        TextView tv_phone_num;
        TextView tv_build_num;
        TextView tv_unit_num;
        TextView tv_room_num;

        /**
         * Row backgrounds, indexed by position modulo their count of three.
         */
        private static int[] BG_IMGS = new int[]{R.drawable.xuanze1, R.drawable.xuanze2, R.drawable.xuanze3};

        public MyViewHolder(View rootView) {
            super(rootView);
        }

        @Override
        public void initView(int position) {
        }

        /**
         * 更新界面
         */
        @Override
        public void updateView(int position, UserPropertyBean bean) {
            if (PatchProxy.proxy(new Object[]{new Integer(position), bean}, this, changeQuickRedirect, false, 395, new Class[]{int.class, UserPropertyBean.class}, void.class).isSupported) {
                return;
            }
            // position % 3 cycles the backgrounds: position 4 gives index 1, the second image, the
            // same one as position 1.
            getRootView().setBackgroundResource(BG_IMGS[position % 3]);
            // With no community the name view is cleared.
            if (bean.getCommunity() != null) {
                community_name.setText(bean.getCommunity().getName());
            } else {
                community_name.setText("");
            }
            // A null username, phone or category shows as empty text, since TextView treats null
            // as an empty string.
            tv_user_name.setText(bean.getUsername());
            tv_phone_num.setText(bean.getPhone());
            tv_room_num.setText(bean.getHouse_category());
        }
    }
}
