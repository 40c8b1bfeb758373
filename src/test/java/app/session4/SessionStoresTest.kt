package app.session4

import android.content.Context
import app.prefs.saveString
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SessionStoresTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun sessionValuesSurviveANewStoreAndStayApart() {
        SessionPreferences(context, json).apply {
            sessionToken = "token-1"
            guestSessionToken = "guest-1"
            customerId = 42L
            isCaptchaRequired = true
        }

        val reopened = SessionPreferences(context, json)

        assertEquals("token-1", reopened.sessionToken)
        assertEquals("guest-1", reopened.guestSessionToken)
        assertEquals(42L, reopened.customerId)
        assertTrue(reopened.isCaptchaRequired)
        assertFalse(reopened.isSensorDataRequired)
    }

    @Test
    fun anEmptyStoreGivesDefaultsAndNoCustomer() {
        val prefs = SessionPreferences(context, json)

        assertEquals("", prefs.sessionToken)
        assertEquals(0L, prefs.customerId)
        assertFalse(prefs.imageSearchConfirmation)
        assertNull(prefs.getCustomer())
    }

    @Test
    fun favouriteOptionsRoundTripAndUnreadableDataGivesAnEmptyList() {
        val store = FavoriteOptionStore(context, json)
        store.saveFavoriteOptions(listOf(3L, 1L, 2L))
        assertEquals(listOf(3L, 1L, 2L), FavoriteOptionStore(context, json).getFavoriteOptions())

        store.getSharedPreferences().saveString("favorite_option_list", "not a list")
        assertEquals(emptyList<Long>(), store.getFavoriteOptions())
    }
}
