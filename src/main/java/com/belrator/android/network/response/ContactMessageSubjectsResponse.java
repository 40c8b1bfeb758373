/*
 * Response listing contact message subjects, parceled after the base fields with writeList and
 * rebuilt by its CREATOR into this class.
 */
package com.belrator.android.network.response;

import android.os.Parcel;

import com.belrator.android.models.ContactSubject;

import java.util.ArrayList;
import java.util.List;

public class ContactMessageSubjectsResponse extends BaseResponse
{

    private ArrayList<ContactSubject> contactMessageSubjects;


    public ArrayList<ContactSubject> getContactMessageSubjects() {
        return contactMessageSubjects;
    }

    protected ContactMessageSubjectsResponse(Parcel in) {
        super(in);
        // readList fills an existing list rather than returning one, so a fresh ArrayList is
        // created first; each element is loaded with the ContactSubject class loader.
        contactMessageSubjects = new ArrayList<ContactSubject>();
        in.readList(contactMessageSubjects, ContactSubject.class.getClassLoader());
    }

    public ContactMessageSubjectsResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList writes each element together with a type tag, unlike the typed lists used
        // elsewhere, and the constructor must read it at this same position.
        dest.writeList(this.contactMessageSubjects);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContactMessageSubjectsResponse> CREATOR = new Creator<ContactMessageSubjectsResponse>() {
        @Override
        public ContactMessageSubjectsResponse createFromParcel(Parcel in) {
            return new ContactMessageSubjectsResponse(in);
        }

        @Override
        public ContactMessageSubjectsResponse[] newArray(int size) {
            return new ContactMessageSubjectsResponse[size];
        }
    };
}
