package com.belrator.android

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.checkout6.CheckoutFragment
import app.threedsecure.ThreeDSecureBottomSheet
import com.belrator.android.StartProgram.Companion.textsOnceShown
import com.lcw.feature.checkout.presentation.checkout.component.masterpasscreditcard.MasterPassCreditCardComponentView
import com.lcw.feature.view.spinner.LcwSpinnerView
import com.lcw.feature.widget.PopupDialogArgs
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Card payment in checkout: with the card's method chosen, the checkout shows the new card form;
 * a card number that fails the form's check shows its error and is not paid; a good card opens
 * its bank's 3-D Secure page (the server's), whose verified code places the order: the order
 * confirmation shows its number and the server keeps the order, paid by card.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h1400dp")
class CardPaymentTest {

    @Test
    fun aNewCardPassesItsBanksThreeDSecurePageAndPlacesTheOrder() {
        val activity = StartProgram.openCheckout() as FragmentActivity
        StartProgram.tap(activity.window.decorView, "Credit or debit card")
        val form = textsOnceShown(activity, "Card number *")
        assertTrue(form.toString(), form.containsAll(listOf("Card details", "Card number *", "Name on card *", "CVV *")))

        // The form filled as the user fills it, with a card number that fails its check.
        val card = cardForm(activity.window.decorView)!!
        with(card.binding) {
            cardOwnerInput.text = "Ada Lovelace"
            cvvInput.setText("123")
            pick(monthSpinner, "05")
            pick(yearSpinner, (java.time.Year.now().value + 2).toString())
            enter(cardNumberInput, "4111111111111112")
            assertEquals(View.VISIBLE, errorText.visibility)
            assertEquals("Please enter a valid card number.", errorText.text.toString())
        }
        val screen = checkout(activity.supportFragmentManager)!!
        screen.onAgreementChecked(true)
        activity.findViewById<View>(R.id.btnComplete)!!.performClick()
        StartProgram.settle(1)
        val popup = screen.childFragmentManager.findFragmentByTag("PopupDialog") as DialogFragment
        @Suppress("DEPRECATION")
        assertEquals("Please enter a valid card number.", popup.requireArguments().getParcelable<PopupDialogArgs>("POPUP_DIALOG_ARGS")!!.title)
        popup.dismiss()
        assertTrue(host.server.received.none { it.path.endsWith("/mobileexpress-threed-create") })

        // The right number: the bank's page opens in the 3-D Secure sheet.
        enter(card.binding.cardNumberInput, "4111111111111111")
        assertEquals(View.INVISIBLE, card.binding.errorText.visibility)
        activity.findViewById<View>(R.id.btnComplete)!!.performClick()
        StartProgram.settle(2)
        val sheet = find(activity.supportFragmentManager)!!
        val web = sheet.getBinding().webView
        val page = shadowOf(web).lastLoadedUrl
        assertTrue(page, page.startsWith(host.server.url + "3d-secure/"))

        // The page as the web view shows it: the code that the bank sent, then the page it goes on to.
        val shown = URL(page).readText()
        assertTrue(shown, "card ending 1111" in shown)
        val post = URL(page).openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("code=123456".toByteArray()) }
        val next = Regex("url=([^\"]+)").find(post.inputStream.use { it.readBytes().toString(Charsets.UTF_8) })!!.groupValues[1]
        shadowOf(web).webViewClient.onPageFinished(web, next)
        StartProgram.settle(4)

        val confirmation = textsOnceShown(activity, "LC-5003")
        assertTrue(confirmation.toString(), confirmation.containsAll(listOf(
            "Thank you, your order is placed.", "LC-5003", "Credit or debit card: 429,98 TL",
        )))
        val order = synchronized(host.server.data) { (host.server.data["orders"] as JsonArray).last().jsonObject }
        assertEquals("\"Credit or debit card\"", order["paymentMethod"].toString())
        assertEquals("501", order["shippingAddressId"].toString())
    }

    /** Types [number] into the card number field and leaves it, as the user does. */
    private fun enter(field: com.mirovia.turkiye.view.MPText, number: String) {
        field.setText(number)
        field.onFocusChangeListener.onFocusChange(field, false)
        StartProgram.settle(1)
    }

    /** Picks [text] in [spinner]'s list, as its dropdown hands a picked item over. */
    private fun pick(spinner: LcwSpinnerView, text: String) {
        val item = spinner.dataSet.first { it.text == text }
        spinner.selectedItem = item
        spinner.onItemSelectedListener(item)
    }

    private fun cardForm(view: View): MasterPassCreditCardComponentView? = when (view) {
        is MasterPassCreditCardComponentView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { cardForm(view.getChildAt(it)) }
        else -> null
    }

    private fun find(manager: FragmentManager): ThreeDSecureBottomSheet? = manager.fragments.firstNotNullOfOrNull {
        it as? ThreeDSecureBottomSheet ?: find(it.childFragmentManager)
    }

    private fun checkout(manager: FragmentManager): CheckoutFragment? = manager.fragments.firstNotNullOfOrNull {
        it as? CheckoutFragment ?: checkout(it.childFragmentManager)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
