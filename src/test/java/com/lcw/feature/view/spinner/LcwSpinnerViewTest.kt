package com.lcw.feature.view.spinner

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ListView
import android.widget.Spinner
import app.spinner.SpinnerItem
import com.belrator.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A spinner of the card form: the item tapped in its list is chosen, and the error goes. */
@RunWith(RobolectricTestRunner::class)
class LcwSpinnerViewTest {

    @Test
    fun theItemTappedInTheListIsChosenAndClearsTheError() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val view = LcwSpinnerView(context, null)
        val months = listOf(SpinnerItem("1", "01"), SpinnerItem("2", "02"))
        var reported: SpinnerItem? = null
        view.onItemSelectedListener = { reported = it }
        view.dataSet = months

        view.updateErrorState()
        assertFalse(view.isValid())

        val spinner = view.findViewById<Spinner>(R.id.spinner)!!
        spinner.adapter.getDropDownView(1, null, ListView(context)).performClick()

        assertEquals(months[1], reported)
        assertEquals(months[1], view.selectedItem)
        view.updateErrorState()
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.tvError)!!.visibility)
        assertTrue(view.isValid())
    }
}
