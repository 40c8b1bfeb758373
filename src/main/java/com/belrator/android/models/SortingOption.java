/*
 * Holds one sort choice as a key, a value and a message for when it is selected, and passes the
 * three strings through a Parcel. The constructor reads them in the same order writeToParcel uses
 * (key, value, selectedMessage), and a null string is written and read back as null.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class SortingOption implements Parcelable {

    private String key;
    private String value;
    private String selectedMessage;

    public SortingOption() {
    }

    public String getKey() {
        return key;
    }

    public String getSelectedMessage() {
        return selectedMessage;
    }

    public String getValue() {
        return value;
    }

    public static final Creator<SortingOption> CREATOR = new Creator<SortingOption>() {
        @Override
        public SortingOption createFromParcel(Parcel in) {
            return new SortingOption(in);
        }

        @Override
        public SortingOption[] newArray(int size) {
            return new SortingOption[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        parcel.writeString(this.value);
        parcel.writeString(this.selectedMessage);
    }

    protected SortingOption(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.selectedMessage = in.readString();
    }
}
