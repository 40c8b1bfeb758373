package app.config.prefs

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CookiePreferencesTest {

    @Test
    fun theCookieChoicesStartRefusedAndEachIsKeptOnItsOwn() {
        val context = RuntimeEnvironment.getApplication()
        val first = CookiePreferences(context)
        assertFalse(first.compulsoryCookie || first.performanceCookie || first.functionalCookie || first.advertisingCookie)

        first.compulsoryCookie = true
        first.functionalCookie = true

        val reopened = CookiePreferences(context)
        assertTrue(reopened.compulsoryCookie)
        assertTrue(reopened.functionalCookie)
        assertFalse(reopened.performanceCookie)
        assertFalse(reopened.advertisingCookie)
    }
}
