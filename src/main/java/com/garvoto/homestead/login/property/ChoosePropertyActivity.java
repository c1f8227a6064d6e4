/*
 * Lists the properties passed in the launching intent and adds an underlined footer entry below
 * them. Tapping a property asks the presenter to join it; tapping the footer moves on to identity
 * registration. openIt is the entry point, and it puts the list under the "properties" key that
 * initView reads back. The presenter answers through requestSuccess and requestError. A success
 * with the join's request code 60 leads to toMain, which writes the remembered property's
 * community into the stored login and restarts on the main screen.
 */
package com.garvoto.homestead.login.property;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.hxy_baseproject.base.BaseBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.LoginChoosePropertyAdapter;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.LoginBean;
import com.garvoto.homestead.bean.UserPropertyBean;
import com.garvoto.homestead.login.property.presenter.ChoosePropertyPresenterImpl;
import com.garvoto.homestead.login.property.view.ChoosePropertyView;
import com.garvoto.homestead.login.registeridentity.RegisterIdentityActivity;
import com.garvoto.homestead.main.MainActivity;

import java.util.ArrayList;

public class ChoosePropertyActivity extends QMBaseActivity<ChoosePropertyPresenterImpl> implements ChoosePropertyView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by ChoosePropertyActivity$$ViewBinder; initView uses it, so binding must already have
     * happened when initView runs.
     */
    ListView lv_property;

    RelativeLayout rl_list_root;


    private LoginChoosePropertyAdapter adapter;

    /** The property whose join was last asked for; its community is stored once the join succeeds. */
    private UserPropertyBean joining;

    TextView tv_info_wrong;

    @Override
    public int setLayoutId() {
        return R.layout.activity_choose_property;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2434, new Class[0], Void.TYPE).isSupported) return;
        super.initView();

        mPresenter = new ChoosePropertyPresenterImpl(this);
        setTitleText(getString(R.string.property_title_text));

        // Inflated with a null parent so that it can be handed to addFooterView; setting the
        // underline flag on its paint draws the text underlined.
        tv_info_wrong = (TextView) LayoutInflater.from(this).inflate(R.layout.view_property_footer, null);
        tv_info_wrong.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);// 下划线

        tv_info_wrong.getPaint().setAntiAlias(true);// 抗锯齿

        // Reads back the list that openIt stored under the same key; the cast expects an ArrayList
        // of UserPropertyBean.
        ArrayList<UserPropertyBean> properties = (ArrayList<UserPropertyBean>) getIntent().getSerializableExtra("properties");
        adapter = new LoginChoosePropertyAdapter(this, properties);
        lv_property.setAdapter(adapter);
        lv_property.addFooterView(tv_info_wrong);

        lv_property.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, 2444, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) return;
                // positions past the adapter's items belong to the footer
                if (position < adapter.getCount()) {
                    // With three properties, positions 0 to 2 pick a property and position 3 is
                    // the footer, because getCount is the plain adapter's count and leaves the
                    // footer out. The bean is kept in joining for toMain, and its numeric id is
                    // sent as a string.
                    UserPropertyBean bean = joining = (UserPropertyBean) adapter.getItem(position);
                    mPresenter.joinHouse(AppUtils.getToken(),bean.getId()+"");
                } else {
                    // The footer leads to identity registration, and this screen is then closed
                    // through MyApp's finishActivity.
                    startActivity(new Intent(ChoosePropertyActivity.this,RegisterIdentityActivity.class));
                    MyApp.getInstance().finishActivity(ChoosePropertyActivity.this);
                }

            }
        });
    }

    void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2436, new Class[]{View.class}, Void.TYPE).isSupported) return;
        switch (view.getId()) {
        }
    }

    /**
     * Puts the list under the "properties" key that initView reads, then starts the activity from
     * the given context.
     */
    public static void openIt(Context context, ArrayList<UserPropertyBean> properties){
        if (PatchProxy.proxy(new Object[]{context, properties}, null, changeQuickRedirect, true, 2437, new Class[]{Context.class, ArrayList.class}, Void.TYPE).isSupported) return;
        Intent intent = new Intent(context, ChoosePropertyActivity.class);
        intent.putExtra("properties",properties);
        context.startActivity(intent);
    }

    @Override
    public void requestSuccess(BaseBean baseBean, int requestCode) {
        if (PatchProxy.proxy(new Object[]{baseBean, requestCode}, this, changeQuickRedirect, false, 2439, new Class[]{BaseBean.class, int.class}, Void.TYPE).isSupported) return;
        // 60 is the request code the module gives the join call, so only a finished join leads on
        // to the main screen.
        if (requestCode == 60){
            toMain();
        }
    }

    @Override
    public void requestError(BaseBean baseBean, int requestCode) {
    }
    @Override
    public void requestError(String message, int requestCode) {
        if (PatchProxy.proxy(new Object[]{message, requestCode}, this, changeQuickRedirect, false, 2438, new Class[]{String.class, int.class}, Void.TYPE).isSupported) return;
        // Shows the server's message in a popup after a fixed prefix that means "request failed".
        showRequestErrorPopup("请求失败 "+message);
    }

    /**
     * Reached only after a successful join: the stored login now has a property, and stands in
     * the joined house's community. Open activities are finished before main is opened.
     */
    private void toMain(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2435, new Class[0], Void.TYPE).isSupported) return;
        LoginBean loginBean = AppUtils.getLoginBean();
        loginBean.setHasProperty(2);
        // joining is set before every joinHouse call, and only a join returns code 60, so it is
        // non-null here. Both the community object and its id are stored.
        loginBean.setLast_store_community(joining.getCommunity());
        loginBean.setLast_community(joining.getCommunity().getId());
        AppUtils.saveLoginBean(loginBean);
        MyApp.getInstance().finishAllActivity();
        MainActivity.openIt(this,1);
    }
}
