/*
 * Serializable combine detail payload in which every field is nullable and defaults to null, so
 * missing JSON keys decode to null.
 */
package app.precheckout.combinelist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import product.dto.ProductDto

@Serializable
public data class CombineDetailResult(
  @SerialName("combineDetailHeaderImageUrl")
  public val combineDetailHeaderImageURL: String? = null,
  @SerialName("combineProductItemCount")
  public val combineProductItemCount: Int? = null,
  @SerialName("combineSharingUrl")
  public val combineSharingURL: String? = null,
  @SerialName("combineProducts")
  public val combineProducts: List<ProductDto>? = null,
  ) {

}
