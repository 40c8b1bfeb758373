/*
 * Holds an observable category list and a private untyped outlet result, with a home repository
 * given at construction.
 */
package com.belrator.android.ui.outlet

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel2
import com.belrator.android.network.model.category.Category
import home.HomeRepository

class OutletViewModel(private val homeRepository: HomeRepository): BaseViewModel2() {
    val categories= MutableLiveData<List<Category>>()
    private val outletResult= MutableLiveData<Any>()

}
