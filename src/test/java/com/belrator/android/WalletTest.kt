package com.belrator.android

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The wallet (BriroDex) from the start (StartProgram.launch): the account menu's wallet row, signed in as the server's customer. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class WalletTest {

    /** A screen tall enough for the cards and the three transactions. */
    @Test
    @Config(qualifiers = "w360dp-h900dp")
    fun theAccountMenusWalletShowsTheBalanceAndTransactionsFromTheServer() {
        val activity = StartProgram.launch().get()
        StartProgram.openAccountMenu(activity)
        val row = activity.findViewById<View>(R.id.tvLcwWallet)!!
        assertTrue(row.isShown)
        row.performClick()
        StartProgram.settle(3)

        // 200 in and 50 out of the wallet, 120,50 refunded: the cards and the three transactions.
        assertTrue(host.server.received.any { it.path.endsWith("/wallet-and-refund-money-transactions") })
        assertEquals("270,50 TL", activity.findViewById<TextView>(R.id.tvAvailableBalanceValueText)!!.text.toString())
        assertEquals("150,00 TL", activity.findViewById<TextView>(R.id.tvBriroDexValueText)!!.text.toString())
        assertEquals("120,50 TL", activity.findViewById<TextView>(R.id.tvRefundMoneyValueText)!!.text.toString())
        val list = activity.findViewById<ViewGroup>(R.id.rvBriroDexList)!!
        val texts = StartProgram.screenTexts(list)
        assertEquals(texts.toString(), 3, list.childCount)
        assertTrue(texts.toString(), texts.containsAll(listOf("Paid for order LC-5002", "-50,00 TL", "Refund of order LC-5001")))
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
