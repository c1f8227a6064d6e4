/*
 * Bundles the details of one video as plain mutable fields: where the file lives locally, how it
 * is described, and where it ends up remotely. Size, duration, type and probe score are held as
 * strings rather than numbers, so a caller that compares or sums them must parse them first.
 */
package com.garvoto.homestead.bean;

public class BeanVideoParams {
    /**
     * Stays 0 until a setter assigns it, because no constructor sets it.
     */
    private int pv_id;                  //信息id
    /**
     * Stored as a long whose unit is whatever the caller supplies; it defaults to 0.
     */
    private long pv_add_time;            //视频添加时间
    /**
     * Local file path, kept separate from pv_video_url, which holds the remote address.
     */
    private String videoPath;           //视频路径
    private String videoName;          //视频名称
    private String pv_video_type;       //视频类型
    private String pv_video_size;       //视频大小
    private String pv_video_duration;   //视频时长
    private String pv_video_url;        //视频地址（视频上传时，视频上传成功返回的数据）
    private String pv_video_logo;        //视频首图
    /**
     * Stored as a string like the other measurements; its scale depends on whatever produced the
     * value.
     */
    private String pv_video_probe_score;        //视频质量

    public int getPv_id() {
        return pv_id;
    }

    public void setPv_id(int pv_id) {
        this.pv_id = pv_id;
    }

    public long getPv_add_time() {
        return pv_add_time;
    }

    public void setPv_add_time(long pv_add_time) {
        this.pv_add_time = pv_add_time;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getPv_video_type() {
        return pv_video_type;
    }

    public void setPv_video_type(String pv_video_type) {
        this.pv_video_type = pv_video_type;
    }

    public String getPv_video_size() {
        return pv_video_size;
    }

    public void setPv_video_size(String pv_video_size) {
        this.pv_video_size = pv_video_size;
    }

    public String getPv_video_duration() {
        return pv_video_duration;
    }

    public void setPv_video_duration(String pv_video_duration) {
        this.pv_video_duration = pv_video_duration;
    }

    public String getPv_video_url() {
        return pv_video_url;
    }

    public void setPv_video_url(String pv_video_url) {
        this.pv_video_url = pv_video_url;
    }

    public String getPv_video_logo() {
        return pv_video_logo;
    }

    public void setPv_video_logo(String pv_video_logo) {
        this.pv_video_logo = pv_video_logo;
    }

    public String getPv_video_probe_score() {
        return pv_video_probe_score;
    }

    public void setPv_video_probe_score(String pv_video_probe_score) {
        this.pv_video_probe_score = pv_video_probe_score;
    }

    /**
     * Prints the descriptive and location fields for logging but leaves out pv_id and pv_add_time,
     * so two objects that differ only in those print the same.
     */
    @Override
    public String toString() {
        return "BeanVideoParams{" +
                "videoName='" + videoName + '\'' +
                ", pv_video_type='" + pv_video_type + '\'' +
                ", pv_video_size='" + pv_video_size + '\'' +
                ", pv_video_duration='" + pv_video_duration + '\'' +
                ", videoPath='" + videoPath + '\'' +
                ", pv_video_url='" + pv_video_url + '\'' +
                ", pv_video_logo='" + pv_video_logo + '\'' +
                ", pv_video_probe_score='" + pv_video_probe_score + '\'' +
                '}';
    }
}
