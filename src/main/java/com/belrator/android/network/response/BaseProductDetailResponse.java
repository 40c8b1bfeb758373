/*
 * Response carrying one ProductModel, written and read right after the BaseResponse fields.
 */
package com.belrator.android.network.response;

import android.os.Parcel;

import com.belrator.android.models.ProductModel;

public class BaseProductDetailResponse extends BaseResponse {

    private ProductModel productModel;

    public BaseProductDetailResponse() {
    }

    public ProductModel getProductModel() {
        return productModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(productModel, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Protected, so only a subclass or code in this package can build one from a Parcel; the
     * ProductModel is read with its own class loader.
     */
    protected BaseProductDetailResponse(Parcel in) {
        super(in);
        this.productModel = in.readParcelable(ProductModel.class.getClassLoader());
    }

}
