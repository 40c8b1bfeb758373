/*
 * Holds a list of cities and can be passed through an Android Parcel. The parent's fields are
 * written first and the typed city list after them, and the parcel constructor reads them in that
 * same order.
 */
package com.belrator.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrator.android.models.City;

import java.util.ArrayList;

public class GetCitiesResponse extends BaseResponse {
    /**
     * Android calls this to rebuild an instance through the parcel constructor or to allocate
     * typed arrays of it.
     */
    public static final Parcelable.Creator<GetCitiesResponse> CREATOR = new Parcelable.Creator<GetCitiesResponse>() {
        @Override
        public GetCitiesResponse createFromParcel(Parcel in) {
            return new GetCitiesResponse(in);
        }

        @Override
        public GetCitiesResponse[] newArray(int size) {
            return new GetCitiesResponse[size];
        }
    };
    private ArrayList<City> cities;

    public GetCitiesResponse() {
    }

    /**
     * Rebuilds each City through City.CREATOR, pairing with writeTypedList in writeToParcel.
     */
    protected GetCitiesResponse(Parcel in) {
        super(in);
        cities = in.createTypedArrayList(City.CREATOR);
    }

    public ArrayList<City> getCities() {
        return cities;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(cities);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
