/*
 * Shows a price given in cents across three TextViews taken from a caller's LinearLayout: a "￥"
 * symbol, the whole part and a two-digit fraction.
 */
package com.garvoto.homestead.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * description: 价格显示工具类
 */
public class PriceView {

    private TextView symbolTv;
    private TextView intPartTv;
    private TextView decimalPartTv;
    private LinearLayout linearLayout;

    /**
     * Takes the first three TextView children, in layout order, as the symbol, integer and decimal
     * views. Other children are ignored, and with fewer than three TextViews the missing fields
     * stay null.
     */
    public PriceView(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
        TextView[] tvs = new TextView[3];
        int count = this.linearLayout.getChildCount();
        int x = 0;
        for (int i=0; i<count; i++) {
            View view = this.linearLayout.getChildAt(i);
            if(view instanceof TextView && x<3) {
                tvs[x++] = (TextView)view;
            }
        }
        symbolTv = tvs[0];
        intPartTv = tvs[1];
        decimalPartTv = tvs[2];
    }

    /**
     * 设置价格
     */
    public void setPrice(int price) {
        String[] priceArr = splitIntPrice(price);
        symbolTv.setText("￥");
        intPartTv.setText(priceArr[0]);
        decimalPartTv.setText(priceArr[1]);
    }

    /**
     * 将以分为单位的价格拆分为整数部分和两位小数部分
     */
    public static String[] splitIntPrice(int price) {
        // Both parts are padded to at least two digits. For example, 1234 gives "12" and "34", 5
        // gives "00" and "05", and 123456 gives "1234" and "56".
        String[] priceS = {"", ""};
        int x = price / 100;
        priceS[0] = x <= 9 ? "0" + x : x + "";
        x = price % 100;
        priceS[1] = x <= 9 ? "0" + x : x + "";
        return priceS;
    }
}
