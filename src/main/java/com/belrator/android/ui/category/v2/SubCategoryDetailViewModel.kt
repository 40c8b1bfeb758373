/*
 * Adds one bindable field, the subcategory name, on top of HomeViewModel's behavior; it holds null
 * until a caller sets it.
 */
package com.belrator.android.ui.category.v2

import android.content.Context

import androidx.databinding.ObservableField

import com.belrator.android.ui.home.HomeViewModel

import ti.HomeRepository

class SubCategoryDetailViewModel(
    homeRepository: HomeRepository,
    context: Context
) : HomeViewModel(
    homeRepository,
    context
) {
    val subCategoryName = ObservableField<String>()
}
