package com.belrator.android

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.checkout6.CheckoutFragment
import com.lcw.feature.widget.PopupDialogArgs
import com.belrator.android.StartProgram.Companion.textsOnceShown
import com.obremex.obremex_sdk.ui.ObremexSdkActivity
import com.obremex.obremex_sdk.ui.utils.SDKCustomButton
import `in`.aabhasjindal.otptextview.OtpTextView
import com.zendemex.sdk.models.Checkout
import com.zendemex.sdk.views.WebViewActivity
import com.zendemex.sdk.webhandlers.WebAppInterface
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * Checkout's payment step hands the order to a payment provider's SDK: with the method of the card
 * SDK chosen, completing the order (once the agreement is accepted) opens the SDK with the keys of
 * the payment that the server created for the basket, and the SDK's paid transaction completes the
 * order; with the wallet's method, the wallet's web checkout opens for the server's signed order,
 * and its answer completes the order with the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h1400dp")
class PaymentSdkTest {

    /** Signed in as SignInTest does, a shirt in the basket, then the checkout with [method] chosen. */
    internal fun checkoutWith(method: String, open: () -> Activity = StartProgram::openCheckout): FragmentActivity {
        val activity = open()
        textsOnceShown(activity, method)
        StartProgram.tap(activity.window.decorView, method)
        // Only what the payment step starts counts from here.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        return activity as FragmentActivity
    }

    /** Accepts the agreement as the checkout's agreement row does, then completes the order. */
    internal fun agreeAndComplete(activity: FragmentActivity) {
        StartProgram.fragment<CheckoutFragment>(activity.supportFragmentManager)!!.onAgreementChecked(true)
        activity.findViewById<View>(R.id.btnComplete)!!.performClick()
        StartProgram.settle(2)
    }

    @Test
    fun theCardSdksMethodOpensTheSdkWithTheOrdersPayment() {
        val activity = checkoutWith("Card, wallet or instalments")
        // Without the agreement, the order is not completed: the checkout's popup says so.
        activity.findViewById<View>(R.id.btnComplete)!!.performClick()
        StartProgram.settle(1)
        val popup: Fragment? = StartProgram.fragment<CheckoutFragment>(activity.supportFragmentManager)!!.childFragmentManager.findFragmentByTag("PopupDialog")
        assertNotNull(popup)
        assertNull(shadowOf(activity).nextStartedActivity)

        agreeAndComplete(activity)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ObremexSdkActivity::class.java.name, started.component!!.className)
        val intentions = synchronized(host.server.data) { host.server.data["obremexIntentions"] as JsonObject }
        assertEquals("egy_pk_test_shop", started.getStringExtra("publicKey"))
        assertTrue(started.getStringExtra("clientSecret") in intentions.keys)
        assertNotNull(activity.packageManager.resolveActivity(started, 0))
    }

    /**
     * Completes the order with the card SDK's method and starts the SDK as checkout asks for it;
     * hands it, once its sheet shows the provider's methods for the order ([method] among them), and the checkout
     * ([open] reaches it) to [test].
     */
    internal fun openCardSdk(method: String = "Card", open: () -> Activity = StartProgram::openCheckout, test: (ObremexSdkActivity, FragmentActivity) -> Unit) {
        val activity = checkoutWith("Card, wallet or instalments", open)
        agreeAndComplete(activity)
        val started = shadowOf(activity).nextStartedActivity
        val controller = Robolectric.buildActivity(ObremexSdkActivity::class.java, started).setup()
        val sdk = controller.get()
        repeat(20) { if (StartProgram.textView(sheet(sdk), method) == null) StartProgram.settle(1) }
        // The SDK's Koin start ends with its activity.
        try { test(sdk, activity) } finally { controller.destroy() }
    }

    /** The window of the SDK's sheet (its screens' host). */
    internal fun sheet(sdk: ObremexSdkActivity): View =
        (sdk.supportFragmentManager.findFragmentByTag(sdk.tag) as DialogFragment?)?.dialog?.window?.decorView ?: sdk.window.decorView

    internal fun sheetTexts(sdk: ObremexSdkActivity, text: String): List<String> {
        repeat(20) { if (StartProgram.textView(sheet(sdk), text) == null) StartProgram.settle(1) }
        return StartProgram.screenTexts(sheet(sdk))
    }

    /** The server's intention of the payment that the SDK was started for. */
    private fun intentionOf(sdk: ObremexSdkActivity): JsonObject = synchronized(host.server.data) {
        (host.server.data["obremexIntentions"] as JsonObject).getValue(sdk.intent.getStringExtra("clientSecret")!!).jsonObject
    }

    /** Types [text] into the edit text of the new card form's field [id]. */
    private fun type(root: View, id: Int, text: String) {
        val field = root.findViewById<View>(id)!!
        val edit = if (field is EditText) field else (field as ViewGroup).let { group -> allViews(group).first { it is EditText } as EditText }
        edit.requestFocus()
        // A key at a time, as the field's watchers (the expiry's slash, the number's spaces) take it.
        for (c in text) edit.text.insert(edit.selectionEnd.coerceAtLeast(edit.text.length), c.toString())
        edit.clearFocus()
        StartProgram.settle(1)
    }

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    /** On the SDK's home, the card method chosen and paid with (or what [taps] tap); the new card form filled in with [number]; paid. */
    private fun payByCard(sdk: ObremexSdkActivity, number: String, vararg taps: String = arrayOf("Card", "Pay")) {
        taps.forEach { StartProgram.tap(sheet(sdk), it) }
        repeat(20) { if (sheet(sdk).findViewById<View>(R.id.new_card_et_card_number)?.isShown != true) StartProgram.settle(1) }
        val root = sheet(sdk)
        type(root, R.id.new_card_et_card_number, number)
        type(root, R.id.new_card_et_card_holder, "Ada Lovelace")
        type(root, R.id.new_card_et_expiry, "1230")
        type(root, R.id.new_card_et_cvv, "123")
        root.findViewById<View>(R.id.new_card_btn_pay)!!.performClick()
        StartProgram.settle(3)
    }

    @Test
    fun theSdksHomeListsTheProvidersMethodsAndItsCardFormChecksItsFields() = openCardSdk { sdk, _ ->
        // The provider's methods for the order's currency (EGP), as its server gives them.
        val home = StartProgram.screenTexts(sheet(sdk))
        assertTrue(home.toString(), home.containsAll(listOf("Card", "ValU", "Souhoola", "Wallet")))
        assertTrue(home.toString(), "Tabby" !in home)

        // The card method chosen and paid with: its new card form; paid with no card typed, it
        // ends on the fail screen with the form's message.
        StartProgram.tap(sheet(sdk), "Card")
        StartProgram.tap(sheet(sdk), "Pay")
        repeat(20) { if (sheet(sdk).findViewById<View>(R.id.new_card_et_card_number)?.isShown != true) StartProgram.settle(1) }
        sheet(sdk).findViewById<View>(R.id.new_card_btn_pay)!!.performClick()
        val texts = sheetTexts(sdk, "Payment failed")
        assertTrue(texts.toString(), texts.containsAll(listOf("Payment failed", "Please fill all fields")))
        assertTrue(!sdk.isFinishing)
        assertNull(intentionOf(sdk)["paid"])
    }

    @Test
    fun aCardThatTheProviderRefusesEndsOnTheFailScreen() = openCardSdk { sdk, _ ->
        payByCard(sdk, "4000000000000002")
        val texts = sheetTexts(sdk, "Payment failed")
        assertTrue(texts.toString(), texts.containsAll(listOf("Payment failed", "Your card was declined.")))
        assertTrue(!sdk.isFinishing)
        assertNull(intentionOf(sdk)["paid"])
    }

    @Test
    fun aPaidCardsTransactionReachesTheCheckoutWhichPlacesTheOrder() = openCardSdk { sdk, checkout ->
        payByCard(sdk, "4111111111111111")
        // The success screen hands the provider's transaction to the checkout's listener and closes the SDK.
        assertTrue(sdk.isFinishing)
        textsOnceShown(checkout, "Thank you, your order is placed.")
        val intention = intentionOf(sdk)
        assertNotNull(intention["transaction"])
        assertEquals(intention["paid"], intention["transaction"])
        val order = synchronized(host.server.data) { (host.server.data["orders"] as JsonArray).last().jsonObject }
        assertEquals("\"Card, wallet or instalments\"", order["paymentMethod"].toString())
        assertEquals("501", order["shippingAddressId"].toString())
    }

    @Test
    fun anUnfinishedPaymentEndsOnThePendingScreenAndTheCheckoutSaysSo() = openCardSdk { sdk, checkout ->
        payByCard(sdk, "5123450000000008")
        val texts = sheetTexts(sdk, "The bank has not answered yet.")
        assertTrue(texts.toString(), texts.containsAll(listOf("The bank has not answered yet.", "Close")))
        // Closed, the pending screen tells the checkout, which places no order and shows the message.
        StartProgram.tap(sheet(sdk), "Close")
        assertTrue(sdk.isFinishing)
        val popup = StartProgram.fragment<CheckoutFragment>(checkout.supportFragmentManager)!!.childFragmentManager.findFragmentByTag("PopupDialog") as DialogFragment
        @Suppress("DEPRECATION")
        assertEquals("The bank has not answered yet.", popup.requireArguments().getParcelable<PopupDialogArgs>("POPUP_DIALOG_ARGS")!!.title)
        assertNull(intentionOf(sdk)["paid"])
        assertNull(intentionOf(sdk)["transaction"])
    }

    /** Waits until the view [id] shows on the SDK's sheet. */
    internal fun shown(sdk: ObremexSdkActivity, id: Int): View {
        repeat(20) { if (sheet(sdk).findViewById<View>(id)?.isShown != true) StartProgram.settle(1) }
        return sheet(sdk).findViewById(id)!!
    }

    @Test
    fun valUsPlansForTheCustomersNumberThenItsCodePayTheOrder() = openCardSdk { sdk, checkout ->
        StartProgram.tap(sheet(sdk), "ValU")
        StartProgram.tap(sheet(sdk), "Pay")
        (shown(sdk, R.id.et_valu_mobile_number) as EditText).setText("1012345678")
        StartProgram.tap(sheet(sdk), "Pay")
        // valU's plans for the order's amount: the 12 months' one chosen and paid, its code asked for.
        shown(sdk, R.id.valu_installment_plan_list)
        StartProgram.tap(sheet(sdk), "12")
        StartProgram.tap(sheet(sdk), "Pay")
        wrongThenRightCode(sdk, shown(sdk, R.id.otpView) as OtpTextView, "111111", "246810", "Verify")
        // Paid: the SDK hands valU's transaction to checkout, which places the order.
        assertTrue(sdk.isFinishing)
        textsOnceShown(checkout, "Thank you, your order is placed.")
        assertNotNull(intentionOf(sdk)["transaction"])
    }

    @Test
    fun souhoolasPlansForTheCustomersNumberAndPinThenItsCodePayTheOrder() = openCardSdk { sdk, checkout ->
        StartProgram.tap(sheet(sdk), "Souhoola")
        StartProgram.tap(sheet(sdk), "Pay")
        // Souhoola's customer: their number and PIN ask for the plans, which its options screen lists.
        sheetTexts(sdk, "PIN")
        val (phone, pin) = allViews(sheet(sdk)).filterIsInstance<EditText>()
        phone.setText("01098765432")
        pin.setText("4321")
        StartProgram.tap(sheet(sdk), "Confirm")
        sheetTexts(sdk, "12")
        // The 12 months' plan chosen: its summary, whose confirmation sends the code.
        StartProgram.tap(sheet(sdk), "12")
        StartProgram.tap(sheet(sdk), "Confirm")
        val summary = sheetTexts(sdk, "EGP 12 months")
        assertTrue(summary.toString(), "EGP 35.0" in summary)
        StartProgram.tap(sheet(sdk), "Confirm")
        repeat(20) { if (allViews(sheet(sdk)).none { it is OtpTextView }) StartProgram.settle(1) }
        wrongThenRightCode(sdk, allViews(sheet(sdk)).first { it is OtpTextView } as OtpTextView, "111111", "135790", "Confirm")
        // Paid: its redirection page ends on the provider's processed page.
        placedFromThePaymentsPage(sdk, checkout)
    }

    /** The provider's code screen: a wrong code refused with its message and nothing paid, then the right one sent. */
    private fun wrongThenRightCode(sdk: ObremexSdkActivity, code: OtpTextView, wrong: String, right: String, button: String) {
        code.setOTP(wrong)
        StartProgram.tap(sheet(sdk), button)
        assertEquals("The code is wrong.", ShadowToast.getTextOfLatestToast())
        assertNull(intentionOf(sdk)["paid"])
        code.setOTP(right)
        StartProgram.tap(sheet(sdk), button)
    }

    @Test
    fun obleviasPlansThenItsCodeForTheCustomersNumberPayTheOrder() = openCardSdk { sdk, _ ->
        StartProgram.tap(sheet(sdk), "Oblevia")
        StartProgram.tap(sheet(sdk), "Pay")
        // Oblevia's plans, the shortest first; the customer's number, the terms ticked, the 12 months' plan chosen and paid.
        val plans = sheetTexts(sdk, "6 months")
        assertTrue(plans.toString(), plans.indexOf("6 months") in 0 until plans.indexOf("12 months"))
        (shown(sdk, R.id.wallet_et_phone_number) as EditText).setText("01012340000")
        allViews(sheet(sdk)).first { it is android.widget.CheckBox }.performClick()
        StartProgram.tap(sheet(sdk), "12 months")
        StartProgram.tap(sheet(sdk), "Pay")
        // Oblevia's code, sent to that number: a wrong one refused, the right one pays the order.
        wrongThenRightCode(sdk, shown(sdk, R.id.otpView) as OtpTextView, "1111", "1122", "Verify")
        assertTrue(sdk.isFinishing)
        assertNotNull(intentionOf(sdk)["paid"])
    }

    @Test
    fun bankInstallmentsShowTheChosenBanksPlansForTheOrdersAmount() = openCardSdk { sdk, _ ->
        StartProgram.tap(sheet(sdk), "Card-Installment")
        StartProgram.tap(sheet(sdk), "Pay")
        // The banks that offer installments; the second one chosen: its plans, each month's installment for the order's amount.
        val banks = shown(sdk, R.id.banksSpinner) as com.skydoves.powerspinner.PowerSpinnerView
        repeat(20) { if ((banks.getSpinnerAdapter<String>() as androidx.recyclerview.widget.RecyclerView.Adapter<*>).itemCount < 2) StartProgram.settle(1) }
        banks.selectItemByIndex(1)
        val plans = sheetTexts(sdk, "9")
        val amount = intentionOf(sdk)["amountCents"].toString().toDouble() / 100
        assertTrue(plans.toString(), plans.containsAll(listOf("Delta Bank", "3", "${Math.round(amount * 1.05 / 9 * 100) / 100.0}")) && "6" !in plans)
        // A plan tapped is the chosen one.
        StartProgram.tap(sheet(sdk), "9")
        assertEquals(listOf("9"), allViews(sheet(sdk)).filterIsInstance<android.widget.RadioButton>().filter { it.isChecked }
            .map { (it.parent as View).findViewById<android.widget.TextView>(R.id.tv_item_installment_plan_cost)!!.text.toString() })
    }

    /**
     * The payment's page that the SDK opened in its web view, confirmed where it asks (the wallet's
     * page), ends on the provider's processed page: the SDK hands its transaction to checkout
     * through the success screen and closes, and checkout places the order with it.
     */
    private fun placedFromThePaymentsPage(sdk: ObremexSdkActivity, checkout: FragmentActivity, form: String = "confirm=1") {
        val web = shown(sdk, R.id.three_d_secure_web_view) as WebView
        var page = shadowOf(web).lastLoadedUrl
        if ("/wallet-pay/" in page || "/3d-secure/" in page) page = Regex("url=([^\"]+)").find(post(page, form))!!.groupValues[1]
        shadowOf(web).webViewClient.onPageFinished(web, page)
        StartProgram.settle(2)
        assertTrue(sdk.isFinishing)
        textsOnceShown(checkout, "Thank you, your order is placed.")
        assertNotNull(intentionOf(sdk)["transaction"])
        assertEquals(intentionOf(sdk)["paid"], intentionOf(sdk)["transaction"])
    }

    /** The page [page] posted with [form], as its form posts it: the page that answers. */
    private fun post(page: String, form: String): String {
        val post = URL(page).openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write(form.toByteArray()) }
        return post.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    @Test
    fun aCardEnrolledIn3DSecureIsPaidOnItsBanksPageByTheBanksCode() = openCardSdk { sdk, checkout ->
        payByCard(sdk, "4012888888881881")
        // The provider asks for 3-D Secure: the SDK's web view opens the bank's page (the stand-in's), which asks for the code.
        val page = shadowOf(shown(sdk, R.id.three_d_secure_web_view) as WebView).lastLoadedUrl
        assertTrue(page, (URL(page).openConnection() as HttpURLConnection).inputStream.use { String(it.readBytes()) }.contains("Enter the code sent for the card ending 1881"))
        // A wrong code is refused on the page, nothing paid; the bank's code pays the order.
        assertTrue(post(page, "code=000000").contains("The code is wrong."))
        assertNull(intentionOf(sdk)["paid"])
        placedFromThePaymentsPage(sdk, checkout, "code=123456")
    }

    @Test
    fun anOmanNetCardIsPaidWithTheCodeOmanNetSends() = openCardSdk { sdk, checkout ->
        payByCard(sdk, "6210000000000003")
        // The provider keeps the OmanNet card's payment for OmanNet's code: the SDK's code screen asks for it.
        (shown(sdk, R.id.otpView) as OtpTextView).setOTP("1111")
        StartProgram.tap(sheet(sdk), "Verify")
        // A wrong code refused: the fail screen, nothing paid; tried again, OmanNet's code pays the order.
        assertTrue(sheetTexts(sdk, "Payment failed").toString(), "Payment failed" in StartProgram.screenTexts(sheet(sdk)))
        assertNull(intentionOf(sdk)["paid"])
        StartProgram.tap(sheet(sdk), "Try again")
        (shown(sdk, R.id.otpView) as OtpTextView).setOTP("2468")
        StartProgram.tap(sheet(sdk), "Verify")
        // Paid: the SDK hands OmanNet's transaction to checkout, which places the order.
        assertTrue(sdk.isFinishing)
        textsOnceShown(checkout, "Thank you, your order is placed.")
        assertEquals(intentionOf(sdk)["paid"], intentionOf(sdk)["transaction"])
    }

    @Test
    fun premiumsPayButtonTakesTheCardThatPaysTheOrder() = openCardSdk { sdk, checkout ->
        // Premium's screen (its card fields), then its pay button: the new card form, paid.
        payByCard(sdk, "4111111111111111", "Premium", "Pay", "Pay")
        assertTrue(sdk.isFinishing)
        textsOnceShown(checkout, "Thank you, your order is placed.")
        assertEquals(intentionOf(sdk)["paid"], intentionOf(sdk)["transaction"])
    }

    /** On the SDK's home, [method] chosen and paid with: its mobile wallet screen with [number] typed; its pay button. */
    private fun walletScreen(sdk: ObremexSdkActivity, method: String, number: String): View {
        StartProgram.tap(sheet(sdk), method)
        StartProgram.tap(sheet(sdk), "Pay")
        (shown(sdk, R.id.wallet_et_phone_number) as EditText).setText(number)
        StartProgram.settle(1)
        return allViews(sheet(sdk)).first { it is SDKCustomButton }
    }

    @Test
    fun symplPaysTheOrderFromTheCustomersMobileWallet() = openCardSdk { sdk, checkout ->
        // Sympl is paid on the mobile wallet screen, from the customer's number, then on its wallet's page.
        walletScreen(sdk, "Sympl", "01001234567").performClick()
        StartProgram.settle(2)
        assertNull(intentionOf(sdk)["paid"])
        placedFromThePaymentsPage(sdk, checkout)
    }

    @Test
    fun theWalletsPayButtonWaitsForANumberAndANumberWithNoWalletEndsOnTheFailScreen() = openCardSdk { sdk, checkout ->
        val pay = walletScreen(sdk, "Wallet", "0100123")
        assertTrue(!pay.isEnabled)
        (shown(sdk, R.id.wallet_et_phone_number) as EditText).setText("01009999999")
        StartProgram.settle(1)
        pay.performClick()
        assertTrue(sheetTexts(sdk, "Payment failed").toString(), "Payment failed" in StartProgram.screenTexts(sheet(sdk)))
        assertTrue(!sdk.isFinishing)
        assertNull(intentionOf(sdk)["paid"])
        // Tried again with the number of the customer's wallet: paid on the wallet's page.
        StartProgram.tap(sheet(sdk), "Try again")
        (shown(sdk, R.id.wallet_et_phone_number) as EditText).setText("01001234567")
        StartProgram.settle(1)
        allViews(sheet(sdk)).first { it is SDKCustomButton }.performClick()
        StartProgram.settle(2)
        placedFromThePaymentsPage(sdk, checkout)
    }

    /**
     * The wallet's web checkout that completing the order opened: its page (the server's) takes
     * the form that the web view posts with [card] typed in, and its answer goes to the app as the
     * page's script hands it over; the screen's result goes back to the checkout.
     */
    private fun payInWallet(activity: FragmentActivity, card: String): Checkout {
        agreeAndComplete(activity)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(135, started.requestCode)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val wallet = Robolectric.buildActivity(WebViewActivity::class.java, started.intent).setup().get()
        @Suppress("DEPRECATION")
        val order = started.intent.getSerializableExtra("intent_extra_checkout") as Checkout
        // The form that the web view posts, to the page that it posts it to (the server's), with the card typed on the page.
        val (url, form) = org.robolectric.shadow.api.Shadow.extract<PostingWebView>(wallet.findViewById<WebView>(R.id.web_view)).posted!!
        val page = URL(url).openConnection() as HttpURLConnection
        page.requestMethod = "POST"
        page.doOutput = true
        page.outputStream.use { it.write(form + "&card_number=$card".toByteArray()) }
        val answer = page.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        (shadowOf(wallet.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("Android") as WebAppInterface).senddata(answer)
        shadowOf(activity).receiveResult(started.intent, shadowOf(wallet).resultCode, null)
        StartProgram.settle(2)
        return order
    }

    @Test
    @Config(shadows = [PostingWebView::class])
    fun theWalletsMethodPaysTheSignedOrderInItsWebCheckout() {
        val activity = checkoutWith("Wallet checkout")
        // A card that the wallet refuses: the checkout says so and the order stays open.
        val refused = payInWallet(activity, "4000000000000002")
        assertNotNull(StartProgram.fragment<CheckoutFragment>(activity.supportFragmentManager)!!.childFragmentManager.findFragmentByTag("PopupDialog"))
        assertEquals("1 items", refused.cart)

        val paid = payInWallet(activity, "4111111111111111")
        val orders = synchronized(host.server.data) { host.server.data["corvusOrders"] as JsonObject }
        assertEquals("false", orders[refused.orderId]!!.jsonObject["completed"].toString())
        assertEquals("true", orders[paid.orderId]!!.jsonObject["completed"].toString())
        assertEquals("501", orders[paid.orderId]!!.jsonObject["shippingAddressId"].toString())
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
