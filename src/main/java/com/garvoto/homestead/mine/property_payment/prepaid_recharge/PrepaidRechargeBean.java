/*
 * Serializable wrapper around a list of recharge options; the list is null until set, and getList
 * returns the stored list itself rather than a copy.
 */
package com.garvoto.homestead.mine.property_payment.prepaid_recharge;

import java.io.Serializable;
import java.util.List;

/**
 * The prepaid recharge options of the property fee.
 */
public class PrepaidRechargeBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One option with its id, name and two prices; the prices are doubles, so sums of them can
     * carry binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String name;
        private double payment_price;
        private double prepay_price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPayment_price() {
            return payment_price;
        }

        public void setPayment_price(double payment_price) {
            this.payment_price = payment_price;
        }

        public double getPrepay_price() {
            return prepay_price;
        }

        public void setPrepay_price(double prepay_price) {
            this.prepay_price = prepay_price;
        }
    }
}
