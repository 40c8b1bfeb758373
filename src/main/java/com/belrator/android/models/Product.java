/*
 * Holds one product-listing entry made of display strings, model and option ids, a product code, a
 * nested category and several flags. Title, ids, category and the liked, favourite and basket
 * flags can be changed after creation through setters. writeToParcel and the Parcel constructor
 * move the fields in one fixed order, with the category nested as its own Parcelable, and CREATOR
 * rebuilds instances from that stream.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Product implements Parcelable {
    private String imageUrl;
    private String oldPrice;
    private String title;
    private String brandName;
    private String price;
    private boolean discounted;
    private boolean addedToBasket;
    private int modelId;
    private int optionId;
    private String productCode;
    private boolean isLiked;
    private boolean favourite;
    /**
     * Gson maps this field to the JSON key "outlet", not "isOutlet".
     */
    @SerializedName("outlet")
    private boolean isOutlet;
    private Category category;

    private Boolean stockAvailable;

    public Product() {
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getPrice() {
        return price;
    }

    public boolean isDiscounted() {
        return discounted;
    }

    public boolean isOutlet() {
        return isOutlet;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public String getProductCode() {
        return productCode;
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public boolean isAddedToBasket() {
        return addedToBasket;
    }

    public void setAddedToBasket(boolean addedToBasket) {
        this.addedToBasket = addedToBasket;
    }

    /**
     * Turns an unset value into false, so callers never see null. A null stockAvailable yields
     * false, and true yields true.
     */
    public Boolean getStockAvailable() {
        return stockAvailable == null ? false : stockAvailable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageUrl);
        dest.writeString(this.oldPrice);
        dest.writeString(this.title);
        dest.writeString(this.brandName);
        dest.writeString(this.price);
        // The five flags are stored as bytes 1 or 0 in a fixed order: discounted and addedToBasket
        // first, then isLiked, favourite and isOutlet after the ids and code. The constructor
        // reads them back by position, so swapping two writes silently swaps those flags.
        dest.writeByte(this.discounted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.addedToBasket ? (byte) 1 : (byte) 0);
        dest.writeInt(this.modelId);
        dest.writeInt(this.optionId);
        dest.writeString(this.productCode);
        dest.writeByte(this.isLiked ? (byte) 1 : (byte) 0);
        dest.writeByte(this.favourite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOutlet ? (byte) 1 : (byte) 0);
        // The category is written with flags 0. A null category is written as a null marker and
        // read back as null.
        dest.writeParcelable(this.category, 0);
    }

    protected Product(Parcel in) {
        this.imageUrl = in.readString();
        this.oldPrice = in.readString();
        this.title = in.readString();
        this.brandName = in.readString();
        this.price = in.readString();
        this.discounted = in.readByte() != 0;
        this.addedToBasket = in.readByte() != 0;
        this.modelId = in.readInt();
        this.optionId = in.readInt();
        this.productCode = in.readString();
        this.isLiked = in.readByte() != 0;
        this.favourite = in.readByte() != 0;
        this.isOutlet = in.readByte() != 0;
        // Category's class loader is passed so that the nested Parcelable's class can be resolved
        // when it is read back.
        this.category = in.readParcelable(Category.class.getClassLoader());
    }

    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
