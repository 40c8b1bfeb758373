package ui.datemask

import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The card form's expiry field: the month separator goes in as the user types MM/YY. */
@RunWith(RobolectricTestRunner::class)
class DateTextWatcherTest {

    private val field = EditText(RuntimeEnvironment.getApplication()).apply {
        addTextChangedListener(DateTextWatcher(this))
    }

    private fun type(keys: String): String {
        keys.forEach { field.append(it.toString()) }
        return field.text.toString()
    }

    private fun backspace(): String {
        field.text.delete(field.text.length - 1, field.text.length)
        return field.text.toString()
    }

    @Test
    fun aTwoDigitMonthGetsItsSeparatorAndTheYearFollows() {
        assertEquals("1", type("1"))
        assertEquals("12/", type("2"))
        assertEquals("12/25", type("25"))
        assertEquals(field.text.length, field.selectionEnd)
    }

    @Test
    fun monthsThatCannotTakeASecondDigitArePadded() {
        assertEquals("05/", type("5"))
        field.setText("")
        assertEquals("01/3", type("13"))
        field.setText("")
        assertEquals("01/", type("a"))
    }

    @Test
    fun aLetterAfterTheMonthsFirstDigitIsKeptWithoutACrash() {
        assertEquals("1a/", type("1a"))
    }

    @Test
    fun deletingTheSeparatorAlsoRemovesTheMonthsSecondDigit() {
        type("12")
        assertEquals("1", backspace())
        // Inside "MM/YY" a backspace deletes one character only.
        type("2")
        type("25")
        assertEquals("12/2", backspace())
    }
}
