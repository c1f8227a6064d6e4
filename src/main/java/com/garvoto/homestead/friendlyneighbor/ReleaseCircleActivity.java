/*
 * Lets the user write a post of up to 200 characters, attach up to nine images or one video,
 * accept an agreement and publish. initView binds the views and wires listeners. selectList holds
 * the current media and is shared by the grid adapter, the picker calls and the publish step.
 * Choosing a mode, from the tabs or from the popup, sets mediaType and maxSelectNum and clears the
 * selection. The picker's result arrives in onActivityResult under request code 1569 and replaces
 * selectList. Publishing hands the media to the presenter; the view callbacks then join returned
 * paths into a comma list for addPosts, and on success they broadcast a refresh, clear the picker
 * cache and close.
 */
package com.garvoto.homestead.friendlyneighbor;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;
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
import com.garvoto.homestead.widget.PopupHelper;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ReleaseCircleActivity extends QMBaseSelectImageActivity<ReleaseCirclePresenterImpl> implements ReleaseCircleView {

    @Bind(R.id.release_fabu)
    TextView release_fabu;
    @Bind(R.id.release_edit)
    EditText release_edit;
    @Bind(R.id.release_text)
    TextView release_text;
    @Bind(R.id.release_imgs)
    RecyclerView release_imgs;//图片
    @Bind(R.id.release_checkbox)
    CheckBox release_checkbox;
    @Bind(R.id.release_agreement)
    TextView release_agreement;
    @Bind(R.id.release_media_img)
    TextView release_media_img;
    @Bind(R.id.release_media_video)
    TextView release_media_video;


    private PopupWindow mediaTypeWindow;
    /**
     * Both storage permissions are requested together before the picker is opened from the popup.
     */
    private static final String[] ADD_PICK_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Passed with the permissions to PopupHelper as the request code of the prompt.
     */
    private final int REQ_ADD_PICK_PERMISSION = 96007;
    /**
     * Starts with one empty entry from initData and grows in uploadImageSuccess, capped at six
     * entries.
     */
    private List<String> dataSource_image = new LinkedList<>();

    private int currentClickPosition = 0;
    /**
     * Read once when the activity object is constructed, from the stored login bean; addPosts
     * receives this value.
     */
    private String token = AppUtils.getLoginBean().getToken();
    private List<BeanUploadImage> beanUploadImages = new ArrayList<>();
    /**
     * The working selection; the adapter, the picker's preselection and the publish step all read
     * it.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * The defaults match image mode (9 items, images); the video paths set 1 and videos.
     */
    private int maxSelectNum = 9;
    private int mediaType = PictureMimeType.ofImage();
    private GridImageAdapter mAdapter;

    @Override
    public void initView() {
        super.initView();
        MyApp.getInstance().addActivity(this);
        // Must run before the listeners below touch bound fields, which are null until then. It
        // also attaches onClickView to the back view and the two tabs through the generated
        // binder.
        ButterKnife.bind(this);
        mPresenter = new ReleaseCirclePresenterImpl(this);
        getIntent();
        // The colour only reflects the state; the publish handler checks isChecked itself.
        release_checkbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                release_checkbox.setTextColor(getResources().getColor(R.color.text_blue));
            } else {
                release_checkbox.setTextColor(getResources().getColor(R.color.text_hint));
            }
        });
        //监听编辑框字数
        release_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable editable = release_edit.getText();
                int len = editable.length();
                // The counter is written before truncation. A paste reaching 205 characters shows
                // 205/200 for a moment, then 200/200 after the re-entry described below.
                release_text.setText(len + "/" + 200);
                // Example: pasting up to 205 characters with the cursor at 205 cuts the text to
                // 200 and clamps the cursor to 200. setText re-enters onTextChanged with length
                // 200, which only updates the counter and skips this branch, so it does not loop.
                if (len > 200) {
                    UIUtils.showToast("超出字数限制");
                    int selEndIndex = Selection.getSelectionEnd(editable);
                    String str = editable.toString();
                    //截取新字符串
                    String newStr = str.substring(0, 200);
                    release_edit.setText(newStr);
                    editable = release_edit.getText();

                    //新字符串的长度
                    int newLen = editable.length();
                    //旧光标位置超过字符串长度
                    if (selEndIndex > newLen) {
                        selEndIndex = editable.length();
                    }
                    //设置新光标所在的位置
                    Selection.setSelection(editable, selEndIndex);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        initRecyclerAudio();

        release_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilt from the adapter's list on every tap, so it holds whatever the grid
                // currently shows.
                selectList.clear();
                selectList.addAll(mAdapter.getList());
                String comment = release_edit.getText().toString();
                // Publishing needs non-empty text or at least one media item. Text alone, media
                // alone or both pass; when both are empty the tap does nothing and shows no
                // message.
                if ((comment != null && comment.length() != 0 && !comment.isEmpty()) || selectList.size() != 0) {
                    if (release_checkbox.isChecked()) {//同意协议
                        // The next steps arrive through the ReleaseCircleView callbacks below,
                        // uploadImagesSuccess and then addPostsSuccess or onError.
                        mPresenter.uploadImages(selectList);
                    } else {
                        UIUtils.showToast("请阅读协议");
                    }
                }
            }
        });
        // Opens the agreement page in WebpagePreviewActivity with a fixed title.
        release_agreement.setOnClickListener(view -> {
            WebpagePreviewActivity.gotoActivity(getContext(), "安居公社社区言论协议", "http://agreement.example/", 1111);
        });
    }

    /**
     * The annotation is served by the generated ViewBinder, which routes these three ids here.
     */
    @OnClick(value = {R.id.release_back, R.id.release_media_img, R.id.release_media_video})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.release_back:
                onBackPressed();
                break;
            case R.id.release_media_img:
                // Image tab: up to 9 items and the left tab highlighted. Clearing the selection
                // means images and a video are never mixed in one post.
                maxSelectNum = 9;
                mediaType = PictureMimeType.ofImage();
                release_media_img.setTextColor(getResources().getColor(R.color.white));
                release_media_img.setBackground(getResources().getDrawable(R.drawable.fillet_bord_blue_left_5));
                release_media_video.setTextColor(getResources().getColor(R.color.text_blue));
                release_media_video.setBackgroundColor(getResources().getColor(R.color.white));

                mAdapter.setSelectMax(maxSelectNum);
                selectList.clear();
                mAdapter.setList(selectList);
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.release_media_video:
                // Video tab: one item only and the right tab highlighted, with the same clearing
                // of the selection.
                maxSelectNum = 1;
                mediaType = PictureMimeType.ofVideo();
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
        final FullyGridLayoutManager layoutManager;
        // Three columns. Vertical scrolling is turned off, so the grid does not scroll on its own
        // inside the page.
        layoutManager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        release_imgs.setLayoutManager(layoutManager);
        // onAddPicClickListener is already set here because field initializers run at
        // construction, before initView.
        mAdapter = new GridImageAdapter(this, onAddPicClickListener);
        mAdapter.setList(selectList);
        release_imgs.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards the empty case; position indexes selectList, the list that was handed to
                // the adapter.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    // Categories 1, 2 and 3 open a preview; any other result falls through and
                    // nothing opens.
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ReleaseCircleActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ReleaseCircleActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ReleaseCircleActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
            }
        });
    }

    //添加图片点击事件
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // The grid's add tile comes here to decide between opening the gallery directly and
            // showing the type popup.
            onAddPick();


        }
    };

    /**
     * In image mode with images already chosen, the gallery opens directly with them preselected.
     * Example: 4 chosen are preselected and count toward the total of 9. With no images, or in
     * video mode, the type popup comes first so permissions are requested.
     */
    private void onAddPick() {
        if (mediaType == PictureMimeType.ofImage()) {
            if (selectList.size() > 0 && selectList != null) {
                PictureSelector.create(ReleaseCircleActivity.this)
                        .openGallery(mediaType)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(true)
                        .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                        .setOutputCameraPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "homestead")
                        .compress(true)// 是否压缩 true or false
                        .videoMaxSecond(15)
                        .recordVideoSecond(15)
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .selectionMode(PictureConfig.MULTIPLE)
                        .selectionMedia(selectList)
                        .maxSelectNum(maxSelectNum)
                        .forResult(1569);//结果回调onActivityResult code
            } else {
                showMediaType();
            }
        } else {
            showMediaType();
        }
    }

    //拉起相册
    private void pickMedia() {
        // Clears the selection first, so maxSelectNum minus selectList.size() equals maxSelectNum:
        // 9 for images, 1 for video. The camera entry is turned off here.
        mAdapter.setSelectMax(maxSelectNum);
        selectList.clear();
        mAdapter.setList(selectList);
        mAdapter.notifyDataSetChanged();
        PictureSelector.create(ReleaseCircleActivity.this)
                .openGallery(mediaType)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .imageFormat(PictureMimeType.PNG)// 拍照保存图片格式后缀
                .setOutputCameraPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "homestead")
                .compress(true)// 是否压缩 true or false
                .videoMaxSecond(15)
                .recordVideoSecond(15)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .selectionMode(PictureConfig.MULTIPLE)
                .selectionMedia(selectList)
                .maxSelectNum(maxSelectNum - selectList.size())//最大图片或视频选择数
                .isCamera(false)
                .forResult(1569);//结果回调onActivityResult code
    }

    @Override
    public void initData() {
        super.initData();
        // Seeds the single empty slot that uploadImageSuccess compares against.
        dataSource_image.add("");
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_release_circle;
    }

    @Override
    public String getImageFilePath() {
        return null;
    }

    private void showMediaType() {
        // This instance is replaced by the fully configured one below. The listeners read the
        // mediaTypeWindow field at click time, so they dismiss the window that is actually
        // showing.
        mediaTypeWindow = new PopupWindow();
        View contentView = LayoutInflater.from(getContext()).inflate(
                R.layout.popwindow_media_type, null);
        LinearLayout vg = (LinearLayout) contentView.findViewById(
                R.id.pop_window_media_img);
        vg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode fields are set before the permission prompt, so pickMedia, run once the
                // permissions are granted, opens the right type with the right limit.
                mediaType = PictureMimeType.ofImage();
                mediaTypeWindow.dismiss();
                maxSelectNum = 9;
                PopupHelper.windowForPermission(ReleaseCircleActivity.this, "添加图片需要您授权访问您的相册和存储权限。", ADD_PICK_PERMISSIONS, REQ_ADD_PICK_PERMISSION, new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        //拉起相册
                        pickMedia();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                });
            }
        });
        LinearLayout vg1 = (LinearLayout) contentView.findViewById(
                R.id.pop_window_media_video);
        vg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The video row mirrors the image row, with videos and a limit of one.
                mediaType = PictureMimeType.ofVideo();
                mediaTypeWindow.dismiss();
                maxSelectNum = 1;
                PopupHelper.windowForPermission(ReleaseCircleActivity.this, "添加视频需要您授权访问您的媒体库和存储权限。", ADD_PICK_PERMISSIONS, REQ_ADD_PICK_PERMISSION, new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        //拉起相册
                        pickMedia();
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                    }
                });
            }
        });
        LinearLayout vg2 = (LinearLayout) contentView.findViewById(
                R.id.pop_window_dismiss);
        vg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaTypeWindow.dismiss();
            }
        });
        // A touch anywhere on the content that no row handles closes the popup; returning true
        // consumes it.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mediaTypeWindow.dismiss();
                return true;
            }
        });
        // Fills the screen and takes focus, so the popup receives touches until it is dismissed.
        mediaTypeWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View rootView = LayoutInflater.from(getContext()).inflate(
                R.layout.activity_main, null);
        mediaTypeWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and other request codes leave the selection unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1569://图片选择结果回调
                        // Replacing rather than appending is correct on both paths: onAddPick
                        // passed the current items as preselected, and pickMedia started from an
                        // empty list.
                        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                        selectList.clear();
                        selectList.addAll(list);
                        mAdapter.setList(selectList);
                        mAdapter.notifyDataSetChanged();
                        break;
                }
                break;
        }
    }


    @Override
    public void uploadImageSuccess(BeanUploadImage uploadImage) {
        // Adds one more empty slot only when currentClickPosition is the last index and fewer than
        // six entries exist.
        if (currentClickPosition == dataSource_image.size() - 1) {
            if (dataSource_image.size() < 6) {
                dataSource_image.add("");
            }
        }
    }

    @Override
    public void uploadImagesSuccess(BeanUploadImage uploadImage) {
        // Stays empty when nothing is selected, so addPosts then posts only the text.
        String path = "";
        if (selectList.size() > 0) {
            StringBuffer uploadpath = new StringBuffer();//拼接地址
            List<String> upload = new ArrayList<>();//拼接地址
            // The short-circuit avoids calling getPath on null. With media selected but no paths
            // returned, a toast is shown and nothing is posted.
            if (uploadImage == null || uploadImage.getPath().size() == 0) {
                UIUtils.showToast("请稍等");
                return;
            }
            upload.addAll(uploadImage.getPath());
            // Example: paths ["a.jpg ", "b.jpg"] become "a.jpg,b.jpg," before the final comma is
            // cut.
            for (int j = 0; j < upload.size(); j++) {
                uploadpath.append(upload.get(j).trim() + ",");
            }
            // The check above guarantees at least one path, so the string is never empty here and
            // cutting one character is always valid.
            path = uploadpath.substring(0, uploadpath.length() - 1).toString();
        }
        // The trimmed text and the joined paths go together with the stored token; a post with
        // media but empty text still goes out.
        mPresenter.addPosts(token, "", release_edit.getText().toString().trim(), path, "");
    }

    @Override
    public void addPostsSuccess(JsonObject addPostsBean) {
        // The broadcast is sent before finish so listeners can refresh while this screen closes.
        refresh();
        // Clears the picker's cache directory, such as compressed copies, once they are no longer
        // needed.
        PictureFileUtils.deleteAllCacheDirFile(getContext());
        finish();
    }

    private void refresh() {
        // Only receivers registered for this action through LocalBroadcastManager in this process
        // get it.
        Intent intent = new Intent("android.intent.action.CART_BROADCAST");
        intent.putExtra("data", "refresh");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onError(String message) {
        // Shown as a toast only; selection and text are kept, so the user can tap publish again.
        UIUtils.showToast(message);
    }
}
