/*
 * Shows one vote: a banner carousel, a two-column grid of candidates, turnout counters and a
 * countdown to the closing time, all filled from a VoteBean that the presenter returns through
 * getVoteDetailSuccess. Casting a vote runs as a chain of callbacks: a candidate's vote button
 * stores its id and opens DrawSignActivity, a signed result uploads qm.png from external storage,
 * the upload callback deletes that file and posts the vote with the uploaded image address, and a
 * success code of 0 reloads the detail. The countdown is a Runnable reposted every second on
 * handler, replaced on each reload and removed in onDestroy.
 */
package com.garvoto.homestead.home.vote;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.friendlyneighbor.bean.BeanUploadImage;
import com.garvoto.homestead.home.vote.drawsign.DrawSignActivity;
import com.garvoto.homestead.util.GlideRoundedCornersTransform;
import com.garvoto.homestead.util.Utils;
import com.garvoto.homestead.widget.GridSpacingItemDecoration;
import com.garvoto.homestead.widget.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The presenter is mPresenter, created in initView; its results come back through the VoteView
 * callbacks below.
 */
public class VoteActivity extends QMBaseActivity<VotePresenterImpl> implements VoteView{
    LinearLayout vote_title;
    ScrollView vote_refreshLayout;
    XBanner vote_xbanner;
    TextView vote_partake;
    TextView vote_invested;
    TextView vote_allnumber;
    TextView vote_eng_day;
    TextView vote_eng_hour;
    TextView vote_eng_minute;
    TextView vote_eng_second;
    EditText vote_select_txt;
    RecyclerView vote_rcv;

    private VoteAdapter voteAdapter;
    /**
     * Seconds left until the vote closes, decremented once per tick of update_thread and set to 0
     * when the countdown stops.
     */
    private long leftTime;
    /**
     * Banner image addresses passed to XBanner, rebuilt from banners on every initBanner call.
     */
    private List<String> imgesUrl = new ArrayList<>();
    private VoteBean voteBean;
    private List<VoteBean.BannersBean> banners = new ArrayList<>();
    /**
     * Candidates shown by the grid; handed to VoteAdapter once, then cleared and refilled in place
     * on each detail load.
     */
    private List<VoteBean.CandidateBean> candidate = new ArrayList<>();
    /**
     * The countdown Runnable last started, or null until a detail with an end time arrives; kept
     * so it can be removed before a new one starts.
     */
    private Runnable update_thread;
    /**
     * Created on the thread that builds the activity, so countdown ticks run where the text views
     * may be updated.
     */
    private Handler handler = new Handler();
    /**
     * Id of the candidate whose vote button was last tapped; while it stays 0, uploadImageSuccess
     * posts no vote.
     */
    private int candidateId = 0;

    /**
     * Read from the launching intent, and 0 when the extra is missing.
     */
    private int voteId;
    private long currentTime;
    private Date date;
    private String image_path;


    @Override
    public int setLayoutId() {
        return R.layout.activity_vote;
    }

    @Override
    public void initView() {
        super.initView();

        StatusBarUtil.fullScreen(this);
        StatusBarUtil.StatusBarLightMode(this);
        //设置状态栏颜色
        StatusBarUtil.setImmersiveStatusBar(this, true);
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(getContext());
        // Pushes the title bar below the status bar, because fullScreen lets content draw under
        // it; the cast requires vote_title's parent to be a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) vote_title.getLayoutParams();
        layoutParams.setMargins(0, statusBarHeight, 0, 0);
        vote_title.setLayoutParams(layoutParams);


        voteId = getIntent().getIntExtra("voteId", 0);
        mPresenter = new VotePresenterImpl(this);
        // The empty second argument requests the detail with no search text; onClickView passes
        // the field's text instead.
        mPresenter.getVoteDetail(voteId + "", "");


        // Placeholder until getVoteDetailSuccess replaces it.
        voteBean = new VoteBean();

        vote_xbanner.setPageTransformer(Transformer.Rotate);
        initPersonnelList();
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.vote_back:
                onBackPressed();
                break;
            case R.id.vote_select:
                // Reloads the whole detail filtered by the typed text; the reply replaces the
                // candidates, the banners and the countdown.
                mPresenter.getVoteDetail(voteId + "", vote_select_txt.getText().toString());
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when DrawSignActivity is opened from the candidate grid.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // isSign defaults to 0, so a result without the extra uploads nothing.
            int isSign = data.getIntExtra("isSign", 0);
            if (isSign > 0) {
                // The same path is rebuilt in uploadImageSuccess; both must name the file that
                // DrawSignActivity writes.
                image_path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qm.png";
                mPresenter.uploadImage(image_path);
            }
        }
    }

    /**
     * 轮播图
     */
    private void initBanner() {
        // View outlines exist only from Lollipop on, so on older devices the rounded outline step
        // is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            vote_xbanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    //设置矩形的四个点
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 100);
                }
            });
        }

        //图片加载
        vote_xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each page loads through Glide with rounding on all four corners; model is one of
                // the strings from imgesUrl.
                RequestOptions options = new RequestOptions()
                        .optionalTransform(new GlideRoundedCornersTransform(10, GlideRoundedCornersTransform.CornerType.ALL));
                Glide.with(getContext()).load((String) model).apply(options).into((ImageView) view);
            }
        });
        // Cleared first, so a repeated load after a vote or a search does not append duplicates.
        imgesUrl.clear();
        String[] images = new String[]{
                "http://images.example/2020-04-15 17.58.11.jpg",
                "http://images.example/2020-04-15 17.57.55.jpg",
                "http://banners.example/defaultBanner3.jpg"};

        // Pages follow the order of the banners in the VoteBean.
        for (int i = 0; i < banners.size(); i++) {
            imgesUrl.add(banners.get(i).getImage());
        }

        vote_xbanner.setData(imgesUrl, null);
    }

    private void initPersonnelList() {
        // Two columns, matching the span count given to the spacing decoration on the next line.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        vote_rcv.setLayoutManager(gridLayoutManager);
        vote_rcv.addItemDecoration(new GridSpacingItemDecoration(2, SmartUtil.dp2px(12), false));

        voteAdapter = new VoteAdapter(getContext(), candidate, new VoteAdapter.VoteItemClickListener() {
            @Override
            public void voteClickListener(int position) {
                // The id is stored before leaving the screen because the vote itself is posted
                // later, from uploadImageSuccess.
                candidateId = candidate.get(position).getId();
                Intent intent = new Intent(getContext(), DrawSignActivity.class);
                startActivityForResult(intent, 1001);
            }
        });
        vote_rcv.setAdapter(voteAdapter);
    }

    /**
     * 时间设计逻辑
     * @param endTime
     */
    private void unTime(long endTime) {
        date = new Date();
        // The arithmetic below treats both this value and endTime as seconds.
        currentTime = Utils.getSecondTimestampTwo(date);

        // Negative when endTime has already passed; the first tick then goes straight to the stop
        // branch.
        leftTime = endTime - currentTime;

        @SuppressLint("HandlerLeak")
        Handler handlerStop = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    leftTime = 0;
                    handler.removeCallbacks(update_thread);
                }
                super.handleMessage(msg);
            }
        };

        update_thread = new Runnable() {

            @Override
            public void run() {
                // Decrements before testing, so the first display, one second after unTime,
                // already shows one second less than the computed difference.
                leftTime--;
                // Example: with leftTime 90061 after the decrement, day = 1, hour = 25 - 24 = 1,
                // min = 1501 - 1440 - 60 = 1 and sec = 90061 - 86400 - 3600 - 60 = 1.
                if (leftTime > 0) {
                    // 计算差多少天
                    long day = leftTime / (24 * 3600);
                    // 计算差多少小时
                    long hour = leftTime / 3600 - day * 24;
                    // 计算差多少分钟
                    long min = leftTime / 60 - day * 24 * 60 - hour * 60;
                    // 计算差多少秒
                    long sec = leftTime - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;

                    vote_eng_day.setText(day + "");
                    vote_eng_hour.setText(hour + "");
                    vote_eng_minute.setText(min + "");
                    vote_eng_second.setText(sec + "");

                    // Reposts itself, so exactly one tick is pending while the count runs.
                    handler.postDelayed(this, 1000);
                } else {
                    // Reached once leftTime is 0 or below; nothing reposts after this.
                    Message msg = new Message();
                    msg.what = 1;
                    handlerStop.sendMessage(msg);
                }
            }
        };
        // The first tick fires after one second, so the labels keep their earlier text until then.
        handler.postDelayed(update_thread, 1000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
    }

    @Override
    public void getVoteDetailSuccess(VoteBean voteBean) {
        // A null bean leaves the screen as it was last shown.
        if (null == voteBean) return;
        this.voteBean = voteBean;
        // A missing list keeps the previous candidates instead of emptying the grid.
        if (this.voteBean.getCandidate() != null) {
            candidate.clear();
            candidate.addAll(this.voteBean.getCandidate());
            voteAdapter.notifyDataSetChanged();
        }
        if (this.voteBean.getBanners() != null) {
            banners.clear();
            banners.addAll(this.voteBean.getBanners());
            // initBanner also reinstalls the banner loader and the outline each time banners
            // arrive.
            initBanner();
        }

        // An end time of 0 starts no countdown, and any countdown already running keeps going.
        if (this.voteBean.getEnd_time() != 0) {
            if (update_thread != null) {
                // Removing the old tick first keeps two Runnables from decrementing leftTime at
                // once after a reload.
                handler.removeCallbacks(update_thread);
            }
            unTime(this.voteBean.getEnd_time());
        }

        // These read the parameter, which is the same object just stored in this.voteBean.
        vote_partake.setText(voteBean.getParticipate() + "");
        vote_invested.setText(voteBean.getVoted_num() + "");
        vote_allnumber.setText(voteBean.getVote_limit() + "");
    }

    @Override
    public void uploadImageSuccess(BeanUploadImage beanUploadImage) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "qm.png");
        // The signature file is deleted once its upload has succeeded, whether or not a vote
        // follows.
        file.delete();

        if (candidateId > 0) {
            // The vote carries the image address formed by joining the base with the first
            // returned path, so getPath() must hold at least one entry.
            mPresenter.postVote(candidateId + "", beanUploadImage.getBase() + beanUploadImage.getPath().get(0));
        }
    }

    @Override
    public void postVoteSuccess(BaseBean baseBean) {
        // Any other code shows no toast and does not reload the detail.
        if (baseBean.getCode() == 0) {
            UIUtils.showToast("投票成功");

            // Reloading refreshes the counts, the ranks and the countdown after the vote.
            mPresenter.getVoteDetail(voteId + "", "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick touches the views after the activity is gone.
        leftTime = 0;
        if (update_thread != null) {
            handler.removeCallbacks(update_thread);
        }
    }
}
