/*
 * Abstract base for product listing responses: the products, sorting options, filters, a discount
 * flag, the selected filters as a string map, a guid key and value, and a category title.
 * Subclasses inherit the parceling, which writes these in a fixed order that the Parcel
 * constructor reads back one to one.
 */
package com.belrator.android.network.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrator.android.models.Filter;
import com.belrator.android.models.Product;
import com.belrator.android.models.SortingOption;
import com.belrator.android.utils.MapParcelHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseProductsResponse extends BaseResponse implements Parcelable {
    private List<Product> products;
    private List<SortingOption> sortingOptions;
    private List<Filter> filters;
    private boolean isDiscountedProducts;
    /**
     * Starts as an empty map, so an instance built with the no-argument constructor returns a
     * non-null map until the field is overwritten.
     */
    private Map<String, String> selectedFiltersInfo = new HashMap<>();
    private String guidValue;
    private String guidKey;
    private String categoryTitle;

    public BaseProductsResponse() {
    }

    public List<Filter> getFilters() {
        return filters;
    }

    public boolean isDiscountedProducts() {
        return isDiscountedProducts;
    }

    public List<Product> getProducts() {
        return products;
    }

    public Map<String, String> getSelectedFiltersInfo() {
        return selectedFiltersInfo;
    }

    public List<SortingOption> getSortingOptions() {
        return sortingOptions;
    }

    public String getGuidValue() {
        return guidValue;
    }

    public String getGuidKey() {
        return guidKey;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(products);
        dest.writeTypedList(sortingOptions);
        // A boolean is stored as one byte: true becomes 1 and false 0, and the constructor maps
        // any nonzero byte back to true.
        dest.writeByte(this.isDiscountedProducts ? (byte) 1 : (byte) 0);
        dest.writeTypedList(filters);
        // MapParcelHelper writes the map at this position; readMap in the constructor must stay at
        // the matching position, between filters and guidValue.
        new MapParcelHelper<String, String>().writeMap(dest, flags, selectedFiltersInfo);
        dest.writeString(guidValue);
        dest.writeString(guidKey);
        dest.writeString(categoryTitle);
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads in the same order as writeToParcel: the base fields first, then the three lists with
     * the discount byte between the second and third.
     */
    protected BaseProductsResponse(Parcel in) {
        super(in);
        this.products = in.createTypedArrayList(Product.CREATOR);
        this.sortingOptions = in.createTypedArrayList(SortingOption.CREATOR);
        this.isDiscountedProducts = in.readByte() != 0;
        this.filters = in.createTypedArrayList(Filter.CREATOR);
        this.selectedFiltersInfo = new MapParcelHelper<String, String>().readMap(in, String.class.getClassLoader(), String.class.getClassLoader());
        guidValue = in.readString();
        guidKey = in.readString();
        categoryTitle = in.readString();
    }
}
