package app.giftcard

import androidx.lifecycle.ViewModel
import app.core.ResourceHelper

/** The gift card balance: the customer's cards with their total balance load from [repository] (ProviderFactory kind 3). */
class GiftCardBalanceViewModel(val repository: ResourceHelper) : ViewModel()
