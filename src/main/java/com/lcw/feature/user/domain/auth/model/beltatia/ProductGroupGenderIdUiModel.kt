/*
 * Bundles a gender id with a product group id and a product-group-gender id as one parcelable
 * value.
 */
package com.lcw.feature.user.domain.auth.model.beltatia

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductGroupGenderIdUiModel(
    val genderId: Long,
    val productGroupGenderId: Long,
    val productGroupId: Long
) : Parcelable
