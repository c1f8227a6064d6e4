/*
 * Plain holder pairing a face id with its quality score, accessed only through its getters and
 * setters.
 */
package com.garvoto.homestead.mine.face_manage;

public class FaceScoreBean {
    private int faceId;

    private int faceQuality;

    public int getFaceQuality() {
        return faceQuality;
    }

    public void setFaceQuality(int faceQuality) {
        this.faceQuality = faceQuality;
    }

    public int getFaceId() {
        return faceId;
    }

    public void setFaceId(int faceId) {
        this.faceId = faceId;
    }
}
