/*
 * Shows a user's dynamics page by hosting a PersonalDynamicsFragment for the account number in the
 * launching intent, and fades a title bar in as that fragment scrolls. initView reads the account,
 * wires the back button, attaches or reuses the fragment, then registers a scroll listener. That
 * listener maps the scroll offset to the title bar's background alpha and to the fragment's header
 * translation. getAccount builds its string from the same number. Methods with a PatchProxy check
 * return early when a patch handles them.
 */
package com.garvoto.homestead.friendlyneighbor;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseSelectImageActivity;
import com.garvoto.homestead.friendlyneighbor.personal.PersonalDynamicsPresenterImpl;
import com.garvoto.homestead.friendlyneighbor.personal.PersonalDynamicsView;
import com.garvoto.homestead.widget.ObservableScrollView;

public class PersonalDynamicsActivity extends QMBaseSelectImageActivity<PersonalDynamicsPresenterImpl> implements PersonalDynamicsView {
    public static ChangeQuickRedirect changeQuickRedirect;

    LinearLayout personal_ll;
    ImageView personal_back;

    PersonalDynamicsFragment fragment;

    /**
     * Set in initView from the "account_no" extra and stays 0 when the extra is absent, so
     * getAccount then returns "acc_0".
     */
    private int account_no = 0;

    @Override
    public int setLayoutId() {
        return R.layout.activity_personal_dynamics;
    }


    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1134, new Class[0], void.class).isSupported) {
            return;
        }
        super.initView();
        account_no = getIntent().getIntExtra("account_no", 0);
        personal_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A fragment restored by the system takes its account back from its arguments, so it is
        // kept; only a first start adds one.
        fragment = (PersonalDynamicsFragment) getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
        if (fragment == null) {
            fragment = PersonalDynamicsFragment.getInstance(account_no, false);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_fragment, fragment).commit();
        }

        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.color_FFC440));
        }

        float title_height = getResources().getDimension(R.dimen.dp40);
        float head_height = getResources().getDimension(R.dimen.dp200);

        fragment.setOnScrollListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScroll(int l, int t, boolean isGuestureTouch) {

                // realHeight is the scroll range over which the title fades from transparent to
                // opaque; if head_height were 500 and title_height 100, it would be 400.
                float realHeight = head_height - title_height;

                // The background color is set again before its alpha so the fade starts from the
                // full color, then the header follows t.
                if (!isGuestureTouch && t <= realHeight) {//当前手势不是滑动，而且没超出中转点
                    personal_ll.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_FFC440));
                    TitleAlphaChange(t, realHeight);
                    fragment.HeaderTranslate(t);
                } else if (!isGuestureTouch && t > realHeight) {//当前手势不是滑动，超出中转点
                    TitleAlphaChange(1, 1f);//标题完全显示的值
                    fragment.HeaderTranslate(head_height);
                } else if (isGuestureTouch && t <= realHeight) {//当前手势是滑动，没超出中转点
                    TitleAlphaChange(t, realHeight);
                    fragment.HeaderTranslate(t);
                }
            }
        });


    }
    private void TitleAlphaChange(int curTranslationY, float realHeight) {
        if (PatchProxy.proxy(new Object[]{new Integer(curTranslationY), new Float(realHeight)}, this, changeQuickRedirect, false, 1135, new Class[]{int.class, float.class}, void.class).isSupported) {
            return;
        }
        // Alpha grows linearly with the offset, and signs are ignored; offset 200 over realHeight
        // 400 gives 0.5 * 255, which truncates to 127.
        int alpha = (int) (Math.abs(curTranslationY) / Math.abs(realHeight) * 255);
        personal_ll.getBackground().setAlpha(alpha);
    }

    @Override
    public String getAccount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1136, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Prefixes the numeric account, so 42 becomes "acc_42".
        return "acc_" + account_no;
    }

    @Override
    public void onSingleInfoSuccess(JsonObject urlResult) {

    }

    @Override
    public void getPersonalDynamics(JsonObject urlResult) {

    }


    @Override
    public void addPostsPraiseSuccess(JsonObject urlResult) {

    }

    @Override
    public void addPostsReplySuccess(JsonObject urlResult) {

    }

    @Override
    public void deletePostsSuccess(JsonObject urlResult) {

    }

    @Override
    public void onReport(JsonObject urlResult) {

    }

    @Override
    public void onError(String msg) {

    }



}
