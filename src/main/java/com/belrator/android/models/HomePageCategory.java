/*
 * Groups a list of MenuCategory entries under an integer group id and carries both through a
 * Parcel. The id is written first and the list second, the same order in which the Parcel
 * constructor reads them.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomePageCategory implements Parcelable {

    private int groupId;
    private List<MenuCategory> categories;

    public HomePageCategory() {
    }

    /**
     * createTypedArrayList rebuilds each element through MenuCategory.CREATOR. If writeTypedList
     * was given null, the result is null, not an empty list.
     */
    protected HomePageCategory(Parcel in) {

        groupId = in.readInt();
        categories = in.createTypedArrayList(MenuCategory.CREATOR);
    }

    public int getGroupId() {
        return groupId;
    }

    public List<MenuCategory> getCategories() {
        return categories;
    }

    public static final Creator<HomePageCategory> CREATOR = new Creator<HomePageCategory>() {
        @Override
        public HomePageCategory createFromParcel(Parcel in) {
            return new HomePageCategory(in);
        }

        @Override
        public HomePageCategory[] newArray(int size) {
            return new HomePageCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int must come before the list, matching readInt followed by createTypedArrayList in
        // the constructor.
        dest.writeInt(groupId);
        dest.writeTypedList(categories);
    }
}
