/*
 * Wraps a single integer category id and moves it through a Parcel as one int. HomePageCategory
 * keeps lists of these and rebuilds them through this CREATOR.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class MenuCategory implements Parcelable {

    private int categoryId;

    public MenuCategory() {
    }

    /**
     * Reads back the single int that writeToParcel wrote. An instance made with the no-argument
     * constructor holds 0.
     */
    protected MenuCategory(Parcel in) {
        categoryId = in.readInt();
    }

    public static final Creator<MenuCategory> CREATOR = new Creator<MenuCategory>() {
        @Override
        public MenuCategory createFromParcel(Parcel in) {
            return new MenuCategory(in);
        }

        @Override
        public MenuCategory[] newArray(int size) {
            return new MenuCategory[size];
        }
    };

    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(categoryId);
    }
}
