/*
 * Static helpers for an Android app, with no instances. The main group keeps the session as JSON
 * strings in the SharePreUtils cache: user, home and login beans are saved by GsonUtil and read
 * back into fresh empty beans when nothing usable is stored. The rest cover stream, file and
 * bitmap I/O, permission checks and settings intents, text and relative-time formatting, shared
 * picker styling, and logout. Shared mutable state is limited to the click timestamp, the lazily
 * built picker style and the static date formatter. logout() keeps the version code across the
 * cache wipe by reading it before the clear and writing it back afterwards.
 */
package com.garvoto.homestead;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.example.hxy_baseproject.utils.ActivityStack;
import com.example.hxy_baseproject.utils.GsonUtil;
import com.example.hxy_baseproject.utils.SharePreUtils;
import com.example.hxy_baseproject.utils.UIUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garvoto.homestead.bean.ColorfulTextBean;
import com.garvoto.homestead.bean.LoginBean;
import com.garvoto.homestead.bean.UserBean;
import com.garvoto.homestead.database.DaoManager;
import com.garvoto.homestead.home.bean.HomeBean;
import com.garvoto.homestead.login.launcher.LauncherActivity;
import com.garvoto.homestead.main.MainActivity;
import com.garvoto.homestead.util.FileCacheUtils;
import com.garvoto.homestead.widget.WebViewActivity;
import com.garvoto.homestead.widget.YesNoPopupWindow;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tuya.smart.wrapper.api.TuyaWrapper;

import io.rong.imkit.RongIM;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

public class AppUtils {
    /**
     * Time in milliseconds of the previous isFastClick() call, shared by every caller in the
     * process. It starts at 0, so the first call always sees a gap of at least 200 ms.
     */
    private static long lastClickTime;
    /**
     * Minimum gap in milliseconds between two isFastClick() calls for the later one to return
     * true.
     */
    private static final int MIN_CLICK_DELAY_TIME = 200;
    /**
     * Built once by getGlobalPickerStyle() from the first context it receives, then reused by
     * every picker builder.
     */
    private static GlobalPickerStyle globalPickerStyle = null;
    /**
     * Colours and text size that createGlobalPicker() and createGlobalTimePicker() both copy into
     * their builders, so options pickers and time pickers look the same.
     */
    private static class GlobalPickerStyle{
        public int bgColor;
        public int cancelColor;
        public int submitColor;
        public int dividerColor;
        public int textColorCenter;
        public int contentTextSize;
        public GlobalPickerStyle(int bgColor,int cancelColor,int submitColor,int dividerColor,int textColorCenter,int contentTextSize){
            this.bgColor = bgColor;
            this.cancelColor = cancelColor;
            this.submitColor = submitColor;
            this.dividerColor = dividerColor;
            this.textColorCenter = textColorCenter;
            this.contentTextSize = contentTextSize;
        }
    }
    /**
     * Shared formatter whose pattern is the one parseDate() expects; it uses the device's default
     * locale.
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());


    /**
     * @description 清除sharePre缓存
     */
    public static void clearSharePreCache() {
        // Removes every key, version_code included, which is why logout() saves and restores that
        // value around this call.
        SharePreUtils.getUtils().clearAllCache();
    }

    /**
     * Serializes through GsonUtil and stores the JSON under "user_bean", the key getUserBean()
     * reads back.
     */
    public static void saveUserBean(UserBean userBean) {
        saveUserBean(GsonUtil.beanToJson(userBean));
    }

    public static void saveUserBean(String userJson) {
        SharePreUtils.getUtils().putStringCache("user_bean", userJson);
    }

    /**
     * Stored under "home_bean", the key getHomeBean() parses.
     */
    public static void saveHomeBean(HomeBean homeBean) {
        saveHomeBean(GsonUtil.beanToJson(homeBean));
    }

    public static void saveHomeBean(String homeJson) {
        SharePreUtils.getUtils().putStringCache("home_bean", homeJson);
    }

    /**
     * Reads the phone from the cached user, so with nothing cached it returns whatever a new
     * UserBean holds.
     */
    public static String getUserAccount() {
        return getUserBean().getPhone();
    }

    /**
     * Returns the flag written by saveAgreeSecret() under "share_agree".
     */
    public static boolean isAgreeSecret() {
        return SharePreUtils.getUtils().getBooleanCache("share_agree");
    }

    public static void saveAgreeSecret(boolean state) {
        SharePreUtils.getUtils().putBooleanCache("share_agree", state);
    }

    /**
     * Returns the long written by saveRequestOverlayTime() under "share_req_overlay".
     */
    public static long requestOverlayTime() {
        return SharePreUtils.getUtils().getLongCache("share_req_overlay");
    }

    public static void saveRequestOverlayTime(long val){
        SharePreUtils.getUtils().putLongCache("share_req_overlay", val);
    }

    /**
     * 检查是否已关联房产
     *
     * @return 是否已关联
     */
    public static boolean isEstate() {
        UserBean userBean = getUserBean();
        // A user counts as linked only when the estate object exists and its id is non-zero; an
        // estate with id 0 is treated as unlinked.
        if (userBean.getEstate() != null && userBean.getEstate().getId() != 0) {
            return true;
        } else {
            // The toast is a side effect of every failed check, so callers that only want to test
            // the state still prompt the user.
            UIUtils.showToast("请先关联房产");
            return false;
        }
    }

    /**
     * With a missing or empty string, or any exception while reading or parsing, this returns a
     * new empty UserBean instead of propagating the error.
     */
    public static UserBean getUserBean() {
        try {
            String usrJsonStr = SharePreUtils.getUtils().getStringCache("user_bean");
            if (usrJsonStr != null && !usrJsonStr.isEmpty())
                return GsonUtil.jsonToBean(usrJsonStr, UserBean.class);
            else return new UserBean();
        } catch (Exception e) {
            e.printStackTrace();
            return new UserBean();
        }
    }

    /**
     * Same fallback as getUserBean(): a missing or empty string, or any exception while reading or
     * parsing, gives a new HomeBean.
     */
    public static HomeBean getHomeBean() {
        try {
            String homeJsonStr = SharePreUtils.getUtils().getStringCache("home_bean");
            if (homeJsonStr != null && !homeJsonStr.isEmpty())
                return GsonUtil.jsonToBean(homeJsonStr, HomeBean.class);
            else return new HomeBean();
        } catch (Exception e) {
            e.printStackTrace();
            return new HomeBean();
        }
    }

    public static String getCurrentCommunityId(){
        // Requires the cached user to have an estate with a community, which isEstate() checks
        // only for the estate; the "" prefix turns the numeric id into a string, e.g. id 12 gives
        // "12".
        return "" + getUserBean().getEstate().getCommunity().getId();
    }

    /**
     * Reads the SharedPreferences file "data" in private mode straight from the given context
     * instead of going through SharePreUtils, with the same empty-bean fallback as the other
     * getUserBean().
     */
    public static UserBean getUserBean(Context context) {
        try {
            SharedPreferences sp = context.getSharedPreferences("data", Context.MODE_PRIVATE);
            String usrJsonStr = sp.getString("user_bean", "");
            if (!TextUtils.isEmpty(usrJsonStr))
                return GsonUtil.jsonToBean(usrJsonStr, UserBean.class);
            else return new UserBean();
        } catch (Exception e) {
            e.printStackTrace();
            return new UserBean();
        }
    }

    /**
     * Parses the stored version string as a double: "2.1" gives 2.1, while an empty string or text
     * that is not a number, such as "1.2.3", gives 0.
     */
    public static double getVersionCode() {
        try {
            String versionCodeStr = SharePreUtils.getUtils().getStringCache("version_code");
            if (TextUtils.isEmpty(versionCodeStr))
                return 0;
            else {
                return Double.parseDouble(versionCodeStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns the raw stored string, or "" if the cache lookup throws; logout() relies on this to
     * carry the value across the wipe.
     */
    public static String getVersionCodeStr() {
        try {
            return SharePreUtils.getUtils().getStringCache("version_code");
        } catch (Exception e) {
            return "";
        }
    }

    public static void saveVersionCode(String code) {
        SharePreUtils.getUtils().putStringCache("version_code", code);
    }

    public static String getNoticeDetailPath() {
        // The file name is appended to FileCacheUtils.getAppFilesPath() with no separator added
        // between them.
        return FileCacheUtils.getAppFilesPath() + "tmp.html";
    }

    public static void setNoticeDetail(String content) {
        // writeFile() creates missing parent directories and overwrites any earlier notice.
        writeFile(content, new File(getNoticeDetailPath()));
    }

    public static String getNoticeDetail() {
        // readFile() joins the lines without line breaks, returns "" when the file does not exist
        // and null on a read error.
        return readFile(new File(getNoticeDetailPath()));
    }

    /**
     * Stored under "login_bean", the key getLoginBean() reads back.
     */
    public static void saveLoginBean(String json) {
        SharePreUtils.getUtils().putStringCache("login_bean", json);
    }

    public static void saveLoginBean(LoginBean loginBean) {
        saveLoginBean(GsonUtil.beanToJson(loginBean));
    }

    public static String getRongYunToken(){
        try {
            // Any exception, including one from a user bean without a token, gives "".
            return getUserBean().getRongyun_token();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }



    /**
     * A missing or empty string, or any exception while reading or parsing, gives a new LoginBean,
     * so getToken() reads the token of an empty bean when nobody is logged in.
     */
    public static LoginBean getLoginBean() {
        try {
            String loginJsonStr = SharePreUtils.getUtils().getStringCache("login_bean");
            if (loginJsonStr != null && !loginJsonStr.isEmpty())
                return GsonUtil.jsonToBean(loginJsonStr, LoginBean.class);
            else return new LoginBean();
        } catch (Exception e) {
            e.printStackTrace();
            return new LoginBean();
        }
    }

    public static String getToken() {
        return getLoginBean().getToken();
    }

    /**
     * The account string is kept under its own key, "login_account", apart from the login bean.
     */
    public static void saveAccount(String accStr) {
        SharePreUtils.getUtils().putStringCache("login_account", accStr);
    }

    public static String getAccount() {
        return SharePreUtils.getUtils().getStringCache("login_account");
    }

    /**
     * 将流转换为Base64字符串
     * @param inputStream
     * @param imgTypeStr
     * @return
     */
    public static String streamToBase64(InputStream inputStream, String imgTypeStr){
        // A null stream gives "" with no MIME prefix.
        if(inputStream == null){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Only "jpg", "jpeg" and "png", in any letter case, get a data-URI prefix; for example
        // "PNG" gives "data:image/png;base64,". Other types, or null, give bare Base64.
        if(imgTypeStr != null){
            switch (imgTypeStr.toLowerCase()){
                case "jpg":
                case "jpeg":
                    sb.append("data:image/jpeg;base64,");
                    break;
                case "png":
                    sb.append("data:image/png;base64,");
                    break;
            }
        }

        try {
            // The buffer is sized by available() and filled by one read; for the FileInputStream
            // that imageFileToBase64() passes, that is the rest of the file.
            byte[] b = new byte[inputStream.available()];
            inputStream.read(b);
            // Base64.DEFAULT breaks the output into lines with newline characters.
            sb.append(Base64.encodeToString(b, Base64.DEFAULT));
        } catch (Exception e) {
            // After a read or encode failure the method returns the prefix alone, or "" if there
            // was none.
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 将流文件转换为Base64字符串(带MIME头信息)
     * @param imgFile
     * @return
     */
    public static String imageFileToBase64(File imgFile){
        String rtStr = "";
        try {
            String file = imgFile.getAbsolutePath();
            // The type is the text after the last dot; a path with no dot gives the whole path, so
            // no MIME prefix is added.
            String fileType = file.substring(file.lastIndexOf(".") + 1);
            FileInputStream fis = new FileInputStream(imgFile);
            try {
                rtStr = streamToBase64(fis, fileType);
            } finally {
                // Closed in finally so the file handle is released even if encoding throws.
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A file that cannot be opened yields "".
        return rtStr;
    }

    public static void formatText(TextView textView, Object... args) {
        // The TextView's current text serves as the format string, so this works once on the
        // layout's text; for example "共%d条" with 5 becomes "共5条". A second call formats the
        // already formatted text.
        textView.setText(String.format(textView.getText().toString(), args));
    }

    /**
     * 将ColorfulText的多个颜色的文本转换为ColorfulRichText
     * @param texts ColorfulText的可变数组
     * @return 返回生成的ColorfulRichText
     */
    public static Spanned buildColorfulText(ColorfulTextBean... texts){
        // Each bean appends its own HTML to the shared builder, and the joined markup is parsed
        // once; null or no beans gives an empty Spanned.
        StringBuilder sb = new StringBuilder();
        if(texts != null && texts.length > 0){
            for (ColorfulTextBean text : texts) {
                text.appendToStringBuilder(sb);
            }
        }
        return Html.fromHtml(sb.toString());
    }

    public static JsonElement readJsonAsset(Context context, String jsonAssetPath) {
        try {
            InputStream inputStream = context.getAssets().open(jsonAssetPath);
            try {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                // The reader wraps the asset stream, so closing the stream in finally also
                // releases the reader.
                return new JsonParser().parse(inputStreamReader);
            } finally {
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("读取json文件出错， " + e.getMessage() + "  /  " + e.getCause());
            // On any failure an empty JsonObject is returned, which callers cannot tell apart from
            // an asset that contains {}.
            return new JsonObject();
        }
    }

    /**
     * Lines are returned without line terminators. On any failure the lines read so far are
     * dropped and an empty list is returned.
     */
    public static List<String> readTextAssetLines(Context context, String textAssetPath) {
        List<String> lines = new ArrayList<>();
        try {
            InputStream inputStream = context.getAssets().open(textAssetPath);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                lines.add(line);
            }
            bufferedReader.close();
            inputStreamReader.close();
            inputStream.close();
        } catch (Exception e) {
            System.out.println("读取text文件出错， " + e.getMessage() + "  /  " + e.getCause());
            lines = new ArrayList<>();
        }
        return lines;
    }

    public static int[] getScreenSize(){
        // Pixel size taken from the application's resources, returned as width then height.
        DisplayMetrics dm = MyApp.getApplication().getResources().getDisplayMetrics();
        return new int[] { dm.widthPixels, dm.heightPixels };
    }

    /**
     * Returns null instead of throwing: "12" gives 12, while null, "1.5" or " 3" give null,
     * because Integer.valueOf does not trim.
     */
    public static Integer stringToInt(String str) {
        Integer ret = null;
        try {
            ret = Integer.valueOf(str);
        } catch (Exception e) {
            ret = null;
        }
        return ret;
    }

    /**
     * Returns null for null or text that is not a number; for example "1.5" gives 1.5 and "abc"
     * gives null.
     */
    public static Float stringToFloat(String str) {
        Float ret;
        try {
            ret = Float.valueOf(str);
        } catch (Exception e) {
            ret = null;
        }
        return ret;
    }

    public static List<String> readBankNames(Context context) {
        // Bank names are read one per line from the asset texts/bank_name.txt.
        return readTextAssetLines(context, "texts/bank_name.txt");
    }

    public static boolean checkPermission(Context context, String permission) {
        return ActivityCompat.checkSelfPermission(context, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first permission not granted; an empty argument list returns true.
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * 生成32位MD5摘要
     *
     * @param string 原字符串
     * @return 32位摘要值
     */
    public static String md5Decode32(String string) {
        byte[] hash;
        try {
            // Hashes the UTF-8 bytes. Both checked exceptions are rethrown as RuntimeException.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Pads values below 0x10 so every byte gives exactly two lowercase hex characters,
            // e.g. 0x0a gives "0a", for 32 characters in all.
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }
        return hex.toString();
    }

    /**
     * 生成16位MD5摘要
     *
     * @param string 原字符串
     * @return 16位摘要值
     */
    public static String md5Decode16(String string) {
        // Keeps characters 8 to 23 of the 32-character digest, the middle 16.
        return md5Decode32(string).substring(8, 24);
    }

    /**
     * 线性查找算法
     *
     * @param datas 数据
     * @param key 关键字
     * @return 数据在列表中的位置, -1 表示不存在
     */
    public static <T> int lineSearch(List<? extends Comparable> datas, T key) {
        // Returns the index of the first element whose compareTo() with key is 0; a null or empty
        // list, or no match, gives -1.
        if (datas == null || datas.isEmpty()) return -1;
        for (int i = 0, length = datas == null ? 0 : datas.size(); i < length; i++) {
            if (datas.get(i).compareTo(key) == 0) return i;
        }
        return -1;
    }

    /**
     * 去掉空格
     *
     * @param value
     * @return
     */
    public static String trim(String value) {
        return value == null ? null : value.trim();
    }

    /**
     * 忽略空格作字符串比较（可存储null值）。
     * 排序策略： <br>
     * 1. 正常的按ASCII比较<br>
     * 2. 如果有字符串为null，则该字符串排在前面<br>
     * 3. 如果全为null，则两者相等<br>
     * 4. 如果只有一个为null，则不为null的排在后面<br>
     * 5. 忽略首尾空白字符，包括：水平制表符、换行、换页、回车、空格
     *
     * @param src
     * @param dest
     * @return
     */
    public static int trimCompareTo(String src, String dest) {
        // Trims both strings before comparing, so " a" and "a\n" compare as equal; null sorts
        // before any string, and two nulls compare as 0.
        int result = 0;
        if (src == null) {
            result = dest == null ? 0 : -1;
        } else if (dest == null) {
            result = 1;
        } else {
            result = trim(src).compareTo(trim(dest));
        }
        return result;
    }


    /**
     * 获取视频某一时刻的缩略图
     * @param videoPath 视频资源路径URI
     * @return
     */
    public static Bitmap getNetVideoBitmap(String videoPath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();//实例化MediaMetadataRetriever对象
        try {
            //根据文件路径获取缩略图
            retriever.setDataSource(videoPath,new HashMap());
            // With no argument, getFrameAtTime() picks the frame by the retriever's default
            // choice; if the source fails with IllegalArgumentException, null is returned.
            bitmap = retriever.getFrameAtTime();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            // release() runs whether or not a frame was obtained; the catch covers the IOException
            // it declares.
            try { retriever.release(); } catch (java.io.IOException e) { e.printStackTrace(); }
        }
        return bitmap;
    }

    /**
     * 设置TextView用户协议点击事件
     * @param textView 作为用户协议的TextView
     * @param url 用户协议资源路径
     */
    public static void initAgreement(TextView textView, String url){
        String text = textView.getText().toString();
        // The clickable span starts at the first "《", or at 0 when there is none, and always runs
        // to the end of the text.
        int startIndex = text.indexOf("《");
        if(startIndex < 0) startIndex = 0;

        SpannableString spannableString = new SpannableString(text);
        final int finalIdx = startIndex;
        // The page title passed on drops the start character and the last character: "同意《用户协议》"
        // gives start 2 and title "用户协议". With no "《", the first and last characters of the whole
        // text are dropped.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Context context = widget.getContext();
                WebViewActivity.gotoActivity(context, text.substring(finalIdx + 1, text.length() - 1), url, 0);
            }
        },finalIdx,text.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //开始响应点击事件
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // 设置内容
        textView.setText(spannableString);
    }

    /**
     * 隐藏软键盘
     *
     * @param context Activity实例
     */
    public static void hideSoftKeyboard(Activity context) {
        // The window token comes from the focused view; with no focused view nothing is hidden.
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示软键盘 需要时可以在onResume()中调用
     *
     * @param context Activity实例
     */
    public static void showSoftKeyboard(Activity context) {
        // showSoftInput() needs a focused view, so nothing happens before a view in the activity
        // has focus.
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);
        }
    }

    /**
     * @param value 需要复制的内容
     * @description 复制提示内容到剪切板
     */
    @SuppressLint("ServiceCast")
    public static boolean copyText(CharSequence value) {
        try {
            // The application context is used, and the package name becomes the clip label; any
            // exception gives false.
            ClipboardManager cmb = (ClipboardManager) MyApp.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setPrimaryClip(ClipData.newPlainText(MyApp.getContext().getPackageName(), value));
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 根据宽高自动适应
     * @param size 原始图片尺寸
     * @param scaleInfo 标准宽高比
     * @return 适应后的尺寸，宽、高
     */
    public static int[] autoFit(int[] size, float scaleInfo){
        // scaleInfo is a width-to-height ratio, and the result only enlarges one side to reach it.
        // Example: 400x200 with ratio 1 has scale 2 > 1, so the height becomes 400; 200x400 has
        // 0.5 < 1, so the width becomes 400. The input array is not changed.
        int[] ret = new int[2];
        ret[0] = size[0];
        ret[1] = size[1];
        float hwScale = ret[1] == 0 ? 0 : (float)ret[0] / ret[1];
        if(hwScale != scaleInfo){
            if(hwScale > scaleInfo){

                // A zero target ratio would divide by zero, so the height is set to 0 instead.
                ret[1] = scaleInfo == 0 ? 0 : Math.round((float)ret[0] / scaleInfo);
            }else{
                ret[0] = Math.round((float)ret[1] * scaleInfo);
            }
        }
        return ret;
    }

    /**
     * 根据宽度自动适应大小
     * @param size 原始图片尺寸
     * @param maxSize 宽度上限
     * @return 适应后的尺寸，宽、高
     */
    public static int[] autoFitWidth(int[] size, int[] maxSize){
        int[] ret = new int[2];
        // Only maxSize[0] is read. The width is fixed to it and the height follows the source
        // ratio: 800x600 with a maximum width of 400 gives ratio 1.333 and a height of 300.
        ret[0] = maxSize[0];
        ret[1] = 0;
        float hwScale = size[1] == 0 ? 0 : (float)size[0] / size[1];
        // When size[1] is 0 the ratio is 0, the float division gives Infinity, and Math.round
        // turns that into Integer.MAX_VALUE.
        ret[1] = Math.round((float)ret[0] / hwScale);
        return ret;
    }

    /**
     * 加载本地图片
     * @return 图片Bitmap对象
     */
    public static Bitmap getLocalBitmap(String url) {
        try{
            // Returns null when the file is missing or BitmapFactory cannot decode it; the stream
            // is closed in both cases.
            FileInputStream fis = new FileInputStream(url);
            try {
                return BitmapFactory.decodeStream(fis);
            } finally {
                try { fis.close(); } catch (IOException e) { e.printStackTrace(); }
            }
        } catch (FileNotFoundException e){
            e.printStackTrace();
        }
        return null;
    }

    public static Bitmap loadBitmap(String imagePath) {
        return BitmapFactory.decodeFile(imagePath);
    }

    /**
     * With rotate false this is plain decodeFile(). With rotate true, the EXIF orientation is
     * applied so the bitmap appears upright.
     */
    public static Bitmap loadBitmap(String imagePath, boolean rotate) {
        if(!rotate)
            return loadBitmap(imagePath);
        Bitmap bitmap = loadBitmap(imagePath);
        Matrix matrix = new Matrix();
        ExifInterface exif = null;
        try {
            // If EXIF cannot be read, the exception is logged and the degree stays 0, so the
            // decoded bitmap is returned unrotated.
            exif = new ExifInterface(imagePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        int degree = 0;
        if (exif != null) {
            // 读取图片中相机方向信息
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED);
            // Only the three pure-rotation tags are handled; mirrored or undefined orientations
            // leave the image as decoded.
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        }
        if (degree != 0) {
            // createBitmap with filtering on produces a new bitmap; the first decoded bitmap is
            // replaced in the local variable, not recycled.
            matrix.postRotate(degree);
            // 创建新图片
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        // True means at least 200 ms have passed since the previous call. The timestamp is updated
        // on every call, so calls at 1000, 1100 and 1350 ms give true, false, true.
        boolean result = time - lastClickTime >= MIN_CLICK_DELAY_TIME;
        lastClickTime = time;
        return result;
    }

    public static int[] unDisplayViewSize(View view) {
        int[] size = new int[2];
        // UNSPECIFIED specs let the view report its natural size with no parent limit, so this
        // works before layout.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        size[0] = view.getMeasuredWidth();
        size[1] = view.getMeasuredHeight();
        return size;
    }

    /**
     * 查看Intent内容的方法，根据Key读取Value
     * @param intent Intent对象
     * @return 将结果格式化为JsonObject
     */
    @NonNull
    public static JsonObject buildIntentJson(Intent intent) {
        JsonObject result = new JsonObject();
        Bundle bundle = intent.getExtras();
        // Requires the intent to carry extras, since getExtras() is dereferenced; each value's
        // toString() is stored, so a null value throws.
        Iterator<String> it = bundle.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            result.addProperty(key, bundle.get(key).toString());
        }
        return result;
    }

    public static boolean checkInstallPermission(Context context){
        // Below Android O there is no per-app install-source permission, so the method returns
        // true there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = context.getPackageManager().canRequestPackageInstalls();
            if (!b) {
                return false;
            }
        }
        return true;
    }

    public static void setInstallPermission(Activity context, int operateCode){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Uri packageUri = Uri.parse("package:"+context.getPackageName());
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,packageUri);
            // Opens the unknown-sources settings page for this package; the result comes back to
            // the activity with operateCode. Below O it does nothing.
            context.startActivityForResult(intent,operateCode);
        }
    }

    public static boolean checkOverlayPermission(Context context)
    {
        // Overlay permission is granted at install below API 23 (Android 6), and is asked for at
        // runtime from there on; settingOverlayPermission() likewise acts from 23.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        boolean b = Settings.canDrawOverlays(context);
        if (!b) {
            return false;
        }
        return true;
    }

    public static void settingOverlayPermission(Context context, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
            // A result is requested only for a positive code with an Activity context; otherwise
            // the settings page is started plainly. Below M the method does nothing.
            if(requestCode > 0 && context instanceof Activity)
                ((Activity)context).startActivityForResult(intent, requestCode);
            else
                context.startActivity(intent);
        }
    }

    public static void installApp(Context context, File file) {
        // A missing file returns silently, with no intent sent.
        if(!file.exists()){
            return ;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri = getUriFromFile(context, file);
        // From Android N the Uri is a FileProvider content Uri, which needs the read grant flag
        // for the installer to open it. Both branches set NEW_TASK so the call also works from a
        // non-Activity context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    public static int getTextHeight(int textSize, Typeface typeface, CharSequence str){
        Paint p = new Paint();
        p.setTextSize(textSize);
        p.setTypeface(typeface);
        Rect bounds = new Rect();
        // The height is the sum of the magnitudes of the typeface's ascent and descent at
        // textSize, rounded; for example ascent -37.1 and descent 9.8 give 47.
        return Math.round(Math.abs(p.ascent()) + Math.abs(p.descent()));
    }

    public static Uri getUriFromFile(Context context, File file){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".FileProvider", which must match the
            // provider's authority in the manifest.
            return FileProvider.getUriForFile(context,context.getPackageName() + ".FileProvider",file);
        } else
            return Uri.fromFile(file);
    }

    public static String getRealFilePath(final Context context, final Uri uri ) {
        if ( null == uri ) return null;
        final String scheme = uri.getScheme();
        String data = null;
        // A Uri without a scheme, or with the file scheme, gives its path directly; content Uris
        // are looked up, and any other scheme gives null.
        if ( scheme == null )
            data = uri.getPath();
        else if ( ContentResolver.SCHEME_FILE.equals( scheme ) ) {
            data = uri.getPath();
        } else if ( ContentResolver.SCHEME_CONTENT.equals( scheme ) ) {
            // Queries the media DATA column; a missing row, a missing column or a null cursor
            // leaves the result null.
            Cursor cursor = context.getContentResolver().query( uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null );
            if ( null != cursor ) {
                if ( cursor.moveToFirst() ) {
                    int index = cursor.getColumnIndex( MediaStore.Images.ImageColumns.DATA );
                    if ( index > -1 ) {
                        data = cursor.getString( index );
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    public static void saveBitmap(Bitmap b, String path){
        File f = new File(path);
        try {
            // Creating the file may fail, and that is only logged; the stream open below decides
            // whether anything is written.
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // PNG is lossless, so the quality value 100 has no effect on the output.
        b.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取剪切板中的文字
     */
    public static String getClipboardContent(Context context){
        // Only the first clip item's text is read; an empty clipboard or a non-text item gives
        // null.
        String result = null;
        ClipboardManager clipboard = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        if(clipboard != null) {
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null && item.getText() != null) {
                    result = item.getText().toString();
                }
            }
        }
        return result;
    }

    /**
     * Streams the body in 4096-byte chunks into dirPath under a name made from the current
     * milliseconds plus "." and the suffix, and returns that path. A failed copy deletes the
     * partial file and returns "", as does an IOException while closing.
     */
    @Nullable
    public static String writeResponseBodyToDisk(ResponseBody body, String dirPath, String suffix) {
        try {
            //创建目标目录
            File desDirectory = new File(dirPath);
            if (!desDirectory.exists()) {
                // mkdirs() creates any missing parent directories as well.
                desDirectory.mkdirs();
            }
            String fileName ="";
            //生成待写入的新文件
            fileName += System.currentTimeMillis();
            File tmpFile = new File(dirPath, fileName + "." + suffix);
            InputStream is = null;
            OutputStream os = null;
            try {
                byte[] fileReader = new byte[4096];
                long fileSize = body.contentLength();
                is = body.byteStream();
                os = new FileOutputStream(tmpFile);
                while (true) {
                    int read = is.read(fileReader);
                    if (read == -1) break;
                    os.write(fileReader, 0, read);
                }
                os.flush();
                return dirPath + File.separator + fileName + "." + suffix;
            } catch (Exception e) {
                e.printStackTrace();
                tmpFile.delete();
            } finally {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            }
        } catch (IOException e) {
            return "";
        }
        return "";
    }

    /**
     * Creates missing parent directories and the file itself, returning false if creation fails.
     * The content then replaces the file's previous contents, encoded with the platform default
     * charset.
     */
    public static boolean writeFile(String content, File file) {
        if (!file.exists()) {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        try {
            file.createNewFile();

            FileOutputStream fos = new FileOutputStream(file);
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(fos));
            bw.write(content);
            bw.flush();
            bw.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Lines are joined without separators. A missing file gives "", while an open or read error
     * gives null, so callers must handle both.
     */
    public static String readFile(File file) {

        StringBuilder sb = new StringBuilder();
        if (file.exists()) {
            try {
                FileInputStream fis = new FileInputStream(file);
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        fis));
                String input;
                try {
                    while ((input = reader.readLine()) != null) {
                        sb.append(input);
                    }
                } finally {
                    reader.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        return sb.toString();
    }

    public static void showErrorNotice(Activity context, String info){
        // Uses "错误" as the title and "确定" as the button text.
        showPopupNotice(context, "错误", info, "确定");
    }

    public static void showMessageNotice(Activity context, String info){
        // Uses "提示" as the title and "确定" as the button text.
        showPopupNotice(context, "提示", info, "确定");
    }

    public static void showPopupNotice(Activity context, String title, String content, String okString){
        // A new popup window is created and shown on every call; nothing here tracks a popup that
        // is already open.
        YesNoPopupWindow confirmDialog = new YesNoPopupWindow(context);
        confirmDialog.setTitleText(title);
        confirmDialog.setContentText(content);
        confirmDialog.setButtonShow(1);
        confirmDialog.setOkText(okString);
        confirmDialog.show();
    }

    public static boolean saveImageToGallery(Context context,Bitmap bmp) {
        // 首先保存图片
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "homestead";
        File appDir = new File(dir);
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // JPEG at quality 60, with a name from the current milliseconds. The returned value is
            // compress()'s result, sent after the scan broadcast.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            Uri uri = Uri.fromFile(file);
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(mediaScanIntent);
            if (isSuccess)
                return true;
            else
                return false;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static GlobalPickerStyle getGlobalPickerStyle(Context context){
        // The first context's resources fix the colours for the rest of the process; later
        // contexts are ignored. Text size is 20.
        if(globalPickerStyle == null){
            globalPickerStyle = new GlobalPickerStyle(Color.WHITE, context.getResources().getColor(R.color.color_76), context.getResources().getColor(R.color.color_FFC440), context.getResources().getColor(R.color.color_76), Color.BLACK, 20);
        }
        return globalPickerStyle;
    }

    /**
     * 构造全局统一格式的选择器
     * @param context 上下文
     * @param listener 选择监听器
     * @return 选择器构造器
     */
    public static OptionsPickerBuilder createGlobalPicker(Context context, OnOptionsSelectListener listener){
        // Returns the builder, not a picker, so callers can add settings and call build()
        // themselves.
        GlobalPickerStyle style = getGlobalPickerStyle(context);
        return new OptionsPickerBuilder(context, listener)
                .setTitleBgColor(style.bgColor)
                .setCancelColor(style.cancelColor)
                .setSubmitColor(style.submitColor)
                .setDividerColor(style.dividerColor)
                .setTextColorCenter(style.textColorCenter)
                .setContentTextSize(style.contentTextSize);
    }

    /**
     * 构造全局统一格式的选择器
     * @param context 上下文
     * @param listener 选择监听器
     * @return 选择器构造器
     */
    public static TimePickerBuilder createGlobalTimePicker(Context context, OnTimeSelectListener listener){
        // Applies the same cached style as createGlobalPicker(), so time and options pickers
        // match.
        GlobalPickerStyle style = getGlobalPickerStyle(context);
        return new TimePickerBuilder(context, listener)
                .setTitleBgColor(style.bgColor)
                .setCancelColor(style.cancelColor)
                .setSubmitColor(style.submitColor)
                .setDividerColor(style.dividerColor)
                .setTextColorCenter(style.textColorCenter)
                .setContentTextSize(style.contentTextSize);
    }


    public static boolean isApkInDebug(){
        try {
            ApplicationInfo info = MyApp.getInstance().getApplicationInfo();
            // Reads the FLAG_DEBUGGABLE bit of the installed app; any exception gives false.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 跳转至微信小程序
     * @param context 活动上下文
     * @param appId 应用id
     * @param userName 小程序id
     * @param path 小程序跳转路径
     * @param miniprogramType 小程序类型
     */
    public static void launchWXMiniApp(Context context, String appId, String userName, String path, String miniprogramType){
        Uri uri = Uri.parse("content://com.tencent.mm.sdk.comm.provider/launchWXMiniprogram");
        // Launches through a content-provider query whose selection arguments carry appId,
        // userName, path, type and ""; the cursor is only closed, and a null cursor is skipped.
        Cursor cursor = context.getContentResolver().query(uri, null, null, new String[]{appId, userName, path, miniprogramType, ""}, null);
        if(cursor != null){
            cursor.close();
        }
    }

    /**
     * 跳转至微信小程序
     * @param context 活动上下文
     * @param appId 应用id
     * @param userName 小程序id
     * @param path 小程序跳转路径
     * @param miniprogramType 小程序类型
     */
    public static void launchWXMiniApp(Context context, String appId, String userName, String path, int miniprogramType){
        // Builds an IWXAPI for appId and sends the request; the boolean that sendReq() returns is
        // not used.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = miniprogramType;
        api.sendReq(req);
    }

    /**
     * 跳转至微信小程序
     * @param context 活动上下文
     * @param appId 应用id
     * @param userName 小程序id
     */
    public static void launchWXMiniApp(Context context, String appId, String userName){
        // An empty path with the release type, as defined by the SDK constant.
        launchWXMiniApp(context, appId, userName, "", WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE);
    }

    /**
     * 启动微信扫一扫小程序
     * @param context 上下文
     * @return
     */
    public static boolean launchWXScanner(Context context){
        // Only starts the scanner when the package "com.tencent.mm" is installed; otherwise it
        // returns false without starting anything.
        if (isInstalled(context, "com.tencent.mm")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检测程序是否安装
     * @param ctx 上下文
     * @param packageName 包名
     * @return
     */
    public static boolean isInstalled(Context ctx, String packageName){
        // An empty name, or a package the PackageManager cannot find, gives false.
        if (TextUtils.isEmpty(packageName)) return false;
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(packageName,
                    0);
            return info != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }

    }

    /**
     * 将资源内图像保存到手机相册
     * @param context 上下文
     * @param resourceID 资源ID
     * @return 是否保存成功
     */
    public static boolean saveDrawableToSystem(Context context, @DrawableRes int resourceID) {
        // A resource that does not decode to a bitmap gives false before anything is inserted;
        // otherwise the media scan is always requested.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceID);
        return bitmap != null && saveBitmapToSystem(context, bitmap, true);
    }

    /**
     * 将Bitmap图片保存到系统媒体库
     * @param context 上下文
     * @param bitmap 位图
     * @param scanFile 是否扫描文件(即添加到媒体库记录)
     * @return 是否保存成功
     */
    public static boolean saveBitmapToSystem(Context context, Bitmap bitmap, boolean scanFile) {
        if(bitmap == null)
            return false;
        // insertImage() returns the new item's content Uri as a string, or null on failure; title
        // and description are left empty.
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "", "");
        // 通知图库更新
        if(!TextUtils.isEmpty(url)) {
            if (scanFile) {
                Intent mediaScanIntent = new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.parse(url);
                mediaScanIntent.setData(contentUri);
                context.sendBroadcast(mediaScanIntent);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 将bitmap图片插入系统相册
     * @param bitmap
     * @param context
     */
    public static boolean insertImageToAllbum(Bitmap bitmap, Context context){
        if(bitmap == null)
            return false;
        // Same insertion as saveBitmapToSystem() with scanFile true: empty result means false,
        // otherwise a scan broadcast and true.
        String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "", "");
        // 通知图库更新
        if(TextUtils.isEmpty(url))
            return false;
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.parse(url);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
        return true;
    }

    /**
     * 在ScrollView中使用ListView，因为ListView会设置自己的高度导致内容显示不全，因此要手动设置ListView高度为全部数据高度
     * @param listView
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // A ListView without an adapter keeps its current height.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is built fresh and measured with spec 0, which is UNSPECIFIED, so it
            // reports its natural height.
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View的宽、高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The height is the sum of the rows plus one divider between each pair: three 50 px rows
        // with 2 px dividers give 150 + 4 = 154.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * 获取时间差距文本
     * @param date
     * @return
     */
    public static String getTimeDeltaText(Date date) {
        // Thresholds are strict, with a month of 31 days and a year of 372 days. A time more than
        // a year back shows the full date; more than 31 days shows month and day; days 1 to 2 show
        // "昨天"; older shows month and day. Hours or minutes are shown with integer division, so 90
        // minutes gives "1小时前". Anything under a minute, or in the future, gives "刚刚".
        if (date == null)
            return null;
        Date curDate = new Date();
        long timeDelta = curDate.getTime() - date.getTime();
        if (timeDelta > 86400000L * 31 * 12) {
            return dateToString(date, "yyyy年MM月dd日");
        } else if (timeDelta > 86400000L * 31) {
            return dateToString(date, "MM月dd日");
        } else if (timeDelta > 86400000L) {
            // Integer division: 47 hours gives 1 day, so the whole second day still shows "昨天".
            long days = timeDelta / (1000 * 60 * 60 * 24);
            if (days == 1) {
                return "昨天";
            } else {
                return dateToString(date, "MM月dd日");
            }
        } else if (timeDelta > 1000 * 60 * 60) {
            return timeDelta / (1000 * 60 * 60) + "小时前";
        } else if (timeDelta > 1000 * 60) {
            return timeDelta / (1000 * 60) + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * 格式化时间
     *
     * @param date
     * @param format 时间格式
     * @return
     */
    public static String dateToString(Date date, String format) {
        // A new formatter is made on each call, with the default locale.
        return new SimpleDateFormat(format).format(date);
    }

    /**
     * 发送本地广播主页未读通知数
     * @param num    未读数量
     */
    public static void sendLocalBroadcastUnreadNoticeCount(int num){
        // Sent through LocalBroadcastManager, so only receivers registered there for this action
        // inside the app get the count.
        Intent intent = new Intent("android.intent.action.HOME_NOTICE_COUNT");
        intent.putExtra("unread_count", num);
        LocalBroadcastManager.getInstance(MyApp.getContext()).sendBroadcast(intent);
    }

    /**
     * Same thresholds as getTimeDeltaText(), but every band shows a count; for example 40 days
     * gives 40 / 31 = 1, so "1个月前".
     */
    public static String getTimeFormatText(Date date) {
        if (date == null)
            return null;
        Date curDate = new Date();
        long timeDelta = curDate.getTime() - date.getTime();
        if (timeDelta > 86400000L * 31 * 12) {
            return timeDelta / (86400000L * 31 * 12) + "年前";
        } else if (timeDelta > 86400000L * 31) {
            return timeDelta / (86400000L * 31) + "个月前";
        } else if (timeDelta > 86400000L) {
            return timeDelta / (86400000L) + "天前";
        } else if (timeDelta > 1000 * 60 * 60) {
            return timeDelta / (1000 * 60 * 60) + "小时前";
        } else if (timeDelta > 1000 * 60) {
            return timeDelta / (1000 * 60) + "分钟前";
        } else {
            return "刚刚";
        }
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 格式解析时间
     * @param dateStr
     * @return 解析失败返回null
     */
    public static Date parseDate(String dateStr) {
        try {
            // Null input, or text that does not match the sdf pattern, gives null.
            return sdf.parse(dateStr);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 登出，并清除所有数据
     * @param context 上下文
     */
    public static void logout(Context context){
        // Ends the session in order: the SDK logout, a cache wipe that keeps version_code,
        // clearing the community circle table, resetting the push alias with a bean whose alias is
        // "-1", disconnecting RongIM, closing every activity, then opening LauncherActivity.
        TuyaWrapper.onLogout(context);
        String versionCodeStr = getVersionCodeStr();
        // Clearing must come after getVersionCodeStr() and before saveVersionCode(), or the stored
        // version would be lost.
        clearSharePreCache();
        saveVersionCode(versionCodeStr);
        DaoManager.getInstance().getDaoSession().getCommunityCircleListBeanDao().deleteAll();
        UserBean userBean = new UserBean();
        userBean.setAlias("-1");
        // 关闭融云连接
        RongIM.getInstance().disconnect();
        //重置极光别名
        MainActivity.updateJPushInfo(userBean);
        //清除所有已注册主页
        MyApp.getInstance().finishAllActivity();
        //清除所有活动记录
        ActivityStack.getScreenManager().clearAllActivity();
        //转去登陆界面
        Intent intent = new Intent(context, LauncherActivity.class);
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so the
        // flag is added only in that case.
        if(!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 获得当前进程的名称
     * @param context  上下文
     * @return 进程名称， 未找到当前进程返回null
     */
    public static String getProcessName(Context context) {
        if (context == null) return null;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
        // Finds this process by matching Process.myPid(); if no entry matches, the method returns
        // null.
        for (ActivityManager.RunningAppProcessInfo processInfo : processInfoList) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * 读取流中的字节数据
     * @param is 流
     * @return 一串字节
     */
    public static byte[] readAllData(InputStream is){
        try {
            // One read into a buffer of available() bytes. An IOException is logged, and any other
            // Throwable, such as from a null stream, is swallowed; both give an empty array.
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            return buffer;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            // 流不可用时返回空数据
        }
        return new byte[0];
    }

    /**
     * 读取流中的串
     * @param is 流
     * @return 文本内容
     */
    public static String readAllText(InputStream is){
        byte[] data = readAllData(is);
        // Decodes with the platform default charset; empty data gives "".
        return data != null && data.length > 0 ? new String(data) : "";
    }

    /**
     * 添加权限说明信息
     * @param content 内容
     * @param indentLevel 缩进级数
     * @param permissions 权限列表
     */
    public static void appendPermissionDescription(@NonNull StringBuilder content, int indentLevel, @Nullable String... permissions){
        // A null builder is ignored and a negative level is treated as 0.
        if(content == null)
            return;
        if(indentLevel < 0)
            indentLevel = 0;
        // The bullet prefix is one tab per level followed by "·"; for example level 2 gives
        // "\t\t·".
        StringBuilder indent = new StringBuilder(indentLevel + 1);
        for(int i = 0; i < indentLevel; i++){
            indent.append('\t');
        }
        indent.append("·");
        for(int i = 0, size = permissions == null ? 0 : permissions.length; i < size; i++){

        }
    }

}
