package com.lcw.feature.checkout.presentation.view.selection

import android.app.Activity
import android.view.ContextThemeWrapper
import app.validation3.ValidationError
import app.validation3.ValidationResult
import app.validation3.ValidationRules
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The selection field of the checkout forms: its validator's error shows until an item is chosen.
 */
@RunWith(RobolectricTestRunner::class)
class LcwSelectionComponentViewTest {

    private val context = ContextThemeWrapper(
        Robolectric.buildActivity(Activity::class.java).setup().get(),
        androidx.appcompat.R.style.Theme_AppCompat_Light
    )

    @Test
    fun anEmptyChoiceShowsTheErrorUntilAnItemIsChosen() {
        val selection = LcwSelectionComponentView(context, null)
        val required = object : ValidationRules {
            override fun validate(value: String): ValidationResult =
                if (value.isEmpty()) ValidationError("Choose a city") else ValidationResult.ValidationSuccess(value)
        }
        selection.configure("City", "", null, required)

        selection.validate()
        assertFalse(selection.isValid)
        assertEquals("Choose a city", selection.getErrorValue())

        selection.setSelectedItem("Izmir")
        selection.validate()
        assertTrue(selection.isValid)
        assertEquals("Izmir", selection.getText())
    }
}
