/*
 * Shows the signed-in user's profile for editing and sends changes through the presenter. initView
 * creates the presenter, fills the fields from the stored UserBean and turns editing on. Clicks
 * then open a sex picker, a birthday picker that also recomputes the age, or the gallery for a new
 * head photo once storage permission is granted. A chosen photo is previewed at once and uploaded,
 * and the returned server path is kept until the profile is submitted; while the upload runs, both
 * submit and back are refused. Presenter results come back through requestSuccess and
 * requestError, keyed by request code, and a successful update replaces and saves the stored
 * profile.
 */
package com.garvoto.homestead.mine.information;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.NetUtil;
import com.example.hxy_baseproject.utils.UIUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.BaseSchemeActivity;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.friendlyneighbor.bean.BeanUploadImage;
import com.garvoto.homestead.mine.information.presenter.MyInformationPresenter;
import com.garvoto.homestead.mine.information.presenter.MyInformationPresenterImpl;
import com.garvoto.homestead.mine.information.view.MyInformationView;
import com.garvoto.homestead.widget.EditStateInputItem;
import com.garvoto.homestead.widget.PopupHelper;
import com.garvoto.homestead.widget.SelectableInputItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MineInformationActivity extends BaseSchemeActivity<MyInformationPresenter> implements MyInformationView {

    /**
     * Request code passed to the picture selector and matched again in onActivityResult.
     */
    private static final int REQ_CODE_SELECT_HEADER = 9600;

    /**
     * Request code for the storage permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int REQ_CODE_STORAGE = 9601;

    /**
     * Both permissions must be granted; checkPermissions fails on the first one that is missing.
     */
    private static final String[] NEEDED_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };

    /**
     * These view fields have no access modifier so the binder class in the same package can assign
     * and clear them.
     */
    ImageView iv_user_header;

    ImageView iv_photo_change;

    EditStateInputItem input_nick_name;

    SelectableInputItem sel_sex;

    EditStateInputItem item_age;

    SelectableInputItem sel_birthday;

    EditStateInputItem input_sign;

    EditStateInputItem input_real_name;

    EditStateInputItem input_phone;

    EditStateInputItem input_room_num;

    /**
     * Birthdays are shown and sent in the date-only pattern, while the stored birth date is read
     * with the pattern that includes hours and minutes.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private final SimpleDateFormat sdf_ss = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Gates every click action in onViewClicked and the back behaviour; initView sets it to true.
     */
    private boolean editable = false;

    /**
     * Set just before an image upload starts and cleared in both its success and error branches;
     * while it is true, submit and back are refused.
     */
    private boolean uploadingImg = false;
    /**
     * 已上传的图片
     */
    private String uploadedImg = "";

    @Override
    public int setLayoutId() {
        return R.layout.activity_mine_information;
    }

    @Override
    public void initView() {
        super.initView();

        // The presenter must exist before any click can reach submitInformation or the upload
        // path.
        mPresenter = new MyInformationPresenterImpl(this);

        // Age is derived from the birthday and phone is not submitted, so both stay read-only;
        // setEditable never touches them.
        item_age.setEditable(false);
        input_phone.setEditable(false);

        // updateInfoShow ends with setEditable(editable) while the flag is still false, so the
        // following call is what turns editing on.
        updateInfoShow();

        setEditable(true);
    }

    void updateInfoShow() {
        // Expects a stored user with both a profile and an estate; the fields are filled from this
        // local copy, not from the server.
        UserBean profileBean = AppUtils.getUserBean();
        UserBean.ProfileBean bean = profileBean.getProfile();
        UserBean.EstateBean eBean = profileBean.getEstate();

        // The default owner image covers a failed load, a pending load and a null URL.
        Glide.with(this).load(bean.getHead_photo())
                .error(R.drawable.owner).placeholder(R.drawable.owner).fallback(R.drawable.owner)
                .into(iv_user_header);
        input_nick_name.setText(bean.getNickname());
        sel_sex.setText(bean.getSexText());
        String showDate;
        // A null birth date, or one not in the hours-and-minutes pattern, lands in the catch and
        // leaves the birthday blank.
        try {
            showDate = sdf.format(sdf_ss.parse(bean.getBirth_date()));
        } catch (Exception e) {
            e.printStackTrace();
            showDate = "";
        }
        sel_birthday.setText(showDate);
        item_age.setText(bean.getAge() + "岁");
        input_sign.setText(bean.getSignature());
        input_real_name.setText(bean.getRealname());
        input_phone.setText(profileBean.getPhone());
        input_room_num.setText(eBean.getAddress());

        setEditable(editable);
    }

    /**
     * Called by the binder's click listeners and dispatched on the view id.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_user_header:
                if (!isEditable()) return;
                toChangeHeaderImg();
                break;
            case R.id.sel_sex:
                if (!isEditable()) return;
                // The selected state marks the field as active while the picker is open; both the
                // select and cancel callbacks clear it.
                sel_sex.setSelected(true);
                AppUtils.hideSoftKeyboard(this);
                // The picker's first-column index maps straight into this list, so index 0 gives
                // the first entry.
                final List<String> sexes = Arrays.asList("男", "女");
                OptionsPickerView pickerView = AppUtils.createGlobalPicker(getContext(),
                        new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                sel_sex.setSelected(false);
                                sel_sex.setText(sexes.get(options1));
                            }
                        }).setOnCancelClickListener(v -> sel_sex.setSelected(false))
                        .setOutSideCancelable(false)
                        .build();
                pickerView.setPicker(sexes);
                pickerView.show();
                break;
            case R.id.sel_birthday:
                if (!isEditable()) return;
                sel_birthday.setSelected(true);
                AppUtils.hideSoftKeyboard(this);// 先隐藏键盘在弹出日期选择器

                // The current text decides the initial date; an empty field keeps the default.
                String curBirth = sel_birthday.getInput().toString();

                // 默认选中18年前，可选范围为150年前至1年前
                Calendar selC = Calendar.getInstance();
                selC.set(Calendar.YEAR, selC.get(Calendar.YEAR) - 18);
                Calendar eC = Calendar.getInstance();
                eC.set(Calendar.YEAR, eC.get(Calendar.YEAR) - 1);
                Calendar sC = Calendar.getInstance();
                sC.set(Calendar.YEAR, sC.get(Calendar.YEAR) - 150);

                // 设置当前自定义时间参数
                if (!TextUtils.isEmpty(curBirth)) {
                    // Text that does not parse leaves selC at the default instead of aborting the
                    // picker.
                    try {
                        selC.setTimeInMillis(sdf.parse(curBirth).getTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                TimePickerView pvTime = AppUtils.createGlobalTimePicker(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        String birthday = sdf.format(date);
                        Calendar birthC = Calendar.getInstance();
                        birthC.setTime(date);
                        Calendar now = Calendar.getInstance();
                        // Counts full years. A birthday not yet reached this year is not counted.
                        int yearInterval = now.get(Calendar.YEAR) - birthC.get(Calendar.YEAR);// 年份差
                        // Example: a year difference of 30, with the birth month later than the
                        // current month or the same month with a later day, becomes 29.
                        if (now.get(Calendar.MONTH) < birthC.get(Calendar.MONTH)
                                || (now.get(Calendar.MONTH) == birthC.get(Calendar.MONTH)
                                && now.get(Calendar.DAY_OF_MONTH) < birthC.get(Calendar.DAY_OF_MONTH))) {
                            yearInterval--;
                        }

                        item_age.setText(yearInterval + "岁");
                        sel_birthday.setText(birthday);
                        sel_birthday.setSelected(false);
                    }
                }).addOnCancelClickListener(v -> sel_birthday.setSelected(false))
                        .setOutSideCancelable(false)
                        .setTitleText("请选择生日")//设置标题
                        .setDate(selC)// 默认选中时间
                        .setRangDate(sC, eC)// 范围
                        .setType(new boolean[]{true, true, true, false, false, false}) // 显示类型
                        .build();

                pvTime.show();
                break;
            case R.id.tv_sure:
                // When editing is off, the confirm button just leaves the screen.
                if (!isEditable()) {
                    onBackPressed();
                    return;
                }
                if (uploadingImg) {
                    UIUtils.showToast("请等待图片上传完毕！");
                    return;
                }

                submitInformation();

                break;
        }
    }

    /**
     * With both permissions held, the gallery opens directly; otherwise an explanation is shown
     * first, and only its OK path requests the permissions.
     */
    private void toChangeHeaderImg() {
        if (!checkPermissions()) {
            PopupHelper.noticePermission(this,
                    getString(R.string.app_name_main) + "需要读取您手机里面的照片及文件来为您更换头像照片。",
                    new BasePopupWindow.IOnButtons() {
                        @Override
                        public void onOK() {
                            requestPermission(REQ_CODE_STORAGE, NEEDED_PERMISSIONS);
                        }

                        @Override
                        public void onNo() {
                            notAllowPermissionRequest();
                        }

                        @Override
                        public void onCancel() {
                            notAllowPermissionRequest();
                        }
                    });
        } else {
            launchPictureSelector();
        }
    }

    /**
     * 开启图片选择器
     */
    private void launchPictureSelector() {
        // Single selection with no camera and a square crop under a circular overlay; the result
        // comes back through onActivityResult with REQ_CODE_SELECT_HEADER.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .previewImage(true)
                .compress(false)
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCamera(false)
                .enableCrop(true)
                .withAspectRatio(1, 1)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)// 是否圆形
                .rotateEnabled(true)
                .scaleEnabled(true)
                .forResult(REQ_CODE_SELECT_HEADER);
    }

    /**
     * 判断是否有必要的权限
     */
    private boolean checkPermissions() {
        for (String permission : NEEDED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 拒绝授权后提示
     */
    private void notAllowPermissionRequest() {
        PopupHelper.noticeBox(this, "由于您拒绝授权，程序无法为您更换头像。");
    }

    private void submitInformation() {
        String nickname = input_nick_name.getInput().toString().trim();
        String realname = input_real_name.getInput().toString().trim();

        // Uses the newly uploaded path when there is one; otherwise, including after a successful
        // save has reset it to null, it resends the stored head photo.
        String headPhoto = TextUtils.isEmpty(uploadedImg)
                ? AppUtils.getUserBean().getProfile().getHead_photo()
                : uploadedImg;
        // A throwaway ProfileBean is used only to turn the shown sex text into the value sent,
        // through setSexText and getSex.
        UserBean.ProfileBean profileBean = new UserBean.ProfileBean();
        profileBean.setSexText(sel_sex.getInput().toString());
        // Phone and room number are not part of the update.
        mPresenter.updateProfile(AppUtils.getToken(),
                nickname, realname, headPhoto,
                sel_birthday.getInput().toString(),
                "" + profileBean.getSex(),
                input_sign.getInput().toString());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_CODE_SELECT_HEADER:
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // A cancelled or empty selection leaves the header and the upload state
                    // unchanged.
                    if (selectList == null || selectList.size() <= 0) return;

                    String newHeader = getImagePath(selectList.get(0));

                    // Previews the local file immediately; requestError puts the stored photo back
                    // if the upload fails.
                    Glide.with(this).load(newHeader).into(iv_user_header);

                    // Set before the call so the flag is already up when the result arrives.
                    uploadingImg = true;
                    mPresenter.uploadImages(Collections.singletonList(new File(newHeader)));

                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQ_CODE_STORAGE:
                boolean allOk = true;
                // Stops at the first denied result, shows the refusal notice and skips the picker;
                // an empty result array keeps allOk true.
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        allOk = false;
                        // Both follow-ups are posted 100 ms later rather than run inside the
                        // permission callback.
                        new Handler().postDelayed(this::notAllowPermissionRequest, 100);
                        break;
                    }
                }
                if (allOk) new Handler().postDelayed(this::launchPictureSelector, 100);
                break;
        }
    }

    /**
     * 图片选择器选中后获取到到图片地址
     */
    private String getImagePath(LocalMedia localMedia) {
        // Path priority is compressed, then cropped, then original; a null entry yields an empty
        // string.
        if (localMedia == null) return "";

        if (localMedia.isCompressed()) {
            return localMedia.getCompressPath();
        } else if (localMedia.isCut()) {
            return localMedia.getCutPath();
        } else {
            return localMedia.getPath();
        }
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Also resets the title each time it is called.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
        input_nick_name.setEditable(editable);
        sel_sex.setDropShow(editable);
        sel_birthday.setDropShow(editable);
        input_real_name.setEditable(editable);
        input_sign.setEditable(editable);

        // The photo-change icon shows that the header is tappable, and only in edit mode.
        iv_photo_change.setVisibility(editable ? View.VISIBLE : View.GONE);

        setTitleText("个人资料");
    }

    @Override
    public void onBackPressed() {
        // The upload check applies only in edit mode.
        if (!isEditable()) {
            super.onBackPressed();
            return;
        }

        if (uploadingImg) {
            UIUtils.showToast("请等待图片上传完毕！");
        } else {
            super.onBackPressed();
        }
    }

    public static void openIt(Context context) {
        // Opens the screen through the app's scheme address, handled by openActivity, rather than
        // through an explicit intent.
        openActivity(context, NetUtil.appendParams("homestead://com.garvoto.homestead/mine/my_information"));
    }

    @Override
    public void requestError(String errorMsg, int requestCode) {
        switch (requestCode) {
            // Clears the upload flag so that submit and back work again, and replaces the local
            // preview with the stored head photo; uploadedImg keeps whatever value it had.
            case 117:// 上传图片
                uploadingImg = false;
                UserBean.ProfileBean bean = AppUtils.getUserBean().getProfile();
                Glide.with(this).load(bean.getHead_photo())
                        .error(R.drawable.owner).placeholder(R.drawable.owner).fallback(R.drawable.owner)
                        .into(iv_user_header);
                UIUtils.showToast("图片上传失败 " + errorMsg);
                break;
            default:
                // Any request code other than the upload's shows an error popup.
                showRequestErrorPopup("请求失败 " + errorMsg);
                break;
        }
    }

    @Override
    public void requestError(BaseBean obj, int requestCode) {

    }

    @Override
    public void requestSuccess(BaseBean obj, int requestCode) {
        switch (requestCode) {
            case 29:// 更新个人资料
                // The returned profile replaces the stored one and is saved, so later submits and
                // updateInfoShow read the new values.
                UserBean.ProfileBean profileBean = obj.getData(UserBean.ProfileBean.class, "profile");
                UserBean userBean = AppUtils.getUserBean();
                userBean.setProfile(profileBean);
                AppUtils.saveUserBean(userBean);
                // Clearing the uploaded path makes the next submit fall back to the stored head
                // photo, which now holds it.
                uploadedImg = null;
                // Sets RESULT_OK for a caller that started this screen for a result; the screen
                // itself stays open.
                setResult(Activity.RESULT_OK);
                UIUtils.showToast("信息更新成功！");
                break;
            case 117:// 上传图片
                uploadingImg = false;
                BeanUploadImage beanUploadImage = obj.getData(BeanUploadImage.class);
                List<String> paths = beanUploadImage.getPath();
                // With no path returned, uploadedImg keeps its previous value, so
                // submitInformation falls back as it would without this upload.
                if (paths == null || paths.size() == 0) {
                    UIUtils.showToast("服务器错误！");
                } else {
                    UIUtils.showToast("上传成功！");
                    // Only the first returned path is used, matching the single-image upload.
                    uploadedImg = paths.get(0);
                }
                break;
        }
    }

}
