/*
 * Feeds a RecyclerView with one head row followed by PersonBean rows, through
 * BaseRecyclerAdapter's hooks. The head holder is inflated from adapter_person_manage_check and on
 * bind shows or hides its red point from the adapter's showRedPoint flag. Each person holder is
 * filled from getItem(position) with role, name, phone, address, a rotating background and, for
 * role 3 only, an expiry time. Clicks travel from the holders to the IOnClickListener set with
 * setOnClickListener: the head calls toCheckingList, and a row calls toEditInfo or
 * deletePersonInfo with the bean's id. Most methods first try PatchProxy and return the patch's
 * result when it reports isSupported.
 */
package com.garvoto.homestead.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseRecyclerAdapter;
import com.garvoto.homestead.bean.PersonBean;

import java.util.List;

public class PersonManagementAdapter extends BaseRecyclerAdapter<PersonBean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read only when the head holder is bound; setShowRedPoint does not refresh the list itself,
     * so the dot changes when the head row is bound again.
     */
    private boolean showRedPoint = false;

    private Context context;
    private LayoutInflater inflater;
    /**
     * May stay null; both holders check it and ignore clicks until a listener is set.
     */
    private IOnClickListener onClickListener;

    public void setOnClickListener(IOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface IOnClickListener {
        void toCheckingList();
        void toEditInfo(int id);
        void deletePersonInfo(int id);
    }

    public boolean isShowRedPoint() {
        return showRedPoint;
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
    }

    public PersonManagementAdapter(Context context) {
        this(context, null);
    }

    /**
     * The inflater is created once from context and reused by both holder factories; the
     * one-argument constructor passes null as data.
     */
    public PersonManagementAdapter(Context context, List<PersonBean> data) {
        super(data);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public Context getContext() {
        return context;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 408, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // Inflating with parent and false gives the row the parent's layout params without
        // attaching it, since RecyclerView attaches holders itself.
        View view = inflater.inflate(R.layout.adapter_person_manage_check, parent, false);
        return new HeadViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 409, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        View view = inflater.inflate(R.layout.adapter_person_management, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 410, new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }

        // The cast holds because onCreateNormalHolder_2 only returns ViewHolder, which is a
        // BaseViewHolder.
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        baseViewHolder.onBindView(getItem(position), position);
    }

    @Override
    public void onBindHeadHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 411, new Class[]{RecyclerView.ViewHolder.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onBindHeadHolder(holder, position);

        HeadViewHolder baseViewHolder = (HeadViewHolder) holder;
        // The head row shows no list item; its bound value is the adapter-wide showRedPoint flag.
        baseViewHolder.onBindView(showRedPoint, position);
    }

    class HeadViewHolder extends BaseViewHolder<Boolean> {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Filled by PersonManagementAdapter$HeadViewHolder$$ViewBinder.
         */
        View v_red_point;


        public HeadViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 412, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            super.initView(view);
        }

        public void onBindView(Boolean showRedPoint, int position) {
            if (PatchProxy.proxy(new Object[]{showRedPoint, position}, this, changeQuickRedirect, false, 413, new Class[]{Boolean.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onBindView(showRedPoint, position);

            // GONE rather than INVISIBLE, so a hidden dot takes no space in the head layout.
            v_red_point.setVisibility(showRedPoint ? View.VISIBLE : View.GONE);
        }

        void onViewClicked(View view){
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 414, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            if (onClickListener != null){
                onClickListener.toCheckingList();
            }
        }
    }

    class ViewHolder extends BaseViewHolder<PersonBean> {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * These fields are filled by PersonManagementAdapter$ViewHolder$$ViewBinder.
         */
        TextView tv_end_time;
        TextView tv_mod;
        TextView tv_del;
        TextView tv_identity;
        TextView tv_user_name;
        TextView tv_phone;
        TextView tv_door_num;
        LinearLayout ll_bg;



        public ViewHolder(View view) {
            super(view);
        }

        @Override
        public void initView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 420, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            super.initView(view);

        }

        public void onBindView(PersonBean data, int position) {
            if (PatchProxy.proxy(new Object[]{data, position}, this, changeQuickRedirect, false, 421, new Class[]{PersonBean.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onBindView(data, position);

            // Layout position 1, the first row under the head, gives 0 and person_manage_1, 2
            // gives person_manage_2, 3 gives person_manage_3, and 4 wraps back to 0. A negative
            // value such as -1 from position 0 matches no case and leaves the recycled view's old
            // background.
            int index = (getLayoutPosition() - 1) % 3;
            switch (index) {
                case 0:
                    ll_bg.setBackgroundResource(R.drawable.person_manage_1);
                    break;
                case 1:
                    ll_bg.setBackgroundResource(R.drawable.person_manage_2);
                    break;
                case 2:
                    ll_bg.setBackgroundResource(R.drawable.person_manage_3);
                    break;
            }

            // Each text is a fixed label plus the bean value; by Java string concatenation a null
            // value shows as the word null.
            tv_identity.setText("身份：" + data.getRole_text());
            tv_user_name.setText("姓名：" + data.getMark());
            tv_phone.setText("手机：" + data.getPhone());
            tv_door_num.setText("门牌号：" + data.getAddress());

            // Both branches set visibility because holders are recycled; INVISIBLE keeps the space
            // so rows of other roles line up the same way.
            if (data.getRole() != 3){
                tv_end_time.setVisibility(View.INVISIBLE);
            }else {
                tv_end_time.setVisibility(View.VISIBLE);
                tv_end_time.setText(data.getExpire_time());
            }

        }


        void onViewClicked(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 422, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }

            if (onClickListener == null) {
                return;
            }

            // The position is read at click time rather than kept from bind, so it follows the row
            // if the list has shifted since.
            int position = getLayoutPosition();
            PersonBean data = getItem(position);
            // ll_bg and tv_mod fall through to the same edit call; a click from any other id does
            // nothing.
            switch (view.getId()) {
                case R.id.ll_bg:
                case R.id.tv_mod:
                    onClickListener.toEditInfo(data.getId());
                    break;
                case R.id.tv_del:
                    onClickListener.deletePersonInfo(data.getId());
                    break;
            }
        }
    }
}
