/*
 * Carries one customer address: contact names and phones, street text, postal code, city, county
 * and country ids and names, tax and company details, default-address and corporate flags, and a
 * delivery method. Apart from the Parcel constructor, setDeliveryMethodId is the only way this
 * class's own code changes a field after construction; every other field is read-only through its
 * getter. writeToParcel and the Parcel constructor handle all twenty-five fields in one fixed
 * order, and that sequence is the whole parcel format.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Address implements Parcelable {
    private String taxOffice;
    private String taxNumber;
    private String companyName;
    private boolean isDefaultBillingAddress;
    private boolean isDefaultShippingAddress;
    private boolean corporateAddress;
    private String addressDescription;
    private int cityId;
    private int customerId;
    private String lastName;
    private int countyId;
    private int customerAddressId;
    private int countryId;
    private String addressDefinition;
    private String firstName;
    private String mobilePhoneNumber;
    private String phoneNumber;
    private String postalCode;
    private String address;
    private String cityName;
    private String countyName;
    private String externalReferanceCode;
    private String deliveryMethod;
    private int deliveryMethodId;

    /**
     * Exposed through isShouldSelectable with no setter, and carried as the final byte of the
     * parcel.
     */
    private boolean shouldSelectable;

    /**
     * Leaves every field at its Java default: null strings, zero ids and false flags.
     */
    public Address() {
    }

    public String getTaxOffice() {
        return taxOffice;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public String getCompanyName() {
        return companyName;
    }

    public boolean isDefaultBillingAddress() {
        return isDefaultBillingAddress;
    }

    public boolean isDefaultShippingAddress() {
        return isDefaultShippingAddress;
    }

    public boolean isCorporateAddress() {
        return corporateAddress;
    }

    public String getAddressDescription() {
        return addressDescription;
    }

    public int getCityId() {
        return cityId;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getLastName() {
        return lastName;
    }

    public int getCountyId() {
        return countyId;
    }

    public int getCustomerAddressId() {
        return customerAddressId;
    }

    public int getCountryId() {
        return countryId;
    }

    public String getAddressDefinition() {
        return addressDefinition;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getMobilePhoneNumber() {
        return mobilePhoneNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getAddress() {
        return address;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }

    public String getExternalReferanceCode() {
        return externalReferanceCode;
    }

    public String getDeliveryMethod() {
        return deliveryMethod;
    }

    public boolean isShouldSelectable() {
        return shouldSelectable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Fields are written in declaration order. The Parcel constructor reads them in exactly
        // this sequence, and any mismatch would shift every later value into the wrong field,
        // because a parcel stores no field names.
        parcel.writeString(this.taxOffice);
        parcel.writeString(this.taxNumber);
        parcel.writeString(this.companyName);
        // Each boolean takes one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        parcel.writeByte(this.isDefaultBillingAddress ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.isDefaultShippingAddress ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.corporateAddress ? (byte) 1 : (byte) 0);
        parcel.writeString(this.addressDescription);
        // Ints are written raw, so a zero id round-trips as zero; nothing marks an id as unset.
        parcel.writeInt(this.cityId);
        parcel.writeInt(this.customerId);
        parcel.writeString(this.lastName);
        parcel.writeInt(this.countyId);
        parcel.writeInt(this.customerAddressId);
        parcel.writeInt(this.countryId);
        parcel.writeString(this.addressDefinition);
        parcel.writeString(this.firstName);
        parcel.writeString(this.mobilePhoneNumber);
        parcel.writeString(this.phoneNumber);
        parcel.writeString(this.postalCode);
        parcel.writeString(this.address);
        parcel.writeString(this.cityName);
        parcel.writeString(this.countyName);
        parcel.writeString(this.externalReferanceCode);
        parcel.writeString(this.deliveryMethod);
        parcel.writeInt(this.deliveryMethodId);
        parcel.writeByte(shouldSelectable ? (byte) 1 : (byte) 0);
    }

    protected Address(Parcel in) {
        // Mirrors writeToParcel step for step. For example, the third string read is companyName,
        // and the next three bytes are the billing, shipping and corporate flags.
        this.taxOffice = in.readString();
        this.taxNumber = in.readString();
        this.companyName = in.readString();
        this.isDefaultBillingAddress = in.readByte() != 0;
        this.isDefaultShippingAddress = in.readByte() != 0;
        this.corporateAddress = in.readByte() != 0;
        this.addressDescription = in.readString();
        this.cityId = in.readInt();
        this.customerId = in.readInt();
        this.lastName = in.readString();
        this.countyId = in.readInt();
        this.customerAddressId = in.readInt();
        this.countryId = in.readInt();
        this.addressDefinition = in.readString();
        this.firstName = in.readString();
        this.mobilePhoneNumber = in.readString();
        this.phoneNumber = in.readString();
        this.postalCode = in.readString();
        this.address = in.readString();
        this.cityName = in.readString();
        this.countyName = in.readString();
        this.externalReferanceCode = in.readString();
        this.deliveryMethod = in.readString();
        this.deliveryMethodId = in.readInt();
        this.shouldSelectable = in.readByte() != 0;
    }

    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel source) {
            return new Address(source);
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    public int getDeliveryMethodId() {
        return deliveryMethodId;
    }


    /**
     * Changes only the id and leaves the deliveryMethod string as it was.
     */
    public void setDeliveryMethodId(int deliveryMethodId) {
        this.deliveryMethodId = deliveryMethodId;
    }
}
