/*
 * Lets the user write a post with text plus either up to nine images or one video, and requires an
 * agreement checkbox to be ticked before posting. The grid adapter and selectList hold the current
 * picks. The tabs and a bottom popup set mediaType and maxSelectNum, clear the picks and may open
 * the gallery, and the gallery's result replaces selectList in onActivityResult. Publishing
 * uploads selectList through the presenter, and uploadImagesSuccess joins the returned paths into
 * one comma-separated string and sends the post. addPostsSuccess then broadcasts a refresh, clears
 * the picture cache and closes the screen.
 */
package com.garvoto.homestead.useless;

import android.content.Intent;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.WebpagePreviewActivity;
import com.garvoto.homestead.base.QMBaseSelectImageActivity;
import com.garvoto.homestead.friendlyneighbor.bean.BeanUploadImage;
import com.garvoto.homestead.friendlyneighbor.release.ReleaseCirclePresenterImpl;
import com.garvoto.homestead.friendlyneighbor.release.ReleaseCircleView;
import com.garvoto.homestead.widget.FullyGridLayoutManager;
import com.garvoto.homestead.widget.GridImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FeedBackActivity extends QMBaseSelectImageActivity<ReleaseCirclePresenterImpl> implements ReleaseCircleView {

    @Bind(R.id.release_fabu)
    TextView release_fabu;
    @Bind(R.id.release_edit)
    EditText release_edit;
    @Bind(R.id.release_text)
    TextView release_text;
    @Bind(R.id.release_imgs)
    RecyclerView release_imgs;
    /**
     * A new window is built on each showMediaType call, and the option handlers dismiss whichever
     * instance this field holds when they run.
     */
    private PopupWindow mediaTypeWindow;

    @Bind(R.id.release_checkbox)
    CheckBox release_checkbox;
    @Bind(R.id.release_agreement)
    TextView release_agreement;
    @Bind(R.id.release_media_img)
    TextView release_media_img;
    @Bind(R.id.release_media_video)
    TextView release_media_video;

    /**
     * Starts with one empty placeholder added in initData, and uploadImageSuccess may append more
     * placeholders until there are six entries.
     */
    private List<String> dataSource_image = new LinkedList<>();
    /**
     * Compared with the last index of dataSource_image; nothing shown changes it from 0.
     */
    private int currentClickPosition = 0;
    private GridImageAdapter mAdapter;

    /**
     * Read once when the activity object is constructed, so a login bean must already exist at
     * that point; the token is sent with each post.
     */
    private String token = AppUtils.getLoginBean().getToken();
    private List<BeanUploadImage> beanUploadImages = new ArrayList<>();
    /**
     * Holds the current picks shown in the grid; it is cleared on each mode change and fully
     * replaced by each gallery result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Pick limit: 9 in image mode and 1 in video mode, passed to the adapter through setSelectMax.
     */
    private int maxSelectNum = 9;
    /**
     * Decides which kind of media the gallery opens; it stays on images until a video tab or the
     * video popup option changes it.
     */
    private int mediaType = PictureMimeType.ofImage();

    @Override
    public int setLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        super.initView();
        MyApp.getInstance().addActivity(this);

        // Created before any listener below can run, because the publish click uses mPresenter.
        mPresenter = new ReleaseCirclePresenterImpl(this);
        getIntent();
        // Only the checkbox text colour follows its state; publishing reads isChecked directly.
        release_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    release_checkbox.setTextColor(getResources().getColor(R.color.text_blue));
                } else {
                    release_checkbox.setTextColor(getResources().getColor(R.color.text_hint));
                }
            }
        });

        // The grid and mAdapter must exist before the publish listener, which reads
        // mAdapter.getList(), can be clicked.
        initRecyclerAudio();
        release_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the picks from the adapter so that validation and upload use what the
                // grid shows.
                selectList.clear();
                selectList.addAll(mAdapter.getList());
                String content = release_edit.getText().toString();

                // Empty text with no media stops here without any message; text alone or media
                // alone is enough to continue.
                if ((content == null || content.length() == 0 || content.isEmpty()) && selectList.size() == 0) {
                    return;
                }
                if (!release_checkbox.isChecked()) {
                    UIUtils.showToast("请阅读协议");
                    return;
                }
                // The post itself is sent from uploadImagesSuccess, which builds the image list
                // from the upload result.
                mPresenter.uploadImages(selectList);
            }
        });

        release_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1111 has no case in onActivityResult below, so returning from the
                // agreement page changes nothing here.
                WebpagePreviewActivity.gotoActivity(getContext(), "安居公社社区言论协议", "http://activity.example/", 1111);
            }
        });
    }

    /**
     * A tab click sets the limit and media type, swaps the filled and outlined styles between the
     * two tabs, and empties the grid; it does not open the gallery.
     */
    @OnClick({R.id.release_back, R.id.release_media_img, R.id.release_media_video})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.release_back://返回
                onBackPressed();
                break;
            case R.id.release_media_img://选择图片
                maxSelectNum = 9;
                mediaType = PictureMimeType.ofImage();
                //复原按钮图片
                release_media_img.setTextColor(getResources().getColor(R.color.white));
                release_media_img.setBackground(getResources().getDrawable(R.drawable.fillet_bord_blue_left_5));
                release_media_video.setTextColor(getResources().getColor(R.color.text_blue));
                release_media_video.setBackgroundColor(getResources().getColor(R.color.white));
                mAdapter.setSelectMax(maxSelectNum);
                selectList.clear();
                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.release_media_video://选择视频
                maxSelectNum = 1;
                mediaType = PictureMimeType.ofVideo();
                //复原按钮图片
                release_media_img.setTextColor(getResources().getColor(R.color.text_blue));
                release_media_img.setBackgroundColor(getResources().getColor(R.color.white));
                release_media_video.setTextColor(getResources().getColor(R.color.white));
                release_media_video.setBackground(getResources().getDrawable(R.drawable.fillet_bord_blue_right_5));
                mAdapter.setSelectMax(maxSelectNum);
                selectList.clear();
                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    private void initRecyclerAudio() {
        // Three columns, with the grid's own vertical scrolling turned off.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        release_imgs.setLayoutManager(manager);
        // onAddPicClickListener is a field initialised when the object is constructed, so it is
        // already set when this runs.
        mAdapter = new GridImageAdapter(this, onAddPicClickListener, R.drawable.shape_f4_gray_round);
        mAdapter.setList(selectList);
        release_imgs.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against an empty list, since position indexes selectList directly.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // The returned numeric code selects the preview: 1 pages through the whole
                    // list starting at position, 2 plays the video path, 3 plays the audio path,
                    // and any other code does nothing.
                    int mediaType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(FeedBackActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(FeedBackActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(FeedBackActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
            }
        });
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Once images are chosen, the gallery reopens directly in image mode with the current
            // picks passed back in. The quota passed is the total cap, since the current picks
            // count toward it. Any other state asks for a media type first.
            if (mediaType == PictureMimeType.ofImage() && selectList.size() > 0 && selectList != null) {
                PictureSelector.create(FeedBackActivity.this)
                        .openGallery(mediaType)
                        .previewImage(true)// 是否可预览图片 true or false
                        .previewVideo(true)// 是否可预览视频 true or false
                        .enablePreviewAudio(true) // 是否可播放音频 true or false
                        .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                        .setOutputCameraPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "homestead")// 自定义拍照保存路径
                        .compress(true)// 是否压缩 true or false
                        .videoMaxSecond(15)
                        .recordVideoSecond(15)//视频秒数录制
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .selectionMode(PictureConfig.MULTIPLE)
                        .selectionMedia(selectList)// 是否传入已选图片
                        .maxSelectNum(maxSelectNum)
                        .forResult(1569);
            } else {
                showMediaType();
            }
        }
    };

    /**
     * Opens the gallery from scratch: the picks are cleared first, so the limit maxSelectNum -
     * selectList.size() equals maxSelectNum, for example 9 - 0 = 9 in image mode.
     */
    private void pickMedia() {
        mAdapter.setSelectMax(maxSelectNum);
        selectList.clear();
        mAdapter.setList(selectList);
        mAdapter.notifyDataSetChanged();
        PictureSelector.create(this)
                .openGallery(mediaType)
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .setOutputCameraPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "homestead")// 自定义拍照保存路径
                .compress(true)// 是否压缩 true or false
                .videoMaxSecond(15)
                .recordVideoSecond(15)//视频秒数录制
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .selectionMode(PictureConfig.MULTIPLE)
                .selectionMedia(selectList)// 是否传入已选图片
                .maxSelectNum(maxSelectNum - selectList.size())
                .forResult(1569);
    }

    @Override
    public void initData() {
        super.initData();
        // With this single entry the size is 1, so the first uploadImageSuccess call treats index
        // 0 as the last one.
        dataSource_image.add("");
    }

    /**
     * 选择媒体类型
     */
    private void showMediaType() {
        // This instance is replaced before the window is shown; the handlers read the field when
        // clicked, so they dismiss the window that is actually on screen.
        mediaTypeWindow = new PopupWindow();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_media_type, null);
        LinearLayout pop_window_media_img = (LinearLayout) view.findViewById(R.id.pop_window_media_img);
        pop_window_media_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //图片
                mediaType = PictureMimeType.ofImage();
                // Dismissing before pickMedia closes the chooser before the gallery opens.
                mediaTypeWindow.dismiss();
                maxSelectNum = 9;
                pickMedia();
            }
        });
        LinearLayout pop_window_media_video = (LinearLayout) view.findViewById(R.id.pop_window_media_video);
        pop_window_media_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //视频
                mediaType = PictureMimeType.ofVideo();
                mediaTypeWindow.dismiss();
                maxSelectNum = 1;
                pickMedia();
            }
        });
        LinearLayout pop_window_dismiss = (LinearLayout) view.findViewById(R.id.pop_window_dismiss);
        pop_window_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaTypeWindow.dismiss();
            }
        });
        // A touch that reaches the popup's root view instead of one of the three options closes
        // the popup and consumes the event.
        view.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mediaTypeWindow.dismiss();
                return true;
            }
        });
        // A focusable window that fills the screen in both directions.
        mediaTypeWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // This newly inflated view serves only as the anchor argument; the popup is placed with
        // bottom gravity and no offset.
        view = LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null);
        mediaTypeWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the picks unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1569:
                    // The gallery's result replaces the picks instead of being added to them.
                    List<LocalMedia> selectList_after = PictureSelector.obtainMultipleResult(data);
                    selectList.clear();
                    selectList.addAll(selectList_after);
                    mAdapter.setList(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public String getImageFilePath() {
        return null;
    }

    /**
     * With currentClickPosition at 0 and one placeholder present, the first call sees 0 equal to
     * size 1 - 1 and adds an entry, giving size 2. Later calls see 0 not equal to 1 and add
     * nothing.
     */
    public void uploadImageSuccess(BeanUploadImage bAnImage) {
        if (currentClickPosition == dataSource_image.size() - 1) {
            if (dataSource_image.size() < 6) {
                dataSource_image.add("");
            }
        }
    }

    @Override
    public void uploadImagesSuccess(BeanUploadImage bAnImage) {
        // With no picks, imagesUrl stays empty and only text is posted.
        String imagesUrl = "";
        List<String> path = new ArrayList<>();
        if (selectList.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            // An upload result with no paths stops here with a wait toast, and no post is sent.
            if (bAnImage == null || bAnImage.getPath().size() == 0) {
                UIUtils.showToast("请稍等");
                return;
            }
            path.addAll(bAnImage.getPath());
            for (int i = 0; i < path.size(); i++) {
                buffer.append(path.get(i).trim() + ",");
            }
            // Paths "a" and "b " become "a,b," after trimming and appending, and cutting the last
            // character gives "a,b".
            imagesUrl = buffer.substring(0, buffer.length() - 1).toString();
        }
        String videoUrl = "";
        // The second and fifth arguments are always empty here; the trimmed text and the joined
        // paths fill the third and fourth.
        mPresenter.addPosts(token, "", release_edit.getText().toString().trim(), imagesUrl, videoUrl);
    }

    @Override
    public void addPostsSuccess(JsonObject data) {
        // The refresh is broadcast before finish so that listening screens can reload the list.
        refresh();
        PictureFileUtils.deleteAllCacheDirFile(getContext());
        finish();
    }

    private void refresh() {
        // Sent through LocalBroadcastManager, so only receivers in this app that are registered
        // for this action get the "data" extra.
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("data", "refresh");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onError(String errorMsg) {
        // Presenter errors are shown to the user as a toast, unchanged.
        UIUtils.showToast(errorMsg);
    }
}
