/*
 * Holds a city with its cityId, a separate id, a name and a selected flag, and makes it
 * Parcelable; only getters are exposed.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class City implements Parcelable {
    private int cityId;
    private boolean selected;
    private String name;
    private int id;

    public City() {
    }

    public int getCityId() {
        return cityId;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Written as an int, a byte, a string and an int; the Parcel constructor reads the same
        // sequence and treats any nonzero byte as selected. cityId and id must keep their slots,
        // because both are ints and a swap would not be detected.
        parcel.writeInt(this.cityId);
        parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
        parcel.writeString(this.name);
        parcel.writeInt(this.id);
    }

    protected City(Parcel in) {
        this.cityId = in.readInt();
        this.selected = in.readByte() != 0;
        this.name = in.readString();
        this.id = in.readInt();
    }

    public static final Creator<City> CREATOR = new Creator<City>() {
        @Override
        public City createFromParcel(Parcel source) {
            return new City(source);
        }

        @Override
        public City[] newArray(int size) {
            return new City[size];
        }
    };
}
