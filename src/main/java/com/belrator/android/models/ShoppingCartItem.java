/*
 * Describes one line of a cart or order, with pricing, stock, return details and three fields that
 * can be changed after construction, and carries it through a Parcel. The class extends
 * FacebookProductContent, and its parcel form starts with whatever that parent writes, followed by
 * this class's own fields. isReturn, returnReasonIndex and returnCountIndex are the only fields
 * with setters, and they are parceled like the rest, so values set on one instance reach the copy
 * rebuilt from the parcel. ShoppingCart and SimulationResult read lists of these through CREATOR.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ShoppingCartItem extends FacebookProductContent implements Parcelable {

    private String unitPriceStr;
    private String priceStr;
    private String image;
    private int modelId;
    private int optionId;
    private String title;
    private List<String> discountMessages;
    private String brandName;
    private String categoryName;
    private double price;
    private int shoppingCartItemId;
    private int quantity;
    private double unitPrice;
    private int productId;
    private int stock;
    private String icon;
    private String color;
    private String productGroup;
    private String returnReasonName;
    private int returnQuantity;
    private boolean isReturnable;
    private String returnableMessage;
    private String productLink;
    private String shareText;
    private String itemId;
    private boolean isReturn;
    /**
     * Starts at -1 rather than zero, so an unset selection can be told apart from the entry at
     * index 0. The value is written to the parcel, so -1 survives a round trip.
     */
    private int returnReasonIndex = -1;
    /**
     * Follows the same -1 convention as returnReasonIndex.
     */
    private int returnCountIndex = -1;
    private int returnReasonId;

    /**
     * Reads the field declared just below it; the placement of a field has no effect in Java.
     */
    public boolean getInstallmentRestricted() {
        return isInstallmentRestricted;
    }

    private boolean isInstallmentRestricted;

    public String getShareText() {
        return shareText;
    }

    public String getProductLink() {
        return productLink;
    }

    public boolean isReturnable() {
        return isReturnable;
    }

    public String getReturnableMessage() {
        return returnableMessage;
    }

    public int getReturnReasonId() {
        return returnReasonId;
    }

    public String getReturnReasonName() {
        return returnReasonName;
    }

    public int getReturnQuantity() {
        return returnQuantity;
    }

    public String getItemId() {
        return itemId;
    }

    public String getProductGroup() {
        return productGroup;
    }

    /**
     * Leaves fields at their Java defaults, except the two indexes, which their initializers set
     * to -1.
     */
    public ShoppingCartItem() {
    }

    public String getUnitPriceStr() {
        return unitPriceStr;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public String getImage() {
        return image;
    }

    public int getModelId() {
        return modelId;
    }

    public int getOptionId() {
        return optionId;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getDiscountMessages() {
        return discountMessages;
    }

    /**
     * Returns brandName; the getter name differs from the field name.
     */
    public String getBrand() {
        return brandName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public double getPrice() {
        return price;
    }

    public int getShoppingCartItemId() {
        return shoppingCartItemId;
    }

    public int getQuantity() {
        return quantity;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public int getProductId() {
        return productId;
    }

    public int getStock() {
        return stock;
    }

    public String getIcon() {
        return icon;
    }

    public String getColor() {
        return color;
    }

    public static final Creator<ShoppingCartItem> CREATOR = new Creator<ShoppingCartItem>() {
        @Override
        public ShoppingCartItem createFromParcel(Parcel in) {
            return new ShoppingCartItem(in);
        }

        @Override
        public ShoppingCartItem[] newArray(int size) {
            return new ShoppingCartItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean isReturn() {
        return isReturn;
    }

    /**
     * One of the three values callers can change after construction. writeToParcel includes it, so
     * the change survives parceling.
     */
    public void setReturn(boolean aReturn) {
        isReturn = aReturn;
    }

    public int getReturnReasonIndex() {
        return returnReasonIndex;
    }

    /**
     * No range check is made, so any int, including one beyond the length of a reason list, is
     * stored and parceled as given.
     */
    public void setReturnReasonIndex(int returnReasonIndex) {
        this.returnReasonIndex = returnReasonIndex;
    }

    public int getReturnCountIndex() {
        return returnCountIndex;
    }

    public void setReturnCountIndex(int returnCountIndex) {
        this.returnCountIndex = returnCountIndex;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields must come first because the Parcel constructor calls super(in)
        // before reading anything of its own. Moving this call would misalign every later read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.unitPriceStr);
        dest.writeString(this.priceStr);
        dest.writeString(this.image);
        dest.writeInt(this.modelId);
        dest.writeInt(this.optionId);
        dest.writeString(this.title);
        dest.writeStringList(this.discountMessages);
        dest.writeString(this.brandName);
        dest.writeString(this.categoryName);
        dest.writeDouble(this.price);
        dest.writeInt(this.shoppingCartItemId);
        dest.writeInt(this.quantity);
        dest.writeDouble(this.unitPrice);
        dest.writeInt(this.productId);
        dest.writeInt(this.stock);
        dest.writeString(this.icon);
        dest.writeString(this.color);
        dest.writeString(this.productGroup);
        dest.writeString(this.returnReasonName);
        dest.writeInt(this.returnQuantity);
        // The flag is written as a byte, 1 for true and 0 for false.
        dest.writeByte(this.isReturnable ? (byte) 1 : (byte) 0);
        dest.writeString(this.returnableMessage);
        dest.writeString(this.productLink);
        dest.writeString(this.shareText);
        dest.writeString(this.itemId);
        dest.writeByte(this.isReturn ? (byte) 1 : (byte) 0);
        dest.writeInt(this.returnReasonIndex);
        dest.writeInt(this.returnCountIndex);
        dest.writeInt(this.returnReasonId);
        dest.writeByte(this.isInstallmentRestricted ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field for field. super(in) consumes the parent's part of the parcel
     * before this class reads unitPriceStr.
     */
    protected ShoppingCartItem(Parcel in) {
        super(in);
        this.unitPriceStr = in.readString();
        this.priceStr = in.readString();
        this.image = in.readString();
        this.modelId = in.readInt();
        this.optionId = in.readInt();
        this.title = in.readString();
        this.discountMessages = in.createStringArrayList();
        this.brandName = in.readString();
        this.categoryName = in.readString();
        this.price = in.readDouble();
        this.shoppingCartItemId = in.readInt();
        this.quantity = in.readInt();
        this.unitPrice = in.readDouble();
        this.productId = in.readInt();
        this.stock = in.readInt();
        this.icon = in.readString();
        this.color = in.readString();
        this.productGroup = in.readString();
        this.returnReasonName = in.readString();
        this.returnQuantity = in.readInt();
        // Any nonzero byte reads as true, so a written 1 becomes true and a written 0 becomes
        // false.
        this.isReturnable = in.readByte() != 0;
        this.returnableMessage = in.readString();
        this.productLink = in.readString();
        this.shareText = in.readString();
        this.itemId = in.readString();
        this.isReturn = in.readByte() != 0;
        // Restores the index as it was written, -1 included, and replaces the value from the field
        // initializer.
        this.returnReasonIndex = in.readInt();
        this.returnCountIndex = in.readInt();
        this.returnReasonId = in.readInt();
        this.isInstallmentRestricted = in.readByte() != 0;
    }
}
