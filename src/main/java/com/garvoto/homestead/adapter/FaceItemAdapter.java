/*
 * Lists face records in a RecyclerView on top of BaseRecyclerAdapter, which supplies items through
 * getItem and calls onCreateNormalHolder_2 and onBindNormalHolder for item rows. No header holder
 * is produced. Each ViewHolder gets its views from ButterKnife and fills them from a FaceInfoBean,
 * masking the name and ID number. It also keeps its bound position so that a click can pass that
 * position and the item at it to the IOnItemControl listener. setSwitch decides whether tv_id is
 * shown.
 */
package com.garvoto.homestead.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseRecyclerAdapter;
import com.garvoto.homestead.bean.FaceInfoBean;

import java.util.List;

public class FaceItemAdapter extends BaseRecyclerAdapter<FaceInfoBean> {

    private Context context;
    private LayoutInflater inflater;
    private IOnItemControl onItemControl;

    /**
     * Only the value 1 shows tv_id. It is read on each bind, so a change appears only after rows
     * are rebound.
     */
    private int sw = 0;

    public FaceItemAdapter(Context context) {
        this(context, null);
    }

    public FaceItemAdapter(Context context, List<FaceInfoBean> list) {

        super(list);
        this.context = context;
        this.inflater = LayoutInflater.from(context);

    }

    public void setSwitch(int sw) {
        this.sw = sw;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
        // Returns null because this adapter provides no header row.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_face_manager, parent, false);
        return new ViewHolder(view);
    }

    public void setOnItemControl(IOnItemControl onItemControl) {
        this.onItemControl = onItemControl;
    }

    /**
     * The holder must be this adapter's ViewHolder, as created by onCreateNormalHolder_2, or the
     * cast fails.
     */
    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder normalHolder, int position) {
        ((ViewHolder) normalHolder).onBind(getItem(position), position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        // 由 FaceItemAdapter$ViewHolder$$ViewBinder 绑定
        TextView tv_identity;
        TextView tv_id;
        TextView tv_remark;
        TextView tv_community_name;
        TextView tv_create_time;
        TextView face_type;
        TextView face_fraction;
        TextView tv_realname;
        TextView tv_idcard;
        ImageView iv_photo;

        /**
         * Position from the last onBind, or -1 before any bind; click handling uses this value to
         * find the item.
         */
        private int position = -1;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void onBind(FaceInfoBean bean, int position) {
            if (sw == 1) {
                tv_id.setVisibility(View.VISIBLE);
            } else {
                tv_id.setVisibility(View.GONE);
            }

            this.position = position;
            String realname = bean.getRealname();
            String idcard = bean.getIdcard();

            // Name and ID rows are shown only when both values are non-empty; otherwise both rows
            // are hidden together.
            if (!TextUtils.isEmpty(realname) && !TextUtils.isEmpty(idcard)) {
                tv_realname.setVisibility(View.VISIBLE);
                tv_idcard.setVisibility(View.VISIBLE);
                // Keeps only the first character of the name followed by a single asterisk,
                // whatever the name's length.
                tv_realname.setText("姓名：" + realname.charAt(0) + "*");
                // Keeps the first six and last three word characters with nine asterisks between
                // them, e.g. ABCDEF123456789XYZ becomes ABCDEF*********XYZ. A value with fewer
                // than nine word characters does not match and is shown unchanged.
                tv_idcard.setText("身份证：" + idcard.replaceAll("(\\w{6})\\w*(\\w{3})", "$1*********$2"));
            } else {
                tv_realname.setVisibility(View.GONE);
                tv_idcard.setVisibility(View.GONE);
            }

            tv_identity.setText("地址：" + bean.getAddress());

            String identityMark = bean.getIdentity_mark();
            // A null or empty mark shows the <-无备注-> placeholder instead.
            tv_remark.setText("备注：" + (TextUtils.isEmpty(identityMark) ? "<-无备注->" : identityMark));
            tv_community_name.setText(bean.getCommunity_name());
            if (1 == bean.getStatus()) {
                face_type.setText("状态：正常");
            } else if (2 == bean.getStatus()) {
                face_type.setText("状态：禁用");
            }
            face_fraction.setText("识别度：" + bean.getQuality_score());

            // Cuts everything from the last colon on, e.g. 10:15:30 becomes 10:15.
            tv_create_time.setText(bean.getCreate_time().substring(0, bean.getCreate_time().lastIndexOf(":")));

            // The same drawable is shown while loading, on error and for a null source.
            // DiskCacheStrategy.ALL keeps both the fetched data and the decoded image on disk.
            Glide.with(context)
                    .load(bean.getFace_image())
                    .fallback(R.drawable.owner)
                    .placeholder(R.drawable.owner)
                    .error(R.drawable.owner)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(iv_photo);

        }

        /**
         * tv_del asks the listener to delete the item, and any other clicked view, which from the
         * binder is tv_id, triggers onIdCard. Nothing happens while no listener is set.
         */
        void onViewClicked(View view) {
            if (view.getId() == R.id.tv_del) {
                if (onItemControl != null) {
                    onItemControl.onDeleteItem(position, getItem(position));
                }
            } else {
                if (onItemControl != null) {
                    onItemControl.onIdCard(position, getItem(position));
                }
            }
        }
    }

    /**
     * Receives row actions. Both methods get the position stored by the last bind and the item
     * getItem returns for it.
     */
    public interface IOnItemControl {
        void onDeleteItem(int position, FaceInfoBean bean);

        void onIdCard(int position, FaceInfoBean bean);
    }

}
