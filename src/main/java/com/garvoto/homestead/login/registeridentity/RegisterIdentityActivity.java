/*
 * Lets a newly registered user choose how to join a home. The owner row goes on to community
 * location, while the other-identity row and the invitation-code row open a popup. That popup
 * sends the entered code, together with the saved login token, through the presenter. Results come
 * back through the view callbacks, and request code 11 leads to the main screen. The activity adds
 * itself to MyApp's activity list, which toMain later asks to finish screens.
 */
package com.garvoto.homestead.login.registeridentity;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonObject;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.LoginBean;
import com.garvoto.homestead.login.registercommunity.RegisterCommunityActivity;
import com.garvoto.homestead.login.registeridentity.presenter.RegisterIdentityPresenterImpl;
import com.garvoto.homestead.login.registeridentity.view.RegisterIdentityView;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.popupwindow.InviteCodeInputPopupWindow;

public class RegisterIdentityActivity extends QMBaseActivity<RegisterIdentityPresenterImpl>
implements RegisterIdentityView {

	@Bind(R.id.tv_how_get_invitation_code)
	TextView tv_how_get_invitation_code;

	// 弹出输入邀请码的
	private InviteCodeInputPopupWindow window;

	@Override
	public int setLayoutId() {
		return R.layout.activity_login_register_identity;
	}

	@Override
	public void initView() {
		super.initView();
		// The presenter is created here, before any click can happen, because the popup's OK
		// handler calls mPresenter.
		mPresenter = new RegisterIdentityPresenterImpl(this);
		MyApp.getInstance().addActivity(this);

		setTitleText(getString(R.string.identity_title_text));
		// 给“获取邀请码？”下面加横线
		tv_how_get_invitation_code.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_how_get_invitation_code.getPaint().setAntiAlias(true);// 抗锯齿
	}

	@OnClick({R.id.tv_how_get_invitation_code, R.id.ll_identity_owner, R.id.ll_identity_other,
			R.id.ll_identity_invitation_code,})
	void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_how_get_invitation_code:
				HowGetInviteCodeActivity.openIt(this);
				break;

			case R.id.ll_identity_owner:
			// 进入“第一步小区定位
				toCommunity(1);
				break;

			case R.id.ll_identity_invitation_code:
			// Both rows share one path: an invitation-code popup, kept in window so that onOK can
			// read the typed text back.
			case R.id.ll_identity_other:
				// 输入邀请码
				window = InviteCodeInputPopupWindow.show(this, new BasePopupWindow.IOnButtons() {
					@Override
					public void onOK() {
						UIUtils.showToast("您输入的邀请码是:" + RegisterIdentityActivity.this.window.getInputText());
						// 发起加入家庭请求，验证邀请码
						String inviteCode = RegisterIdentityActivity.this.window.getInputText();
						LoginBean bean = AppUtils.getLoginBean();
						// Sends the code along with the saved login token. The reply returns
						// through requestSuccess or one of the error callbacks.
						mPresenter.inviteCode(inviteCode, bean.getToken());
					}

					@Override
					public void onCancel() {

					}

					@Override
					public void onNo() {

					}
				});
				break;
		}
	}

	/**
	 * 进入第一步定位小区
	 * @param postion 从哪里进去的
	 */
	private void toCommunity(int postion) {
		// The empty string and 2 are passed on as given, and postion is whatever the caller
		// supplied, which is 1 for the owner row.
		RegisterCommunityActivity.openIt(this, "", postion, 2);
	}

	@Override
	public void requestError(BaseBean baseBean, int requestcode) {

	}


	@Override
	public void requestErrorString(String message, int requestcode) {
		// The server message is shown in a popup after a fixed prefix.
		showRequestErrorPopup("请求失败 " + message);
	}

	@Override
	public void requestSuccess(JsonObject jsonObject, int requestcode) {
		// 11 is the request code that RegisterIdentityModuleImpl attaches to the join request, so
		// only that success moves on to the main screen.
		if (requestcode == 11) {
			toMain();
		}
	}

	/**
	 * If a MainActivity is already open, this asks MyApp to finish every activity except
	 * MainActivity. Otherwise it opens a new MainActivity and finishes this screen.
	 */
	private void toMain() {
		// 注册成功,跳转主界面
		if (MyApp.getInstance().hasActivity(MainActivity.class)) {
			MyApp.getInstance().finishAllActivityExcept(MainActivity.class);
		} else {
			MainActivity.openIt(this, 2);
			MyApp.getInstance().finishActivity(this);
		}
	}

}
