// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.view.bean;

public class HomeItemUIBean {
    private final String id;
    private final String name;
    private final String category;
    private final boolean shared;

    public HomeItemUIBean(String id, String name, String category, boolean shared) {
        this.id = id;
        this.name = name;
        this.category = category;
        this.shared = shared;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getCategory() { return category; }
    public boolean isShared() { return shared; }
}
