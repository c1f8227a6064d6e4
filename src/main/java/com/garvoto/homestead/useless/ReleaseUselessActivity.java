/*
 * Runs the screen for posting a second-hand item, or editing one passed in the "item_bean" extra,
 * with a description, price, tags and up to nine images or one video. Tags live as TagSpan ranges
 * inside et_tag_input's text, which getSelectedTags reads back; the tag_checkable layout only
 * mirrors that text through tagCheckableAdapter. selectList backs the media grid, and paths in
 * editableMediaSet came from the edited item and are not uploaded again. On submit, new media go
 * to mPresenter.uploadImages, and the reply comes back through requestSuccess to
 * uploadImagesSuccess, which publishes or updates the item.
 */
package com.garvoto.homestead.useless;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.hxy_baseproject.base.BaseBean;
import com.example.hxy_baseproject.utils.UIUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.garvoto.homestead.AppUtils;
import com.garvoto.homestead.MyApp;
import com.garvoto.homestead.R;
import com.garvoto.homestead.WebpagePreviewActivity;
import com.garvoto.homestead.base.QMBaseSelectImageActivity;
import com.garvoto.homestead.bean.UselessItemBean;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.friendlyneighbor.bean.BeanUploadImage;
import com.garvoto.homestead.useless.presenter.UselessPresenter;
import com.garvoto.homestead.useless.presenter.UselessPresenterImpl;
import com.garvoto.homestead.useless.view.UselessView;
import com.garvoto.homestead.util.MediaFile;
import com.garvoto.homestead.util.Value;
import com.garvoto.homestead.widget.FullyGridLayoutManager;
import com.garvoto.homestead.widget.GridImageAdapter;
import com.garvoto.homestead.widget.PopupHelper;
import com.garvoto.homestead.widget.TagSpan;
import com.garvoto.homestead.widget.tagview.FlowTagLayout;
import com.garvoto.homestead.widget.tagview.OnTagToggleListener;
import com.garvoto.homestead.widget.tagview.TagAdapter;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * Implements UselessView so the presenter created in initView reports back through requestSuccess
 * and requestError.
 */
public class ReleaseUselessActivity extends QMBaseSelectImageActivity<UselessPresenter> implements UselessView {

    /**
     * These view fields are assigned by the generated ViewBinder from the layout and are null
     * again after its unbind.
     */
    TextView release_fabu;
    EditText release_edit;
    EditText et_price_input;
    TextView release_text;
    EditText et_tag_input;
    FlowTagLayout tag_checkable;
    RecyclerView release_imgs;//图片的recyclerView
    CheckBox release_checkbox;
    TextView release_agreement;

    /**
     * Request code passed with ADD_PICK_PERMISSIONS to PopupHelper.windowForPermission before the
     * gallery opens.
     */
    private final int REQ_ADD_PICK_PERMISSION = 96007;
    private static final String[] ADD_PICK_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private String token;
    /**
     * Non-null only when the activity was opened with an item to edit; uploadImagesSuccess then
     * updates that item instead of publishing a new one.
     */
    private UselessItemBean item_bean;
    //选择展示的图片
    private List<LocalMedia> selectList = new ArrayList<>();
    //重新打开相册时暂时移出的新图片
    private List<LocalMedia> pendingPickList = new ArrayList<>();
    /**
     * Shows selectList as a grid; tapping its add tile calls addPick.
     */
    private GridImageAdapter mAdapter;
    //编辑时已有的媒体路径
    private HashSet<String> editableMediaSet = new HashSet<>();
    private List<String> checkedTags = new ArrayList<>();
    private TagAdapter<String> tagCheckableAdapter;
    /**
     * Loaded by createSingleSpan on first use and then shared by every tag span.
     */
    private Drawable tagBgDrawable;
    private PopupWindow mediaTypeWindow;
    /**
     * showMediaType sets this to 9 for images and 1 for video; the gallery limit is this value
     * minus the media still kept in selectList.
     */
    private int maxSelectNum = 9;
    /**
     * Picker mode; addPick reopens the gallery directly only while this is the image mode.
     */
    private int mediaType = PictureMimeType.ofImage();

    @Override
    public int setLayoutId() {
        return R.layout.activity_release_useless;
    }

    @Override
    public void initView() {
        // Order matters here. tagCheckableAdapter is created before updateContentData, which syncs
        // it. selectList is filled from the edited item before initRecyclerAudio hands it to the
        // grid adapter. The tag TextWatcher is added only after the edited item's tags are
        // written, so that text is not parsed again.
        super.initView();
        setTitleText("闲置");
        MyApp.getInstance().addActivity(this);
        // Created before any listener or request can reach mPresenter.
        mPresenter = new UselessPresenterImpl(this);
        token = AppUtils.getToken();

        release_checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The agreement checkbox text turns blue when checked and goes back to the hint
                // colour when cleared.
                if (b) {
                    release_checkbox.setTextColor(getResources().getColor(R.color.text_blue));
                } else {
                    release_checkbox.setTextColor(getResources().getColor(R.color.text_hint));
                }
            }//闲置协议勾选的回调方法
        });

        release_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //1、发布内容的控制
                selectList.clear();
                // Refreshes selectList from what the grid currently holds before any check runs.
                selectList.addAll(mAdapter.getList());
                String description = release_edit.getText().toString();
                // Blocks only when both are missing; a description alone or media alone is enough.
                if ((description == null || description.length() == 0 || description.isEmpty())
                        && selectList.size() == 0) {
                    UIUtils.showToast("请描述您的物品，以及提交图片");
                    return;
                }

                //2、是否阅读协议
                if (!release_checkbox.isChecked()) {
                    UIUtils.showToast("请阅读协议");
                    return;
                }

                //3、价格的控制
                String priceString = et_price_input.getText().toString();
                // Any price that Value reads as zero or less stops the post, for example "0".
                if (new Value(priceString).floatValue() <= 0) {
                    UIUtils.showToast("请输入合法的价格！");
                    return;
                }


                //4、上传图片
                //上传可编辑集合外的图片
                ArrayList<LocalMedia> uploads = new ArrayList<>();
                if (selectList != null && selectList.size() > 0) {
                    for (LocalMedia localMedia : selectList) {
                        if (!editableMediaSet.contains(localMedia.getPath())) {
                            uploads.add(localMedia);
                        }
                    }
                }
                if (uploads.size() > 0) {
                    mPresenter.uploadImages(uploads);
                } else {
                    // With nothing to upload, the publish or update runs at once with an empty
                    // upload result instead of waiting for page 117.
                    uploadImagesSuccess(new BeanUploadImage());
                }
            }
        });

        //进入协议页面
        release_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the agreement page in WebpagePreviewActivity with request code 1111.
                WebpagePreviewActivity.gotoActivity(getContext(), "安居公社社区言论协议", "http://activity.example/", 1111);
            }
        });

        tagCheckableAdapter = new TagAdapter<>(this);
        tag_checkable.setTagCheckedMode(2);
        tag_checkable.setOnTagToggleListener(new OnTagToggleListener() {
            @Override
            public void onItemToggled(FlowTagLayout parent, View view, int position) {
                // Focus moves to the tag field first so that appendTag inserts at its cursor.
                et_tag_input.requestFocus();

                // isSelected gives the tag's state after the toggle: an unselected tag is removed
                // from the text, and a selected one is appended.
                boolean checked = view.isSelected();
                int start = 0;
                String tag = (String) tagCheckableAdapter.getItem(position);
                if (!checked) {
                    List<String> tags = getSelectedTags();
                    int count = tags == null ? 0 : tags.size();
                    // The offset is the sum of the earlier tag lengths, which matches the text
                    // only while tags sit back to back from position 0. For example, with tags
                    // "ab" and "cde", removing "cde" deletes the range 2 to 5.
                    for (int i = 0; i < count; i++) {
                        String name = tags.get(i);
                        if (TextUtils.equals(name, tag)) {
                            et_tag_input.getEditableText().replace(start, start + name.length(), "");
                            break;
                        }
                        start += name.length();
                    }
                } else {
                    appendTag(tag);
                }
            }
        });
        tag_checkable.setAdapter(tagCheckableAdapter);

        release_edit.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only logs delete-key events; returning false lets the edit text handle the key
                // as usual.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                    Log.e("KEYCODE_BACK:", "act:" + keyEvent.getAction());
                }
                return false;
            }
        });
        // Present only when the caller passed an item through fillIntent, which switches the
        // screen to editing.
        Serializable item = getIntent().getSerializableExtra("item_bean");
        if (item != null) {
            item_bean = (UselessItemBean) item;
            updateContentData();
        }

        initRecyclerAudio();
        et_tag_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Turns typed text into tags once it ends in a space or newline. For text "ab"
                // spanned on 0 to 2 followed by typed "cd,ef ", start is 2 and the piece "cd,ef"
                // splits into cd and ef. Both join the adapter's selection, and the range 2 to 8
                // becomes spanned "cdef".
                int length = editable.length();
                List<TagSpan> spans = new ArrayList<>(Arrays.asList(editable.getSpans(0, length, TagSpan.class)));
                // -1 means there is no tag yet, so parsing starts at position 0.
                int lastTagEnd = spans.size() == 0 ? -1 : editable.getSpanEnd(spans.get(spans.size() - 1));
                if (length > 0) {
                    char lastChar = editable.charAt(length - 1);
                    // 以空格或换行结尾时，把最后一个标签后的文字转成标签
                    if (lastChar == ' ' || lastChar == '\n') {
                        int start = lastTagEnd >= 0 ? lastTagEnd : 0;
                        // Only the space or newline follows the last tag, so it is dropped instead
                        // of becoming an empty tag.
                        if (length - start == 1) {
                            editable.replace(start, length, "");
                        } else if ((length - 1) - start > 0) {
                            List<String> newTags = Arrays.asList(editable.subSequence(start, length - 1).toString().split(",|\\s+"));
                            List<String> tags = getSelectedTags();
                            tags.addAll(newTags);
                            tagCheckableAdapter.setSelectedTags(tags);
                            tagCheckableAdapter.notifyDataSetChanged();
                            // Replacing the text fires this watcher again. The new text ends with
                            // a tag character, so that second pass only runs updateCheckedTags.
                            editable.replace(start, length, createSpans(newTags));
                        }
                        // Returns early so the adapter keeps the selection set just above.
                        return;
                    }
                    updateCheckedTags();
                } else
                    updateCheckedTags();
            }
        });

        requestTags("");
    }

    private void setSelectedSpan(List<String> tags) {
        // Replaces the tag field with the given tags as spans, then syncs the checkable tags.
        setTagSpans(tags);
        updateCheckedTags();
    }

    private List<String> onCheckableTagChanged(List<String> removed, List<String> added) {
        HashSet<String> ignore = new HashSet<>();
        List<String> selected = getSelectedTags();
        HashSet<String> oldHash = new HashSet<>();
        if (removed != null && removed.size() > 0) {
            oldHash.addAll(removed);
        } else if (added != null && added.size() > 0) {
            ignore.addAll(added);
        }
        HashSet<String> newHash = new HashSet<>();
        if (added != null && added.size() > 0) {
            newHash.addAll(added);
            if (removed != null && removed.size() > 0) {
                for (String item : removed) {
                    if (!newHash.contains(item)) {
                        selected.add(item);
                    }
                }
            }
        } else if (removed != null && removed.size() > 0) {
            selected.addAll(removed);
        }
        if (added != null && added.size() > 0) {
            for (String item : added) {
                if (!oldHash.contains(item)) {
                    ignore.add(item);
                }
            }
        }
        int count = selected == null ? 0 : selected.size();
        for (int i = count - 1; i >= 0; i--) {
            if (ignore.contains(selected.get(i))) {
                selected.remove(i);
            }
        }
        return selected;
    }

    private List<String> getSelectedTags() {
        // Reads the text under each TagSpan. Returns a new mutable list, empty when there are no
        // spans, which callers may add to.
        List<String> selected = new ArrayList<>();
        Editable editable = et_tag_input.getEditableText();
        TagSpan[] spans = editable.getSpans(0, et_tag_input.length(), TagSpan.class);
        if (spans != null && spans.length > 0) {
            String text = et_tag_input.getText().toString();
            for (TagSpan tagSpan : spans) {
                selected.add(text.substring(editable.getSpanStart(tagSpan), editable.getSpanEnd(tagSpan)));
            }
        }
        return selected;
    }

    private CharSequence getSelectedTagSequence() {
        // Joins tags with commas, so ["ab", "cd"] gives "ab,cd", the form that updateContentData
        // splits when an item is edited.
        StringBuilder tags = new StringBuilder();
        List<String> selectedTags = getSelectedTags();
        if (selectedTags != null) {
            for (String tag : selectedTags) {
                if (tags.length() > 0) {
                    tags.append(',');
                }
                tags.append(tag);
            }
        }
        return tags;
    }

    private HashSet<String> getSelectedTagSet() {
        return new HashSet<>(getSelectedTags());
    }

    private void setTagSpans(List<String> tags) {
        // The field is emptied first because createSpans skips tags already spanned in the current
        // text. Since its argument is evaluated after this clear, every given tag gets a span.
        et_tag_input.setText("");
        et_tag_input.setText(createSpans(tags));
    }

    private SpannableString createSpans(List<String> tags) {
        // Concatenates the tags with no separator and spans each one over its own range, so ["ab",
        // "cd"] gives "abcd" with spans on 0 to 2 and 2 to 4. A tag already spanned in the field
        // keeps its text but gets no span, and start still advances so later offsets stay right.
        // Null or empty input gives an empty string.
        int start = 0;
        HashSet<String> selectedTags = getSelectedTagSet();
        StringBuilder builder = new StringBuilder();
        if (tags != null && tags.size() > 0) {
            for (String tag : tags) {
                builder.append(tag);
            }
            SpannableString span = new SpannableString(builder);
            for (String tag : tags) {
                if (!selectedTags.contains(tag)) {
                    TagSpan tagSpan = createSingleSpan();
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.WHITE);
                    span.setSpan(tagSpan, start, start + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    span.setSpan(colorSpan, start, start + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                start += tag.length();
            }
            return span;
        } else {
            return new SpannableString("");
        }
    }

    private void appendTag(String tag) {
        // Inserts the tag over the current selection, ordered with min and max because a selection
        // can run backwards, and puts the cursor after it. A tag already present yields an empty
        // string, so the selected text is simply removed.
        SpannableString spannableString = createSpans(tag);
        int selectionStart = Math.min(et_tag_input.getSelectionStart(), et_tag_input.getSelectionEnd());
        int selectionEnd = Math.max(et_tag_input.getSelectionStart(), et_tag_input.getSelectionEnd());
        et_tag_input.getEditableText().replace(selectionStart, selectionEnd, spannableString);
        et_tag_input.setSelection(selectionStart + spannableString.length());
        updateCheckedTags();
    }

    private SpannableString createSpans(String tag) {
        // Single-tag form: returns spanned text for a new tag, or empty text if the field already
        // holds that tag.
        if (!getSelectedTagSet().contains(tag)) {
            SpannableString span = new SpannableString(tag);
            TagSpan tagSpan = createSingleSpan();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.WHITE);
            span.setSpan(tagSpan, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(colorSpan, 0, tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        } else {
            return new SpannableString("");
        }
    }

    private TagSpan createSingleSpan() {
        // Builds a TagSpan with the sp13 text size, dp10 padding, dp3 margin, white text and the
        // cached background drawable.
        float textSize = getResources().getDimensionPixelSize(R.dimen.sp13);
        int paddingMargin = getResources().getDimensionPixelSize(R.dimen.dp10);
        int viewMargin = getResources().getDimensionPixelSize(R.dimen.dp3);
        if (tagBgDrawable == null) {
            tagBgDrawable = getDrawable(R.drawable.dialog_bg);
        }
        TagSpan span = new TagSpan(textSize, paddingMargin, tagBgDrawable, Color.WHITE);
        span.setMargin(viewMargin);
        return span;
    }

    /**
     * 参数编辑时，设置控件的内容
     */
    private void updateContentData() {
        //先设置描述文字
        release_edit.setText(item_bean.getDescription());
        // Tags are stored comma-joined, the same way getSelectedTagSequence writes them.
        String tags = item_bean.getTags();
        if (!TextUtils.isEmpty(tags)) {
            setSelectedSpan(Arrays.asList(tags.split(",")));
        }
        List<String> medias = item_bean.getMedia();
        if (medias != null && medias.size() > 0) {
            int pictureType;
            // Each URL is classified by file type and given choose model 3 for audio, 1 for image
            // or 2 for video; any other URL is skipped.
            for (String mediaUrl : medias) {
                if (MediaFile.isAudioFileType(mediaUrl)) {
                    pictureType = 3;
                } else if (MediaFile.isImageFileType(mediaUrl)) {
                    pictureType = 1;
                } else if (MediaFile.isVideoFileType(mediaUrl)) {
                    pictureType = 2;
                } else continue;
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(mediaUrl);
                localMedia.setChooseModel(pictureType);
                localMedia.setMimeType(MediaFile.getFileMimeType(mediaUrl));
                // Recording the path marks it as already on the server, so submitting keeps it
                // without uploading it, and addPick leaves it in the grid.
                editableMediaSet.add(mediaUrl);
                selectList.add(localMedia);
            }
        }
        et_price_input.setText(item_bean.getPrice());
    }

    @Override
    public void onTitleGoBackImgClick(View v) {
        onBackPressed();
    }

    public static String formatPriceText(String price, int decimalFragmentCount) {
        // Ensures a single leading ￥ and cuts the decimals to decimalFragmentCount digits. For
        // example, "12.345" with 2 becomes "￥12.345"; temp is "12.345" with the dot at 2, and the
        // cut starts at 2+2+2=6, with one extra position for the ￥, leaving "￥12.34".
        StringBuilder builder = new StringBuilder();
        if (price == null || price.length() == 0) {
            builder.insert(0, "￥");
            builder.append(price);
        } else {
            int index = price.indexOf("￥");
            if (index < 0) {
                builder.insert(0, "￥");
                builder.append(price);
            } else if (index == 0) {
                builder.append(price);
            } else {
                // A ￥ inside the text is removed and one is put in front, so "12￥3" becomes
                // "￥123".
                builder.append("￥");
                String[] list = price.split("￥");
                for (String item : list) {
                    builder.append(item);
                }
            }
        }
        String temp = builder.substring(1, builder.length());
        int dotIndex = temp.indexOf('.');
        // A leading dot gets a zero, so ".5" becomes "￥0.5".
        if (dotIndex == 0) {
            builder.insert(1, 0);
        } else if (dotIndex > 0 && (temp.length() - dotIndex - 1) > decimalFragmentCount) {
            builder.replace(dotIndex + decimalFragmentCount + 2, builder.length(), "");
        }
        return builder.toString();
    }

    private static final DecimalFormat df = new DecimalFormat("0.00");

    /**
     * 初始化照片、视频的rv
     */
    private void initRecyclerAudio() {
        // Three columns with vertical scrolling turned off. The adapter is given selectList, and
        // later code calls setList and notifyDataSetChanged after changing that list.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        release_imgs.setLayoutManager(manager);
        mAdapter = new GridImageAdapter(this, onAddPicClickListener, R.drawable.shape_f4_gray_round);
        mAdapter.setList(selectList);
        release_imgs.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The preview follows the media's MIME type: 1 opens the image preview over the
                // whole list, 2 plays the video and 3 plays the audio; any other value does
                // nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getMimeType();
                    int mediaType = PictureMimeType.getMimeType(pictureType);
                    switch (mediaType) {
                        case 1:
                            PictureSelector.create(ReleaseUselessActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            PictureSelector.create(ReleaseUselessActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            PictureSelector.create(ReleaseUselessActivity.this).externalPictureAudio(media.getPath());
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
            addPick();
        }
    };

    /**
     * 添加更多的图片或视频
     */
    private void addPick() {
        // In image mode with media present, the gallery reopens directly; otherwise the type popup
        // is shown first.
        if (mediaType == PictureMimeType.ofImage() && selectList.size() > 0 && selectList != null) {
            ArrayList<LocalMedia> oldList = new ArrayList<>();
            pendingPickList = oldList;
            // Newly picked items move out of selectList into pendingPickList, walking backwards so
            // removals do not shift unvisited indexes, and only the edited item's own media stay.
            // The moved items are passed to the gallery as preselected, and onActivityResult
            // restores them if the gallery is cancelled.
            for (int i = selectList.size() - 1; i >= 0; i--) {
                LocalMedia localMedia = selectList.get(i);
                if (!editableMediaSet.contains(localMedia.getPath())) {
                    oldList.add(localMedia);
                    selectList.remove(i);
                }
            }
            // The limit excludes media still in selectList. With 2 original and 3 new images and a
            // maximum of 9, selectList keeps 2, the gallery allows 7 and shows the 3 as already
            // chosen. Request code 1569 is handled in onActivityResult.
            PictureSelector.create(this)
                    .openGallery(mediaType)
                    .previewImage(true)// 是否显示大图预览
                    .previewVideo(true)// 是否显示视频预览
                    .enablePreviewAudio(true)// 是否显示音频预览
                    .imageFormat(".png")
                    .setOutputCameraPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "homestead")
                    .compress(true)// 是否压缩图片
                    .videoMaxSecond(15)// 视频最大长度
                    .recordVideoSecond(15)// 视频录制时长
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .cropCompressQuality(60)// 裁剪压缩质量
                    .synOrAsy(true) //同步true或异步false 压缩
                    .selectionMode(2)
                    .selectionMedia(oldList)
                    .maxSelectNum(maxSelectNum - selectList.size())// 最大图片选择数量
                    .isCamera(false)
                    .forResult(1569);
        } else {
            showMediaType();
        }
    }

    private void pickMedia_bk() {
        mAdapter.setSelectMax(maxSelectNum);
        ArrayList<LocalMedia> oldList = new ArrayList<>();
        for (int i = selectList.size() - 1; i >= 0; i--) {
            LocalMedia localMedia = selectList.get(i);
            if (!editableMediaSet.contains(localMedia.getPath())) {
                oldList.add(localMedia);
                selectList.remove(i);
            }
        }
        PictureSelector.create(this)
                .openGallery(mediaType)
                .previewImage(true)// 是否显示大图预览
                .previewVideo(true)// 是否显示视频预览
                .enablePreviewAudio(true)// 是否显示音频预览
                .imageFormat(".png")
                .setOutputCameraPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "homestead")
                .compress(true)// 是否压缩图片
                .videoMaxSecond(15)// 视频最大长度
                .recordVideoSecond(15)// 视频录制时长
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .cropCompressQuality(60)// 裁剪压缩质量
                .synOrAsy(true) //同步true或异步false 压缩
                .selectionMode(2)
                .selectionMedia(oldList)
                .maxSelectNum(maxSelectNum - selectList.size())// 最大图片选择数量
                .isCamera(false)
                .forResult(1569);
    }

    /**
     * 选择媒体文件
     */
    private void pickMedia() {
        // Starts a fresh choice: every item, including the edited item's original media, is
        // cleared from the grid, so the full maxSelectNum is available and nothing is preselected.
        mAdapter.setSelectMax(maxSelectNum);
        selectList.clear();
        mAdapter.setList(selectList);
        mAdapter.notifyDataSetChanged();
        PictureSelector.create(this)
                .openGallery(mediaType)
                .previewImage(true)// 是否显示大图预览
                .previewVideo(true)// 是否显示视频预览
                .enablePreviewAudio(true)// 是否显示音频预览
                .imageFormat(".png")
                .setOutputCameraPath(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "homestead")
                .compress(true)// 是否压缩图片
                .videoMaxSecond(15)// 视频最大长度
                .recordVideoSecond(15)// 视频录制时长
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .cropCompressQuality(60)// 裁剪压缩质量
                .synOrAsy(true) //同步true或异步false 压缩
                .selectionMode(2)
                .selectionMedia(selectList)
                .maxSelectNum(maxSelectNum - selectList.size())// 最大图片选择数量
                .isCamera(false)
                .forResult(1569);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the gallery returns without RESULT_OK, the held-back new media are put back.
        // pendingPickList was filled backwards, so iterating from its end restores the original
        // order; pending [n3, n2, n1] adds n1, n2, n3.
        if (requestCode == 1569) {
            if (resultCode != RESULT_OK) {
                for (int i = pendingPickList.size() - 1; i >= 0; i--) {
                    this.selectList.add(pendingPickList.get(i));
                }
                mAdapter.setList(this.selectList);
                mAdapter.notifyDataSetChanged();
            }
            // Reset on every 1569 result so a later cancel cannot restore the same items twice;
            // after pickMedia it is already empty.
            pendingPickList = new ArrayList<>();
        }
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case 1569:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    this.selectList.addAll(selectList);
                    mAdapter.setList(this.selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    private void showMediaType() {
        // This first window is replaced at the end of the method. The listeners read the
        // mediaTypeWindow field when clicked, so they dismiss the window that is actually shown.
        mediaTypeWindow = new PopupWindow();
        View mediaTypeView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_media_type, null);
        LinearLayout pop_window_media_img = (LinearLayout) mediaTypeView.findViewById(R.id.pop_window_media_img);
        pop_window_media_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Image mode allows 9 items. Once permission is granted, pickMedia clears the grid
                // and opens the gallery; a refused permission leaves everything as it was.
                mediaType = PictureMimeType.ofImage();
                mediaTypeWindow.dismiss();
                maxSelectNum = 9;
                PopupHelper.windowForPermission(ReleaseUselessActivity.this,
                        "添加图片需要您授权访问您的相册和存储权限。",
                        ADD_PICK_PERMISSIONS, REQ_ADD_PICK_PERMISSION, new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                pickMedia();
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {

                            }
                        });
            }
        });
        LinearLayout pop_window_media_video = (LinearLayout) mediaTypeView.findViewById(R.id.pop_window_media_video);
        pop_window_media_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Video mode allows a single item and goes through the same permission step.
                mediaType = PictureMimeType.ofVideo();
                mediaTypeWindow.dismiss();
                maxSelectNum = 1;
                PopupHelper.windowForPermission(ReleaseUselessActivity.this,
                        "添加视频需要您授权访问您的媒体库和存储权限。",
                        ADD_PICK_PERMISSIONS, REQ_ADD_PICK_PERMISSION, new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List<String> grantedPermissions) {
                                pickMedia();
                            }

                            @Override
                            public void onFailed(int requestCode, List<String> deniedPermissions) {

                            }
                        });
            }
        });
        LinearLayout pop_window_dismiss = (LinearLayout) mediaTypeView.findViewById(R.id.pop_window_dismiss);
        pop_window_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mediaTypeWindow.dismiss();
            }
        });
        // Any touch on the popup's own background dismisses it and consumes the event.
        mediaTypeView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mediaTypeWindow.dismiss();
                return true;
            }
        });
        mediaTypeWindow = new PopupWindow(mediaTypeView,
                LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT, true);
        // A freshly inflated layout serves as the anchor view for showAtLocation.
        View parentView = LayoutInflater.from(getContext()).inflate(R.layout.activity_main, null);
        mediaTypeWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }

    public void uploadImagesSuccess(BeanUploadImage bean) {
        // Finishes a submit using the uploaded paths in bean. A new item is published with those
        // paths. An edited item sends its kept original paths in grid order, followed by the new
        // ones, so originals removed from the grid drop out. Tags are sent as the comma-joined
        // string.
        UserBean userBean = AppUtils.getUserBean();
        String priceString = et_price_input.getText().toString();

        if (item_bean == null) {
            mPresenter.publishGoods(token, release_edit.getText().toString(), bean.getPath(), priceString,
                    userBean.getEstate().getCommunity().getId(), 0.0, 0.0, getSelectedTagSequence().toString());
        } else {
            ArrayList<String> list = new ArrayList<>();
            if (this.selectList != null && this.selectList.size() > 0) {
                for (LocalMedia media : selectList) {
                    if (editableMediaSet.contains(media.getPath())) {
                        list.add(media.getPath());
                    }
                }
            }
            list.addAll(bean.getPath());
            mPresenter.updateGoods(token, item_bean.getId(), release_edit.getText().toString(),
                    list, priceString, userBean.getEstate().getCommunity().getId(), 0.0, 0.0, getSelectedTagSequence().toString());
        }
    }

    public void requestTags(String keyword) {
        // Asks the presenter for tag suggestions; initView passes an empty keyword.
        mPresenter.requestTags(keyword);
    }

    @Override
    public void requestSuccess(BaseBean bean, int page) {
        // Routes presenter replies by page: 145 sets RESULT_OK and leaves the screen, 117 carries
        // the upload result that continues the submit, and 146 carries the tag suggestions.
        switch (page) {
            case 145:
                setResult(RESULT_OK);
                onBackPressed();
                break;
            case 117:
                BeanUploadImage imageBean = bean.getData(BeanUploadImage.class);
                uploadImagesSuccess(imageBean);
                break;
            case 146:
                List<String> tagSimples = bean.getDataList(String.class);
                if (tagSimples == null) {
                    tagSimples = new ArrayList<>();
                }
                // Walks backwards so removing an entry does not skip the next one. Null and blank
                // tags are dropped and padded ones are replaced by their trimmed text, so [" a",
                // "", "b"] becomes ["a", "b"].
                for (int i = tagSimples.size() - 1; i >= 0; i--) {
                    String tag = tagSimples.get(i);
                    String trimmedTag;
                    if (tag == null) {
                        trimmedTag = "";
                    } else {
                        trimmedTag = tag.trim();
                    }
                    if (TextUtils.isEmpty(trimmedTag)) {
                        tagSimples.remove(i);
                    } else if (!TextUtils.equals(tag, trimmedTag)) {
                        tagSimples.remove(i);
                        tagSimples.add(i, trimmedTag);
                    }
                }
                setAndUpdateEditTags(tagSimples);
                break;
        }
    }

    public void setAndUpdateEditTags(List<String> tags) {
        // Replaces the offered tags while keeping the selection that the text already holds.
        tag_checkable.clearAllOption();
        tagCheckableAdapter.setSelectedTags(getSelectedTags());
        tagCheckableAdapter.clearAndAddAll(tags);
    }

    public void updateCheckedTags() {
        // Derives the checked tags again from the spans in the tag field; called after each edit
        // that changes them.
        tagCheckableAdapter.setSelectedTags(getSelectedTags());
        tagCheckableAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestError(BaseBean bean, int page) {

    }

    @Override
    public void requestError(String message, int page) {

    }

    private static void fillIntent(Intent intent, UselessItemBean item) {
        // Only editing adds the extra; without it, initView treats the screen as a new post.
        if (item != null) {
            intent.putExtra("item_bean", item);
        }
    }

    public static void openIt(Context context, UselessItemBean item, int requestCode) {
        Intent intent = new Intent(context, ReleaseUselessActivity.class);
        fillIntent(intent, item);
        // A result is requested only with a positive request code and an Activity context;
        // otherwise the screen starts without returning a result.
        if (requestCode <= 0 || !(context instanceof Activity)) {
            context.startActivity(intent);
        } else {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    public static void openIt(Fragment fragment, int requestCode) {
        // Opens a new post with no item to edit.
        openIt(fragment, null, requestCode);
    }

    public static void openIt(Fragment fragment, UselessItemBean item, int requestCode) {
        // Started through the fragment so that the result reaches the fragment's own
        // onActivityResult.
        Intent intent = new Intent(fragment.getContext(), ReleaseUselessActivity.class);
        fillIntent(intent, item);
        if (requestCode > 0) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivity(intent);
        }
    }
}
