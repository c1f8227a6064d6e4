/*
 * Fills each row of the notice list from a NoticeBean.ListBean: the cover image through Glide, a
 * count badge, the group title, the latest notice's title, and its creation time formatted by
 * AppUtils.getTimeFormatText. The Object-typed onBindViewHolder inherited from BaseRecyclerAdapter
 * casts the item and forwards it to the typed overload, so every item in the data list must be a
 * ListBean. The context kept from the constructor is what Glide loads against.
 */
package com.garvoto.homestead.home.notice;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.bean.NoticeBean;
import com.garvoto.homestead.friendlyneighbor.adapter.BaseRecyclerAdapter;
import com.garvoto.homestead.adapter.SmartViewHolder;
import com.shehuan.niv.NiceImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

public class NoticeAdapter extends BaseRecyclerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;

    @Override
    public void onBindViewHolder(SmartViewHolder holder, Object model, int position) {
        // This is the entry point the base adapter calls; an item that is not a
        // NoticeBean.ListBean makes the cast below throw ClassCastException.
        if (PatchProxy.proxy(new Object[]{holder, model, new Integer(position)}, this, changeQuickRedirect, false, 1867,
                new Class[]{SmartViewHolder.class, Object.class, int.class}, void.class).isSupported) {
            return;
        }
        onBindViewHolder(holder, (NoticeBean.ListBean) model, position);
    }

    public NoticeAdapter(Context context, Collection dataList, int layoutId) {
        super(context, dataList, layoutId);
        this.context = context;
    }

    public void onBindViewHolder(SmartViewHolder holder, NoticeBean.ListBean model, int position) {
        if (PatchProxy.proxy(new Object[]{holder, model, new Integer(position)}, this, changeQuickRedirect, false, 1865,
                new Class[]{SmartViewHolder.class, NoticeBean.ListBean.class, int.class}, void.class).isSupported) {
            return;
        }
        NiceImageView adapterNoticeImg = holder.itemView.findViewById(R.id.adapter_notice_img);
        TextView adapterNoticeNum = holder.itemView.findViewById(R.id.adapter_notice_num);
        TextView adapterNoticeTitle = holder.itemView.findViewById(R.id.adapter_notice_title);
        TextView adapterNoticeContent = holder.itemView.findViewById(R.id.adapter_notice_content);
        TextView adapterNoticeTime = holder.itemView.findViewById(R.id.adapter_notice_time);

        Glide.with(context).load(model.getCover()).into(adapterNoticeImg);

        // notice_count arrives as a string and is parsed only to decide visibility. For example,
        // "3" shows the badge with text 3, while "0" hides it with GONE so it takes no space. A
        // null or non-numeric string makes parseInt throw.
        if (Integer.parseInt(model.getNotice_count())>0){
            adapterNoticeNum.setText(model.getNotice_count());
            adapterNoticeNum.setVisibility(View.VISIBLE);
        }else{
            adapterNoticeNum.setVisibility(View.GONE);
        }

        adapterNoticeTitle.setText(model.getTitle());
        adapterNoticeContent.setText(model.getNotice().getTitle());
        // The server time must match yyyy-MM-dd HH:mm:ss, with a four-digit year and a 24-hour
        // clock. On ParseException the trace is printed and date stays null when it is passed to
        // AppUtils.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = simpleDateFormat.parse(model.getNotice().getCreate_time());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        adapterNoticeTime.setText(AppUtils.getTimeFormatText(date));
    }


    /**
     * Formats a Date with any SimpleDateFormat pattern in the default locale. A new formatter is
     * built per call, so no SimpleDateFormat instance is shared between calls.
     */
    public static String dateToString(Date data, String format) {
        if (PatchProxy.isSupport(new Object[]{data, format}, null, changeQuickRedirect, true, 1866, new Class[]{Date.class, String.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{data, format}, null, changeQuickRedirect, true, 1866, new Class[]{Date.class, String.class}, String.class);
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(data);
    }
}
