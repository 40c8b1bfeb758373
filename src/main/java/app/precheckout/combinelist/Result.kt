/*
 * Serializable result whose productGroupPage defaults to null when absent.
 */
package app.precheckout.combinelist

import kotlinx.serialization.Serializable

@Serializable
public data class Result(
  public val productGroupPage: ProductGroupPage? = null,
  ) {

}
