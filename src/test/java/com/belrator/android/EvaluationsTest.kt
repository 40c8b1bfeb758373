package com.belrator.android

import android.view.View
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * My evaluations from the start, signed in: the account menu's ratings row opens the screen, whose
 * first tab lists the product the server's customer bought and has not rated yet.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class EvaluationsTest {

    @Test
    fun theAccountMenusRatingsShowTheProductsWaitingForAnEvaluation() {
        val activity = StartProgram.launch().get()
        StartProgram.openAccountMenu(activity)
        activity.findViewById<View>(R.id.tvAssessments)!!.performClick()
        StartProgram.settle(3)

        assertTrue(host.server.received.any { it.path.endsWith("/searchCommentSummary") })
        val texts = StartProgram.textsOnceShown(activity, "Slim fit cotton shirt - Navy")
        assertTrue(texts.toString(), "My Ratings" in texts)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
