/*
 * Shows a selectable list of group-buy items inside a chat and returns the chosen item to the
 * caller as the activity result. initView wires the refresh layout and a vertical list whose
 * adapter is filled from a bundled JSON asset. It then posts a task that sizes the header image
 * and spacer from the image's measured width. Pressing back, through the bound button or the
 * system, goes through onBackPressed, which reads the adapter's selection and sets the result
 * before finishing.
 */
package com.garvoto.homestead.shop;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.IBasePresenter;
import com.example.hxy_baseproject.utils.GsonUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.AdapterMakeGroup;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.ItemBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/*
*聊天中选择拼单的商品列表
* */
public class ChatMakeGroupItemListActivity extends QMBaseActivity<IBasePresenter>  {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These fields are package-visible so that the view binder in this package can assign them on
     * bind and clear them on unbind.
     */
    RecyclerView recycler_view;
    SmartRefreshLayout refresh_layout;
    View top_space;
    View top_img;

    /**
     * Created in initView; onBackPressed reads the selected item from it.
     */
    private AdapterMakeGroup adapterMakeGroup = null;

    @Override
    public int setLayoutId() {
        return R.layout.activity_chat_make_group_item_list;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3663, new Class[0], void.class).isSupported) {
            return;
        }
        super.initView();
        initRefreshLayout(refresh_layout);
        List<ItemBean> list = loadList();
        adapterMakeGroup = new AdapterMakeGroup(this, list);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(adapterMakeGroup);

        //根据实际的top_img图片宽度动态设置高度 和 适配top_space的高度
        top_space.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3671, new Class[0], void.class).isSupported) {
                    return;
                }
                // Posting to top_space defers this until the views have been laid out, so the
                // measured width is available.
                float measuredWidth = top_img.getMeasuredWidth();
                // Both heights come from the same width. For 1080 px, 1080 / 1.4970059 ≈ 721.44
                // rounds to 721 for the image, and 1080 / 2.0270271 ≈ 532.8 rounds to 533 for the
                // spacer.
                int roundImg = Math.round(measuredWidth / 1.4970059F);
                ViewGroup.LayoutParams layoutParams = top_img.getLayoutParams();
                layoutParams.height = roundImg;
                top_img.setLayoutParams(layoutParams);

                int roundSpace = Math.round(measuredWidth / 2.0270271F);
                ViewGroup.LayoutParams param = top_space.getLayoutParams();
                param.height = roundSpace;
                top_space.setLayoutParams(param);
            }
        });
    }

    @Override
    public void onPullDownRefresh() {
    }

    void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3664, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // Only the back button is bound to this method, so any other id does nothing.
        if (view.getId() == R.id.on_back_press) {
            onBackPressed();
            return;
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3665, new Class[0], void.class).isSupported) {
            return;
        }
        ItemBean selectedData = adapterMakeGroup.getSelectedData();
        // With no selection the result is RESULT_CANCELED with no data; otherwise the item's
        // fields are copied into extras under fixed keys with RESULT_OK.
        if (selectedData == null) {
            setResult(Activity.RESULT_CANCELED);
        } else {
            //将选中的商品信息返回
            Intent intent = new Intent();
            intent.putExtra("itemId",selectedData.getItemId());
            intent.putExtra("title",selectedData.getTitle());
            intent.putExtra("image",selectedData.getImage());
            intent.putExtra("weight",selectedData.getWeight());
            intent.putExtra("makedUsers",selectedData.getMakedUsers());
            intent.putExtra("originalPrice",selectedData.getOriginalPrice());
            intent.putExtra("presentPrice",selectedData.getPresentPrice());
            intent.putExtra("endTime",selectedData.getEndTime());
            intent.putExtra("isMaked",selectedData.isMaked());
            setResult(Activity.RESULT_OK,intent);
        }
        // The result must be set before this call, which by default finishes the activity and
        // delivers whatever result is set.
        super.onBackPressed();
    }

    @Override
    public void onPullLoadMore() {
    }

    private List<ItemBean> loadList() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3666, new Class[0],
                List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // Parses the bundled json/item_list.json asset into a BaseBean and takes its data list as
        // ItemBean objects. A patch may supply the list instead, through the PatchProxyResult
        // above.
        return GsonUtil.jsonToBean(AppUtils.readJsonAsset(this, "json/item_list.json").getAsJsonObject(), BaseBean.class).getDataList(ItemBean.class);
    }
}
