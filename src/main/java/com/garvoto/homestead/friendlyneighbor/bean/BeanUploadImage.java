package com.garvoto.homestead.friendlyneighbor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The reply of an image upload: the base URL and the uploaded paths.
 */
public class BeanUploadImage implements Serializable {
    private String base;
    private List<String> path = new ArrayList<>();

    public String getBase() {
        return base;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public List<String> getPath() {
        return path;
    }

    public void setPath(List<String> path) {
        this.path = path;
    }
}
