/*
 * Holds one vehicle registration record, shaped like the JSON sample in the comment below, with
 * plain setters and no checks. Each coded value sits beside a separate display text (plateType
 * with plateTypeName, vipType with vipTypeName), and every time is an unparsed string, so callers
 * format or compare those as text.
 */
package com.garvoto.homestead.bean;

public class CarInfoBean {

    /**
     * account : admin
     * carType :
     * communityId : 0
     * createTime : 2019-12-10
     * endTime : 2019-12-20
     * houseId : 0
     * houseName :
     * id : 10081
     * parkingId : 0
     * plate :
     * plateImage :
     * plateType : 1
     * plateTypeName :
     * remark :
     * startTime : 2019-12-10
     * status : true
     * updateTime : 2019-12-10
     * vipType : 0
     * vipTypeName : 固定车辆
     */

    private String account;
    /**
     * This value is blank in the sample, so code reading it should expect an empty string, not
     * only null.
     */
    private String carType;
    /**
     * communityId, houseId and parkingId all show 0 in the sample, and 0 is also the int default,
     * so a 0 may mean unset.
     */
    private int communityId;
    /**
     * Create, update, start and end times are all plain strings; sorting them as text works only
     * while every value uses one fixed-width format.
     */
    private String createTime;
    private String endTime;
    private int houseId;
    private String houseName;
    private int id;
    private int parkingId;
    private String plate;
    private String plateImage;
    /**
     * Numeric plate code; its readable label travels separately in plateTypeName and is not
     * derived from this value.
     */
    private int plateType;
    private String plateTypeName;
    private String remark;
    private String startTime;
    /**
     * Primitive boolean, so a value that was never set reads as false.
     */
    private boolean status;
    private String updateTime;
    /**
     * Code for the vehicle category. vipTypeName carries its text, and the two are set
     * independently, so nothing here keeps them in step.
     */
    private int vipType;
    private String vipTypeName;

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getCarType() {
        return carType;
    }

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

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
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

    public void setParkingId(int parkingId) {
        this.parkingId = parkingId;
    }

    public int getParkingId() {
        return parkingId;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlateImage(String plateImage) {
        this.plateImage = plateImage;
    }

    public String getPlateImage() {
        return plateImage;
    }

    public void setPlateType(int plateType) {
        this.plateType = plateType;
    }

    public int getPlateType() {
        return plateType;
    }

    public void setPlateTypeName(String plateTypeName) {
        this.plateTypeName = plateTypeName;
    }

    public String getPlateTypeName() {
        return plateTypeName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Named getStatus rather than isStatus, even though the field is a boolean.
     */
    public boolean getStatus() {
        return status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipTypeName(String vipTypeName) {
        this.vipTypeName = vipTypeName;
    }

    public String getVipTypeName() {
        return vipTypeName;
    }
}
