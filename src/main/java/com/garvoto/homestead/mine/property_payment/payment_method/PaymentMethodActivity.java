/*
 * Lets the user pay either a prepaid recharge (type 1) or a bill (type 2) by WeChat or Alipay,
 * through a chain of requests. A tap on an option submits the order through the presenter. The
 * success reply with code 65 or 66 carries an order number, which is sent on in a request with
 * code 67. The reply to that request carries a QR code, which the option field routes to a WeChat
 * code screen or an Alipay web page, each only if the matching app is found on the device.
 */
package com.garvoto.homestead.mine.property_payment.payment_method;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.WebpagePreviewActivity;
import com.garvoto.homestead.base.QMBaseActivity;

public class PaymentMethodActivity extends QMBaseActivity<PaymentMethodPresenterImpl> implements PaymentMethodView {

    TextView payment_method_wechat;
    TextView payment_method_alipay;

    /**
     * Comes from the "type" extra: 1 for a prepaid recharge, 2 for a bill. With any other value,
     * submitPay sends nothing.
     */
    private int type = 0;
    /**
     * Set by onClickView to 1 for WeChat or 2 for Alipay, and read when the code 67 reply arrives
     * to choose where the QR code goes. It is 0 until an option is tapped.
     */
    private int option = 0;
    private String prepay_id;
    private String estate_id;
    private String bill_id;
    private String money;

    @Override
    public int setLayoutId() {
        return R.layout.activity_payment_method;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("支付方式");

        // The presenter is created here, before any click can reach submitPay.
        mPresenter = new PaymentMethodPresenterImpl(this);

        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        // Only the ids for the chosen type are read; the ids for the other type stay null.
        if (type == 1) {
            prepay_id = intent.getStringExtra("prepay_id");
            estate_id = intent.getStringExtra("estate_id");
        } else if (type == 2) {
            bill_id = intent.getStringExtra("bill_id");
        }
        money = intent.getStringExtra("money");
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.payment_method_wechat:
                // submitPay only starts an asynchronous request whose reply is delivered later on
                // the main thread, so option is already set by the time the code 67 reply is
                // handled.
                submitPay("wechat");
                option = 1;
                break;
            case R.id.payment_method_alipay:
                submitPay("alipay");
                option = 2;
                break;
        }
    }

    /**
     * 提交订单
     */
    private void submitPay(String payWay) {
        if (type == 1) {
            mPresenter.submitPrepaidRecharge(prepay_id, estate_id, payWay);
        } else if (type == 2) {
            mPresenter.submitBillOrder(bill_id, payWay);
        }
    }

    @Override
    public void requestSuccess(BaseBean bean, int requestCode) {
        // If bean is null, paymentMethodBean stays null and no case below acts.
        PaymentMethodBean paymentMethodBean = null;
        if (bean != null)
            paymentMethodBean = bean.getData(PaymentMethodBean.class);

        // 65: 缴纳预存款, 66: 提交订单, 67: 获取付款二维码
        switch (requestCode) {
            case 65:
            case 66:
                if (paymentMethodBean != null) {
                    // Second step: the order number from a 65 or 66 reply is sent to obtain the
                    // payment QR code, whose reply comes back as 67.
                    mPresenter.postPayMoney(paymentMethodBean.getOrder_no());
                }
                break;
            case 67:
                if (paymentMethodBean != null) {
                    if (option == 1) {
                        // WeChat is detected by its package name through checkApkExist.
                        if (checkApkExist(getContext(), "com.tencent.mm")) {
                            Intent intent = new Intent(getContext(), WechatCodeActivity.class);
                            intent.putExtra("code", paymentMethodBean.getQr_code());
                            intent.putExtra("money", money);
                            startActivity(intent);
                        } else {
                            UIUtils.showToast("请安装微信");
                        }
                    } else if (option == 2) {
                        if (isAliPayInstalled(getContext())) {
                            // The QR code value is opened as the page address in
                            // WebpagePreviewActivity.
                            WebpagePreviewActivity.gotoActivity(getContext(), "扫码支付", paymentMethodBean.getQr_code(), 1001);
                        } else {
                            UIUtils.showToast("请安装支付宝");
                        }
                    }
                }
                break;
        }
    }

    public static boolean isAliPayInstalled(Context context) {
        // Alipay is detected by whether any activity resolves this alipays URI, not by package
        // name.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /*判断指定包名的应用是否已安装*/
    public static boolean checkApkExist(Context context, String packageName) {
        // A null or empty package name counts as not installed, without querying the package
        // manager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException when the package is not installed;
            // catching it gives the false answer.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Nothing is done on this screen when any of the three requests fails.
     */
    @Override
    public void requestError(BaseBean bean, int requestCode) {

    }

    @Override
    public void requestError(String message, int requestCode) {

    }

}
