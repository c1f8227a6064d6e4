// Stand-in for Tuya's camera (IPC) SDK: there is no camera here, so every cloud-video operation reports failure.
package com.tuya.smart.ipc.messagecenter.bean;

import java.util.List;

public class MJPEGInfoBean {
    private List<MJPEGInfoItemBean> jpegInfo;

    public List<MJPEGInfoItemBean> getJpegInfo() { return jpegInfo; }
    public void setJpegInfo(List<MJPEGInfoItemBean> jpegInfo) { this.jpegInfo = jpegInfo; }
}
