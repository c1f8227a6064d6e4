/*
 * Pre-downloads the media of a batch of ads and reports which ones succeeded. startDownload keeps
 * only entries typed "image" or "video", groups them by media link in downloadingMap, and asks
 * Glide to fetch each image link with this object as the request listener. Each Glide callback
 * hands its link to finishOneTask, which marks every ad sharing that link as done or failed and
 * counts one completion. When the count reaches the task list size, finishDownload notifies the
 * listener and resets all state, after which a new batch may start.
 */
package com.garvoto.homestead.ad.self_manage;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.garvoto.homestead.bean.AdBean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 多媒体文件预下载器
 */
public class AdMediaDownloader implements RequestListener<File> {
    public AdMediaDownloader(Context context) {
        setContext(context);
    }

    /**
     * Holds the application context weakly; once it is cleared or set to null, downloadImage
     * records a failure instead of calling Glide.
     */
    private WeakReference<Context> contextRef;

    public Context getContext() {
        return contextRef == null ? null : contextRef.get();
    }

    public void setContext(Context context) {
        if (context == null) {
            contextRef = null;
        } else {
            // The application context is stored so the downloader never keeps an Activity alive,
            // and Glide requests follow the application lifecycle.
            contextRef = new WeakReference<>(context.getApplicationContext());
        }
    }

    private IMediaDownloadListener listener;
    /**
     * Null until the first batch; its size is the number of completions finishDownload waits for.
     */
    private List<AdBean> taskList = null;
    private List<AdBean> successList = new ArrayList<>();
    /**
     * Failed ads; a non-empty list turns the final report into onDownloadField.
     */
    private List<AdBean> fieldList = new ArrayList<>();
    /**
     * Guards downloadingMap, the result lists and completeCount, which are shared by the
     * submission loop and the Glide callbacks.
     */
    private final Object downloadingLock = new Object();
    /**
     * Maps a media link to every ad using it, so one result can update several ads.
     */
    private HashMap<String, List<AdBean>> downloadingMap = new HashMap<>();
    private boolean downloading = false;
    private int completeCount = 0;

    public IMediaDownloadListener getListener() {
        return listener;
    }

    public void setListener(IMediaDownloadListener listener) {
        this.listener = listener;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void startDownload(List<AdBean> list) {
        // A second batch cannot start until the first has reported; the call throws instead.
        if (downloading) {
            throw new IllegalStateException("A group of task already launched.");
        }
        // A null or empty list, or one with no image or video entries, reports success at once
        // with an empty success list.
        if (list == null || list.isEmpty()) {
            finishDownload();
            return;
        }
        // A fresh copy, so later changes to the caller's list cannot change the expected
        // completion count.
        this.taskList = new ArrayList<>();
        for (AdBean adBean : list) {
            String type = adBean == null ? "" : adBean.getType();
            if ("image".equals(type) || "video".equals(type)) {
                taskList.add(adBean);
            }
        }
        if (taskList.isEmpty()) {
            finishDownload();
            return;
        }
        // Set before any request is submitted, so a second startDownload call throws.
        downloading = true;
        // Holding the lock while submitting makes a fast callback wait in finishOneTask until
        // every ad is registered in downloadingMap.
        synchronized (downloadingLock) {
            for (AdBean adBean : taskList) {
                String type = adBean == null ? "" : adBean.getType();
                if (TextUtils.isEmpty(type)) continue;
                switch (type) {
                    case "image":
                        downloadImage(adBean);
                        break;
                    case "video":
                        downloadVideo(adBean);
                        break;
                }
            }
        }
    }

    /**
     * 下载图片广告
     */
    private void downloadImage(AdBean adBean) {
        // Registered before the request so the callback can find this ad by its link.
        putDownloadingMap(adBean);
        //预加载图片
        Context context = getContext();
        String imageUrl = adBean.getMedia_link();
        if (context != null) {
            // download() resolves the link to a File and submit() starts it without a view; the
            // link string comes back as the model in the callbacks.
            Glide.with(getContext()).download(imageUrl).listener(this).submit();
        } else {
            // Without a context, the task completes as a failure at once.
            finishOneTask(imageUrl, null);
        }
    }

    /**
     * 下载视频广告
     */
    private void downloadVideo(AdBean adBean) {
        putDownloadingMap(adBean);
    }

    /**
     * 结束下载
     */
    private void finishDownload() {
        // Success means no ad failed, whatever the size of the success list.
        final boolean success = fieldList == null || fieldList.isEmpty();
        //处理完成监听器
        if (listener != null) {
            if (success) {
                listener.onDownloadSuccess(successList);
            } else {
                listener.onDownloadField(successList, fieldList);
            }
        }
        //重置状态
        taskList = new ArrayList<>();
        successList = new ArrayList<>();
        fieldList = new ArrayList<>();
        downloadingMap = new HashMap<>();
        completeCount = 0;
        downloading = false;
    }

    /**
     * 结束一个任务
     */
    private void finishOneTask(String url, File file) {
        final int complete;
        synchronized (downloadingLock) {
            List<AdBean> adBeans = downloadingMap.get(url);
            // Success needs a non-null file that exists on disk.
            boolean success = file != null && file.exists();
            if (adBeans != null && !adBeans.isEmpty()) {
                for (AdBean adBean : adBeans) {
                    if (success) {
                        adBean.setDownloaded(1);
                        adBean.setFilePath(file.getAbsolutePath());
                        adBean.update();
                        successList.add(adBean);
                    } else {
                        fieldList.add(adBean);
                    }
                }
                // A later callback for the same link finds an empty list and only counts. For
                // example, two ads sharing one link: the first result records both, and the second
                // adds nothing but still raises the count to 2.
                adBeans.clear();
            }
            complete = ++completeCount;
        }
        //处理完成时
        if (complete == taskList.size()) {
            finishDownload();
        }
    }

    /**
     * 将任务广告对象加入list
     */
    private void putDownloadingMap(AdBean adBean) {
        List<AdBean> list;
        String key = adBean.getMedia_link();
        if (downloadingMap.containsKey(key)) {
            list = downloadingMap.get(key);
        } else {
            list = new ArrayList<>();
            downloadingMap.put(key, list);
        }
        list.add(adBean);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        // Only String models are link keys; any other model is neither recorded nor counted.
        if (model instanceof String) {
            finishOneTask((String) model, null);
        }
        // Returning false leaves Glide's normal failure handling in place.
        return false;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
        if (model instanceof String) {
            finishOneTask((String)model,resource);
        }
        return false;
    }

    /**
     * onDownloadSuccess is called when nothing failed, and onDownloadField when at least one ad
     * failed.
     */
    public interface IMediaDownloadListener {
        void onDownloadSuccess(List<AdBean> successList); //下载全部成功，返回成功项列表

        void onDownloadField(List<AdBean> successList, List<AdBean> failedList); //下载有部分失败，返回成功/失败列表
    }
}
