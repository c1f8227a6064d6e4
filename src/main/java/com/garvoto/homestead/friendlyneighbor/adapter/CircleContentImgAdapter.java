/*
 * Binds a list of media URL strings into grid cells, sorting each URL into image, video or
 * neither. Images load into the cell's image view through Glide. Videos show a thumbnail with a
 * play icon over it. A tap on an image opens an ImagePreview gallery built from the image URLs
 * only. A tap on any other item hands its URL to PictureSelector's external player. The static
 * isImgUrl check drives both the binding and the tap handling, and getNetVideoBitmap pulls a
 * single frame from a video address.
 */
package com.garvoto.homestead.friendlyneighbor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.garvoto.homestead.R;
import com.garvoto.homestead.adapter.SmartViewHolder;
import com.garvoto.homestead.util.MediaFile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

/**
 * 圈子详情页图片图片显示列表
 */
public class CircleContentImgAdapter extends BaseRecyclerAdapter<String> {
    /**
     * Tag for the debug logs written by the preview listeners below.
     */
    private String TAG = "CommunityCircleFragment";

    /**
     * Kept for PictureSelector, which is started from this fragment when a non-image item is
     * tapped.
     */
    private Fragment fragment;

    /**
     * Context that Glide loads with and that ImagePreview is given when it opens.
     */
    private Context context;

    /**
     * Holds the constructor's dataList through a cast, not a copy, so the tap handler scans the
     * same list the adapter was built with; a Collection that is not a List fails the cast at
     * construction.
     */
    private List<String> imgs = new ArrayList<>();

    /**
     * Used with matches(), so the whole string must end in one of these lowercase extensions:
     * "a/b.png" matches, while "a/b.png?w=1" and "a/B.PNG" do not.
     */
    private static final Pattern IMG_URL = Pattern.compile(".*?(gif|jpeg|png|jpg|bmp|webp|tif|pcx|tga|fpx|svg|pcd)");

    public CircleContentImgAdapter(Fragment fragment, Context context, Collection<String> dataList, @LayoutRes int layoutId) {
        super(fragment, dataList, layoutId);
        this.fragment = fragment;
        this.context = context;
        this.imgs = (List<String>) dataList;
    }

    @Override
    public void onBindViewHolder(SmartViewHolder holder, String model, int position) {
        // The three views of one cell: the picture, the play icon overlay and a video view that
        // both branches below keep hidden.
        ImageView imgView = holder.itemView.findViewById(R.id.circle_content_img);
        ImageView ImgStart = holder.itemView.findViewById(R.id.circle_content_vido_play);
        VideoView videoView = holder.itemView.findViewById(R.id.circle_content_vido);
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(20))
                .override(300, 300);
        // Loading runs only when the view's tag differs from the URL, and a null tag never equals
        // the model. A URL that is neither image nor video changes nothing here, so a reused cell
        // keeps its earlier picture and visibility.
        Object imgTag = imgView.getTag();

        if (!model.equals(imgTag)) {
            if (CircleContentImgAdapter.isImgUrl(model)) {
                // NONE keeps fetched bytes out of Glide's disk cache, so each load goes back to
                // the source; the placeholder shows until it finishes or fails.
                Glide.with(context)
                        .load(model)
                        .placeholder(R.drawable.imgerror)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imgView);
                videoView.setVisibility(View.GONE);
                imgView.setVisibility(View.VISIBLE);
                ImgStart.setVisibility(View.GONE);
            } else if (MediaFile.isVideoFileType(model)) {
                // The thumbnail comes from the video URL with a fixed suffix appended, and the
                // play icon is shown over it.
                videoView.setVisibility(View.GONE);
                imgView.setVisibility(View.VISIBLE);
                ImgStart.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(model + "?vframe/jpg/offset/1")
                        .placeholder(R.drawable.imgerror)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(imgView);
            }
        }

        // A new listener replaces the old one on every bind, capturing this bind's model and
        // position.
        imgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CircleContentImgAdapter.isImgUrl(model)) {
                    // Only image urls are passed, and the index counts the images before position,
                    // so it lines up only while imgs keeps the adapter's order.
                    List<String> previewImgs = new ArrayList<>();
                    // Example: imgs = [a.jpg, v.mp4, b.png] with a tap at position 2. a.jpg is
                    // counted because 0 < 2, v.mp4 is skipped, and b.png is added but not counted.
                    // That gives index 1 in [a.jpg, b.png], which is b.png.
                    int previewIndex = 0;
                    for (int i = 0; i < imgs.size(); i++) {
                        String url = imgs.get(i);
                        if (CircleContentImgAdapter.isImgUrl(url)) {
                            if (i < position) {
                                previewIndex++;
                            }
                            previewImgs.add(url);
                        }
                    }
                    // The preview is a shared instance, and every tap sets all its options again
                    // before start() opens it.
                    ImagePreview
                            .getInstance()
                            // 上下文
                            .setContext(context)

                            // 设置从第几张开始看（索引从0开始）
                            .setIndex(previewIndex)

                            // 直接传url集合
                            .setImageList(previewImgs)

                            // 设置加载图片策略：默认策略
                            .setLoadStrategy(ImagePreview.LoadStrategy.Default)

                            // 设置放大缩小动画时间
                            .setZoomTransitionDuration(300)

                            // 是否启用预览大图下滑关闭功能
                            .setEnableDragClose(true)

                            // 是否点击图片关闭预览大图
                            .setEnableClickClose(true)

                            // 设置是否显示关闭按钮
                            .setShowCloseButton(true)

                            // 设置关闭图标资源
                            .setCloseIconResId(R.drawable.ic_action_close)

                            // 设置是否显示下载按钮
                            .setShowDownButton(true)

                            // 设置下载图标资源
                            .setDownIconResId(R.drawable.icon_download_new)

                            // 设置是否显示进度指示器
                            .setShowIndicator(true)

                            // 设置加载失败时显示的错误图片
                            .setErrorPlaceHolder(R.drawable.load_failed)

                            // 设置图片被点击时的监听器
                            .setBigImageClickListener(new OnBigImageClickListener() {
                                @Override
                                public void onClick(View view, int position) {
                                    Log.d(TAG, "onClick: ");
                                }
                            })

                            // 设置图片长按时的监听器
                            .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                                @Override
                                public boolean onLongClick(View view, int position) {
                                    Log.d(TAG, "onLongClick: ");
                                    return false;
                                }
                            })

                            // 设置图片滑动时的监听器
                            .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                    Log.d(TAG, "onPageScrolled: ");
                                }

                                @Override
                                public void onPageSelected(int position) {
                                    Log.d(TAG, "onPageSelected: ");
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {
                                    Log.d(TAG, "onPageScrollStateChanged: ");
                                }
                            })

                            // 使用圆形文字进度布局，并更新查看原图的进度
                            .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                                @Override
                                public void progress(View rootView, int progress) {
                                    Log.d(TAG, "progress: " + progress);

                                    // Drives the circle-text progress layout while the original
                                    // image downloads; a progress of 42 sets the bar to 42 and the
                                    // text to "42%".
                                    ProgressBar progressBar = rootView.findViewById(R.id.sh_progress_view);
                                    TextView progressText = rootView.findViewById(R.id.sh_progress_text);
                                    progressBar.setProgress(progress);
                                    progressText.setText(progress + "%");
                                }

                                @Override
                                public void finish(View rootView) {
                                    Log.d(TAG, "finish: ");
                                }
                            })

                            // 开始预览
                            .start();

                } else {
                    // Reached for every URL that isImgUrl rejects, whether or not MediaFile treats
                    // it as a video.
                    PictureSelector.create(fragment)
                            .externalPictureVideo(model);
                }
            }
        });
    }

    /**
     * 判断路径是否为图片
     *
     * @param url 路径
     * @return 是否为图片
     */
    public static boolean isImgUrl(String url) {
        // Null, empty or whitespace-only input returns false before the regex runs, so "   " is
        // not an image.
        if (null == url || url.trim().length() == 0) {
            return false;
        }
        // matches() needs the whole string to fit the pattern, unlike find(), so an extension
        // followed by more text fails.
        return IMG_URL.matcher(url).matches();
    }

    /**
     * 获取网络视频的一帧画面
     * @param url 视频地址
     * @return 取到的画面，失败时为 null
     */
    @SneakyThrows
    public static Bitmap getNetVideoBitmap(String url) {
        // Returns null if setDataSource rejects the URL with IllegalArgumentException. Other
        // runtime exceptions propagate, and @SneakyThrows lets checked exceptions pass without
        // being declared.
        Bitmap bitmap = null;
        //MediaMetadataRetriever 是android中定义好的一个类，提供了统一
        //的接口，用于从输入的媒体文件中取得帧和元数据；
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            //根据网络地址设置数据源
            retriever.setDataSource(url, new HashMap());
            //获得一帧图片
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // release() sits in finally so the retriever's resources are freed on success and on
            // failure; the IOException catch covers the checked exception that release() can
            // declare.
            try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
        return bitmap;
    }

}
