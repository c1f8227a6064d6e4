/*
 * Shows the user's registered faces in a paged, pull-to-refresh list and lets the user add a face,
 * delete one, or edit the card info for one. Refresh and load-more gestures call the presenter's
 * queryFaceList with curPage and PAGE_SIZE. The answers come back through requestSuccess or
 * requestError, keyed by a stage number, and those methods rebuild or extend the adapter and
 * update isLastPage. The gesture handlers and the callbacks share curPage, isLoadMore and
 * isLastPage, while deletingItem tracks the single delete allowed in flight. Adding a face opens
 * another screen for a result, and the list is reloaded after that screen succeeds.
 */
package com.garvoto.homestead.mine.face_manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.FaceItemAdapter;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.BaseSchemeActivity;
import com.garvoto.homestead.bean.FaceInfoBean;
import com.garvoto.homestead.mine.face_manage.presenter.FaceManagePresenter;
import com.garvoto.homestead.mine.face_manage.presenter.FaceManagePresenterImpl;
import com.garvoto.homestead.mine.face_manage.view.FaceManageView;
import com.garvoto.homestead.widget.BubbleToast;
import com.garvoto.homestead.widget.SpacesItemDecoration;
import com.garvoto.homestead.widget.YesNoPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import java.util.List;

public class FaceManagerActivity extends BaseSchemeActivity<FaceManagePresenter> implements FaceManageView, FaceItemAdapter.IOnItemControl {
    /**
     * Request code that onActivityResult matches to recognise the add-face screen's result.
     */
    private static final int REQ_CODE_ADD_FACE = 9600;
    /**
     * Also the last-page threshold: a page with fewer items than this ends paging.
     */
    private static final int PAGE_SIZE = 15;
    /**
     * 1-based number of the most recently requested page.
     */
    private int curPage = 1;
    private FaceItemAdapter adapter;
    /**
     * Adapter position of the pending delete, or -1 when none is pending; onDeleteItem refuses a
     * second delete while this is 0 or more.
     */
    private int deletingItem = -1;
    /**
     * True while a load-more request is outstanding, so its result is appended instead of
     * replacing the list, and a failure can step curPage back.
     */
    private boolean isLoadMore = false;
    private boolean isLastPage = false;

    /**
     * Assigned and cleared by FaceManagerActivity$$ViewBinder.
     */
    SmartRefreshLayout refresh_layout;
    RecyclerView recycler_view;
    FrameLayout fl_add_face;
    TextView add_face;

    @Override
    public int setLayoutId() {
        return R.layout.activity_face_manager;
    }

    @Override
    public void initView() {
        super.initView();
        // onRefresh and onLoadMore skip the query while the presenter is null, so it must be set
        // before the first refresh below.
        mPresenter = new FaceManagePresenterImpl(this);
        setTitleText("人脸管理");
        adapter = new FaceItemAdapter(this);
        adapter.setOnItemControl(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recycler_view.addItemDecoration(new SpacesItemDecoration(SmartUtil.dp2px(5)));
        recycler_view.setAdapter(adapter);
        initRefreshLayout(refresh_layout, true, true);
        // Starts the first load through the refresh gesture path instead of calling the presenter
        // directly.
        refresh_layout.autoRefresh();
    }

    /**
     * Handles both bound click targets by view id. add_face opens the add-face screen for a
     * result; face_recognition shows a one-button popup explaining the recognition score.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_face:
                IntoTheFaceSysActivity.openIt(this, REQ_CODE_ADD_FACE);
                break;
            case R.id.face_recognition:
                new YesNoPopupWindow(this)
                        .setTitleText("提示")
                        .setContentText("人脸识别度：\n" +
                                "是指您录入的人脸注册图像的人脸特征清晰度的评分，与您快速通过人脸识别门禁成正比关系，与颜值、年龄等无关。\n" +
                                "人脸识别度较低：可能是人脸较为模糊，或者人脸偏角过大，比如只能看清半张脸。\n" +
                                "以下情况的人脸识别度较高：\n" +
                                " 1、脸部无遮挡物，请勿有因刘海、墨镜等遮挡物影响脸部特征的情况。\n" +
                                "  2、脸部光线充足，请勿在背光、逆光等光线较差条件下拍摄\n" +
                                "   3、脸部图像为平视摄像头角度拍摄，请勿低头或仰头录入。\n" +
                                "   4、请勿同时存在多人脸部特征，如多人同时出镜。")
                        .setOkText("知道了")
                        .setButtonShow(1)
                        .setOnButtons(new BasePopupWindow.IOnButtons() {
                            @Override
                            public void onOK() {

                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onNo() {

                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        if (!isActivityAvailable())
            return;
        // Every refresh restarts paging from the first page.
        curPage = 1;
        if (mPresenter != null) {
            mPresenter.queryFaceList(AppUtils.getToken(), curPage, PAGE_SIZE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the screen returns to the foreground, including on return
        // from UpdateCardInfo.
        refresh_layout.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        if (!isActivityAvailable())
            return;
        // Once a short or empty page has been seen, no request is sent and the load-more spinner
        // is simply stopped.
        if (isLastPage) {
            UIUtils.showToast("没有更多了，刷新试试？");
            if (refresh_layout != null)
                refresh_layout.finishLoadMore();
        } else {
            // The page counter moves forward before the request is sent; a failure moves it back.
            ++curPage;
            // Marks the request as load-more so its result is appended. For example, after page 1
            // returned 15 items curPage becomes 2, and a failure sets it back to 1.
            isLoadMore = true;
            if (mPresenter != null) {
                mPresenter.queryFaceList(AppUtils.getToken(), curPage, PAGE_SIZE);
            }
        }
    }

    /**
     * Failure path for both requests: it resets the state of the stage that failed, then shows an
     * error popup whatever the stage.
     */
    @Override
    public void requestError(String errMsg, int stage) {
        if (!isActivityAvailable())
            return;
        switch (stage) {
            // delete request
            case 41:
                // Clearing the pending delete lets the user try the delete again.
                deletingItem = -1;
                break;
            // face list query
            case 40:
                if (refresh_layout != null) {
                    // Both finishers are called because the failed query may have been either a
                    // refresh or a load-more.
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                }
                // A failed load-more gives its page back, so the next attempt asks for it again.
                if (isLoadMore) {
                    --curPage;
                }
                isLoadMore = false;
                break;
        }
        showRequestErrorPopup("请求失败 " + errMsg);
    }

    @Override
    public void requestError(BaseBean errResp, int stage) {

    }

    /**
     * Success path. For a delete it removes the row at deletingItem. For a list query it replaces
     * or extends the list, passes the server's switch value to the adapter, and decides whether
     * more pages remain.
     */
    @Override
    public void requestSuccess(BaseBean response, int stage) {
        if (!isActivityAvailable())
            return;
        switch (stage) {

            // delete request
            case 41:
                if (adapter != null) {
                    // Removes the row by the position captured at confirmation and animates only
                    // that row.
                    adapter.removeData(deletingItem);
                    adapter.notifyItemRemoved(deletingItem);
                    deletingItem = -1;
                    UIUtils.showToast("删除成功！");
                }
                break;
            // face list query
            case 40:
                if (refresh_layout != null) {
                    refresh_layout.finishRefresh();
                    refresh_layout.finishLoadMore();
                    List<FaceInfoBean> list = response.getDataList(FaceInfoBean.class, "list");
                    int switchOnOff = response.getData("switch").getAsInt();
                    adapter.setSwitch(switchOnOff);
                    // A refresh replaces the list; a load-more keeps the existing rows and appends
                    // to them.
                    if (!isLoadMore)
                        adapter.clear();
                    // An empty page ends paging; on a refresh it also means there are no faces, so
                    // the bubble hint points at the add button.
                    if (list == null || list.size() == 0) {
                        if (isLoadMore)
                            UIUtils.showToast("没有更多了，刷新试试？");
                        else
                            showEmptyToast();
                        isLastPage = true;
                    } else {
                        adapter.addDatas(list);
                        // Example: a full page of 15 leaves paging open, while a page of 7 (7 <
                        // 15) marks the last page.
                        isLastPage = list.size() < PAGE_SIZE;
                    }
                    adapter.notifyDataSetChanged();
                    isLoadMore = false;
                }
                break;
        }
    }

    void showEmptyToast() {
        // The bubble is anchored below add_face so the hint sits next to the button it refers to.
        new BubbleToast(this, "注册人脸").showBelow(add_face);
    }

    /**
     * Called by the adapter for a row's delete action. Only one delete may be pending at a time,
     * and the user must accept a confirmation popup, with its warning shown in red, before the
     * request is sent.
     */
    @Override
    public void onDeleteItem(int position, FaceInfoBean data) {
        if (!isActivityAvailable())
            return;
        if (deletingItem >= 0) {
            UIUtils.showToast("请等待服务器处理删除指令！");
            return;
        }
        Spanned cautionString = Html.fromHtml("您确定要删除这条人脸识别信息吗？该操作将会造成该住户<font color='#ff0000'>无法通过小区入口道闸</font>！");
        new YesNoPopupWindow(this)
                .setTitleText("提示")
                .setContentText(cautionString)
                .setOkText("执意删除")
                .setNoText("我再想想")
                .setOnButtons(new BasePopupWindow.IOnButtons() {
                    @Override
                    public void onOK() {
                        if (data != null) {
                            // The position is recorded before the request so requestSuccess knows
                            // which row to remove, and so further deletes are blocked meanwhile.
                            deletingItem = position;
                            if (mPresenter != null) {
                                mPresenter.deleteFace(AppUtils.getToken(), data.getId());
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onNo() {

                    }
                })
                .show();
    }

    /**
     * Opens UpdateCardInfo with the row's face id under the extra key faceid; a null row is
     * ignored.
     */
    @Override
    public void onIdCard(int position, FaceInfoBean data) {
        if (data!=null){
            startActivity(new Intent(getContext(), UpdateCardInfo.class).putExtra("faceid",data.getId()));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (!isActivityAvailable())
            return;
        // When the add-face screen succeeds, the list jumps to the top and reloads, so the new
        // entry on page 1 is visible.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_CODE_ADD_FACE) {
                recycler_view.scrollToPosition(0);
                refresh_layout.autoRefresh();
            }
        } else {
            if (requestCode == REQ_CODE_ADD_FACE) {
                if (data != null) {
                    // Any other result from the add-face screen that carries an Intent shows its
                    // message after one second. The activity is checked again at that point
                    // because it may have closed during the delay.
                    recycler_view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isActivityAvailable()) {
                                showRequestErrorPopup(data.getStringExtra("message"));
                            }
                        }
                    }, 1000);
                }
            }
        }
    }

    public static void openIt(Context context) {
        openActivity(context, "homestead://com.garvoto.homestead/mine/face_manager");
    }

}
