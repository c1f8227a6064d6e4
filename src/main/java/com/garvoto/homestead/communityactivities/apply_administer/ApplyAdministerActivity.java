/*
 * Screen where a user writes a reason for asking to become an administrator of an activity group.
 * initView reads the activity id from the launching Intent and creates the presenter. Tapping OK
 * checks the text and hands it to the presenter, which calls back applyForAdminSuccess so the
 * screen sets RESULT_OK and closes.
 */
package com.garvoto.homestead.communityactivities.apply_administer;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.hxy_baseproject.utils.UIUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;

/**
 * 申请做管理员
 */

public class ApplyAdministerActivity extends QMBaseActivity<ApplyAdministerPresenterImpl> implements ApplyAdministerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private so that the ViewBinder in this package can assign it directly. It stays null
     * until binding has run.
     */
    EditText apply_administer_content;

    private int activityId;

    @Override
    public int setLayoutId() {
        return R.layout.activity_apply_administer;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 970, new Class[0], void.class).isSupported) {
            return;
        }
        super.initView();
        setTitleText("申请理由");
        // When the extra is missing this is -1, and -1 is still sent as group_id.
        activityId = getIntent().getIntExtra("activityId",-1);
        mPresenter=new ApplyAdministerPresenterImpl(this);
    }

    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 971, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        if (view.getId() == R.id.apply_administer_ok){
            // Only an empty string is rejected. A reason made only of spaces passes and is sent
            // unchanged.
            if (TextUtils.isEmpty(apply_administer_content.getText().toString())){
                UIUtils.showToast("请填写申请理由");
            }else {
                mPresenter.applyForAdmin(activityId,apply_administer_content.getText().toString());
            }
        }
    }

    @Override
    public void applyForAdminSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 972, new Class[0], void.class).isSupported) {
            return;
        }
        // The caller sees a successful result before this screen closes.
        setResult(RESULT_OK,new Intent());
        onBackPressed();
    }
}
