/*
 * Shows one form for filing either a repair request or a complaint, chosen by the title passed to
 * getInstance, and submits it through the presenter. initView sets the labels for that title,
 * prefills house, name and phone from the stored user, and builds the type spinner, three media
 * grids and a time-slot grid. It then asks the presenter for the type lists and for time slots
 * with an empty date. Picked media appear in their grid at once and are handed to the presenter
 * for upload. Returned paths collect in imgs, videos or audios, and upload joins them into
 * comma-separated strings.
 */
package com.garvoto.homestead.home.warrantycomplaints;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.base.BasePopupWindow;
import com.garvoto.homestead.base.QMBaseFragment;
import com.garvoto.homestead.bean.BaseBeant;
import com.garvoto.homestead.friendlyneighbor.bean.BeanUploadImage;
import com.garvoto.homestead.widget.FullyGridLayoutManager;
import com.garvoto.homestead.widget.GridImageAdapter;
import com.garvoto.homestead.widget.PopupHelper;
import com.garvoto.homestead.widget.RoundCheckBox;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The WarrantyComplaintsView callbacks below refill the lists and adapters shared with the setup
 * methods: getComplaintSuccess, getRepairTimeSuccess, uploadImagesSuccess and createSuccess.
 * mPresenter is assigned in initView, so no presenter call may happen before initView runs.
 */
public class BaoXiuFragment extends QMBaseFragment<WarrantyComplaintsPresenterImpl> implements WarrantyComplaintsView{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Must be 报修 or 投诉: every switch on it handles only those two. A fragment not built by
     * getInstance has a null title, and switching on a null String throws NullPointerException in
     * setType.
     */
    private String mTitle;
    /**
     * drop_down marks a collapsed section and retract an expanded one. onViewClicked swaps them on
     * each section header as it toggles.
     */
    Drawable drop_down,retract;
    /**
     * View fields are package-visible so BaoXiuFragment$$ViewBinder can fill them. They are null
     * before binding and after unbind.
     */
    TextView warranty_complaints_class;
    Spinner warranty_complaints_spinner;
    TextView warranty_complaints_type;
    TextView warranty_complaints_content_text;
    TextView warranty_complaints_house_text;
    TextView warranty_complaints_house;
    EditText warranty_complaints_content;
    TextView warranty_complaints_img_text;
    RecyclerView warranty_complaints_imgs;
    TextView warranty_complaints_video_text;
    RecyclerView warranty_complaints_videos;
    TextView warranty_complaints_audio_text;
    RecyclerView warranty_complaints_audios;
    LinearLayout warranty_complaints_appointment;
    TextView warranty_complaints_time_text;
    LinearLayout warranty_complaints_time_ll;
    ImageView warranty_complaints_time_slot_left;
    TextView warranty_complaints_time;
    ImageView warranty_complaints_time_slot_right;
    RecyclerView warranty_complaints_time_slot;
    TextView warranty_complaints_info;
    LinearLayout warranty_complaints_info_ll;
    EditText warranty_complaints_name;
    EditText warranty_complaints_phone;
    RoundCheckBox warranty_complaints_hideInfo;
    TextView warranty_complaints_Send;
    TextView warranty_complaints_Send1;
    /**
     * Each media kind keeps three parts: a grid adapter, the LocalMedia list it displays, and the
     * server paths returned by uploads (imgs, videos, audios). The displayed list grows as soon as
     * media are picked, but the path list grows only when an upload reply arrives.
     */
    private GridImageAdapter imgAdapter;
    private List<LocalMedia> selectList = new ArrayList<>();
    List<String> imgs = new ArrayList<>();
    private GridImageAdapter mideomAdapter;
    private List<LocalMedia> selectVdList = new ArrayList<>();
    List<String> videos = new ArrayList<>();
    private GridImageAdapter mAdapterAd;
    private List<LocalMedia> selectAdList = new ArrayList<>();
    List<String> audios = new ArrayList<>();
    /**
     * Cap handed to each GridImageAdapter. The pickers work out their remaining count from a
     * literal 9, so changing this alone does not change what the gallery allows.
     */
    private int maxSelectNum = 9;
    /**
     * The media kind of the upload being started, which the upload hands back to
     * uploadImagesSuccess with its paths: 1 images, 2 videos, 3 audios.
     */
    private int mediaType = 0;
    /**
     * checkPermissions needs every entry here to be granted. If even one is missing, an add tap
     * goes through the permission notice popup first.
     */
    private static final String[] NEEDED_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Type lists for the two titles. Only the list matching mTitle is filled, by
     * getComplaintSuccess, and both the spinner adapter and the option picker read it, so a
     * position in either is an index into this list.
     */
    private List<BaoXiuBean.ComplainBean> repairsBeanList =new ArrayList<>();
    private List<BaoXiuBean.ComplainBean> complainBeanList =new ArrayList<>();
    private BaoXiuTypeAdapter baoXiuTypeAdapter;
    /**
     * Id of the chosen type. 0 means nothing has been chosen, and upload refuses to submit while
     * it is 0.
     */
    private int type = 0;
    /**
     * Day shown in the time section. Its prev and next dates drive the arrow clicks, and its
     * curr_date prefixes the submitted start and end times. getRepairTimeSuccess replaces it with
     * each usable reply.
     */
    private BaoXiuTimeBean.ListBean baoXiuTimeBean;
    private List<String> timeList =new ArrayList<>();
    private BaoXiuTimeAdapter baoXiuTimeAdapter;
    /**
     * Slot text picked in the grid, empty until the user taps a slot. upload in state 1 requires
     * it and splits it at the first hyphen.
     */
    private String time = "";
    /**
     * Read from the login bean when the fragment object is created, so a login must exist by then.
     * The same value is reused for every presenter call this instance makes.
     */
    private String token = AppUtils.getLoginBean().getToken();
    /**
     * start_time and ent_time are built only by upload in state 1.
     */
    private String start_time = "";
    private String ent_time = "";
    /**
     * -1 until upload runs. upload then sets it to 1 if hideInfo is checked, otherwise 0, and
     * sends it as a string.
     */
    private int isGone = -1;

    /**
     * This is the only place mTitle is set. The proxy check lets an installed patch supply the
     * fragment instead.
     */
    public static BaoXiuFragment getInstance(String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, null, changeQuickRedirect, true, 2040, new Class[]{String.class}, BaoXiuFragment.class);
        if (result.isSupported) {
            return (BaoXiuFragment) result.result;
        }
        BaoXiuFragment sf = new BaoXiuFragment();
        sf.mTitle = title;
        return sf;
    }

    /**
     * Order matters. setType must create baoXiuTypeAdapter before loadSpinner hands it to the
     * spinner. The presenter must exist before the two closing requests, and those requests come
     * last so their callbacks find the lists and adapters already attached.
     */
    @Override
    public void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2041, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        super.initView(view);
        mPresenter=new WarrantyComplaintsPresenterImpl(this);
        // setCompoundDrawables draws nothing for a drawable with empty bounds, unlike the
        // WithIntrinsicBounds variant. Each icon is therefore given its own minimum size here,
        // once, before onViewClicked uses it.
        drop_down = getResources().getDrawable(R.drawable.drop_down);
        drop_down.setBounds(0, 0, drop_down.getMinimumWidth(), drop_down.getMinimumHeight());
        retract = getResources().getDrawable(R.drawable.retract);
        retract.setBounds(0, 0, retract.getMinimumWidth(), retract.getMinimumHeight());
        setType();
        // The house label is a TextView filled only here, so upload's house check fails only if
        // the stored estate address is empty.
        warranty_complaints_house.setText(AppUtils.getUserBean().getEstate().getAddress());
        warranty_complaints_name.setText(AppUtils.getUserBean().getEstate().getUsername());
        warranty_complaints_phone.setText(AppUtils.getUserBean().getPhone());
        loadSpinner();
        selectImg();
        selectMideo();
        selectAudio();
        selectTime();
        mPresenter.getComplaint(token);
        mPresenter.getRepairTime(token,"");
    }
    /**
     * Sets the labels, the content hint, the type list and which submit view shows, all from
     * mTitle. 报修 hides the check box unchecked, shows Send and shows the appointment block. 投诉
     * shows the box checked, shows Send1 and hides the appointment block. Any other title leaves
     * baoXiuTypeAdapter null.
     */
    private void setType(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2042, new Class[0], void.class).isSupported) {
            return;
        }
        switch (mTitle){
            case "报修":
                baoXiuTypeAdapter = new BaoXiuTypeAdapter(getContext(),repairsBeanList);
                warranty_complaints_class.setText("报修类型");
                warranty_complaints_house_text.setText("报修房产");
                warranty_complaints_content_text.setText("报修内容*");
                warranty_complaints_content.setHint("请输入报修详情，以便于我们更好的处理。");
                warranty_complaints_hideInfo.setVisibility(View.GONE);
                warranty_complaints_hideInfo.setChecked(false);
                warranty_complaints_Send.setVisibility(View.VISIBLE);
                warranty_complaints_Send1.setVisibility(View.GONE);
                warranty_complaints_appointment.setVisibility(View.VISIBLE);
                break;
            case "投诉":
                baoXiuTypeAdapter = new BaoXiuTypeAdapter(getContext(),complainBeanList);
                warranty_complaints_class.setText("投诉类型");
                warranty_complaints_house_text.setText("投诉房产");
                warranty_complaints_content_text.setText("投诉内容*");
                warranty_complaints_content.setHint("请输入投诉详情，以便于我们更好的处理。");
                warranty_complaints_hideInfo.setVisibility(View.VISIBLE);
                warranty_complaints_hideInfo.setChecked(true);
                warranty_complaints_Send.setVisibility(View.GONE);
                warranty_complaints_Send1.setVisibility(View.VISIBLE);
                warranty_complaints_appointment.setVisibility(View.GONE);
                break;
        }
        // Colours only the last character red. For the label 报修内容* (length 5), the span runs from
        // index 4 to 5, which is the trailing asterisk.
        SpannableString spannableString = new SpannableString(warranty_complaints_content_text.getText());
        spannableString.setSpan(new ForegroundColorSpan(Color.rgb(0xff, 0, 0)), spannableString.length()-1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        warranty_complaints_content_text.setText(spannableString);
    }

    /**
     * The adapter is empty at this point; getComplaintSuccess fills its list later and notifies
     * it. Selecting an item stores that item's id in type, using the position as an index into the
     * list for the current title.
     */
    private void loadSpinner(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2043, new Class[0], void.class).isSupported) {
            return;
        }
        warranty_complaints_spinner.setAdapter(baoXiuTypeAdapter);
        warranty_complaints_spinner.setSelection(0);
        warranty_complaints_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, 2076, new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class).isSupported) {
                    return;
                }
                warranty_complaints_spinner.setSelection(position);
                switch (mTitle){
                    case "报修":
                        // Spinner also reports its initial selection, so once the list has items
                        // this can set type to the first item's id without any user choice.
                        type = repairsBeanList.get(position).getId();
                        break;
                    case "投诉":
                        type = complainBeanList.get(position).getId();
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        });
    }
    /**
     * Opens a picker over the list for the current title. A choice sets type to that item's id and
     * shows the item's title in warranty_complaints_type. The picker's title is mTitle plus 类型,
     * for example 报修类型.
     */
    private void initOptionPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2044, new Class[0], void.class).isSupported) {
            return;
        }
        OptionsPickerView pvCustomOptions = AppUtils.createGlobalPicker(getContext(), new OnOptionsSelectListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                if (PatchProxy.proxy(new Object[]{option1, option2, option3, v}, this, changeQuickRedirect, false, 2084, new Class[]{int.class, int.class, int.class, View.class}, void.class).isSupported) {
                    return;
                }
                switch (mTitle){
                    case "报修":
                        type = repairsBeanList.get(option1).getId();
                        warranty_complaints_type.setText(repairsBeanList.get(option1).getTitle());
                        break;
                    case "投诉":
                        type = complainBeanList.get(option1).getId();
                        warranty_complaints_type.setText(complainBeanList.get(option1).getTitle());
                        break;
                }
            }
        }).setTitleText(mTitle + "类型").build();
        switch (mTitle){
            case "报修":
                pvCustomOptions.setPicker(repairsBeanList);
                break;
            case "投诉":
                pvCustomOptions.setPicker(complainBeanList);
                break;
        }
        pvCustomOptions.show();
    }
    /**
     * Shared by the No and Cancel buttons of all three permission notices.
     */
    private void notAllowPermissionRequest() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2045, new Class[0], void.class).isSupported) {
            return;
        }
        PopupHelper.noticeBox(getLifecycleActivity(), "由于您拒绝授权，无法继续操作。");
    }
    /**
     * Returns true only when both storage permissions are granted. It only checks them and never
     * requests them.
     */
    private boolean checkPermissions() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2046, new Class[0], boolean.class);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        for (String permission : NEEDED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
    /**
     * Sets up the image grid with three columns and a layout manager that refuses vertical
     * scrolling, so the grid itself never scrolls. The add tile launches the gallery with request
     * code 1569, which onActivityResult matches.
     */
    private void selectImg(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2047, new Class[0], void.class).isSupported) {
            return;
        }
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The gallery allows at most 9 - selectList.size() more images. With 4 already picked, it
        // allows 5 more.
        GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAddPicClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2085, new Class[0], void.class).isSupported) {
                    return;
                }
                // Without both permissions a notice is shown first. OK opens the same gallery as
                // the granted branch, while No or Cancel only shows the refusal box.
                if (!checkPermissions()) {
                    StringBuilder place = new StringBuilder(getString(R.string.app_name_main))
                            .append("需要读取您手机里面的照片文件来为您上传照片资料。");
                    PopupHelper.noticePermission(getLifecycleActivity(), place, new BasePopupWindow.IOnButtons() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        /*
                         * 请求权限失败，或是取消请求，弹出框提示失败的原因
                         * */
                        @Override
                        public void onOK() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2086, new Class[0], void.class).isSupported) {
                                return;
                            }
                            //打开相册选择图片
                            PictureSelector.create(BaoXiuFragment.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .previewImage(true)         //是否可预览图片  true or false
                                    .compress(true)             //是否压缩 true or false
                                    .selectionMode(PictureConfig.MULTIPLE)//多选 or 单选
                                    .maxSelectNum(9 - selectList.size())//最大图片选择数量 int
                                    .forResult(1569);
                        }

                        @Override
                        public void onNo() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2087, new Class[0], void.class).isSupported) {
                                return;
                            }
                            notAllowPermissionRequest();
                        }

                        @Override
                        public void onCancel() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2088, new Class[0], void.class).isSupported) {
                                return;
                            }
                            notAllowPermissionRequest();
                        }
                    });
                } else {
                    //打开相册选择图片
                    PictureSelector.create(BaoXiuFragment.this)
                            .openGallery(PictureMimeType.ofImage())
                            .previewImage(true)         //是否可预览图片  true or false
                            .compress(true)             //是否压缩 true or false
                            .selectionMode(PictureConfig.MULTIPLE)//多选 or 单选
                            .maxSelectNum(9 - selectList.size())//最大图片选择数量 int
                            .forResult(1569);
                }
            }
        };
        warranty_complaints_imgs.setLayoutManager(manager);
        imgAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        imgAdapter.setList(selectList);
        imgAdapter.setSelectMax(maxSelectNum);
        warranty_complaints_imgs.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(int position, View v) {
                if (PatchProxy.proxy(new Object[]{position, v}, this, changeQuickRedirect, false, 2089, new Class[]{int.class, View.class}, void.class).isSupported) {
                    return;
                }
                // Previews only entries whose mime type maps to 1 (images, as the inline note
                // says). Any other kind is ignored.
                if (selectList.size() > 0) {
                    int mimeType = PictureMimeType.getMimeType(selectList.get(position).getMimeType());
                    //图片
                    if (mimeType == 1) {
                        PictureSelector.create(BaoXiuFragment.this)
                                .themeStyle(R.style.picture_default_style)
                                .openExternalPreview(position, selectList);
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 2090, new Class[]{int.class}, void.class).isSupported) {
                    return;
                }
                // The bounds check keeps a delete from throwing when imgs holds fewer paths than
                // the grid shows, for example while an upload reply has not yet arrived.
                if (position >= 0 && position < imgs.size()) {
                    imgs.remove(position);
                }
                imgs.size();
            }
        });
    }
    /**
     * Video counterpart of selectImg: request code 1568, at most 9 - selectVdList.size() more
     * picks, and a tapped video plays from its path. No compression is requested, so
     * onActivityResult uploads the original file.
     */
    private void selectMideo(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2048, new Class[0], void.class).isSupported) {
            return;
        }
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAddPicClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2091, new Class[0], void.class).isSupported) {
                    return;
                }
                if (!checkPermissions()) {
                    StringBuilder place = new StringBuilder(getString(R.string.app_name_main))
                            .append("需要读取您手机里面的视频文件来为您上传视频资料。");
                    PopupHelper.noticePermission(getLifecycleActivity(), place, new BasePopupWindow.IOnButtons() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        /*
                         * 请求权限失败，或是取消请求，弹出框提示失败的原因
                         * */
                        @Override
                        public void onOK() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2092, new Class[0], void.class).isSupported) {
                                return;
                            }
                            PictureSelector.create(BaoXiuFragment.this)
                                    .openGallery(PictureMimeType.ofVideo())
                                    .previewVideo(true)
                                    .selectionMode(PictureConfig.MULTIPLE)//多选 or 单选
                                    .maxSelectNum(9 - selectVdList.size())//最大选择数量 int
                                    .forResult(1568);
                        }

                        @Override
                        public void onNo() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2093, new Class[0], void.class).isSupported) {
                                return;
                            }
                            notAllowPermissionRequest();
                        }

                        @Override
                        public void onCancel() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2094, new Class[0], void.class).isSupported) {
                                return;
                            }
                            notAllowPermissionRequest();
                        }
                    });
                } else {

                    //同上
                    PictureSelector.create(BaoXiuFragment.this)
                            .openGallery(PictureMimeType.ofVideo())
                            .previewVideo(true)
                            .selectionMode(PictureConfig.MULTIPLE)//多选 or 单选
                            .maxSelectNum(9 - selectVdList.size())//最大选择数量 int
                            .forResult(1568);
                }
            }
        };
        warranty_complaints_videos.setLayoutManager(manager);
        mideomAdapter = new GridImageAdapter(getContext(), onAddPicClickListener);
        mideomAdapter.setList(selectVdList);
        mideomAdapter.setSelectMax(maxSelectNum);
        warranty_complaints_videos.setAdapter(mideomAdapter);
        mideomAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(int position, View v) {
                if (PatchProxy.proxy(new Object[]{position, v}, this, changeQuickRedirect, false, 2095, new Class[]{int.class, View.class}, void.class).isSupported) {
                    return;
                }
                if (selectVdList.size() > 0) {
                    LocalMedia media = selectVdList.get(position);
                    int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (pictureType) {
                        case 2:
                            //预览视频
                            PictureSelector.create(BaoXiuFragment.this)
                                    .externalPictureVideo(media.getPath());
                            break;
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 2096, new Class[]{int.class}, void.class).isSupported) {
                    return;
                }
                if (position >= 0 && position < videos.size()) {
                    videos.remove(position);
                }
            }
        });
    }
    /**
     * Audio counterpart with request code 1567 and selectAdList. A tapped entry whose mime type
     * maps to 3 is played from its path.
     */
    private void selectAudio(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2049, new Class[0], void.class).isSupported) {
            return;
        }
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAddPicClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2077, new Class[0], void.class).isSupported) {
                    return;
                }
                if (!checkPermissions()) {
                    StringBuilder place = new StringBuilder(getString(R.string.app_name_main))
                            .append("需要读取您手机里面的音频文件来为您上传声音资料。");
                    PopupHelper.noticePermission(getLifecycleActivity(), place, new BasePopupWindow.IOnButtons() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        /*
                         * 请求权限失败，或是取消请求，弹出框提示失败的原因
                         * */
                        @Override
                        public void onOK() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2078, new Class[0], void.class).isSupported) {
                                return;
                            }
                            PictureSelector.create(BaoXiuFragment.this)
                                    .openGallery(PictureMimeType.ofAudio())
                                    .enablePreviewAudio(true)
                                    .selectionMode(PictureConfig.MULTIPLE)//多选 or 单选
                                    .maxSelectNum(9 - selectAdList.size())//最大选择数量 int
                                    .forResult(1567);
                        }

                        @Override
                        public void onNo() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2079, new Class[0], void.class).isSupported) {
                                return;
                            }
                            notAllowPermissionRequest();
                        }

                        @Override
                        public void onCancel() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2080, new Class[0], void.class).isSupported) {
                                return;
                            }
                            notAllowPermissionRequest();
                        }
                    });
                } else {
                    PictureSelector.create(BaoXiuFragment.this)
                            .openGallery(PictureMimeType.ofAudio())
                            .enablePreviewAudio(true)
                            .selectionMode(PictureConfig.MULTIPLE)//多选 or 单选
                            .maxSelectNum(9 - selectAdList.size())//最大选择数量 int
                            .forResult(1567);
                }
            }
        };
        warranty_complaints_audios.setLayoutManager(manager);
        mAdapterAd = new GridImageAdapter(getContext(), onAddPicClickListener);
        mAdapterAd.setList(selectAdList);
        mAdapterAd.setSelectMax(maxSelectNum);
        warranty_complaints_audios.setAdapter(mAdapterAd);
        mAdapterAd.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(int position, View v) {
                if (PatchProxy.proxy(new Object[]{position, v}, this, changeQuickRedirect, false, 2081, new Class[]{int.class, View.class}, void.class).isSupported) {
                    return;
                }
                if (selectAdList.size() > 0) {
                    LocalMedia media = selectAdList.get(position);
                    int pictureType = PictureMimeType.getMimeType(media.getMimeType());
                    switch (pictureType) {
                        case 3:
                            //预览音频
                            PictureSelector.create(BaoXiuFragment.this)
                                    .externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 2082, new Class[]{int.class}, void.class).isSupported) {
                    return;
                }
                if (position >= 0 && position < audios.size()) {
                    audios.remove(position);
                }
            }
        });
    }
    /**
     * Builds the two-column slot grid. baoXiuTimeBean starts as a new ListBean, which the arrow
     * clicks and upload read until getRepairTimeSuccess replaces it. The label built here is
     * overwritten by that reply.
     */
    private void selectTime(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2050, new Class[0], void.class).isSupported) {
            return;
        }
        baoXiuTimeBean = new BaoXiuTimeBean.ListBean();
        String day = baoXiuTimeBean.getWeek() + " " + baoXiuTimeBean.getCurr_date();
        warranty_complaints_time.setText(day);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        baoXiuTimeAdapter =new BaoXiuTimeAdapter(getContext(),timeList,R.layout.adapter_bao_xiu_time);
        warranty_complaints_time_slot.setLayoutManager(manager);
        warranty_complaints_time_slot.setAdapter(baoXiuTimeAdapter);
        baoXiuTimeAdapter.setOnItemClickListener(new BaoXiuTimeAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(int position) {
                if (PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 2083, new Class[]{int.class}, void.class).isSupported) {
                    return;
                }
                // Only records the slot text. The adapter was built from timeList and is refreshed
                // with it, so a position here lines up with timeList.
                time = timeList.get(position);
            }
        });
    }
    /**
     * Acts only on RESULT_OK, so a cancelled pick changes nothing. For each request code, the
     * picked media join the display list and the grid refreshes at once, then the files go to the
     * presenter tagged with their kind.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 2051, new Class[]{int.class, int.class, Intent.class}, void.class).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1569:
                    //图片、视频、音频选择结果回调
                    List<LocalMedia> localImgMedia = PictureSelector.obtainMultipleResult(data);
                    selectList.addAll(localImgMedia);
                    imgAdapter.setList(selectList);
                    imgAdapter.notifyDataSetChanged();
                    // mediaType is set before the upload starts and travels with it, so the reply
                    // is routed to the matching path list.
                    mediaType = 1;
                    // Images were picked with compress(true), so their compressed copies are
                    // uploaded. The video and audio cases below use each file's original path.
                    List<File> files = new ArrayList<>();
                    for (int i = 0; i < localImgMedia.size(); i++) {
                        files.add(new File(localImgMedia.get(i).getCompressPath().toString()));
                    }
                    mPresenter.uploadImages(files, mediaType);
                    break;
                case 1568:
                    //图片、视频、音频选择结果回调
                    List<LocalMedia> localVdMedia = PictureSelector.obtainMultipleResult(data);
                    selectVdList.addAll(localVdMedia);
                    mideomAdapter.setList(selectVdList);
                    mideomAdapter.notifyDataSetChanged();
                    mediaType = 2;
                    List<File> files1 = new ArrayList<>();
                    for (int i = 0; i < localVdMedia.size(); i++) {
                        files1.add(new File(localVdMedia.get(i).getPath().toString()));
                    }
                    mPresenter.uploadImages(files1, mediaType);
                    break;
                case 1567:
                    //图片、视频、音频选择结果回调
                    List<LocalMedia> localAdMedia = PictureSelector.obtainMultipleResult(data);
                    selectAdList.addAll(localAdMedia);
                    mAdapterAd.setList(selectAdList);
                    mAdapterAd.notifyDataSetChanged();
                    mediaType = 3;
                    List<File> files2 = new ArrayList<>();
                    for (int i = 0; i < localAdMedia.size(); i++) {
                        files2.add(new File(localAdMedia.get(i).getPath().toString()));
                    }
                    mPresenter.uploadImages(files2, mediaType);
                    break;
            }
        }
    }
    /**
     * Validates in order and stops at the first failure with a toast: type, house, content, name,
     * phone, and in state 1 a time slot. State 1 comes from Send; state 2 comes from Send1 and
     * sends empty start and end times. Media go as the joined path lists, so only uploads whose
     * replies have arrived are included.
     */
    private void upload(int state){
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 2052, new Class[]{int.class}, void.class).isSupported) {
            return;
        }
        if(type == 0){
            UIUtils.showToast("请选择类型");
            return;
        }
        String house =warranty_complaints_house.getText().toString().trim();
        if(house==null || house.length()==0){
            UIUtils.showToast("请添加房产");
            return;
        }
        String content =warranty_complaints_content.getText().toString().trim();
        if(content==null || content.length()==0){
            UIUtils.showToast("请填写报修内容");
            return;
        }
        String names =warranty_complaints_name.getText().toString().trim();
        if(TextUtils.isEmpty(names)){
            UIUtils.showToast("请填写姓名");
            return;
        }
        // Unlike the other text fields, phone is not trimmed, so a phone made only of spaces
        // passes this check.
        String phone =warranty_complaints_phone.getText().toString();
        if(TextUtils.isEmpty(phone)){
            UIUtils.showToast("请填写电话");
            return;
        }
        if(warranty_complaints_hideInfo.isChecked()){
            isGone = 1;
        }else {
            isGone = 0;
        }
        String img_list = listString(imgs);
        String video_list = listString(videos);
        String audio_list =listString(audios);
        if(state == 1){
            if(time == null || "".equals(time)) {
                UIUtils.showToast("请选择预约时间");
                return;
            }
            // time must contain a hyphen. The text before the first hyphen is the start and the
            // rest is the end, each prefixed with the shown day's curr_date. For 09:00-12:00 on
            // day D this gives D 09:00 and D 12:00.
            start_time = baoXiuTimeBean.getCurr_date() + " " + time.substring(0,time.indexOf("-"));
            ent_time = baoXiuTimeBean.getCurr_date() + " " + time.substring(time.indexOf("-") + 1);
            mPresenter.createWarrantyComplaints(token,type + "",content,names,phone,img_list,video_list,audio_list,start_time,ent_time,isGone + "");
        }else {
            mPresenter.createWarrantyComplaints(token,type + "",content,names,phone,img_list,video_list,audio_list,"","",isGone + "");
        }
    }
    /**
     * Receives every click bound by BaoXiuFragment$$ViewBinder and switches on the view id. Six
     * headers toggle their section between GONE and VISIBLE and swap the arrow icon. The other
     * cases submit, change the day or open the type picker, and an id with no case, such as
     * hideInfo's, does nothing here.
     */
    public  void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2053, new Class[]{View.class}, void.class).isSupported) {
            return;
        }
        switch (view.getId()) {
            case R.id.warranty_complaints_content_text:
                // The toggle checks the current visibility, and only GONE counts as collapsed. A
                // section set INVISIBLE would be treated as open and set to GONE.
                if(warranty_complaints_content.getVisibility() == View.GONE){
                    warranty_complaints_content_text.setCompoundDrawables(null,null,retract,null);
                    warranty_complaints_content.setVisibility(View.VISIBLE);
                }else {
                    warranty_complaints_content_text.setCompoundDrawables(null,null,drop_down,null);
                    warranty_complaints_content.setVisibility(View.GONE);
                }
                break;
            case R.id.warranty_complaints_img_text:
                if(warranty_complaints_imgs.getVisibility() == View.GONE){
                    warranty_complaints_img_text.setCompoundDrawables(null,null,retract,null);
                    warranty_complaints_imgs.setVisibility(View.VISIBLE);
                }else {
                    warranty_complaints_img_text.setCompoundDrawables(null,null,drop_down,null);
                    warranty_complaints_imgs.setVisibility(View.GONE);
                }
                break;
            case R.id.warranty_complaints_video_text:
                if(warranty_complaints_videos.getVisibility() == View.GONE){
                    warranty_complaints_video_text.setCompoundDrawables(null,null,retract,null);
                    warranty_complaints_videos.setVisibility(View.VISIBLE);
                }else {
                    warranty_complaints_videos.setVisibility(View.GONE);
                    warranty_complaints_video_text.setCompoundDrawables(null,null,drop_down,null);
                }
                break;
            case R.id.warranty_complaints_audio_text:
                if(warranty_complaints_audios.getVisibility() == View.GONE){
                    warranty_complaints_audio_text.setCompoundDrawables(null,null,retract,null);
                    warranty_complaints_audios.setVisibility(View.VISIBLE);
                }else {
                    warranty_complaints_audios.setVisibility(View.GONE);
                    warranty_complaints_audio_text.setCompoundDrawables(null,null,drop_down,null);
                }
                break;
            case R.id.warranty_complaints_time_text:
                if(warranty_complaints_time_ll.getVisibility() == View.GONE){
                    warranty_complaints_time_text.setCompoundDrawables(null,null,retract,null);
                    warranty_complaints_time_ll.setVisibility(View.VISIBLE);
                }else {
                    warranty_complaints_time_ll.setVisibility(View.GONE);
                    warranty_complaints_time_text.setCompoundDrawables(null,null,drop_down,null);
                }
                break;
            case R.id.warranty_complaints_info:
                if(warranty_complaints_info_ll.getVisibility() == View.GONE){
                    warranty_complaints_info.setCompoundDrawables(null,null,retract,null);
                    warranty_complaints_info_ll.setVisibility(View.VISIBLE);
                }else {
                    warranty_complaints_info_ll.setVisibility(View.GONE);
                    warranty_complaints_info.setCompoundDrawables(null,null,drop_down,null);
                }
                break;
            case R.id.warranty_complaints_Send:
                upload(1);
                break;
            case R.id.warranty_complaints_Send1:
                upload(2);
                break;
            case R.id.warranty_complaints_time_slot_left:
                // Asks for the day before or after the one shown. The reply replaces
                // baoXiuTimeBean and the slots, but time keeps any slot picked on the earlier day.
                mPresenter.getRepairTime(token,baoXiuTimeBean.getPrev_date());
                break;
            case R.id.warranty_complaints_time_slot_right:
                mPresenter.getRepairTime(token,baoXiuTimeBean.getNext_date());
                break;
            case R.id.warranty_complaints_type_ll:
                initOptionPicker();
                break;
        }
    }

    @Override
    public int bindingLayout() {
        // Layout whose ids the view binder looks up.
        return R.layout.fragment_bao_xiu;
    }

    /**
     * Replaces only the list for the current title and notifies the adapter. A null reply, or a
     * reply with null data, leaves the lists unchanged.
     */
    @Override
    public void getComplaintSuccess(JsonObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 2054, new Class[]{JsonObject.class}, void.class).isSupported) {
            return;
        }
        if (null!=jsonObject){
            // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
            // BaoXiuBean for data instead of a map.
            BaseBeant<BaoXiuBean> baoXiuBeanBaseBeant= new Gson().fromJson(jsonObject,new TypeToken<BaseBeant<BaoXiuBean>>(){}.getType());
            BaoXiuBean baoXiuBean=baoXiuBeanBaseBeant.getData();
            if(baoXiuBean != null){
                switch (mTitle){
                    case "报修":
                        // clear plus addAll, rather than assigning a new list, keeps the same list
                        // object that the adapter and the picker read.
                        repairsBeanList.clear();
                        repairsBeanList.addAll(baoXiuBean.getRepairs());
                        baoXiuTypeAdapter.notifyDataSetChanged();
                        break;
                    case "投诉":
                        complainBeanList.clear();
                        complainBeanList.addAll(baoXiuBean.getComplain());
                        baoXiuTypeAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }



    /**
     * Returns without touching the screen if the reply has no data or no list. Otherwise it
     * replaces the shown day and sets the label to week and date, or to blank if either is null.
     * It replaces the slots in place only when time_range is present, so a day without one keeps
     * the previous slots.
     */
    @Override
    public void getRepairTimeSuccess(JsonObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 2055, new Class[]{JsonObject.class}, void.class).isSupported) {
            return;
        }
        if (null!=jsonObject){
            BaseBeant<BaoXiuTimeBean> baoXiuTimeBeanBaseBeant= new Gson().fromJson(jsonObject,new TypeToken<BaseBeant<BaoXiuTimeBean>>(){}.getType());
            BaoXiuTimeBean baoXiuTimeBeans=baoXiuTimeBeanBaseBeant.getData();
            if(baoXiuTimeBeans == null || baoXiuTimeBeans.getList() == null){
                return;
            }
            baoXiuTimeBean=baoXiuTimeBeans.getList();
            String day = "";
            if(baoXiuTimeBean.getWeek() != null && baoXiuTimeBean.getCurr_date() != null){
                day = baoXiuTimeBean.getWeek() + " " + baoXiuTimeBean.getCurr_date();
            }
            warranty_complaints_time.setText(day);
            if(baoXiuTimeBeans.getList().getTime_range() != null){
                timeList.clear();
                timeList.addAll(baoXiuTimeBeans.getList().getTime_range());
                baoXiuTimeAdapter.refresh(timeList);
                baoXiuTimeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(String error) { }

    /**
     * Appends the returned paths to the list for the upload's mediaType. A null reply or an empty
     * path list only shows a toast.
     */
    @Override
    public void uploadImagesSuccess(BeanUploadImage beanUploadImage, int mediaType) {
        if (PatchProxy.proxy(new Object[]{beanUploadImage, new Integer(mediaType)}, this, changeQuickRedirect, false, 2056, new Class[]{BeanUploadImage.class, int.class}, void.class).isSupported) {
            return;
        }
        if(beanUploadImage ==null || beanUploadImage.getPath().size() == 0){
            UIUtils.showToast("请稍等");
            return;
        }
        // Routes by the argument, not the field. If images and then videos are picked quickly, the
        // field is already 2 when the image reply arrives, but the argument 1 still sends those
        // paths to imgs.
        if(mediaType == 1){
            imgs.addAll(beanUploadImage.getPath());
        }else if(mediaType == 2){
            videos.addAll(beanUploadImage.getPath());
        }else if(mediaType == 3){
            audios.addAll(beanUploadImage.getPath());
        }

    }

    @Override
    public void createSuccess(JsonObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 2057, new Class[]{JsonObject.class}, void.class).isSupported) {
            return;
        }
        // Ends the host activity after the toast without reading the reply body.
        UIUtils.showToast("提交成功，请等待相关人员处理");
        getLifecycleActivity().finish();
    }

    /**
     * Returns the paths joined with commas: [a, b, c] becomes a,b,c, and an empty list becomes an
     * empty string. The result comes from TextUtils.join over the list as it is.
     */
    private String listString(List<String> list){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 2058, new Class[]{List.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuffer sbf = new StringBuffer();
        for(int i = 0;i < list.size();i++){
            sbf.append(list.get(i).toString().trim()+",");
        }
        return TextUtils.join(",", list);
    }
}
