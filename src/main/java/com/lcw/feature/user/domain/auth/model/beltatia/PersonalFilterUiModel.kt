package com.lcw.feature.user.domain.auth.model.beltatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * The filters and productGroupGenderId types must stay Parcelable, or Parcelize cannot write this
 * model.
 */
@Parcelize
data class PersonalFilterUiModel(
    val categoryId: Long,
    val createDate: String,
    val filters: List<FilterUiModel>,
    val imageUrl: String,
    val isOutlet: Boolean,
    val personalFilterName: String,
    val productGroupGenderId: ProductGroupGenderIdUiModel,
    val searchText: String,
    val treeId: Long,
    val urlPath: String
) : Parcelable {
    // The tree id and url path under the names the product list's view model reads them by.
    val deviceTypeId: Long get() = treeId
    val modificationDateTime: String get() = urlPath

    // The filter's id (its tree) and name, as the list's older product request reads them.
    val id: Long get() = treeId
    val name: String get() = personalFilterName
}
