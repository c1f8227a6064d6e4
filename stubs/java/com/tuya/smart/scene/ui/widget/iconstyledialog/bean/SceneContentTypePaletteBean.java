// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.ui.widget.iconstyledialog.bean;

public class SceneContentTypePaletteBean extends SceneContentTypeBean {
    private String[] colors = new String[0];

    public void setColors(String[] colors) { this.colors = colors; }

    @Override
    public String[] getOptions() { return colors; }
}
