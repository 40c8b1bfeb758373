/*
 * Describes one filter group with its items and two UI flags, supports deep copies, and is
 * parcelled field by field. copyInstance builds a new Filter and hands item copying to
 * FilterItem.copyList, so a copy's items can be edited without touching the source; copyList does
 * the same for a whole list. writeToParcel and the Parcel constructor share one field order, with
 * booleans stored as single bytes.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrator.android.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class Filter implements Parcelable {

    private String filterType;

    private String title;

    private String filterId;

    private String instanceType;

    private List<FilterItem> filterItems;

    private int displayOrder;

    private boolean justSelected;

    private boolean removeFromRequest;

    public Filter() {

    }

    protected Filter(Parcel in) {
        displayOrder = in.readInt();
        filterType = in.readString();
        title = in.readString();
        justSelected = in.readByte() != 0;
        filterId = in.readString();
        instanceType = in.readString();
        // Items are rebuilt through FilterItem.CREATOR, matching writeTypedList at the same
        // position in writeToParcel.
        filterItems = in.createTypedArrayList(FilterItem.CREATOR);
        removeFromRequest = in.readByte() != 0;
    }

    public static final Creator<Filter> CREATOR = new Creator<Filter>() {
        @Override
        public Filter createFromParcel(Parcel in) {
            return new Filter(in);
        }

        @Override
        public Filter[] newArray(int size) {
            return new Filter[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setJustSelected(boolean justSelected) {
        this.justSelected = justSelected;
    }

    public String getInstanceType() {
        return instanceType;
    }

    public List<FilterItem> getFilterItems() {
        return filterItems;
    }

    public boolean isRemoveFromRequest() {
        return removeFromRequest;
    }

    public void setRemoveFromRequest(boolean removeFromRequest) {
        this.removeFromRequest = removeFromRequest;
    }

    public static Filter copyInstance(Filter filter) {
        Filter copyFilter = new Filter();
        copyFilter.displayOrder = filter.displayOrder;
        copyFilter.filterType = filter.filterType;
        copyFilter.title = filter.title;
        copyFilter.instanceType = filter.instanceType;
        copyFilter.removeFromRequest = filter.removeFromRequest;
        // FilterItem.copyList calls size() on its argument, so the source filter must have a
        // non-null item list here.
        copyFilter.filterItems = FilterItem.copyList(filter.filterItems);
        copyFilter.justSelected = filter.justSelected;
        copyFilter.filterId = filter.filterId;

        return copyFilter;
    }

    /**
     * Returns null, not an empty list, whenever ListUtils.isEmpty reports the input empty. For a
     * list of two filters it returns a new list of two independent copies in the same order.
     */
    public static List<Filter> copyList(List<Filter> list) {
        List<Filter> copyList = null;

        if (!ListUtils.isEmpty(list)) {
            // The list is presized to the input length because exactly one copy is added per
            // element.
            copyList = new ArrayList<Filter>(list.size());

            for (Filter filter : list) {
                copyList.add(copyInstance(filter));
            }
        }

        return copyList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(displayOrder);
        parcel.writeString(filterType);
        parcel.writeString(title);
        parcel.writeByte((byte) (justSelected ? 1 : 0));
        parcel.writeString(filterId);
        parcel.writeString(instanceType);
        parcel.writeTypedList(filterItems);
        parcel.writeByte((byte) (removeFromRequest ? 1 : 0));
    }
}
