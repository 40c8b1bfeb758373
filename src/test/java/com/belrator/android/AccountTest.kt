package com.belrator.android

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/** The account menu from the start (StartProgram.launch), signed in from the Log In tab as the server's customer. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class AccountTest {

    @Test
    fun signOutFromTheAccountMenuThenTheAccountTabShowsLogInAgain() {
        val activity = StartProgram.openAccountMenu()
        assertTrue("Ada Lovelace" in StartProgram.screenTexts(activity.window.decorView))

        // Log out asks first; its confirmation logs out at the server.
        activity.findViewById<View>(R.id.tvLogout)!!.performClick()
        StartProgram.settle(2)
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnLogout)!!.performClick()
        StartProgram.settle(3)
        assertTrue(host.server.received.any { it.path.endsWith("/logout.json") && "1001" in it.body })

        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), activity.findViewById<View>(R.id.btnLogin)?.isShown == true)
        assertFalse(texts.toString(), "Ada Lovelace" in texts)
    }

    @Test
    fun theUserInformationRowShowsTheCustomerFromTheServer() {
        val activity = StartProgram.openUserInformation()
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(host.server.received.any { it.path.endsWith("/user-informations") })
        assertTrue(texts.toString(), "Ada Lovelace" in texts)
    }

    /** A screen tall enough for both orders' rows. */
    @Test
    @Config(qualifiers = "w360dp-h900dp")
    fun myOrdersListsTheServersOrdersAndOpensAnOrdersDetail() {
        val activity = StartProgram.openAccountMenu()
        activity.findViewById<View>(R.id.tvOrders)!!.performClick()
        StartProgram.settle(3)
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(host.server.received.any { it.path.endsWith("/orderHistory.json") })
        assertTrue(texts.toString(), texts.containsAll(listOf("LC-5002", "699,80 TL", "LC-5001", "249,90 TL")))

        // The older order's "Order detail" opens its detail, which the server is asked for.
        val list = activity.findViewById<ViewGroup>(R.id.rvOrderList)!!
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvOrderNumber)?.text == "LC-5001" }
        row.findViewById<View>(R.id.tvOrderDetail)!!.performClick()
        StartProgram.settle(3)
        assertTrue(host.server.received.any { it.path.endsWith("/order-detail") && "LC-5001" in it.body })
    }

    @Test
    fun theHelpRowOpensTheHelpMenu() {
        val activity = StartProgram.openAccountMenu()
        activity.findViewById<View>(R.id.tvHelp)!!.performClick()
        StartProgram.settle(2)
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Frequently asked questions", "Washing suggestions", "Terms of use")))
    }

    /** Picks the [index]th choice of the contact form's spinner [id], as a tap on its dropdown row does. */
    private fun Activity.choose(id: Int, index: Int) {
        val spinner = findViewById<View>(id)!!.findViewById<android.widget.Spinner>(R.id.spinner)!!
        spinner.adapter.getDropDownView(index, null, spinner).performClick()
        StartProgram.settle(2)
    }

    @Test
    fun theContactFormFromHelpSendsAMessageOnTheChosenTopics() {
        val activity = StartProgram.openAccountMenu()
        activity.findViewById<View>(R.id.tvHelp)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.contactInformationLinearLayout)!!.performClick()
        StartProgram.settle(2)
        // The phone row's sheet offers the config's two customer service numbers; the second is dialled.
        activity.findViewById<View>(R.id.rllContactCustomerPhoneNumber)!!.performClick()
        StartProgram.settle(2)
        val numbers = ShadowDialog.getLatestDialog()!!.window!!.decorView
        assertTrue(StartProgram.screenTexts(numbers).toString(), StartProgram.screenTexts(numbers).containsAll(listOf("\u200E0850 222 0 529", "\u200E+90 212 555 0 529")))
        StartProgram.tap(numbers, "\u200E+90 212 555 0 529")
        val dial = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity!!
        assertTrue(dial.toString(), dial.action == android.content.Intent.ACTION_DIAL && dial.dataString == "tel:+90 212 555 0 529")
        activity.findViewById<View>(R.id.rllContactCustomerForm)!!.performClick()
        StartProgram.settle(3)

        // The server's topics, then the chosen topic's types and the chosen type's sub topics.
        activity.choose(R.id.svTopic, 0)
        activity.choose(R.id.svTopicType, 1)
        activity.choose(R.id.svSubTopic, 0)
        val message = activity.findViewById<View>(R.id.etMessage)!!.findViewById<EditText>(R.id.etMain)!!

        // An empty message is refused by the form: nothing is sent, the server keeps the message.
        activity.findViewById<View>(R.id.btnSend)!!.performClick()
        StartProgram.settle(2)
        assertFalse(host.server.received.any { it.path.endsWith("/contact-messages") })

        message.setText("I was charged twice for order LC-5002.")
        activity.findViewById<View>(R.id.btnSend)!!.performClick()
        StartProgram.settle(3)
        val sent = host.server.received.single { it.path.endsWith("/contact-messages") }.body
        assertTrue(sent, listOf("\"T1\"", "\"C2\"", "\"S3\"", "charged twice").all { it in sent })
        assertTrue((host.server.data["contactMessages"] as kotlinx.serialization.json.JsonArray).size == 1)
    }

    @Test
    fun helpsConsumerProtectionRowOpensItsPage() {
        val activity = StartProgram.openAccountMenu()
        activity.findViewById<View>(R.id.tvHelp)!!.performClick()
        StartProgram.settle(2)
        // The row shows where the server's feature values switch it on.
        val row = activity.findViewById<View>(R.id.llConsumerProduction)!!
        assertTrue(row.isShown)
        row.performClick()
        StartProgram.settle(2)
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Consumer Protection", "ANPC")))

        // The page's ANPC links are the help contents' (get-help-content): the online solution's
        // badge opens its page in the app's web view.
        assertTrue(host.server.received.map { it.path }.toString(), host.server.received.any { it.path.endsWith("/get-help-content") })
        listOf(R.id.anpcTextView, R.id.anpcOnlineSolutionImageView, R.id.anpcAlternativeSolutionImageView)
            .forEach { assertTrue(activity.findViewById<View>(it)!!.isShown) }
        activity.findViewById<View>(R.id.anpcOnlineSolutionImageView)!!.performClick()
        StartProgram.settle(2)
        val link = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity!!
        assertEquals(link.toString(), "https://anpc.example/online-solution", link.data!!.getQueryParameter("postBackUrl"))

        // The Help screen's web links are the same contents': its FAQ row opens the server's page in the web sheet.
        val main = activity as com.belrator.android.ui.MainActivity
        main.onBackPressedDispatcher.onBackPressed()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.frequentlyAskedQuestionsLinearLayout)!!.performClick()
        StartProgram.settle(2)
        val sheet = main.navHostFragmentLazy.value.childFragmentManager.fragments
            .filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        val page = sheet.requireView().findViewById<android.webkit.WebView>(R.id.webView)!!
        assertEquals("https://www.shop.example/help/faq", org.robolectric.Shadows.shadowOf(page).lastLoadedUrl)
        // The sheet is titled by the row tapped.
        assertEquals("Frequently asked questions", sheet.requireView().findViewById<TextView>(R.id.tvHeaderTitle)!!.text.toString())
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
