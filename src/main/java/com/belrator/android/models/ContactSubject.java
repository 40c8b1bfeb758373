/*
 * Holds one contact subject (an id, a text and a sort value) and moves it across Android Parcels.
 * writeToParcel writes an int, a string and an int, the Parcel constructor reads them back in that
 * same order, and CREATOR hands that constructor to the framework.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactSubject implements Parcelable {

    private int contactSubjectID;

    private String subject;

    private int sort;

    public ContactSubject() {

    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. Reordering either side alone
     * shifts every later read.
     */
    protected ContactSubject(Parcel in) {
        contactSubjectID = in.readInt();
        subject = in.readString();
        sort = in.readInt();
    }

    public static final Creator<ContactSubject> CREATOR = new Creator<ContactSubject>() {
        @Override
        public ContactSubject createFromParcel(Parcel in) {
            return new ContactSubject(in);
        }

        @Override
        public ContactSubject[] newArray(int size) {
            return new ContactSubject[size];
        }
    };

    public int getContactSubjectID() {
        return contactSubjectID;
    }

    public String getSubject() {
        return subject;
    }

    public int getSort() {
        return sort;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(contactSubjectID);
        parcel.writeString(subject);
        parcel.writeInt(sort);
    }
}
