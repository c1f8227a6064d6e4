/*
 * Holds a list of pay records, each with an id, house address, original and current cost, numeric
 * status, bill name and status text. PayRecordAdapter reads the bill name, current cost, status
 * and status text of each record to fill its rows.
 */
package com.garvoto.homestead.mine.property_payment;

import java.util.List;

public class PayRecordBean {


    /**
     * Stays null until setList is called; nothing here creates an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int id;
        private String house_address;
        /**
         * Both costs are kept as strings, so they are not parsed here, and the adapter shows
         * current_cost as text.
         */
        private String original_cost;
        private String current_cost;
        /**
         * The adapter compares this value with 3 to choose the row colours.
         */
        private int status;
        private String bill_name;
        /**
         * Shown as it stands in the row's status field, separate from the numeric status.
         */
        private String status_text;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHouse_address() {
            return house_address;
        }

        public void setHouse_address(String house_address) {
            this.house_address = house_address;
        }

        public String getOriginal_cost() {
            return original_cost;
        }

        public void setOriginal_cost(String original_cost) {
            this.original_cost = original_cost;
        }

        public String getCurrent_cost() {
            return current_cost;
        }

        public void setCurrent_cost(String current_cost) {
            this.current_cost = current_cost;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBill_name() {
            return bill_name;
        }

        public void setBill_name(String bill_name) {
            this.bill_name = bill_name;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }
    }
}
