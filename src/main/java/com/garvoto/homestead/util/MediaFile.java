/*
 * Classifies a path or URL by its extension. extension() drops any query string, then takes the
 * lower-cased text after the last dot, but only when that dot comes after the last slash.
 * getFileMimeType asks Android's MimeTypeMap first and falls back to the three comma-bounded
 * lists, returning an empty string when nothing matches.
 */
package com.garvoto.homestead.util;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * Tells audio, image and video files apart by the extension of their path or URL.
 */
public class MediaFile {

    private static String extension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        return dot > slash ? path.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }

    public static String getFileMimeType(String path) {
        String ext = extension(path);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        if (mime != null) {
            return mime;
        }
        // The commas around the extension force a whole-entry match, so "mp" is not found inside
        // ",mp3,".
        if (AUDIO.contains("," + ext + ",")) {
            return "audio/" + ext;
        }
        if (IMAGE.contains("," + ext + ",")) {
            return "image/" + ext;
        }
        if (VIDEO.contains("," + ext + ",")) {
            return "video/" + ext;
        }
        return "";
    }

    private static final String AUDIO = ",mp3,m4a,wav,amr,awb,wma,ogg,oga,aac,mka,mid,midi,flac,";
    private static final String IMAGE = ",jpg,jpeg,gif,png,bmp,wbmp,webp,heic,heif,";
    private static final String VIDEO = ",mp4,m4v,3gp,3gpp,3g2,3gpp2,wmv,asf,mkv,mov,avi,flv,webm,ts,mpg,mpeg,";

    public static boolean isAudioFileType(String path) {
        // The extra empty check keeps a path without an extension from counting as a match.
        return AUDIO.contains("," + extension(path) + ",") && !extension(path).isEmpty();
    }

    public static boolean isImageFileType(String path) {
        return IMAGE.contains("," + extension(path) + ",") && !extension(path).isEmpty();
    }

    public static boolean isVideoFileType(String path) {
        return VIDEO.contains("," + extension(path) + ",") && !extension(path).isEmpty();
    }
}
