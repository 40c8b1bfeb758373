/*
 * Holds a list of coupons and can be passed through an Android Parcel. The parcel constructor
 * reads the parent's fields and then the coupon list, mirroring writeToParcel, so both methods
 * must keep the same order.
 */
package com.belrator.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrator.android.models.Coupon;

import java.util.ArrayList;

public class DiscountsResponse extends BaseResponse {
    /**
     * Android calls this to rebuild an instance through the parcel constructor or to allocate
     * typed arrays of it.
     */
    public static final Parcelable.Creator<DiscountsResponse> CREATOR = new Parcelable.Creator<DiscountsResponse>() {
        @Override
        public DiscountsResponse createFromParcel(Parcel in) {
            return new DiscountsResponse(in);
        }

        @Override
        public DiscountsResponse[] newArray(int size) {
            return new DiscountsResponse[size];
        }
    };
    private ArrayList<Coupon> coupons;

    public DiscountsResponse() {
    }

    /**
     * Reads the parent's fields first, matching the super.writeToParcel call, then rebuilds each
     * Coupon through Coupon.CREATOR.
     */
    protected DiscountsResponse(Parcel in) {
        super(in);
        coupons = in.createTypedArrayList(Coupon.CREATOR);
    }

    public ArrayList<Coupon> getCouponsList() {
        return coupons;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(coupons);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
