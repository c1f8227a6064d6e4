/*
 * Connects a MyActivitiesView to a MyActivitiesModuleImpl. getActivityList forwards its arguments
 * with the presenter itself as callback, and the module's results come back through requestSuccess
 * and requestError. Responses tagged 99 are parsed into a MyActivitiesBean and given to the view
 * if it is still set. Errors run the base handling and are then shown as a toast.
 */
package com.garvoto.homestead.communityactivities;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MyActivitiesPresenterImpl extends BasePresenterImpl<MyActivitiesView> implements MyActivitiesPresenter {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Each presenter creates its own module instance.
   */
  private MyActivitiesModule module = new MyActivitiesModuleImpl();

  public MyActivitiesPresenterImpl(MyActivitiesView view) {
    super(view);
  }

  @Override
  public void getActivityList(String token, String communityNo, String type, String page, String size) {
    if (PatchProxy.proxy(new Object[]{token, communityNo, type, page, size}, this, changeQuickRedirect, false, 848, new Class[]{String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    // Passing this as the callback routes the response to requestSuccess or requestError below.
    module.getActivityList(token, communityNo, type, page, size, this);
  }

  @Override
  public void requestSuccess(BaseBean result, int code) {
    if (PatchProxy.proxy(new Object[]{result, new Integer(code)}, this, changeQuickRedirect, false, 849, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    super.requestSuccess(result, code);
    // 99 matches the code the module gives its BaseSubscriber; other codes get only the base
    // handling.
    if (code == 99) {
      MyActivitiesBean dataBean = result.getData(MyActivitiesBean.class);
      // The view may be null by the time the response arrives, so the parsed data is then dropped.
      if (view != null)
        view.getActivityListSuccess(dataBean);
    }
  }

  @Override
  public void requestError(String errorMsg, int code) {
    if (PatchProxy.proxy(new Object[]{errorMsg, new Integer(code)}, this, changeQuickRedirect, false, 850, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
      return;
    }
    super.requestError(errorMsg, code);
    // The raw error message is shown to the user after the base handling.
    UIUtils.showToast(errorMsg);
  }
}
