package app.util8

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** The text helpers that the screens put labels, colours and localized templates through. */
@RunWith(RobolectricTestRunner::class)
class StringUtilsTest {

    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun colorsFromTheServerFallBackToTransparentUnlessTheyAreHexCodes() {
        assertEquals("#FF0000", sanitizeColor("#FF0000"))
        assertEquals("#80FF0000", sanitizeColor("#80FF0000"))
        assertEquals("#00000000", sanitizeColor(""))
        assertEquals("#00000000", sanitizeColor("FF0000"))
        assertEquals("#00000000", sanitizeColor("#FF 000"))
        assertEquals("#00000000", sanitizeColor("#FF0000FF0"))
    }

    @Test
    fun placeholdersAreFilledInIndexOrder() {
        assertEquals("3 items for 20 TL", "{0} items for {1} TL".formatPlaceholders("3", "20"))
        assertEquals("b b", "{0} {0}".formatPlaceholders("b"))
    }

    @Test
    fun requiredFieldsGetTheAsteriskOnTheReadingEnd() {
        Locale.setDefault(Locale.forLanguageTag("en-US"))
        assertEquals("Name*", "Name".addDirectionalAsterisk())
        Locale.setDefault(Locale.forLanguageTag("ar-EG"))
        assertEquals("*Name", "Name".addDirectionalAsterisk())
    }
}
