/*
 * Holds a cart's amounts, display strings, message lists and items, and moves them between Android
 * components as a Parcel. Each amount is kept both as a double and as a separate string field, and
 * nothing in the class derives one from the other, so the two show whatever was set. A Parcel
 * carries no field names, so writeToParcel and the Parcel constructor must list the fields in the
 * same order. CREATOR is the entry point that rebuilds an instance, and the items are parceled
 * through ShoppingCartItem's own Parcelable code.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShoppingCart implements Parcelable {

    private double netAmount;
    private String netAmountStr;
    private int shoppingCartId;
    private double grandTotal;
    private List<String> suggestionMessages;
    private List<ShoppingCartItem> shoppingCartItemList;
    private double shippingPrice;
    private List<String> discountMessages;
    private List<String> briroDexMessages;
    private String totalStr;
    private String shippingPriceStr;
    private double cashOnDeliveryPrice;
    private String cashOnDeliveryPriceStr;
    private String subTotalStr;
    private String grandTotalStr;
    private String usableWalletBallanceStr;
    private String availableWalletBallanceStr;
    private String totalDiscountStr;
    private double subTotal;
    private double totalDiscount;
    private double total;
    private List<String> warningMessages;
    private double usableWalletBalance;
    /**
     * Boxed so it can be null as well as true or false, and the parcel code below keeps that third
     * state.
     */
    private Boolean isCouponApplied;

    /**
     * Leaves every field at its Java default: zero for numbers and null for strings, lists and the
     * Boolean flag.
     */
    public ShoppingCart() {
    }


    /**
     * Returns the boxed value, so a caller that unboxes it into a boolean gets a
     * NullPointerException when it was never set.
     */
    public Boolean isCouponApplied() {
        return isCouponApplied;
    }

    public double getUsableWalletBalance() {
        return usableWalletBalance;
    }

    public double getNetAmount() {
        return netAmount;
    }

    public String getNetAmountStr() {
        return netAmountStr;
    }

    public int getShoppingCartId() {
        return shoppingCartId;
    }

    public double getGrandTotal() {
        return grandTotal;
    }

    public List<String> getSuggestionMessages() {
        return suggestionMessages;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this cart.
     */
    public List<ShoppingCartItem> getShoppingCartItemList() {
        return shoppingCartItemList;
    }

    public double getShippingPrice() {
        return shippingPrice;
    }

    public List<String> getDiscountMessages() {
        return discountMessages;
    }

    public List<String> getBriroDexMessages() {
        return briroDexMessages;
    }

    public String getTotalStr() {
        return totalStr;
    }

    public String getShippingPriceStr() {
        return shippingPriceStr;
    }

    public double getCashOnDeliveryPrice() {
        return cashOnDeliveryPrice;
    }

    public String getCashOnDeliveryPriceStr() {
        return cashOnDeliveryPriceStr;
    }

    public String getSubTotalStr() {
        return subTotalStr;
    }

    public String getGrandTotalStr() {
        return grandTotalStr;
    }

    public String getUsableWalletBallanceStr() {
        return usableWalletBallanceStr;
    }

    public String getAvailableWalletBallanceStr() {
        return availableWalletBallanceStr;
    }

    public String getTotalDiscountStr() {
        return totalDiscountStr;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public double getTotalDiscount() {
        return totalDiscount;
    }

    public double getTotal() {
        return total;
    }

    public List<String> getWarningMessages() {
        return warningMessages;
    }

    /**
     * createFromParcel rebuilds a cart by calling the protected Parcel constructor, and newArray
     * only allocates an array of the given size with null slots.
     */
    public static final Creator<ShoppingCart> CREATOR = new Creator<ShoppingCart>() {
        @Override
        public ShoppingCart createFromParcel(Parcel in) {
            return new ShoppingCart(in);
        }

        @Override
        public ShoppingCart[] newArray(int size) {
            return new ShoppingCart[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here has a matching read in the same position in the Parcel constructor.
        // Adding, removing or reordering a field on one side only shifts all later reads onto the
        // wrong values.
        dest.writeDouble(this.netAmount);
        dest.writeString(this.netAmountStr);
        dest.writeInt(this.shoppingCartId);
        dest.writeDouble(this.grandTotal);
        // A null list is written as a marker and read back as null, so null and empty lists stay
        // distinct across the round trip.
        dest.writeStringList(this.suggestionMessages);
        // Each item is written through ShoppingCartItem.writeToParcel without a class name, so the
        // reader must use ShoppingCartItem.CREATOR, as the constructor does.
        dest.writeTypedList(this.shoppingCartItemList);
        dest.writeDouble(this.shippingPrice);
        dest.writeStringList(this.discountMessages);
        dest.writeStringList(this.briroDexMessages);
        dest.writeString(this.totalStr);
        dest.writeString(this.shippingPriceStr);
        dest.writeDouble(this.cashOnDeliveryPrice);
        dest.writeString(this.cashOnDeliveryPriceStr);
        dest.writeString(this.subTotalStr);
        dest.writeString(this.grandTotalStr);
        dest.writeString(this.usableWalletBallanceStr);
        dest.writeString(this.availableWalletBallanceStr);
        dest.writeString(this.totalDiscountStr);
        dest.writeDouble(this.subTotal);
        dest.writeDouble(this.totalDiscount);
        dest.writeDouble(this.total);
        dest.writeStringList(this.warningMessages);
        dest.writeDouble(this.usableWalletBalance);
        // writeValue stores a type tag before the value, which lets a null Boolean be written.
        // writeByte could only carry true or false.
        dest.writeValue(this.isCouponApplied);
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them. The constructor is protected, so
     * code outside this class and package goes through CREATOR.
     */
    protected ShoppingCart(Parcel in) {
        this.netAmount = in.readDouble();
        this.netAmountStr = in.readString();
        this.shoppingCartId = in.readInt();
        this.grandTotal = in.readDouble();
        this.suggestionMessages = in.createStringArrayList();
        this.shoppingCartItemList = in.createTypedArrayList(ShoppingCartItem.CREATOR);
        this.shippingPrice = in.readDouble();
        this.discountMessages = in.createStringArrayList();
        this.briroDexMessages = in.createStringArrayList();
        this.totalStr = in.readString();
        this.shippingPriceStr = in.readString();
        this.cashOnDeliveryPrice = in.readDouble();
        this.cashOnDeliveryPriceStr = in.readString();
        this.subTotalStr = in.readString();
        this.grandTotalStr = in.readString();
        this.usableWalletBallanceStr = in.readString();
        this.availableWalletBallanceStr = in.readString();
        this.totalDiscountStr = in.readString();
        this.subTotal = in.readDouble();
        this.totalDiscount = in.readDouble();
        this.total = in.readDouble();
        this.warningMessages = in.createStringArrayList();
        this.usableWalletBalance = in.readDouble();
        // readValue returns Object, so the cast restores the Boolean, and a written null comes
        // back as null.
        this.isCouponApplied = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }
}
