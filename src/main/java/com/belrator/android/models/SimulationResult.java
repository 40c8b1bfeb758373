/*
 * Holds the amounts with paired display strings, two confirmation texts, a flag and a list of cart
 * items for one order id, and passes them through a Parcel. In this class only the Parcel
 * constructor assigns the fields; the public constructor leaves numbers at zero, the flag false
 * and references null. The write and read orders must match exactly, because the parcel holds
 * values without names.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SimulationResult implements Parcelable {

    private String totalStr;

    private String subTotalStr;

    private String briroDexConfirmText;

    private double returnAmount;

    /**
     * Written as a single byte, 1 for true and 0 for false, and read back as true for any nonzero
     * byte.
     */
    private boolean isRefundChoiceRequired;

    private double subTotal;

    private String refundDifferenceStr;

    private double refundDifference;

    /**
     * Reuses ShoppingCartItem, so each entry carries that class's full parcel form, including the
     * parent's fields.
     */
    private List<ShoppingCartItem> detailItemSOs;

    private String returnAmountStr;

    private double total;

    private int orderId;

    private String creditCardConfirmText;

    public SimulationResult() {
    }

    public int getOrderId() {
        return orderId;
    }

    public String getCreditCardConfirmText() {
        return creditCardConfirmText;
    }

    public String getTotalStr() {
        return totalStr;
    }

    public String getSubTotalStr() {
        return subTotalStr;
    }

    public String getBriroDexConfirmText() {
        return briroDexConfirmText;
    }

    public double getReturnAmount() {
        return returnAmount;
    }

    public boolean isRefundChoiceRequired() {
        return isRefundChoiceRequired;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public String getRefundDifferenceStr() {
        return refundDifferenceStr;
    }

    public double getRefundDifference() {
        return refundDifference;
    }

    public List<ShoppingCartItem> getDetailItemSOs() {
        return detailItemSOs;
    }

    public String getReturnAmountStr() {
        return returnAmountStr;
    }

    public double getTotal() {
        return total;
    }

    public static final Creator<SimulationResult> CREATOR = new Creator<SimulationResult>() {
        @Override
        public SimulationResult createFromParcel(Parcel in) {
            return new SimulationResult(in);
        }

        @Override
        public SimulationResult[] newArray(int size) {
            return new SimulationResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.totalStr);
        parcel.writeString(this.subTotalStr);
        parcel.writeString(this.briroDexConfirmText);
        parcel.writeDouble(this.returnAmount);
        parcel.writeByte(this.isRefundChoiceRequired ? (byte) 1 : (byte) 0);
        parcel.writeDouble(this.subTotal);
        parcel.writeString(this.refundDifferenceStr);
        parcel.writeDouble(this.refundDifference);
        // writeTypedList leaves out class names, which is why the constructor names
        // ShoppingCartItem.CREATOR explicitly. A null list is written as a marker and read back as
        // null.
        parcel.writeTypedList(this.detailItemSOs);
        parcel.writeString(this.returnAmountStr);
        parcel.writeDouble(this.total);
        parcel.writeInt(this.orderId);
        parcel.writeString(this.creditCardConfirmText);
    }

    /**
     * Must read the fields in writeToParcel's order. Reading creditCardConfirmText before orderId,
     * for example, would read the int's bytes as a string.
     */
    protected SimulationResult(Parcel in) {
        this.totalStr = in.readString();
        this.subTotalStr = in.readString();
        this.briroDexConfirmText = in.readString();
        this.returnAmount = in.readDouble();
        this.isRefundChoiceRequired = in.readByte() != 0;
        this.subTotal = in.readDouble();
        this.refundDifferenceStr = in.readString();
        this.refundDifference = in.readDouble();
        this.detailItemSOs = in.createTypedArrayList(ShoppingCartItem.CREATOR);
        this.returnAmountStr = in.readString();
        this.total = in.readDouble();
        this.orderId = in.readInt();
        this.creditCardConfirmText = in.readString();
    }
}
