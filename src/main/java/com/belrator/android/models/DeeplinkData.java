/*
 * Extends the BaseProductsResponse Parcel layout with one nested ProductModel, which is written
 * after, and read after, everything the parent handles.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrator.android.network.response.BaseProductsResponse;

public class DeeplinkData extends BaseProductsResponse {

    private ProductModel productModel;

    public DeeplinkData() {
        super();
    }

    protected DeeplinkData(Parcel in) {
        super(in);
        productModel = in.readParcelable(ProductModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<DeeplinkData> CREATOR = new Parcelable.Creator<DeeplinkData>() {
        @Override
        public DeeplinkData createFromParcel(Parcel in) {
            return new DeeplinkData(in);
        }

        @Override
        public DeeplinkData[] newArray(int size) {
            return new DeeplinkData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parent fields go first here, and super(in) runs first in the constructor. Writing
        // productModel before the parent would make the reads misalign.
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(productModel, i);
    }
}
