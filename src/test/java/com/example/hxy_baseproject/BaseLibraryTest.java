/*
 * Runs the base request, reply, navigation and storage classes under Robolectric, each test with a
 * fresh application. A single CountingView is shared by several subscribers, so its counter adds
 * up across them. Reply data is read by slash paths under "data", deep links are resolved through
 * the package manager, and login and user are saved and read back through AppUtils.
 */
package com.example.hxy_baseproject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.base.BasePresenterImpl;
import com.example.hxy_baseproject.base.BaseSubscriber;
import com.example.hxy_baseproject.base.IBaseView;
import com.example.hxy_baseproject.utils.NetUtil;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.bean.LoginBean;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.mine.complaint_repair.MyComplaintRepairActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The base library that every request and screen rests on: the loading display of a request, the
 * reply's data read by path, deep links with their query, and the stored login and user.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {

    /** Keeps what a presenter asks of its view: how often loading was shown, and whether it still is. */
    private static class CountingView implements IBaseView {
        /**
         * Counts showLoadingProgress calls over the view's life, summed across every subscriber
         * that uses this view.
         */
        int shown;
        boolean loading;
        /**
         * Set only by showRequestErrorPopup, so null means no popup was asked for.
         */
        String errorPopup;

        public void showRequestErrorPopup(String msg) {
            errorPopup = msg;
        }

        public void showLoadingProgress() {
            shown++;
            loading = true;
        }

        public void dismissLoadingProgress() {
            loading = false;
        }

        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }
    }

    @Test
    public void requestLoadingEndsOnSuccessAndOnError() {
        CountingView view = new CountingView();
        BasePresenterImpl<CountingView> presenter = new BasePresenterImpl<>(view);

        BaseSubscriber ok = new BaseSubscriber(presenter, 1);
        // onStart shows loading. Each subscriber below must then clear it by onNext or onError.
        ok.onStart();
        assertTrue(view.loading);
        ok.onNext(JsonParser.parseString("{\"code\":0,\"data\":{}}").getAsJsonObject());
        assertFalse(view.loading);

        BaseSubscriber refused = new BaseSubscriber(presenter, 2);
        refused.onStart();
        assertTrue(view.loading);
        // A non-zero code such as 40001 still ends the loading, just as code 0 does.
        refused.onNext(JsonParser.parseString("{\"code\":40001,\"message\":\"token invalid\"}").getAsJsonObject());
        assertFalse(view.loading);

        BaseSubscriber failed = new BaseSubscriber(presenter, 3);
        failed.onStart();
        failed.onError(new RuntimeException("timeout"));
        // Three subscribers each called onStart once, so the count is 3.
        assertEquals(3, view.shown);
        assertFalse(view.loading);
        // Showing the error is the screen's own choice, not the base presenter's.
        assertNull(view.errorPopup);

        // A quiet request shows nothing.
        new BaseSubscriber(presenter, 4, false).onStart();
        // The subscriber built with false does not show loading, so the count stays at 3.
        assertEquals(3, view.shown);
    }

    @Test
    public void replyDataIsReadByPath() {
        BaseBean bean = BaseBean.fromJson("{\"code\":0,\"data\":{\"estate\":{\"id\":7,\"alias\":\"a-7\"},"
                + "\"list\":[{\"id\":1},{\"id\":2}]}}");
        // Each path segment steps into a nested object: "estate/alias" reads data.estate.alias.
        assertEquals("a-7", bean.getData("estate/alias").getAsString());
        assertEquals(7, bean.getData(LoginBean.EstateBean.class, "estate").getId());
        assertEquals(2, bean.getDataList(LoginBean.EstateBean.class, "list").size());
        // A single object reads as a list of one; a missing path as an empty list or an empty bean.
        assertEquals(1, bean.getDataList(LoginBean.EstateBean.class, "estate").size());
        assertTrue(bean.getDataList(LoginBean.EstateBean.class, "estate/none").isEmpty());
        // A missing path gives a bean with default fields, id 0, rather than null.
        assertEquals(0, bean.getData(LoginBean.EstateBean.class, "no/such").getId());
        // Stepping past a string value ("alias" holds "a-7") yields null.
        assertNull(bean.getData("estate/alias/deeper"));
    }

    @Test
    public void deepLinkCarriesItsQueryToTheDeclaredScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Starts a deep-link intent from the given activity. Robolectric records it rather than
        // opening the screen.
        MyComplaintRepairActivity.openForRepair(activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("homestead://com.garvoto.homestead/mine/my_complaint_repair?type=repair", started.getDataString());
        // Resolving through the package manager checks that the manifest maps this URI to the
        // screen.
        ResolveInfo target = activity.getPackageManager().resolveActivity(started, 0);
        assertNotNull(target);
        assertEquals(MyComplaintRepairActivity.class.getName(), target.activityInfo.name);

        // Values are form-encoded: the space becomes "+", "&" becomes "%26", and the number 3 is
        // written as its text.
        assertEquals("a?k=x+y%26z&n=3", NetUtil.appendParams("a", "k", "x y&z", "n", 3));
        // When the URL already has a query, further pairs are joined with "&" rather than "?".
        assertEquals("a?b=1&c=2", NetUtil.appendParams("a?b=1", "c", 2));
    }

    @Test
    public void storedLoginAndUserAreReadBack() {
        LoginBean login = new LoginBean();
        // Holds only because each Robolectric test starts with empty preferences.
        assertTrue(AppUtils.getLoginBean().isEmpty());
        login.setToken("t-42");
        // The request time is 30 minutes back, that is 1800 s. It has timed out against 1200 but
        // not against 3600, so isTimeOut takes seconds.
        login.setRequest_time(System.currentTimeMillis() - 30 * 60 * 1000L);
        AppUtils.saveLoginBean(login);
        assertEquals("t-42", AppUtils.getToken());
        assertFalse(AppUtils.getLoginBean().isTimeOut(3600));
        assertTrue(AppUtils.getLoginBean().isTimeOut(1200));

        UserBean user = new UserBean();
        user.setAccount("13800000000");
        AppUtils.saveUserBean(user);
        // Some screens read the preferences file directly: it must be the same one.
        assertEquals("13800000000", AppUtils.getUserBean(RuntimeEnvironment.getApplication()).getAccount());
    }
}
