package com.belrator.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import com.hbb20.CountryCodePicker
import com.obremex.obremex_sdk.ui.ObremexSdkActivity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The card SDK's methods of Pakistan and the UAE: with the country chosen in the app's region row,
 * checkout's card SDK method opens the SDK for an intention in the country's currency, whose home
 * lists that country's methods; each method runs from there to its result.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h1400dp")
class PaymentSdkRegionsTest {

    private val payment = PaymentSdkTest()

    /**
     * On the first launch, [country] and its only language chosen in the Log In tab's region row, as
     * RegionTest chooses them (each start seeds the app's default country), then signed in there;
     * the shirt's app link handed to the running app, its size M into the basket and the basket's
     * checkout: the checkout screen.
     */
    private fun checkoutIn(country: String, language: String): Activity {
        val launch = StartProgram.launch()
        val activity = launch.get()
        StartProgram.openTab(activity, R.id.navigation_profile)
        activity.findViewById<View>(R.id.tvRegion)!!.performClick()
        StartProgram.textsOnceShown(activity, country)
        StartProgram.tap(activity.window.decorView, country)
        activity.findViewById<View>(R.id.fcCountry)!!.findViewById<View>(R.id.btFooter)!!.performClick()
        StartProgram.textsOnceShown(activity, language)
        StartProgram.tap(activity.window.decorView, language)
        activity.findViewById<View>(R.id.fcLanguage)!!.findViewById<View>(R.id.btFooter)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)
        StartProgram.logIn(activity)
        // The shirt's app link (the country's web hosts are not the default country's).
        launch.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("lcw://shop/urun/slim-fit-cotton-shirt/1001/2001")))
        StartProgram.settle(2)
        return StartProgram.basketToCheckout(StartProgram.sizeMIntoBasket(activity))
    }

    /** The SDK home's texts, as [payWith] found them. */
    private var home = emptyList<String>()

    /** In [country], the card SDK opened from checkout with [method] on its home, then [method] chosen and paid with. */
    private fun payWith(country: String, language: String, method: String, test: (ObremexSdkActivity) -> Unit) {
        payment.openCardSdk(method, { checkoutIn(country, language) }) { sdk, _ ->
            home = StartProgram.screenTexts(payment.sheet(sdk))
            StartProgram.tap(payment.sheet(sdk), method)
            StartProgram.tap(payment.sheet(sdk), "Pay")
            test(sdk)
        }
    }

    /** The edit text of the SDK's form field labelled [label], once it shows. */
    private fun field(sdk: ObremexSdkActivity, label: String): EditText {
        StartProgram.textsOnceShown(payment.sheet(sdk), label)
        val row = StartProgram.textView(payment.sheet(sdk), label)!!.parent as ViewGroup
        return (0 until row.childCount).map { row.getChildAt(it) }.filterIsInstance<EditText>().single()
    }

    private fun intentionOf(sdk: ObremexSdkActivity): JsonObject = synchronized(host.server.data) {
        (host.server.data["obremexIntentions"] as JsonObject).getValue(sdk.intent.getStringExtra("clientSecret")!!).jsonObject
    }

    private fun balanceOf(wallet: String) = synchronized(host.server.data) {
        (host.server.data["pakistanWallets"] as JsonObject).getValue(wallet).jsonObject["balanceCents"].toString().toLong()
    }

    @Test
    fun jazzCashWaitsForTheWalletsApprovalWhichItsInquiryFinds() = payWith("Pakistan", "English (Pakistan)", "Jazzcash") { sdk ->
        // Pakistan's methods, for the order's rupees.
        assertEquals("PKR", intentionOf(sdk)["currency"].toString().trim('"'))
        assertTrue(home.toString(), home.containsAll(listOf("Jazzcash", "Easypaisa")) && "Card" !in home && "ValU" !in home)
        // A number one digit short: the form's button stays off.
        field(sdk, "Last 6 digits of your CNIC").setText("345678")
        field(sdk, "JazzCash mobile number").setText("300123456")
        StartProgram.settle(1)
        val pay = StartProgram.textView(payment.sheet(sdk), "Pay")!!
        assertFalse(pay.isEnabled)
        field(sdk, "JazzCash mobile number").setText("3001234567")
        StartProgram.settle(1)
        StartProgram.tap(payment.sheet(sdk), "Pay")
        // Pending until the owner approves it in the wallet's app: the inquiry screen asks after it.
        val texts = payment.sheetTexts(sdk, "Check payment")
        assertTrue(texts.toString(), "Approve the payment in your JazzCash app, then check it here." in texts)
        val before = balanceOf("3001234567")
        StartProgram.tap(payment.sheet(sdk), "Check payment")
        assertTrue(sdk.isFinishing)
        assertNotNull(intentionOf(sdk)["paid"])
        assertEquals(before - intentionOf(sdk)["amountCents"].toString().toLong(), balanceOf("3001234567"))
    }

    @Test
    fun easypaisaPaysFromTheWalletOfItsNumberAndCnic() = payWith("Pakistan", "English (Pakistan)", "Easypaisa") { sdk ->
        // The CNIC's digits one short: the form's button stays off.
        field(sdk, "Last 6 digits of your CNIC").setText("34567")
        field(sdk, "Easypaisa account number").setText("3001234567")
        StartProgram.settle(1)
        assertFalse(StartProgram.textView(payment.sheet(sdk), "Pay")!!.isEnabled)
        field(sdk, "Last 6 digits of your CNIC").setText("345678")
        StartProgram.settle(1)
        val before = balanceOf("3001234567")
        StartProgram.tap(payment.sheet(sdk), "Pay")
        assertTrue(sdk.isFinishing)
        assertNotNull(intentionOf(sdk)["paid"])
        assertEquals(before - intentionOf(sdk)["amountCents"].toString().toLong(), balanceOf("3001234567"))
    }

    /** The edit texts under [root], in the order that they show. */
    private fun editTexts(root: View): List<EditText> = when (root) {
        is EditText -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { editTexts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * In the UAE, the pay-later [method]'s form: [fill] types an email and the shopper's mobile (the
     * picker's country chosen as the user chooses it), then Pay: the provider's page, a page of the
     * stand-in, confirmed as its browser confirms it, charges the payment; the web view reaches the
     * acceptance callback, whose pending screen asks after the transaction and, whatever the answer,
     * shows the fail screen's fixed message (PendingResultHandler reads nothing of the answer).
     */
    private fun payLater(method: String, fill: (ObremexSdkActivity) -> Unit) =
        payWith("United Arab Emirates", "English (UAE)", method) { sdk ->
            StartProgram.textsOnceShown(payment.sheet(sdk), "Pay")
            StartProgram.settle(1)
            fill(sdk)
            assertTrue(StartProgram.textView(payment.sheet(sdk), "Pay")!!.isEnabled)
            StartProgram.tap(payment.sheet(sdk), "Pay")
            StartProgram.settle(3)
            val web = payment.sheet(sdk).findViewById<WebView>(R.id.three_d_secure_web_view)!!
            val page = URL(shadowOf(web).lastLoadedUrl).readText()
            assertTrue(page, "Pay 429.98 AED in 4 instalments" in page)
            val action = Regex("action=\"([^\"]+)\"").find(page)!!.groupValues[1]
            val post = URL(action).openConnection() as HttpURLConnection
            post.requestMethod = "POST"
            post.doOutput = true
            post.outputStream.use { it.write("decision=approve".toByteArray()) }
            assertTrue("Payment confirmed" in post.inputStream.use { it.readBytes().toString(Charsets.UTF_8) })
            shadowOf(web).webViewClient.onPageFinished(web, action)
            StartProgram.settle(5)
            assertEquals(action.substringAfterLast('/'), intentionOf(sdk)["paid"].toString().trim('"'))
            val texts = payment.sheetTexts(sdk, "Payment failed")
            assertTrue(texts.toString(), "Something went wrong, Please try again later." in texts)
        }

    /** The form's email and mobile fields. */
    private fun fields(sdk: ObremexSdkActivity) = editTexts(payment.sheet(sdk)).let { it[0] to it[1] }

    /** An email without its domain keeps the form's Pay off; then the whole address is typed. */
    private fun refusesAnEmailWithoutItsDomain(sdk: ObremexSdkActivity, email: EditText, mobile: EditText) {
        email.setText("shopper@")
        mobile.setText("501234567")
        StartProgram.settle(1)
        assertFalse(StartProgram.textView(payment.sheet(sdk), "Pay")!!.isEnabled)
        email.setText("shopper@example.com")
        StartProgram.settle(1)
    }

    @Test
    fun tabbyPaysOnItsPageThenThePendingScreensInquiryEndsOnTheFailScreen() = payLater("Tabby") { sdk ->
        val (email, mobile) = fields(sdk)
        refusesAnEmailWithoutItsDomain(sdk, email, mobile)
    }

    @Test
    fun tamaraPaysOnItsPageForAValidEmail() = payLater("Tamara") { sdk ->
        val (email, mobile) = fields(sdk)
        payment.sheet(sdk).findViewById<CountryCodePicker>(R.id.countryCodePicker)!!.setCountryForNameCode("AE")
        refusesAnEmailWithoutItsDomain(sdk, email, mobile)
    }

    @Test
    fun postpayPaysOnItsPage() = payLater("Postpay") { sdk ->
        val (email, mobile) = fields(sdk)
        payment.sheet(sdk).findViewById<CountryCodePicker>(R.id.countryCodePicker)!!.setCountryForNameCode("AE")
        email.setText("shopper@example.com")
        mobile.setText("501234567")
        StartProgram.settle(1)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
