/*
 * A ProductsRequest that also carries a list of option ids and appends that list after the
 * parent's Parcel data.
 */
package com.belrator.android.network.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OptionProductRequest extends ProductsRequest {

    private ArrayList<String> optionIdList;

    public OptionProductRequest(ArrayList<String> optionIdList) {
        this.optionIdList = optionIdList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This write must stay after the parent's write, because the Parcel constructor reads the
        // parent's fields first and then the list. A null list is written as a marker and comes
        // back as null from createStringArrayList.
        dest.writeStringList(this.optionIdList);
    }

    protected OptionProductRequest(Parcel in) {
        super(in);
        this.optionIdList = in.createStringArrayList();
    }

    public static final Parcelable.Creator<OptionProductRequest> CREATOR = new Parcelable.Creator<OptionProductRequest>() {
        @Override
        public OptionProductRequest createFromParcel(Parcel source) {
            return new OptionProductRequest(source);
        }

        @Override
        public OptionProductRequest[] newArray(int size) {
            return new OptionProductRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
