/*
 * Holds the parsed payment record response as three nested levels. The top object has a list of
 * year groups, each year group has a year string and a list of bills, and each bill carries its
 * own fields. PaymentRecordActivity reads the top list, PaymentRecordAdapter reads each group's
 * year and list, and PaymentRecordAdapterItem reads each bill's money, payee, type text and
 * period.
 */
package com.garvoto.homestead.mine.property_payment.payment_record;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PaymentRecordBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays null until set or filled from the response; getList returns it with no default, and
     * the activity passes it straight to addAll.
     */
    private List<BillListBean> list;


    public List<BillListBean> getList() {
        return list;
    }

    public void setList(List<BillListBean> list) {
        this.list = list;
    }

    /**
     * Bills of one year.
     */
    public static class BillListBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String year;
        /**
         * The bills of this year, handed directly to the inner adapter.
         */
        private List<BillDetailsBean> list;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public List<BillDetailsBean> getList() {
            return list;
        }

        public void setList(List<BillDetailsBean> list) {
            this.list = list;
        }

        /**
         * One bill. Every money and date value is kept as the string received, with no numeric
         * parsing here.
         */
        public static class BillDetailsBean {
            public static ChangeQuickRedirect changeQuickRedirect;

            private int id;
            private String create_time;
            private String payment_money;
            private String payment_period;
            private String payment_number;
            private String payee;
            /**
             * Display text for the payment type, shown as is.
             */
            private String payment_type_text;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Returned unformatted; the item adapter prefixes it with ￥.
             */
            public String getPayment_money() {
                return payment_money;
            }

            public void setPayment_money(String payment_money) {
                this.payment_money = payment_money;
            }

            public String getPayment_period() {
                return payment_period;
            }

            public void setPayment_period(String payment_period) {
                this.payment_period = payment_period;
            }

            public String getPayment_number() {
                return payment_number;
            }

            public void setPayment_number(String payment_number) {
                this.payment_number = payment_number;
            }

            public String getPayee() {
                return payee;
            }

            public void setPayee(String payee) {
                this.payee = payee;
            }

            public String getPayment_type_text() {
                return payment_type_text;
            }

            public void setPayment_type_text(String payment_type_text) {
                this.payment_type_text = payment_type_text;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
