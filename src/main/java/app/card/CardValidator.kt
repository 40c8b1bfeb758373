package app.card

import app.payment.card.CardRepository
import com.obremex.obremex_sdk.data.model.request.card.CardSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import payment.TamaraPaymentDetails
import card.CreditCardType as CardType
import ui.header.HeaderViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.regex.Pattern

/**
 * Validation state is kept in one flow per form field; formValidState recombines them whenever any
 * one of them changes.
 */
class CardValidator(val repository: CardRepository) : HeaderViewModel(){
     val cardNumberFlow = MutableStateFlow("")
     @JvmField val expiryFlow = MutableStateFlow("")
     @JvmField val nameFlow = MutableStateFlow("")
     @JvmField val cvvFlow = MutableStateFlow("")
    /** The card payment's answer, until the screen has handled it. */
    val cardSourceFlow = MutableStateFlow<TamaraPaymentDetails?>(null)
     val eventFlow = MutableSharedFlow<Any>()
    val cardSourceState: StateFlow<TamaraPaymentDetails?> = cardSourceFlow

    /** A failed payment's text (the screen opens the fail screen with it). */
    val errorFlow: MutableSharedFlow<String?> = MutableSharedFlow()

    suspend fun showError(message: String?) {
        errorFlow.emit(message)
    }
    override val events: SharedFlow<Any> = eventFlow

    /** The card number's field and the loading state under the names the card form reads them by. */
    val cardNumber: MutableStateFlow<String>
        get() = cardNumberFlow
    val uiState: StateFlow<Boolean>
        get() = loading

    /** The base's loading state under the name the card save (CheckoutLambda kind 16) clears it by. */
    val isLoading: MutableStateFlow<Boolean>
        get() = loadingState

    /** The base's loading state under the name the form's reset sets it by. */
    private val loadingFlow: MutableStateFlow<Boolean>
        get() = loadingState

     /**
      * True only when all four checks pass on trimmed input: a valid card number, an unexpired
      * MM/yy date, a CVV of exactly 3 characters and a non-blank name.
      */
     val formValidState = combine(
        cardNumberFlow,
        expiryFlow,
        nameFlow,

        cvvFlow
    ) { cardNumber, expiry, name, cvv ->
        isValidCardNumber(cardNumber.trim()) == true &&
                isValidExpiryDate(expiry.trim()) == true &&
                cvv.trim().length == 3 && name.trim().lowercase().isNotEmpty()
    }

     /**
      * The first type in this list whose matcher accepts the input wins, so the order matters
      * where patterns overlap. Returns CardType.None when nothing matches.
      */
     fun detectCardType(input: String): CardType {
        return listOf(
            CardType.OMAN_NET,
            CardType.MAESTRO,
            CardType.JCB,
            CardType.MEEZA,
            CardType.VISA,
            CardType.MASTERCARD,
            CardType.AMERICAN_EXPRESS
        ).find { it.matcher.matches(input) } ?: CardType.None
    }

     fun isValidCardNumber(cardNumber: String): Boolean {
         // Length depends on the brand: 15 characters if the number matches American Express,
         // otherwise exactly 16. A 16-character number that matches American Express is rejected.
         val matched =
             (if (cardNumber.length == 16 &&
                     !CardType.AMERICAN_EXPRESS.matcher.matches(cardNumber)
                 )
                 true
             else (cardNumber.length == 15 &&
                     CardType.AMERICAN_EXPRESS.matcher.matches(cardNumber)))
         // A number of the right length must still match one of the known brands.
         if (matched) {
             when {
                 CardType.VISA.matcher.matches(cardNumber) -> return true
                 CardType.MASTERCARD.matcher.matches(cardNumber) -> return true
                 CardType.AMERICAN_EXPRESS.matcher.matches(cardNumber) -> return true
                 CardType.MEEZA.matcher.matches(cardNumber) -> return true
                 CardType.JCB.matcher.matches(cardNumber) -> return true
                 CardType.MAESTRO.matcher.matches(cardNumber) -> return true
                 CardType.OMAN_NET.matcher.matches(cardNumber) -> return true
             }
         }
         return false
     }


     fun isValidExpiryDate(expiryDate: String): Boolean {
        val pattern = Pattern.compile("^(0[1-9]|1[0-2])/\\d{2}$")
        val matcher = pattern.matcher(expiryDate)
        return matcher.matches().takeIf { it }?.let {
            try {
                val formatter = SimpleDateFormat("MM/yy")
                val currentTime = Calendar.getInstance()

                // Both dates are pushed one month ahead. For "05/30" the expiry becomes 30 June at
                // midnight, so the date counts as valid until roughly the end of May.
                currentTime.add(Calendar.MONTH, 1);
                formatter.parse(expiryDate)?.let { expiryDateTime ->
                    val expiryCal = Calendar.getInstance()
                    expiryCal.time = expiryDateTime
                    // Compare against the last day of the month following the expiry month.
                    expiryCal.add(Calendar.MONTH, 1);
                    expiryCal.set(Calendar.DATE, expiryCal.getActualMaximum(Calendar.DATE))
                    currentTime.before(expiryCal)
                }
            } catch (e: Exception) {
                // A parse failure counts as an invalid date and is not thrown.
                false
            }
        } ?: false
    }

    var cardSource: CardSource? = null

    /** The repository and the form's reset under the names the card payment (submitPayCard) reads them by. */
    val cardRepository: CardRepository
        get() = repository

    fun clearFormFields() = resetFormFields()

    /**
     * Clears the four input fields and the loading state. cardSourceFlow and cardSource are left
     * as they are.
     */
    fun resetFormFields() {
        loadingFlow.tryEmit(false)
        cardNumberFlow.tryEmit("")
        nameFlow.tryEmit("")
        cvvFlow.tryEmit("")
         expiryFlow.tryEmit("")
    }
}
