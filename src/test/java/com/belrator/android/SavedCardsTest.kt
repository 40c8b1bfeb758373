package com.belrator.android

import android.view.View
import com.belrator.android.StartProgram.Companion.textsOnceShown
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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

/**
 * The account menu's saved cards from the start, signed in as the server's customer: the screen
 * lists the cards of the customer's MasterPass account; a card's delete asks first, and only its
 * confirmation removes the card at MasterPass and from the list; with no card left, the screen
 * says so.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class SavedCardsTest {

    /** The cards of the customer's MasterPass account that the server keeps, by their names. */
    private fun accountCards() = synchronized(host.server.data) {
        ((host.server.data["masterPassAccounts"] as JsonObject)["905551234567"] as JsonArray).map { it.jsonObject["cardAlias"]!!.jsonPrimitive.content }
    }

    /** Taps the delete icon of the card row named [name], then [button] of the popup that asks. */
    private fun delete(root: View, name: String, button: String) {
        var row: View = StartProgram.textView(root, name)!!
        while (row.findViewById<View>(R.id.deleteIcon) == null) row = row.parent as View
        row.findViewById<View>(R.id.deleteIcon)!!.performClick()
        StartProgram.settle(2)
        val popup = ShadowDialog.getLatestDialog()!!.window!!.decorView
        assertTrue(StartProgram.screenTexts(popup).toString(), StartProgram.screenTexts(popup).any { name in it })
        StartProgram.tap(popup, button)
    }

    @Test
    fun theSavedCardsRowListsTheMasterPassCardsAndADeletedCardLeavesTheAccount() {
        val app = StartProgram.launch()
        val activity = app.get()
        StartProgram.openAccountMenu(activity)
        activity.findViewById<View>(R.id.tvSavedCards)!!.performClick()
        val list = textsOnceShown(activity, "Travel card")
        assertTrue(list.toString(), list.containsAll(listOf("Salary card", "5406 67** **** 1234", "Travel card", "4543 60** **** 9876")))
        // The app goes to the background and comes back: the screen still asks before a delete.
        app.pause().stop()
        app.start().resume()
        StartProgram.settle(1)

        // Cancelled in the popup, the card stays; confirmed, it leaves the account and the list.
        val root = activity.window.decorView
        delete(root, "Travel card", "Cancel")
        assertEquals(listOf("Salary card", "Travel card"), accountCards())
        delete(root, "Travel card", "Delete")
        assertEquals(listOf("Salary card"), accountCards())
        val left = StartProgram.screenTexts(root)
        assertTrue(left.toString(), "Salary card" in left && "Travel card" !in left)

        // The last card deleted: the screen says that there is none.
        delete(root, "Salary card", "Delete")
        assertEquals(emptyList<String>(), accountCards())
        val none = textsOnceShown(activity, "You have no saved credit cards.")
        assertTrue(none.toString(), "You have no saved credit cards." in none)
        assertFalse(none.toString(), "Salary card" in none)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
