// Stand-in for BigImageViewPager's ImagePreview (cc.shinichi.library, not served by any registry): a
// full-screen pager over the given images, loaded with Glide, with an index indicator, close and
// download buttons, tap and drag to close, and a progress view while each image loads. The settings
// go back to their defaults when the preview closes.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

public class ImagePreview {
    /** Progress view: a circular bar with the percentage under it (ids sh_progress_view, sh_progress_text). */
    public static final int PROGRESS_THEME_CIRCLE_TEXT = 1;

    public enum LoadStrategy { Default, AlwaysOrigin, AlwaysThumb, NetworkAuto, Auto }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private List<String> imageList = new ArrayList<>();
    private LoadStrategy loadStrategy = LoadStrategy.Default;
    private int zoomTransitionDuration = 200;
    private boolean enableClickClose = true;
    private boolean enableDragClose;
    private boolean showCloseButton;
    private int closeIconResId;
    private boolean showDownButton = true;
    private int downIconResId;
    private boolean showIndicator = true;
    private int errorPlaceHolder;
    private OnBigImageClickListener clickListener;
    private OnBigImageLongClickListener longClickListener;
    private OnBigImagePageChangeListener pageChangeListener;
    private int progressLayoutId = -1;
    private OnOriginProgressListener progressListener;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        this.loadStrategy = loadStrategy;
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int durationMillis) {
        zoomTransitionDuration = durationMillis;
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enable) {
        enableClickClose = enable;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enable) {
        enableDragClose = enable;
        return this;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        showCloseButton = show;
        return this;
    }

    public ImagePreview setCloseIconResId(int resId) {
        closeIconResId = resId;
        return this;
    }

    public ImagePreview setShowDownButton(boolean show) {
        showDownButton = show;
        return this;
    }

    public ImagePreview setDownIconResId(int resId) {
        downIconResId = resId;
        return this;
    }

    public ImagePreview setShowIndicator(boolean show) {
        showIndicator = show;
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int resId) {
        errorPlaceHolder = resId;
        return this;
    }

    public ImagePreview setBigImageClickListener(OnBigImageClickListener listener) {
        clickListener = listener;
        return this;
    }

    public ImagePreview setBigImageLongClickListener(OnBigImageLongClickListener listener) {
        longClickListener = listener;
        return this;
    }

    public ImagePreview setBigImagePageChangeListener(OnBigImagePageChangeListener listener) {
        pageChangeListener = listener;
        return this;
    }

    public ImagePreview setProgressLayoutId(int progressLayoutId, OnOriginProgressListener listener) {
        this.progressLayoutId = progressLayoutId;
        progressListener = listener;
        return this;
    }

    public void start() {
        // With no context or an empty list, this stub returns without doing anything; the library
        // throws IllegalArgumentException in these cases.
        if (context == null || imageList == null || imageList.isEmpty()) {
            return;
        }
        // The stub shows a full-screen Dialog, where the library starts its own
        // ImagePreviewActivity.
        new Preview(this).show();
    }

    private void reset() {
        ImagePreview d = new ImagePreview();
        context = null;
        index = 0;
        imageList = d.imageList;
        loadStrategy = d.loadStrategy;
        zoomTransitionDuration = d.zoomTransitionDuration;
        enableClickClose = d.enableClickClose;
        enableDragClose = d.enableDragClose;
        showCloseButton = d.showCloseButton;
        closeIconResId = 0;
        showDownButton = d.showDownButton;
        downIconResId = 0;
        showIndicator = d.showIndicator;
        errorPlaceHolder = 0;
        clickListener = null;
        longClickListener = null;
        pageChangeListener = null;
        progressLayoutId = -1;
        progressListener = null;
    }

    /** The preview window; it copies the settings so that reset() leaves it alone. */
    private static class Preview extends Dialog {
        private final Context ctx;
        private final List<String> images;
        private final ImagePreview s;
        private final ViewPager pager;

        Preview(ImagePreview settings) {
            super(settings.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ctx = settings.context;
            images = new ArrayList<>(settings.imageList);
            s = new ImagePreview();
            copy(settings, s);
            float density = ctx.getResources().getDisplayMetrics().density;
            FrameLayout root = new FrameLayout(ctx);
            root.setBackgroundColor(Color.BLACK);
            pager = new ViewPager(ctx);
            pager.setId(View.generateViewId());
            root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            final TextView indicator = new TextView(ctx);
            indicator.setTextColor(Color.WHITE);
            indicator.setVisibility(s.showIndicator && images.size() > 1 ? View.VISIBLE : View.GONE);
            FrameLayout.LayoutParams top = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            top.topMargin = (int) (24 * density);
            root.addView(indicator, top);

            int size = (int) (40 * density);
            if (s.showCloseButton) {
                ImageView close = button(s.closeIconResId, android.R.drawable.ic_menu_close_clear_cancel);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START);
                lp.setMargins(size / 2, size / 2, 0, 0);
                root.addView(close, lp);
                close.setOnClickListener(v -> dismiss());
            }
            if (s.showDownButton) {
                ImageView down = button(s.downIconResId, android.R.drawable.stat_sys_download);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
                lp.setMargins(0, 0, size / 2, size / 2);
                root.addView(down, lp);
                down.setOnClickListener(v -> download(images.get(pager.getCurrentItem())));
            }
            setContentView(root);

            pager.setAdapter(new Pages());
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (s.pageChangeListener != null) {
                        s.pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    indicator.setText((position + 1) + "/" + images.size());
                    if (s.pageChangeListener != null) {
                        s.pageChangeListener.onPageSelected(position);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    if (s.pageChangeListener != null) {
                        s.pageChangeListener.onPageScrollStateChanged(state);
                    }
                }
            });
            // An index past the end is clamped to the last image here, where the library throws
            // IllegalArgumentException for it.
            int start = Math.max(0, Math.min(s.index, images.size() - 1));
            pager.setCurrentItem(start, false);
            indicator.setText((start + 1) + "/" + images.size());
            setOnDismissListener(d -> {
                if (INSTANCE.context == ctx) {
                    INSTANCE.reset();
                }
            });
        }

        private static void copy(ImagePreview from, ImagePreview to) {
            to.index = from.index;
            to.loadStrategy = from.loadStrategy;
            to.zoomTransitionDuration = from.zoomTransitionDuration;
            to.enableClickClose = from.enableClickClose;
            to.enableDragClose = from.enableDragClose;
            to.showCloseButton = from.showCloseButton;
            to.closeIconResId = from.closeIconResId;
            to.showDownButton = from.showDownButton;
            to.downIconResId = from.downIconResId;
            to.showIndicator = from.showIndicator;
            to.errorPlaceHolder = from.errorPlaceHolder;
            to.clickListener = from.clickListener;
            to.longClickListener = from.longClickListener;
            to.pageChangeListener = from.pageChangeListener;
            to.progressLayoutId = from.progressLayoutId;
            to.progressListener = from.progressListener;
        }

        private ImageView button(int resId, int fallback) {
            ImageView view = new ImageView(ctx);
            view.setImageResource(resId != 0 ? resId : fallback);
            view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            return view;
        }

        /** Fades the preview out over the zoom transition duration, then closes it. */
        private void close(View page) {
            page.animate().alpha(0f).setDuration(s.zoomTransitionDuration).withEndAction(this::dismiss).start();
        }

        /** The circular progress view with its percentage text, found by the app under its own ids. */
        private View progressView() {
            FrameLayout box = new FrameLayout(ctx);
            ProgressBar bar = new ProgressBar(ctx, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            bar.setId(ctx.getResources().getIdentifier("sh_progress_view", "id", ctx.getPackageName()));
            TextView text = new TextView(ctx);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            text.setId(ctx.getResources().getIdentifier("sh_progress_text", "id", ctx.getPackageName()));
            int size = (int) (60 * ctx.getResources().getDisplayMetrics().density);
            box.addView(bar, new FrameLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            box.addView(text, new FrameLayout.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return box;
        }

        private void download(final String url) {
            final Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                String message;
                try {
                    File source = Glide.with(ctx).downloadOnly().load(url).submit().get();
                    File dir = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                    if (dir == null) {
                        dir = ctx.getFilesDir();
                    }
                    dir.mkdirs();
                    File target = new File(dir, "preview_" + System.currentTimeMillis() + ".jpg");
                    try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    message = "已保存至 " + target.getAbsolutePath();
                } catch (Exception e) {
                    message = "保存失败";
                }
                final String text = message;
                main.post(() -> Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show());
            }).start();
        }

        private class Pages extends PagerAdapter {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                final FrameLayout page = new FrameLayout(ctx);
                final ImageView image = new ImageView(ctx);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                final View progress = s.progressLayoutId == PROGRESS_THEME_CIRCLE_TEXT ? progressView() : null;
                if (progress != null) {
                    page.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                    if (s.progressListener != null) {
                        s.progressListener.progress(progress, 0);
                    }
                }
                Glide.with(ctx).load(images.get(position)).error(s.errorPlaceHolder)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                done(progress, false);
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                           DataSource dataSource, boolean isFirstResource) {
                                done(progress, true);
                                return false;
                            }
                        }).into(image);
                image.setOnClickListener(v -> {
                    if (s.clickListener != null) {
                        s.clickListener.onClick(v, position);
                    }
                    if (s.enableClickClose) {
                        close(page);
                    }
                });
                image.setOnLongClickListener(v -> s.longClickListener != null && s.longClickListener.onLongClick(v, position));
                if (s.enableDragClose) {
                    image.setOnTouchListener(new DragToClose(page));
                }
                container.addView(page);
                return page;
            }

            private void done(View progress, boolean loaded) {
                if (progress == null) {
                    return;
                }
                if (s.progressListener != null) {
                    if (loaded) {
                        s.progressListener.progress(progress, 100);
                    }
                    s.progressListener.finish(progress);
                }
                progress.setVisibility(View.GONE);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        }

        /** Moves the page with a vertical drag; a drag past a quarter of its height closes the preview. */
        private class DragToClose implements View.OnTouchListener {
            private final View page;
            private float downY;
            private boolean dragging;

            DragToClose(View page) {
                this.page = page;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getRawY();
                        dragging = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dy = event.getRawY() - downY;
                        if (!dragging && Math.abs(dy) > 24 * ctx.getResources().getDisplayMetrics().density) {
                            dragging = true;
                            pager.requestDisallowInterceptTouchEvent(true);
                        }
                        if (dragging) {
                            page.setTranslationY(dy);
                        }
                        return dragging;
                    default:
                        if (!dragging) {
                            return false;
                        }
                        dragging = false;
                        if (Math.abs(page.getTranslationY()) > page.getHeight() / 4f) {
                            close(page);
                        } else {
                            page.animate().translationY(0).setDuration(s.zoomTransitionDuration).start();
                        }
                        return true;
                }
            }
        }
    }
}
