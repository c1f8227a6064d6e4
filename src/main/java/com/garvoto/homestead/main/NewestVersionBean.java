/*
 * Serializable holder of three strings, each null until set; nothing here parses, compares or
 * validates the version number or the download link, so readers get exactly what was stored.
 */
package com.garvoto.homestead.main;

import java.io.Serializable;

/**
 * The newest app version: its number, description and download link.
 */
public class NewestVersionBean implements Serializable {
    private String version;
    private String describe;
    private String download;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }
}
