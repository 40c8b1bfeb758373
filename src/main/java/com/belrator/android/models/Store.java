/*
 * Holds one store's identity, location, contact and status details plus a quantity, and carries
 * them through a Parcel. The coordinates and the distance are kept as strings, and nothing here
 * converts them to numbers. markerId is the only field with a setter, and because it is parceled,
 * an id set on one instance reaches the copy rebuilt from the parcel. writeToParcel and the Parcel
 * constructor list all fifteen fields in one shared order.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Store implements Parcelable {

    private String lattitude;
    private String storeCode;
    private int storeId;
    private String storeName;
    private String storeCityName;
    private String storePhone;
    private String storeStatus;
    private int storeCityId;
    private int quantity;
    private int storeCountyId;
    private String longitude;
    private int storeCountryId;
    private String address;
    private String distance;
    private String markerId;

    public Store() {
    }

    public String getLattitude() {
        return lattitude;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreCityName() {
        return storeCityName;
    }

    public String getStorePhone() {
        return storePhone;
    }

    public String getStoreStatus() {
        return storeStatus;
    }

    public int getStoreCityId() {
        return storeCityId;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getStoreCountyId() {
        return storeCountyId;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getStoreCountryId() {
        return storeCountryId;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getMarkerId() {
        return markerId;
    }

    /**
     * Stores the id as given, null included. No other code in this class assigns it except the
     * Parcel constructor.
     */
    public void setMarkerId(String markerId) {
        this.markerId = markerId;
    }

    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Strings and ints alternate irregularly here. Swapping storeCityId and storeCountyId
        // would still read without error but give each the other's value, while moving a string
        // past an int would misread both.
        parcel.writeString(this.lattitude);
        parcel.writeString(this.storeCode);
        parcel.writeInt(this.storeId);
        parcel.writeString(this.storeName);
        parcel.writeString(this.storeCityName);
        parcel.writeString(this.storePhone);
        parcel.writeString(this.storeStatus);
        parcel.writeInt(this.storeCityId);
        parcel.writeInt(this.quantity);
        parcel.writeInt(this.storeCountyId);
        parcel.writeString(this.longitude);
        parcel.writeInt(this.storeCountryId);
        parcel.writeString(this.address);
        parcel.writeString(this.distance);
        parcel.writeString(this.markerId);
    }

    /**
     * Reads in writeToParcel's order, with markerId last on both sides.
     */
    protected Store(Parcel in) {
        this.lattitude = in.readString();
        this.storeCode = in.readString();
        this.storeId = in.readInt();
        this.storeName = in.readString();
        this.storeCityName = in.readString();
        this.storePhone = in.readString();
        this.storeStatus = in.readString();
        this.storeCityId = in.readInt();
        this.quantity = in.readInt();
        this.storeCountyId = in.readInt();
        this.longitude = in.readString();
        this.storeCountryId = in.readInt();
        this.address = in.readString();
        this.distance = in.readString();
        this.markerId = in.readString();
    }
}
