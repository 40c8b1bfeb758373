/*
 * Serializable response that extends BaseResponse and wraps a Result.
 */
package app.precheckout.combinelist

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
public data class CombineListResponse(
  public val result: Result,
  ) : BaseResponse() {

}
