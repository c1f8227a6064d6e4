/*
 * Groups three lists of service contacts, each a ServiceBean with an account string and a
 * nickname. The class only stores and returns them; nothing here fills or checks the lists, so any
 * of them can be null.
 */
package com.garvoto.homestead.bean;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ServiceListBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<ServiceBean> pServiceList;
    private List<ServiceBean> cServiceList;
    private List<ServiceBean> keeperList;

    public List<ServiceBean> getPServiceList() {
        return pServiceList;
    }

    public void setPServiceList(List<ServiceBean> pServiceList) {
        this.pServiceList = pServiceList;
    }

    public List<ServiceBean> getCServiceList() {
        return cServiceList;
    }

    public void setCServiceList(List<ServiceBean> cServiceList) {
        this.cServiceList = cServiceList;
    }

    /**
     * getPServiceList and getpServiceList read the same field, and so do the two matching setters;
     * the two cServiceList pairs work the same way. A value set through either spelling is seen by
     * both getters.
     */
    public List<ServiceBean> getpServiceList() {
        return pServiceList;
    }

    public void setpServiceList(List<ServiceBean> pServiceList) {
        this.pServiceList = pServiceList;
    }

    public List<ServiceBean> getcServiceList() {
        return cServiceList;
    }

    public void setcServiceList(List<ServiceBean> cServiceList) {
        this.cServiceList = cServiceList;
    }

    public List<ServiceBean> getKeeperList() {
        return keeperList;
    }

    public void setKeeperList(List<ServiceBean> keeperList) {
        this.keeperList = keeperList;
    }

    /**
     * One contact entry: an account string in rong_account and a display nickname, either of which
     * can be null.
     */
    public static class ServiceBean {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String rong_account;
        private String nickname;

        public String getRong_account() {
            return rong_account;
        }

        public void setRong_account(String rong_account) {
            this.rong_account = rong_account;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
