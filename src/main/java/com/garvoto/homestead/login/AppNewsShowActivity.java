/*
 * Runs a full-screen intro carousel of the fixed drawables in images, with auto-play turned off.
 * The page listener latches allChecked once the last page is selected. From then on, each time
 * scrolling settles the check-view container animates in, and starting a drag animates it out
 * again. The try-now button, wired by the view binder to onViewClicked, opens CheckUpdateActivity
 * only after allChecked is true. Each page load resizes the whole banner to fit that image's
 * aspect ratio to the screen.
 */
package com.garvoto.homestead.login;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.example.hxy_baseproject.utils.ActivityStack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.PrepositionActivity;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.checkupdate.CheckUpdateActivity;
import com.garvoto.homestead.login.registercommunity.RegisterCommunityActivity;
import com.garvoto.homestead.main.MainActivity;
import com.stx.xhb.xbanner.XBanner;

import java.util.Arrays;
import java.util.List;

/**
 * Description：软件介绍
 */
public class AppNewsShowActivity extends QMBaseActivity<IBasePresenter> {
    /**
     * Holds the patch redirect passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both view fields are set by AppNewsShowActivity$$ViewBinder.bind and nulled by its unbind,
     * so they are only usable between those calls.
     */
    XBanner xbaner;
    LinearLayout ll_check_view;

    /**
     * Latched: it is only ever set to true, so it stays true once every page has been seen.
     */
    private boolean allChecked = false; //是否已全部浏览完

    /**
     * Drawable ids of the pages, in display order. allChecked compares the selected position with
     * this list's size, so with 2 entries, selecting position 1 gives 1 + 1 >= 2 and unlocks the
     * button.
     */
    public static final List<Integer> images = Arrays.asList(
            R.drawable.app_news_2,
            R.drawable.app_news_3
    );
    /**
     * Refreshed from AppUtils.getScreenSize on every page load.
     */
    private int[] screenSize;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2176, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        setFullScreen();
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_app_news_show;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2177, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        setNeedGesture(false);
        xbaner.setAutoPlayAble(false);
        // The models are the Integer drawable ids, and loadBanner casts each one back.
        xbaner.setData(images, null);
        xbaner.loadImage(new XBanner.XBannerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                if (PatchProxy.proxy(new Object[]{banner, model, view, new Integer(position)}, this, changeQuickRedirect, false, 2192, new Class[]{XBanner.class, Object.class, View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                screenSize = AppUtils.getScreenSize();
                Integer imgId = (Integer) model;
                ImageView iamgev = (ImageView) view;
                iamgev.setImageResource(imgId);
                Drawable drawable = iamgev.getDrawable();
                //original size
                float ratio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
                // The fitted size is applied to the banner itself, not just this page, so
                // whichever page loaded last decides the banner's size.
                int[] autoSize = AppUtils.autoFit(screenSize, ratio);
                ViewGroup.LayoutParams layoutParams = xbaner.getLayoutParams();
                layoutParams.width = autoSize[0];
                layoutParams.height = autoSize[1];
                xbaner.setLayoutParams(layoutParams);
            }
        });

        xbaner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 2193, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // With all pages seen, each settle replays the show animation, even if the
                // container is already visible.
                if (state == ViewPager.SCROLL_STATE_IDLE && allChecked) {
                    showButton();
                } else if (ll_check_view != null) {
                    if (ll_check_view.getVisibility() == View.VISIBLE && state == ViewPager.SCROLL_STATE_DRAGGING) {
                        hideButton();
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 2194, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                if (!allChecked) {
                    // The result is only assigned while still false, so scrolling back to an
                    // earlier page cannot clear it.
                    allChecked = position + 1 >= images.size();
                }
            }
        });
        // With one page or none, no page change will come to reveal the container, so it is shown
        // right away.
        if (xbaner.getRealCount() <= 1) {
            showButton();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2178, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back skips the default finish and instead calls ActivityStack's clearAllActivity.
        ActivityStack.getScreenManager().clearAllActivity();
    }

    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2179, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The only handled id is btn_try_now, and taps on it before all pages are seen do nothing.
        switch (view.getId()) {
            case R.id.btn_try_now:
                if (allChecked)
                    toPage();
        }
    }

    private void showButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2180, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels any animation still running on the container, so a pending hide does not overlap
        // the show.
        ll_check_view.clearAnimation();
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.pop_enter_anim);
        // A repeat count of 1 makes the animation play twice.
        anim.setRepeatCount(1);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 2195, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Visibility is set when the animation starts, so the container is visible for the
                // whole enter animation.
                ll_check_view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_check_view.startAnimation(anim);
    }

    private void hideButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2181, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Same cancel step as in showButton, so a running show animation does not overlap this
        // hide.
        ll_check_view.clearAnimation();
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.pop_exit_anim);
        anim.setRepeatCount(1);
        anim.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 2196, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The container is hidden only once the exit animation has finished, so the
                // animation stays visible while it runs.
                ll_check_view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ll_check_view.startAnimation(anim);
    }

    private void toPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2182, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Finishing right after opening the update check means going back from there does not
        // return to this intro.
        CheckUpdateActivity.openIt(this);
        finish();
    }

    private void toHome() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2183, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        MainActivity.openIt(this, 3);
        finish();
    }

    private void toRegister() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2184, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PrepositionActivity.openIt(this);
        RegisterCommunityActivity.openIt(this, "", 1, 1);
        finish();
    }

    private void toLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2185, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PrepositionActivity.openIt(this);
        finish();
    }
}
