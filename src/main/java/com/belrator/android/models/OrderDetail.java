/*
 * Carries the full detail of one order: identifiers, billing and shipping addresses, discount and
 * other message lists, line items, available order actions, many preformatted total strings, an
 * address-change flag, the date, and the cash-on-delivery price as both text and a double. All of
 * it passes through a Parcel in one long fixed sequence shared by writeToParcel and the Parcel
 * constructor. Nested Address objects and the ShoppingCartItem and OrderAction lists are handled
 * by those classes' own Parcelable code. A new field must go at the same point in both methods.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OrderDetail implements Parcelable {

    private String orderNumber;
    private String orderStatus;
    /**
     * Declared as Integer, but writeInt and getOrderId both unbox it, so it must be non-null
     * before either is called.
     */
    private Integer orderId;
    private Address billingAddress;
    private Address shippingAddress;
    private List<String> discountMessages;
    private List<String> briroDexMessages;
    private List<ShoppingCartItem> items;
    private String totalStr;
    private String subTotalStr;
    private String grandTotalStr;
    private String productsMessage;
    private String refundPlanMessage;
    private String paymentInfoMessage;
    private String orderStatusMessage;
    private List<OrderAction> orderActions;
    private String netTotalStr;
    private String lcwParaTotalStr;
    private String completeReturnRefundTotalStr;
    private String completedCreditCardRefundTotalStr;
    private String completedRefundTotalStr;
    private String shippingTotalStr;
    private boolean isAddressesChangeable;
    private String orderDate;
    private String totalDiscountStr;
    private String cashOnDeliveryPriceStr;
    /**
     * The only numeric money value. Every other amount is held as a display string, including the
     * text form of this price.
     */
    private double cashOnDeliveryPrice;


    public OrderDetail() {
    }

    /**
     * Each read here pairs with one write in writeToParcel, step for step. An extra or missing
     * read anywhere misaligns everything after it, down to the final readDouble.
     */
    protected OrderDetail(Parcel in) {
        orderNumber = in.readString();
        orderStatus = in.readString();
        // readInt boxes into the Integer field, so after a Parcel round trip orderId is never
        // null.
        orderId = in.readInt();
        // readParcelable uses Address's class loader to resolve the class name that
        // writeParcelable stored. A null address comes back null.
        billingAddress = in.readParcelable(Address.class.getClassLoader());
        shippingAddress = in.readParcelable(Address.class.getClassLoader());
        // createStringArrayList returns null when writeStringList was given null, so these lists
        // can be null rather than empty.
        discountMessages = in.createStringArrayList();
        briroDexMessages = in.createStringArrayList();
        // Typed lists store no class name per element. They are rebuilt with the element type's
        // CREATOR, so the write side and the read side must agree on that type.
        items = in.createTypedArrayList(ShoppingCartItem.CREATOR);
        totalStr = in.readString();
        subTotalStr = in.readString();
        grandTotalStr = in.readString();
        productsMessage = in.readString();
        refundPlanMessage = in.readString();
        paymentInfoMessage = in.readString();
        orderStatusMessage = in.readString();
        orderActions = in.createTypedArrayList(OrderAction.CREATOR);
        netTotalStr = in.readString();
        lcwParaTotalStr = in.readString();
        completeReturnRefundTotalStr = in.readString();
        completedCreditCardRefundTotalStr = in.readString();
        completedRefundTotalStr = in.readString();
        shippingTotalStr = in.readString();
        // The flag arrives as one byte. Any non-zero value means true.
        isAddressesChangeable = in.readByte() != 0;
        orderDate = in.readString();
        totalDiscountStr = in.readString();
        cashOnDeliveryPriceStr = in.readString();
        cashOnDeliveryPrice = in.readDouble();

    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public int getOrderId() {
        return orderId;
    }

    public Address getBillingAddress() {
        return billingAddress;
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    public List<String> getDiscountMessages() {
        return discountMessages;
    }

    public List<String> getBriroDexMessages() {
        return briroDexMessages;
    }

    public List<ShoppingCartItem> getItems() {
        return items;
    }

    public String getTotalStr() {
        return totalStr;
    }

    public String getSubTotalStr() {
        return subTotalStr;
    }

    public String getGrandTotalStr() {
        return grandTotalStr;
    }

    public String getProductsMessage() {
        return productsMessage;
    }

    public String getRefundPlanMessage() {
        return refundPlanMessage;
    }

    public String getPaymentInfoMessage() {
        return paymentInfoMessage;
    }

    public String getOrderStatusMessage() {
        return orderStatusMessage;
    }

    public List<OrderAction> getOrderActions() {
        return orderActions;
    }

    public String getNetTotalStr() {
        return netTotalStr;
    }

    public String getLcwParaTotalStr() {
        return lcwParaTotalStr;
    }

    public String getCompleteReturnRefundTotalStr() {
        return completeReturnRefundTotalStr;
    }

    public String getCompletedCreditCardRefundTotalStr() {
        return completedCreditCardRefundTotalStr;
    }

    public String getCompletedRefundTotalStr() {
        return completedRefundTotalStr;
    }

    public String getShippingTotalStr() {
        return shippingTotalStr;
    }

    public double getCashOnDeliveryPrice() {
        return cashOnDeliveryPrice;
    }

    public String getCashOnDeliveryPriceStr() {
        return cashOnDeliveryPriceStr;
    }

    public boolean isAddressesChangeable() {
        return isAddressesChangeable;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getTotalDiscountStr() {
        return totalDiscountStr;
    }

    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel in) {
            return new OrderDetail(in);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderNumber);
        dest.writeString(orderStatus);
        dest.writeInt(orderId);
        // Both addresses are written with flags 0 rather than the flags passed into this method.
        dest.writeParcelable(billingAddress, 0);
        dest.writeParcelable(shippingAddress, 0);
        dest.writeStringList(discountMessages);
        dest.writeStringList(briroDexMessages);
        // Writes each item through ShoppingCartItem's own writeToParcel. The constructor reads
        // them back with ShoppingCartItem.CREATOR.
        dest.writeTypedList(items);
        dest.writeString(totalStr);
        dest.writeString(subTotalStr);
        dest.writeString(grandTotalStr);
        dest.writeString(productsMessage);
        dest.writeString(refundPlanMessage);
        dest.writeString(paymentInfoMessage);
        dest.writeString(orderStatusMessage);
        dest.writeTypedList(orderActions);
        dest.writeString(netTotalStr);
        dest.writeString(lcwParaTotalStr);
        dest.writeString(completeReturnRefundTotalStr);
        dest.writeString(completedCreditCardRefundTotalStr);
        dest.writeString(completedRefundTotalStr);
        dest.writeString(shippingTotalStr);
        // Writes 1 for true and 0 for false, matching the byte test in the constructor.
        dest.writeByte((byte) (isAddressesChangeable ? 1 : 0));
        dest.writeString(orderDate);
        dest.writeString(totalDiscountStr);
        dest.writeString(cashOnDeliveryPriceStr);
        // The double goes last to match the readDouble at the end of the constructor.
        dest.writeDouble(cashOnDeliveryPrice);
    }
}
