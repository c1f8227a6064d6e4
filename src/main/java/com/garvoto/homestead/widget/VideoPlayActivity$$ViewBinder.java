/*
 * Binds a VideoPlayActivity's layout views to its fields and click handlers for ButterKnife. The
 * untyped bind and unbind entry points cast the target and forward to the typed overloads. The
 * typed bind looks up each required view in source and casts it into the matching field. It also
 * attaches debounced click listeners to the close area and to the video tap view, and both
 * listeners call onViewClicked. unbind(T) nulls the five view fields but leaves the listeners on
 * the views. Each method except the constructor and unbind(T) first asks PatchProxy about the call
 * and returns at once when it reports the call as supported.
 */
package com.garvoto.homestead.widget;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.garvoto.homestead.R;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ButterKnife.ViewBinder {
    /**
     * Static redirect passed to every PatchProxy.proxy call in this class; each anonymous listener
     * declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public VideoPlayActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, Object target, Object source) {
        // A supported result means PatchProxy handled the call, so the typed bind is skipped.
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 4769, new Class[]{ButterKnife.Finder.class, Object.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // The cast throws ClassCastException for a target that is not a VideoPlayActivity; the
        // further cast to T is unchecked.
        bind(finder, (T) (VideoPlayActivity) target, source);
    }

    @Override
    public void unbind(Object target) {
        if (PatchProxy.proxy(new Object[]{target}, this, changeQuickRedirect, false, 4768, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        unbind((T) (VideoPlayActivity) target);
    }

    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        if (PatchProxy.proxy(new Object[]{finder, target, source}, this, changeQuickRedirect, false, 4767, new Class[]{ButterKnife.Finder.class, VideoPlayActivity.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        // findRequiredView fails, with the quoted description in its message, when the id is
        // absent from source; castView then checks that the view has the field's type.
        target.fl_close_bg = (FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.fl_close_bg, "field 'fl_close_bg'"), R.id.fl_close_bg, "field 'fl_close_bg'");
        // The close-click view is kept in a local because it both fills fl_close_click and
        // receives the click listener, which is why its description names both uses.
        View closeClickView = (View)finder.findRequiredView(source, R.id.fl_close_click, "field 'fl_close_click' and method 'onViewClicked'");
        target.fl_close_click = (FrameLayout)finder.castView(closeClickView, R.id.fl_close_click, "field 'fl_close_click'");
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
        closeClickView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4770, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // target is the final parameter captured by this listener, so onViewClicked must
                // not be private.
                target.onViewClicked(view);
            }
        });
        target.mc_media_control = (MediaControlView)finder.castView((View)finder.findRequiredView(source, R.id.mc_media_control, "field 'mc_media_control'"), R.id.mc_media_control, "field 'mc_media_control'");
        target.vv_video_play = (VideoView)finder.castView((View)finder.findRequiredView(source, R.id.vv_video_play, "field 'vv_video_play'"), R.id.vv_video_play, "field 'vv_video_play'");
        target.iv_preview = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_preview, "field 'iv_preview'"), R.id.iv_preview, "field 'iv_preview'");
        ((View)finder.findRequiredView(source, R.id.iv_video_click, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // The iv_video_click view has no field; it is looked up only to attach this listener,
            // which shares onViewClicked with the close area.
            public void doClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4771, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Only the fields are cleared; this overload has no PatchProxy check.
     */
    public void unbind(T target) {
        target.fl_close_bg = null;
        target.fl_close_click = null;
        target.mc_media_control = null;
        target.vv_video_play = null;
        target.iv_preview = null;
    }
}
