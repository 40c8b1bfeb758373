/*
 * Exposes one MutableLiveData holding the list of discount coupons for a discount list screen.
 */
package com.belrator.android.ui.profile.discountlist

import androidx.lifecycle.MutableLiveData
import base.BaseViewModel2
import discounts.DiscountListRepository

class DiscountListViewModel(discountListRepository: DiscountListRepository) : BaseViewModel2(){

    val discountCouponEvent = MutableLiveData<List<DiscountCoupon>>()
}
