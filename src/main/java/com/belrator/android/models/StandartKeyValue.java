package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

/** A key and its value, as a processed order lists its related payment request ids. */
public class StandartKeyValue implements Parcelable {

    private String key;

    private String value;

    public StandartKeyValue() {
    }

    protected StandartKeyValue(Parcel in) {
        key = in.readString();
        value = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
    }

    public static final Creator<StandartKeyValue> CREATOR = new Creator<StandartKeyValue>() {
        @Override
        public StandartKeyValue createFromParcel(Parcel source) {
            return new StandartKeyValue(source);
        }

        @Override
        public StandartKeyValue[] newArray(int size) {
            return new StandartKeyValue[size];
        }
    };
}
