/*
 * Holds the result of processing an order: display messages, order and bank identifiers, amounts,
 * purchased items, extra parameters as a JSON string, related payment request ids, an oid string
 * and a delay value. It is parcelable. After the parent's fields, the parcel constructor reads
 * fifteen values in exactly the order writeToParcel writes them. Setters exist for the additional
 * parameters, the related ids, oid and the delay, so these can be changed after the response is
 * built.
 */
package com.belrator.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrator.android.models.ShoppingCartItem;
import com.belrator.android.models.StandartKeyValue;

import java.util.List;

public class GetProcessOrderResponse extends BaseResponse {
    /**
     * Android calls this to rebuild an instance through the parcel constructor or to allocate
     * typed arrays of it.
     */
    public static final Parcelable.Creator<GetProcessOrderResponse> CREATOR = new Parcelable.Creator<GetProcessOrderResponse>() {
        @Override
        public GetProcessOrderResponse createFromParcel(Parcel in) {
            return new GetProcessOrderResponse(in);
        }

        @Override
        public GetProcessOrderResponse[] newArray(int size) {
            return new GetProcessOrderResponse[size];
        }
    };
    private String shippingMessage;
    private String topMessage;
    private String paymentNote;
    private String paymentMessage;
    private String orderId;
    private String warningMessage;
    private List<String> infoMessages;
    private String orderNumber;
    private String bankName;
    /**
     * These three amounts are read back by position, so paymentAmount, shippingPrice and revenue
     * must keep this order in both parcel methods.
     */
    private double paymentAmount;
    private double shippingPrice;
    private double revenue;
    private List<ShoppingCartItem> items;
    /**
     * Kept as raw JSON text and passed through the parcel as a single string.
     */
    private String additionalParametersAsJson;
    private List<StandartKeyValue> releatedPaymentRequestIds;
    private String oid;
    /**
     * A long that stays zero unless it is assigned or set.
     */
    private long threeDCompleteRequestDelay;

    public GetProcessOrderResponse() {
    }

    /**
     * Parent fields come first, matching super.writeToParcel. Each later read must line up with
     * the write at the same position: for example, the sixth string read is warningMessage because
     * it is the sixth string written.
     */
    protected GetProcessOrderResponse(Parcel in) {
        super(in);
        shippingMessage = in.readString();
        topMessage = in.readString();
        paymentNote = in.readString();
        paymentMessage = in.readString();
        orderId = in.readString();
        warningMessage = in.readString();
        // Pairs with writeStringList, and a list written as null comes back as null.
        infoMessages = in.createStringArrayList();
        orderNumber = in.readString();
        bankName = in.readString();
        paymentAmount = in.readDouble();
        shippingPrice = in.readDouble();
        revenue = in.readDouble();
        // Items, and later the related ids, are rebuilt through their CREATORs, pairing with
        // writeTypedList.
        items = in.createTypedArrayList(ShoppingCartItem.CREATOR);
        additionalParametersAsJson = in.readString();
        releatedPaymentRequestIds = in.createTypedArrayList(StandartKeyValue.CREATOR);
    }

    public double getShippingPrice() {
        return shippingPrice;
    }

    public double getRevenue() {
        return revenue;
    }

    public List<ShoppingCartItem> getItems() {
        return items;
    }

    public String getBankName() {
        return bankName;
    }

    public String getShippingMessage() {
        return shippingMessage;
    }

    public String getTopMessage() {
        return topMessage;
    }

    public String getPaymentNote() {
        return paymentNote;
    }

    public String getPaymentMessage() {
        return paymentMessage;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getWarningMessage() {
        return warningMessage;
    }

    public List<String> getInfoMessages() {
        return infoMessages;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public String getAdditionalParametersAsJson() {
        return additionalParametersAsJson;
    }

    public void setAdditionalParametersAsJson(String additionalParametersAsJson) {
        this.additionalParametersAsJson = additionalParametersAsJson;
    }

    public List<StandartKeyValue> getReleatedPaymentRequestIds() {
        return releatedPaymentRequestIds;
    }

    public void setReleatedPaymentRequestIds(List<StandartKeyValue> releatedPaymentRequestIds) {
        this.releatedPaymentRequestIds = releatedPaymentRequestIds;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public long getThreeDCompleteRequestDelay() {
        return threeDCompleteRequestDelay;
    }

    public void setThreeDCompleteRequestDelay(long threeDCompleteRequestDelay) {
        this.threeDCompleteRequestDelay = threeDCompleteRequestDelay;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the same fixed order the parcel constructor reads, so a new field must be
        // added at the same position in both places.
        super.writeToParcel(dest, flags);
        dest.writeString(shippingMessage);
        dest.writeString(topMessage);
        dest.writeString(paymentNote);
        dest.writeString(paymentMessage);
        dest.writeString(orderId);
        dest.writeString(warningMessage);
        dest.writeStringList(infoMessages);
        dest.writeString(orderNumber);
        dest.writeString(bankName);
        dest.writeDouble(paymentAmount);
        dest.writeDouble(shippingPrice);
        dest.writeDouble(revenue);
        dest.writeTypedList(items);
        dest.writeString(additionalParametersAsJson);
        dest.writeTypedList(releatedPaymentRequestIds);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
