/*
 * Adds no fields to BaseProductsResponse. It supplies a CREATOR so instances of this type can be
 * rebuilt from a Parcel, and both Parcel methods hand the whole job to the base class.
 */
package com.belrator.android.network.response;

import android.os.Parcel;

public class OptionProductsResponse extends BaseProductsResponse {
    public static final Creator<OptionProductsResponse> CREATOR = new Creator<OptionProductsResponse>() {
        @Override
        public OptionProductsResponse createFromParcel(Parcel in) {
            return new OptionProductsResponse(in);
        }

        @Override
        public OptionProductsResponse[] newArray(int size) {
            return new OptionProductsResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base fields are written, which matches the constructor that only calls
        // super(in).
        super.writeToParcel(dest, flags);
    }

    public OptionProductsResponse() {
        super();
    }

    protected OptionProductsResponse(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
