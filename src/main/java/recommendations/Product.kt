/*
 * Holds one product entry whose five fields are all optional and default to null.
 * ProductSerializer writes and reads it, and builds instances through the seenMask constructor so
 * that fields missing from the input stay null.
 */
package recommendations

import kotlinx.serialization.Serializable

/**
 * Ties the class to ProductSerializer instead of a default one.
 */
@Serializable(with = ProductSerializer::class)
data class Product(val productId: kotlin.Long? = null, val productOptionSizeRef: kotlin.Long? = null, val stock: kotlin.Int? = null, val availableStock: kotlin.Int? = null, val size: Size? = null) {

    // Elements whose bit is clear in seenMask were absent from the input and stay null
    constructor(seenMask: kotlin.Int, productId: kotlin.Long?, productOptionSizeRef: kotlin.Long?, stock: kotlin.Int?, availableStock: kotlin.Int?, size: Size?) : this(
        if ((seenMask and 1) == 0) null else productId,
        if ((seenMask and 2) == 0) null else productOptionSizeRef,
        if ((seenMask and 4) == 0) null else stock,
        if ((seenMask and 8) == 0) null else availableStock,
        if ((seenMask and 16) == 0) null else size
    )

    companion object

}
