/*
 * Gson-mapped product record that also acts as a list cell: nullable server fields come in through
 * the constructor, and the body derives what the cell shows. itemViewType picks a layout from the
 * discount fields, and id gives a key that stays stable for the instance. The star, rating-count
 * and color-count helpers fall back or return blanks when data is missing. Pager state is built
 * lazily from imageUrlList and cached in swipingValue, so configureImageUrlsAndViewPagerHolder
 * must run after the image list changes to rebuild it.
 */
package com.belrator.android.network.model.product

import android.content.res.Resources
import com.google.gson.annotations.SerializedName
import com.belrator.android.model.product.ProductTag
import com.belrator.android.network.model.category.Category
import comments.CommentSummary
import eo.c_2
import java.io.Serializable
import kotlin.math.abs
import sn.k_2

class Product(
    @SerializedName("productIndex")
    var productIndex: Int? = null,

    @SerializedName("pageIndex")
    var pageIndex: Int? = null,

    @SerializedName("rank")
    var rank: Double? = null,

    @SerializedName("optionRef")
    var optionRef: Int? = null,

    @SerializedName("supplierId")
    var supplierId: Int? = null,

    @SerializedName("reviewCount")
    var reviewCount: Int? = null,

    @SerializedName("avgScore")
    var avgScore: Float? = null,

    @SerializedName("imageUrl")
    var imageUrl: String? = null,

    @SerializedName("imageUrlList")
    var imageUrlList: ArrayList<String>? = null,

    @SerializedName("oldPrice")
    var oldPrice: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("brandName")
    var brandName: String? = null,

    @SerializedName("price")
    val price: String? = null,

    @SerializedName("discounted")
    var discounted: Boolean? = null,

    @SerializedName("stockAlertText")
    var stockAlertText: String? = null,

    @SerializedName("badges")
    var badges: List<BadgeTag>? = null,

    @SerializedName("tulparBadges")
    var tulparBadges: List<TulparBadge>? = null,

    @SerializedName("favourite")
    var favourite: Boolean? = null,

    @SerializedName("modelId")
    var modelId: Int? = null,

    @SerializedName("modelCode")
    val modelCode: String? = null,

    @SerializedName("optionId")
    var optionId: Int? = null,

    @SerializedName("productCode")
    var productCode: String? = null,

    @SerializedName("productGroup")
    var productGroup: String? = null,

    @SerializedName("isLiked")
    var isLiked: Boolean? = null,

    @SerializedName("outlet")
    var isOutlet: Boolean? = null,

    @SerializedName("category")
    var category: Category? = null,

    @SerializedName("categoryName")
    var categoryName: String? = null,

    @SerializedName("stockAvailable")
    var stockAvailable: Boolean? = null,

    @SerializedName("addedToBasket")
    var addedToBasket: Boolean? = null,

    @SerializedName("discountInfo")
    var discountInfo: ProductBasketDiscountInfo? = null,

    @SerializedName("percentDiscountInfo")
    val percentDiscountInfo: PercentDiscountInfo? = null,

    @SerializedName("mixAndMatchActiveFlag")
    private val mixAndMatchActiveFlagValue: Boolean? = null,

    @SerializedName("optionSpecialProperty")
    val mixAndMatchType: Int? = null,

    @SerializedName("optionColorCount")
    var optionColorCount: Int? = null,

    @SerializedName("isBrandStockActive")
    var isBrandStockActive: Boolean? = null,

    @SerializedName("brandPropertyDescription")
    val brandPropertyDescription: String? = null,

    @SerializedName("isActiveSeason")
    val isActiveSeason: Boolean? = null,

    @SerializedName("supplierStoreName")
    val supplierStoreName: String? = null,

    @SerializedName("isCommentFieldActive")
    val isCommentFieldActive: Boolean? = null,

    @SerializedName("mannequinCode")
    val mannequinCode: Int? = null,

    var addedOptionId: Int? = null

) : Serializable, ICombineDetail {

    // Built on first read from the current image count and then cached, so later edits to
    // imageUrlList leave it stale until configureImageUrlsAndViewPagerHolder replaces it.
    val swipingValues: ViewPagerInfinitySwipingValue
        get() {
            swipingValue?.let { return it }
            swipingValue = initViewPagerInfinitySwipingValue()
            return swipingValue!!
        }

    // Fallback key that id reads only when optionId is null; set_id can overwrite it, and once it
    // is set the random path is skipped.
    private var _id: Int? = null
    override fun set_id(integer: Int?) {
        _id = integer
    }

    override fun get_id(): Int? = this._id

    // Prefers optionId, so products sharing an option id share a key; the fallback is computed
    // once and cached in _id so repeated reads agree.
    override val id: Int
        get() {
            this.optionId?.let {
                return it
            }
            // No option id yet: fall back to a random id that stays fixed for this instance
            if (_id == null) {
                _id = abs(c_2.b.j()) % 10000
            }
            return _id!!
        }

    // Checks run in a fixed order: discountInfo wins (4), then percentDiscountInfo (7), then
    // discounted == true (3), else 2. Example: with no basket info, percent info present and
    // discounted true, the result is 7, not 3.
    override val itemViewType: Int
        get() {
            this.discountInfo?.let {
                return ProductItemViewType.CELL_TYPE_PRODUCT_WITH_BASKET_DISCOUNT.type
            } ?: kotlin.run {
                if (this.discountInfo == null && this.percentDiscountInfo != null) {
                    return ProductItemViewType.CELL_TYPE_PRODUCT_WITH_PERCENT_DISCOUNT_WITH_BASKET_DISCOUNT.type
                }
                return when (this.discounted == true) {
                    true -> ProductItemViewType.CELL_TYPE_PRODUCT_WITH_DISCOUNT.type
                    false -> ProductItemViewType.CELL_TYPE_PRODUCT.type
                }
            }
        }

    var commentSummary: CommentSummary? = null

    private var swipingValue: ViewPagerInfinitySwipingValue? = null

    var topTags: ArrayList<ProductTag> = ArrayList()

    var isShowIndicator: Boolean = true

    // Never null: a null oldPrice reads as an empty string.
    val oldPriceValue: String
        get() = oldPrice?.let {
            if (it.isEmpty())
                return@let ""
            return@let it
        } ?: run {
            return@run ""
        }

    // A flag absent from the payload counts as inactive.
    val mixAndMatchActiveFlag: Boolean get() = mixAndMatchActiveFlagValue ?: false

    // True only for two or more images; a null or empty list gives false.
    fun indicatorVisibility(): Boolean {
        return imageUrlList?.let { imageUrlList ->
            if (imageUrlList.isEmpty())
                return false
            return if (imageUrlList.size > 1)
                true
            else
                false
        } ?: false
    }

    private fun initViewPagerInfinitySwipingValue(): ViewPagerInfinitySwipingValue {
        // Only the first argument depends on data: the image count, or 0 for a null list.
        return ViewPagerInfinitySwipingValue(imageUrlList?.size ?: 0, 0, 0, 0, false, true)
    }

    // A non-null avgScore wins even at 0f; commentSummary.avgScore is consulted only when avgScore
    // is null.
    fun getStarCount(): Float? {
        var starCount: Float? = null
        this.avgScore?.let { starCount = it }
        if (starCount == null) this.commentSummary?.let { starCount = it.avgScore }
        return starCount
    }

    // Same precedence as getStarCount: reviewCount first, then commentSummary.totalRateCount, else
    // null.
    fun getTotalRateCount(): Int? {
        var totalRateCount: Int? = null
        this.reviewCount?.let { totalRateCount = it }
        if (totalRateCount == null) this.commentSummary?.let { totalRateCount = it.totalRateCount }
        return totalRateCount
    }

    // Always leaves imageUrlList non-null: a null list becomes empty, otherwise the list is
    // replaced by a fresh one filled from k_2.c0 with 3. The pager state is rebuilt afterwards so
    // its count matches the new list.
    fun configureImageUrlsAndViewPagerHolder() {
        val imageUrlList: ArrayList<String> = ArrayList()
        this.imageUrlList?.let {
            imageUrlList.addAll(
                k_2.c0(
                    this.imageUrlList!!,
                    3
                )
            )
        }
        this.imageUrlList = imageUrlList
        this.swipingValue = this.initViewPagerInfinitySwipingValue()
    }

    // Needs a positive star count and isCommentFieldActive exactly true; a null flag or 0 stars
    // hides the stars.
    fun hasRatingStars(): Boolean {
        val starCount = getStarCount()
        return starCount != null && starCount > 0f && isCommentFieldActive == true
    }

    fun isShowIndicator(isShowIndicator: Boolean) {
        this.isShowIndicator = isShowIndicator
    }

    // The parameter, not the isShowIndicator property, gates the result. A call with no argument
    // resolves to the overload above, because Kotlin prefers the candidate that needs no default
    // value.
    fun indicatorVisibility(isShowIndicator: Boolean = true): Boolean {
        this.imageUrlList?.let {
            if (it.isEmpty() || !isShowIndicator) {
                return false
            }
            return if (it.size > 1) {
                true
            } else {
                false
            }
        } ?: run {
            return false
        }
    }

    // Whitespace-only text still counts as present; only null or empty text returns false.
    fun hasStockAlertText(): Boolean {
        val stockAlertText = this.stockAlertText
        return stockAlertText != null && stockAlertText.isNotEmpty()
    }

    // Through the text helper, true only when optionColorCount is above 1.
    fun optionColorCountVisibility(): Boolean {
        return getOptionColorCountText().isNotEmpty()
    }

    // Applies only when stars show. The margin is 16 divided by the system display density,
    // truncated: density 2.0 gives 8, and 3.0 gives 5.
    fun optionColorLayoutBottomMargin(): Int {
        if (hasRatingStars()) {
            return Resources.getSystem().displayMetrics.density.let { density ->
                return@optionColorLayoutBottomMargin (16 / density).toInt()
            }
        }
        return 0
    }

    // Counts of 1, 0, negative or null give an empty string; 3 gives "3".
    fun getOptionColorCountText(): String {
        return this.optionColorCount?.let {
            if (it > 1) {
                return@getOptionColorCountText it.toString()
            } else {
                return@getOptionColorCountText ""
            }
        } ?: ""
    }

    fun addRandomMockDiscountBadge() {}
}
