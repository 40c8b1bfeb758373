package com.belrator.android

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * Collections: the My Favorites tab's collections page; its create button's sheet refuses an empty
 * name (the server's answer shows), then makes a collection that the list shows and opens; its
 * page's edit sheet renames it, then deletes it from the edit screen that the sheet opens; a
 * signed-in customer's two products moved from the edit screen to another collection, whose page
 * shows them; a deletion's message closes while the app is in the background.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
// A phone's height: the page holds the list above the guest's member advantages.
@Config(qualifiers = "w360dp-h780dp", application = CoreApp::class)
class CollectionsTest {

    @Test
    fun aNewCollectionIsRefusedWithoutANameThenListedRenamedAndDeleted() {
        val activity = StartProgram.launch().get()
        openNewCollectionSheet(activity)

        // An empty name: the server refuses it and the sheet shows why.
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.btnCreateCollection)!!.performClick()
        StartProgram.settle(2)
        val alert = sheet.findViewById<TextView>(R.id.tvRenameCollectionAlertMessage)!!
        assertTrue(alert.isShown)
        assertEquals("A collection needs a name.", alert.text.toString())

        sheet.findViewById<EditText>(R.id.etCollectionName)!!.setText("Winter")
        sheet.findViewById<View>(R.id.btnCreateCollection)!!.performClick()
        StartProgram.settle(5)
        assertFalse(sheet.isShowing)
        assertTrue(host.server.received.any { it.path.endsWith("/saveCollectionWithOptions") && "\"Winter\"" in it.body })
        val name = StartProgram.textView(activity.window.decorView, "Winter")
        assertNotNull(StartProgram.screenTexts(activity.window.decorView).toString(), name)

        // The collection's page, from its tile in the list: its name, no products yet.
        generateSequence(name as View) { it.parent as? View }.first { it.isClickable }.performClick()
        StartProgram.settle(2)
        assertEquals("Winter", activity.findViewById<TextView>(R.id.tvAppBarTitle)!!.text.toString())
        assertTrue(host.server.received.any { it.path.endsWith("/getCollectionOptions") })

        // Its edit button's sheet, then rename: the rename sheet saves Summer, the page's title follows.
        shownView(activity.window.decorView, R.id.share_text)!!.performClick()
        StartProgram.settle(2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvRenameCollection)!!.performClick()
        StartProgram.settle(2)
        val rename = ShadowDialog.getLatestDialog()
        rename.findViewById<EditText>(R.id.etCollectionName)!!.setText("Summer")
        rename.findViewById<View>(R.id.btnCreateCollection)!!.performClick()
        StartProgram.settle(5)
        assertTrue(host.server.received.any { it.path.endsWith("/updateCollectionName") && "\"Summer\"" in it.body })
        assertEquals("Summer", (shownView(activity.window.decorView, R.id.tvAppBarTitle) as TextView).text.toString())

        // Its edit sheet's delete opens the edit screen; its delete popup's delete button removes
        // the collection on the server, and the list that the app goes back to no longer shows it.
        deleteFromItsPage(activity)
        StartProgram.settle(5)
        assertTrue(host.server.received.any { it.path.endsWith("/deleteCollectionWithOptions") })
        val told = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvCustomToastMessage)!!
        assertEquals("The collection was deleted.", told.text.toString())
        assertNotNull(shownView(activity.window.decorView, R.id.btnCreateCollections))
        for (gone in listOf("Winter", "Summer")) {
            assertNull(StartProgram.screenTexts(activity.window.decorView).toString(), StartProgram.textView(activity.window.decorView, gone))
        }
    }

    @Test
    fun twoProductsAreMovedToAnotherCollectionWhosePageShowsThem() {
        val activity = StartProgram.launch().get()
        StartProgram.signIn(activity)
        StartProgram.openTab(activity, R.id.navigation_favorite)
        activity.findViewById<View>(R.id.tvCollectionTabItem)!!.performClick()
        StartProgram.settle(2)
        val root = activity.window.decorView

        // Summer's page (data/collections.json: 10100 and 10200), its edit sheet's move: both selected.
        StartProgram.tap(root, "Summer")
        shownView(root, R.id.share_text)!!.performClick()
        StartProgram.settle(2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvMoveProductAnotherCollection)!!.performClick()
        StartProgram.settle(3)
        val list = shownView(root, R.id.rvProductList) as RecyclerView
        assertEquals(2, list.adapter!!.itemCount)
        // With products listed, the empty collection's icon and message stay hidden.
        assertFalse((list.parent as View).findViewById<View>(R.id.tvTitleEmpty)!!.isShown)
        list.getChildAt(0).performClick()
        list.getChildAt(1).performClick()
        StartProgram.settle(1)

        // The move button's sheet lists the customer's collections: Autumn, then Add.
        shownView(root, R.id.btnFirst)!!.performClick()
        StartProgram.settle(2)
        val sheet = ShadowDialog.getLatestDialog()
        StartProgram.tap(sheet.window!!.decorView, "Autumn")
        StartProgram.tap(sheet.window!!.decorView, "Add")
        StartProgram.settle(3)

        // The server keeps both in Autumn and none in Summer; the edit screen lists none.
        val kept = host.server.data.getValue("collections").jsonObject.getValue("1001").jsonArray.associate {
            it.jsonObject["collectionName"]!!.jsonPrimitive.content to it.jsonObject["collectionOptions"]!!.jsonArray.map { o -> o.jsonObject["optionId"]!!.jsonPrimitive.long }
        }
        assertEquals(mapOf("Summer" to emptyList(), "Autumn" to listOf(10100L, 10200L)), kept)
        assertEquals(0, list.adapter!!.itemCount)

        // Back to the list, Autumn's page shows the two products' cards.
        shownView(root, R.id.ivBackButton)!!.performClick()
        StartProgram.settle(2)
        shownView(root, R.id.ivBack)!!.performClick()
        StartProgram.settle(2)
        StartProgram.tap(root, "Autumn")
        assertEquals("Autumn", (shownView(root, R.id.tvAppBarTitle) as TextView).text.toString())
        assertEquals(2, (shownView(root, R.id.rvProductList) as RecyclerView).childCount)
    }

    @Test
    fun theDeletedMessageClosesWhileTheAppIsInTheBackground() {
        val app = StartProgram.launch()
        val activity = app.get()
        openNewCollectionSheet(activity)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<EditText>(R.id.etCollectionName)!!.setText("Spring")
        sheet.findViewById<View>(R.id.btnCreateCollection)!!.performClick()
        StartProgram.settle(5)
        StartProgram.tap(activity.window.decorView, "Spring")
        deleteFromItsPage(activity)

        // The deletion's message shows; the app goes to the background within its two seconds,
        // and the message closes all the same.
        val manager = (activity as FragmentActivity).supportFragmentManager
        repeat(50) {
            if (manager.findFragmentByTag("FavoriteResultDialogFragment") == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
        assertNotNull(manager.findFragmentByTag("FavoriteResultDialogFragment"))
        app.pause().stop()
        StartProgram.settle(3)
        assertNull(manager.findFragmentByTag("FavoriteResultDialogFragment"))
    }

    /** The My Favorites tab's collections page, then its create button's sheet. */
    private fun openNewCollectionSheet(activity: Activity) {
        StartProgram.openTab(activity, R.id.navigation_favorite)
        activity.findViewById<View>(R.id.tvCollectionTabItem)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.btnCreateCollections)!!.performClick()
        StartProgram.settle(2)
    }

    /** The open collection's edit sheet's delete, then the edit screen's delete popup's delete button. */
    private fun deleteFromItsPage(activity: Activity) {
        shownView(activity.window.decorView, R.id.share_text)!!.performClick()
        StartProgram.settle(2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDeleteCollection)!!.performClick()
        StartProgram.settle(2)
        shownView(activity.window.decorView, R.id.btnDeleteCollection)!!.performClick()
        StartProgram.settle(2)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnDialogPositive)!!.performClick()
    }

    /** The last shown view under [view] with [id]: the screen on top where an earlier one stays behind it. */
    private fun shownView(view: View, id: Int): View? = when {
        !view.isShown -> null
        view is ViewGroup -> (view.childCount - 1 downTo 0).firstNotNullOfOrNull { shownView(view.getChildAt(it), id) }
            ?: view.takeIf { it.id == id }
        else -> view.takeIf { it.id == id }
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
