/*
 * Parcelable marker type with no fields; writeToParcel writes nothing, so its parcel form is
 * empty.
 */
package com.belrator.android.events;

import android.os.Parcel;
import android.os.Parcelable;

public class MPResendSMSEvent implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }
}
