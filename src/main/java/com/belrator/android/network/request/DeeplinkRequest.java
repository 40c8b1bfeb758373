/*
 * A ProductsRequest that also records a deeplink request type and a string map of event data. It
 * stays Parcelable by appending both values after the parent's fields. writeToParcel and the
 * Parcel constructor both call the parent first, so the extra fields always follow the parent's
 * data in the same order.
 */
package com.belrator.android.network.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class DeeplinkRequest extends ProductsRequest {

    private String deeplinkRequestType;

    public String getDeeplinkRequestType() {
        return deeplinkRequestType;
    }

    public void setDeeplinkRequestType(String deeplinkRequestType) {
        this.deeplinkRequestType = deeplinkRequestType;
    }

    private HashMap<String,String> eventData;

    public HashMap<String, String> getEventData() {
        return eventData;
    }

    public void setEventData(HashMap<String, String> eventData) {
        this.eventData = eventData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.deeplinkRequestType);
        // The HashMap is written as a Serializable, so the constructor gets it back through an
        // unchecked cast.
        dest.writeSerializable(this.eventData);
    }

    public DeeplinkRequest() {
    }

    protected DeeplinkRequest(Parcel in) {
        super(in);
        this.deeplinkRequestType = in.readString();
        this.eventData = (HashMap<String, String>) in.readSerializable();
    }

    public static final Parcelable.Creator<DeeplinkRequest> CREATOR = new Parcelable.Creator<DeeplinkRequest>() {
        @Override
        public DeeplinkRequest createFromParcel(Parcel source) {
            return new DeeplinkRequest(source);
        }

        @Override
        public DeeplinkRequest[] newArray(int size) {
            return new DeeplinkRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overridden with an empty body, so calling it on this class changes nothing.
     */
    @Override
    public void setProductRequest(ProductsRequest request) {
    }
}
