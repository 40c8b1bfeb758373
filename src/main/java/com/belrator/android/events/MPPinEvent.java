/*
 * Parcelable holder for a single pin string. The only constructor is private and reads from a
 * Parcel, so instances are built through CREATOR.
 */
package com.belrator.android.events;

import android.os.Parcel;
import android.os.Parcelable;

public class MPPinEvent implements Parcelable {
    private String pin;

    private MPPinEvent(Parcel in) {
        pin = in.readString();
    }

    public String getPin() {
        return pin;
    }

    public static final Creator<MPPinEvent> CREATOR = new Creator<MPPinEvent>() {
        @Override
        public MPPinEvent createFromParcel(Parcel in) {
            return new MPPinEvent(in);
        }

        @Override
        public MPPinEvent[] newArray(int size) {
            return new MPPinEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the one field that the Parcel constructor reads back; a null pin round-trips as
        // null.
        parcel.writeString(pin);
    }
}
