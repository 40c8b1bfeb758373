/*
 * Serializable response that extends BaseResponse and carries a combine detail result.
 */
package app.precheckout.combinelist

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

@Serializable
public data class CombineDetailResponse(
  public val result: CombineDetailResult,
  ) : BaseResponse() {

}
