/*
 * Holds a list of store cities and passes it through a Parcel after the base fields. The Parcel
 * constructor first lets BaseResponse read its part, then rebuilds the cities with City.CREATOR,
 * mirroring writeToParcel.
 */
package com.belrator.android.network.response;

import android.os.Parcel;

import com.belrator.android.models.City;

import java.util.List;

public class GetStoreCitiesResponse extends BaseResponse {

    private List<City> storeCities;

    public static final Creator<GetStoreCitiesResponse> CREATOR = new Creator<GetStoreCitiesResponse>() {
        @Override
        public GetStoreCitiesResponse createFromParcel(Parcel in) {
            return new GetStoreCitiesResponse(in);
        }

        @Override
        public GetStoreCitiesResponse[] newArray(int size) {
            return new GetStoreCitiesResponse[size];
        }
    };

    /**
     * Leaves storeCities null until it is filled.
     */
    public GetStoreCitiesResponse() {

    }

    protected GetStoreCitiesResponse(Parcel in) {
        super(in);
        storeCities = in.createTypedArrayList(City.CREATOR);
    }

    public List<City> getStoreCities() {
        return storeCities;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that super(in) in the Parcel constructor reads them back before
        // the list.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(storeCities);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
