/*
 * Intent to delete one image, located by image and product position.
 */
package app.action

  data class OnFileDelete(
    val imagePosition: Int,
    val productPosition: Int,
    val orderItemId: String
  ) : OrderReturnIntent
