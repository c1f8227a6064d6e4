/*
 * Screen for creating a community activity: the user picks a cover image, enters a name and a
 * description, ticks the rules checkbox and submits. Tapping the image checks storage permission
 * and asks for it if needed, then opens a gallery for one image. The compressed file is uploaded
 * through the presenter, and uploadImageSuccess stores the returned address in img and shows it.
 * Submit checks img, title, description and agreement, then passes them with the community id and
 * the two option checkboxes to the presenter. addActivitiesSuccess closes the screen.
 */
package com.garvoto.homestead.communityactivities.addactivities;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.hxy_baseproject.utils.UIUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.WebpagePreviewActivity;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.QMBaseActivity;
import com.garvoto.homestead.friendlyneighbor.bean.BeanUploadImage;
import com.garvoto.homestead.widget.CircleImageView;
import com.garvoto.homestead.widget.PopupHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 添加活动
 */
public class AddActivitiesActivity extends QMBaseActivity<AddActivitiesPresenterImpl> implements AddActivitiesView {

    CircleImageView roundedImg_image;
    EditText edit_text;  //活动说明
    EditText et_title;  //活动名称
    Button btn_add_activities;
    CheckBox radio_button;  //是否阅读
    TextView agreement;  //活动协议
    CheckBox radio_is_notice;  //是否预告
    CheckBox is_real_name;  //是否展示姓名
    /**
     * The same permission list is used both to check and to request access.
     */
    public static final String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Request code for the gallery; onActivityResult acts only on this value.
     */
    private static final int REQUEST_PICK_HEADER = 1569;
    /**
     * Request code for the permission request; onPermissionGranted and onPermissionDenied act only
     * on this value.
     */
    private static final int REQUEST_STORAGE_PERMISSION = 9600;

    /**
     * Read once when the activity object is built, so it keeps that value for the whole screen.
     */
    private String token = AppUtils.getToken();

    /**
     * Read once at construction, then sent as a decimal string; for example 42 becomes "42".
     */
    private int community_id = AppUtils.getUserBean().getEstate().getCommunity().getId(); //小区

    @Override
    public void initView() {
        super.initView();
        setTitleText("创建活动");
        // The presenter is created here, so clicks and activity results that call mPresenter
        // depend on initView having run.
        mPresenter = new AddActivitiesPresenterImpl(this);

        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // Opens the rules page, which the user must agree to with radio_button before submitting.
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //活动规则
                WebpagePreviewActivity.gotoActivity(getContext(), "", "http://activity.community-app.example/", 65);

            }
        });
    }

    /**
     * Opens the gallery only, with no camera, for a single image. compress(true) supplies the
     * compressed path read in onActivityResult.
     */
    private void launchHeaderPicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .previewImage(true)//是否可预览图片
                .compress(true)//是否压缩
                .isCamera(false)
                .selectionMode(1)//单选
                .forResult(REQUEST_PICK_HEADER);
    }

    /**
     * If permission is already held, the picker opens at once. Otherwise an explanation popup
     * appears, and choosing OK sends the request whose answer comes back with
     * REQUEST_STORAGE_PERMISSION.
     */
    private void startPickHeader() {
        if (AppUtils.checkPermissions(this, PERMISSIONS_STORAGE)) {
            launchHeaderPicker();
        } else {
            PopupHelper.noticePermission(this, "上传头像需要读取您手机里面的图片文件。", new BasePopupWindow.IOnButtons() {
                @Override
                public void onOK() {
                    requestPermission(REQUEST_STORAGE_PERMISSION, PERMISSIONS_STORAGE);
                }

                @Override
                public void onNo() {
                    // Declining the popup gives the same notice as denying the system request.
                    PopupHelper.noticeBox(AddActivitiesActivity.this, "您拒绝授权，程序无法为您上传头像。");
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_add_activities;
    }

    /**
     * Stays empty until an upload succeeds, and an empty value blocks submission.
     */
    private String img = "";  //活动背景图
    /**
     * Holds the latest gallery result; it is cleared before each new result.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Reached through the click listeners set up in the view binder for the header image and the
     * add button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.group_head_img:
                //头像
                startPickHeader();
                break;
            case R.id.btn_add_activities:
                // Checks run in order: image, title, description, agreement. The first failure
                // shows its toast and stops, so only one message appears.
                if (TextUtils.isEmpty(img)) {
                    UIUtils.showToast("请上传活动头像");
                } else {
                    if (TextUtils.isEmpty(et_title.getText().toString().trim())) {
                        UIUtils.showToast("请输入活动名称");
                    } else if (TextUtils.isEmpty(edit_text.getText().toString().trim())) {
                        UIUtils.showToast("请输入活动说明");
                    } else {
                        if (!radio_button.isChecked()) {
                            UIUtils.showToast("请阅读并同意《安居公社活动规则》！");
                        } else {
                            String title = et_title.getText().toString().trim();
                            String notice = edit_text.getText().toString().trim();
                            // Sends the trimmed texts, with both option checkboxes as booleans
                            // that the module turns into "1" or "0".
                            mPresenter.addActivities(token, community_id + "", title, notice, img, radio_is_notice.isChecked(),is_real_name.isChecked());
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the picker is cancelled nothing happens, and any earlier img is kept.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQUEST_PICK_HEADER:
                    // 图片选择结果回调
                    selectList.clear();
                    List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(selectListPic);

                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        // Uses the compressed path because the picker was opened with
                        // compress(true). In single mode this gives one file.
                        files.add(new File(selectList.get(i).getCompressPath().toString()));
                    }
                    mPresenter.uploadImage(files);
                    break;
            }
        }
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void uploadImageSuccess(BeanUploadImage beanUploadImage) {
        // The address joins the base with the first returned path; base "B/" and path "p.jpg" give
        // "B/p.jpg".
        img = beanUploadImage.getBase() + beanUploadImage.getPath().get(0);
        Glide.with(getContext()).load(img).into(roundedImg_image);
    }

    @Override
    public void addActivitiesSuccess() {
        // The screen closes only after the server confirms the activity was added.
        finish();
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        super.onPermissionGranted(requestCode, perms);
        // Only the storage request code opens the picker.
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            launchHeaderPicker();
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        super.onPermissionDenied(requestCode, perms);
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // Shows the same notice as declining the explanation popup.
            PopupHelper.noticeBox(this, "您拒绝授权，程序无法为您上传头像。");
        }
    }

    /**
     * Starts this screen from any Context.
     */
    public static void openIt(Context content) {
        content.startActivity(new Intent(content, AddActivitiesActivity.class));
    }
}
