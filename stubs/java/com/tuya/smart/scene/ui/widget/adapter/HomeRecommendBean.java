// Stand-in for Tuya's scene bundle: scene data comes from the in-memory scene manager of the home SDK stand-in.
package com.tuya.smart.scene.ui.widget.adapter;

public final class HomeRecommendBean {
    public static final int TYPE_RECOMMEND = 1;
    public static final int TYPE_MANUAL = 2;
}
