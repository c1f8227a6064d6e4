/*
 * Binds each housekeeper entry into a card. Each card gets a background cycled from four drawables
 * and an avatar loaded with Glide that opens a Rong private chat when tapped. It also shows job,
 * id and name labels, a switch labelled with the status text, and a service rating icon and label
 * taken from the percentage grade. The counts and the grade use a pixel font that is loaded from
 * assets on every bind. A one-off hint bubble is posted below the first avatar this adapter
 * instance binds, tracked by a flag that is never reset.
 */
package com.garvoto.homestead.housekeeper;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.friendlyneighbor.adapter.BaseRecyclerAdapter;
import com.garvoto.homestead.adapter.SmartViewHolder;
import com.garvoto.homestead.widget.BubbleToast;

import io.rong.imkit.RongIM;

import java.util.Collection;

public class HousekeeperAdapter extends BaseRecyclerAdapter<HousekeeperBean.ListBean> {
    /**
     * Belongs to this adapter instance and is set on the first bind, so the hint bubble appears at
     * most once however often rows are rebound or refreshed.
     */
    private boolean hasToastShowed = false;
    /**
     * Context from the constructor, used to start chats and show the bubble; resources and Glide
     * go through MyApp.getContext() instead.
     */
    private Context context;

    public HousekeeperAdapter(Context context, Collection collection, int layoutId) {
        super(context, collection, layoutId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, final HousekeeperBean.ListBean model, int position) {
        Typeface typeface = Typeface.createFromAsset(MyApp.getContext().getAssets(), "fonts/04b_03b.TTF");
        LinearLayout bg = holder.itemView.findViewById(R.id.housekeeper_adapter_bg);
        // Cycles four card backgrounds by position. For example, position 5 gives 5 % 4 = 1 and so
        // housekeeper2, the same background as position 1.
        int type = position % 4;
        if (type == 0) {
            bg.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.housekeeper1));
        } else if (type == 1) {
            bg.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.housekeeper2));
        } else if (type == 2) {
            bg.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.housekeeper3));
        } else if (type == 3) {
            bg.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.housekeeper4));
        }
        final RoundedImageView housekeeper_user_img = holder.itemView.findViewById(R.id.housekeeper_user_img);
        // A failed load shows the owner drawable instead.
        Glide.with(MyApp.getContext())
                .load(model.getIcon())
                .error(R.drawable.owner)
                .into(housekeeper_user_img);
        // The chat target id is "staff_" plus the staff id, titled with the job text; for example,
        // staff id 12 opens "staff_12".
        housekeeper_user_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //启动单聊
                    RongIM.getInstance().startPrivateChat(context, "staff_" + model.getStaff_id(), model.getJob_text());
            }
        });
        if (!hasToastShowed) {
            // Posted to the avatar's message queue, so the bubble is placed after this bind
            // returns rather than against a view still being filled.
            housekeeper_user_img.post(new Runnable() {
                @Override
                public void run() {
                    BubbleToast toast = new BubbleToast(context, "联系我的管家");
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.showBelow(housekeeper_user_img);
                }
            });
            // Set at once, not inside the Runnable, so binds that run before it executes don't
            // queue more bubbles.
            hasToastShowed = true;
        }

        ((TextView) holder.itemView.findViewById(R.id.housekeeper_job)).setText(model.getJob_text());
        ((TextView) holder.itemView.findViewById(R.id.housekeeper_user_id)).setText(" I   D：" + model.getStaff_id());
        ((TextView) holder.itemView.findViewById(R.id.housekeeper_user_name)).setText("姓名：" + model.getUsername());
        Switch housekeeper_user_state = holder.itemView.findViewById(R.id.housekeeper_user_state);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            housekeeper_user_state.setShowText(true);
        }
        // Status 1 turns the switch on and labels its on side; any other value turns it off and
        // labels the off side, both with the server's status text.
        if (model.getStatus() == 1) {
            housekeeper_user_state.setChecked(true);
            housekeeper_user_state.setTextOn(model.getStatus_text());
        } else {
            housekeeper_user_state.setChecked(false);
            housekeeper_user_state.setTextOff(model.getStatus_text());
        }
        housekeeper_user_state.setTypeface(typeface);
        housekeeper_user_state.setSwitchTypeface(typeface);
        housekeeper_user_state.setSwitchTextAppearance(MyApp.getContext(), R.style.switch_text_color_white);

        RoundedImageView housekeeper_user_evaluate_img = holder.itemView.findViewById(R.id.housekeeper_user_evaluate_img);
        TextView housekeeper_user_evaluate_text = holder.itemView.findViewById(R.id.housekeeper_user_evaluate_text);
        // The grade arrives as a percentage string, and the digits before "%" are parsed, so "85%"
        // gives 85. A grade without "%" makes indexOf return -1 and substring throw, and a
        // non-numeric prefix throws NumberFormatException.
        int grade = Integer.parseInt(model.getStatistics().getGrade()
                .substring(0, model.getStatistics().getGrade().indexOf("%")));
        // 80 and above maps to the excellent icon, 60 to 79 maps to fine, and below 60 maps to
        // bad; the three branches cover every int.
        if (grade >= 80) {
            housekeeper_user_evaluate_img.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.emoji_excellent));
            housekeeper_user_evaluate_text.setText("服务优秀");
        } else if ((grade < 80) && (grade >= 60)) {
            housekeeper_user_evaluate_img.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.emoji_fine));
            housekeeper_user_evaluate_text.setText("服务良好");
        } else if (grade < 60) {
            housekeeper_user_evaluate_img.setBackground(MyApp.getContext().getResources().getDrawable(R.drawable.emoji_bad));
            housekeeper_user_evaluate_text.setText("服务一般");
        }
        TextView housekeeper_user_disposedCount = holder.itemView.findViewById(R.id.housekeeper_user_disposedCount);
        housekeeper_user_disposedCount.setTypeface(typeface);
        // Appending "" turns the count into text; an int passed straight to setText would be read
        // as a string resource id.
        housekeeper_user_disposedCount.setText(model.getStatistics().getDisposedCount() + "");

        TextView housekeeper_user_finishedCount = holder.itemView.findViewById(R.id.housekeeper_user_finishedCount);
        housekeeper_user_finishedCount.setTypeface(typeface);
        housekeeper_user_finishedCount.setText(model.getStatistics().getFinishedCount() + "");
        TextView housekeeper_user_grade = holder.itemView.findViewById(R.id.housekeeper_user_grade);
        housekeeper_user_grade.setTypeface(typeface);
        // Shows the raw grade string, percent sign included.
        housekeeper_user_grade.setText(model.getStatistics().getGrade());
    }

}
