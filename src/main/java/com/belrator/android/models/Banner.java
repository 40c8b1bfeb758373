/*
 * Holds one banner entry: model, option and display-order ints, image and target URLs, an instance
 * type string, an id and a name, all Parcelable. Only getters are offered: values come from the
 * Parcel constructor, and the empty constructor leaves defaults.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Banner implements Parcelable {
    private int modelId;
    private int optionId;
    private int displayOrder;
    private String imageUrl;
    private String url;
    private String instanceType;
    private int id;
    private String name;

    public Banner() {
    }



    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getModelId() {
        return modelId;
    }

    public int getOptionId() {
        return optionId;
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public String getUrl() {
        return url;
    }

    public String getInstanceType() {
        return instanceType;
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
        // The order mixes types: three ints, three strings, then id as an int and name as a string
        // last. The Parcel constructor mirrors it exactly; reading id with readString would
        // consume the wrong bytes and misalign name.
        parcel.writeInt(this.modelId);
        parcel.writeInt(this.optionId);
        parcel.writeInt(this.displayOrder);
        parcel.writeString(this.imageUrl);
        parcel.writeString(this.url);
        parcel.writeString(this.instanceType);
        parcel.writeInt(this.id);
        parcel.writeString(this.name);
    }

    /**
     * Declaration order and parcel order match field for field.
     */
    protected Banner(Parcel in) {
        this.modelId = in.readInt();
        this.optionId = in.readInt();
        this.displayOrder = in.readInt();
        this.imageUrl = in.readString();
        this.url = in.readString();
        this.instanceType = in.readString();
        this.id = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };
}
