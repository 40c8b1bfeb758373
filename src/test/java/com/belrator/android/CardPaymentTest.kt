package com.belrator.android

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.checkout6.CheckoutFragment
import app.masterpass.otp.MasterPassDialogFragment
import app.threedsecure.ThreeDSecureBottomSheet
import com.belrator.android.StartProgram.Companion.textsOnceShown
import com.lcw.feature.checkout.presentation.checkout.component.masterpasscreditcard.MasterPassCreditCardComponentView
import com.lcw.feature.view.spinner.LcwSpinnerView
import com.lcw.feature.widget.PopupDialogArgs
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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
 * confirmation shows its number and the server keeps the order, paid by card. A saved card of the
 * customer's MasterPass account pays the same way; a new card is saved to that account by its code.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h1400dp")
class CardPaymentTest {

    @Test
    fun aNewCardPassesItsBanksThreeDSecurePageAndPlacesTheOrder() {
        val activity = StartProgram.openCheckout() as FragmentActivity
        val form = newCardForm(activity)
        assertTrue(form.toString(), form.containsAll(listOf("Card details", "Card number *", "Name on card *", "CVV *")))

        // The form filled as the user fills it, with a card number that fails its check.
        val card = filledCardForm(activity)
        with(card.binding) {
            enter(cardNumberInput, "4111111111111112")
            assertEquals(View.VISIBLE, errorText.visibility)
            assertEquals("Please enter a valid card number.", errorText.text.toString())
        }
        val screen = StartProgram.fragment<CheckoutFragment>(activity.supportFragmentManager)!!
        screen.onAgreementChecked(true)
        val created = host.server.received.count { it.path.endsWith("/mobileexpress-threed-create") }
        activity.findViewById<View>(R.id.btnComplete)!!.performClick()
        StartProgram.settle(1)
        val popup = screen.childFragmentManager.findFragmentByTag("PopupDialog") as DialogFragment
        @Suppress("DEPRECATION")
        assertEquals("Please enter a valid card number.", popup.requireArguments().getParcelable<PopupDialogArgs>("POPUP_DIALOG_ARGS")!!.title)
        popup.dismiss()
        assertEquals(created, host.server.received.count { it.path.endsWith("/mobileexpress-threed-create") })

        // The right number: the bank's page opens in the 3-D Secure sheet.
        enter(card.binding.cardNumberInput, "4111111111111111")
        assertEquals(View.INVISIBLE, card.binding.errorText.visibility)
        activity.findViewById<View>(R.id.btnComplete)!!.performClick()
        StartProgram.settle(2)
        val sheet = StartProgram.fragment<ThreeDSecureBottomSheet>(activity.supportFragmentManager)!!
        val web = sheet.getBinding().webView
        val page = shadowOf(web).lastLoadedUrl
        assertTrue(page, page.startsWith(host.server.url + "3d-secure/"))

        // The page as the web view shows it: the code that the bank sent, then the page it goes on to.
        val shown = URL(page).readText()
        assertTrue(shown, "card ending 1111" in shown)
        enterCode(web)

        placedByCard(activity)
    }

    /**
     * The bank's page gone on to its next step when the user leaves the app for the code's message
     * and comes back: the sheet keeps that step, and the code entered there places the order.
     */
    @Test
    fun theBanksPageKeepsItsStepWhenTheAppComesBackFromTheBackground() {
        StartProgram.signInOnFirstLaunch()
        val app = StartProgram.launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001"))
        val activity = StartProgram.basketToCheckout(StartProgram.sizeMIntoBasket(app.get())) as FragmentActivity
        newCardForm(activity)
        enter(filledCardForm(activity).binding.cardNumberInput, "4111111111111111")
        StartProgram.fragment<CheckoutFragment>(activity.supportFragmentManager)!!.onAgreementChecked(true)
        activity.findViewById<View>(R.id.btnComplete)!!.performClick()
        StartProgram.settle(2)
        val web = StartProgram.fragment<ThreeDSecureBottomSheet>(activity.supportFragmentManager)!!.getBinding().webView
        val step = shadowOf(web).lastLoadedUrl + "#code-sent"
        shadowOf(web).pushEntryToHistory(step)

        app.pause().stop()
        app.start().resume()
        StartProgram.settle(1)
        assertEquals(step, web.url)
        enterCode(web)
        placedByCard(activity)
    }

    /**
     * A saved card: checkout lists the cards of the customer's MasterPass account (its default card
     * chosen); another one chosen in the list pays the order, which the server keeps.
     */
    @Test
    fun aSavedCardOfTheMasterPassAccountPaysTheOrder() {
        val activity = StartProgram.openCheckout() as FragmentActivity
        StartProgram.tap(activity.window.decorView, "Credit or debit card")
        val list = textsOnceShown(activity, "Travel card")
        assertTrue(list.toString(), list.containsAll(listOf("Salary card", "5406 67** **** 1234", "Travel card", "4543 60** **** 9876")))
        assertTrue(list.toString(), "Card number *" !in list)
        StartProgram.tap(activity.window.decorView, "Travel card")
        StartProgram.fragment<CheckoutFragment>(activity.supportFragmentManager)!!.onAgreementChecked(true)
        activity.findViewById<View>(R.id.btnComplete)!!.performClick()
        StartProgram.settle(4)

        placedByCard(activity)
        val payment = synchronized(host.server.data) { (host.server.data["masterPassPayments"] as JsonObject).values.last().jsonObject }
        assertEquals("\"MPC-81002\"", payment["uniqueCardNumber"].toString())
        assertEquals("\"Completed\"", payment["status"].toString())
    }

    /**
     * A new card paid with the form's MasterPass save box ticked and its name: the order
     * confirmation's save-card button has MasterPass complete the card's registration, whose code
     * dialog refuses a wrong code with the server's message; the code that the server sent saves
     * the card, and the next checkout lists it among the account's cards.
     */
    @Test
    fun aNewCardSavedWithMasterPassByItsCodeIsListedAtTheNextCheckout() {
        val activity = StartProgram.openCheckout() as FragmentActivity
        val form = newCardForm(activity)
        assertTrue(form.toString(), "Save my card with MasterPass for my next orders." in form)
        with(filledCardForm(activity).binding) {
            cardTitleInput.text = "Shopping card"
            rememberCheckBox.isChecked = true
            enter(cardNumberInput, "4111111111111111")
        }
        completeWithThreeDSecure(activity)
        placedByCard(activity)

        // The save-card button: MasterPass sends a code to the account's phone and the dialog asks for it.
        StartProgram.tap(activity.window.decorView, "Save my card")
        StartProgram.settle(2)
        val dialog = StartProgram.fragment<MasterPassDialogFragment>(activity.supportFragmentManager)!!
        val asked = StartProgram.screenTexts(dialog.dialog!!.window!!.decorView)
        assertTrue(asked.toString(), asked.containsAll(listOf("Save your card safely with MasterPass", "Enter the code that MasterPass sent to the phone ending 4567.")))
        dialog.binding.otpCodeInput.setText("000000")
        StartProgram.settle(2)
        assertEquals("The code is wrong.", dialog.binding.timeErrorText.text.toString())
        val code = synchronized(host.server.data) { (host.server.data["masterPassCodes"] as JsonObject).values.single().jsonPrimitive.content }
        dialog.binding.otpCodeInput.setText(code)
        StartProgram.settle(2)
        assertTrue(StartProgram.fragment<MasterPassDialogFragment>(activity.supportFragmentManager) == null)
        assertTrue("Your card has been saved." in textsOnceShown(activity, "Your card has been saved."))

        // The next checkout lists the saved card.
        val again = StartProgram.shirtToCheckout()
        StartProgram.tap(again.window.decorView, "Credit or debit card")
        val cards = textsOnceShown(again, "Shopping card")
        assertTrue(cards.toString(), cards.containsAll(listOf("Salary card", "Travel card", "Shopping card", "4111 11** **** 1111")))
    }

    /** The order confirmation of the order that the server placed last, paid by card, for the customer's address. */
    private fun placedByCard(activity: FragmentActivity) {
        textsOnceShown(activity, "Thank you, your order is placed.")
        val order = synchronized(host.server.data) { (host.server.data["orders"] as JsonArray).last().jsonObject }
        val number = order["orderNumber"]!!.jsonPrimitive.content
        val confirmation = textsOnceShown(activity, number)
        assertTrue(confirmation.toString(), confirmation.containsAll(listOf(number, "Credit or debit card: 429,98 TL")))
        assertEquals("\"Credit or debit card\"", order["paymentMethod"].toString())
        assertEquals("501", order["shippingAddressId"].toString())
    }

    /**
     * The card's number taken, its bank's installment options on the basket's total show in the
     * card row; three installments chosen, the card is paid in three: the server's payment and
     * the order placed carry them.
     */
    @Test
    fun theInstallmentsChosenAmongTheCardsBankOptionsGoWithTheOrder() {
        val activity = StartProgram.openCheckout() as FragmentActivity
        newCardForm(activity)
        enter(filledCardForm(activity).binding.cardNumberInput, "4111111111111111")
        val options = textsOnceShown(activity, "3 installments")
        assertTrue(options.toString(), options.containsAll(listOf(
            "Installment options", "Single payment", "1 x 429,98 TL", "3 installments", "3 x 143,33 TL", "6 installments", "6 x 75,25 TL",
        )))

        StartProgram.tap(activity.window.decorView, "3 installments")
        completeWithThreeDSecure(activity)
        placedByCard(activity)
        val order = synchronized(host.server.data) { (host.server.data["orders"] as JsonArray).last().jsonObject }
        assertEquals("3", order["numberOfInstallments"].toString())
    }

    /** The card method chosen in checkout, then its "Add a new card": the texts once the new card form shows. */
    private fun newCardForm(activity: FragmentActivity): List<String> {
        StartProgram.tap(activity.window.decorView, "Credit or debit card")
        textsOnceShown(activity, "Travel card")
        StartProgram.tap(activity.window.decorView, "Add a new card")
        return textsOnceShown(activity, "Card number *")
    }

    /** The new card form with its owner, CVV and a date two years ahead filled as the user fills them; its number left to the test. */
    private fun filledCardForm(activity: FragmentActivity): MasterPassCreditCardComponentView {
        val card = cardForm(activity.window.decorView)!!
        with(card.binding) {
            cardOwnerInput.text = "Ada Lovelace"
            cvvInput.setText("123")
            pick(monthSpinner, "05")
            pick(yearSpinner, (java.time.Year.now().value + 2).toString())
        }
        return card
    }

    /** The agreement ticked and the order completed: the bank's 3-D Secure page opens, and the bank's code is sent from it. */
    private fun completeWithThreeDSecure(activity: FragmentActivity) {
        StartProgram.fragment<CheckoutFragment>(activity.supportFragmentManager)!!.onAgreementChecked(true)
        activity.findViewById<View>(R.id.btnComplete)!!.performClick()
        StartProgram.settle(2)
        enterCode(StartProgram.fragment<ThreeDSecureBottomSheet>(activity.supportFragmentManager)!!.getBinding().webView)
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

    /** The bank's code sent from the 3-D Secure page the web view shows; the web view then reaches the page it goes on to. */
    private fun enterCode(web: WebView) {
        val post = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("code=123456".toByteArray()) }
        val next = Regex("url=([^\"]+)").find(post.inputStream.use { it.readBytes().toString(Charsets.UTF_8) })!!.groupValues[1]
        shadowOf(web).webViewClient.onPageFinished(web, next)
        StartProgram.settle(4)
    }

    private fun cardForm(view: View): MasterPassCreditCardComponentView? = when (view) {
        is MasterPassCreditCardComponentView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { cardForm(view.getChildAt(it)) }
        else -> null
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
