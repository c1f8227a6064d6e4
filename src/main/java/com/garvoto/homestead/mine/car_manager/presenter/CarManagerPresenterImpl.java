/*
 * Connects CarManagerView to CarManagerModule. Each request method hands its arguments to the
 * module with the presenter itself as callback, so replies come back through requestSuccess and
 * the two requestError overloads on the main thread. Each of those first runs the base class
 * handling, then passes the data and taskId on to the view if one is set. Every method begins with
 * the Robust patch check.
 */
package com.garvoto.homestead.mine.car_manager.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.mine.car_manager.module.CarManagerModule;
import com.garvoto.homestead.mine.car_manager.module.CarManagerModuleImpl;
import com.garvoto.homestead.mine.car_manager.view.CarManagerView;

public class CarManagerPresenterImpl extends BasePresenterImpl<CarManagerView> implements CarManagerPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One module per presenter, created with it; the module keeps no per-call state in its own
     * fields, so each request is independent.
     */
    private CarManagerModule module = new CarManagerModuleImpl();

    public CarManagerPresenterImpl(CarManagerView view) {
        super(view);
    }

    @Override
    public void requestError(String data, int taskId) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(taskId)}, this, changeQuickRedirect, false, 2939, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Base handling runs before the view hears of the error; the view field may be null, so it
        // is checked on each call.
        super.requestError(data, taskId);
        if (view != null){
            view.requestError(data,taskId);
        }
    }

    @Override
    public void requestError(BaseBean data, int taskId) {
        // The BaseBean overload follows the same order as the String one.
        if (PatchProxy.proxy(new Object[]{data, new Integer(taskId)}, this, changeQuickRedirect, false, 2940, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.requestError(data, taskId);
        if (view != null){
            view.requestError(data,taskId);
        }
    }

    @Override
    public void requestSuccess(BaseBean data, int taskId) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(taskId)}, this, changeQuickRedirect, false, 2941, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Same order as the error paths: base class first, then the view with the unchanged data
        // and taskId.
        super.requestSuccess(data, taskId);
        if (view != null){
            view.requestSuccess(data,taskId);
        }
    }

    @Override
    public void queryMyCarList(String token, String estateId) {
        if (PatchProxy.proxy(new Object[]{token, estateId}, this, changeQuickRedirect, false, 2942, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passing this as the IBaseRequestCallBack makes the presenter the receiver of the
        // module's reply.
        module.queryMyCarList(token,estateId,this);
    }

    @Override
    public void addCarNumber(int vipType, String account, String estateId, String parkingId, String plateInfo, String token, String remark, String startTime) {
        if (PatchProxy.proxy(new Object[]{new Integer(vipType), account, estateId, parkingId, plateInfo, token, remark, startTime}, this, changeQuickRedirect, false, 2943, new Class[]{Integer.TYPE, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        module.addCarNumber(vipType,account,estateId,parkingId,plateInfo,token,remark,startTime,this);
    }

    @Override
    public void queryMyParking(String estateId, String token, int parkingType) {
        if (PatchProxy.proxy(new Object[]{estateId, token, new Integer(parkingType)}, this, changeQuickRedirect, false, 2944, new Class[]{String.class, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        module.queryMyParking(estateId,token,parkingType,this);
    }

    @Override
    public void deleteCarNumber(String account, String plateInfo, String token) {
        if (PatchProxy.proxy(new Object[]{account, plateInfo, token}, this, changeQuickRedirect, false, 2945, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // plateInfo is forwarded as the module's second argument, which the module sends under the
        // key plateId.
        module.deleteCarNumber(account,plateInfo,token,this);
    }
}
