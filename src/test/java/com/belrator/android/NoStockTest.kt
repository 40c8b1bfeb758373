package com.belrator.android

import android.view.View
import android.widget.EditText
import app.nostock.NoStockFragment
import app.quicklook.QuickLookFragment
import com.belrator.android.StartProgram.Companion.screenTexts
import com.belrator.android.StartProgram.Companion.textView
import com.belrator.android.ui.MainActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * An out-of-stock size: in a product's quick look (a long press in its list), size XL, which has
 * no stock, opens the no-stock sheet for it. Let Me Know with no e-mail is refused and sends
 * nothing; with an e-mail the server keeps the reminder for the product.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class NoStockTest {

    @Test
    fun anOutOfStockSizeAsksForAnEmailAndTheServerKeepsTheReminder() {
        val activity = StartProgram.launch().get() as MainActivity
        StartProgram.openProductList(activity)
        var box: View = textView(activity.window.decorView, "Floral midi dress")!!
        while (!box.isLongClickable) box = box.parent as View
        box.performLongClick()
        var quickLook: View? = null
        repeat(20) {
            if (quickLook?.let { textView(it, "XL") } == null) {
                StartProgram.settle(1)
                quickLook = activity.supportFragmentManager.fragments
                    .flatMap { it.childFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments } }
                    .firstOrNull { it is QuickLookFragment }?.view
            }
        }
        StartProgram.tap(quickLook!!, "XL")

        var sheet: View? = null
        repeat(20) {
            if (sheet?.let { textView(it, "Let me know") } == null) {
                StartProgram.settle(1)
                sheet = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
                    .firstOrNull { it is NoStockFragment }?.view
            }
        }
        assertTrue(screenTexts(sheet!!).toString(), "Let me know when it is back in stock" in screenTexts(sheet!!))
        // No e-mail yet: refused, and nothing reaches the server.
        StartProgram.tap(sheet!!, "Let me know")
        assertTrue(host.server.received.none { it.path.endsWith("/stock-info-control") })

        sheet!!.findViewById<View>(R.id.etEmail)!!.findViewById<EditText>(R.id.etMain)!!.setText("ada@shop.example")
        StartProgram.tap(sheet!!, "Let me know")
        repeat(10) { if (host.server.received.none { it.path.endsWith("/stock-info-control") }) StartProgram.settle(1) }
        val reminder = host.server.received.last { it.path.endsWith("/stock-info-control") }
        assertTrue(reminder.body, "ada@shop.example" in reminder.body && "\"productId\":1010" in reminder.body)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
