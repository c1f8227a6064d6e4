/*
 * Holds one group-buy item: title, image, weight, the users who joined, two prices, an end time
 * and a joined flag. It is filled through its setters and read back through getters, with no logic
 * of its own.
 */
package com.garvoto.homestead.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A group-buy item (assets json/item_list.json).
 */
public class ItemBean implements Serializable {
    private int itemId;
    private String title;
    private String image;
    private String weight;
    /**
     * Declared as ArrayList rather than List, so a setter caller must hand over an ArrayList.
     */
    private ArrayList<String> makedUsers;
    /**
     * Both prices are ints with no unit fixed here; any difference between them is worked out by
     * the caller.
     */
    private int originalPrice;
    private int presentPrice;
    /**
     * Held as a long; nothing in this class compares it with the clock.
     */
    private long endTime;
    private boolean isMaked;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public ArrayList<String> getMakedUsers() {
        return makedUsers;
    }

    public void setMakedUsers(ArrayList<String> makedUsers) {
        this.makedUsers = makedUsers;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(int presentPrice) {
        this.presentPrice = presentPrice;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /**
     * Getter and setter here are named isMaked and setIsMaked around the field isMaked.
     */
    public boolean isMaked() {
        return isMaked;
    }

    public void setIsMaked(boolean isMaked) {
        this.isMaked = isMaked;
    }
}
