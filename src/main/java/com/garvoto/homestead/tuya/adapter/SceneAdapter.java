/*
 * Shows scenes as rows, each with a background image loaded by Glide and a name, and passes a tap
 * on a row to one listener. The adapter owns its list: setData empties it, copies in the given
 * scenes and redraws all rows, so later changes to the caller's list do not reach the screen.
 * Inflation and image loading both use the Context passed to the constructor instead of the
 * parent's. The create, bind, count and setData methods first let PatchProxy dispatch through
 * changeQuickRedirect when a replacement body is registered for their id.
 */
package com.garvoto.homestead.tuya.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.ArrayList;
import java.util.List;

public class SceneAdapter extends RecyclerView.Adapter<SceneAdapter.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the background, name and invoke button views of one list_scene_item row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBg;
        TextView tvName;
        Button btnInvoke;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBg = itemView.findViewById(R.id.iv_bg);
            tvName = itemView.findViewById(R.id.tv_name);
            btnInvoke = itemView.findViewById(R.id.btn_invoke);
        }
    }
    private final Context context;
    /**
     * Created empty and after that only cleared and refilled, so it is never null and getItemCount
     * needs no null check.
     */
    private List<SceneBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    /**
     * Kept for the adapter's lifetime; every inflation and every Glide load goes through it.
     */
    public SceneAdapter(Context context) {
        this.context = context;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 3790, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class)) {
            return (ViewHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 3790, new Class[]{ViewGroup.class, Integer.TYPE}, ViewHolder.class);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.list_scene_item, parent, false);
            return new ViewHolder(view);
        }
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, 3791, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, 3791, new Class[]{ViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            SceneBean sceneBean = mData.get(position);
            if (sceneBean == null) return;

            // Glide fetches the background off the main thread and cancels any earlier load into
            // the same ImageView, so a reused row does not end up showing a previous scene's
            // image.
            Glide.with(context).load(sceneBean.getBackground()).into(holder.ivBg);

            holder.tvName.setText(sceneBean.getName());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 3796, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 3796, new Class[]{View.class}, Void.TYPE);
                    } else {
                        if (mOnItemClickListener != null) {
                            // The scene is captured when the row is bound. The position is read
                            // when the row is tapped, so it follows any later shift of the row.
                            mOnItemClickListener.onItemClick(sceneBean, holder.getAdapterPosition());
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3792, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3792, new Class[0], Integer.TYPE)).intValue();
        } else {
            return mData.size();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<SceneBean> sceneBeans) {
        if (PatchProxy.isSupport(new Object[]{sceneBeans}, this, changeQuickRedirect, false, 3793, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sceneBeans}, this, changeQuickRedirect, false, 3793, new Class[]{List.class}, Void.TYPE);
            // Returns right after the dispatch, so the local copy below runs only when no
            // replacement body is used.
            return;
        }
        mData.clear();
        // Copies the references into the adapter's own list. Passing null throws from addAll after
        // the old rows have already been cleared.
        mData.addAll(sceneBeans);
        this.notifyDataSetChanged();
    }
    public interface OnItemClickListener {
        void onItemClick(SceneBean sceneBean, int position);
    }
}
