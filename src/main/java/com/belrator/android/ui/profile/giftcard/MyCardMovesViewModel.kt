/*
 * Holds a gift card's transactions as live data and its number, PIN and balance as observable
 * strings; setHasTransactions keeps the two flags opposite.
 */
package com.belrator.android.ui.profile.giftcard

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.belrator.android.network.model.gift.GiftCardTransactionList

import giftcard.MyCardMovesRepository

import base.BaseViewModel2

class MyCardMovesViewModel(private val myCardMovesRepository: MyCardMovesRepository) : BaseViewModel2() {
    val transactions = MutableLiveData<List<GiftCardTransactionList>>()
    val cardNumber = ObservableField<String>()
    val cardPin = ObservableField<String>()
    val cardBalance = ObservableField<String>()
    var hasTransactions = ObservableField(false)
    var isEmpty = ObservableField(false)

    companion object {
        // For example, true sets hasTransactions to true and isEmpty to false; null sets both to
        // null, because the safe call skips not().
        fun MyCardMovesViewModel.setHasTransactions(hasTransactions: Boolean?) {
            this.hasTransactions.set(hasTransactions);this.isEmpty.set(hasTransactions?.not())
        }
    }
}
