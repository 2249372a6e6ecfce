/*
 * Parcelable value object for a place: name, address, city, coordinates, altitude and an overseas
 * flag. The parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package com.dalmezo.streetview.ui.map.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地点：名称、地址、城市、经纬度、海拔，以及是否在国外
 */
public class PoiBean implements Parcelable {
    private String name;
    private String address;
    private String city;
    private double latitude;
    private double longitude;
    private double altitude;
    /**
     * Has no setter, so it is filled only by Gson from the key "isWorld" or from a parcel.
     */
    private boolean isWorld;

    public PoiBean() {
    }

    /**
     * The order must match writeToParcel: three strings, three doubles, then one byte. Changing
     * one side without the other shifts every later field.
     */
    protected PoiBean(Parcel in) {
        name = in.readString();
        address = in.readString();
        city = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        altitude = in.readDouble();
        // The boolean travels as a byte, and any non-zero value reads as true.
        isWorld = in.readByte() != 0;
    }

    public static final Creator<PoiBean> CREATOR = new Creator<PoiBean>() {
        @Override
        public PoiBean createFromParcel(Parcel in) {
            return new PoiBean(in);
        }

        @Override
        public PoiBean[] newArray(int size) {
            return new PoiBean[size];
        }
    };

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeDouble(altitude);
        dest.writeByte((byte) (isWorld ? 1 : 0));
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public boolean isWorld() {
        return isWorld;
    }
}
