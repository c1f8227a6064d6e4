/*
 * Shows a list of image or video URLs as a grid of rounded thumbnails. setImageUrls clears the
 * children and picks the item aspect ratio. It then inflates one cell per URL, loads its thumbnail
 * with Glide, and wires a click that opens a zoomable image preview or an external video player.
 * onMeasure derives the column count and item size from the child count and available width,
 * writes that size into every child's layout params and sizes the group. onLayout places children
 * using the same shared fields, so it relies on onMeasure having run first.
 */
package com.garvoto.homestead.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.makeramen.roundedimageview.RoundedImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;

import java.util.List;
import java.util.regex.Pattern;

public class FriendsCircleImageLayout extends ViewGroup {
    /**
     * Handed to each PatchProxy.proxy call in this class. Wherever that call reports isSupported,
     * the method returns at once and skips its own body, returning the proxy's result when it must
     * return a value. The anonymous listeners declare their own field of this name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * matches() must consume the whole string, so a URL counts as an image only if it ends with
     * one of these extensions in all-lower or all-upper case. "a.jpg" matches, while "a.Jpg" or
     * "a.jpg?w=1" do not, and no dot is required before the extension.
     */
    private static final Pattern IMG_URL = Pattern.compile(".*?(gif|jpeg|png|jpg|bmp|webp|tif|pcx|tga|fpx|svg|pcd|GIF|JPEG|PNG|JPG|BMP|WEBP|TIF|PCX|TGA|FPX|SVG|PCD)");
    /**
     * Item的间隔
     */
    private final float DEFAULT_SPACING = 2.5f;
    /**
     * Share of the available width given to a lone item before the aspect ratio is applied in the
     * single-item branch of onMeasure.
     */
    private final float MAX_WIDTH_PERCENTAGE = 0.75f;
    /**
     * Log tag for the debug messages written by the preview listeners.
     */
    private String TAG = "FriendsCircleImageLayout";
    /**
     * Item宽高
     */
    private int mItemWidth;
    /**
     * Both item sizes are recomputed on every measure and read back by onLayout and the getters,
     * so they only hold meaningful values after a measure pass; both are zero before it.
     */
    private int mItemHeight;
    /**
     * Item的宽高比
     */
    private float mItemAspectRatio;
    /**
     * 列数
     */
    private int mColumnCount;

    /**
     * Gap in pixels between cells, used both horizontally and vertically. It starts as the
     * converted default from the constructor and can be replaced through setSpacing.
     */
    private float mSpacing;
    /**
     * Used to inflate cells, to load thumbnails with Glide and to start the image preview in
     * setImageUrls.
     */
    private Context context;

    public FriendsCircleImageLayout(Context context) {
        this(context, null);
    }

    public FriendsCircleImageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The spacing is converted once here; at display density 3 the 2.5dp default gives 7.5px, the
     * value used in the worked sizes below.
     */
    public FriendsCircleImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //将dp转换为像素
        mSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_SPACING, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 4470, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Column count and item size depend only on the child count, the width spec's size and
        // mItemAspectRatio, which setImageUrls sets before adding children.
        final int count = getChildCount();
        final int availableWidth = MeasureSpec.getSize(widthMeasureSpec);
        //单张图片最大75%宽度
        //多图每个Item相等占用1/3
        if (count == 1) {
            mColumnCount = 1;
            // Padding is not subtracted in this branch. With the 0.75 ratio from setImageUrls and
            // 1000px available, the width starts at 750; the portrait branch then sets height to
            // 750 and width to 562 (750 × 0.75 = 562.5, truncated).
            mItemWidth = (int) (availableWidth * MAX_WIDTH_PERCENTAGE);
            //处理宽高比
            if (mItemAspectRatio < 1) {
                //高大于宽，竖图
                mItemHeight = mItemWidth;
                mItemWidth = (int) (mItemHeight * mItemAspectRatio);
            } else {
                //宽大于高，横图
                mItemHeight = (int) (mItemWidth / mItemAspectRatio);
            }
        } else {
            // Zero children also land here and get two columns; two to four items use a two-column
            // grid, five or more use three.
            if (count <= 4) {
                //四宫格的样式
                mColumnCount = 2;
            } else {
                mColumnCount = 3;
            }
            // The width is a third of the padded width minus two gaps even when there are two
            // columns. With 1000px, no padding and 7.5px spacing this is (1000 − 15) / 3 = 328.
            mItemWidth = (int) ((availableWidth - getPaddingLeft() - getPaddingRight() - mSpacing * 2) / 3f);
            // With the 1.0 ratio that setImageUrls uses for several items, cells are square, 328 ×
            // 328 in the example.
            mItemHeight = (int) (mItemWidth / mItemAspectRatio);
        }

        //先测量孩子
        for (int i = 0; i < getChildCount(); i++) {
            // Each child's layout params are overwritten with the item size before measuring.
            // Children added without params get defaults from addView, and they still measure at
            // exactly the cell size.
            View child = getChildAt(i);
            final ViewGroup.LayoutParams lp = child.getLayoutParams();
            lp.width = mItemWidth;
            lp.height = mItemHeight;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        //计算自己大小，期望高度
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Only a height the parent leaves open is replaced by the grid's own height; an EXACTLY
        // height spec is kept as given.
        if (heightMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getDesiredHeight(mItemHeight), MeasureSpec.EXACTLY);
        }
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Same for width. View's default onMeasure, reached through super, returns the size of an
        // EXACTLY spec as the measured size.
        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(getDesiredWidth(mItemWidth), MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Builds each child spec from the parent spec, the padding and the child's layout param size.
     * Because onMeasure sets those params to non-negative pixel sizes, getChildMeasureSpec returns
     * EXACTLY specs at the item size whatever the parent's mode.
     */
    @Override
    public void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{child, parentWidthMeasureSpec, parentHeightMeasureSpec}, this, changeQuickRedirect, false, 4471, new Class[]{View.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int childWidthSpec = ViewGroup.getChildMeasureSpec(parentWidthMeasureSpec,
                getPaddingLeft() + getPaddingRight(), lp.width);
        int childHeightSpec = getChildMeasureSpec(parentHeightMeasureSpec,
                getPaddingLeft() + getPaddingRight(), lp.height);
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Adds vertical padding, one item height per row and one spacing between rows. Rows are (count
     * − 1) / mColumnCount + 1. For 5 items in 3 columns with 328px cells and 7.5px spacing, line =
     * 1 and the total is 2 × 328 + 7.5 = 663.5, which the compound += truncates to 663.
     */
    private int getDesiredHeight(int itemHeight) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{itemHeight}, this, changeQuickRedirect, false, 4472, new Class[]{int.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int desired = getPaddingTop() + getPaddingBottom();
        int count = getChildCount();
        if (count > 0) {
            int line = (count - 1) / mColumnCount;
            desired += (line + 1) * itemHeight + line * mSpacing;
        }
        return desired;
    }

    /**
     * Adds horizontal padding and the cells of the widest row. Fewer children than columns use the
     * child count, otherwise the full column count is used. For example, 2 items in 2 columns give
     * 2 × 328 + 7.5 = 663.5, stored as 663.
     */
    private int getDesiredWidth(int itemWidth) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{itemWidth}, this, changeQuickRedirect, false, 4473, new Class[]{int.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        int desired = getPaddingLeft() + getPaddingRight();
        int count = getChildCount();
        if (count > 0) {
            if (count < mColumnCount) {
                desired += itemWidth * count + (count - 1) * mSpacing;
            } else {
                desired += itemWidth * mColumnCount + (mColumnCount - 1) * mSpacing;
            }
        }
        return desired;
    }

    /**
     * Places children in row-major order at the fixed cell size set by the last onMeasure. Here
     * row holds the horizontal index and column the vertical one. Child 4 in three columns
     * therefore lands in the second column of the second line, at left = top = 335 (1 × (328 +
     * 7.5), truncated).
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (PatchProxy.proxy(new Object[]{new Byte(changed ? (byte) 1 : (byte) 0), new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, false, 4474, new Class[]{Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = i % mColumnCount;
            int column = i / mColumnCount;

            int left = (int) (getPaddingLeft() + row * (mItemWidth + mSpacing));
            int top = (int) (getPaddingTop() + column * (mItemHeight + mSpacing));
            int right = left + mItemWidth;
            int bottom = top + mItemHeight;
            child.layout(left, top, right, bottom);
        }
    }

    /**
     * Rebuilds the cells from scratch, and a null or empty list leaves the layout empty. Each
     * addView requests a new layout, whose onMeasure reads the ratio set here.
     */
    public void setImageUrls(final List<String> imageList) {
        if (PatchProxy.proxy(new Object[]{imageList}, this, changeQuickRedirect, false, 4475, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        removeAllViews();
        if (imageList != null && imageList.size() != 0) {
            if (imageList.size() == 1) {
                // One item gets a 0.75 ratio, which onMeasure treats as portrait, while several
                // items get square cells. This overwrites any value from setItemAspectRatio.
                mItemAspectRatio = 0.75F;
            } else {
                mItemAspectRatio = 1.0f;
            }
            for (int i = 0; i < imageList.size(); i++) {
                // Inflated without a root, so the cell's XML layout params are dropped; addView
                // supplies default ones, which onMeasure then overwrites.
                View v = LayoutInflater.from(context).inflate(R.layout.circle_content_img_adapter, null);
                RoundedImageView imageView = v.findViewById(R.id.circle_content_img);
                ImageView imageViewVideo = v.findViewById(R.id.circle_content_vido_play);
                String url = imageList.get(i);
                final String video = imageList.get(i);
                // Any URL that isImgUrl rejects is handled as a video. Its play icon is shown and
                // its thumbnail is requested with a frame-extraction query appended to the URL.
                if (isImgUrl(video)) {
                    imageViewVideo.setVisibility(View.GONE);
                } else {
                    imageViewVideo.setVisibility(View.VISIBLE);
                    // 视频取第一帧作为封面
                    url = video + "?vframe/jpg/offset/1";
                }
                // Glide shows the placeholder while loading and skips the disk cache for every
                // thumbnail.
                Glide.with(context).load(url).placeholder(R.drawable.imgerror).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
                addView(v);
                // The anonymous listener can only capture effectively final locals, hence these
                // copies of the index and of the original URL.
                final int finalI = i;
                imageView.setOnClickListener(new OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4479, new Class[]{View.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The type check is repeated on the original URL at click time. For an
                        // image, the whole list is passed to the preview, so finalI counts
                        // positions in imageList as given. A video goes to PictureSelector in the
                        // activity returned by MyApp.
                        if (isImgUrl(video)) {
                            ImagePreview
                                    .getInstance()
                                    .setContext(context)
                                    // 设置从第几张开始看（索引从0开始）
                                    .setIndex(finalI)
                                    // 直接传url集合
                                    .setImageList(imageList)
                                    // 可选，设置加载策略
                                    .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                                    // 可选，设置图片点击关闭的动画时长
                                    .setZoomTransitionDuration(300)
                                    // 可选，是否启用点击图片关闭
                                    .setEnableClickClose(true)
                                    // 可选，是否启用滑动图片关闭
                                    .setEnableDragClose(true)
                                    // 可选，是否显示关闭按钮
                                    .setShowCloseButton(true)
                                    // 可选，设置关闭按钮图标
                                    .setCloseIconResId(R.drawable.ic_action_close)
                                    // 可选，是否显示下载按钮
                                    .setShowDownButton(true)
                                    // 可选，设置下载按钮图标
                                    .setDownIconResId(R.drawable.icon_download_new)
                                    // 可选，是否显示`图片index/总数`的指示器
                                    .setShowIndicator(true)
                                    // 可选，加载失败后显示的占位图
                                    .setErrorPlaceHolder(R.drawable.load_failed)
                                    // 可选，开启点击监听器
                                    .setBigImageClickListener(new OnBigImageClickListener() {
                                        // These preview listeners only write debug logs and change
                                        // nothing in this layout.
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void onClick(View view, int position) {
                                            if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 4486, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            Log.d(TAG, "onClick: ");
                                        }
                                    })
                                    // 可选，开启长按监听器
                                    .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public boolean onLongClick(View view, int position) {
                                            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 4485, new Class[]{View.class, Integer.TYPE}, Boolean.TYPE);
                                            if (proxy.isSupported) {
                                                return ((Boolean) proxy.result).booleanValue();
                                            }
                                            Log.d(TAG, "onLongClick: ");
                                            return false;
                                        }
                                    })
                                    // 可选，开启页面变更监听器
                                    .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                            if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 4482, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            Log.d(TAG, "onPageScrolled: ");
                                        }

                                        @Override
                                        public void onPageSelected(int position) {
                                            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 4483, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            Log.d(TAG, "onPageSelected: ");
                                        }

                                        @Override
                                        public void onPageScrollStateChanged(int state) {
                                            if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 4484, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            Log.d(TAG, "onPageScrollStateChanged: ");
                                        }
                                    })
                                    // 可选，使用指定的加载进度View
                                    .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void progress(View progressView, int progress) {
                                            if (PatchProxy.proxy(new Object[]{progressView, new Integer(progress)}, this, changeQuickRedirect, false, 4480, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            // Fills the progress theme's bar and label from the
                                            // reported value; for example, 42 sets the bar to 42
                                            // and the text to "42%".
                                            Log.d(TAG, "progress: " + progress);
                                            ProgressBar bar = progressView.findViewById(R.id.sh_progress_view);
                                            TextView textView = progressView.findViewById(R.id.sh_progress_text);
                                            bar.setProgress(progress);
                                            textView.setText(progress + "%");
                                        }

                                        @Override
                                        public void finish(View progressView) {
                                            if (PatchProxy.proxy(new Object[]{progressView}, this, changeQuickRedirect, false, 4481, new Class[]{View.class}, Void.TYPE).isSupported) {
                                                return;
                                            }
                                            Log.d(TAG, "finish: ");
                                        }
                                    })

                                    // 最后一步，start
                                    .start();
                        }else {
                            PictureSelector.create(MyApp.getInstance().currentActivity()).externalPictureVideo(video);
                        }

                    }
                });
            }

        }

    }

    /**
     * Static, so the patch check passes null as the instance. Null, empty or whitespace-only input
     * returns false without using the pattern. Otherwise the untrimmed string must fully match
     * IMG_URL, so trailing spaces after an extension make it fail.
     */
    public static boolean isImgUrl(String imgUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imgUrl}, null, changeQuickRedirect, true, 4476, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (imgUrl != null && imgUrl.trim().length() != 0) {
            return IMG_URL.matcher(imgUrl).matches();
        }

        return false;

    }

    /**
     * Value from the last measure pass, or zero before the first one.
     */
    public int getItemWidth() {
        return mItemWidth;
    }

    public int getItemHeight() {
        return mItemHeight;
    }

    /**
     * onMeasure sets this from the child count, so it may differ from a value passed to
     * setColumnCount.
     */
    public int getColumnCount() {
        return mColumnCount;
    }

    /**
     * The stored count is replaced on the next onMeasure. invalidate schedules only a redraw, not
     * a new measure or layout.
     */
    public void setColumnCount(int columnCount) {
        if (PatchProxy.proxy(new Object[]{new Integer(columnCount)}, this, changeQuickRedirect, false, 4477, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mColumnCount = columnCount;
        invalidate();
    }

    public float getSpacing() {
        return mSpacing;
    }

    /**
     * Takes pixels, not dp. The new gap is used by the next measure and layout pass, which
     * invalidate alone does not request.
     */
    public void setSpacing(float spacing) {
        if (PatchProxy.proxy(new Object[]{new Float(spacing)}, this, changeQuickRedirect, false, 4478, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        mSpacing = spacing;
        invalidate();
    }

    public float getItemAspectRatio() {
        return mItemAspectRatio;
    }

    /**
     * Width divided by height, read by the next onMeasure; values below 1 take the portrait branch
     * when there is a single item. setImageUrls overwrites it whenever it receives a non-empty
     * list.
     */
    public void setItemAspectRatio(float itemAspectRatio) {
        mItemAspectRatio = itemAspectRatio;
    }
}
