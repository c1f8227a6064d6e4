/*
 * Holds the data part of a payment reply: order_no from the order-submission steps and qr_code
 * from the QR-code step.
 */
package com.garvoto.homestead.mine.property_payment.payment_method;

public class PaymentMethodBean {

    /**
     * Passed on either to the WeChat code screen or as the Alipay page address.
     */
    private String qr_code;
    private String order_no;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }
}
