// Stand-in for Tuya's camera (IPC) SDK: there is no camera here, so every cloud-video operation reports failure.
package com.tuya.smart.ipc.messagecenter.bean;

public class MJPEGInfoItemBean {
    private int index;
    private String filePath;
    private String timestampString;
    private String filename;
    private long timestamp;

    public int getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String filePath) { this.filePath = filePath; }
    public String getTimestampString() { return timestampString; }
    public void setTimestampString(String timestampString) { this.timestampString = timestampString; }
    public String getFilename() { return filename; }
    public void setFilename(String filename) { this.filename = filename; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
}
