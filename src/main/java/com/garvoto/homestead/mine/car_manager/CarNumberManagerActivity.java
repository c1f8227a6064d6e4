/*
 * Shows the user's car plates in five collapsible three-column grids, one for each car type code
 * from 1 to 5, and lets the user add or delete plates. initView first checks that the user has a
 * linked estate, then asks the presenter for the list. The reply with request type 21 builds one
 * adapter per grid; each adapter's listeners carry a type code that getAdapter maps back to that
 * adapter. Adding goes through AddCarNumberActivity and returns in onActivityResult. Deleting asks
 * for confirmation, sends a request, and on the type 24 reply blanks the entry in place.
 */
package com.garvoto.homestead.mine.car_manager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.GsonUtil;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.CarNumberAdapter;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.BaseSchemeActivity;
import com.garvoto.homestead.bean.CarInfoBean;
import com.garvoto.homestead.bean.CarNumListBean;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.mine.car_manager.presenter.CarManagerPresenterImpl;
import com.garvoto.homestead.mine.car_manager.view.CarManagerView;
import com.garvoto.homestead.mine.my_house.MyHouseActivity;
import com.garvoto.homestead.widget.IconPopupWindow;
import com.garvoto.homestead.widget.YesNoPopupWindow;

import java.util.List;

public class CarNumberManagerActivity extends BaseSchemeActivity<CarManagerPresenterImpl> implements CarManagerView {
    /**
     * Request code passed to AddCarNumberActivity; onActivityResult handles only this code.
     */
    private static final int REQ_CODE_ADD_CAR = 9600;

  /**
   * Each list shares a parent with its header text view, and onViewClick relies on that to find
   * the list.
   */
  RecyclerView rv_constants_car;
  RecyclerView rv_month_car;
  RecyclerView rv_owner_car;
  RecyclerView rv_tenant_car;
  RecyclerView rv_visitor_car;


  @Override
  public int setLayoutId() {
    return R.layout.activity_car_num_manager;
  }

  @Override
  public void requestError(String msg, int requestType) {
      isRequestingDelete = false;
  }

  @Override
  public void initView() {
    super.initView();
    mPresenter = new CarManagerPresenterImpl(this);
      setTitleText("车牌管理");

      // An estate that is null or has id 0 counts as not linked, and nothing is queried then.
      // Otherwise the list is requested with the estate id as a string, and the reply arrives as
      // request type 21.
      final UserBean userBean = AppUtils.getUserBean();
      if (userBean.getEstate() == null || userBean.getEstate().getId() == 0) {
          // Posted through the list view so the popup is shown once the view is attached, not
          // during initView itself.
          rv_constants_car.post(new Runnable() {
              @Override
              public void run() {
                  new YesNoPopupWindow(CarNumberManagerActivity.this)
                          .setTitleText("提示")
                          .setContentText("请先关联房产！")
                          .setOkText("前往关联")
                          .setNoText("已阅")
                          .setOnButtons(new BasePopupWindow.IOnButtons() {
                              @Override
                              public void onOK() {
                                  MyHouseActivity.openIt(CarNumberManagerActivity.this);
                              }

                              @Override
                              public void onNo() {


                              }

                              @Override
                              public void onCancel() {

                              }
                          })
                          .setOnDismiss(new PopupWindow.OnDismissListener() {
                              // Dismissal closes this screen, so it cannot be used without a
                              // linked estate.
                              @Override
                              public void onDismiss() {
                                  finish();
                              }
                          })
                          .show();
              }
          });
      }else
        mPresenter.queryMyCarList(AppUtils.getToken(), userBean.getEstate().getId()+"");
  }


  /**
   * Builds a three-column grid on the given list and returns the adapter so the caller can keep it
   * for getAdapter. Each call replaces any adapter previously set on that list.
   */
  private CarNumberAdapter createAdapter(RecyclerView recyclerView, CarNumberAdapter.AddCardNumberListener addCardNumberListener,
                                        CarNumberAdapter.DeleteCardNumberListener deleteCardNumberListener, List<CarInfoBean> cars){
      GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
      recyclerView.setLayoutManager(layoutManager);
      CarNumberAdapter adapter = new CarNumberAdapter(this);
      adapter.setList(cars);
      adapter.setAddCardNumberListener(addCardNumberListener);
      adapter.setDeleteCardNumberListener(deleteCardNumberListener);
      recyclerView.setAdapter(adapter);

      return adapter;
  }

    /**
     * Adapters stay null until the list reply arrives. The type codes given to the listeners (1
     * visitor, 2 month, 3 constants, 4 owner, 5 tenant) must match getAdapter's mapping.
     */
    private CarNumberAdapter adapter_constants_car;
    private CarNumberAdapter.AddCardNumberListener add_constants_car = new AddCardNumberListenerImpl(3);
    private CarNumberAdapter adapter_month_car;
    private CarNumberAdapter.AddCardNumberListener add_month_car = new AddCardNumberListenerImpl(2);
    private CarNumberAdapter adapter_visitor_car;
    private CarNumberAdapter.AddCardNumberListener add_visitor_car = new AddCardNumberListenerImpl(1);
    private CarNumberAdapter adapter_owner_car;
    private CarNumberAdapter.AddCardNumberListener add_owner_car = new AddCardNumberListenerImpl(4);
    private CarNumberAdapter adapter_tenant_car;
    private CarNumberAdapter.AddCardNumberListener add_tenant_car = new AddCardNumberListenerImpl(5);

    private CarNumberAdapter.DeleteCardNumberListener delete_constants_car = new DeleteCardNumberListenerImpl(3);
    private CarNumberAdapter.DeleteCardNumberListener delete_month_car = new DeleteCardNumberListenerImpl(2);
    private CarNumberAdapter.DeleteCardNumberListener delete_visitor_car = new DeleteCardNumberListenerImpl(1);
    private CarNumberAdapter.DeleteCardNumberListener delete_owner_car = new DeleteCardNumberListenerImpl(4);
    private CarNumberAdapter.DeleteCardNumberListener delete_tenant_car = new DeleteCardNumberListenerImpl(5);

    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.tv_visitor_car:
            case R.id.tv_month_car:
            case R.id.tv_constants_car:
            case R.id.tv_owner_car:
            case R.id.tv_tenant_car: {
                // A header's list is found as the first RecyclerView among the header's siblings.
                // The layout must therefore keep each header and its list under one parent.
                ViewGroup parent = (ViewGroup) view.getParent();
                RecyclerView rv = null;
                for (int i = 0, len=parent.getChildCount(); i < len; i++) {
                    View v = parent.getChildAt(i);
                    if (v instanceof RecyclerView){
                        rv = (RecyclerView) v;
                        break;
                    }
                }
                // Clicks are ignored while rv.isAnimating() reports true, or when no list is
                // found.
                if (rv != null &&
                        !rv.isAnimating()) {
                    Animation scaleAnimation;
                    // Selected means expanded. Collapsing scales the height from 1 to 0 and hides
                    // the list with GONE when the animation ends. Expanding makes the list visible
                    // first so the 0-to-1 scale can be drawn.
                    if (view.isSelected()) {
                        scaleAnimation = new ScaleAnimation(1, 1, 1, 0);
                        final RecyclerView finalRv = rv;
                        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                finalRv.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    } else {
                        rv.setVisibility(View.VISIBLE);
                        scaleAnimation = new ScaleAnimation(1, 1, 0, 1);
                    }
                    scaleAnimation.setDuration(200);
                    rv.startAnimation(scaleAnimation);
                    // The selected state flips at once, while the collapse hides the list only
                    // after the 200 ms animation.
                    view.setSelected(!view.isSelected());
                }
                break;
            }
            case R.id.tv_delete_mod:
                TextView textView = (TextView)view;
                // The tag holds the current mode, and null counts as off. The first click
                // therefore turns delete mode on (b = true).
                Object tag = textView.getTag();
                boolean b = !(tag !=null && ((Boolean)tag));
                // Codes 1 to 5 reach every grid through getAdapter; grids not yet built are
                // skipped.
                for (int i = 1; i <= 5; i++) {

                    CarNumberAdapter adapter = getAdapter(i);
                    if (adapter != null){
                        adapter.setDeleteMod(b);
                        adapter.notifyDataSetChanged();
                    }

                }
                // In delete mode the button shows a confirm label with no icon. Leaving delete
                // mode restores the delete label and its icon.
                if (b){
                    textView.setText("确定");
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }else {
                    textView.setText("删除");
                    textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.delete_mod),
                            null, null, null);
                }
                textView.setTag(b);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled add returns before the request code is even checked.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQ_CODE_ADD_CAR){
            // A missing extra gives 0, which getAdapter maps to null, so the add is reported as a
            // wrong plate type.
            int carType = data.getIntExtra("car_type", 0);
            CarNumberAdapter adapter = getAdapter(carType);
            if (adapter != null) {
                CarInfoBean carInfoBean = GsonUtil.jsonToBean(data.getStringExtra("car_info"), CarInfoBean.class);
                List<CarInfoBean> dataList = adapter.getList();
                int size = dataList == null ? 0 : dataList.size();
                // The new car replaces the first entry whose id is 0 or below, the blank slot that
                // afterDelete leaves. For example, ids [5, 0, 0] become [5, new, 0]. If there is
                // no such slot, the list is unchanged but success is still shown.
                for (int i = 0; i < size; i++) {
                    CarInfoBean carInfoBean1 = dataList.get(i);
                    if (carInfoBean1.getId() <= 0) {
                        dataList.set(i, carInfoBean);
                        break;
                    }
                }
                adapter.setList(dataList);
                adapter.notifyDataSetChanged();
                UIUtils.showToast("添加成功！");
            }else {
                UIUtils.showToast("错误的车牌类型：" + carType);
            }
        }
    }

    /**
     * 删除一条记录
     * @param position 位置
     */
    private void deleteOne(CarNumberAdapter carAdapter, int carType, int position){
        // Looks up the entry at position in the adapter's list and hands it to the overload that
        // asks for confirmation.
        CarInfoBean carInfoBean = carAdapter.getList().get(position);
        deleteOne(carInfoBean, carType, position);
    }

    /**
     * 请求删除一条记录
     * @param carType 类型
     * @param position 位置（用来更新页面表现）
     */
    private void deleteOne(CarInfoBean carNumber, int carType, int position) {
        // While a delete request is in flight, further delete clicks are ignored without notice.
        if (isRequestingDelete) return;
        // Type and position are saved before the dialog opens, so the later success reply knows
        // which entry to blank. Opening another dialog before confirming overwrites them.
        deleteType = carType;
        deletePosition = position;
        new YesNoPopupWindow(this)
                .setTitleText("删除车牌")
                .setContentText("您确定要删除该车牌吗？该操作将导致您的车无法通过小区道闸！")
                .setOkText("确定删除")
                .setNoText("再想想")
                .setOnButtons(new BasePopupWindow.IOnButtons() {
                    @Override
                    public void onOK() {
                        // The in-flight flag is set only after the user confirms. It is cleared
                        // when the reply or an error arrives.
                        isRequestingDelete = true;
                        // The id is sent as a string, together with the account and the token. The
                        // reply comes back as request type 24 or as an error.
                        mPresenter.deleteCarNumber(AppUtils.getUserBean().getAccount(), carNumber.getId()+"", AppUtils.getToken());
                    }

                    @Override
                    public void onNo() {

                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    /**
     * Maps a car type code to its grid's adapter. Any other code, or a grid not yet loaded, gives
     * null.
     */
    private CarNumberAdapter getAdapter(int carType) {
        switch (carType) {
            case 1:
                return adapter_visitor_car;
            case 2:
                return adapter_month_car;
            case 3:
                return adapter_constants_car;
            case 4:
                return adapter_owner_car;
            case 5:
                return adapter_tenant_car;
            default:
                return null;
        }
    }

    /**
     * Set by deleteOne and read by the type 24 reply. Together with isRequestingDelete, these
     * fields carry one delete at a time from the dialog to the reply.
     */
    private int deleteType;
    private int deletePosition;
    private boolean isRequestingDelete = false;

    /**
     * The entry stays in the list with its id set to 0 instead of being removed. Its position thus
     * stays a free slot that onActivityResult fills on the next add.
     */
    private void afterDelete(int carType, int position) {
        CarNumberAdapter adapter = null;
        adapter = getAdapter(carType);
        if (adapter == null){
            UIUtils.showToast("错误");
            return;
        }
        List<CarInfoBean> list = adapter.getList();
        CarInfoBean removed = list.get(position);
        removed.setId(0);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void requestError(BaseBean baseBean, int requestType) {
        isRequestingDelete = false;
        // Type 21 is the list request. Error code 11011 on it gets its own popup saying the
        // community has no plate recognition service; every other failure shows the server's
        // message.
        if (requestType == 21 && baseBean.getCode() == 11011){
            new IconPopupWindow(this)
                    .setMessageTitle("获取失败")
                    .setContentText("该社区未开通车牌识别服务！")
                    .show();
        }else
            showRequestErrorPopup("请求失败 " + baseBean.getMessage());
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestType) {
        switch (requestType){
            case 21:
                // Each plate list in the reply goes to its grid. A repeated reply rebuilds all
                // five adapters, which drops any delete mode set on the old ones.
                CarNumListBean carNumListBean = baseBean.getData(CarNumListBean.class);
                adapter_constants_car = createAdapter(rv_constants_car, add_constants_car, delete_constants_car,carNumListBean.getFixationPlateList());
                adapter_month_car = createAdapter(rv_month_car, add_month_car, delete_month_car,carNumListBean.getMonthlyPlateList());
                adapter_visitor_car = createAdapter(rv_visitor_car, add_visitor_car, delete_visitor_car,carNumListBean.getTemporaryPlateList());
                adapter_owner_car = createAdapter(rv_owner_car, add_owner_car, delete_owner_car, carNumListBean.getProprietorPlateList());
                adapter_tenant_car = createAdapter(rv_tenant_car, add_tenant_car, delete_tenant_car, carNumListBean.getTenantPlateList());
                break;
            // The in-flight flag is cleared only after the entry is blanked, using the type and
            // position saved in deleteOne.
            case 24:{
                UIUtils.showToast("删除成功！");
                afterDelete(deleteType, deletePosition);
                isRequestingDelete = false;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Holds one car type code and opens AddCarNumberActivity for it. onActivityResult expects that
     * code back in the car_type extra.
     */
    private class AddCardNumberListenerImpl implements CarNumberAdapter.AddCardNumberListener{
        private int type;

        public AddCardNumberListenerImpl(int type) {
            this.type = type;
        }

        @Override
        public void onAddCardNumber() {
            AddCarNumberActivity.openForResult(CarNumberManagerActivity.this, type, REQ_CODE_ADD_CAR);
        }
    }

    /**
     * Holds one car type code and passes the adapter's delete click, with its position and entry,
     * on to the confirmation dialog.
     */
    private class DeleteCardNumberListenerImpl implements CarNumberAdapter.DeleteCardNumberListener{
        private int type;

        public DeleteCardNumberListenerImpl(int type) {
            this.type = type;
        }

        @Override
        public void onDeleteCardNumber(int position, CarInfoBean carInfoBean) {
            deleteOne(carInfoBean, type, position);
        }
    }

    /**
     * 打开我的车牌管理页面
     */
    public static void openIt(Context context) {
        // Opens this screen through its scheme URI, not through an intent naming the class.
        openActivity(context, "homestead://com.garvoto.homestead/mine/car_manager");
    }
}
