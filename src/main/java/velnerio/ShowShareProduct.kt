/*
 * A share action holding both share URLs from the UI state and a localized title.
 */
package velnerio

internal data class ShowShareProduct(val shareUrl : String , val encodedShareUrl : String , val title: String , ) : ProductAction
