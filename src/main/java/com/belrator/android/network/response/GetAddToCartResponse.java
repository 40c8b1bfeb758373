/*
 * Adds a shopping cart item count to the product-detail response and makes it parcelable. The
 * count is written after the parent's data and read back from that same position.
 */
package com.belrator.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetAddToCartResponse extends BaseProductDetailResponse implements Parcelable {
    public static final Creator<GetAddToCartResponse> CREATOR = new Creator<GetAddToCartResponse>() {
        @Override
        public GetAddToCartResponse createFromParcel(Parcel in) {
            return new GetAddToCartResponse(in);
        }

        @Override
        public GetAddToCartResponse[] newArray(int size) {
            return new GetAddToCartResponse[size];
        }
    };
    private int shoppingCartItemCount;

    public GetAddToCartResponse() {
    }

    /**
     * The parent constructor must consume exactly what its writeToParcel produced, otherwise
     * readInt reads the wrong bytes as the count.
     */
    protected GetAddToCartResponse(Parcel in) {
        super(in);
        shoppingCartItemCount = in.readInt();
    }

    public int getShoppingCartItemCount() {
        return shoppingCartItemCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(shoppingCartItemCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
