// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.ui.widget.iconstyledialog.bean;

public class SceneContentViewPagerBean {
    private SceneDialogContentTypeEnum contentType;
    private String title;
    private SceneContentTypeBean contentTypeViewBean;

    public SceneDialogContentTypeEnum getContentType() { return contentType; }
    public void setContentType(SceneDialogContentTypeEnum contentType) { this.contentType = contentType; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public SceneContentTypeBean getContentTypeViewBean() { return contentTypeViewBean; }
    public void setContentTypeViewBean(SceneContentTypeBean bean) { this.contentTypeViewBean = bean; }
}
