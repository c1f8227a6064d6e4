/*
 * Shows a help screen about getting an invitation code, with its own layout and title; openIt
 * starts the screen from the caller's Context.
 */
package com.garvoto.homestead.login.registeridentity;

import android.content.Context;
import android.content.Intent;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;

/**
 * 如何去获取邀请码？
 */
public class HowGetInviteCodeActivity extends QMBaseActivity<IBasePresenter> {

	@Override
	public void initView() {
		super.initView();

		setTitleText(getString(R.string.how_get_invitation_title));
	}

	@Override
	public int setLayoutId() {
		return R.layout.activity_how_get_invite_code;
	}

	/**
	 * RegisterIdentityActivity passes itself here when its underlined how-to link is tapped, so
	 * the help screen opens on top of it.
	 */
	public static void openIt(Context context) {
		context.startActivity(new Intent(context, HowGetInviteCodeActivity.class));
	}

}
