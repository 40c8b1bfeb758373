/*
 * Describes one size option with its stock and an optional nested list of sizes of the same type,
 * and round-trips through a Parcel. The nesting makes the parcel form recursive: each entry in
 * heights writes its own heights list in turn.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Size implements Parcelable {

    private int displayOrder;
    private int sizeId;
    private int productId;
    private int urunId;
    private int stock;
    private String value;
    private boolean isExist;
    /**
     * Holds nested sizes, and an entry may have a heights list of its own. A null list stays null
     * when parceled.
     */
    private List<Size> heights;

    public Size() {
    }

    public int getDisplayOrder() {
        return displayOrder;
    }

    public List<Size> getHeights() {
        return heights;
    }

    public boolean isExist() {
        return isExist;
    }

    public int getProductId() {
        return productId;
    }

    public int getSizeId() {
        return sizeId;
    }

    public int getStock() {
        return stock;
    }

    public String getValue() {
        return value;
    }

    public int getUrunId() { return urunId; }

    public static final Creator<Size> CREATOR = new Creator<Size>() {
        @Override
        public Size createFromParcel(Parcel in) {
            return new Size(in);
        }

        @Override
        public Size[] newArray(int size) {
            return new Size[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.displayOrder);
        parcel.writeInt(this.sizeId);
        parcel.writeInt(this.productId);
        parcel.writeInt(this.urunId);
        parcel.writeInt(this.stock);
        parcel.writeString(this.value);
        parcel.writeByte(this.isExist ? (byte) 1 : (byte) 0);
        // This is the last write, matching the last read in the constructor. Each nested Size is
        // written by this same method.
        parcel.writeTypedList(this.heights);
    }

    protected Size(Parcel in) {
        this.displayOrder = in.readInt();
        this.sizeId = in.readInt();
        this.productId = in.readInt();
        this.urunId = in.readInt();
        this.stock = in.readInt();
        this.value = in.readString();
        this.isExist = in.readByte() != 0;
        // Recurses through Size.CREATOR, so the nesting depth follows whatever was written.
        this.heights = in.createTypedArrayList(Size.CREATOR);
    }
}
