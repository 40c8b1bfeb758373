/*
 * Holds a list of stores and passes it through a Parcel after the base fields. Instead of a typed
 * list, the stores are written with writeList and read back with readList, which needs Store's
 * class loader to recreate each element.
 */
package com.belrator.android.network.response;

import android.os.Parcel;

import com.belrator.android.models.Store;

import java.util.ArrayList;
import java.util.List;

public class NearByStoresResponse extends BaseResponse {

    private List<Store> storeList;

    public static final Creator<NearByStoresResponse> CREATOR = new Creator<NearByStoresResponse>() {
        @Override
        public NearByStoresResponse createFromParcel(Parcel in) {
            return new NearByStoresResponse(in);
        }

        @Override
        public NearByStoresResponse[] newArray(int size) {
            return new NearByStoresResponse[size];
        }
    };

    public NearByStoresResponse() {

    }

    protected NearByStoresResponse(Parcel in) {
        super(in);
        // readList fills an existing list rather than returning one, so a fresh list must exist
        // before the call.
        storeList = new ArrayList<>();
        in.readList(storeList, Store.class.getClassLoader());
    }

    public List<Store> getStoreList() {
        return storeList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(storeList);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
