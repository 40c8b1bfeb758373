package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A child that the customer entered in the account survey: its id, gender and birth date (as the
 * account screen shows it).
 */
public class Child implements Parcelable {

    private int childrenId;

    private int gender;

    private String birthDateStr;

    public Child() {
    }

    protected Child(Parcel in) {
        childrenId = in.readInt();
        gender = in.readInt();
        birthDateStr = in.readString();
    }

    public int getChildrenId() {
        return childrenId;
    }

    public int getGender() {
        return gender;
    }

    public String getBirthDateStr() {
        return birthDateStr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(childrenId);
        dest.writeInt(gender);
        dest.writeString(birthDateStr);
    }

    public static final Creator<Child> CREATOR = new Creator<Child>() {
        @Override
        public Child createFromParcel(Parcel source) {
            return new Child(source);
        }

        @Override
        public Child[] newArray(int size) {
            return new Child[size];
        }
    };
}
