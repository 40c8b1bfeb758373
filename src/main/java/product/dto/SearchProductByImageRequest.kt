/*
 * Serializable request with nullable fileName and detectedObjectNo; since neither has a default,
 * both keys must be present when decoding.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
public data class SearchProductByImageRequest(
  val fileName: String?,
  val detectedObjectNo: Int?,
) {
  public companion object
}
