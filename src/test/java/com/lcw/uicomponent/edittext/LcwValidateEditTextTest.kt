package com.lcw.uicomponent.edittext

import android.view.View
import app.view.ValidationRule
import com.belrator.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The form row as the checkout's card form configures it: its rule's messages and its right icon. */
@RunWith(RobolectricTestRunner::class)
class LcwValidateEditTextTest {

    @Test
    fun theCardFormsRuleShowsItsMessagesAndTheIconRunsItsAction() {
        val field = LcwValidateEditText(RuntimeEnvironment.getApplication(), null)
        var iconTaps = 0
        field.configure(
            title = "Card number",
            hint = "0000",
            rightIconClickAction = { iconTaps++ },
            validationRule = ValidationRule("empty", "invalid") { it.length == 16 },
        )

        field.validateText("")
        assertEquals("empty", field.binding.tvError.text.toString())
        field.validateText("1234")
        assertEquals("invalid", field.binding.tvError.text.toString())
        field.validateText("1234567812345678")
        assertTrue(field.isValid)

        field.findViewById<View>(R.id.ivRightIcon)!!.performClick()
        assertEquals(1, iconTaps)
    }
}
