/*
 * Shows the step count from StepService in an animated rolling counter and submits it for a score.
 * initView creates the presenter, binds StepService and installs a touch listener on the
 * container. When the service connects, conn shows the current count and registers a callback that
 * updates the counter on every change. Tapping btn_getScore chooses a community id from the login
 * data and sends it to the presenter with today's date and the counter text; success shows a
 * toast. onDestroy clears the callback and unbinds, but only when binding succeeded.
 */
package com.garvoto.homestead.home.communityhealthy;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.bean.LoginBean;
import com.garvoto.homestead.steps.step.UpdateUiCallBack;
import com.garvoto.homestead.steps.step.service.StepService;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CommunityHealthyActivity extends QMBaseActivity<CommunityHealthyPresenterImpl> implements CommunityHealthyView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These four views are assigned by the generated ViewBinder and are null before bind and after
     * unbind.
     */
    RollingTextView rollingTextView;
    TextView tvScore;
    Button btnGetScore;
    LinearLayout llContainer;

    // 用来计步的服务
    private StepService stepService = null;
    /**
     * Latest step count as text, written on connect and on every step callback.
     */
    private String totleStepsNow;

    /**
     * Last Y seen in ACTION_MOVE; the next move is compared against it to set isScrollUp.
     */
    private float y = 0;
    private boolean isScrollUp = false;


    @Override
    public int setLayoutId() {
        return R.layout.activity_community_healthy;
    }

    /**
     * Static entry point that starts this screen from any given context.
     */
    public static void goToActivity(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 1818, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        context.startActivity(new Intent(context, CommunityHealthyActivity.class));
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        // The presenter must exist before a click reaches onViewClicked, which calls
        // mPresenter.getStepsScore.
        mPresenter = new CommunityHealthyPresenterImpl(this);
        // 开启计步服务
        startStepService();
        tvScore.setText("0");
        // DOWN and UP return false below, so the container still receives them as a clickable
        // view, while MOVE is consumed.
        llContainer.setClickable(true);
        llContainer.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 1833, new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_UP:
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        //获取手指当前的位置
                        float moveY = event.getY();
                        // Example: the previous y is 300 and the finger moves to 280, so 280 - 300
                        // = -20 < 0 and isScrollUp becomes true. y is not reset on ACTION_DOWN, so
                        // a new gesture's first move compares against the last y of the previous
                        // gesture, or 0 at first.
                        isScrollUp = (moveY - y) < 0;
                        //将当前的值赋给临时变量y
                        y = event.getY();
                        return true;
                }

                return false;
            }
        });
    }

    /**
     * 开始计步服务
     */
    private void startStepService() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1820, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        StepService.startStepService(this);
        // bindService's result is kept in isBind so onDestroy unbinds only a connection that was
        // actually bound.
        isBind = bindService(new Intent(this, StepService.class), conn, BIND_AUTO_CREATE);
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1821, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        //设置默认步数
        setRollingTextView("0");

    }


    @Override
    public void getStepsScoreSuccess(JsonObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 1824, new Class[]{JsonObject.class}, Void.TYPE).isSupported) {
            return;
        }
        // The response data is not read; only a success toast is shown.
        UIUtils.showToast("上传成功");

    }

    @Override
    public void getStepsScoreError(String throwable) {

    }

    /**
     * Each call reconfigures the counter: a 2000 ms accelerate-decelerate animation with every
     * digit scrolling down through the order "0123456789". It then sets the new text, so changing
     * from "0" to "1234" rolls each digit to its target.
     */
    private void setRollingTextView(String totleSteps) {
        if (PatchProxy.proxy(new Object[]{totleSteps}, this, changeQuickRedirect, false, 1822, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        rollingTextView.setAnimationDuration(2000L);
        rollingTextView.setCharStrategy(Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN));
        rollingTextView.addCharOrder("0123456789");
        rollingTextView.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        rollingTextView.addAnimatorListener(new AnimatorListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animator animation) {

            }
        });
        rollingTextView.setText(totleSteps);
    }

    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1823, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Clicks are told apart by view id, matching the two ids the ViewBinder wires to this
        // method.
        switch (view.getId()) {
            case R.id.fl_back:
                finish();
                break;
            case R.id.btn_getScore:
                LoginBean loginBean = AppUtils.getLoginBean();
                // With no estate, community_id keeps its previous value, which is -1 on the first
                // click. An estate with id 0 falls back to last_community; otherwise the estate's
                // community id is used. Example: estate id 0 and last_community 7 send "7".
                if (loginBean.getEstate() != null) {
                    if (loginBean.getEstate().getId() == 0) {
                        community_id = loginBean.getLast_community();
                    } else {
                        community_id = loginBean.getEstate().getCommunity().getId();
                    }
                }
                // The submitted step count is whatever text the counter currently holds, trimmed.
                String s = rollingTextView.getText().toString().trim();
                // community_id is sent as a string, so the unset default travels as "-1".
                mPresenter.getStepsScore(community_id + "", getCurrentTime(), s);
                break;
        }
    }

    /**
     * Starts at -1 and changes only when btn_getScore is clicked with a non-null estate.
     */
    private int community_id = -1;


    private boolean isBind = false;

    /**
     * Receives the StepService binder; the service object obtained here is kept in stepService
     * until disconnect or destroy.
     */
    ServiceConnection conn = new ServiceConnection() {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 在建立起于Service的连接时会调用该方法，目前Android是通过IBind机制实现与服务的连接。
         * @param name 实际所连接到的Service组件名称
         * @param service 服务的通信信道的IBind，可以通过Service访问对应服务
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            if (PatchProxy.proxy(new Object[]{name, service}, this, changeQuickRedirect, false, 1834, new Class[]{ComponentName.class, IBinder.class}, Void.TYPE).isSupported) {
                return;
            }
            // 获取服务对象
            StepService.StepBinder stepBinder = (StepService.StepBinder) service;
            stepService = stepBinder.getService();
            // Shows the count at connection time before any callback fires, so the counter is
            // correct even if no step arrives.
            setRollingTextView(stepService.getStepCount() + "");
            totleStepsNow = stepService.getStepCount() + "";

            // 设置步数监听回调
            stepService.registerCallback(new UpdateUiCallBack() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void updateUi(int stepValue) {
                    if (PatchProxy.proxy(new Object[]{new Integer(stepValue)}, this, changeQuickRedirect, false, 1836, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // 更新步数
                    setRollingTextView(stepValue + "");
                    totleStepsNow = stepValue + "";
                }
            });
        }

        /**
         * 当取消与Service的连接时调用该方法
         * @param name 连接已经丢失的service组件
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (PatchProxy.proxy(new Object[]{name}, this, changeQuickRedirect, false, 1835, new Class[]{ComponentName.class}, Void.TYPE).isSupported) {
                return;
            }
            // 取消步数更新回调
            if (stepService != null) {
                stepService.registerCallback(null);
                stepService = null;
            }
        }
    };

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1825, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // unbindService on a connection that was never bound throws IllegalArgumentException,
        // hence the isBind guard.
        if (isBind) {
            // 取消步数更新回调
            if (stepService != null) {
                // The callback is cleared before unbinding so the service stops pushing counts
                // into this finished activity's views.
                stepService.registerCallback(null);
            }

            stepService = null;
            unbindService(conn);
        }
    }


    public String getCurrentTime() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1826, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        Date date = new Date();
        // Produces a four-digit year, two-digit month and two-digit day joined by hyphens, using
        // the device's default time zone, for the step_date argument.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


}
