package app.findbody.form

/**
 * Holds the raw height and weight text, and either may be null.
 */
data class ExploreGarmentResult(
    val heightData: String?,
    val weightData: String?
) : ExploreResult {
    // No product model is carried, so it always shows as null.
    override fun toString(): String =
        "OpenExploreResultFragment(productModel=null, heightData=$heightData, weightData=$weightData)"
}
