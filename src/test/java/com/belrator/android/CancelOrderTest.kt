package com.belrator.android

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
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
 * confirming with no reason chosen is refused. (The reason picker's sheet still lacks its view
 * model's provider, so picking a reason and the cancel itself are not reached yet.)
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

        assertTrue(host.server.received.any { it.path.endsWith("/cancel-order-reasons") })
        assertTrue(host.server.received.none { it.path.endsWith("/cancel-order") })
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
