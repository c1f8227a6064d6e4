/*
 * Forwards each face-management request to a FaceManageModuleImpl, passing this presenter as the
 * callback, and relays success and error results to the attached view with their request code.
 * Every method first asks Robust's PatchProxy whether a patch handles the call, and returns early
 * if so. Each result goes to the base class first, then to the view only when one is attached.
 */
package com.garvoto.homestead.mine.face_manage.presenter;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.mine.face_manage.module.FaceManageModule;
import com.garvoto.homestead.mine.face_manage.module.FaceManageModuleImpl;
import com.garvoto.homestead.mine.face_manage.view.FaceManageView;

public class FaceManagePresenterImpl extends BasePresenterImpl<FaceManageView> implements FaceManagePresenter {
    /**
     * Read by every PatchProxy.proxy call in this class; each call passes its own method number
     * (3250 to 3258) so a patch can replace one method without touching the others.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * One module per presenter; every request method hands it this presenter so the module can
     * report back through requestSuccess or requestError.
     */
    private FaceManageModule module = new FaceManageModuleImpl();

    public FaceManagePresenterImpl(FaceManageView view) {
        super(view);
    }

    @Override
    public void requestError(String msg, int requestCode) {
        if (PatchProxy.proxy(new Object[]{msg, new Integer(requestCode)}, this, changeQuickRedirect, false, 3250, new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        // The base class sees the error before the view; once the view is null, only the base
        // class handles it and nothing reaches the screen.
        super.requestError(msg, requestCode);
        if(null != view)
            this.view.requestError(msg, requestCode);
    }

    @Override
    public void requestError(BaseBean bean, int requestCode) {
        if (PatchProxy.proxy(new Object[]{bean, new Integer(requestCode)}, this, changeQuickRedirect, false, 3251, new Class[]{BaseBean.class, int.class}, void.class).isSupported) {
            return;
        }
        super.requestError(bean, requestCode);
        if(null != view)
            view.requestError(bean, requestCode);
    }

    @Override
    public void requestSuccess(BaseBean bean, int requestCode) {
        // Same order as the error paths: base class first, then the view if it is still attached.
        if (PatchProxy.proxy(new Object[]{bean, new Integer(requestCode)}, this, changeQuickRedirect, false, 3252, new Class[]{BaseBean.class, int.class}, void.class).isSupported) {
            return;
        }
        super.requestSuccess(bean, requestCode);
        if(null != view)
            view.requestSuccess(bean, requestCode);
    }

    @Override
    public void queryFaceList(String token, int pageNum, int pageSize) {
        if (PatchProxy.proxy(new Object[]{token, new Integer(pageNum), new Integer(pageSize)}, this, changeQuickRedirect, false, 3253, new Class[]{String.class, int.class, int.class}, void.class).isSupported) {
            return;
        }
        // A fixed 1 goes in the second position, ahead of the paging values; the caller's pageNum
        // and pageSize follow unchanged.
        module.queryFaceList(token, 1, pageNum, pageSize, this);
    }

    @Override
    public void deleteFace(String token, int id) {
        if (PatchProxy.proxy(new Object[]{token, new Integer(id)}, this, changeQuickRedirect, false, 3254, new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        module.deleteFace(token, id, this);
    }

    @Override
    public void uploadFace(String token, int memberId, int status, String fingerImg, String fingerName) {
        if (PatchProxy.proxy(new Object[]{token, new Integer(memberId), new Integer(status), fingerImg, fingerName}, this, changeQuickRedirect, false, 3255, new Class[]{String.class, int.class, int.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // All five values go to the module in the order received, followed by this presenter as
        // the callback.
        module.uploadFace(token, memberId, status, fingerImg, fingerName, this);
    }

    @Override
    public void uploadIdCard(String token, int memberId, String idcardimg) {
        if (PatchProxy.proxy(new Object[]{token, new Integer(memberId), idcardimg}, this, changeQuickRedirect, false, 3256, new Class[]{String.class, int.class, String.class}, void.class).isSupported) {
            return;
        }
        // uploadIdCard maps onto the module's uploadId, with the image string passed through as
        // given.
        module.uploadId(token, memberId, idcardimg, this);
    }

    @Override
    public void updateIdCard(String token, int memberId, String faceid, String faceurl) {
        if (PatchProxy.proxy(new Object[]{token, new Integer(memberId), faceid, faceurl}, this, changeQuickRedirect, false, 3257, new Class[]{String.class, int.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // faceid and faceurl reach the module's updateId unchanged; no checks are made here.
        module.updateId(token, memberId, faceid, faceurl, this);
    }

    @Override
    public void confirmFace(String token, int id) {
        if (PatchProxy.proxy(new Object[]{token, new Integer(id)}, this, changeQuickRedirect, false, 3258, new Class[]{String.class, int.class}, void.class).isSupported) {
            return;
        }
        module.confirmFace(token, id, this);
    }
}
