/*
 * Signup event that adds no fields to BaseSignupEventClickedEvent, so its parcel layout is exactly
 * whatever the base class writes and reads.
 */
package com.belrator.android.events;

import android.os.Parcel;
import android.os.Parcelable;

public class SignupClickedEvent extends BaseSignupEventClickedEvent implements Parcelable {

    public SignupClickedEvent(String firstName, String lastName, String email, boolean contractApprovedA, boolean contractApprovedB) {
        super(firstName, lastName, email, contractApprovedA, contractApprovedB);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Delegates entirely to the base class, matching the private constructor, which only calls
        // super(in).
        super.writeToParcel(parcel, i);
    }

    /**
     * Reachable only through CREATOR.
     */
    private SignupClickedEvent(Parcel in) {
        super(in);
    }

    public static final Creator<SignupClickedEvent> CREATOR = new Creator<SignupClickedEvent>() {
        @Override
        public SignupClickedEvent createFromParcel(Parcel in) {
            return new SignupClickedEvent(in);
        }

        @Override
        public SignupClickedEvent[] newArray(int size) {
            return new SignupClickedEvent[size];
        }
    };
}
