/*
 * Serializable description of one filter, with its type, title, display order, item list and
 * selection flags. Every property is nullable with a null default, so any key missing from the
 * input decodes as null.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class FilterDto (


	val displayOrder      : Int?                    = null,
	val filterType        : String?                 = null,
	val title             : String?                 = null,
	val justSelected      : Boolean?                = null,
	val filterId          : String?                 = null,
	val instanceType      : String?                 = null,
	val filterItems       : List<FilterItemDto>?   = null,
	val removeFromRequest : Boolean?                = null,
	val childInstanceType : String?                 = null,
	val quantity          : Int?                    = null
)
