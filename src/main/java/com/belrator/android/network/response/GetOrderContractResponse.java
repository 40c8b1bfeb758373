/*
 * Carries three text blocks, an order summary, agreement text and illuminating text. It is
 * parcelable by writing them as strings after the parent's fields.
 */
package com.belrator.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

public class GetOrderContractResponse extends BaseResponse {
    /**
     * Android calls this to rebuild an instance through the parcel constructor or to allocate
     * typed arrays of it.
     */
    public static final Parcelable.Creator<GetOrderContractResponse> CREATOR = new Parcelable.Creator<GetOrderContractResponse>() {
        @Override
        public GetOrderContractResponse createFromParcel(Parcel in) {
            return new GetOrderContractResponse(in);
        }

        @Override
        public GetOrderContractResponse[] newArray(int size) {
            return new GetOrderContractResponse[size];
        }
    };
    private String orderSummaryInfo;
    private String agreementInfo;
    private String illuminatingText;

    public GetOrderContractResponse() {
    }

    /**
     * Reads the three strings in the order writeToParcel writes them. Because all three are
     * strings, swapping two writes would swap the texts without any error.
     */
    protected GetOrderContractResponse(Parcel in) {
        super(in);
        orderSummaryInfo = in.readString();
        agreementInfo = in.readString();
        illuminatingText = in.readString();
    }

    public String getOrderSummaryInfo() {
        return orderSummaryInfo;
    }

    public String getAgreementInfo() {
        return agreementInfo;
    }

    /**
     * The getter name differs from the field: it returns illuminatingText.
     */
    public String getIlluminatingTextInfo() {
        return illuminatingText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(orderSummaryInfo);
        dest.writeString(agreementInfo);
        dest.writeString(illuminatingText);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
