/*
 * Groups vehicle records into five CarInfoBean lists, one per category, so each category can be
 * shown on its own. The lists are stored as given, and each stays null until it is set.
 */
package com.garvoto.homestead.bean;

import java.util.List;

public class CarNumListBean {

    /**
     * Each getter returns the stored list itself, so a change made through it is seen by every
     * holder of this object.
     */
    private List<CarInfoBean> fixationPlateList;
    private List<CarInfoBean> monthlyPlateList;
    private List<CarInfoBean> temporaryPlateList;
    private List<CarInfoBean> proprietorPlateList;
    /**
     * Nothing here prevents one CarInfoBean from appearing in more than one list.
     */
    private List<CarInfoBean> tenantPlateList;

    public List<CarInfoBean> getFixationPlateList() {
        return fixationPlateList;
    }

    public void setFixationPlateList(List<CarInfoBean> fixationPlateList) {
        this.fixationPlateList = fixationPlateList;
    }

    public List<CarInfoBean> getMonthlyPlateList() {
        return monthlyPlateList;
    }

    public void setMonthlyPlateList(List<CarInfoBean> monthlyPlateList) {
        this.monthlyPlateList = monthlyPlateList;
    }

    public List<CarInfoBean> getTemporaryPlateList() {
        return temporaryPlateList;
    }

    public void setTemporaryPlateList(List<CarInfoBean> temporaryPlateList) {
        this.temporaryPlateList = temporaryPlateList;
    }

    public List<CarInfoBean> getProprietorPlateList() {
        return proprietorPlateList;
    }

    public void setProprietorPlateList(List<CarInfoBean> proprietorPlateList) {
        this.proprietorPlateList = proprietorPlateList;
    }

    public List<CarInfoBean> getTenantPlateList() {
        return tenantPlateList;
    }

    public void setTenantPlateList(List<CarInfoBean> tenantPlateList) {
        this.tenantPlateList = tenantPlateList;
    }
}
