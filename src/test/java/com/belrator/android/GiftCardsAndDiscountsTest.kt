package com.belrator.android

import android.app.Activity
import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The account menu's gift cards and discounts, signed in: My Gift Cards lists the customer's cards,
 * adds one by its number and serial number (a wrong number refused) and, on its second tab, lists
 * their transactions; My Discounts lists the customer's campaign coupons.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h900dp")
class GiftCardsAndDiscountsTest {

    @Test
    fun myGiftCardsListsTheCustomersCardsAndTheirTransactions() {
        val activity = StartProgram.openAccountMenu()
        StartProgram.tap(activity.window.decorView, "My Gift Cards")
        val cards = StartProgram.textsOnceShown(activity, "GC-4002")
        assertTrue(host.server.received.any { it.path.endsWith("/list-gift-card") })
        assertTrue(cards.toString(), cards.containsAll(listOf("6001 2000 3000 4001", "GC-4001", "250,00 TL", "6001 2000 3000 4002", "100,00 TL")))

        // A card is added by its number and serial number: a wrong number is refused with the server's message.
        addGiftCard(activity, "6001 2000 3000 9999")
        val refused = StartProgram.screenTexts(ShadowDialog.getLatestDialog()!!.window!!.decorView)
        assertTrue(refused.toString(), "There is no gift card with this number and serial number." in refused)
        ShadowDialog.getLatestDialog()!!.dismiss()
        addGiftCard(activity, "6001 2000 3000 4003")
        val added = StartProgram.textsOnceShown(activity, "GC-4003")
        assertTrue(added.toString(), added.containsAll(listOf("6001 2000 3000 4003", "500,00 TL")))
        ShadowDialog.getLatestDialog()?.dismiss()

        // The second tab lists the cards' transactions.
        activity.findViewById<TabLayout>(R.id.giftCardTabLayout)!!.getTabAt(1)!!.select()
        val transactions = StartProgram.textsOnceShown(activity, "Spent on an order")
        assertTrue(transactions.toString(), transactions.containsAll(listOf("Spent on an order", "-149,90 TL", "LC-5001", "Card added")))
    }

    @Test
    fun buyingAGiftCardOffersTheServersDesignsAndAmounts() {
        val activity = StartProgram.openAccountMenu()
        StartProgram.tap(activity.window.decorView, "My Gift Cards")
        StartProgram.textsOnceShown(activity, "GC-4002")
        StartProgram.tap(activity.window.decorView, "Buy Gift Card")
        val buy = StartProgram.textsOnceShown(activity, "Congratulations")
        assertTrue(buy.toString(), buy.containsAll(listOf("Happy birthday", "Congratulations", "100 TL", "250 TL", "500 TL")))
        assertTrue(host.server.received.any { it.path.endsWith("/get-card-model") })
    }

    /** Taps Add Gift Card and adds the card [number] with the serial number GC-4003 in its dialog. */
    private fun addGiftCard(activity: Activity, number: String) {
        StartProgram.tap(activity.window.decorView, "Add Gift Card")
        val dialog = ShadowDialog.getLatestDialog()!!
        dialog.findViewById<EditText>(R.id.etGiftCardNumber)!!.setText(number)
        dialog.findViewById<EditText>(R.id.etGiftCardSerialNumber)!!.setText("GC-4003")
        dialog.findViewById<View>(R.id.btnAddGiftCard)!!.performClick()
        StartProgram.settle(3)
    }

    /** Opens the account menu's My Discounts and waits for the customer's coupons; gives the screen's texts. */
    private fun openMyDiscounts(activity: Activity): List<String> {
        StartProgram.tap(activity.window.decorView, "My Discounts")
        return StartProgram.textsOnceShown(activity, "BIG150")
    }

    @Test
    fun myDiscountsListsTheCustomersCoupons() {
        val texts = openMyDiscounts(StartProgram.openAccountMenu())
        assertTrue(host.server.received.any { it.path.endsWith("/campaign-coupons") })
        assertTrue(texts.toString(), texts.containsAll(listOf("My Discounts", "50 TL off your order", "WELCOME50", "150 TL off your order", "BIG150")))
    }

    @Test
    fun aTappedCouponCodeIsCopied() {
        val activity = StartProgram.openAccountMenu()
        openMyDiscounts(activity)
        StartProgram.tap(activity.window.decorView, "WELCOME50")
        assertEquals("WELCOME50", activity.getSystemService(ClipboardManager::class.java)!!.primaryClip?.getItemAt(0)?.text)
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
