/*
 * Holds the full detail of one product model: descriptive strings and flags, a nested Price, lists
 * of sizes, pictures, options and messages, and two string-to-string maps. Only the favourite flag
 * has a setter. The getters hand back the held lists and maps themselves, not copies. The only
 * constructor takes a Parcel. It and writeToParcel move the fields in one shared order, with
 * nested Parcelables going through their own CREATORs and the maps through MapParcelHelper, and
 * CREATOR rebuilds instances from that stream.
 */
package com.belrator.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrator.android.utils.MapParcelHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductModel implements Parcelable {

    private String productGroup;
    private String brand;
    private String categoryName;
    private int modelId;
    private boolean isNew;
    private boolean isOutlet;
    private boolean isFavourite;
    private String title;
    private String modelCode;
    private String sizeChartLink;
    private Price price;
    /**
     * Both maps start empty, but the Parcel constructor replaces each with whatever readMap
     * returns.
     */
    private Map<String, String> properties = new HashMap<>();
    private Map<String, String> compositions = new HashMap<>();
    private List<Picture> pictures;
    private List<String> productMessages;
    private List<Option> options;
    private List<Size> sizes;
    private boolean isInstallmentRestricted;
    private String modelDescription;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the order writeToParcel wrote, which differs from declaration order. For example,
     * productGroup is declared first but travels second to last. Both sides must change together,
     * or every later field is misread.
     */
    protected ProductModel(Parcel in) {
        this.brand = in.readString();
        this.categoryName = in.readString();
        this.modelId = in.readInt();
        this.isNew = in.readByte() != 0;
        this.isOutlet = in.readByte() != 0;
        this.isFavourite = in.readByte() != 0;
        this.sizeChartLink = in.readString();
        this.modelCode = in.readString();
        this.title = in.readString();
        this.isInstallmentRestricted = in.readByte() != 0;
        this.price = in.readParcelable(Price.class.getClassLoader());
        // createTypedArrayList reads the count that writeTypedList wrote. A null list was written
        // as count -1 and comes back as null, and an empty list comes back empty.
        this.sizes = in.createTypedArrayList(Size.CREATOR);
        MapParcelHelper mapHelper = new MapParcelHelper<>();
        // The maps are read in the order they were written, properties first and then
        // compositions. Swapping the two calls would swap their contents.
        this.properties = mapHelper.readMap(in, String.class.getClassLoader(), String.class.getClassLoader());
        this.compositions = mapHelper.readMap(in, String.class.getClassLoader(), String.class.getClassLoader());
        this.pictures = in.createTypedArrayList(Picture.CREATOR);
        this.options = in.createTypedArrayList(Option.CREATOR);
        this.productMessages = in.createStringArrayList();
        this.productGroup = in.readString();
        this.modelDescription = in.readString();
    }


    public String getProductGroup() {
        return productGroup;
    }

    public String getBrand() {
        return brand;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Map<String, String> getCompositions() {
        return compositions;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isOutlet() {
        return isOutlet;
    }

    public String getModelCode() {
        return modelCode;
    }

    public int getModelId() {
        return modelId;
    }

    public List<Option> getOptions() {
        return options;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    public Price getPrice() {
        return price;
    }

    public List<String> getProductMessages() {
        return productMessages;
    }

    public Map<String, String> getProperties() {
        return properties;
    }

    public String getSizeChartLink() {
        return sizeChartLink;
    }

    public List<Size> getSizes() {
        return sizes;
    }

    public String getTitle() {
        return title;
    }

    public boolean getInstallmentRestricted() {
        return isInstallmentRestricted;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean favourite) {
        isFavourite = favourite;
    }

    public String getModelDescription() {
        return modelDescription;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.brand);
        dest.writeString(this.categoryName);
        dest.writeInt(this.modelId);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOutlet ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFavourite ? (byte) 1 : (byte) 0);
        dest.writeString(this.sizeChartLink);
        dest.writeString(this.modelCode);
        dest.writeString(this.title);
        dest.writeByte(this.isInstallmentRestricted ? (byte) 1 : (byte) 0);
        // The price is written with flags 0 and read back with Price's class loader, so a null
        // price round-trips as null.
        dest.writeParcelable(this.price, 0);
        dest.writeTypedList(sizes);
        MapParcelHelper mapHelper = new MapParcelHelper<>();
        mapHelper.writeMap(dest,flags,this.properties);
        mapHelper.writeMap(dest,flags,this.compositions);
        dest.writeTypedList(this.pictures);
        dest.writeTypedList(this.options);
        // writeStringList pairs with createStringArrayList in the constructor, and a null list
        // comes back as null.
        dest.writeStringList(this.productMessages);
        dest.writeString(this.productGroup);
        dest.writeString(this.modelDescription);
    }

    public static final Creator<ProductModel> CREATOR = new Creator<ProductModel>() {
        @Override
        public ProductModel createFromParcel(Parcel source) {
            return new ProductModel(source);
        }

        @Override
        public ProductModel[] newArray(int size) {
            return new ProductModel[size];
        }
    };
}
