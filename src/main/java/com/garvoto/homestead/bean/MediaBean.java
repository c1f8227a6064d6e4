package com.garvoto.homestead.bean;

import java.io.Serializable;

/**
 * A picture, video or sound clip of a repair or complaint, by its path.
 */
public class MediaBean implements Serializable {
    private MediaType type;
    private String path;

    public MediaType getType() {
        return type;
    }

    public void setType(MediaType type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public enum MediaType {
        EMT_IMAGE, EMT_VIDEO, EMT_AUDIO
    }

    public MediaBean(MediaType type, String path) {
        this.type = type;
        this.path = path;
    }
}
