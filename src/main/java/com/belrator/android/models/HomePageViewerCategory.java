/*
 * Pairs a group id with a list of full Category objects, the same shape as HomePageCategory. Gson
 * annotations bind the fields to the JSON keys groupId and categories, so the object can be filled
 * from JSON and then passed through a Parcel. Setters let other code change the id and the list
 * after construction.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomePageViewerCategory implements Parcelable {

    @SerializedName("groupId")
    @Expose
    private int groupId;

    @SerializedName("categories")
    @Expose
    private List<Category> categories;

    public HomePageViewerCategory() {
    }

    protected HomePageViewerCategory(Parcel in) {
        groupId = in.readInt();
        categories = in.createTypedArrayList(Category.CREATOR);
    }

    public int getGroupId() {
        return groupId;
    }

    /**
     * The boxed Integer is unboxed into the int field, so callers must pass a non-null value.
     */
    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up here.
     */
    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(groupId);
        dest.writeTypedList(categories);
    }

    public static final Creator<HomePageViewerCategory> CREATOR = new Creator<HomePageViewerCategory>() {
        @Override
        public HomePageViewerCategory createFromParcel(Parcel in) {
            return new HomePageViewerCategory(in);
        }

        @Override
        public HomePageViewerCategory[] newArray(int size) {
            return new HomePageViewerCategory[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
