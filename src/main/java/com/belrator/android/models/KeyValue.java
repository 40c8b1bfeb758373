package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One choice of a customer survey list (gender, campaign, interest, ...): its key, the text shown
 * and whether the customer picked it.
 */
public class KeyValue implements Parcelable {

    private String key;

    private String value;

    private boolean selected;

    public KeyValue() {
    }

    protected KeyValue(Parcel in) {
        key = in.readString();
        value = in.readString();
        selected = in.readByte() != 0;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

    public static final Creator<KeyValue> CREATOR = new Creator<KeyValue>() {
        @Override
        public KeyValue createFromParcel(Parcel source) {
            return new KeyValue(source);
        }

        @Override
        public KeyValue[] newArray(int size) {
            return new KeyValue[size];
        }
    };
}
