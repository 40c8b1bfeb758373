/*
 * Reuses HomeViewModel unchanged for the category screen and adds a lateinit CategoryBinding,
 * which must be assigned before any read.
 */
package com.belrator.android.ui.category

import android.content.Context

import cm.CategoryBinding

import com.belrator.android.ui.home.HomeViewModel

import ti.HomeRepository

class CategoryViewModel(
    homeRepository: HomeRepository,
    context: Context
) : HomeViewModel(
    homeRepository,
    context
) {
    lateinit var categoryBinding: CategoryBinding
}
