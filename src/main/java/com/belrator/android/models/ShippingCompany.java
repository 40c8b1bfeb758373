/*
 * Holds one shipping option's company id, name, image address, price text and shipment type, each
 * with a getter and a setter. loadImage is static and reads no field, so the caller must pass the
 * URL in. writeToParcel and the Parcel constructor carry the five fields in a shared order, and
 * CREATOR rebuilds instances from that stream.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import com.a.a.e_2;
import com.belrator.android.R;

public class ShippingCompany implements Parcelable {
    /**
     * This field is declared first but parcelled last, because the parcel order follows
     * writeToParcel rather than field order.
     */
    private String shippingCompanyImageUrl;
    private String shipmentTypeEnum;
    private String shippingPrice;
    private int shippingCompanyId;
    private String shippingCompanyName;

    /**
     * Leaves the strings null and the id 0 until setters or the Parcel constructor fill them.
     */
    public ShippingCompany() {
    }

    public String getShippingCompanyImageUrl() {
        return shippingCompanyImageUrl;
    }

    public void setShippingCompanyImageUrl(String shippingCompanyImageUrl) {
        this.shippingCompanyImageUrl = shippingCompanyImageUrl;
    }

    public String getShipmentTypeEnum() {
        return shipmentTypeEnum;
    }

    public void setShipmentTypeEnum(String shipmentTypeEnum) {
        this.shipmentTypeEnum = shipmentTypeEnum;
    }

    public String getShippingPrice() {
        return shippingPrice;
    }

    public void setShippingPrice(String shippingPrice) {
        this.shippingPrice = shippingPrice;
    }

    public int getShippingCompanyId() {
        return shippingCompanyId;
    }

    public void setShippingCompanyId(int shippingCompanyId) {
        this.shippingCompanyId = shippingCompanyId;
    }

    public String getShippingCompanyName() {
        return shippingCompanyName;
    }

    public void setShippingCompanyName(String shippingCompanyName) {
        this.shippingCompanyName = shippingCompanyName;
    }

    // Loads the image at url into the view, with a placeholder drawable meanwhile
    public static void loadImage(ImageView imageView, String url) {
        // imageView must be non-null, because its Context is read before anything else happens.
        e_2.b(imageView.getContext()).a(url)
                .a(R.drawable.shipping_placeholder)
                .a(imageView);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The five fields go in the order the constructor reads them.
        dest.writeString(this.shipmentTypeEnum);
        dest.writeString(this.shippingPrice);
        // Nulls in the four string fields survive the trip, since writeString and readString carry
        // null. The int id cannot be null and defaults to 0.
        dest.writeInt(this.shippingCompanyId);
        dest.writeString(this.shippingCompanyName);
        dest.writeString(this.shippingCompanyImageUrl);
    }

    /**
     * Reads string, string, int, string, string, mirroring writeToParcel. Any change to one side must be
     * made on the other.
     */
    protected ShippingCompany(Parcel in) {
        this.shipmentTypeEnum = in.readString();
        this.shippingPrice = in.readString();
        this.shippingCompanyId = in.readInt();
        this.shippingCompanyName = in.readString();
        this.shippingCompanyImageUrl = in.readString();
    }

    public static final Parcelable.Creator<ShippingCompany> CREATOR = new Parcelable.Creator<ShippingCompany>() {
        @Override
        public ShippingCompany createFromParcel(Parcel source) {
            return new ShippingCompany(source);
        }

        @Override
        public ShippingCompany[] newArray(int size) {
            return new ShippingCompany[size];
        }
    };
}
