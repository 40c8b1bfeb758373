package app.text.spans

import android.app.Activity
import android.graphics.Typeface
import android.os.SystemClock
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import app.text.spans.SpanUtils.applyPartSpans
import app.text2.PartClickableSpan
import app.validation3.ValidationError
import app.validation3.ValidationResult
import com.lcw.uicomponent.extensions.SpannablePartTextUiModel
import com.lcw.uicomponent.extensions.SpannableTextUiModel2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import textutil.fromHtml
import validation.ValidationSuccess

/**
 * The texts of the shared components: clickable and bold parts of a sentence (the member
 * advantages, the agreements), HTML texts from the server, and the validators' answers that the
 * edit texts show.
 */
@RunWith(RobolectricTestRunner::class)
class SpanTextTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aPartIsClickableAndBoldAtItsFirstOccurrenceOnlyAndAnAbsentPartIsSkipped() {
        var clicks = 0
        val view = TextView(activity)

        view.applyPartSpans(
            SpannableTextUiModel2(
                "Free shipping on your first order. Free returns.",
                listOf(
                    SpannablePartTextUiModel("free SHIPPING", isBoldStyle = true, onClick = { clicks++ }),
                    SpannablePartTextUiModel("gift wrap", isBoldStyle = true),
                ),
            ),
        )

        val text = view.text as Spanned
        val link = text.getSpans(0, text.length, PartClickableSpan::class.java).single()
        assertEquals(0, text.getSpanStart(link))
        assertEquals("Free shipping".length, text.getSpanEnd(link))
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals(0, text.getSpanStart(bold))

        SystemClock.setCurrentTimeMillis(SystemClock.elapsedRealtime() + 1_000)
        link.onClick(view)
        link.onClick(view)
        assertEquals("a second tap inside the debounce time is dropped", 1, clicks)
    }

    @Test
    fun htmlFromTheServerKeepsItsStylesAndLosesTheTrailingBreaks() {
        val text = "<p>Your order <b>1234</b> is on its way</p>".fromHtml()

        assertEquals("Your order 1234 is on its way", text.toString())
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals("1234", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString())
    }

    @Test
    fun theValidatorsErrorsAndSuccessesAreTheOnesTheEditTextsRead() {
        val error = ValidationResult.ValidationError(errorMessage = "Enter a valid e-mail address")
        val success = ValidationResult.ValidationSuccess("someone@example.com")

        assertEquals(ValidationError("Enter a valid e-mail address"), error)
        assertEquals("Error(validateMessage=Enter a valid e-mail address)", error.toString())
        assertTrue(success is ValidationSuccess)
        assertEquals("someone@example.com", (success as ValidationSuccess).input)
    }
}
