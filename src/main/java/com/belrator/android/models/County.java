/*
 * Carries a county with two int ids, a name and a selected flag, and round-trips it through an
 * Android Parcel. Only name and id can be changed after construction.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class County implements Parcelable {

    private int countyId;

    private String name;

    private int id;

    private boolean selected;

    public County() {

    }

    /**
     * The read order countyId, selected, name, id must match writeToParcel exactly, or each later
     * field picks up its neighbour's bytes.
     */
    protected County(Parcel in) {
        countyId = in.readInt();
        // The flag travels as one byte. writeToParcel stores 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        selected = in.readByte() != 0;
        name = in.readString();
        id = in.readInt();
    }

    public static final Creator<County> CREATOR = new Creator<County>() {
        @Override
        public County createFromParcel(Parcel in) {
            return new County(in);
        }

        @Override
        public County[] newArray(int size) {
            return new County[size];
        }
    };

    public int getCountyId() {
        return countyId;
    }

    public boolean isSelected() {
        return selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(countyId);
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeString(name);
        parcel.writeInt(id);
    }
}
