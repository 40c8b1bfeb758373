/*
 * Exposes gift card data and a list of cards as two live data, both empty until set, beside a
 * repository supplied through the constructor.
 */
package com.belrator.android.ui.profile.giftcard

import androidx.lifecycle.MutableLiveData

import com.belrator.android.network.model.gift.Card
import com.belrator.android.network.model.gift.Data

import giftcard.NewGiftCardRepository

import base.BaseViewModel2

class NewGiftCardDialogViewModel (private val newGiftCardRepository: NewGiftCardRepository) :
    BaseViewModel2() {
    val giftCardData = MutableLiveData<Data>()
    val cards = MutableLiveData<List<Card>>()
}
