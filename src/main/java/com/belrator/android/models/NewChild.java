/*
 * Collects a child's birth date as a string plus integer child and gender ids through setters;
 * only the gender id has a getter, and the class is not Parcelable.
 */
package com.belrator.android.models;

public class NewChild {

    private String birthDate;
    private int childrenId;
    private int genderId;

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setChildrenId(int childrenId) {
        this.childrenId = childrenId;
    }

    public int getGenderId() {
        return genderId;
    }

    public void setGenderId(int genderId) {
        this.genderId = genderId;
    }
}
