package com.belrator.android.network.request;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The base of the request bodies: the subclasses parcel their own fields after it, and Gson writes
 * a request's fields into its body.
 */
public class BaseRequest implements Parcelable {

    public BaseRequest() {
    }

    protected BaseRequest(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
