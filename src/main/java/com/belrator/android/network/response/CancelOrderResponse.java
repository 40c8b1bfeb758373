/*
 * Order response extended with a success message for a cancellation, parceled after everything
 * OrderResponse writes, with a CREATOR that rebuilds this class.
 */
package com.belrator.android.network.response;

import android.os.Parcel;

public class CancelOrderResponse extends OrderResponse {

    private String succesMessage;

    public CancelOrderResponse() {
    }

    public String getSuccesMessage() {
        return succesMessage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, so the constructor reads it last, after super(in) has consumed the
        // OrderResponse fields.
        dest.writeString(this.succesMessage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected CancelOrderResponse(Parcel in) {
        super(in);
        this.succesMessage = in.readString();
    }

    public static final Creator<CancelOrderResponse> CREATOR = new Creator<CancelOrderResponse>() {
        @Override
        public CancelOrderResponse createFromParcel(Parcel in) {
            return new CancelOrderResponse(in);
        }

        @Override
        public CancelOrderResponse[] newArray(int size) {
            return new CancelOrderResponse[size];
        }
    };
}
