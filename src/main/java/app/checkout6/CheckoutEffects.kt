package app.checkout6

import android.app.DatePickerDialog
import addaddress.createAddressScreen
import android.util.Log
import app.address2.PickPointMapFragment
import deliverytype.DeliveryType
import app.address4.AddressFragmentFactory
import androidx.navigation.fragment.findNavController
import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel
import com.lcw.navigation.ScreenDestination
import com.zendemex.sdk.ZendeMex
import com.zendemex.sdk.helpers.CorvusSDKException
import java.util.Calendar
import kotlin.jvm.internal.Ref

/**
 * What the checkout screen does with its view model's one-shot effects: errors show in the
 * screen's warning popup, pages (agreement, order summary info) open in the web view sheet, the
 * address row opens the address sheet or an address's form, a loan row's birth date opens the date picker, a card's payment opens its 3-D Secure page, a placed order opens its confirmation, an order created with a payment SDK opens the SDK;
 * other effects are not handled here.
 */
internal fun CheckoutFragment.handleEffect(effect: CheckoutEffect) {
    when (effect) {
        is ShowErrorDialog -> showPopupDialog(effect.message)
        is NavigateToWebView -> navigator.navigate(findNavController(), ScreenDestination.WebViewBottomSheet(url = effect.url))
        is ShowDatePicker -> showBirthDatePicker(effect.item)
        // The address sheet, on the parent's manager where this screen listens for its result.
        is NavigateAddressSelection -> AddressFragmentFactory.newAddressFragment(effect.id, ArrayList(effect.list), ArrayList(effect.invoiceList), effect.type, effect.deliveryMethodId)
            .show(parentFragmentManager, "AddressSelectionBottomSheetFragment")
        // An address's form (the delivery method's kind), or a pick point's map: a saved address
        // comes back as InsertAddress (AddressInsertedHandler), a chosen one as UpdateAddress (AddressUpdatedHandler).
        is ShowAddAddressDialog -> createAddressScreen(
            DeliveryType.findAddressType(effect.deliveryMethodId).name, effect.address,
            AddressInsertedHandler(this, 0), AddressUpdatedHandler(this, effect, 0), null,
        ).show(parentFragmentManager, "AddAddressFragment")
        is ShowPickPointDialog -> PickPointMapFragment.newInstance(effect.address).apply {
            onSaveClick = AddressInsertedHandler(this@handleEffect, 1)
            onSelectAddress = AddressUpdatedHandler(this@handleEffect, effect, 1)
        }.show(parentFragmentManager, "PickPointMapFragment")
        // A card's bank page: its sheet watches for the redirect markers and hands back its result.
        is NavigateToThreeDSecureWebView -> navigator.navigate(
            findNavController(),
            ScreenDestination.ThreeDSecureBottomSheet(
                url = effect.url, title = effect.title,
                successRedirectUrl = effect.successRedirectPath.orEmpty(), failRedirectUrl = effect.failureRedirectPath.orEmpty(),
            ),
        )
        is ShowOrderConfirmationEvent -> navigator.navigate(findNavController(), ScreenDestination.OrderConfirmation)
        // The payment SDKs that the order was created with: the SDK's answer comes back as
        // CompleteObreMex (AddressInsertedHandler kind 2); the wallet's through MainActivity's result.
        is InitObreMexSdk -> ObreMexManager(requireActivity()).initObreMexSdk(effect.clientSecret, effect.publicKey, AddressInsertedHandler(this, 2))
        is CreateCorvusSdk -> try {
            ZendeMex.checkout(requireActivity(), effect.corvusCheckout, effect.environment)
        } catch (e: CorvusSDKException) {
            Log.d("TAG", "exception ${e.message}")
            showPopupDialog(e.message.orEmpty())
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
