/*
 * Adds checkout delivery lookups to the inherited address-list view model. Two loaders run
 * requests through RequestHelper and post the returned customer addresses into the inherited
 * addresses LiveData, replacing a null or empty result with an empty list. When a response yields
 * no addresses they also set the inherited loading value to true. The fast-delivery path can
 * publish a response status, and the pick-delivery-method path publishes the returned shopping
 * cart.
 */
package com.belrator.android.ui.checkout.deliveryaddress

import addresslistdata.AddressListRepository
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrator.android.model.BaseStatus
import com.belrator.android.network.data.DataHolder
import com.belrator.android.network.entity.GetCustomerAddressesEntity
import com.belrator.android.network.helper.RequestHelper
import com.belrator.android.network.model.basket.ShoppingCart
import com.belrator.android.network.model.ordercreation.deliverymethod.PickDeliveryMethodEntity
import com.belrator.android.ui.profile.addresslist.AddressListViewModel
import deliveryaddressdata.DeliveryAddressRepository
import deliveryaddressdata.FastDeliveryAddressRequest
import deliveryaddressdata.PickDeliveryMethodRequest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DeliveryAddressViewModel(
    private val deliveryAddressRepository: DeliveryAddressRepository,
    addressListRepository: AddressListRepository
) : AddressListViewModel(addressListRepository) {

    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * This is set only when a fast-delivery response has a null address list.
     */
    val baseStatus = MutableLiveData<BaseStatus>()

    /**
     * id becomes greatZoneRegionId and namePickPointDM becomes regionId. If either is null, no
     * request is sent.
     */
    fun getCustomerAddressByFastDeliveryMethod(
        id: Int?,
        namePickPointDM: Int?,
        lLongitude: Int,
        lLatitude: Int,
    ) {
        viewModelScope.launch {
            val holder = if (id != null && namePickPointDM != null) {
                RequestHelper.loadRequest(
                    FastDeliveryAddressRequest(
                        greatZoneRegionId = id,
                        regionId = namePickPointDM,
                        longitude = lLongitude,
                        latitude = lLatitude,
                        repository = deliveryAddressRepository
                    ), this@DeliveryAddressViewModel, true
                )
            } else {
                null
            }

            // A null holder, whether from missing ids or from loadRequest, posts an empty address
            // list.
            if (holder != null) {
                if (holder is DataHolder.Success) {
                    // The cast assumes the body is a GetCustomerAddressesEntity; any other type
                    // throws ClassCastException.
                    val response = holder.body as GetCustomerAddressesEntity
                    val customerAddresses = response.customerAddresses

                    // A non-empty list is posted as is, and a null or empty one becomes a new
                    // empty list, so observers always get a list.
                    if (customerAddresses.isNullOrEmpty().not()) {
                        addresses.m(customerAddresses!!)
                    } else {
                        addresses.m(mutableListOf())
                    }

                    // Only null triggers this branch. For example, an empty list [] posts no
                    // addresses but sets neither the status nor loading.
                    if (customerAddresses == null) {
                        baseStatus.m(response.status)
                        loading.m(true)
                    }
                }
            } else {
                addresses.m(mutableListOf())
            }
        }
    }


    /**
     * Returns the Job so that callers can wait for it or cancel it.
     */
    fun getCustomerAddressPickDeliveryMethod(selectedAddressItemId: Int?): Job {
        return viewModelScope.launch {
            val deliveryMethodId = checkoutbase.CheckoutBaseViewModel.deliveryMethodFlag

            // Unlike the fast-delivery path, a null result here ends the coroutine without posting
            // anything.
            val holder = RequestHelper.loadRequest(
                PickDeliveryMethodRequest(
                    addressId = selectedAddressItemId,
                    deliveryMethodId = deliveryMethodId,
                    repository = deliveryAddressRepository,
                ),
                this@DeliveryAddressViewModel,
                true,
            ) ?: return@launch

            if (holder is DataHolder.Success) {
                val response = holder.body as PickDeliveryMethodEntity
                val customerAddresses = response.customerAddresses

                if (customerAddresses.isNullOrEmpty().not()) {
                    addresses.m(customerAddresses!!)
                } else {
                    addresses.m(mutableListOf())
                }

                // The cart is updated only when the response carries one, so a missing cart keeps
                // the previous value.
                response.shoppingCart?.let {
                    shoppingCart.m(it)
                }

                // Here both a null and an empty list set loading to true.
                if (customerAddresses.isNullOrEmpty()) {
                    loading.m(true)
                }
            }
        }
    }

    /**
     * Though declared last, this is initialized at construction, so it exists before either loader
     * can post to it.
     */
    var shoppingCart: MutableLiveData<ShoppingCart> = MutableLiveData()
}
