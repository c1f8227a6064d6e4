package com.garvoto.homestead.friendlyneighbor;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Test helper of the social screens' tests: a photo as the gallery (PictureSelector) gives it back, compressed. */
public final class Photos {
    private Photos() {
    }

    public static LocalMedia photo(String name) throws IOException {
        File file = File.createTempFile("photo-" + name, ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setMimeType("image/png");
        return media;
    }
}
