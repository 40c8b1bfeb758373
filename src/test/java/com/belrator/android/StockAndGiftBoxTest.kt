package com.belrator.android

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.nostock.NoStockFragment
import app.nostock.NoStockResultFragment
import app.stock.BasketNoStockDialogFragment
import com.belrator.android.StartProgram.Companion.screenTexts
import com.belrator.android.StartProgram.Companion.textView
import com.belrator.android.StartProgram.Companion.textsOnceShown
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

/**
 * Stock and gift box in the basket: a shirt size that sold out after it was added shows in the
 * basket's out-of-stock dialog; its notify link opens the reminder sheet, which refuses an empty
 * e-mail, and with one the server keeps the reminder and the result dialog shows. Gift wrap ticked
 * on a basket under 500 TL shows the server's gift box warning. The dialog's "Remove and continue"
 * deletes the sold-out line at the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h1400dp")
class StockAndGiftBoxTest {

    @Test
    fun aSoldOutLineOpensTheReminderSheetAndItsResultAndGiftWrapWarnsUnderItsAmount() {
        StartProgram.skipTutorialOnFirstLaunch()

        val activity = StartProgram.shirtInBasket()
        // Size M sells out at the shop after it was added.
        synchronized(host.server.data) {
            host.server.data["productModels"] = soldOut(host.server.data["productModels"]!!, 300102)
        }

        activity.findViewById<View>(R.id.navigation_basket)!!.performClick()
        val dialog = shown<BasketNoStockDialogFragment>(activity, "Let me know when it arrives")
        assertTrue(screenTexts(dialog).toString(), screenTexts(dialog).containsAll(listOf("Out of stock", "M", "Sold out")))
        StartProgram.tap(dialog, "Let me know when it arrives")

        val sheet = shown<NoStockFragment>(activity, "Let me know")
        assertTrue(screenTexts(sheet).toString(), "Let me know when it is back in stock" in screenTexts(sheet))
        // No e-mail: refused, and nothing reaches the server.
        StartProgram.tap(sheet, "Let me know")
        assertTrue(host.server.received.none { it.path.endsWith("/stock-info-control") })
        sheet.findViewById<View>(R.id.etEmail)!!.findViewById<EditText>(R.id.etMain)!!.setText("ada@shop.example")
        StartProgram.tap(sheet, "Let me know")
        val result = shown<NoStockResultFragment>(activity, "Continue Shopping")
        assertTrue(screenTexts(result).toString(), "We have received your request" in screenTexts(result))
        val reminder = host.server.received.last { it.path.endsWith("/stock-info-control") }
        assertTrue(reminder.body, "ada@shop.example" in reminder.body && "\"productId\":300102" in reminder.body)
        StartProgram.tap(result, "Continue Shopping")

        // 399,99 TL in the basket: under the 500 TL that gift wrap asks for.
        textView(activity.window.decorView, "Add gift wrap")!!.performClick()
        StartProgram.settle(1)
        assertEquals("Gift wrap is offered for baskets from 500 TL on.", ShadowToast.getTextOfLatestToast())

        // Back in the basket, the dialog shows again: "Remove and continue" deletes the sold-out line at the server.
        activity.findViewById<View>(R.id.navigation_home)!!.performClick()
        StartProgram.settle(1)
        activity.findViewById<View>(R.id.navigation_basket)!!.performClick()
        StartProgram.tap(shown<BasketNoStockDialogFragment>(activity, "Remove and continue"), "Remove and continue")
        StartProgram.settle(2)
        val delete = host.server.received.last { it.path.endsWith("/deleteShoppingCartItem.json") }
        assertTrue(delete.body, "\"productId\":300102" in delete.body)
        val basket = textsOnceShown(activity, "0,00 TL")
        assertTrue(basket.toString(), "Slim fit cotton shirt" !in basket)
    }

    /** [models] with the stock of the size [productId] at none. */
    private fun soldOut(models: JsonElement, productId: Long): JsonElement = when (models) {
        is JsonArray -> JsonArray(models.map { soldOut(it, productId) })
        is JsonObject -> if (models["productId"]?.jsonPrimitive?.longOrNull == productId) JsonObject(models + ("stock" to JsonPrimitive(0)))
            else JsonObject(models.mapValues { soldOut(it.value, productId) })
        else -> models
    }

    private fun all(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** The view of the shown fragment of type [T], once it shows [text] (the server answers in real time). */
    private inline fun <reified T : Fragment> shown(activity: Activity, text: String): View {
        var view: View? = null
        repeat(20) {
            if (view?.let { textView(it, text) } == null) {
                StartProgram.settle(1)
                view = all((activity as FragmentActivity).supportFragmentManager).lastOrNull { it is T }?.view
            }
        }
        return view ?: error("No ${T::class.simpleName} shown")
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
