/*
 * Declares the brand list view model with no state beyond BaseViewModel2.
 */
package com.belrator.android.ui.category.v2

import base.BaseViewModel2

class AllBrandsListViewModel : BaseViewModel2()
