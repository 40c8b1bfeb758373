/*
 * Extends HomeViewModel with bindable state for a subcategory screen: a title, a selected item
 * string, and seven visibility fields, visibility0 through visibility6. Each visibility field
 * starts as View.GONE, so every view bound to one stays hidden until a caller shows it.
 */
package com.belrator.android.ui.category.v2

import android.content.Context
import android.view.View

import androidx.databinding.ObservableField

import com.belrator.android.ui.home.HomeViewModel

import ti.HomeRepository

class SubCategoryViewModel(
    homeRepository: HomeRepository,
    context: Context
) : HomeViewModel(
    homeRepository,
    context
) {
    val subCategoryTitle = ObservableField<String>()
    val visibility0 = ObservableField(View.GONE)
    val visibility1 = ObservableField(View.GONE)
    val visibility2 = ObservableField(View.GONE)
    val visibility3 = ObservableField(View.GONE)
    val visibility4 = ObservableField(View.GONE)
    val visibility5 = ObservableField(View.GONE)
    val selectedItem = ObservableField<String>()
    val visibility6 = ObservableField(View.GONE)
}
