/*
 * Location holder with four text parts and two coordinates as doubles. A copy constructor gives an
 * independent duplicate.
 */
package com.garvoto.homestead.login.registercommunity;

import java.io.Serializable;

/**
 * A located address: country, province (admin area), city, area and coordinates.
 */
public class AddressBean implements Serializable {
    private String country;
    private String adminArea;
    private String city;
    private String area;
    /**
     * The coordinates default to 0.0 when unset, which is also a valid coordinate, so 0.0 can't be
     * used to mark a missing location.
     */
    private double longitude;
    private double latitude;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getAdminArea() {
        return adminArea;
    }

    public void setAdminArea(String adminArea) {
        this.adminArea = adminArea;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Needed because declaring the copy constructor removes Java's implicit no-argument
     * constructor.
     */
    public AddressBean() {
    }

    /**
     * Copies all six fields. Strings are immutable and doubles are copied by value, so changing
     * the copy's city leaves the original's city unchanged. Passing null throws
     * NullPointerException, and a field added later must also be copied here.
     */
    public AddressBean(AddressBean other) {
        this.country = other.country;
        this.adminArea = other.adminArea;
        this.city = other.city;
        this.area = other.area;
        this.longitude = other.longitude;
        this.latitude = other.latitude;
    }
}
