/*
 * Copies an Android Address into an AddressBean, picking which address fields become city and area
 * by device brand.
 */
package com.garvoto.homestead.util;

import android.location.Address;

import com.garvoto.homestead.login.registercommunity.AddressBean;

public class AddressUtil {
    public static AddressBean translateAddress(Address address) {
        // A null address yields null rather than an empty bean, so callers must check the result.
        if (address == null) return null;
        AddressBean addressBean = new AddressBean();
        addressBean.setLongitude(address.getLongitude());
        addressBean.setLatitude(address.getLatitude());
        addressBean.setCountry(address.getCountryName());
        addressBean.setAdminArea(address.getAdminArea());
        // On other brands, Locality becomes the city and SubLocality the area.
        if (BrandUtil.isZTE()) {
            // ZTE 机型城市取 SubAdminArea，区县取 Locality
            addressBean.setCity(address.getSubAdminArea());
            addressBean.setArea(address.getLocality());
        } else {
            addressBean.setCity(address.getLocality());
            addressBean.setArea(address.getSubLocality());
        }
        return addressBean;
    }
}
