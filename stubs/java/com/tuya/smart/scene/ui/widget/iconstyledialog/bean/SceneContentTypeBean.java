// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.ui.widget.iconstyledialog.bean;

/** The options of one page of the style dialog and the current choice. */
public abstract class SceneContentTypeBean {
    private String currentObject;

    public abstract String[] getOptions();

    public String getCurrentObject() { return currentObject; }
    public void setCurrentObject(String currentObject) { this.currentObject = currentObject; }
}
