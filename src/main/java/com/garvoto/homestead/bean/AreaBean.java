/*
 * Holds one district under a city, together with its CommunityBean list, which lets a picker step
 * down from city to district to community.
 */
package com.garvoto.homestead.bean;

import androidx.annotation.NonNull;

import com.contrarywind.interfaces.IPickerViewData;
import com.garvoto.homestead.AppUtils;

import java.util.List;

public class AreaBean implements Comparable, IPickerViewData {
    /**
     * id : 34
     * area : 浦东新区
     * city_id : 31
     * communities : [{"id":126,"area":34,"community":"尧峰家园"},{"id":127,"area":34,"community":"上南北站"}]
     */
    private int id;
    private String area;
    /**
     * Stores the parent city's id as a plain number, not as a reference to a CityBean object.
     */
    private int city_id;
    private List<CommunityBean> communities;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea() {
        return area;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public List<CommunityBean> getCommunities() {
        return communities;
    }

    public void setCommunities(List<CommunityBean> communities) {
        this.communities = communities;
    }

    /**
     * Sorts by district name via AppUtils.trimCompareTo; when the other bean is null, its name is
     * passed as null.
     */
    public int compareTo(AreaBean o) {
        return AppUtils.trimCompareTo(area, o != null ? o.area : null);
    }

    @Override
    public int compareTo(@NonNull Object obj) {
        return compareTo((AreaBean) obj);
    }

    /**
     * The district name is the label the picker displays for this entry.
     */
    @Override
    public String getPickerViewText() {
        return area;
    }
}
