/*
 * Screen with a SIP account input and a call button, opened through openIt. Its view binder fills
 * the input field and sends button clicks to onViewClicked, which reads the entered text.
 */
package com.garvoto.homestead.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;

public class TestSipCallActivity extends QMBaseActivity {
    /**
     * Assigned by the view binder's bind and set back to null by unbind.
     */
    @Bind(R.id.sip_account_input)
    EditText sip_account_input;
    @Override
    public int setLayoutId() {
        return R.layout.activity_test_sip_call;
    }
    @OnClick(R.id.btn_call)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_call:
                String actName = this.sip_account_input.getText().toString();
                break;
            default:
                break;
        }
    }
    /**
     * Starts this screen from whatever Context the caller passes in.
     */
    public static void openIt(Context mContext){
        mContext.startActivity(new Intent(mContext, TestSipCallActivity.class));
    }
}
