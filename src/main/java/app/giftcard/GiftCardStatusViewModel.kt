package app.giftcard

import androidx.lifecycle.ViewModel
import app.core.ResourceHelper

/** The gift card account's state: its transactions load from [repository] (ProviderFactory kind 4). */
class GiftCardStatusViewModel(val repository: ResourceHelper) : ViewModel()
