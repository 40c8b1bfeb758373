package com.belrator.android

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.activation.OtpFragment
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.uicomponent.edittext.LcwValidateEditText
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** My Orders from the start (StartProgram.launch), signed in as the server's customer: an order's detail and its delivery address changed on its address edit screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h2000dp")
class MyOrdersTest {

    @Test
    fun anOrdersDetailShowsItsShipmentItsAddressAndItsPaymentAndItsDeliveryAddressChanges() {
        // The newer order (its address can still change) opens its detail from the list's row.
        val activity = openOrder("LC-5002")
        val texts = StartProgram.textsOnceShown(activity, "Knit sweater")
        assertTrue(texts.toString(), texts.containsAll(listOf("LC-5002", "14 December 2026", "SH-7002", "Preparing", "Knit sweater", "L")))
        assertTrue(texts.toString(), texts.containsAll(listOf("Ada Lovelace", "Moda Cad. No: 12 D: 4", "Caferaga / Kadikoy / Istanbul", "249,90 TL")))
        // Its billing address is its delivery address, so the billing block stays hidden.
        assertFalse(texts.toString(), "Billing address" in texts)
        assertTrue(texts.toString(), "Edit delivery address" in texts)

        // The address change row opens the order's address edit screen: its delivery and billing tabs,
        // the delivery tab's form (OrderDetailAddressChildFragment) with its address picker and save.
        StartProgram.tap(activity.window.decorView, "Edit delivery address")
        val edit = StartProgram.textsOnceShown(activity, "Billing address")
        assertTrue(edit.toString(), edit.containsAll(listOf("Delivery address", "Billing address", "Select address", "Save")))

        // Select address lists the customer's addresses; the one picked and saved is where the order
        // goes now, and the order's detail, loaded again from the server, shows it (its billing stays).
        StartProgram.tap(activity.window.decorView, "Select address")
        val sheet = ShadowDialog.getLatestDialog()!!.window!!.decorView
        StartProgram.tap(sheet, "Office")
        StartProgram.tap(activity.window.decorView, "Save")
        val changed = StartProgram.textsOnceShown(activity, "Buyukdere Cad. No: 100 Kat: 7")
        assertTrue(changed.toString(), changed.containsAll(listOf("LC-5002", "Buyukdere Cad. No: 100 Kat: 7", "Esentepe / Sisli / Istanbul", "Billing address", "Moda Cad. No: 12 D: 4")))
    }

    @Test
    fun aDeliveredShipmentsTrackingShowsItsCargoSteps() {
        val activity = openOrder("LC-5001")
        StartProgram.textsOnceShown(activity, "Cargo Express")

        // The shipment's Track Shipment opens the cargo tracking screen with the steps the server keeps for it.
        StartProgram.tap(activity.window.decorView, "Track Shipment")
        val texts = StartProgram.textsOnceShown(activity, "Handed to Cargo Express")
        assertTrue(texts.toString(), texts.containsAll(listOf("Tracking number", "CE123456789", "Order received", "Handed to Cargo Express", "Delivered", "5 December 2026 11:02")))
    }

    @Test
    fun anOrderedProductsDeliveryReturnAndExchangePageShowsItsTabs() {
        val activity = openOrder("LC-5001")
        StartProgram.textsOnceShown(activity, "Striped shirt")

        // The ordered shirt's picture opens its product; its delivery, return and exchange section opens
        // that page; its return tab shows the product's return terms, its shipping tab its shipping terms.
        activity.findViewById<View>(R.id.ivOrderProduct)!!.performClick()
        StartProgram.textsOnceShown(activity, "Slim fit cotton shirt")
        StartProgram.scrollTo(activity, "Delivery, Return and Exchange")
        StartProgram.tap(activity.window.decorView, "Delivery, Return and Exchange")
        StartProgram.tap(activity.window.decorView, "Return")
        val returns = StartProgram.textsOnceShown(activity, "You can return this product within 30 days.")
        assertTrue(returns.toString(), returns.containsAll(listOf("Return", "Shipping", "You can return this product within 30 days.")))
        StartProgram.tap(activity.window.decorView, "Shipping")
        val shipping = StartProgram.textsOnceShown(activity, "Free shipping")
        assertTrue(shipping.toString(), shipping.containsAll(listOf("Free shipping", "On orders over 500 TL.", "Dispatch", "Same day on weekdays.")))
    }

    @Test
    fun aDigitalCardsReceiverInfoIsSentAgainWithANewEmailAndAPickedContactOnceTheCustomersCodeIsRight() {
        val activity = openOrder("LC-5001")
        StartProgram.textsOnceShown(activity, "Striped shirt")

        // The digital card row's Send again opens the receiver info sheet on the card's receiver.
        activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvOrderDetailComponent)!!.scrollToPosition(4)
        StartProgram.settle(1)
        StartProgram.tap(activity.window.decorView, "Send again")
        val dialog = ShadowDialog.getLatestDialog()!!
        val sheet = StartProgram.screenTexts(dialog.window!!.decorView)
        assertTrue(sheet.toString(), sheet.containsAll(listOf("Receiver information", "grace@shop.example", "Edit phone number", "Edit e-mail address", "Send again")))

        // The contact button: with the contacts permission refused, the sheet says it needs it; allowed, the
        // system's picker opens, and the picked entry's number (its last ten digits) is the receiver's phone.
        val contact = dialog.window!!.decorView.findViewById<View>(R.id.ivContactButton)!!
        contact.performClick()
        StartProgram.settle(1)
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        StartProgram.settle(1)
        assertEquals("Allow access to your contacts to pick a number.", ShadowToast.getTextOfLatestToast())
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_CONTACTS)
        Robolectric.setupContentProvider(PhoneEntries::class.java, "com.android.contacts")
        contact.performClick()
        StartProgram.settle(1)
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://com.android.contacts/data/7")))
        StartProgram.settle(2)
        assertEquals("5557654321", dialog.window!!.decorView.findViewById<LcwPhoneEditText>(R.id.etPhone)!!.getPhoneNumber())

        // A new e-mail and Send again: the server sends the customer a code, whose dialog opens; with the
        // right code the server keeps the receiver's new e-mail on the order's card, and the sheet closes.
        dialog.window!!.decorView.findViewById<LcwValidateEditText>(R.id.emailEditText)!!.text = "grace.hopper@shop.example"
        StartProgram.tap(dialog.window!!.decorView, "Send again")
        fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        val otp = fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<OtpFragment>().single()
        val code = (host.server.data["codes"] as JsonObject)["5551234567"]!!.jsonPrimitive.content
        listOf(R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4, R.id.digit5)
            .forEachIndexed { i, id -> otp.dialog!!.findViewById<EditText>(id)!!.setText(code[i].toString()) }
        StartProgram.settle(3)
        val card = (host.server.data["orders"] as JsonArray).map { it.jsonObject }.single { it["orderNumber"]!!.jsonPrimitive.content == "LC-5001" }
        val receiver = card["detail"]!!.jsonObject["orderRecipientDetail"]!!.jsonObject["priteRixModel"]!!.jsonObject
        assertEquals("grace.hopper@shop.example", receiver["email"]!!.jsonPrimitive.content)
        assertEquals("5557654321", receiver["phoneNumber"]!!.jsonPrimitive.content)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun aDigitalCardsCodeSentAgainLeavesTheSheetOpenForTheNewCode() {
        val (_, sheet, otp) = cardCode("grace.hopper@shop.example")
        // The code's dialog's own Send again: a new code goes out and nothing is confirmed, so the sheet stays open.
        otp.dialog!!.findViewById<View>(R.id.btnSendAgain)!!.performClick()
        StartProgram.settle(2)
        assertTrue(otp.dialog!!.isShowing)
        assertTrue(sheet.isShowing)
    }

    @Test
    fun aDigitalCardsCodeDialogOpenedAgainSendsTheEmailTypedLast() {
        val (activity, sheet, first) = cardCode("ada@shop.example")
        // The code's dialog closed, the receiver's own e-mail put back and sent again: the new dialog's code keeps it.
        first.dialog!!.findViewById<View>(R.id.closeButton)!!.performClick()
        StartProgram.settle(1)
        val otp = sendCardEmail(activity, sheet, "grace@shop.example")
        val code = (host.server.data["codes"] as JsonObject)["5551234567"]!!.jsonPrimitive.content
        listOf(R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4, R.id.digit5)
            .forEachIndexed { i, id -> otp.dialog!!.findViewById<EditText>(id)!!.setText(code[i].toString()) }
        StartProgram.settle(3)
        val card = (host.server.data["orders"] as JsonArray).map { it.jsonObject }.single { it["orderNumber"]!!.jsonPrimitive.content == "LC-5001" }
        assertEquals("grace@shop.example", card["detail"]!!.jsonObject["orderRecipientDetail"]!!.jsonObject["priteRixModel"]!!.jsonObject["email"]!!.jsonPrimitive.content)
        assertFalse(sheet.isShowing)
    }

    /** The order LC-5001's digital card row's Send again sheet, with [email] sent again: the activity, the sheet and the code's dialog. */
    private fun cardCode(email: String): Triple<Activity, android.app.Dialog, OtpFragment> {
        val activity = openOrder("LC-5001")
        StartProgram.textsOnceShown(activity, "Striped shirt")
        activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvOrderDetailComponent)!!.scrollToPosition(4)
        StartProgram.settle(1)
        StartProgram.tap(activity.window.decorView, "Send again")
        val sheet = ShadowDialog.getLatestDialog()!!
        return Triple(activity, sheet, sendCardEmail(activity, sheet, email))
    }

    /** The sheet's e-mail set to [email] and sent again: the code's dialog that opens. */
    private fun sendCardEmail(activity: Activity, sheet: android.app.Dialog, email: String): OtpFragment {
        sheet.window!!.decorView.findViewById<LcwValidateEditText>(R.id.emailEditText)!!.text = email
        StartProgram.tap(sheet.window!!.decorView, "Send again")
        fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }
        return fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<OtpFragment>().single()
    }

    /** The phone's contacts: the picked phone entry's number, in the column the picker's answer is read by. */
    class PhoneEntries : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
            MatrixCursor(arrayOf("data1")).apply { if (uri.lastPathSegment == "7") addRow(arrayOf("+90 (555) 765 43 21")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** Signed in, the account menu's My Orders, and the row of the order [number]: its detail. */
    private fun openOrder(number: String): android.app.Activity {
        val activity = StartProgram.launch().get()
        StartProgram.openAccountMenu(activity)
        activity.findViewById<View>(R.id.tvOrders)!!.performClick()
        StartProgram.settle(3)
        val list = activity.findViewById<ViewGroup>(R.id.rvOrderList)!!
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvOrderNumber)?.text == number }
            .findViewById<View>(R.id.tvOrderDetail)!!.performClick()
        return activity
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
