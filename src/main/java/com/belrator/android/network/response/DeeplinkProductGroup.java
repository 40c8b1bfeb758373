/*
 * Product listing response that also carries a deeplink type string and an Integer data value,
 * appended after all BaseProductsResponse fields when parceled.
 */
package com.belrator.android.network.response;

import android.os.Parcel;

public class DeeplinkProductGroup extends BaseProductsResponse {
    private String deeplinkResponseType;
    private Integer data;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.deeplinkResponseType);
        // writeValue accepts null, so a missing data value survives the round trip as null and
        // readValue returns it cast to Integer.
        dest.writeValue(this.data);
    }

    /**
     * Reads the two extra fields only after super(in) has consumed every product listing field,
     * matching the write order.
     */
    protected DeeplinkProductGroup(Parcel in) {
        super(in);
        this.deeplinkResponseType = in.readString();
        this.data = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public DeeplinkProductGroup() {
    }

    public String getDeeplinkResponseType() {
        return deeplinkResponseType;
    }

    public Integer getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeeplinkProductGroup> CREATOR = new Creator<DeeplinkProductGroup>() {
        @Override
        public DeeplinkProductGroup createFromParcel(Parcel in) {
            return new DeeplinkProductGroup(in);
        }

        @Override
        public DeeplinkProductGroup[] newArray(int size) {
            return new DeeplinkProductGroup[size];
        }
    };
}
