/*
 * Holds a product's model code, size and height as strings, each with a getter and a setter, and
 * carries them through an Android Parcel in that fixed order.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class FacebookProductContent implements Parcelable {

    private String modelCode;

    private String size;

    private String height;

    public FacebookProductContent() {

    }

    /**
     * Reads modelCode, size and height in the order writeToParcel writes them. Any added field
     * must go at the same position on both sides.
     */
    protected FacebookProductContent(Parcel in) {
        modelCode = in.readString();
        size = in.readString();
        height = in.readString();
    }

    public static final Creator<FacebookProductContent> CREATOR = new Creator<FacebookProductContent>() {
        @Override
        public FacebookProductContent createFromParcel(Parcel in) {
            return new FacebookProductContent(in);
        }

        // Only allocates a typed array of nulls for the framework to fill.
        @Override
        public FacebookProductContent[] newArray(int size) {
            return new FacebookProductContent[size];
        }
    };

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(modelCode);
        parcel.writeString(size);
        parcel.writeString(height);
    }
}
