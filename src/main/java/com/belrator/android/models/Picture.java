package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds one picture's default flag and its large and medium image addresses, exposed only through
 * getters. The Parcel constructor and CREATOR rebuild it from the fixed order writeToParcel uses.
 */
public class Picture implements Parcelable {
    private boolean isDefault;
    private String largeImage;
    private String mediumImage;

    public Picture() {
    }

    public boolean isDefault() {
        return isDefault;
    }

    public String getLargeImage() {
        return largeImage;
    }

    public String getMediumImage() {
        return mediumImage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag is stored as byte 1 or 0. The constructor reads any nonzero byte back as true.
        dest.writeByte(this.isDefault ? (byte) 1 : (byte) 0);
        dest.writeString(this.largeImage);
        dest.writeString(this.mediumImage);
    }

    protected Picture(Parcel in) {
        this.isDefault = in.readByte() != 0;
        this.largeImage = in.readString();
        this.mediumImage = in.readString();
    }

    public static final Creator<Picture> CREATOR = new Creator<Picture>() {
        @Override
        public Picture createFromParcel(Parcel source) {
            return new Picture(source);
        }

        @Override
        public Picture[] newArray(int size) {
            return new Picture[size];
        }
    };
}
