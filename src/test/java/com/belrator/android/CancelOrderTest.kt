package com.belrator.android

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * An order's cancel from the start (StartProgram.launch), signed in as the server's customer: My
 * Orders, LC-5002's detail, its shipment's Cancel: the reason dialog with the server's reasons;
 * confirming with no reason chosen is refused; "Other" picked on the reason sheet, too short a
 * description refused, then the server cancels the shipment and the detail shows it cancelled.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h2000dp")
class CancelOrderTest {

    private fun dialog(activity: FragmentActivity, tag: String): DialogFragment? =
        activity.supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments.flatMap { c -> listOf(c) + c.childFragmentManager.fragments } }
            .flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance<DialogFragment>().lastOrNull { it.tag == tag && it.dialog?.isShowing == true }

    private fun openOrders(activity: FragmentActivity): ViewGroup {
        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.tvOrders)!!.performClick()
        StartProgram.settle(3)
        return activity.findViewById(R.id.rvOrderList)!!
    }

    private fun row(list: ViewGroup) = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tvOrderNumber)?.text == "LC-5002" }

    @Test
    fun anOrderIsCancelledWithAReason() {
        val activity = StartProgram.launch().get() as FragmentActivity
        StartProgram.signIn(activity)
        activity.onBackPressedDispatcher.onBackPressed()
        StartProgram.settle(2)
        row(openOrders(activity)).findViewById<View>(R.id.tvOrderDetail)!!.performClick()
        assertTrue("Preparing" in StartProgram.textsOnceShown(activity, "Knit sweater"))

        // The shipment's Cancel: the reason dialog, with the reasons that the server gave.
        activity.findViewById<View>(R.id.btnOrderCancel)!!.performClick()
        StartProgram.settle(3)
        val reasons = dialog(activity, "CancelOrderReasonDialogFragment")!!
        val root = reasons.dialog!!.window!!.decorView
        // Confirmed with no reason chosen: refused, the dialog stays.
        root.findViewById<View>(R.id.btnContinue)!!.performClick()
        StartProgram.settle(2)
        assertTrue(reasons.dialog?.isShowing == true)
        assertTrue(host.server.received.none { it.path.endsWith("/cancel-order") })

        // The reason picker's sheet lists the server's reasons; "Other" is picked and asks for a description.
        root.findViewById<View>(R.id.scCancelReason)!!.findViewById<View>(R.id.etSelection)!!.performClick()
        StartProgram.settle(3)
        val sheet = dialog(activity, "SelectionBottomSheetFragment")!!.dialog!!.window!!.decorView
        assertTrue(StartProgram.screenTexts(sheet).toString(),
            StartProgram.screenTexts(sheet).containsAll(listOf("I changed my mind", "Delivery takes too long", "Other")))
        StartProgram.tap(sheet, "Other")
        sheet.findViewById<View>(R.id.btnPositive)!!.performClick()
        StartProgram.settle(2)
        assertTrue(StartProgram.screenTexts(root).toString(), "Other" in StartProgram.screenTexts(root))
        // Too short a description keeps the confirm button off; a longer one confirms the cancel.
        val description = root.findViewById<EditText>(R.id.etReasonForCancel)!!
        description.setText("no")
        assertFalse(root.findViewById<View>(R.id.btnContinue)!!.isEnabled)
        description.setText("Ordered the wrong size")
        root.findViewById<View>(R.id.btnContinue)!!.performClick()

        // The server cancels the shipment for that reason, and the order's detail shows it cancelled.
        val texts = StartProgram.textsOnceShown(activity, "Cancelled")
        assertTrue(texts.toString(), "Cancelled" in texts)
        val cancel = host.server.received.single { it.path.endsWith("/cancel-order") }
        assertTrue(cancel.body, "13" in cancel.body && "Ordered the wrong size" in cancel.body)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
