// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.base.bean;

/** One row of a scene list: a scene, a header text, an empty view (text and image) or a count. */
public class SmartSceneBeanWrapper {
    private SmartSceneBean sceneBean;
    private String text;
    private int imageRes;
    private int count;
    private int position;
    private final int itemType;

    public SmartSceneBeanWrapper(int count, int itemType) {
        this.count = count;
        this.itemType = itemType;
    }

    public SmartSceneBeanWrapper(String text, int itemType) {
        this.text = text;
        this.itemType = itemType;
    }

    public SmartSceneBeanWrapper(String text, int imageRes, int itemType) {
        this.text = text;
        this.imageRes = imageRes;
        this.itemType = itemType;
    }

    public SmartSceneBeanWrapper(SmartSceneBean sceneBean, int position, int itemType) {
        this.sceneBean = sceneBean;
        this.position = position;
        this.itemType = itemType;
    }

    public SmartSceneBean getSceneBean() { return sceneBean; }
    public String getText() { return text; }
    public int getImageRes() { return imageRes; }
    public int getCount() { return count; }
    public int getPosition() { return position; }
    public int getItemType() { return itemType; }
}
