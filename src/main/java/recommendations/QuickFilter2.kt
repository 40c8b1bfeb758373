/*
 * Holds one quick filter entry whose six fields are optional and default to null.
 * QuickFilterSerializer reads and writes it and builds instances through the seenMask constructor,
 * where bit 1 shl i covers the i-th value after the mask.
 */
package recommendations

import kotlinx.serialization.Serializable

/**
 * Ties the class to QuickFilterSerializer instead of a default one.
 */
@Serializable(with = QuickFilterSerializer::class)
data class QuickFilter(val iconURL: kotlin.String? = null, val text: kotlin.String? = null, val tickURL: kotlin.String? = null, val productListType: kotlin.Int? = null, val selectedColorCode: kotlin.String? = null, val defaultColorCode: kotlin.String? = null) {

    // Elements whose bit is clear in seenMask were absent from the input and stay null
    constructor(seenMask: kotlin.Int, iconURL: kotlin.String?, text: kotlin.String?, tickURL: kotlin.String?, productListType: kotlin.Int?, selectedColorCode: kotlin.String?, defaultColorCode: kotlin.String?) : this(
        if ((seenMask and 1) == 0) null else iconURL,
        if ((seenMask and 2) == 0) null else text,
        if ((seenMask and 4) == 0) null else tickURL,
        if ((seenMask and 8) == 0) null else productListType,
        if ((seenMask and 16) == 0) null else selectedColorCode,
        if ((seenMask and 32) == 0) null else defaultColorCode
    )

    companion object

}
