/*
 * Lets the user write a complaint or feedback note, attach up to nine images or one video, and
 * submit it. Tapping publish sends the picked media to the presenter for upload. The upload reply,
 * flag 117, triggers publishing the trimmed text with the returned paths. The publish reply, flag
 * 113, clears the picker cache and shows a dialog that closes the screen when dismissed.
 * selectList is the shared selection: the picker result replaces it, the grid adapter shows it,
 * and publish reloads it from the adapter, while mediaType and maxSelectNum decide how the add
 * button reopens the picker.
 */
package com.garvoto.homestead.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.QMBaseSelectImageActivity;
import com.garvoto.homestead.chat.presenter.CommunityChatPresenter;
import com.garvoto.homestead.chat.presenter.CommunityChatPresenterImpl;
import com.garvoto.homestead.chat.view.CommunityChatView;
import com.garvoto.homestead.friendlyneighbor.bean.BeanUploadImage;
import com.garvoto.homestead.widget.FullyGridLayoutManager;
import com.garvoto.homestead.widget.GridImageAdapter;
import com.garvoto.homestead.widget.YesNoPopupWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 投诉与反馈界面
 *
 */
public class ReleaseHelpActivity extends QMBaseSelectImageActivity<CommunityChatPresenter> implements CommunityChatView {
    TextView release_fabu;//发布
    EditText release_edit;//内容
    RecyclerView release_imgs;//图像

    /**
     * Starts with the one blank entry added in initData, and uploadImageSuccess appends more blank
     * entries up to a total of six.
     */
    private List<String> dataSource_image = new LinkedList<>();
    private int currentClickPosition = 0;

    /**
     * Read once when the activity object is created, before initView runs, so a login bean must
     * already exist at that point; the token is sent with the publish request.
     */
    private String token = AppUtils.getLoginBean().getToken();
    private List<BeanUploadImage> beanUploadImages = new ArrayList<>();

    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cap for one picker session: showMediaType sets it to 9 for images and 1 for video.
     */
    private int maxSelectNum = 9;

    private PopupWindow mediaTypeWindow;
    private int mediaType = PictureMimeType.ofImage();

    @Override
    public int setLayoutId() {
        return R.layout.activity_release_help;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleText("投诉与反馈");
        // The presenter must exist before the user can tap publish, because onClickView and
        // uploadImagesSuccess both call it.
        mPresenter = new CommunityChatPresenterImpl(this);
        initRecyclerAudio();
    }

    public void onClickView(View v) {
        if (v.getId() == R.id.release_fabu) {
            selectList.clear();
            // Reloading from the adapter makes the upload send exactly what the grid currently
            // shows.
            selectList.addAll(mAdapter.getList());
            // The blank check uses trimmed text, so whitespace-only text with no media does not
            // go ahead.
            if (TextUtils.isEmpty(release_edit.getText().toString().trim()) && selectList.size() == 0) {
                return;
            }
            // Called even with an empty list for text-only feedback; publishing happens only after
            // the upload reply reaches uploadImagesSuccess.
            mPresenter.uploadImages(selectList);
        }
    }

    private GridImageAdapter mAdapter;
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // The picker reopens with the current picks only in image mode with at least one pick.
            // An empty grid or video mode goes to the type popup instead, and any choice made
            // there clears the list.
            if (mediaType == PictureMimeType.ofImage() && selectList != null && selectList.size() > 0) {
                // The picker cap is the total, because the current picks are preloaded and count
                // toward it. For example, maxSelectNum 9 with 4 images already selected allows 5 more.
                PictureSelector.create(ReleaseHelpActivity.this)
                        .openGallery(mediaType)
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(true)
                        .imageFormat(".png")
                        .setOutputCameraPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "homestead")
                        .compress(true)
                        .videoMaxSecond(15)
                        .recordVideoSecond(15)
                        .minimumCompressSize(100)
                        .synOrAsy(true)//同步true或异步false 压缩
                        .selectionMode(PictureConfig.MULTIPLE)
                        .selectionMedia(selectList)
                        .maxSelectNum(maxSelectNum)
                        .forResult(1569);
            } else {
                showMediaType();
            }
        }
    };

    private void initRecyclerAudio() {
        // Three columns, and vertical scrolling is turned off on the grid itself.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        release_imgs.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setList(selectList);
        release_imgs.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // A tap on an item opens the preview that matches its mime type; any other type
                // does nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ReleaseHelpActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ReleaseHelpActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ReleaseHelpActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
            }
        });
    }

    // 从相册或视频选择
    private void pickMedia() {
        // This starts a fresh session, so the grid is emptied before the gallery opens and
        // switching type drops earlier picks. Because the list is empty after the clear, the
        // picker cap below equals maxSelectNum, for example 9 for images.
        mAdapter.setSelectMax(maxSelectNum);
        selectList.clear();
        mAdapter.setList(selectList);
        mAdapter.notifyDataSetChanged();
        // 进入相册
        PictureSelector.create(ReleaseHelpActivity.this)
                .openGallery(mediaType)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .imageFormat(PictureMimeType.PNG)
                .setOutputCameraPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "homestead")
                .compress(true)
                .videoMaxSecond(15)
                .recordVideoSecond(15)
                .minimumCompressSize(100)
                .synOrAsy(true)
                .selectionMode(PictureConfig.MULTIPLE)
                .selectionMedia(selectList)
                .maxSelectNum(maxSelectNum - selectList.size())
                .forResult(1569);
    }

    @Override
    public void initData() {
        super.initData();
        // Seeds the single blank entry that uploadImageSuccess compares against.
        dataSource_image.add("");
    }

    private void showMediaType() {
        // This first window only gives the field a value. It is replaced further down, and the
        // listeners read the field when they are clicked, so they dismiss the window that is
        // actually shown.
        mediaTypeWindow = new PopupWindow();
        View popupWindow = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_media_type,null);
        popupWindow.findViewById(R.id.pop_window_media_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaType = PictureMimeType.ofImage();
                mediaTypeWindow.dismiss();
                maxSelectNum = 9;
                // pickMedia reads both mediaType and maxSelectNum, so they are set before it is
                // called.
                pickMedia();
            }
        });

        popupWindow.findViewById(R.id.pop_window_media_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaType = PictureMimeType.ofVideo();
                mediaTypeWindow.dismiss();
                // Video mode allows a single pick.
                maxSelectNum = 1;
                pickMedia();
            }
        });

        popupWindow.findViewById(R.id.pop_window_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaTypeWindow.dismiss();
            }
        });
        // Touches that none of the buttons take reach the popup root and dismiss it; returning
        // true consumes them.
        popupWindow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mediaTypeWindow.dismiss();
                return true;
            }
        });
        // The popup covers the full screen and is focusable, so it takes input until it is
        // dismissed.
        mediaTypeWindow = new PopupWindow(popupWindow,WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT,true);
        View rootview = LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null);
        mediaTypeWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == 1569) {
                // The picker is opened with the current picks, either preloaded or just cleared,
                // so its result is the full selection and replaces the list rather than adding to
                // it.
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                selectList.clear();
                selectList.addAll(list);
                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    public void uploadImageSuccess(BeanUploadImage beanUploadImage) {
        // A blank entry is added only when the last entry is the clicked one and there are fewer
        // than six. For example, with position 0 and the single seeded entry, 0 equals 1 - 1 and 1
        // < 6, so a second blank entry is added.
        if (currentClickPosition == dataSource_image.size() - 1 && dataSource_image.size() < 6) {
            dataSource_image.add("");
        }
    }

    public void uploadImagesSuccess(BeanUploadImage beanUploadImage) {
        // With media selected, an upload reply that is null or has no paths stops here with a wait
        // message, and the user has to tap publish again. Without media, the text is published
        // with a null path list, or with the reply's paths if a reply is present.
        if (selectList.size() > 0 && (beanUploadImage == null || beanUploadImage.getPath().size() == 0)) {
            UIUtils.showToast("请稍等");
            return;
        }
        //提交反馈信息
        mPresenter.publishContent(token, release_edit.getText().toString().trim(), beanUploadImage == null ? null : beanUploadImage.getPath());
    }

    public void publishSuccess(BaseBean data) {
        // Picker cache files are deleted only after a successful publish, so after a failed
        // attempt the picked media are still there for another try.
        PictureFileUtils.deleteAllCacheDirFile(getContext());
        // finish is called from the dialog's dismiss listener, so the screen stays open until the
        // user closes the dialog.
        new YesNoPopupWindow(this).setTitleText("提交成功").setContentText("我们已经收到您提交的问题，我们会尽快处理，很抱歉给您带来不便。").setButtonShow(1).setOnDismiss(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        }).show();
    }

    private void refresh() {
        //发送刷新广播
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("data", "refresh");
        // It is sent through LocalBroadcastManager, so only receivers registered in this app for
        // this action get it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void requestError(String msg, int flag) {
        // Only the message is shown; nothing is retried, so the user has to tap publish again.
        UIUtils.showToast(msg);
    }

    @Override
    public void requestError(BaseBean data, int flag) {

    }

    @Override
    public void requestSuccess(BaseBean data, int flag) {
        // flag tells which presenter call is answering, and any other flag is ignored.
        switch (flag) {
            case 113:// 发布内容
                publishSuccess(data);
                break;
            case 117:// 上传图片
                uploadImagesSuccess(data.getData(BeanUploadImage.class));
                break;
            default:
                break;
        }
    }

    public static void openIt(Context context) {
        // The intent carries no extras, and the screen reads none.
        context.startActivity(new Intent(context, ReleaseHelpActivity.class));
    }
}
