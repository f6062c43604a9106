/*
 * Delivery address that can pass between Android components as a Parcelable. All eight fields are
 * Strings, written to the parcel and read back in one fixed order.
 */
package com.dorrerex.guanzhi.bean.me;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 收货地址
 */
public class AddressEntity implements Parcelable {
    private String id;
    private String name;
    private String phone;
    private String address;
    private String detail;
    /**
     * latitude and longitude are kept as text. To use them as coordinates, parse each, e.g. with
     * Double.parseDouble. A null or empty value makes the parse throw.
     */
    private String latitude;
    private String longitude;
    private String status;

    /**
     * This public no-argument constructor sits beside the Parcel one, so code can still create an
     * empty address and fill it through setters.
     */
    public AddressEntity() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. A Parcel holds values by
     * position, not by name, so swapping two reads would put, say, the phone into name.
     */
    protected AddressEntity(Parcel in) {
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        address = in.readString();
        detail = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        status = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor: id, name, phone, address,
        // detail, latitude, longitude, status. A new field must go at the same position in both
        // places.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(address);
        dest.writeString(detail);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(status);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The platform looks up this static CREATOR field by name to rebuild an AddressEntity from a
     * Parcel. newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel in) {
            return new AddressEntity(in);
        }

        @Override
        public AddressEntity[] newArray(int size) {
            return new AddressEntity[size];
        }
    };
}
