/*
 * Describes one selectable product option as Gson parses it from JSON, binding each property to
 * the key named in its SerializedName annotation. It nests mannequin, discount, badge and
 * description objects. It implements Serializable, so a parsed option can be written and read back
 * with Java serialization.
 */
package com.belrator.android.network.model.productDetail

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.BadgeTag
import com.belrator.android.network.model.product.PercentDiscountInfo
import com.belrator.android.network.model.product.ProductBasketDiscountInfo
import com.belrator.android.network.model.product.TulparBadge
import java.io.Serializable

/**
 * The var properties (stockAlertText, badges, tulparBadges, discountInfo and optionDescriptions)
 * can be replaced after parsing, while the others stay fixed. Nullable types mark keys the JSON
 * may omit or send as null. isActiveSeason and isCommentFieldActive are nullable Booleans, so null
 * means something different from false.
 */
data class Option(
    @SerializedName("iconImage")
    val iconImage: String?,
    @SerializedName("otherIconImage")
    val otherIconImage: String?,
    @SerializedName("isExhausted")
    val isExhausted: Boolean,
    @SerializedName("stockAlertText")
    var stockAlertText: String?,
    @SerializedName("badges")
    var badges: List<BadgeTag>?,
    @SerializedName("tulparBadges")
    var tulparBadges: List<TulparBadge>?,
    @SerializedName("isSelected")
    val isSelected: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("optionId")
    val optionId: Int,
    @SerializedName("optionRef")
    val optionRef: Int,
    @SerializedName("optionMannequinInfo")
    val optionMannequinInfo: OptionMannequinInfo?,
    @SerializedName("discountInfo")
    var discountInfo: ProductBasketDiscountInfo?,
    @SerializedName("optionChildMannequinInfo")
    val optionChildMannequinInfo: OptionChildMannequinInfo?,
    @SerializedName("percentDiscountInfo")
    val percentDiscountInfo: PercentDiscountInfo?,
    @SerializedName("optionDescriptions")
    var optionDescriptions: List<OptionDescription>?,

    @SerializedName("isActiveSeason")
    val isActiveSeason: Boolean?,

    @SerializedName("isCommentFieldActive")
    val isCommentFieldActive: Boolean?,

    ) : Serializable
