/*
 * A compound control with a play/pause button, elapsed/total time text and a seek bar, for a media
 * player held outside the view. The host sets an IOnMediaPlayListener, calls setDuration, then
 * drives start, resume and pause. While playing, a Runnable re-posts itself every 100 ms, pulling
 * the position from getMediaProgress and moving the bar. Play state lives in both isPlaying and
 * the selected flag of iv_pause. The ignoreListener argument lets the host change the UI without
 * echoing the event back to the listener. Dragging the bar pauses polling and reports the final
 * position through onMediaSeek.
 */
package com.garvoto.homestead.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvoto.homestead.R;

import java.util.Locale;

public class MediaControlView extends RelativeLayout implements SeekBar.OnSeekBarChangeListener {

    @Bind(R.id.fl_pause_click)
    FrameLayout fl_pause_click;
    @Bind(R.id.iv_pause)
    ImageView iv_pause;
    @Bind(R.id.tv_schedule)
    TextView tv_schedule;
    @Bind(R.id.sb_schedule)
    SeekBar sb_schedule;

    /**
     * Gates the polling loop: once false, a pending run returns without re-posting, so the loop
     * ends.
     */
    private boolean isPlaying = false;

    public MediaControlView(Context context) {
        super(context);
        loadAttrs(context, null, 0, 0);
        init();
    }

    public MediaControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttrs(context, attrs, 0, 0);
        init();
    }

    public MediaControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttrs(context, attrs, defStyleAttr, 0);
        init();
    }

    @TargetApi(21)
    public MediaControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        loadAttrs(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void loadAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

    }

    /**
     * The layout is inflated without a parent, then added with explicit params, so its width
     * matches this view and its height wraps. ButterKnife.bind must come after addView because it
     * finds the ids among this view's children.
     */
    public void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_media_play_control, null);
        RelativeLayout.LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(lp);
        addView(view);
        ButterKnife.bind(this);
        // Runs before this view becomes the seek bar listener, so it only fills the time text,
        // e.g. "00:00/00:00" for a fresh bar.
        seekTo(0, true);
        sb_schedule.setOnSeekBarChangeListener(this);
    }

    /**
     * One polling step per 100 ms while playing. With no listener set it still re-posts but leaves
     * the bar unchanged.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isPlaying) {
                return;
            }
            if (onMediaPlayListener != null) {
                seekTo(onMediaPlayListener.getMediaProgress(), true);
                updateScheduleShow();
            }
            postDelayed(this, 100);
        }
    };


    /**
     * getMediaProgress is polled by the runnable and must use the same unit as setDuration, which
     * formatTime treats as milliseconds.
     */
    public interface IOnMediaPlayListener {
        void onMediaStart();

        void onMediaResume();

        void onMediaPause();

        int getMediaProgress();

        void onMediaSeek(int progress);
    }

    private IOnMediaPlayListener onMediaPlayListener;

    public IOnMediaPlayListener getOnMediaPlayListener() {
        return onMediaPlayListener;
    }

    public void setOnMediaPlayListener(IOnMediaPlayListener onMediaPlayListener) {
        this.onMediaPlayListener = onMediaPlayListener;
    }

    /**
     * Sets the bar maximum and forces the paused UI without notifying the listener, so every new
     * duration starts in the paused state.
     */
    public void setDuration(int duration) {
        sb_schedule.setMax(duration);
        updateScheduleShow();
        pause(true);
    }

    public int getDuration() {
        return sb_schedule.getMax();
    }

    public int getProgress() {
        return sb_schedule.getProgress();
    }

    /**
     * post defers the first update to the next message loop; removeCallbacks in pause cancels it.
     */
    public void start(boolean ignoreListener) {
        iv_pause.setSelected(true);
        isPlaying = true;
        post(runnable);
        if (!ignoreListener && onMediaPlayListener != null) {
            onMediaPlayListener.onMediaStart();
        }
    }

    /**
     * Updates the UI through start(true), so the listener gets onMediaResume instead of
     * onMediaStart.
     */
    public void resume(boolean ignoreListener) {
        start(true);
        if (!ignoreListener && onMediaPlayListener != null) {
            onMediaPlayListener.onMediaResume();
        }
    }

    public void pause(boolean ignoreListener) {
        iv_pause.setSelected(false);
        isPlaying = false;
        removeCallbacks(runnable);
        if (!ignoreListener && onMediaPlayListener != null) {
            onMediaPlayListener.onMediaPause();
        }
    }

    /**
     * With ignoreListener true, setProgress still triggers onProgressChanged, which only refreshes
     * the text. With false, this view is detached as listener around the change. Neither path
     * calls onMediaSeek.
     */
    public void seekTo(int seek, boolean ignoreListener) {
        if (ignoreListener) {
            sb_schedule.setProgress(seek);
        } else {
            //屏蔽onProgressChanged
            sb_schedule.setOnSeekBarChangeListener(null);
            sb_schedule.setProgress(seek);
            sb_schedule.setOnSeekBarChangeListener(this);
        }
        updateScheduleShow();
    }

    /**
     * The selected flag of iv_pause decides the toggle: selected means playing, so it pauses,
     * otherwise it resumes. Both notify the listener, and even the first play reports
     * onMediaResume.
     */
    @OnClick(R.id.fl_pause_click)
    public void onClick(View v) {
        if (v.getId() == R.id.fl_pause_click) {
            if (iv_pause.isSelected()) {
                pause(false);
            } else {
                resume(false);
            }
        }
    }

    /**
     * Fires for user drags and programmatic setProgress alike, keeping the time text in step while
     * the thumb is dragged.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Log.e("onProgressChanged", "onProgressChanged");
        updateScheduleShow();
    }

    /**
     * Stops polling so the runnable cannot pull the thumb back to the player position mid-drag.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.e("onStartTrackingTouch", "onStartTrackingTouch");
        removeCallbacks(runnable);
    }

    /**
     * Reports the released position, then restarts polling. If not playing, the posted runnable
     * returns at once.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.e("onStopTrackingTouch", "onStopTrackingTouch");
        if (onMediaPlayListener != null) {
            onMediaPlayListener.onMediaSeek(seekBar.getProgress());
        }
        post(runnable);
    }

    /**
     * For example, progress 65000 and max 185000 give "01:05/03:05".
     */
    private void updateScheduleShow() {
        String strSchedule = formatTime(sb_schedule.getProgress()) + "/" + formatTime(sb_schedule.getMax());
        tv_schedule.setText(strSchedule);
    }

    /**
     * Integer division truncates to whole seconds, and minutes are not capped at 59: 3725000 ms
     * gives 3725 s, then "62:05". Locale.US keeps the digits ASCII.
     */
    private static String formatTime(int millis) {
        int totalSeconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

}
