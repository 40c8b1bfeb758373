/*
 * Hilt builds this view model with a gift card purchase repository, kept as a public property, and
 * exposes purchase results as live data.
 */
package com.belrator.android.ui.profile.giftcard

import androidx.lifecycle.MutableLiveData

import giftcard.GiftCardBuyRepository
import giftcard.GiftCardBuyResult

import base.BaseViewModel2

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class GiftCardBuyViewModel @Inject constructor(val giftCardBuyRepository: GiftCardBuyRepository) :
    BaseViewModel2() {

    val giftCardResult = MutableLiveData<GiftCardBuyResult>()
}
