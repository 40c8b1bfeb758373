/*
 * Holds a list of products and is parcelable. It writes the parent's fields followed by the typed
 * product list, and the parcel constructor reads them in that same order, so the two methods must
 * change together.
 */
package com.belrator.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrator.android.models.Product;

import java.util.List;

public class GetLoveLeaveProductsResponse extends BaseResponse implements Parcelable {
    /**
     * Android calls this to rebuild an instance through the parcel constructor or to allocate
     * typed arrays of it.
     */
    public static final Creator<GetLoveLeaveProductsResponse> CREATOR = new Creator<GetLoveLeaveProductsResponse>() {
        @Override
        public GetLoveLeaveProductsResponse createFromParcel(Parcel in) {
            return new GetLoveLeaveProductsResponse(in);
        }

        @Override
        public GetLoveLeaveProductsResponse[] newArray(int size) {
            return new GetLoveLeaveProductsResponse[size];
        }
    };
    private List<Product> products;

    public GetLoveLeaveProductsResponse() {
    }

    /**
     * Reads the parent's data first to match super.writeToParcel, then rebuilds each Product
     * through Product.CREATOR.
     */
    protected GetLoveLeaveProductsResponse(Parcel in) {
        super(in);
        products = in.createTypedArrayList(Product.CREATOR);
    }

    public List<Product> getProducts() {
        return products;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(products);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
