/*
 * Holds gift card data as live data, plus observable visibility for a list, an empty view and a
 * footer.
 */
package com.belrator.android.ui.profile.giftcard

import android.view.View

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import giftcard.MyGiftCardRepository
import giftcard.MyGiftCardData

import base.BaseViewModel2

class MyGiftCardViewModel(private val myGiftCardRepository: MyGiftCardRepository) : BaseViewModel2() {

    val cards = MutableLiveData<MyGiftCardData>()
    /**
     * All three views start hidden and hasCards starts true, so nothing shows until
     * updateCardVisibility runs.
     */
    val emptyVisibility = ObservableField(View.GONE)
    val listVisibility = ObservableField(View.GONE)
    val footerVisibility = ObservableField(View.GONE)
    val hasCards = ObservableField(true)

    companion object {
        fun MyGiftCardViewModel.updateCardVisibility(data: List<*>?) {
            // Null or emptyList() shows the empty view and sets hasCards to false; any element
            // shows the list instead; the footer becomes visible in either case.
            if (data.isNullOrEmpty()) {
                this.listVisibility.set(View.GONE);emptyVisibility.set(View.VISIBLE);footerVisibility.set(View.VISIBLE);hasCards.set(false)
            } else {
                emptyVisibility.set(View.GONE);listVisibility.set(View.VISIBLE);footerVisibility.set(View.VISIBLE);hasCards.set(true)
            }
        }
    }
}
