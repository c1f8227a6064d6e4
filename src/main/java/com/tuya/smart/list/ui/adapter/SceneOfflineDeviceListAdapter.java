/*
 * Lists devices in a RecyclerView. Each row is inflated from one layout, and its common cell shows
 * the device name plus the icon URL when one is present.
 */
package com.tuya.smart.list.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.scene.biz.ui.R;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.widget.common.cell.TYCommonCell;

import java.util.List;

public class SceneOfflineDeviceListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The list is stored as passed, not copied. getItemCount and binding read it directly, so any
     * change the caller makes shows on the next layout pass.
     */
    private List<DeviceBean> sceneDeviceBeans;
    private Context mContext;

    public SceneOfflineDeviceListAdapter(List<DeviceBean> sceneDeviceBeans, Context context) {
        this.sceneDeviceBeans = sceneDeviceBeans;
        this.mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(mContext).inflate(R.layout.scene_dialog_fragment_offline_device_item, parent, false);
        return new SceneOfflineDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeviceBean deviceBean = sceneDeviceBeans.get(position);
        SceneOfflineDeviceViewHolder sceneOfflineDeviceViewHolder = (SceneOfflineDeviceViewHolder) holder;
        sceneOfflineDeviceViewHolder.updateView(deviceBean);
    }

    @Override
    public int getItemCount() {
        return sceneDeviceBeans.size();
    }

    private static class SceneOfflineDeviceViewHolder extends RecyclerView.ViewHolder {

        private TYCommonCell tyCommonCell;

        public SceneOfflineDeviceViewHolder(View itemView) {
            super(itemView);
            tyCommonCell = itemView.findViewById(R.id.ty_device_cell);
        }

        public void updateView(DeviceBean deviceBean) {
            // A null or empty URL leaves the cell's icon as it is, so a recycled row keeps the
            // icon from its earlier device.
            if(!TextUtils.isEmpty(deviceBean.getIconUrl()))
            tyCommonCell.setIcon(deviceBean.getIconUrl());
            tyCommonCell.setTitle(deviceBean.getName());
        }
    }

}
