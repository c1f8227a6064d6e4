/*
 * Sits between the activity and the model. joinHouse passes the call to ChoosePropertyModuleImpl
 * with the presenter itself as the callback. Each result callback runs the base handling first and
 * then forwards the same arguments to the view. The view is checked for null before each forward,
 * so a result that arrives when no view is set gets only the base handling.
 */
package com.garvoto.homestead.login.property.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.login.property.module.ChoosePropertyModule;
import com.garvoto.homestead.login.property.module.ChoosePropertyModuleImpl;
import com.garvoto.homestead.login.property.view.ChoosePropertyView;

public class ChoosePropertyPresenterImpl extends BasePresenterImpl<ChoosePropertyView> implements ChoosePropertyPresenter {
  public static ChangeQuickRedirect changeQuickRedirect;

  private ChoosePropertyModule module;

  public ChoosePropertyPresenterImpl(ChoosePropertyView view) {
    super(view);
    // Each presenter creates its own model in the constructor, so joinHouse can be called as soon
    // as the presenter exists.
    this.module = new ChoosePropertyModuleImpl();
  }

  @Override
  public void joinHouse(String token, String estateNo) {
    if (PatchProxy.proxy(new Object[]{token, estateNo}, this, changeQuickRedirect, false, 2446, new Class[]{String.class,String.class}, Void.TYPE).isSupported) return;
    // Passing this makes the presenter the callback, so results return to the three overrides
    // below.
    module.joinHouse(token,estateNo ,this);
  }

  @Override
  public void requestError(String info, int requestCode) {
    if (PatchProxy.proxy(new Object[]{info, requestCode}, this, changeQuickRedirect, false, 2447, new Class[]{String.class,int.class}, Void.TYPE).isSupported) return;
    super.requestError(info, requestCode);
    if (view != null)
        view.requestError(info, requestCode);
  }

  @Override
  public void requestError(BaseBean baseBean, int requestCode) {
    if (PatchProxy.proxy(new Object[]{baseBean, requestCode}, this, changeQuickRedirect, false, 2448, new Class[]{BaseBean.class,int.class}, Void.TYPE).isSupported) return;
    super.requestError(baseBean, requestCode);
    if (view != null)
        view.requestError(baseBean, requestCode);
  }

  @Override
  public void requestSuccess(BaseBean baseBean, int requestCode) {
    if (PatchProxy.proxy(new Object[]{baseBean, requestCode}, this, changeQuickRedirect, false, 2449, new Class[]{BaseBean.class,int.class}, Void.TYPE).isSupported) return;
    super.requestSuccess(baseBean, requestCode);
    if (view != null)
        view.requestSuccess(baseBean, requestCode);
  }
}
