/*
 * An outfit effect holding a SKU, a model id and a shopper profile hash.
 */
package app.outfit

data class NavigateToVelneRio(
    val sku: String,
    val modelId: String,
    val shopperProfileHash: String
) : OutfitEffect
