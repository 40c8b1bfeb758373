/*
 * Holds card-list state; cardInfo starts with a default CardInfo, so observers get a non-null
 * value at once.
 */
package com.belrator.android.ui.profile.cardlist

import androidx.lifecycle.MutableLiveData
import cardinfo.CardInfo
import cards.CardListRepository
import base.BaseViewModel2

class CardListViewModel(val cardListRepository: CardListRepository) : BaseViewModel2() {
    val cards = MutableLiveData<Any>()
    val cardInfo = MutableLiveData(CardInfo())
}
