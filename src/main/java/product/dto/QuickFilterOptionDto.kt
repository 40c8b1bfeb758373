/*
 * Serializable quick filter option carrying a name, an id, sorting options and filters. The
 * sorting and filter lists each appear in two fields: sortingOptionList and filterList accept null
 * items, while sortingOptions and selectedFilter reject them. isFilterIdsUpdatedForUrlOptimization
 * has no default, so its key is required, and input without it fails to decode even though null is
 * accepted.
 */
package product.dto

import kotlinx.serialization.Serializable

@Serializable
data class QuickFilterOptionDto (

	val quickFilterName                         : String?                           = null,
	val sortingOptionList                       : List<SortingOptionDto?>?          = null,
	val isFilterIdsUpdatedForUrlOptimization    : Boolean?,
	val filterList                              : List<FilterDto?>?                 = null,
	val id                                      : Long?                             = null,
	// The filter screen's mapper reads the option under these names.
	val title                                   : String?                           = null,
	val sortingOptions                          : List<SortingOptionDto>?           = null,
	val selectedFilter                          : List<FilterDto>?                  = null
)
