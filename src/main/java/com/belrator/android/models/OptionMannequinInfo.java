/*
 * Holds mannequin measurements for an option: a legacy size value, chest, length, waist and hip as
 * strings, and a shoe size as an Integer. Only length has a setter. The six values cross a Parcel
 * in declaration order. The private Parcel constructor is reachable only through CREATOR, which
 * runs when Option reads its nested info.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class OptionMannequinInfo implements Parcelable {


    private String legacySizeValue;
    private String chest;
    /**
     * Boxed, so a missing shoe size can be null instead of 0.
     */
    private Integer shoeSize;
    private String length;
    private String waist;
    private String hip;

    public String getLegacySizeValue() {
        return legacySizeValue;
    }

    public String getChest() {
        return chest;
    }

    public Integer getShoeSize() {
        return shoeSize;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getWaist() {
        return waist;
    }

    public String getHip() {
        return hip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(legacySizeValue);
        dest.writeString(chest);
        // shoeSize goes as a value, so it may be null. The reading side gets the same
        // Integer back, null included.
        dest.writeValue(shoeSize);
        dest.writeString(length);
        dest.writeString(waist);
        dest.writeString(hip);
    }

    
    /**
     * Because this constructor is private, instances rebuilt from a Parcel come only through
     * CREATOR. It reads the six values in the order writeToParcel writes them.
     */
    private OptionMannequinInfo(Parcel parcel) {
        legacySizeValue = parcel.readString();
        chest = parcel.readString();
        // readValue returns Object, hence the cast to Integer; the class loader resolves the
        // stored type.
        shoeSize = (Integer) parcel.readValue(Integer.class.getClassLoader());
        length = parcel.readString();
        waist = parcel.readString();
        hip = parcel.readString();
    }

    public static final Creator<OptionMannequinInfo> CREATOR = new Creator<OptionMannequinInfo>() {
        @Override
        public OptionMannequinInfo createFromParcel(Parcel in) {
            return new OptionMannequinInfo(in);
        }

        @Override
        public OptionMannequinInfo[] newArray(int size) {
            return new OptionMannequinInfo[size];
        }
    };
}
