/*
 * Holds one province-level entry and its nested list of CityBean children, so it can be sorted by
 * name and shown in a picker through the province string.
 */
package com.garvoto.homestead.bean;

import androidx.annotation.NonNull;

import com.contrarywind.interfaces.IPickerViewData;
import com.garvoto.homestead.AppUtils;

import java.util.List;

public class AdminArea implements Comparable, IPickerViewData {

    private int id;
    private String province;
    private List<CityBean> cities;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public List<CityBean> getCities() {
        return cities;
    }

    public void setCities(List<CityBean> cities) {
        this.cities = cities;
    }

    /**
     * Orders entries by province name through AppUtils.trimCompareTo; a null argument is passed on
     * as a null name rather than failing here.
     */
    public int compareTo(AdminArea o) {
        return AppUtils.trimCompareTo(province, o != null ? o.province : null);
    }

    /**
     * Raw Comparable entry point: any argument that is not an AdminArea fails the cast with
     * ClassCastException.
     */
    @Override
    public int compareTo(@NonNull Object obj) {
        return compareTo((AdminArea) obj);
    }

    @Override
    public String getPickerViewText() {
        return province;
    }
}
