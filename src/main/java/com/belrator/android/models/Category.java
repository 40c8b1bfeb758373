/*
 * Models a category tree node with sub-categories, an optional parent, a title, ids, a colour, an
 * order, image and icon URLs, an outlet flag and a left-menu click flag. isSubCategory reports
 * whether a parent is set. To keep the parent and child links from writing each other endlessly,
 * the parent is parceled with FLAG_PARENT, which makes that copy skip its sub-categories.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Category implements Parcelable {
    /**
     * Used only as a marker: writeToParcel compares the incoming flags against it.
     */
    private static final int FLAG_PARENT = 555;
    private List<Category> subCategories;
    private int productGroupId;
    private String title;
    private int genderId;
    private String color;
    private int order;
    private String homePageImageUrl;
    private String iconUrl;
    private String categoryPageImageUrl;
    private int id;
    private boolean isOutlet;
    private boolean clickedFromLeftMenu;
    private Category parent;

    public Category() {
    }

    public boolean isClickedFromLeftMenu() {
        return clickedFromLeftMenu;
    }

    public void setClickedFromLeftMenu(boolean clickedFromLeftMenu) {
        this.clickedFromLeftMenu = clickedFromLeftMenu;
    }

    public boolean isOutlet() {
        return isOutlet;
    }

    public Category getParent() {
        return parent;
    }

    public void setParent(Category parent) {
        this.parent = parent;
    }

    public List<Category> getSubCategories() {
        return subCategories;
    }

    public boolean isSubCategory() {
        return parent != null;
    }

    public int getProductGroupId() {
        return productGroupId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getGenderId() {
        return genderId;
    }

    public String getColor() {
        return color;
    }

    public int getOrder() {
        return order;
    }

    public String getHomePageImageUrl() {
        return homePageImageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getCategoryPageImageUrl() {
        return categoryPageImageUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A parent is written without its sub-categories so the child/parent links do not recurse
        if (flags == FLAG_PARENT)
            parcel.writeTypedList(new ArrayList<Category>(0));
        else
            parcel.writeTypedList(this.subCategories);
        parcel.writeInt(this.productGroupId);
        parcel.writeString(this.title);
        parcel.writeInt(this.genderId);
        parcel.writeString(this.color);
        parcel.writeInt(this.order);
        parcel.writeString(this.homePageImageUrl);
        parcel.writeString(this.iconUrl);
        parcel.writeString(this.categoryPageImageUrl);
        parcel.writeInt(this.id);
        parcel.writeByte(this.isOutlet ? (byte) 1 : (byte) 0);
        // Children in the list above are written by writeTypedList without FLAG_PARENT, so each
        // writes its full sub-tree. The parent gets FLAG_PARENT, as does its own parent, up to the
        // root. Example: writing B, whose parent is A and whose child is C, writes C in full, C's
        // parent as a childless copy of B, then A without children.
        parcel.writeParcelable(this.parent, FLAG_PARENT);
        parcel.writeByte(this.clickedFromLeftMenu ? (byte) 1 : (byte) 0);
    }

    protected Category(Parcel in) {
        // An empty list written for a parent reads back as an empty list, so an unparceled parent
        // has no sub-categories; a null list reads back as null.
        this.subCategories = in.createTypedArrayList(Category.CREATOR);
        this.productGroupId = in.readInt();
        this.title = in.readString();
        this.genderId = in.readInt();
        this.color = in.readString();
        this.order = in.readInt();
        this.homePageImageUrl = in.readString();
        this.iconUrl = in.readString();
        this.categoryPageImageUrl = in.readString();
        this.id = in.readInt();
        this.isOutlet = in.readByte() != 0;
        // Rebuilt as a separate object, so after unparceling, a child's parent is not the same
        // instance as the category whose list holds that child.
        this.parent = in.readParcelable(Category.class.getClassLoader());
        this.clickedFromLeftMenu = in.readByte() != 0;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };
}
