/*
 * Makes the product list request a Parcelable so it can be passed between Android components. The
 * primary constructor holds the fields sent with the request. Two secondary constructors map other
 * callers' argument names onto those fields and then set a group of extra properties that only
 * this class can change. writeToParcel writes every field in one fixed order, and CREATOR reads
 * them back in that same order. The private writeLongN, readLongN and readBooleanCompat helpers
 * share one layout for nullable values: a presence int, then the value only when the int is
 * nonzero.
 */
package com.lcw.feature.precheckout.domain.model.productlist

import android.os.Parcel
import android.os.Parcelable

/**
 * Only the primary constructor parameters take part in the generated equals, hashCode, toString
 * and copy. The body properties below are not compared, and copy() resets them to their defaults.
 * abSettings is the only primary field that can be reassigned after construction.
 */
data class ProductListRequest(
    val categoryId: Long = -1L,
    val clusterId: Long = -1,
    val filterDiscountedProducts: Boolean? = false,
    val filterDiscountedProductsJustSelected: Boolean? = false,
    val filterList: List<Parcelable>? = emptyList(),
    val hasClusterId: Boolean? = false,
    val hideMaternityProducts: Boolean? = false,
    val isMixAndMatchProducts: Boolean? = false,
    val isOnlyOnlineProducts: Boolean? = false,
    val isOverSizeProducts: Boolean? = false,
    val menuType: Int? = 1,
    val page: Int = 1,
    val q: String? = "",
    val seeAllMenuItem: Boolean? = false,
    val superAppId: Long? = -1,
    val tagPage: String? = "",
    val treeId: Long? = 0,
    val urlPath: String = "",
    val isOutlet: Boolean? = false,
    val sort: String = "",
    val genderId: Long? = 0,
    val productGroupId: Long? = 0,
    val searchText: String? = "",
    val size: Int? = -1,
    val minPrice: Int? = -1,
    val maxPrice: Int? = -1,
    val deepLinkRequestType: String? = "",
    val queryStringFilter: String? = "",
    val searchTag: String? = "",
    val shopperProfileHash: String? = "",
    val campaignId: Long? = -1L,
    var abSettings: String? = ""
) : Parcelable {
    /** The list screen's paging key, as its filter request passes it. */
    var lastKey: Long = 0L
        private set
    /**
     * These body properties can only be set by the two secondary constructors and by CREATOR. Code
     * in the companion can reach the private setters. An instance built only through the primary
     * constructor keeps the defaults shown here.
     */
    var isPreFiltered: Boolean = false
        private set
    var isRecommended: Boolean = false
        private set
    var isFacetResultPage: Boolean = false
        private set
    var isFacetRequest: Boolean = false
        private set
    var isQuicklinkFilter: Boolean = false
        private set
    var pageSize: Long = 0L
        private set
    var refCatalogId: Long? = null
        private set
    var sortId: Long? = null
        private set
    var storeId: Long? = null
        private set
    var isNewSeason: Boolean = false
        private set
    var isCampaign: Boolean = false
        private set
    var version: Long = 0L
        private set
    var filterId: Long = 0L
        private set
    var filterName: String = ""
        private set
    var parentId: Long = 0L
        private set
    var childId: Long = 0L
        private set
    /**
     * Stays null unless the second secondary constructor or a parcel supplies it. writeString and
     * readString carry null through unchanged.
     */
    var sessionKey: String? = null
        private set

    /**
     * The product list view model's filter request, under its names: the menu is the category,
     * the filters the filter list, the query string the query filter, the search term the search
     * text, the sort text the sort, the header name the tag page and the profile id the shopper
     * profile hash; the rest is kept beside them.
     */
    constructor(
        menuId: Long,
        lastKey: Long,
        filters: List<Parcelable>?,
        isPreFiltered: Boolean,
        isRecommended: Boolean,
        isFacetResultPage: Boolean,
        isFacetRequest: Boolean,
        menuType: Int?,
        page: Int,
        isQuicklinkFilter: Boolean,
        pageSize: Long,
        queryString: String?,
        refCatalogId: Long?,
        searchTerm: String?,
        sortText: String,
        sortId: Long?,
        storeId: Long?,
        name: String?,
        minPrice: Int?,
        maxPrice: Int?,
        dsProfileId: Any?,
        campaignId: Long?,
    ) : this(
        categoryId = menuId,
        filterList = filters,
        menuType = menuType,
        page = page,
        queryStringFilter = queryString,
        searchText = searchTerm,
        sort = sortText,
        tagPage = name,
        minPrice = minPrice,
        maxPrice = maxPrice,
        shopperProfileHash = dsProfileId?.toString(),
        campaignId = campaignId,
    ) {
        // These assignments run after delegation to the primary constructor. isNewSeason,
        // isCampaign, version, filterId, filterName, parentId, childId and sessionKey keep their
        // defaults here.
        this.lastKey = lastKey
        this.isPreFiltered = isPreFiltered
        this.isRecommended = isRecommended
        this.isFacetResultPage = isFacetResultPage
        this.isFacetRequest = isFacetRequest
        this.isQuicklinkFilter = isQuicklinkFilter
        this.pageSize = pageSize
        this.refCatalogId = refCatalogId
        this.sortId = sortId
        this.storeId = storeId
    }

    /**
     * The list's older product request (ActionDispatcher kind 1), under its names: the list id is
     * the paging key, the filtered flag the pre-filtered one, the discounted flag the discounted
     * products filter, the query the q, the sort key the sort and the profile id the shopper
     * profile hash; the rest is kept beside them.
     */
    constructor(
        categoryId: Long,
        listId: Long,
        filters: List<Parcelable>?,
        isFiltered: Boolean,
        isOutlet: Boolean,
        isNewSeason: Boolean,
        isDiscounted: Boolean,
        pageSize: Long,
        page: Int,
        isCampaign: Boolean,
        version: Long,
        query: String,
        filterId: Long,
        filterName: String,
        sortKey: String,
        parentId: Long,
        childId: Long,
        sessionKey: String?,
        minPrice: Int?,
        maxPrice: Int?,
        profileId: String?,
        campaignId: Long?,
    ) : this(
        categoryId = categoryId,
        filterDiscountedProducts = isDiscounted,
        filterList = filters,
        page = page,
        q = query,
        isOutlet = isOutlet,
        sort = sortKey,
        minPrice = minPrice,
        maxPrice = maxPrice,
        shopperProfileHash = profileId,
        campaignId = campaignId,
    ) {
        // listId goes into the same lastKey field the first constructor fills. isRecommended, the
        // facet flags, isQuicklinkFilter, refCatalogId, sortId and storeId keep their defaults.
        this.lastKey = listId
        this.isPreFiltered = isFiltered
        this.pageSize = pageSize
        this.isNewSeason = isNewSeason
        this.isCampaign = isCampaign
        this.version = version
        this.filterId = filterId
        this.filterName = filterName
        this.parentId = parentId
        this.childId = childId
        this.sessionKey = sessionKey
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductListRequest> = object : Parcelable.Creator<ProductListRequest> {
            override fun createFromParcel(it: Parcel): ProductListRequest {
                // Every read must follow the exact order and width used in writeToParcel. If one
                // read is added, dropped or reordered, every value after it is decoded from the
                // wrong bytes. A new field needs a matching write and read at the same position.
                return ProductListRequest(
                    categoryId = it.readLong(),
                    clusterId = it.readLong(),
                    filterDiscountedProducts = it.readBooleanCompat(),
                    filterDiscountedProductsJustSelected = it.readBooleanCompat(),
                    filterList = if (it.readInt() != 0) {
                        // This branch runs only when the presence int is nonzero. It then reads
                        // the element count and that many parcelables. For example, the ints [1,
                        // 2] followed by two parcelables give a two-element list, and [1, 0] gives
                        // an empty list.
                        val count = it.readInt()
                        ArrayList<Parcelable>(count).apply {
                            // Each element is loaded with this class's class loader. The result is
                            // asserted non-null, which matches the non-null element type of
                            // filterList.
                            repeat(count) { _ ->
                                add(it.readParcelable<Parcelable>(ProductListRequest::class.java.classLoader)!!)
                            }
                        }
                    } else null,
                    hasClusterId = it.readBooleanCompat(),
                    hideMaternityProducts = it.readBooleanCompat(),
                    isMixAndMatchProducts = it.readBooleanCompat(),
                    isOnlyOnlineProducts = it.readBooleanCompat(),
                    isOverSizeProducts = it.readBooleanCompat(),
                    menuType = if (it.readInt() != 0) {
                        // Inline form of the presence-flag layout: the value int is read only
                        // after a nonzero flag. The same pattern decodes size, minPrice and
                        // maxPrice.
                        it.readInt()
                    } else null,
                    page = it.readInt(),
                    q = it.readString(),
                    seeAllMenuItem = it.readBooleanCompat(),
                    superAppId = it.readLongN(),
                    tagPage = it.readString(),
                    treeId = it.readLongN(),
                    urlPath = it.readString().orEmpty(),
                    isOutlet = it.readBooleanCompat(),
                    sort = it.readString().orEmpty(),
                    genderId = it.readLongN(),
                    productGroupId = it.readLongN(),
                    searchText = it.readString(),
                    size = if (it.readInt() != 0) {
                        it.readInt()
                    } else null,
                    minPrice = if (it.readInt() != 0) {
                        it.readInt()
                    } else null,
                    maxPrice = if (it.readInt() != 0) {
                        it.readInt()
                    } else null,
                    deepLinkRequestType = it.readString(),
                    queryStringFilter = it.readString(),
                    searchTag = it.readString(),
                    shopperProfileHash = it.readString(),
                    campaignId = it.readLongN(),
                    abSettings = it.readString(),
                ).apply {
                    // The body properties are restored inside apply, after the primary fields,
                    // because the primary constructor cannot take them. This block mirrors the
                    // tail of writeToParcel from lastKey through sessionKey.
                    lastKey = it.readLong()
                    // The non-null flags are stored as a single int with no presence flag. Any
                    // nonzero value reads as true.
                    isPreFiltered = it.readInt() != 0
                    isRecommended = it.readInt() != 0
                    isFacetResultPage = it.readInt() != 0
                    isFacetRequest = it.readInt() != 0
                    isQuicklinkFilter = it.readInt() != 0
                    pageSize = it.readLong()
                    refCatalogId = it.readLongN()
                    sortId = it.readLongN()
                    storeId = it.readLongN()
                    isNewSeason = it.readInt() != 0
                    isCampaign = it.readInt() != 0
                    version = it.readLong()
                    filterId = it.readLong()
                    // filterName is non-null, so a null string from the parcel becomes an empty
                    // string.
                    filterName = it.readString().orEmpty()
                    parentId = it.readLong()
                    childId = it.readLong()
                    sessionKey = it.readString()
                }
            }

            // Allocates an array of nulls for the framework to fill when it unparcels arrays of
            // requests.
            override fun newArray(size: Int): Array<ProductListRequest?> = arrayOfNulls(size)
        }

    }

    /**
     * Zero means no special contents flags, such as file descriptors, are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the primary fields in declaration order, then the body properties. Nullable Boolean,
     * Int and Long fields get a presence int first. Non-null primitives are written directly, and
     * strings go through writeString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(categoryId)
        dest.writeLong(clusterId)
        // Layout for a nullable Boolean: null writes [0], true writes [1, 1] and false writes [1,
        // 0]. readBooleanCompat decodes exactly these three shapes.
        if (filterDiscountedProducts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (filterDiscountedProducts) 1 else 0)
        }
        if (filterDiscountedProductsJustSelected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (filterDiscountedProductsJustSelected) 1 else 0)
        }
        // Null and empty lists are kept apart. Null writes [0], and an empty list writes [1, 0],
        // so each round-trips as itself.
        if (filterList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(filterList.size)
            filterList.forEach {
                // The parcelable is written with its class name, and the flags passed in are
                // forwarded. createFromParcel needs that class name to rebuild each element.
                dest.writeParcelable(it, flags)
            }

        }
        if (hasClusterId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasClusterId) 1 else 0)
        }
        if (hideMaternityProducts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hideMaternityProducts) 1 else 0)
        }
        if (isMixAndMatchProducts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isMixAndMatchProducts) 1 else 0)
        }
        if (isOnlyOnlineProducts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isOnlyOnlineProducts) 1 else 0)
        }
        if (isOverSizeProducts == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isOverSizeProducts) 1 else 0)
        }

        if (menuType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(menuType)
        }
        // page is a non-null Int, so it is written plainly with no presence flag.
        dest.writeInt(page)
        // writeString accepts null, so nullable strings like q need no presence flag of their own.
        dest.writeString(q)
        if (seeAllMenuItem == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (seeAllMenuItem) 1 else 0)
        }

        if (superAppId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(superAppId)
        }
        dest.writeString(tagPage)
        if (treeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(treeId)
        }
        // urlPath and sort are non-null. The read side still applies orEmpty because readString is
        // typed as nullable.
        dest.writeString(urlPath)
        if (isOutlet == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isOutlet) 1 else 0)
        }
        dest.writeString(sort)
        if (genderId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(genderId)
        }
        if (productGroupId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(productGroupId)
        }
        dest.writeString(searchText)
        if (size == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(size)
        }
        if (minPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minPrice)
        }
        if (maxPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxPrice)
        }
        dest.writeString(deepLinkRequestType)
        dest.writeString(queryStringFilter)
        dest.writeString(searchTag)
        dest.writeString(shopperProfileHash)
        if (campaignId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(campaignId)
        }
        // abSettings is the last primary field. Everything written after it belongs to the body
        // properties restored in CREATOR's apply block.
        dest.writeString(abSettings)
        dest.writeLong(lastKey)
        dest.writeInt(if (isPreFiltered) 1 else 0)
        dest.writeInt(if (isRecommended) 1 else 0)
        dest.writeInt(if (isFacetResultPage) 1 else 0)
        dest.writeInt(if (isFacetRequest) 1 else 0)
        dest.writeInt(if (isQuicklinkFilter) 1 else 0)
        dest.writeLong(pageSize)
        // Uses the same flag-then-value layout as the inline blocks above. For example, a sortId
        // of 7 writes [1, 7L], and null writes [0].
        dest.writeLongN(refCatalogId)
        dest.writeLongN(sortId)
        dest.writeLongN(storeId)
        dest.writeInt(if (isNewSeason) 1 else 0)
        dest.writeInt(if (isCampaign) 1 else 0)
        dest.writeLong(version)
        dest.writeLong(filterId)
        dest.writeString(filterName)
        dest.writeLong(parentId)
        dest.writeLong(childId)
        dest.writeString(sessionKey)
    }
}

/**
 * Writes a nullable Long as a presence int followed by the value. The inline blocks in
 * writeToParcel use this same layout, and readLongN reverses it.
 */
private fun Parcel.writeLongN(value: Long?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeLong(value)
    }
}

// Nullable values are preceded by a presence flag (0 = null, 1 = value follows).
private fun Parcel.readBooleanCompat(): Boolean? =
    if (readInt() != 0) readInt() != 0 else null

/**
 * Reads the presence int first and reads a long only when it is nonzero. [0] gives null and [1,
 * 42L] gives 42.
 */
private fun Parcel.readLongN(): Long? =
    if (readInt() != 0) readLong() else null
