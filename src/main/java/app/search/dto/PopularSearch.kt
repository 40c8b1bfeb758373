/*
 * Flat serializable record of thirteen nullable fields, all null by default so any subset may be
 * absent. Its declaration order matches the index order PopularSearchSerializer uses.
 */
package app.search.dto

import kotlinx.serialization.Serializable

@Serializable
data class PopularSearch(
    val category: String? = null,
    val categoryId: Long? = null,
    val colorId: Long? = null,
    val colorName: String? = null,
    val combineText: String? = null,
    val originalQuery: String? = null,
    val popularSearchId: Long? = null,
    val popularSearchTypeId: String? = null,
    val productGroup: String? = null,
    val productGroupGenderId: Long? = null,
    val productGroupType: Int? = null,
    val searchCount: Int? = null,
    val status: Boolean? = null,
){
    companion object
}
