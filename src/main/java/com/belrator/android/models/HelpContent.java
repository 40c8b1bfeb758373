/*
 * Holds the help screen's contact details, link addresses, titles and map coordinates as plain
 * strings, and moves them between Android components through a Parcel. The Parcel constructor and
 * writeToParcel handle the seventeen fields in the same fixed order. That order starts with the
 * address description and ends with latitude and then longitude, so it does not follow the field
 * declarations. A new field must go at the same position in both methods, or every field after it
 * will be read into the wrong variable. No setters are shown, and the no-argument constructor
 * leaves every field null.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class HelpContent implements Parcelable {

    /**
     * Latitude and longitude are strings, so callers must parse them before using them as numbers.
     * They are declared first but are the last two values in the parcel.
     */
    private String latitude;
    private String longitude;
    private String addressDesc;
    private String addressPhoneNumber;
    private String customerServicePhoneNumber;
    private String faqUrl;
    private String designCompanyUrl;
    private String privacyPolicyUrl;
    private String illuminatingTextUrl;
    private String sizeChartUrl;
    private String softwareCompanyUrl;
    private String termsOfServiceUrl;
    private String washingInstructionUrl;
    private String designCompanyTitle;
    private String softwareCompanyTitle;
    private String addressTitle;
    private String aboutUsUrl;

    /**
     * Leaves all seventeen fields null, so every getter returns null until the fields are filled.
     */
    public HelpContent() {
    }

    /**
     * Reads seventeen strings in exactly the order writeToParcel writes them. readString gives
     * back null wherever null was written, so fields that were unset stay null after the round
     * trip.
     */
    protected HelpContent(Parcel in) {
        addressDesc = in.readString();
        addressPhoneNumber = in.readString();
        customerServicePhoneNumber = in.readString();
        faqUrl = in.readString();
        designCompanyUrl = in.readString();
        privacyPolicyUrl = in.readString();
        illuminatingTextUrl = in.readString();
        sizeChartUrl = in.readString();
        softwareCompanyUrl = in.readString();
        termsOfServiceUrl = in.readString();
        washingInstructionUrl = in.readString();
        designCompanyTitle = in.readString();
        softwareCompanyTitle = in.readString();
        addressTitle = in.readString();
        aboutUsUrl = in.readString();
        latitude = in.readString();
        longitude = in.readString();
    }

    /**
     * Android calls CREATOR to rebuild instances from a Parcel. newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<HelpContent> CREATOR = new Creator<HelpContent>() {
        @Override
        public HelpContent createFromParcel(Parcel in) {
            return new HelpContent(in);
        }

        @Override
        public HelpContent[] newArray(int size) {
            return new HelpContent[size];
        }
    };

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAddressDesc() {
        return addressDesc;
    }

    public String getAddressPhoneNumber() {
        return addressPhoneNumber;
    }

    public String getCustomerServicePhoneNumber() {
        return customerServicePhoneNumber;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public String getDesignCompanyUrl() {
        return designCompanyUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getIlluminatingTextUrl() {
        return illuminatingTextUrl;
    }

    public String getSizeChartUrl() {
        return sizeChartUrl;
    }

    public String getSoftwareCompanyUrl() {
        return softwareCompanyUrl;
    }

    public String getTermsOfServiceUrl() {
        return termsOfServiceUrl;
    }

    public String getWashingInstructionUrl() {
        return washingInstructionUrl;
    }

    public String getDesignCompanyTitle() {
        return designCompanyTitle;
    }

    public String getSoftwareCompanyTitle() {
        return softwareCompanyTitle;
    }

    public String getAddressTitle() {
        return addressTitle;
    }

    public String getAboutUsUrl() {
        return aboutUsUrl;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(addressDesc);
        dest.writeString(addressPhoneNumber);
        dest.writeString(customerServicePhoneNumber);
        dest.writeString(faqUrl);
        dest.writeString(designCompanyUrl);
        dest.writeString(privacyPolicyUrl);
        dest.writeString(illuminatingTextUrl);
        dest.writeString(sizeChartUrl);
        dest.writeString(softwareCompanyUrl);
        dest.writeString(termsOfServiceUrl);
        dest.writeString(washingInstructionUrl);
        dest.writeString(designCompanyTitle);
        dest.writeString(softwareCompanyTitle);
        dest.writeString(addressTitle);
        dest.writeString(aboutUsUrl);
        dest.writeString(latitude);
        dest.writeString(longitude);
    }
}
