/*
 * Response holding an optional similar-products summary beside the status kept by BaseResponse,
 * read and written through SimilarFavoriteProductResponseSerializer.
 */
package favorite.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

@Serializable(with = SimilarFavoriteProductResponseSerializer::class)
public class SimilarFavoriteProductResponse(
  status: ResponseStatus?,
  public val similarProducts: SimilarProductsSummaryDto? = null
) : BaseResponse(status) {
  // The status is held by BaseResponse and is left out of equality and toString
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SimilarFavoriteProductResponse) return false
    return similarProducts == other.similarProducts
  }

  /**
   * Hashes only the summary to match equals, giving 0 when it is null, so two responses that
   * differ only in status are equal and hash alike.
   */
  public override fun hashCode(): Int = similarProducts?.hashCode() ?: 0

  public override fun toString(): String =
      "SimilarFavoriteProductResponse(similarProducts=$similarProducts)"

  public companion object
}
