/*
 * Represents one selectable option inside a filter, with a status, a title, an int value, an icon
 * path and several numeric ids, and supports Parcel transfer and list copying. copyList makes a
 * fresh FilterItem per element through the private copyInstance, so the setters on the copies
 * (status, title, value) leave the originals unchanged. The Parcel constructor and writeToParcel
 * share a fixed field order.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FilterItem implements Parcelable {

    private String filterItemStatus;

    private String title;

    private int value;

    private String iconPath;

    private int genderId;

    private int heightValueId;

    private String instanceType;

    private int productGroupId;

    private int sizeValueId;

    public FilterItem() {

    }

    /**
     * Reads in the same order writeToParcel writes, which differs from the declaration order. Both
     * methods must change together.
     */
    protected FilterItem(Parcel in) {
        filterItemStatus = in.readString();
        genderId = in.readInt();
        productGroupId = in.readInt();
        title = in.readString();
        value = in.readInt();
        instanceType = in.readString();
        iconPath = in.readString();
        heightValueId = in.readInt();
        sizeValueId = in.readInt();
    }

    public static final Creator<FilterItem> CREATOR = new Creator<FilterItem>() {
        @Override
        public FilterItem createFromParcel(Parcel in) {
            return new FilterItem(in);
        }

        @Override
        public FilterItem[] newArray(int size) {
            return new FilterItem[size];
        }
    };

    public String getFilterItemStatus() {
        return this.filterItemStatus;
    }

    public void setFilterItemStatus(String filterItemStatus) {
        this.filterItemStatus = filterItemStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getIconPath() {
        return iconPath;
    }

    /**
     * Requires a non-null list because it calls size() first. Unlike Filter.copyList, it returns
     * an empty list, not null, for empty input. Two items in give a new list of two separate
     * copies in the same order.
     */
    public static List<FilterItem> copyList(List<FilterItem> list) {
        List<FilterItem> copyList = new ArrayList<FilterItem>(list.size());

        for (FilterItem filterItem : list) {
            copyList.add(copyInstance(filterItem));
        }

        return copyList;
    }

    /**
     * Copies all nine fields. Strings are shared by reference, and since Java strings are
     * immutable, no edit to one object reaches the other through them. A field added to the class
     * must also be added here, or copies will hold its default value.
     */
    private static FilterItem copyInstance(FilterItem filterItem) {
        FilterItem copyInstance = new FilterItem();
        copyInstance.filterItemStatus = filterItem.filterItemStatus;
        copyInstance.title = filterItem.title;
        copyInstance.value = filterItem.value;
        copyInstance.iconPath = filterItem.iconPath;
        copyInstance.instanceType = filterItem.instanceType;
        copyInstance.heightValueId = filterItem.heightValueId;
        copyInstance.sizeValueId = filterItem.sizeValueId;
        copyInstance.genderId = filterItem.genderId;
        copyInstance.productGroupId = filterItem.productGroupId;

        return copyInstance;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(filterItemStatus);
        parcel.writeInt(genderId);
        parcel.writeInt(productGroupId);
        parcel.writeString(title);
        parcel.writeInt(value);
        parcel.writeString(instanceType);
        parcel.writeString(iconPath);
        parcel.writeInt(heightValueId);
        parcel.writeInt(sizeValueId);
    }
}
