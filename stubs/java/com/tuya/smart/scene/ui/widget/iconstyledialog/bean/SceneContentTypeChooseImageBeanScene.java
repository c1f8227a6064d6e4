// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.ui.widget.iconstyledialog.bean;

public class SceneContentTypeChooseImageBeanScene extends SceneContentTypeBean {
    private String[] imageUris = new String[0];

    public void setImageUris(String[] imageUris) { this.imageUris = imageUris; }

    @Override
    public String[] getOptions() { return imageUris; }
}
