/*
 * Holds one city with its AreaBean districts and the id of its parent province, forming the middle
 * tier of the province, city, district and community chain used by the pickers. Both sorting and
 * the picker label use the city name.
 */
package com.garvoto.homestead.bean;

import androidx.annotation.NonNull;

import com.contrarywind.interfaces.IPickerViewData;
import com.garvoto.homestead.AppUtils;

import java.util.List;

public class CityBean implements Comparable, IPickerViewData {
    /**
     * id : 1
     * city : 北京市
     * province_id : 1
     * areas : [{"id":1,"area":"东城区","city_id":1},{"id":2,"area":"西城区","city_id":1},{"id":3,"area":"朝阳区","city_id":1},{"id":4,"area":"丰台区","city_id":1},{"id":5,"area":"石景山区","city_id":1},{"id":6,"area":"海淀区","city_id":1},{"id":7,"area":"门头沟区","city_id":1},{"id":8,"area":"房山区","city_id":1},{"id":9,"area":"通州区","city_id":1},{"id":10,"area":"顺义区","city_id":1},{"id":11,"area":"大兴区","city_id":1},{"id":12,"area":"昌平区","city_id":1},{"id":13,"area":"平谷区","city_id":1},{"id":14,"area":"怀柔区","city_id":1},{"id":15,"area":"密云区","city_id":1},{"id":16,"area":"延庆区","city_id":1}]
     */
    private int id;
    private String city;
    /**
     * The parent province is kept only as a number; this class holds no reference back to an
     * AdminArea.
     */
    private int province_id;
    /**
     * Null until set, so callers that loop over the districts should guard against that.
     */
    private List<AreaBean> areas;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getProvince_id() {
        return province_id;
    }

    public List<AreaBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreaBean> areas) {
        this.areas = areas;
    }

    /**
     * Compares city names through AppUtils.trimCompareTo, passing null as the other name when the
     * other city is null.
     */
    public int compareTo(CityBean o) {
        return AppUtils.trimCompareTo(city, o != null ? o.city : null);
    }

    /**
     * Any argument that is not a CityBean throws ClassCastException at the cast.
     */
    @Override
    public int compareTo(@NonNull Object obj) {
        return compareTo((CityBean) obj);
    }

    @Override
    public String getPickerViewText() {
        return city;
    }
}
