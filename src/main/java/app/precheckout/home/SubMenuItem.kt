/*
 * Serializable sub-menu entry carrying display data, category, product-group, gender and tree
 * identifiers, a search tag and both mobile and URL paths.
 */
package app.precheckout.home

import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default; font nests the Font2 flags, and childCategoryIds
 * holds Int values while the other ids are Long.
 */
@Serializable
data class SubMenuItem(
    val childCategoryIds: List<Int>? = null,
    val displayOrder: Int? = null,
    val font: Font2? = null,
    val id: Long? = null,
    val imageUrl: String? = null,
    val isOutlet: Boolean? = null,
    val menuType: Int? = null,
    val tagPage: String? = null,
    val title: String? = null,
    val categoryId: Long? = null,
    val productGroupId: Long? = null,
    val genderId: Long? = null,
    val searchTag: String? = null,
    val seeAllMenuItem: Boolean? = null,
    val mobilePath: String? = null,
    val text: String? = null,
    val treeId: Long? = null,
    val urlPath: String? = null
)
