/*
 * Full-screen screen that plays the video whose path arrives in the intent, showing an optional
 * preview bitmap until playback is prepared. openIt parks the bitmap in a static weak reference
 * and starts the activity with the path. initView reads both back, wires the VideoView's prepared
 * and completion listeners, and then sets the URI. MediaControlView drives playback through the
 * IOnMediaPlayListener callbacks, and each of them forwards to the VideoView. Tapping the video
 * toggles the control bar and close button, and the close area acts as back.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseActivity;

import java.lang.ref.WeakReference;

public class VideoPlayActivity extends QMBaseActivity<IBasePresenter> implements MediaControlView.IOnMediaPlayListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handed over by openIt; because the reference is weak, get() can return null once the bitmap
     * is collected, and then no preview is shown.
     */
    public static WeakReference<Bitmap> bitmapWeakReference;
    /**
     * View fields are package-private so that VideoPlayActivity$$ViewBinder can assign and clear
     * them.
     */
    MediaControlView mc_media_control;
    VideoView vv_video_play;
    ImageView iv_preview;
    FrameLayout fl_close_bg;
    FrameLayout fl_close_click;


    /**
     * Read from the "video_path" extra and parsed as the VideoView URI.
     */
    private String video_path;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4756, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Runs before super.onCreate, so the full-screen setting is applied before the base class
        // does its own setup.
        setFullScreen();
        super.onCreate(savedInstanceState);

    }

    /**
     * Tracks whether the control bar and close background are shown; only setControlShow writes
     * it.
     */
    private boolean controlShow = false;
    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4757, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initView();
        // Starts with the controls hidden, which also brings the views into line with the flag.
        setControlShow(false);

        video_path = getIntent().getStringExtra("video_path");
        // The static reference is null if openIt was never called in this process, so both cases
        // fall back to no bitmap.
        Bitmap bitmap = bitmapWeakReference == null?null:bitmapWeakReference.get();
        mc_media_control.setOnMediaPlayListener(this);

        if(bitmap != null){
            iv_preview.setVisibility(View.VISIBLE);
            iv_preview.setImageBitmap(bitmap);
        }
        vv_video_play.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPrepared(MediaPlayer mp) {
                if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 4772, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Once prepared, the preview is hidden and the control gets the duration in
                // milliseconds before being reset to zero and started.
                iv_preview.setVisibility(View.GONE);
                mc_media_control.setDuration(vv_video_play.getDuration());
                mc_media_control.seekTo(0,true);
                mc_media_control.start(false);
            }
        });

        vv_video_play.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCompletion(MediaPlayer mp) {
                if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 4773, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                    return;
                }
                // At the end of the video the control is paused and rewound to zero.
                mc_media_control.pause(false);
                mc_media_control.seekTo(0,false);
            }
        });

        // The URI is set only after both listeners are registered, so the prepared callback is in
        // place when preparation finishes.
        vv_video_play.setVideoURI(Uri.parse(video_path));
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4758, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
        // Pauses playback through the control after the default back handling.
        mc_media_control.pause(false);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_video_play;
    }

    //FIXME:不能为private
    void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4759, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // The video tap view toggles the controls, the close area behaves like back, and any other
        // id does nothing.
        switch (view.getId()) {
            case R.id.iv_video_click:
                setControlShow(!controlShow);
                break;
            case R.id.fl_close_click:
                onBackPressed();
                break;
        }
    }

    private void setControlShow(boolean controlShow) {
        if (PatchProxy.proxy(new Object[]{new Byte(controlShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4760, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The flag is stored first, then the control bar and the close background are shown or
        // hidden together so that they stay in step.
        this.controlShow = controlShow;
        mc_media_control.setVisibility(controlShow?View.VISIBLE:View.GONE);
        fl_close_bg.setVisibility(controlShow?View.VISIBLE:View.GONE);
    }

    @Override
    public int getMediaProgress() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4761, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            // A patched result arrives boxed as an Integer and is unboxed here.
            return ((Integer) result.result).intValue();
        }
        // Position in milliseconds, which the control uses as its progress.
        return vv_video_play.getCurrentPosition();
    }

    @Override
    public void onMediaStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4762, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        vv_video_play.start();

    }

    @Override
    public void onMediaPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4763, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        vv_video_play.pause();
    }

    @Override
    public void onMediaResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4764, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resume and start both map to VideoView.start.
        vv_video_play.start();
    }

    @Override
    public void onMediaSeek(int progress) {
        if (PatchProxy.proxy(new Object[]{new Integer(progress)}, this, changeQuickRedirect, false, 4765, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Log.e("onMediaSeek","onMediaSeek "+progress + "  "+vv_video_play.canSeekForward());
        // Remembers whether the video was playing so that a seek does not change the play state.
        // For example, while playing at 5000 ms, a seek to 20000 pauses, moves to 20000 and starts
        // again; while paused, it only moves.
        boolean wasPlaying = vv_video_play.isPlaying();
        vv_video_play.pause();
        vv_video_play.seekTo(progress);
        if (wasPlaying) {
            vv_video_play.start();
        }
    }

    public static void openIt(Context context, String videoPath, Bitmap bitmap) {
        if (PatchProxy.proxy(new Object[]{context, videoPath, bitmap}, null, changeQuickRedirect, true, 4766, new Class[]{Context.class, String.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored before startActivity so that initView can read it; a null bitmap leaves an empty
        // reference.
        bitmapWeakReference = new WeakReference<>(bitmap);
        Intent intent = new Intent(context,VideoPlayActivity.class);
        intent.putExtra("video_path",videoPath);
        context.startActivity(intent);
    }
}
