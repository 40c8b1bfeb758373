/*
 * Holds a list of ShippingCompany options and an info text about them, and can pass through a
 * Parcel. writeToParcel puts only shipmentOptionList into the Parcel, and the Parcel constructor
 * reads exactly that list back with ShippingCompany.CREATOR, so the two methods must change
 * together.
 */
package com.belrator.android.network.response;

import android.os.Parcel;

import com.belrator.android.models.ShippingCompany;

import java.util.ArrayList;

public class GetShippingCompanyResponse extends BaseResponse {

    public String getShipmentOptionInfoText() {
        return shipmentOptionInfoText;
    }

    public void setShipmentOptionInfoText(String shipmentOptionInfoText) {
        this.shipmentOptionInfoText = shipmentOptionInfoText;
    }

    /**
     * Free text about the shipment options; the only field in this class with a setter.
     */
    private String shipmentOptionInfoText;

    public ArrayList<ShippingCompany> getShipmentOptionList() {
        return shipmentOptionList;
    }

    private ArrayList<ShippingCompany> shipmentOptionList;



    public static final Creator<GetShippingCompanyResponse> CREATOR = new Creator<GetShippingCompanyResponse>() {
        @Override
        public GetShippingCompanyResponse createFromParcel(Parcel in) {
            return new GetShippingCompanyResponse(in);
        }

        @Override
        public GetShippingCompanyResponse[] newArray(int size) {
            return new GetShippingCompanyResponse[size];
        }
    };

    /**
     * No-argument constructor that leaves both fields null.
     */
    public GetShippingCompanyResponse() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(shipmentOptionList);
    }

    protected GetShippingCompanyResponse(Parcel in) {
        // Reads the same typed list that writeToParcel writes; a list written as null returns
        // null.
        shipmentOptionList = in.createTypedArrayList(ShippingCompany.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
