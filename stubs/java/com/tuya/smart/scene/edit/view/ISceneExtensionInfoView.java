// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.edit.view;

public interface ISceneExtensionInfoView {
    void showSceneName(String sceneName);

    String getSceneName();

    void displaySceneImage(String iconUrl, String colorUrl);

    void initView(int type, boolean showColor);

    void showHomeButtonCheked(boolean checked);

    boolean getHomeButtonChecked();

    void homeButtonVisible(boolean visible);

    void coverStyleVisible(boolean visible, boolean colorVisible);

    void effectivePeriodVisible(boolean visible);

    void updateEffectivePeriod();

    void deleteButtonVisible(boolean visible);
}
