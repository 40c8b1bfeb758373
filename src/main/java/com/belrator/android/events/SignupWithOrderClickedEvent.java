/*
 * Signup event that also carries the RegisterButtonClickedEvent that led to it, so both travel
 * together through a Parcel. The base class's fields come first and the nested event follows, and
 * reading restores them in that same order.
 */
package com.belrator.android.events;

import android.os.Parcel;

public class SignupWithOrderClickedEvent extends BaseSignupEventClickedEvent {
    private RegisterButtonClickedEvent registerButtonEvent;

    public SignupWithOrderClickedEvent(String firstName, String lastName, String email, boolean contractApprovedA, boolean contractApprovedB, RegisterButtonClickedEvent registerButtonEvent) {
        super(firstName, lastName, email, contractApprovedA, contractApprovedB);
        this.registerButtonEvent = registerButtonEvent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Written after the base fields; the Parcel constructor reads it only after super(in) has
        // consumed those fields, so this order must hold.
        parcel.writeParcelable(this.registerButtonEvent, i);
    }

    private SignupWithOrderClickedEvent(Parcel in) {
        super(in);
        // The nested event's class loader lets readParcelable locate its class; a null event comes
        // back as null.
        this.registerButtonEvent = in.readParcelable(RegisterButtonClickedEvent.class.getClassLoader());
    }

    public static final Creator<SignupWithOrderClickedEvent> CREATOR = new Creator<SignupWithOrderClickedEvent>() {
        @Override
        public SignupWithOrderClickedEvent createFromParcel(Parcel in) {
            return new SignupWithOrderClickedEvent(in);
        }

        @Override
        public SignupWithOrderClickedEvent[] newArray(int size) {
            return new SignupWithOrderClickedEvent[size];
        }
    };

    public RegisterButtonClickedEvent getRegisterButtonEvent() {
        return registerButtonEvent;
    }
}
