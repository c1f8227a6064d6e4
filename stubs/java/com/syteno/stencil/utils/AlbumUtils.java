// Stand-in for the com.syteno.stencil app framework that Tuya's bundles build on.
package com.syteno.stencil.utils;

import com.tuya.smart.api.MicroContext;

public class AlbumUtils {
    private static final AlbumUtils INSTANCE = new AlbumUtils();

    public static AlbumUtils getInstance() {
        return INSTANCE;
    }

    public void notifyAlbum(String path, String mimeType) {
        android.media.MediaScannerConnection.scanFile(MicroContext.getApplication(), new String[]{path}, new String[]{mimeType}, null);
    }
}
