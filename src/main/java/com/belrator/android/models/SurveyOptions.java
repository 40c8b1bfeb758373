/*
 * Groups eight lists of KeyValue entries for survey choices and passes them through a Parcel. Each
 * list is written and read with KeyValue's own parcel code in the same order, and a null list
 * stays null after the round trip. The fields have package access, so other classes in this
 * package can read or replace them directly, not only through the getters.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SurveyOptions implements Parcelable {

    /**
     * Declared as ArrayList, unlike the other lists. createTypedArrayList returns an ArrayList, so
     * the same read call fills this field and the List fields alike.
     */
    ArrayList<KeyValue> campaignChoices;
    List<KeyValue> educationalLevels;
    List<KeyValue> interestedCategories;
    List<KeyValue> maritalStatuses;
    List<KeyValue> salaryRanges;
    List<KeyValue> childsCount;
    List<KeyValue> genders;
    List<KeyValue> childGenders;

    public SurveyOptions() {
    }

    public ArrayList<KeyValue> getCampaignChoices() {
        return campaignChoices;
    }

    public List<KeyValue> getEducationalLevels() {
        return educationalLevels;
    }

    public List<KeyValue> getInterestedCategories() {
        return interestedCategories;
    }

    public List<KeyValue> getMaritalStatuses() {
        return maritalStatuses;
    }

    public List<KeyValue> getSalaryRanges() {
        return salaryRanges;
    }

    public List<KeyValue> getChildsCount() {
        return childsCount;
    }

    public List<KeyValue> getGenders() {
        return genders;
    }

    public List<KeyValue> getChildGenders() {
        return childGenders;
    }

    public static final Creator<SurveyOptions> CREATOR = new Creator<SurveyOptions>() {
        @Override
        public SurveyOptions createFromParcel(Parcel in) {
            return new SurveyOptions(in);
        }

        @Override
        public SurveyOptions[] newArray(int size) {
            return new SurveyOptions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedList leaves out class names, so each read in the constructor must use
        // KeyValue.CREATOR, as it does.
        parcel.writeTypedList(this.campaignChoices);
        parcel.writeTypedList(this.educationalLevels);
        parcel.writeTypedList(this.interestedCategories);
        parcel.writeTypedList(this.maritalStatuses);
        parcel.writeTypedList(this.salaryRanges);
        parcel.writeTypedList(this.childsCount);
        parcel.writeTypedList(this.genders);
        parcel.writeTypedList(this.childGenders);
    }

    /**
     * The eight reads match the eight writes one for one. All eight lists have the same type, so a
     * reordering would raise no error and would instead put one list's entries into another list's
     * field.
     */
    protected SurveyOptions(Parcel in) {
        this.campaignChoices = in.createTypedArrayList(KeyValue.CREATOR);
        this.educationalLevels = in.createTypedArrayList(KeyValue.CREATOR);
        this.interestedCategories = in.createTypedArrayList(KeyValue.CREATOR);
        this.maritalStatuses = in.createTypedArrayList(KeyValue.CREATOR);
        this.salaryRanges = in.createTypedArrayList(KeyValue.CREATOR);
        this.childsCount = in.createTypedArrayList(KeyValue.CREATOR);
        this.genders = in.createTypedArrayList(KeyValue.CREATOR);
        this.childGenders = in.createTypedArrayList(KeyValue.CREATOR);
    }
}
