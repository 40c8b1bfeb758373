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
     * Reads message then code, matching writeToParcel. After unparceling, code may be null.
     */
    private ResponseStatus(Parcel in) {
        this.message = in.readString();
        this.code = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        // writeValue keeps code as an Integer, so a null code is preserved.
        dest.writeValue(this.code);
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
