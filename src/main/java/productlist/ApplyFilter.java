/*
 * Holds a snapshot of a filtered product list: the products and their count, filter and quick
 * filter options, applied filters, price bounds with a title, the user's chosen price pair, sort
 * text and several related lists. It behaves as a value object, since equals, hashCode and
 * toString all cover the same fourteen fields, so two snapshots built from equal data compare
 * equal and hash alike.
 */
package productlist;

import app.dispatch4.HashHelper;
import app.functions.TextFormatter;

import com.lcw.feature.product.domain.model.product.FilterUiModel;
import com.lcw.feature.product.domain.model.product.QuickFilterUiModel;

import java.util.ArrayList;

public final class ApplyFilter implements ListState {
    public final ArrayList products;
    /**
     * Typed field filled from a raw argument; its elements are not checked at construction.
     */
    public final ArrayList<FilterUiModel> filterOptions;
    public final int productCount;
    public final ArrayList appliedFilters;
    /**
     * Neither price pair is checked against the other; any ints, including a min above its max,
     * are kept as passed.
     */
    public final int minPrice;
    public final int maxPrice;
    public final String priceRangeTitle;
    public final ArrayList<QuickFilterUiModel> quickFilters;
    public final ArrayList selectedFiltersInfo;
    public final ArrayList keys;
    public final ArrayList expandableList;
    public final String sort;
    public final int userSelectedMinPrice;
    public final int userSelectedMaxPrice;

    /**
     * Arguments are stored as given, without copies or null checks, so later changes to a passed
     * list show up here and alter equals and hashCode; filterOptions and quickFilters arrive as
     * raw lists.
     */
    public ApplyFilter(ArrayList products, ArrayList filterOptions, int productCount, ArrayList appliedFilters, int minPrice, int maxPrice, String priceRangeTitle, ArrayList quickFilters, ArrayList selectedFiltersInfo, ArrayList keys, ArrayList expandableList, String sort, int userSelectedMinPrice, int userSelectedMaxPrice) {
        this.products = products;
        this.filterOptions = filterOptions;
        this.productCount = productCount;
        this.appliedFilters = appliedFilters;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.priceRangeTitle = priceRangeTitle;
        this.quickFilters = quickFilters;
        this.selectedFiltersInfo = selectedFiltersInfo;
        this.keys = keys;
        this.expandableList = expandableList;
        this.sort = sort;
        this.userSelectedMinPrice = userSelectedMinPrice;
        this.userSelectedMaxPrice = userSelectedMaxPrice;
    }

    /** The filters chosen, the expandable options and the sort, as the list's view model reads them. */
    @SuppressWarnings("unchecked")
    public final ArrayList<FilterUiModel> getSelectedFilters() {
        // Returns the same list object as the applied filters field, unchecked, so a caller sees
        // and can change this snapshot's list.
        return appliedFilters;
    }

    public final ArrayList getExpandableFilterOptions() {
        return expandableList;
    }

    public final String getSortText() {
        return sort;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApplyFilter)) {
            return false;
        }
        ApplyFilter applyFilter = (ApplyFilter) obj;
        // A null reference field throws NullPointerException here rather than comparing false;
        // lists match only with the same elements in the same order.
        return this.products.equals(applyFilter.products) && this.filterOptions.equals(applyFilter.filterOptions) && this.productCount == applyFilter.productCount && this.appliedFilters.equals(applyFilter.appliedFilters) && this.minPrice == applyFilter.minPrice && this.maxPrice == applyFilter.maxPrice && this.priceRangeTitle.equals(applyFilter.priceRangeTitle) && this.quickFilters.equals(applyFilter.quickFilters) && this.selectedFiltersInfo.equals(applyFilter.selectedFiltersInfo) && this.keys.equals(applyFilter.keys) && this.expandableList.equals(applyFilter.expandableList) && this.sort.equals(applyFilter.sort) && this.userSelectedMinPrice == applyFilter.userSelectedMinPrice && this.userSelectedMaxPrice == applyFilter.userSelectedMaxPrice;
    }

    @Override
    public final int hashCode() {
        // Folds in the same fields equals compares, products first as products.hashCode() * 31 and
        // userSelectedMaxPrice last as an added Integer.hashCode; a field added to equals needs to
        // join this chain too, with the 31 argument each step passes.
        return Integer.hashCode(this.userSelectedMaxPrice) + org.bouncycastle.jcajce.provider.digest.a.c(this.userSelectedMinPrice, TextFormatter.hashCombineString(HashHelper.hashCombineList(this.expandableList, HashHelper.hashCombineList(this.keys, HashHelper.hashCombineList(this.selectedFiltersInfo, org.bouncycastle.jcajce.provider.digest.a.e(this.quickFilters, TextFormatter.hashCombineString(org.bouncycastle.jcajce.provider.digest.a.c(this.maxPrice, org.bouncycastle.jcajce.provider.digest.a.c(this.minPrice, org.bouncycastle.jcajce.provider.digest.a.e(this.appliedFilters, org.bouncycastle.jcajce.provider.digest.a.c(this.productCount, org.bouncycastle.jcajce.provider.digest.a.e(this.filterOptions, this.products.hashCode() * 31, 31), 31), 31), 31), 31), 31, this.priceRangeTitle), 31), 31), 31), 31), 31, this.sort), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ApplyFilter(products=");
        sb.append(this.products);
        sb.append(", filterOptions=");
        sb.append(this.filterOptions);
        sb.append(", productCount=");
        sb.append(this.productCount);
        sb.append(", appliedFilters=");
        sb.append(this.appliedFilters);
        sb.append(", minPrice=");
        // The helper gets both prices and the two labels that follow them; the next statement
        // appends the title value straight after, with no label of its own.
        TextFormatter.appendIntPair(this.minPrice, this.maxPrice, ", maxPrice=", ", priceRangeTitle=", sb);
        return sb.append(this.priceRangeTitle).append(", quickFilters=").append(this.quickFilters)
                .append(", selectedFiltersInfo=").append(this.selectedFiltersInfo).append(", keys=").append(this.keys)
                .append(", expandableList=").append(this.expandableList).append(", sort=").append(this.sort)
                .append(", userSelectedMinPrice=").append(this.userSelectedMinPrice)
                .append(", userSelectedMaxPrice=").append(this.userSelectedMaxPrice).append(")").toString();
    }
}
