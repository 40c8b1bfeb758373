/*
 * Holds observable state for a product screen: relevant products, relevant outfits with their
 * similar products, and Boolean loading and error flags. An injected PelriRoRepository backs it.
 */
package com.belrator.android.ui.pelriro

import androidx.lifecycle.MutableLiveData
import com.belrator.android.network.entity.RelevantOutfitsWSimilarProductsEntity
import com.belrator.android.network.entity.RelevantProductsEntity
import base.BaseViewModel2
import li.PelriRoRepository

class PelriRoProductViewModel(private val pelriRoRepository: PelriRoRepository) :
    BaseViewModel2() {

    val relevantProducts = MutableLiveData<RelevantProductsEntity>()
    val relevantOutfits = MutableLiveData<RelevantOutfitsWSimilarProductsEntity>()
    val loadingState = MutableLiveData<Boolean>()
    val errorState = MutableLiveData<Boolean>()

}
