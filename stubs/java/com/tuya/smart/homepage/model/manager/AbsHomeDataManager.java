// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.model.manager;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

/** Maps devices or groups into home-page rows; no Bluetooth here, so nothing is BLE-offline or mesh. */
public class AbsHomeDataManager<T> {
    public boolean isClientBLEAndOffline(T bean) {
        return false;
    }

    public String getClientId(T bean) {
        if (bean instanceof DeviceBean) {
            return ((DeviceBean) bean).getDevId();
        }
        return bean instanceof GroupBean ? String.valueOf(((GroupBean) bean).getId()) : null;
    }

    public boolean isMeshDevice(T bean) {
        return false;
    }

    public interface IOperationBridge<T> {
        void operationOnBeforeDataMap();

        void operationOnDataMapping(AbsHomeDataManager<T> manager, T bean);

        void operationOnDataMapped();

        boolean isBLEOpen();

        boolean isBLEPermissionAllowed();
    }
}
