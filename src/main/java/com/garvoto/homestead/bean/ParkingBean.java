/*
 * Describes one parking space: its community and house, number, type, contact phone, remark,
 * status and timestamps. It implements the picker library's IPickerViewData, so a list of these
 * can be shown directly in a picker, with each row labelled by getPickerViewText. Apart from that
 * label, the class only stores and returns values.
 */
package com.garvoto.homestead.bean;

import com.contrarywind.interfaces.IPickerViewData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 停车场信息
 */
public class ParkingBean implements IPickerViewData{

    /**
     * Hook passed to the PatchProxy.proxy call in getPickerViewText; when that call reports
     * isSupported, its string is shown instead of the built label.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * community_id : 8
     * create_time : 1970-01-01 08:00:00
     * deleted_time : 1970-01-01 08:00:00
     * house_id : 25
     * house_name : 2-4106
     * id : 11
     * parking_number : 0008
     * parking_type : 1
     * status : true
     * update_time : 1970-01-01 08:00:00
     */
    private int communityId;
    private String createTime;
    /**
     * Held as an int, unlike the create and update times, which are strings. setDeleteTime writes
     * this field even though its parameter is named deletedTime.
     */
    private int deleteTime;
    private int houseId;
    private String houseName;
    private int id;
    /**
     * Kept as a string, so leading zeros survive; for example, 0008 stays 0008 rather than
     * becoming 8.
     */
    private String parkingNumber;
    private int parkingType;
    private String phone;
    private String remark;
    private boolean status;
    private String updateTime;

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setDeleteTime(int deletedTime) {
        this.deleteTime = deletedTime;
    }

    public int getDeleteTime() {
        return deleteTime;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setParkingNumber(String parkingNumber) {
        this.parkingNumber = parkingNumber;
    }

    public String getParkingNumber() {
        return parkingNumber;
    }

    public void setParkingType(int parkingType) {
        this.parkingType = parkingType;
    }

    public int getParkingType() {
        return parkingType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean getStatus() {
        return status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    @Override
    public String getPickerViewText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false,
                722, new Class[]{}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Label for the picker row. A parkingNumber of 0008 gives NO. : 0008, and a null number
        // gives NO. : null, because string concatenation prints null as text.
        return "NO. : " + parkingNumber;
    }
}
