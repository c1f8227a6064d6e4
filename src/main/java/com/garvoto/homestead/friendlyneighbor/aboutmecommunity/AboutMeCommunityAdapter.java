/*
 * Fills each row of an about-me list from an AboutMeCommunityBean.ListBean. A row shows the
 * sender's avatar and nickname, a body chosen by the item's type, a relative posting time and the
 * first media image. Storing the items and inflating the layout are left to BaseRecyclerAdapter,
 * which receives the context, items and layout id. Because rows are recycled, types 1, 2 and 3
 * each set the visibility of all three body views, and the image is cleared when there is no
 * media.
 */
package com.garvoto.homestead.friendlyneighbor.aboutmecommunity;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.friendlyneighbor.adapter.BaseRecyclerAdapter;
import com.garvoto.homestead.adapter.SmartViewHolder;
import com.garvoto.homestead.friendlyneighbor.bean.AboutMeCommunityBean;
import com.garvoto.homestead.widget.CircleImageView;
import com.shehuan.niv.NiceImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

public class AboutMeCommunityAdapter extends BaseRecyclerAdapter<AboutMeCommunityBean.ListBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    private Fragment fragment;
    private Context context;
    private static String create_time;

    public AboutMeCommunityAdapter(Fragment fragment,Context context, Collection<AboutMeCommunityBean.ListBean> models, int layoutId) {
        super(context, models, layoutId);
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, AboutMeCommunityBean.ListBean model, int position) {
        // When a patch handles the call, the row is left exactly as it was before.
        if (PatchProxy.proxy(new Object[]{holder, model, new Integer(position)}, this, changeQuickRedirect, false, 1222, new Class[]{SmartViewHolder.class, AboutMeCommunityBean.ListBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        //发送人头像
        CircleImageView imageView = holder.itemView.findViewById(R.id.about_me_user_ing);
        // Glide loads the avatar asynchronously into the recycled view, replacing any earlier
        // request on that view.
        Glide.with(context).load(model.getFrom_head_photo()).into(imageView);
        //发送人标签
        ImageView img_label = holder.itemView.findViewById(R.id.about_me_user_label);
        //发送人昵称
        TextView about_me_user_nickName = holder.itemView.findViewById(R.id.about_me_user_nickName);
        about_me_user_nickName.setText(model.getFrom_nickname());
        //回复发帖人评论列表区域
        LinearLayout about_me_reply_ll = holder.itemView.findViewById(R.id.about_me_reply_ll);
        TextView about_me_reply_user_nickName = holder.itemView.findViewById(R.id.about_me_reply_user_nickName);  //评论所@人
        TextView about_me_reply_content = holder.itemView.findViewById(R.id.about_me_reply_content);  //评论内容
        //回复帖子内容
        TextView about_me_comment_content = holder.itemView.findViewById(R.id.about_me_comment_content);
        //点赞按钮
        ImageView about_me_praise = holder.itemView.findViewById(R.id.about_me_praise);

        // Type 3 shows the reply block as the target nickname plus a full-width colon, followed by
        // the content. Type 2 shows the content as plain comment text. Type 1 shows only the
        // praise icon. Any other type changes none of the three views, so they keep whatever the
        // recycled row last showed.
        if (model.getType() == 3) {
            about_me_reply_ll.setVisibility(View.VISIBLE);
            about_me_reply_user_nickName.setText(model.getTo_nickname() + "：");
            about_me_reply_content.setText(model.getContent());
            about_me_comment_content.setVisibility(View.GONE);
            about_me_praise.setVisibility(View.GONE);

        } else if (model.getType() == 2) {
            about_me_reply_ll.setVisibility(View.GONE);
            about_me_comment_content.setVisibility(View.VISIBLE);
            about_me_comment_content.setText(model.getContent());
            about_me_praise.setVisibility(View.GONE);
        }

        if (model.getType() == 1) {
            about_me_reply_ll.setVisibility(View.GONE);
            about_me_comment_content.setVisibility(View.GONE);
            about_me_praise.setVisibility(View.VISIBLE);
        }


        //发表时间
        TextView about_me_time = holder.itemView.findViewById(R.id.about_me_time);
        // The pattern expects a four-digit year, month and day, then a 24-hour time with seconds;
        // text in any other form fails to parse.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");     //定义日期格式
        create_time = model.getCreate_time();                                               //获取日期

        Date date = null;
        try {
            // When parsing fails, the stack trace is printed and date stays null, and that null is
            // passed on to getTimeFormatText.
            date = simpleDateFormat.parse(model.getCreate_time());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // AppUtils.getTimeFormatText converts the parsed date into the text shown in the row.
        String timeFormatText = AppUtils.getTimeFormatText(date);

        about_me_time.setText(timeFormatText);


        //发帖的图片
        NiceImageView about_me_img = holder.itemView.findViewById(R.id.about_me_img);
        // Only the first media item is shown; with none, a recycled row's image is cleared.
        if (model.getMedia() != null && model.getMedia().size() > 0) {
            Glide.with(context).load(model.getMedia().get(0)).into(about_me_img);
        } else {
            Glide.with(context).clear(about_me_img);
        }

    }


}
