/*
 * Holds a product's pricing data: display prices and ratios kept as strings, integer ids for
 * currency, region, region tax and tax type, a tax-included flag and two numeric original amounts.
 * Getters give read access to every field. writeToParcel and the Parcel constructor carry all
 * twelve fields in one shared order, and CREATOR rebuilds instances from that stream.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Price implements Parcelable {
    private int currencyId;
    private String firstPrice;
    private String installmentPrice;
    private String price;
    private int regionId;
    private int regionTaxId;
    private boolean taxIncluded;
    private String taxRatio;
    private int taxTypeId;
    private String discountRatio;
    /**
     * These two are package-private and are the only numeric amounts. The other prices stay as the
     * strings they were given.
     */
    double originalPrice;
    double originalfirstPrice;

    public Price() {
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public double getOriginalfirstPrice() {
        return originalfirstPrice;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getDiscountRatio() {
        return discountRatio;
    }

    public String getFirstPrice() {
        return firstPrice;
    }

    public String getInstallmentPrice() {
        return installmentPrice;
    }

    public String getPrice() {
        return price;
    }

    public int getRegionId() {
        return regionId;
    }

    public int getRegionTaxId() {
        return regionTaxId;
    }

    public boolean isTaxIncluded() {
        return taxIncluded;
    }

    public String getTaxRatio() {
        return taxRatio;
    }

    public int getTaxTypeId() {
        return taxTypeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.currencyId);
        dest.writeString(this.firstPrice);
        dest.writeString(this.installmentPrice);
        dest.writeString(this.price);
        dest.writeInt(this.regionId);
        dest.writeInt(this.regionTaxId);
        // taxIncluded travels as byte 1 or 0, and the constructor treats any nonzero byte as true.
        dest.writeByte(this.taxIncluded ? (byte) 1 : (byte) 0);
        dest.writeString(this.taxRatio);
        dest.writeInt(this.taxTypeId);
        dest.writeString(this.discountRatio);
        dest.writeDouble(this.originalPrice);
        dest.writeDouble(this.originalfirstPrice);
    }

    /**
     * Reads the ints, strings, tax byte and two doubles in the exact sequence writeToParcel wrote
     * them. Any mismatch misreads every later field, for example reading a string where an int was
     * written.
     */
    protected Price(Parcel in) {
        this.currencyId = in.readInt();
        this.firstPrice = in.readString();
        this.installmentPrice = in.readString();
        this.price = in.readString();
        this.regionId = in.readInt();
        this.regionTaxId = in.readInt();
        this.taxIncluded = in.readByte() != 0;
        this.taxRatio = in.readString();
        this.taxTypeId = in.readInt();
        this.discountRatio = in.readString();
        this.originalPrice = in.readDouble();
        this.originalfirstPrice = in.readDouble();
    }

    public static final Parcelable.Creator<Price> CREATOR = new Parcelable.Creator<Price>() {
        @Override
        public Price createFromParcel(Parcel source) {
            return new Price(source);
        }

        @Override
        public Price[] newArray(int size) {
            return new Price[size];
        }
    };
}
