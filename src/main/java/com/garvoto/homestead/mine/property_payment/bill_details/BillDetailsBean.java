/*
 * Holds the parsed bill-details response: one DetailBean with the bill's header fields, its issue
 * information and a list of per-item charges. The activity copies the header fields into its text
 * views and hands the charge list to the adapter. Costs and times are kept as strings, and the
 * activity parses the two costs itself when it works out the discount.
 */
package com.garvoto.homestead.mine.property_payment.bill_details;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class BillDetailsBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The activity reads all bill data through this object, so it must be present whenever the
     * bean itself is non-null.
     */
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    public static class DetailBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Passed to the payment page as a string extra by the activity.
         */
        private int id;
        private String house_address;
        /**
         * Both costs are decimal strings; the activity parses them with Float.parseFloat and shows
         * their difference as the discount when original exceeds current, for example 120 and 100
         * giving 20.0.
         */
        private String original_cost;
        private String current_cost;
        /**
         * 2 marks the bill as still due; the activity treats every other value as paid.
         */
        private int status;
        /**
         * Passed to the payment page unchanged under the extra key data.
         */
        private String create_time;
        private String manage_name;
        /**
         * Supplies the bill name the activity uses as the screen title.
         */
        private BillIssueBean billIssue;
        /**
         * One entry per charge line in the list; the activity copies it into its adapter list and
         * needs it non-null.
         */
        private List<BillDetailBean> bill_detail;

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

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getManage_name() {
            return manage_name;
        }

        public void setManage_name(String manage_name) {
            this.manage_name = manage_name;
        }

        public BillIssueBean getBillIssue() {
            return billIssue;
        }

        public void setBillIssue(BillIssueBean billIssue) {
            this.billIssue = billIssue;
        }

        public List<BillDetailBean> getBill_detail() {
            return bill_detail;
        }

        public void setBill_detail(List<BillDetailBean> bill_detail) {
            this.bill_detail = bill_detail;
        }

        public static class BillIssueBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private String bill_name;
            private int bill_issue;
            /**
             * Shown as received in the activity's date text view.
             */
            private String bill_period;

            public String getBill_name() {
                return bill_name;
            }

            public void setBill_name(String bill_name) {
                this.bill_name = bill_name;
            }

            public int getBill_issue() {
                return bill_issue;
            }

            public void setBill_issue(int bill_issue) {
                this.bill_issue = bill_issue;
            }

            public String getBill_period() {
                return bill_period;
            }

            public void setBill_period(String bill_period) {
                this.bill_period = bill_period;
            }
        }

        public static class BillDetailBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Both values are shown as received; charge_money gets a ￥ prefix in the adapter and
             * is never parsed.
             */
            private String charge_item_name;
            private String charge_money;

            public String getCharge_item_name() {
                return charge_item_name;
            }

            public void setCharge_item_name(String charge_item_name) {
                this.charge_item_name = charge_item_name;
            }

            public String getCharge_money() {
                return charge_money;
            }

            public void setCharge_money(String charge_money) {
                this.charge_money = charge_money;
            }
        }
    }
}
