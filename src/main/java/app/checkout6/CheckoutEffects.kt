package app.checkout6

import android.app.DatePickerDialog
import android.util.Log
import androidx.navigation.fragment.findNavController
import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel
import com.lcw.navigation.ScreenDestination
import com.zendemex.sdk.ZendeMex
import com.zendemex.sdk.helpers.CorvusSDKException
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * What the checkout screen does with its view model's one-shot effects: errors show in the
 * screen's warning popup, pages (agreement, order summary info) open in the web view sheet, a loan
 * row's birth date opens the date picker, a placed order opens its confirmation, an order created with a payment SDK opens the SDK;
 * other effects are not handled here.
 */
internal fun CheckoutFragment.handleEffect(effect: CheckoutEffect) {
    when (effect) {
        is ShowErrorDialog -> showPopupDialog(effect.message)
        is NavigateToWebView -> navigator.navigate(findNavController(), ScreenDestination.WebViewBottomSheet(url = effect.url))
        is ShowDatePicker -> showBirthDatePicker(effect.item)
        is ShowOrderConfirmationEvent -> navigator.navigate(findNavController(), ScreenDestination.OrderConfirmation)
        // The payment SDKs that the order was created with: the SDK's answer comes back as
        // CompleteObreMex (AddressInsertedHandler kind 2); the wallet's through MainActivity's result.
        is InitObreMexSdk -> ObreMexManager(requireActivity()).initObreMexSdk(effect.clientSecret, effect.publicKey, AddressInsertedHandler(this, 2))
        is CreateCorvusSdk -> try {
            ZendeMex.checkout(requireActivity(), effect.corvusCheckout, effect.environment)
        } catch (e: CorvusSDKException) {
            Log.d("TAG", "exception ${e.message}")
        }
        else -> Unit
    }
}

/**
 * The loan row's birth date picker, open on today: a picked date goes to the view model
 * (BirthDatePickerListener), and closing it without one while the row has none shows the missing
 * date's error (BirthDateDismissListener).
 */
private fun CheckoutFragment.showBirthDatePicker(item: LoanBankUiModel) {
    val dateSet = Ref.BooleanRef()
    val today = Calendar.getInstance()
    DatePickerDialog(
        requireContext(),
        BirthDatePickerListener(item, dateSet, this),
        today[Calendar.YEAR],
        today[Calendar.MONTH],
        today[Calendar.DAY_OF_MONTH],
    ).apply { setOnDismissListener(BirthDateDismissListener(item, dateSet, this@showBirthDatePicker)) }.show()
}
