/*
 * Plain holder for one recharge order: an order id, several bank fields and an amount, with no
 * logic beyond field access.
 */
package com.garvoto.homestead.bean;

import com.meituan.robust.ChangeQuickRedirect;

public class RechargeGrabBillBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * orderid : 21395
     * bankname : 招行-15534
     * bankzhiname : 招行-15534
     * banknumber : 379
     * money : 0.01
     */

    private int orderid;
    private String bankname;
    private String bankzhiname;
    private String banknumber;
    /**
     * Not among the sample keys above, so it may be absent and stay null.
     */
    private String bankfullname;
    /**
     * The amount is kept as text, so 0.01 stays exactly 0.01. It has to be converted before any
     * arithmetic, and a float or double would not hold such a value exactly.
     */
    private String money;

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public int getOrderid() {
        return orderid;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankzhiname(String bankzhiname) {
        this.bankzhiname = bankzhiname;
    }

    public String getBankzhiname() {
        return bankzhiname;
    }

    public void setBanknumber(String banknumber) {
        this.banknumber = banknumber;
    }

    public String getBanknumber() {
        return banknumber;
    }

    public void setBankfullname(String bankfullname) {
        this.bankfullname = bankfullname;
    }

    public String getBankfullname() {
        return bankfullname;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney() {
        return money;
    }
}
