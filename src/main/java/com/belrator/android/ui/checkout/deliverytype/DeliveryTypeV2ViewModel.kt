/*
 * Holds delivery-type screen state. updateVisibility hides a view only for a true residency flag.
 * The chosen method id is stored in deliveryMethodId, and launchDeliveryUpdate runs a
 * DeliveryUpdateBlock in viewModelScope.
 */
package com.belrator.android.ui.checkout.deliverytype

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import delivery.DeliveryTypeRepository
import delivery.DeliveryTypeV2State
import delivery.DeliveryUpdateBlock
import kotlinx.coroutines.launch

class DeliveryTypeV2ViewModel(deliveryTypeRepository: DeliveryTypeRepository) : BaseViewModel() {

    val repository = deliveryTypeRepository
    /**
     * Starts at 0, which equals View.VISIBLE, so the bound view shows until updateVisibility runs.
     */
    val visibility = ObservableField(0)
    val state = MutableLiveData<DeliveryTypeV2State>()

    fun updateVisibility(inResident: Boolean?) {
        if (inResident == true) {
            visibility.set(View.GONE)
        } else {
            visibility.set(View.VISIBLE)
        }
    }

    fun selectedDeliveryMethodId(selected: Int?) = viewModelScope.launch {
        // A null selection stores null, and values past Short range wrap, e.g. 40000 becomes
        // -25536.
        deliveryMethodId = selected?.toShort()
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun DeliveryTypeV2ViewModel.launchDeliveryUpdate(isInResident: Boolean?) =
            viewModelScope.launch(block = DeliveryUpdateBlock(this, isInResident, null))
    }
}
