/*
 * Extends HomeViewModel with bindable state for the second-version category screen: five
 * visibility fields that all start as View.GONE, and showBrands, which follows whether a reported
 * item count is zero.
 */
package com.belrator.android.ui.category.v2

import android.content.Context
import android.view.View

import androidx.databinding.ObservableField

import com.belrator.android.ui.home.HomeViewModel

import ti.HomeRepository

class CategoryV2ViewModel(
    homeRepository: HomeRepository,
    context: Context
) : HomeViewModel(homeRepository,context) {
    val showBrands = ObservableField(true)
    val visibility0 = ObservableField(View.GONE)
    val visibility1 = ObservableField(View.GONE)
    val visibility2 = ObservableField(View.GONE)
    val visibility3 = ObservableField(View.GONE)
    val visibility4 = ObservableField(View.GONE)
    /**
     * Only an exact count of zero shows brands; a null count hides them like any positive one,
     * e.g. 0 → true, 3 → false, null → false.
     */
    fun onItemCountChanged(itemCount: Int?) {
        if (itemCount == 0) {
            showBrands.set(true)
        } else {
            showBrands.set(false)
        }
    }
}
