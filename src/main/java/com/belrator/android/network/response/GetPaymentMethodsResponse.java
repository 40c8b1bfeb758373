/*
 * Pairs a shopping cart with a list of payment methods and is parcelable. The only declared
 * constructor takes a Parcel, so code that creates an instance directly needs a parcel to read
 * from.
 */
package com.belrator.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrator.android.models.PaymentMethod;
import com.belrator.android.models.ShoppingCart;

import java.util.List;

public class GetPaymentMethodsResponse extends BaseResponse implements Parcelable {
    /**
     * createFromParcel delegates to the parcel constructor, and newArray allocates typed arrays.
     */
    public static final Creator<GetPaymentMethodsResponse> CREATOR = new Creator<GetPaymentMethodsResponse>() {
        @Override
        public GetPaymentMethodsResponse createFromParcel(Parcel in) {
            return new GetPaymentMethodsResponse(in);
        }

        @Override
        public GetPaymentMethodsResponse[] newArray(int size) {
            return new GetPaymentMethodsResponse[size];
        }
    };
    private ShoppingCart shoppingCart;
    private List<PaymentMethod> paymentMethods;

    protected GetPaymentMethodsResponse(Parcel in) {
        super(in);
        // The cart is read with ShoppingCart's class loader and then the method list via
        // PaymentMethod.CREATOR, matching the order in writeToParcel.
        shoppingCart = in.readParcelable(ShoppingCart.class.getClassLoader());
        paymentMethods = in.createTypedArrayList(PaymentMethod.CREATOR);
    }

    public ShoppingCart getShoppingCart() {
        return shoppingCart;
    }

    public List<PaymentMethod> getPaymentMethods() {
        return paymentMethods;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(shoppingCart, flags);
        dest.writeTypedList(paymentMethods);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
