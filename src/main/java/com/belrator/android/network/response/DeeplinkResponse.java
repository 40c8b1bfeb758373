/*
 * Response carrying a deeplink type string and a DeeplinkData payload, parceled after the base
 * status and uuid and rebuilt by its CREATOR.
 */
package com.belrator.android.network.response;

import android.os.Parcel;

import com.belrator.android.models.DeeplinkData;

public class DeeplinkResponse extends BaseResponse {
    private String deeplinkResponseType;
    private DeeplinkData data;

    public String getDeeplinkResponseType() {
        return deeplinkResponseType;
    }

    public DeeplinkData getData() {
        return data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.deeplinkResponseType);
        // The caller's flags are passed on to DeeplinkData; the type string is written before it,
        // and the constructor reads them in that order.
        dest.writeParcelable(this.data, flags);
    }

    public DeeplinkResponse() {
    }

    protected DeeplinkResponse(Parcel in) {
        super(in);
        this.deeplinkResponseType = in.readString();
        // readParcelable with the DeeplinkData class loader gives back null when null was written.
        this.data = in.readParcelable(DeeplinkData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeeplinkResponse> CREATOR = new Creator<DeeplinkResponse>() {
        @Override
        public DeeplinkResponse createFromParcel(Parcel in) {
            return new DeeplinkResponse(in);
        }

        @Override
        public DeeplinkResponse[] newArray(int size) {
            return new DeeplinkResponse[size];
        }
    };
}
