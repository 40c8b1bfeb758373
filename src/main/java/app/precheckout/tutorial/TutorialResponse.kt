/*
 * Wraps an API result around a tutorial page: the status goes to BaseResponse, while the error
 * text, the page and a numeric status code are its own nullable fields, all read and written
 * through TutorialResponseSerializer.
 */
package app.precheckout.tutorial

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable

@Serializable(with = TutorialResponseSerializer::class)
public class TutorialResponse(
  status: ResponseStatus?,
  public val error: String? = null,
  public val tutorialPage: TutorialPage? = null,
  public val statusCode: Int? = null
) : BaseResponse(status) {
  // The status is held by BaseResponse and is left out of equality and toString
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TutorialResponse) return false
    if (error != other.error) return false
    if (tutorialPage != other.tutorialPage) return false
    if (statusCode != other.statusCode) return false
    return true
  }

  /**
   * Combines the same three fields that equals compares, using 31 as the multiplier and 0 for
   * null, so equal responses hash alike; for example, all-null fields give 0.
   */
  public override fun hashCode(): Int {
    var result = error?.hashCode() ?: 0
    result = result * 31 + (tutorialPage?.hashCode() ?: 0)
    result = result * 31 + (statusCode?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "TutorialResponse(error=$error, tutorialPage=$tutorialPage, statusCode=$statusCode)"

  public companion object
}
