package com.belrator.android

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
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
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * The digital stylist from the Categories tab: its category opens the customer's stylist profiles
 * (a profile's edit icon its edit dialog, which saves or deletes it), and a profile tapped its outfit combines, as the server suggests them for the profile; from there
 * the questionnaire again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class StylistTest {

    @Test
    fun theStylistCategoryShowsTheProfilesAndAProfilesOutfits() {
        val activity = stylistProfiles()
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Ada", "Byron")))
        StartProgram.tap(activity.window.decorView, "Ada")
        val combines = StartProgram.textsOnceShown(activity, "Return Survey")
        assertTrue(combines.toString(), combines.containsAll(listOf("Change Preferences", "Return Survey")))
        // The header and Ada's two outfits, asked for by her profile.
        assertEquals(3, activity.findViewById<RecyclerView>(R.id.recycler_view_outfits)!!.adapter!!.itemCount)
        assertTrue(host.server.received.any { it.path.endsWith("/relevantOutfitsWSimilarProducts") && "p-ada" in it.body })
    }

    @Test
    fun theSurveyFromAProfilesCombinesSendsItsAnswersAndEndsOnTheStylistsPage() {
        val activity = surveyToTheStylistsPage()
        assertTrue((activity as com.belrator.android.ui.MainActivity).navController.currentDestination!!.route!!.contains("PelriRoProduct"))
        // The server keeps Ada's birth year and the styles she liked.
        val ada = host.server.data["stylistProfiles"]!!.jsonObject["1001"]!!.jsonArray[0].jsonObject
        assertEquals("2001", ada["birthYear"].toString())
        assertEquals("[\"o-classic\"]", host.server.data["stylistAnswers"]!!.jsonObject["p-ada"]!!.jsonObject["q-style"].toString())
    }

    @Test
    fun theStylistsPageShowsItsTextsAndItsProductsOpenTheirPage() {
        val activity = surveyToTheStylistsPage()
        // The stylist's page of Ada shows its texts and asks for her products.
        val page = StartProgram.textsOnceShown(activity, "Goto profile")
        assertTrue(page.toString(), page.containsAll(listOf("Elsiva", "Return Survey", "Goto profile")))
        assertTrue(host.server.received.any { it.path.endsWith("/relevantProductsByShopperProfile") && "p-ada" in it.body })
        // Its products' banner, shown as she has products: the product list, whose product opens its page.
        val banner = activity.findViewById<View>(R.id.productHeaderImageView)!!
        assertTrue(banner.isShown)
        banner.performClick()
        StartProgram.textsOnceShown(activity, "Floral midi dress")
        StartProgram.tap(activity.window.decorView, "Floral midi dress")
        val opened = host.server.received.last { it.path.endsWith("/precheckout/api/v5/modelOption.json") }
        assertTrue(opened.params["q"], opened.params["q"]!!.contains("10100"))
    }

    @Test
    fun aProfilesEditRefusesAnEmptyNameThenSavesTheNewOne() {
        val activity = stylistProfiles()
        // Cleo's edit icon: the edit dialog with her name.
        (StartProgram.textView(activity.window.decorView, "Cleo")!!.parent as View).findViewById<View>(R.id.editProfile)!!.performClick()
        StartProgram.settle(2)
        val dialog = ShadowDialog.getLatestDialog()!!.window!!.decorView
        val name = dialog.findViewById<EditText>(R.id.edit_text_profile)!!
        val save = dialog.findViewById<View>(R.id.button_save)!!
        assertEquals("Cleo", name.text.toString())
        // An empty name: Save stays off.
        name.setText("")
        StartProgram.settle(1)
        assertFalse(save.isEnabled)
        name.setText("Cleo Ray")
        StartProgram.settle(1)
        assertTrue(save.isEnabled)
        save.performClick()
        // The server keeps the name, and the profiles show it.
        val shown = StartProgram.textsOnceShown(activity, "Cleo Ray")
        assertTrue(shown.toString(), shown.containsAll(listOf("Ada", "Byron", "Cleo Ray")))
        val cleo = host.server.data["stylistProfiles"]!!.jsonObject["1001"]!!.jsonArray[2].jsonObject
        assertEquals("\"Cleo Ray\"", cleo["name"].toString())
    }

    @Test
    fun aProfilesEditDeletesIt() {
        val activity = stylistProfiles()
        // Dora's edit icon, then the dialog's Delete: the server drops her, and the profiles show the others.
        (StartProgram.textView(activity.window.decorView, "Dora")!!.parent as View).findViewById<View>(R.id.editProfile)!!.performClick()
        StartProgram.settle(2)
        ShadowDialog.getLatestDialog()!!.window!!.decorView.findViewById<View>(R.id.button_delete)!!.performClick()
        StartProgram.settle(3)
        val shown = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(shown.toString(), "Ada" in shown && "Dora" !in shown)
        val kept = host.server.data["stylistProfiles"]!!.jsonObject["1001"]!!.jsonArray.map { it.jsonObject["hash"].toString() }
        assertEquals(listOf("\"p-ada\"", "\"p-byron\"", "\"p-cleo\""), kept)
    }

    /** Signed in, the Categories tab's stylist category: the customer's stylist profiles. */
    private fun stylistProfiles(): android.app.Activity {
        val activity = StartProgram.launch().get()
        StartProgram.signIn(activity)
        activity.findViewById<View>(R.id.navigation_category)!!.performClick()
        StartProgram.settle(3)
        StartProgram.tap(activity.window.decorView, "Elsiva")
        StartProgram.textsOnceShown(activity, "Byron")
        return activity
    }

    /** The stylist's profiles, Ada's tapped: her outfit combines. */
    private fun adasCombines(): android.app.Activity {
        val activity = stylistProfiles()
        StartProgram.tap(activity.window.decorView, "Ada")
        StartProgram.textsOnceShown(activity, "Return Survey")
        return activity
    }

    /** Signed in, Ada's combines, the survey answered to its results: the stylist's page. */
    private fun surveyToTheStylistsPage(): android.app.Activity {
        val activity = adasCombines()
        val root = activity.window.decorView
        StartProgram.tap(root, "Return Survey")
        StartProgram.textsOnceShown(activity, "1. Which fits do you like?")
        // Nothing chosen yet: the question's Next stays off.
        assertFalse(StartProgram.textView(root, "Next")!!.isEnabled)
        StartProgram.tap(root, "Slim")
        assertTrue(StartProgram.textView(root, "Next")!!.isEnabled)
        next(activity, "2. Which colours do you wear?")
        StartProgram.tap(root, "Dark")
        next(activity, "3. When were you born?")
        StartProgram.tap(root, "Select your year of birth")
        StartProgram.tap(ShadowDialog.getLatestDialog()!!.window!!.decorView, "2001")
        next(activity, "4. Which styles suit you?")
        StartProgram.tap(root, "Classic")
        // The styles answered, the stylist may show its results (the next question is there too).
        next(activity, "5. Which occasions do you dress for?")
        StartProgram.tap(root, "Combine product title")
        return activity
    }

    /** The question's Next tapped: the survey's following question shows. */
    private fun next(activity: android.app.Activity, question: String) {
        StartProgram.tap(activity.window.decorView, "Next")
        StartProgram.textsOnceShown(activity, question)
    }

    @Test
    fun aProfilesOutfitOpensItsLookWhoseProductsOpenTheirPage() {
        val activity = adasCombines()
        // Ada's second outfit (four pieces): its button opens the look, asked for her profile.
        val outfits = activity.findViewById<RecyclerView>(R.id.recycler_view_outfits)!!
        outfits.scrollToPosition(2)
        StartProgram.settle(1)
        outfits.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.getCombineText)!!.performClick()
        StartProgram.textsOnceShown(activity, "Floral midi dress")
        val asked = host.server.received.last { it.path.endsWith("/shopthelookdstylist-products") }
        assertTrue(asked.body, "10200" in asked.body && "p-ada" in asked.body)
        val products = activity.findViewById<RecyclerView>(R.id.rvProducts)!!
        assertEquals(2, products.adapter!!.itemCount)
        // The dress tapped: its own page opens.
        products.getChildAt(1).performClick()
        StartProgram.settle(2)
        val opened = host.server.received.last { it.path.endsWith("/precheckout/api/v5/modelOption.json") }
        assertTrue(opened.params["q"], opened.params["q"]!!.contains("10100"))
    }

    @Test
    fun aProfilesThreePieceOutfitOpensItsLook() {
        val activity = adasCombines()
        // Ada's first outfit (three pieces): its button opens the look of that outfit, not the survey.
        val outfits = activity.findViewById<RecyclerView>(R.id.recycler_view_outfits)!!
        outfits.scrollToPosition(1)
        StartProgram.settle(1)
        outfits.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.getCombineText)!!.performClick()
        StartProgram.settle(3)
        val asked = host.server.received.last { it.path.endsWith("/shopthelookdstylist-products") }
        assertTrue(asked.body, "10100" in asked.body && "p-ada" in asked.body)
        assertTrue(activity.findViewById<View>(R.id.rvProducts)!!.isShown)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
