/*
 * A Banner subtype that carries a video URL and can be sent through Android Parcels; CREATOR
 * rebuilds it with the Parcel constructor, which reads back the one string that writeToParcel
 * writes.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoBanner extends Banner implements Parcelable {
    public static final Parcelable.Creator<VideoBanner> CREATOR = new Parcelable.Creator<VideoBanner>() {
        @Override
        public VideoBanner createFromParcel(Parcel source) {
            return new VideoBanner(source);
        }

        @Override
        public VideoBanner[] newArray(int size) {
            return new VideoBanner[size];
        }
    };
    private String videoUrl;

    public VideoBanner() {

    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /**
     * Reads the string from the same position that writeToParcel writes it to, so the two methods
     * must change together.
     */
    protected VideoBanner(Parcel in) {
        this.videoUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.videoUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
