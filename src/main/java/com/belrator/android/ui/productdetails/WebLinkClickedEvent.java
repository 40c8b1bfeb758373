package com.belrator.android.ui.productdetails;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * v1's event (in no file; written from its senders and the web screen that reads it): a link to
 * open in the app's web screen, with the title to show and the deep link parameter it came with.
 */
public class WebLinkClickedEvent implements Parcelable {

    private final String url;
    private final String title;
    private final String deepLinkParam;

    public WebLinkClickedEvent(String url, String title, String deepLinkParam) {
        this.url = url;
        this.title = title;
        this.deepLinkParam = deepLinkParam;
    }

    protected WebLinkClickedEvent(Parcel in) {
        url = in.readString();
        title = in.readString();
        deepLinkParam = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(deepLinkParam);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WebLinkClickedEvent> CREATOR = new Creator<WebLinkClickedEvent>() {
        @Override
        public WebLinkClickedEvent createFromParcel(Parcel in) {
            return new WebLinkClickedEvent(in);
        }

        @Override
        public WebLinkClickedEvent[] newArray(int size) {
            return new WebLinkClickedEvent[size];
        }
    };
}
