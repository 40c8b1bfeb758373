/*
 * Carries a shopping cart and its item count and is parcelable. After the parent's fields it
 * writes the cart as a nested parcelable and then the count, and the parcel constructor reads them
 * back in that order.
 */
package com.belrator.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrator.android.models.ShoppingCart;

public class GetBasketResponse extends BaseResponse implements Parcelable {
    public static final Creator<GetBasketResponse> CREATOR = new Creator<GetBasketResponse>() {
        @Override
        public GetBasketResponse createFromParcel(Parcel in) {
            return new GetBasketResponse(in);
        }

        @Override
        public GetBasketResponse[] newArray(int size) {
            return new GetBasketResponse[size];
        }
    };
    private ShoppingCart shoppingCart;
    /**
     * Kept as its own field beside the cart, so readers get the count without going through the
     * cart object.
     */
    private int shoppingCartItemCount;

    public GetBasketResponse() {
    }

    protected GetBasketResponse(Parcel in) {
        super(in);
        // Passing ShoppingCart's class loader lets the parcel locate that class when it recreates
        // the nested cart; the cart must be read before the count because of the write order.
        shoppingCart = in.readParcelable(ShoppingCart.class.getClassLoader());
        shoppingCartItemCount = in.readInt();
    }

    public ShoppingCart getShoppingCart() {
        return shoppingCart;
    }

    public int getShoppingCartItemCount() {
        return shoppingCartItemCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(shoppingCart, 0);
        dest.writeInt(shoppingCartItemCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
