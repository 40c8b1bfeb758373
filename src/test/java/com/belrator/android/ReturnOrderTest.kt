package com.belrator.android

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * A return from the start (StartProgram.launch), signed in as the server's customer: My Orders,
 * the delivered order LC-5001's detail, its shipment's Return: the shipment's two items; an item
 * ticked with no reason refused, then both with a reason picked on the reasons' sheet, and a photo of
 * one from the gallery, which the server keeps for the item; continued,
 * the return options screen with the server's ways back for them; by cargo, the server's refund
 * methods; a bank account: a new one's IBAN, a wrong one refused by the form, a right one saved by
 * the server and chosen; the return is completed: the server keeps it and the completed return
 * screen shows its code and summary; the order's detail then shows each item's return reason. On
 * the way, at a store: the server's stores, one chosen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h2000dp")
class ReturnOrderTest {

    private fun sheet(activity: FragmentActivity): View = activity.supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments.flatMap { c -> listOf(c) + c.childFragmentManager.fragments } }
        .filterIsInstance<DialogFragment>().last { it.tag == "SelectionBottomSheetFragment" && it.dialog?.isShowing == true }
        .dialog!!.window!!.decorView

    private fun row(activity: FragmentActivity, title: String): View {
        val list = activity.findViewById<ViewGroup>(R.id.rvProduct)!!
        return (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvTitle)?.text == title }
    }

    private fun tick(activity: FragmentActivity, title: String) {
        val box = row(activity, title).findViewById<CheckBox>(R.id.cbProduct)!!
        box.isPressed = true
        box.performClick()
        box.isPressed = false
        StartProgram.settle(1)
    }

    private fun pickReason(activity: FragmentActivity, title: String, reason: String) {
        row(activity, title).findViewById<View>(R.id.tvReason)!!.performClick()
        StartProgram.settle(2)
        val sheet = sheet(activity)
        StartProgram.tap(sheet, reason)
        sheet.findViewById<View>(R.id.btnPositive)!!.performClick()
        StartProgram.settle(2)
    }

    private fun ibanSheet(activity: FragmentActivity): View = activity.supportFragmentManager.fragments
        .flatMap { listOf(it) + it.childFragmentManager.fragments.flatMap { c -> listOf(c) + c.childFragmentManager.fragments } }
        .filterIsInstance<DialogFragment>().last { it.tag == "AddNewIbanBottomSheetFragment" && it.dialog?.isShowing == true }
        .requireView()

    /** The names of the store rows whose radio button is checked. */
    private fun chosenStores(activity: FragmentActivity): List<String> {
        val list = activity.findViewById<ViewGroup>(R.id.rvReturnStore)!!
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<CompoundButton>(R.id.rbSelectStore)!!.isChecked }
            .map { it.findViewById<TextView>(R.id.textStoreName)!!.text.toString() }
    }

    @Test
    fun aShipmentsItemsAreReturnedWithTheirReasons() {
        val activity = StartProgram.launch().get() as FragmentActivity
        StartProgram.openAccountMenu(activity)
        activity.findViewById<View>(R.id.tvOrders)!!.performClick()
        StartProgram.settle(3)
        val list = activity.findViewById<ViewGroup>(R.id.rvOrderList)!!
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvOrderNumber)?.text == "LC-5001" }
            .findViewById<View>(R.id.tvOrderDetail)!!.performClick()
        assertTrue("Delivered" in StartProgram.textsOnceShown(activity, "Striped shirt"))

        // The shipment's Return: the return screen with the shipment's items, from the server.
        activity.findViewById<View>(R.id.btnReturnOrder)!!.performClick()
        val items = StartProgram.textsOnceShown(activity, "Choose the products to return.")
        assertTrue(items.toString(), items.containsAll(listOf("Choose the products to return.", "Striped shirt", "Denim trousers", "449,90 TL", "249,90 TL")))

        // An item ticked and continued with no reason: refused with the screen's message.
        tick(activity, "Striped shirt")
        StartProgram.tap(activity.window.decorView, "Continue with the selected products")
        assertTrue("Choose a return reason" in StartProgram.screenTexts(activity.window.decorView))

        // Both items ticked, each with a reason from the sheet of the server's reasons.
        tick(activity, "Denim trousers")
        pickReason(activity, "Striped shirt", "Too small")
        pickReason(activity, "Denim trousers", "Damaged product")
        val chosen = StartProgram.screenTexts(activity.findViewById<View>(R.id.rvProduct)!!)
        assertTrue(chosen.toString(), chosen.containsAll(listOf("Too small", "Damaged product")))
        assertTrue(host.server.received.any { it.path.endsWith("/return/return-items") && "7001" in it.body })

        // The trousers' photo: the row's upload area opens the image source sheet, whose gallery's photo
        // goes to the server for that item; the server keeps it and the row lists it.
        row(activity, "Denim trousers").findViewById<View>(R.id.clUploadImage)!!.performClick()
        StartProgram.settle(2)
        val source = activity.supportFragmentManager.fragments
            .flatMap { listOf(it) + it.childFragmentManager.fragments.flatMap { c -> listOf(c) + c.childFragmentManager.fragments } }
            .last { it.tag == "ImageSourceBottomSheet" }
        StartProgram.tap(source.requireView(), "Gallery")
        val photo = File.createTempFile("photo", ".png", activity.cacheDir).also { ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        repeat(10) { if (host.server.data["returnFiles"] == null) StartProgram.settle(1) }
        StartProgram.settle(1)
        assertEquals("[\"return-2-1.jpg\"]", host.server.data["returnFiles"]!!.jsonObject["2"].toString())
        assertEquals(1, row(activity, "Denim trousers").findViewById<RecyclerView>(R.id.rvImageList)!!.adapter!!.itemCount)

        // Continued: the return options screen with the ways back that the server offers for both items.
        StartProgram.tap(activity.window.decorView, "Continue with the selected products")
        val options = StartProgram.textsOnceShown(activity, "Return at a store")
        assertTrue(options.toString(), options.containsAll(listOf("Return by cargo", "Return at a store")))
        val asked = host.server.received.last { it.path.endsWith("/return/return-options") }.body
        assertTrue(asked, "\"itemId\":\"1\"" in asked && "\"itemId\":\"2\"" in asked)

        // At a store: the stores that the server offers, the first one chosen; the other one tapped is chosen instead.
        StartProgram.tap(activity.window.decorView, "Return at a store")
        val stores = StartProgram.textsOnceShown(activity, "Besiktas Store")
        assertTrue(stores.toString(), stores.containsAll(listOf("Kadikoy Store", "Besiktas Store")))
        assertEquals(listOf("Kadikoy Store"), chosenStores(activity))
        StartProgram.tap(activity.window.decorView, "Besiktas Store")
        assertEquals(listOf("Besiktas Store"), chosenStores(activity))

        // By cargo, with its cargo company: on to the refund methods that the server offers.
        StartProgram.tap(activity.window.decorView, "Return by cargo")
        activity.findViewById<ViewGroup>(R.id.rvCargo)!!.getChildAt(0)!!.performClick()
        StartProgram.settle(1)
        StartProgram.tap(activity.window.decorView, "Continue")
        val refunds = StartProgram.textsOnceShown(activity, "My wallet")
        assertTrue(refunds.toString(), refunds.containsAll(listOf("The card you paid with", "A bank account (IBAN)", "My wallet")))
        // To a bank account: the new account's form with the server's rules; a wrong IBAN is refused
        // by the form, a right one is saved by the server, listed and chosen.
        StartProgram.tap(activity.window.decorView, "A bank account (IBAN)")
        // On a short screen, a form of more rows than fit: saved empty, each row shows its error,
        // those below the screen's end too, and nothing is saved.
        val rules = host.server.data["ibanRules"]!!
        host.server.data["ibanRules"] = JsonArray(rules.jsonArray + List(3) { rules.jsonArray[0] })
        RuntimeEnvironment.setQualifiers("+h300dp")
        StartProgram.tap(activity.window.decorView, "Add new account")
        ibanSheet(activity).findViewById<View>(R.id.btSave)!!.performClick()
        StartProgram.settle(2)
        val errors = StartProgram.screenTexts(ibanSheet(activity))
        assertTrue(errors.toString(), errors.count { it == "This field is required." } == 4 && "Enter a valid IBAN." in errors)
        assertTrue(host.server.received.none { it.path.endsWith("/return/insert-bankAccount") })
        ibanSheet(activity).findViewById<View>(R.id.tvCancel)!!.performClick()
        host.server.data["ibanRules"] = rules
        RuntimeEnvironment.setQualifiers("+h2000dp")
        StartProgram.tap(activity.window.decorView, "Add new account")
        val form = ibanSheet(activity)
        StartProgram.settle(1)
        val fields = StartProgram.screenTexts(form)
        assertTrue(fields.toString() + host.server.received.map { it.path }.takeLast(3), "Add new account" in fields && fields.any { it.startsWith("Account holder") } && fields.any { it.startsWith("IBAN") })
        val rows = form.findViewById<ViewGroup>(R.id.rvBankAccount)!!
        rows.getChildAt(0).findViewById<EditText>(R.id.etMain)!!.setText("Ada Lovelace")
        val iban = rows.getChildAt(1).findViewById<EditText>(R.id.etMain)!!
        val country = iban.text.toString().ifEmpty { "TR" }
        iban.setText(country + "12 3456")
        form.findViewById<View>(R.id.btSave)!!.performClick()
        StartProgram.settle(2)
        assertTrue(StartProgram.screenTexts(form).toString(), "Enter a valid IBAN." in StartProgram.screenTexts(form))
        assertTrue(host.server.received.none { it.path.endsWith("/return/insert-bankAccount") })
        iban.setText(country + "330006100519786457841326")
        form.findViewById<View>(R.id.btSave)!!.performClick()
        StartProgram.settle(2)
        assertTrue(host.server.received.any { it.path.endsWith("/return/insert-bankAccount") && "330006100519786457841326" in it.body && "Ada Lovelace" in it.body })
        val accounts = activity.findViewById<ViewGroup>(R.id.rvIban)!!
        assertTrue(StartProgram.screenTexts(accounts).toString(), StartProgram.screenTexts(accounts) == listOf(country + "33 **** 1326"))
        accounts.getChildAt(0).findViewById<View>(R.id.cvBankAccount)!!.performClick()
        StartProgram.settle(2)
        assertTrue(accounts.getChildAt(0).findViewById<CompoundButton>(R.id.rbBankAccount)!!.isChecked)
        StartProgram.tap(activity.window.decorView, "Continue")
        assertTrue("Complete return" in StartProgram.textsOnceShown(activity, "Complete return"))

        // Completed: the server keeps the return of both items, by cargo to the bank account, and
        // the completed return screen shows its code and summary.
        StartProgram.tap(activity.window.decorView, "Complete return")
        val done = StartProgram.textsOnceShown(activity, "Your return request has been received.")
        assertTrue(done.toString(), done.containsAll(listOf("RT-LC-5001-1", "Cargo Express")) && done.any { it.startsWith("A bank account (IBAN): 699,80 TL") })
        val completed = host.server.received.last { it.path.endsWith("/return/complete-return") }.body
        assertTrue(completed, "\"itemId\":\"1\"" in completed && "\"itemId\":\"2\"" in completed && "\"refundPaymentMethodId\":1" in completed)

        // The order's detail, opened again, shows each item's reason as its return reason, not as a rejection.
        val again = StartProgram.launch().get()
        StartProgram.openTab(again, R.id.navigation_profile)
        again.findViewById<View>(R.id.tvOrders)!!.performClick()
        StartProgram.settle(3)
        val orders = again.findViewById<ViewGroup>(R.id.rvOrderList)!!
        (0 until orders.childCount).map { orders.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvOrderNumber)?.text == "LC-5001" }
            .findViewById<View>(R.id.tvOrderDetail)!!.performClick()
        StartProgram.textsOnceShown(again, "Striped shirt")
        val shirt = generateSequence(StartProgram.textView(again.window.decorView, "Striped shirt") as View) { it.parent as? View }
            .first { it.findViewById<View>(R.id.tvRefundReason) != null }
        assertTrue(shirt.findViewById<TextView>(R.id.tvRefundReason)!!.let { it.isShown && it.text.toString() == "Too small" })
        assertTrue(!shirt.findViewById<View>(R.id.tvRejectedReason)!!.isShown)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
