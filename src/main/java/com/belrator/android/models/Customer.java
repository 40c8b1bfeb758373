/*
 * Holds a customer's profile (ids, demographic codes, contact and login details, interest lists
 * and children) and moves it across Android Parcels. writeToParcel and the Parcel constructor walk
 * the same sequence of a long, ints, strings, one byte and three typed lists, and CREATOR lets the
 * framework call that constructor. Nested lists are parcelled item by item through
 * KeyValue.CREATOR and Child.CREATOR. Apart from the phone-validation flag, every field is
 * read-only once built.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Customer implements Parcelable {

    /**
     * Stored as a long, so it must be written with writeLong and read with readLong. Switching to
     * the int calls would shift every later field.
     */
    private long customerId;

    private int cityId;

    private int countyId;

    private List<KeyValue> interestedCategories;

    private int salaryRange;

    private int childCount;

    private String genderId;

    private int maritalStatus;

    private int educationalLevel;

    private List<KeyValue> interestedCampaignChoices;

    private String email;

    private String lastName;

    private String firstName;

    private String phoneNumber;

    private String masterpassPhoneNumber;

    private String createTime;

    private String customerType;

    private String dateOfBirth;

    private String lastLoginDate;

    private String phoneAreaCode;

    private int regionId;

    private String wirePaymentStatus;

    private String tcKimlikNo;

    private String userName;

    private String status;

    private List<Child> children;

    /**
     * This is the only field with a setter, so it is the one value that can change after the
     * object is built or read from a Parcel.
     */
    private boolean hasValidatedPhoneNumber;

    public Customer() {

    }

    protected Customer(Parcel in) {
        customerId = in.readLong();
        cityId = in.readInt();
        countyId = in.readInt();
        // createTypedArrayList rebuilds the list with KeyValue.CREATOR, mirroring writeTypedList
        // in writeToParcel. Each KeyValue must read back exactly what it wrote, or the remaining
        // Customer fields go out of step.
        interestedCategories = in.createTypedArrayList(KeyValue.CREATOR);
        salaryRange = in.readInt();
        childCount = in.readInt();
        genderId = in.readString();
        maritalStatus = in.readInt();
        educationalLevel = in.readInt();
        interestedCampaignChoices = in.createTypedArrayList(KeyValue.CREATOR);
        email = in.readString();
        lastName = in.readString();
        firstName = in.readString();
        phoneNumber = in.readString();
        masterpassPhoneNumber = in.readString();
        createTime = in.readString();
        customerType = in.readString();
        dateOfBirth = in.readString();
        lastLoginDate = in.readString();
        phoneAreaCode = in.readString();
        // The validation flag sits between phoneAreaCode and regionId on both sides. It is read as
        // a byte, where any non-zero value means true.
        hasValidatedPhoneNumber = in.readByte() != 0;
        regionId = in.readInt();
        wirePaymentStatus = in.readString();
        tcKimlikNo = in.readString();
        userName = in.readString();
        status = in.readString();
        // Children are read last, matching the final writeTypedList call, so a new field appended
        // here must also be appended at the end of writeToParcel.
        children = in.createTypedArrayList(Child.CREATOR);
    }

    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    public long getCustomerId() {
        return customerId;
    }

    public int getCityId() {
        return cityId;
    }

    public int getCountyId() {
        return countyId;
    }

    public List<KeyValue> getInterestedCategories() {
        return interestedCategories;
    }

    public int getSalaryRange() {
        return salaryRange;
    }

    public int getChildCount() {
        return childCount;
    }

    public String getGenderId() {
        return genderId;
    }

    public int getMaritalStatus() {
        return maritalStatus;
    }

    public int getEducationalLevel() {
        return educationalLevel;
    }

    public List<KeyValue> getInterestedCampaignChoices() {
        return interestedCampaignChoices;
    }

    public String getEmail() {
        return email;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getMasterpassPhoneNumber() {
        return masterpassPhoneNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCustomerType() {
        return customerType;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getLastLoginDate() {
        return lastLoginDate;
    }

    public String getPhoneAreaCode() {
        return phoneAreaCode;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getWirePaymentStatus() {
        return wirePaymentStatus;
    }

    public String getTcKimlikNo() {
        return tcKimlikNo;
    }

    public String getUserName() {
        return userName;
    }

    public String getStatus() {
        return status;
    }

    public List<Child> getChildren() {
        return children;
    }

    public boolean isHasValidatedPhoneNumber() {
        return hasValidatedPhoneNumber;
    }

    public void setHasValidatedPhoneNumber(boolean hasValidatedPhoneNumber) {
        this.hasValidatedPhoneNumber = hasValidatedPhoneNumber;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is the contract with the Parcel constructor: each write here has a
        // matching read at the same position there. For example, the third value is countyId on
        // both sides.
        parcel.writeLong(customerId);
        parcel.writeInt(cityId);
        parcel.writeInt(countyId);
        parcel.writeTypedList(interestedCategories);
        parcel.writeInt(salaryRange);
        parcel.writeInt(childCount);
        parcel.writeString(genderId);
        parcel.writeInt(maritalStatus);
        parcel.writeInt(educationalLevel);
        parcel.writeTypedList(interestedCampaignChoices);
        parcel.writeString(email);
        parcel.writeString(lastName);
        parcel.writeString(firstName);
        parcel.writeString(phoneNumber);
        parcel.writeString(masterpassPhoneNumber);
        parcel.writeString(createTime);
        parcel.writeString(customerType);
        parcel.writeString(dateOfBirth);
        parcel.writeString(lastLoginDate);
        parcel.writeString(phoneAreaCode);
        // Stores true as 1 and false as 0 so that the constructor's != 0 test restores it.
        parcel.writeByte((byte) (hasValidatedPhoneNumber ? 1 : 0));
        parcel.writeInt(regionId);
        parcel.writeString(wirePaymentStatus);
        parcel.writeString(tcKimlikNo);
        parcel.writeString(userName);
        parcel.writeString(status);
        parcel.writeTypedList(children);
    }
}
