/*
 * Shows a mixed list of image, video and audio attachments in a RecyclerView and opens the tapped
 * item in a matching viewer. Each add method wraps its paths in MediaBean items and hands them to
 * the base adapter. It then rebuilds a list of video paths from the full item set, so that list
 * matches the data after each add or clear made through this adapter. getItemViewType turns base
 * type 2 into a per-media type, and onCreateNormalHolder_2 picks a layout from that type. Each
 * MyViewHolder loads its item and remembers its bound position, so a tap goes through toPlay to
 * the audio, video or image viewer.
 */
package com.garvoto.homestead.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.bumptech.glide.Glide;
import com.example.hxy_baseproject.utils.UIUtils;
import com.luck.picture.lib.PictureSelector;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BaseRecyclerAdapter;
import com.garvoto.homestead.bean.MediaBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ComplaintRepairMediaAdapter extends BaseRecyclerAdapter<MediaBean> {

    /**
     * View types that getItemViewType returns for base type 2 rows; only Type_Video selects the
     * video layout, and the other two share the image layout.
     */
    public static final int Type_Image = 4;
    public static final int Type_Video = 5;
    public static final int Type_Audio = 6;
    /**
     * Paths of the video items in adapter order. rebuildVideoList replaces the whole list rather
     * than editing it in place.
     */
    private List<String> videos = new ArrayList<>();
    private Context context;
    private LayoutInflater layoutInflater;


    public ComplaintRepairMediaAdapter(Context context){
        this(context,new ArrayList<>());
    }

    /**
     * rebuildVideoList runs before context and layoutInflater are assigned; this works because it
     * reads only the items.
     */
    public ComplaintRepairMediaAdapter(Context context ,List dataSource) {
        super(dataSource);
        rebuildVideoList();
        this.context = context;
        layoutInflater=LayoutInflater.from(context);
    }

    public void addMedia(MediaBean.MediaType type,String path){
        addData(new MediaBean(type,path));
    }

    /**
     * A null or empty list returns without touching the adapter, so no rebuild happens. Otherwise
     * all beans go in through one addDatas call, which rebuilds the video list once.
     */
    public void addMedias(MediaBean.MediaType type,List<String>paths){
        if(paths == null || paths.isEmpty()){
            return;
        }
        List<MediaBean>list = new ArrayList<>();
        for (String s : paths) {
            MediaBean mediaBean = new MediaBean(type, s);
            list.add(mediaBean);
        }
        addDatas(list);
    }

    public void addImage(String iamgePath){
        addMedia(MediaBean.MediaType.EMT_IMAGE,iamgePath);
    }
    public void addImages(List<String>imagePaths){
        addMedias(MediaBean.MediaType.EMT_IMAGE,imagePaths);
    }

    public void addVideo(String videoPath){
        addMedia(MediaBean.MediaType.EMT_VIDEO,videoPath);
    }
    public void addVideos(List<String>videoPaths){
        addMedias(MediaBean.MediaType.EMT_VIDEO,videoPaths);
    }

    public void addAudio(String audioPath){
        addMedia(MediaBean.MediaType.EMT_AUDIO,audioPath);
    }
    public void addAudios(List<String>audioPaths){
        addMedias(MediaBean.MediaType.EMT_AUDIO,audioPaths);
    }

    @Override
    public Context getContext() {
        return context;
    }

    public LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    //用来存放添加进adapter里面的视频

    public void rebuildVideoList(){
        // A new list is assigned on each call, so repeated calls never duplicate paths; for
        // example, items [image, video A, audio, video B] give [A, B].
        videos = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            MediaBean mediaBean = (MediaBean) getItem(i);
            if(mediaBean.getType() == MediaBean.MediaType.EMT_VIDEO){
                videos.add(mediaBean.getPath());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only base type 2 is refined; any other type from the base passes through unchanged, and
        // a media type outside the three cases stays 2.
        int itemType = super.getItemViewType(position);

        if(itemType == 2){
            MediaBean bean = (MediaBean) getItem(position);
            switch (bean.getType()){
                case EMT_AUDIO: itemType = Type_Audio;break;
                case EMT_VIDEO: itemType=Type_Video;break;
                case EMT_IMAGE: itemType=Type_Image;break;
                default:
            }
        }

        return itemType;
    }



    /**
     * Each add and clear override calls the base method first and then rebuilds, so the video list
     * reads the updated contents.
     */
    @Override
    public void addData(MediaBean data) {
        super.addData(data);
        rebuildVideoList();
    }

    @Override
    public void addDatas(Collection datas) {
        super.addDatas(datas);
        rebuildVideoList();
    }

    @Override
    public void addDatas(MediaBean... datas) {
        super.addDatas(datas);
        rebuildVideoList();
    }

    @Override
    public void clear() {
        super.clear();
        rebuildVideoList();
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeadHolder(ViewGroup parent, int viewType) {
        // No header rows are built by this adapter; null is returned.
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateNormalHolder_2(ViewGroup parent, int viewType) {
        // Audio and image rows share the image layout, which must hold iv_image, while the video
        // layout must hold vv_video.
        int viewLayout = viewType==Type_Video? R.layout.adapter_media_video: R.layout.adapter_media_image;
        View itemView = inflateLayout(viewLayout, parent);
        return new MyViewHolder(itemView);
    }

    private View inflateLayout(int layoutId,ViewGroup parent){
        return layoutInflater.inflate(layoutId,parent,false);
    }

    @Override
    public void onBindNormalHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast to MyViewHolder relies on every normal row having been created by
        // onCreateNormalHolder_2.
        MediaBean mediaBean = (MediaBean) getItem(position);
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.onBindView(mediaBean,position);
    }



    /**
     * 打开大图操作
     */
    private void openImage(int position) {
        // Collects the path of every image item and finds where the tapped one sits among the
        // images alone, so the preview opens on it.
        ArrayList<String> images = new ArrayList<>();
        // 点击的图片在图片列表中的下标
        int index = 0;
        for (int i = 0; i < getItemCount(); i++) {
            MediaBean mediaBean = (MediaBean) getItem(i);
            if(mediaBean.getType() == MediaBean.MediaType.EMT_IMAGE){
                // Counts only the images before the tapped position; for example, items [image,
                // video, image, image] with position 3 give index 2 in a 3-image list, which is
                // the tapped image.
                if (i < position) {
                    index++;
                }
                images.add(mediaBean.getPath());
            }
        }
        ImagePreview
                .getInstance()
                .setContext(getContext())
                .setIndex(index)
                .setImageList(images)
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void progress(View view, int progress) {
                        ProgressBar progress_view = view.findViewById(R.id.sh_progress_view);
                        TextView progress_text = view.findViewById(R.id.sh_progress_text);
                        progress_view.setProgress(progress);
                        progress_text.setText(progress + "%");
                    }

                    @Override
                    public void finish(View view) {

                    }

                })
                .start();
    }

    /**
     * The audio and video branches cast the context to Activity, so the adapter must be built with
     * an Activity context for those taps.
     */
    private void toPlay(int position) {
        MediaBean mediaBean = (MediaBean) getItem(position);
        switch (mediaBean.getType()){
            case EMT_AUDIO: UIUtils.showToast("播放音频！");
                PictureSelector.create((Activity) getContext()).externalPictureAudio(mediaBean.getPath());
                break;
            case EMT_VIDEO: UIUtils.showToast("播放视频！");
                PictureSelector.create((Activity) getContext()).externalPictureVideo(mediaBean.getPath());
                break;
            case EMT_IMAGE: UIUtils.showToast("查看图片！");
                openImage(position);
                break;
            default:
        }
    }

    private class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView iv_image;
        private VideoView vv_video;
        /**
         * Set on every bind, so a tap acts on the item last bound to this holder.
         */
        private int position;
        public MyViewHolder(View itemView) {
            super(itemView);
            // The whole row is clickable and routes through onClick to toPlay.
            itemView.setOnClickListener(this);
            iv_image = itemView.findViewById(R.id.iv_image);
            vv_video = itemView.findViewById(R.id.vv_video);
        }

        public void onBindView(MediaBean mediaBean, int position) {
            this.position = position;
            switch (mediaBean.getType()){
                case EMT_AUDIO: iv_image.setImageResource(R.drawable.qiehuanshequ);
                    break;
                // Playback starts at bind time. onPrepared mutes the video and starts it, and
                // onCompletion restarts it with looping on, so it keeps playing silently.
                case EMT_VIDEO: vv_video.setVideoURI(Uri.parse(mediaBean.getPath()));
                vv_video.start();
                vv_video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.start();//开始播放
                        mp.setLooping(true);//设置一直播放
                    }
                });
                vv_video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.setVolume(0f,0f);//设置静音
                        mp.start();//视频播放立刻开始
                    }
                });
                    break;
                // Glide loads the path into iv_image using the adapter's context.
                case EMT_IMAGE: Glide.with(getContext()).load(mediaBean.getPath()).into(iv_image);
                    break;
                default:
            }
        }


        @Override
        public void onClick(View view) {
            toPlay(position);
        }
    }
}
