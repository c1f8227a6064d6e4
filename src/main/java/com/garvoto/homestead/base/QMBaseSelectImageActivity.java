/*
 * Adds image and video picking to an activity base, using the Album picker, uCrop for cropping and
 * Luban for compression. Each select method opens a picker and reports through one overridable
 * callback: onSelectSingleImageResult, onSelectMultiImageResult, or onSelectSingleVideoResult with
 * the video packed into BeanVideoParams. Cancelling a picker calls onSelectCancel. When cropping
 * is requested, the cropper runs as a separate activity, so its output comes back through
 * onActivityResult, which compresses the cropped file before passing the path to
 * onSelectSingleImageResult. Subclasses override only the callbacks they need.
 */
package com.garvoto.homestead.base;

import android.content.Intent;
import android.net.Uri;

import com.example.hxy_baseproject.base.IBasePresenter;
import com.example.hxy_baseproject.utils.FileUtils;
import com.example.hxy_baseproject.utils.LogUtils;
import com.example.hxy_baseproject.utils.UIUtils;
import com.garvoto.homestead.R;
import com.garvoto.homestead.bean.BeanVideoParams;
import com.yalantis.ucrop.UCrop;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public abstract class QMBaseSelectImageActivity<T extends IBasePresenter> extends QMBaseActivity<T> {
    //********************************************选择图片*******************************************

    /**
     * 选择视频上传
     */
    public void VideoSelection(){

    }


    /**
     * 选择单张图片，从相册或者拍照
     * @param isNeedCrop 是否需要裁剪
     */
    public void selectImageSingle(boolean isNeedCrop){
        // Cropped output goes to FileUtils.File_Avatar_Path when the caller gives no folder.
        selectImageSingle(isNeedCrop,FileUtils.File_Avatar_Path);
    }

    /**
     * 从媒体库中选择一个视频
     */
    public void selectVideo(){
        // Single choice with camera capture, low quality recording, and only files up to the byte
        // limit offered.
        Album.video(this) // Video selection.
                .singleChoice()
                .camera(true)
                .quality(0) // Video quality. 0=low, 1=high.
                .limitBytes(10 * 1000 * 1000) // View video of 10M bytes.
                .columnCount(3) // The number of columns in the page list.
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // Only the first chosen file is read, since the picker is single choice.
                        BeanVideoParams videoParams = new BeanVideoParams();
                        videoParams.setVideoPath(result.get(0).getPath());
                        // Duration and size are turned into strings by appending an empty string.
                        videoParams.setPv_video_duration(result.get(0).getDuration()+"");
                        videoParams.setPv_video_size(result.get(0).getSize()+"");
                        videoParams.setPv_video_type(result.get(0).getMimeType());
                        videoParams.setPv_video_logo(result.get(0).getThumbPath());//视频缩略图的路径
                        onSelectSingleVideoResult(videoParams);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {
                        onSelectCancel();
                    }
                })
                .start();
    }

    /**
     * 打开系统相册或者拍照（单选）
     * @param isNeedCrop 是否需要裁剪
     * @param outPutFileDir 裁剪后的图片存放的文件夹
     */
    public void selectImageSingle(boolean isNeedCrop, String outPutFileDir){
        Album.image(this)
                .singleChoice()
                .camera(true)
                .columnCount(3)
                .onResult(list -> {
                    // With cropping, the result does not come back here; it comes later through
                    // onActivityResult after crop and compression.
                    if(isNeedCrop) {
                        crop(list.get(0).getPath(),outPutFileDir);
                    }else {
                        onSelectSingleImageResult(list.get(0).getPath());
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {
                        onSelectCancel();
                    }
                })
                .start();
    }

    /**
     * 打开系统相册（多选）
     * @param outPutFileDir 裁剪后的图片存放的文件夹
     * @param selectList 已经选择了的资源列表
     */
    public void selectImageMulti(String outPutFileDir,ArrayList<AlbumFile> selectList) {
        Album.image(this) // Image selection.
                .multipleChoice()
                .checkedList(selectList)
                .selectCount(6) // Number of selectable pictures.
                .columnCount(3)
                .afterFilterVisibility(false) // Show the filtered files, but they are not available.
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // The list goes to the subclass unchanged, so it holds earlier picks that
                        // stayed checked as well as new ones.
                        onSelectMultiImageResult(result);
                    }
                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(String result) {
                        onSelectCancel();
                    }
                })
                .start();
    }

    /**
     * 裁剪图片
     * @param sourceFilePath 原文件路径
     * @param outPutFileDir 裁剪后的文件存放目录
     */
    private void crop(String sourceFilePath,String outPutFileDir) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary));
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        options.setHideBottomControls(true);
        // Quality 100 keeps the crop at full quality; Luban compresses it afterwards in
        // onActivityResult.
        options.setCompressionQuality(100);//原图
        options.setFreeStyleCropEnabled(true);//可以自由裁剪
        String fileSuffix = FileUtils.getFileSuffix(sourceFilePath);
        // The file name is the current time in milliseconds followed by whatever
        // FileUtils.getFileSuffix returns for the source path, so two crops in the same
        // millisecond would share a name.
        File outPutFile = new File(outPutFileDir,System.currentTimeMillis()+""+fileSuffix);
        UCrop.of(Uri.fromFile(new File(sourceFilePath)),
                Uri.fromFile(outPutFile))
                .withAspectRatio(3, 3)
                .withMaxResultSize(1080,1080)
                .withOptions(options)
                .start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super first keeps any handling the parent class does for other requests.
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful crop is handled here; results for other request codes pass through
        // untouched.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            // When uCrop returns no output Uri, neither the result callback nor onSelectCancel is
            // called.
            if (resultUri != null) {
                LogUtils.e("uCrop:"+resultUri.getPath());
                // The caller gets the compressed copy in File_OtherImage_Path, not the crop
                // written to outPutFileDir; if compression fails, onSelectCancel is called.
                Luban.with(getContext())
                        .load(resultUri.getPath())//传入要压缩的图片
                        .ignoreBy(100)//忽略不压缩图片的大小
                        .setTargetDir(FileUtils.File_OtherImage_Path)
                        .setCompressListener(new OnCompressListener() { //设置回调
                            @Override
                            public void onStart() {
                                LogUtils.d("开始压缩图片");
                            }

                            @Override
                            public void onSuccess(File file) {
                                LogUtils.d("压缩成功");
                                // The path given to the subclass is the compressed file, which
                                // Luban names itself.
                                onSelectSingleImageResult(file.getPath());
                                LogUtils.d(file.getPath());
                            }

                            @Override
                            public void onError(Throwable e) {
                                UIUtils.showToast("选择出错-" + e.getMessage());
                                LogUtils.e("compress error:" + e.getMessage());
                                // Calling cancel after a failed compression lets the subclass
                                // reset any waiting state.
                                onSelectCancel();
                            }
                        }).launch();

            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            // A crop error without a Throwable is ignored, so no toast is shown.
            if (cropError != null) {
                UIUtils.showToast("选择出错-" + cropError.getMessage());
                LogUtils.e("uCrop error:"+cropError.getMessage());
            }
        }
    }

    /**
     * 选择单张视频成功的结果
     */
    public void onSelectSingleVideoResult(BeanVideoParams videoParams){

    }

    /**
     * 选择单张图片成功的结果
     * @param resultPath 图片路径
     */
    public void onSelectSingleImageResult(String resultPath){

    }

    /**
     * 选择多张图片成功的结果
     * @param list 图片列表
     */
    public void onSelectMultiImageResult(ArrayList<AlbumFile> list){

    }

    /**
     * 取消选择的结果
     */
    public void onSelectCancel(){

    }
}
