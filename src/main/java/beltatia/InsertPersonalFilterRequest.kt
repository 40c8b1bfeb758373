/*
 * Serializable values for a personal filter, each null by default: name, keys, FilterItem list,
 * search text, image URL, outlet flag, tree id and URL path.
 */
package beltatia

import kotlinx.serialization.Serializable

@Serializable
data class InsertPersonalFilterRequest(
    val personalFilterName: String? = null,
    val personalFilterKeys: List<String>? = null,
    val filters: List<FilterItem>? = null,
    val searchText: String? = null,
    val imageUrl: String? = null,
    val isOutlet: Boolean? = null,
    val treeId: Long? = null,
    val urlPath: String? = null,
)
