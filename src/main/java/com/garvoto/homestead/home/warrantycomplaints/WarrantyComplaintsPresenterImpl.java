/*
 * Connects the warranty-complaints screen to the network module. Each request method forwards its
 * arguments to WarrantyComplaintsModuleImpl with the presenter itself as the callback. Replies
 * come back through requestSuccess or requestError with the code the module attached.
 * requestSuccess maps each known code to its view method, decoding upload replies into
 * BeanUploadImage first. Every view callback checks that view is not null.
 */
package com.garvoto.homestead.home.warrantycomplaints;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.bean.BaseBeant;
import com.garvoto.homestead.friendlyneighbor.bean.BeanUploadImage;

import java.io.File;
import java.util.List;

public class WarrantyComplaintsPresenterImpl extends BasePresenterImpl<WarrantyComplaintsView> implements WarrantyComplaintsPresenter {
    /**
     * When a loaded patch handles a call, PatchProxy.proxy reports isSupported and the method
     * returns without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private WarrantyComplaintsModule module;

    public WarrantyComplaintsPresenterImpl(WarrantyComplaintsView view) {
        super(view);
        // Each presenter builds its own module, and every request goes through it.
        module = new WarrantyComplaintsModuleImpl();
    }

    @Override
    public void getComplaint(String token) {
        if (PatchProxy.proxy(new Object[]{token}, this, changeQuickRedirect, false, 2117, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        module.getComplaint(token, this);
    }

    @Override
    public void getRepairTime(String token, String date) {
        if (PatchProxy.proxy(new Object[]{token, date}, this, changeQuickRedirect, false, 2118, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        module.getRepairTime(token, date, this);
    }

    @Override
    public void uploadImages(List<File> file, int mediaType) {
        if (PatchProxy.proxy(new Object[]{file, new Integer(mediaType)}, this, changeQuickRedirect, false, 2119, new Class[]{List.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        module.uploadImages(file, mediaType, this);
    }

    @Override
    public void createWarrantyComplaints(String token, String typeId, String content, String contactName, String contactPhone, String image
            , String video, String voice, String startTime, String endTime, String isAnonymous) {
        if (PatchProxy.proxy(new Object[]{token, typeId, content, contactName, contactPhone, image, video, voice, startTime, endTime, isAnonymous}, this, changeQuickRedirect, false, 2120, new Class[]{String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        module.createWarrantyComplaints(token, typeId, content, contactName, contactPhone,
                image, video, voice, startTime, endTime, isAnonymous, this);
    }

    @Override
    public void requestSuccess(JsonObject jsonObject, int requestCode) {
        if (PatchProxy.proxy(new Object[]{jsonObject, new Integer(requestCode)}, this, changeQuickRedirect, false, 2121, new Class[]{JsonObject.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The base-class handling runs before any case below reaches the view.
        super.requestSuccess(jsonObject, requestCode);
        Gson gson = new Gson();

        switch (requestCode) {
            // Codes 13, 14 and 15 pass the raw JSON straight to the view; only the upload codes
            // are parsed here. A code with no case does nothing after the base call.
            case 13:


                if (view != null) {
                    view.getComplaintSuccess(jsonObject);
                }
                break;

            case 14:
                if (view != null) {
                    view.getRepairTimeSuccess(jsonObject);
                }
                break;
            case 15:
                if (view != null) {
                    view.createSuccess(jsonObject);
                }
                break;
            case 117:
            case 118:
            case 119:
                // The anonymous TypeToken keeps the generic argument, so Gson builds a
                // BeanUploadImage for the data field rather than a plain map.
                BaseBeant<BeanUploadImage> baseBean = gson.fromJson(jsonObject,
                        new TypeToken<BaseBeant<BeanUploadImage>>() {
                        }.getType());
                BeanUploadImage beanUploadImage = baseBean.getData();


                if (view != null) {
                    // Subtracting 116 restores the media kind, for example 119 - 116 = 3.
                    view.uploadImagesSuccess(beanUploadImage, requestCode - 116);
                }
                break;
        }
    }

    @Override
    public void requestError(String error, int requestCode) {
        if (PatchProxy.proxy(new Object[]{error, new Integer(requestCode)}, this, changeQuickRedirect, false, 2122, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.requestError(error, requestCode);

        // Text errors are shown as a toast after the base handling. The BaseBean overload below
        // only forwards to the base class.
        UIUtils.showToast(error);
    }

    @Override
    public void requestError(BaseBean error, int requestCode) {
        if (PatchProxy.proxy(new Object[]{error, new Integer(requestCode)}, this, changeQuickRedirect, false, 2123, new Class[]{BaseBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.requestError(error, requestCode);

    }
}
