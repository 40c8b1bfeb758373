package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseStatus implements Parcelable {

    private String message;
    private Integer code;

    public ResponseStatus() {

    }

    public String getMessage() {
        return message;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Reads message then code, matching writeToParcel. After unparceling, code is always non-null.
     */
    private ResponseStatus(Parcel in) {
        this.message = in.readString();
        this.code = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        // writeInt unboxes code, so code must be set before this object is parceled.
        dest.writeInt(this.code);
    }

    public static final Parcelable.Creator<ResponseStatus> CREATOR = new Parcelable.Creator<ResponseStatus>() {
        @Override
        public ResponseStatus createFromParcel(Parcel source) {
            return new ResponseStatus(source);
        }

        @Override
        public ResponseStatus[] newArray(int size) {
            return new ResponseStatus[size];
        }
    };
}
