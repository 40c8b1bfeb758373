package com.belrator.android

import android.app.Activity
import android.view.View
import com.google.android.material.tabs.TabLayout
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import analytics.events.dataStore
import kotlinx.coroutines.runBlocking
import androidx.activity.ComponentActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The account menu's gift cards and discounts, signed in: My Gift Cards lists the customer's cards
 * and, on its second tab, their transactions; My Discounts lists the customer's campaign coupons.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h900dp")
class GiftCardsAndDiscountsTest {

    /** Signed in as SignInTest does, the account tab open. */
    private fun accountMenu(before: (Activity) -> Unit = {}): Activity {
        val activity = StartProgram.launch().get()
        before(activity)
        StartProgram.signIn(activity)
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)
        return activity
    }

    @Test
    fun myGiftCardsListsTheCustomersCardsAndTheirTransactions() {
        val activity = accountMenu {
            // The account menu shows its gift card row under the server's "isGiftCardEnabled" flag,
            // as the flag store keeps it; nothing at the start syncs the flags yet, so it is stored here.
            runBlocking { it.dataStore.edit { flags -> flags[stringPreferencesKey("isGiftCardEnabled")] = "true" } }
        }
        StartProgram.tap(activity.window.decorView, "My Gift Cards")
        val cards = StartProgram.textsOnceShown(activity, "GC-4002")
        assertTrue(host.server.received.any { it.path.endsWith("/list-gift-card") })
        assertTrue(cards.toString(), cards.containsAll(listOf("6001 2000 3000 4001", "GC-4001", "250,00 TL", "6001 2000 3000 4002", "100,00 TL")))

        // The second tab lists the cards' transactions.
        activity.findViewById<TabLayout>(R.id.giftCardTabLayout)!!.getTabAt(1)!!.select()
        val transactions = StartProgram.textsOnceShown(activity, "Spent on an order")
        assertTrue(transactions.toString(), transactions.containsAll(listOf("Spent on an order", "-149,90 TL", "LC-5001", "Card added")))
    }

    @Test
    fun myDiscountsListsTheCustomersCoupons() {
        val activity = accountMenu()
        StartProgram.tap(activity.window.decorView, "My Discounts")
        val texts = StartProgram.textsOnceShown(activity, "BIG150")
        assertTrue(host.server.received.any { it.path.endsWith("/campaign-coupons") })
        assertTrue(texts.toString(), texts.containsAll(listOf("My Discounts", "50 TL off your order", "WELCOME50", "150 TL off your order", "BIG150")))
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
