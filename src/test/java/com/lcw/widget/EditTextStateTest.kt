package com.lcw.widget

import android.app.Activity
import android.view.ContextThemeWrapper
import com.belrator.android.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The shared edit texts mark themselves filled while they hold text and show no error, and their
 * drawable state follows, so the forms' selectors change the frame.
 */
@RunWith(RobolectricTestRunner::class)
class EditTextStateTest {

    private val activity = ContextThemeWrapper(
        Robolectric.buildActivity(Activity::class.java).setup().get(),
        androidx.appcompat.R.style.Theme_AppCompat_Light
    )

    @Test
    fun typedTextMarksTheFieldFilledUnlessItShowsAnError() {
        val field = LcwEditText(activity, null)
        field.setText("ada@example.com")
        assertTrue(field.filled)
        assertTrue(R.attr.state_filled in field.drawableState)

        field.setText("")
        assertFalse(field.filled)

        field.error = true
        field.setText("not an address")
        assertFalse(field.filled)
        assertTrue(R.attr.state_error in field.drawableState)

        val input = LcwTextInputEditText(activity, null)
        input.setText("5551234567")
        assertTrue(input.filled)
    }
}
