/*
 * Shows one self-managed ad full screen over a given container and ends it when its time runs out
 * or the user skips it. The constructor inflates the ad layout into the container at once; show
 * then picks a random ad, starts a countdown of its show_second value and displays either an image
 * loaded from its link or a looping, muted video from its local file path. skipAd cancels the
 * timer, removes the view and calls the listener's onAdFinished. Tapping the video overlay or a
 * banner item opens the ad's target link in WebpagePreviewActivity.
 */
package com.garvoto.homestead.ad.self_manage;

import android.app.Activity;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.garvoto.homestead.R;
import com.garvoto.homestead.WebpagePreviewActivity;
import com.garvoto.homestead.ad.IAdEventListener;
import com.garvoto.homestead.bean.AdBean;
import com.garvoto.homestead.steps.step.utils.CountDownTimer;
import com.garvoto.homestead.util.WeakReferenceUtil;
import com.stx.xhb.xbanner.XBanner;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Random;

public class AdScreen implements View.OnClickListener, XBanner.OnItemClickListener {

    /**
     * Held weakly so a showing ad does not keep the Activity alive; image loading and page opening
     * read it on demand.
     */
    private WeakReference<Activity> activity;
    private View root;
    private ViewGroup container;
    private RelativeLayout img_layout;
    private ImageView iv_image;
    private RelativeLayout video_layout;
    private VideoView vv_video_play;
    private View v_video_click;
    private TextView skip_ad;
    private List<AdBean> adList = null;
    private AdBean shownAd = null;
    private CountDownTimer timer;
    private IAdEventListener listener;

    public AdScreen(Activity activity, ViewGroup container, IAdEventListener listener) {
        this.activity = WeakReferenceUtil.set(activity);
        this.container = container;
        this.listener = listener;
        // Inflated with no parent, so the full-size layout params are set by hand before adding
        // it.
        root = LayoutInflater.from(activity).inflate(R.layout.layout_self_ad_show, null);
        root.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The view covers the container from construction on, before show picks an ad.
        container.addView(root);
        init();
    }

    private void init() {
        img_layout = root.findViewById(R.id.img_layout);
        iv_image = root.findViewById(R.id.iv_image);
        video_layout = root.findViewById(R.id.video_layout);
        vv_video_play = root.findViewById(R.id.vv_video_play);
        v_video_click = root.findViewById(R.id.v_video_click);
        skip_ad = root.findViewById(R.id.skip_ad);
        v_video_click.setOnClickListener(this);
        skip_ad.setOnClickListener(this);
        //布局完成后按 9:16 适配视频尺寸
        root.post(new Runnable() {
            @Override
            public void run() {
                fit_1080p(vv_video_play);
            }
        });
    }

    /**
     * Shows one randomly chosen ad. A null or empty list ends the ad at once.
     */
    public void show(List<AdBean> list) {
        if (list == null || list.isEmpty()) {
            skipAd();
            return;
        }
        adList = list;
        int len = list.size();
        // Uniform pick from index 0 to len - 1.
        int index = new Random().nextInt(len);
        AdBean adBean = list.get(index);
        shownAd = adBean;
        String type = adBean.getType();
        int time = adBean.getShow_second();
        //开启计时器
        startCountDown(time);
        if (type == null) {
            skipAd();
            return;
        }
        switch (type) {
            case "image":
                showImage(adBean);
                break;
            case "video":
                showVideo(adBean);
                break;
        }
    }

    public void showImage(AdBean adBean) {
        Activity activity = WeakReferenceUtil.get(this.activity);
        if (activity == null) return;
        Glide.with(activity).load(adBean.getMedia_link()).into(iv_image);
        img_layout.setVisibility(View.VISIBLE);
    }

    public void showVideo(AdBean adBean) {
        // The path is the local file path set on the bean, not the media link used for images.
        vv_video_play.setVideoPath(adBean.getFilePath());
        vv_video_play.seekTo(0);
        vv_video_play.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                mp.setVolume(0f, 0f);
                // The layout stays transparent and the click overlay stays hidden until the player
                // is prepared, so nothing can be seen or tapped before then.
                video_layout.setAlpha(1f);
                v_video_click.setVisibility(View.VISIBLE);
            }
        });
        video_layout.setVisibility(View.VISIBLE);
        v_video_click.setVisibility(View.GONE);
        video_layout.setAlpha(0f);
        vv_video_play.start();
    }

    /**
     * 启动一个计时器
     */
    private void startCountDown(int seconds) {
        if (timer != null) {
            // Cancels any earlier timer so that only one countdown can end the ad.
            timer.cancel();
        }
        // Multiplying by 1000L keeps the product a long; for 5 seconds the timer finishes after
        // 5000 ms, and its ticks only log.
        timer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                Log.e("CountDownTimer", "onTick:" + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                Log.e("CountDownTimer", "onFinish");
                skipAd();
            }
        };
        timer.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skip_ad:
                skipAd();
                break;
            case R.id.v_video_click:
                onClickAd(shownAd);
                break;
        }
    }

    /**
     * Enlarges the view with negative margins to cover a 9:16 frame and crop evenly. For w=1080
     * and h=1600 (0.675 > 0.5625), the top and bottom margins become -round(0.5*(1920-1600)) =
     * -160. For w=1080 and h=2340 (0.4615), the left and right margins become
     * -round(0.5*(1316.25-1080)) = -118.
     */
    private void fit_1080p(View view) {
        if (view == null) return;
        int w = view.getMeasuredWidth(),
                h = view.getMeasuredHeight();
        final float aspectRatio = 1080f / 1920f;
        float now = (float) w / (float) h;
        // The cast requires the video view's parent to supply RelativeLayout params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Ratios within 0.001 of 9:16 keep their existing margins.
        if (!(Math.abs(now - aspectRatio) <= 0.001f)) {
            if (now > aspectRatio) {
                int target = -Math.round(0.5f * ((float) w / aspectRatio - h));
                params.setMargins(0, target, 0, target);
            } else {
                int target = -Math.round(0.5f * ((float) h * aspectRatio - w));
                params.setMargins(target, 0, target, 0);
            }
        }
        view.setLayoutParams(params);
    }

    private void toWebPage(String title, String link) {
        WebpagePreviewActivity.gotoActivity(WeakReferenceUtil.get(this.activity), title, link, 0);
    }

    private void onClickAd(AdBean adBean) {
        toWebPage(adBean.getTitle(), adBean.getTarget_link());
    }

    @Override
    public void onItemClick(XBanner banner, Object model, View view, int position) {
        // The banner's data items must be AdBean objects, or this cast throws.
        AdBean adBean = (AdBean) model;
        onClickAd(adBean);
    }

    /**
     * 跳过广告，取消计时器. The ad view is removed and the listener hears that the ad finished.
     */
    private void skipAd() {
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
        // The listener is called without a null check, so the constructor must receive a non-null
        // one.
        container.removeView(root);
        listener.onAdFinished();
    }
}
