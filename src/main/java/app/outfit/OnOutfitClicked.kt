/*
 * A screen action holding the SKU and model id of a tapped outfit.
 */
package app.outfit

data class OnOutfitClicked(
    val sku: String,
    val modelId: String
) : BasketSessionContext
