package app.giftcard

import androidx.lifecycle.ViewModel
import app.core.ResourceHelper
import app.giftcard.model.TransactionResult

/** The add-gift-card dialog's view model: adds a card by its number and serial number. */
class NewGiftCardViewModel(private val resourceHelper: ResourceHelper) : ViewModel() {

    suspend fun addGiftCard(cardNumber: String, serialNumber: String): TransactionResult =
        resourceHelper.addGiftCard(cardNumber, serialNumber)
}
