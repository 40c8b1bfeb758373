package app.session4

import android.content.Context
import app.login.model.Customer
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

    @Test
    fun aCustomerSessionLogsInWithARegisteredCustomerAndClearingItForgetsTheSession() {
        val session = SessionPreferences(context, json)
        val store = CustomerSessionStore(session, FavoriteOptionStore(context, json), context, json)
        store.setGuestSessionToken("guest-1")
        store.setSessionToken("token-1")
        assertEquals("", session.guestSessionToken)

        store.saveCustomer(Customer(customerId = 7, customerType = "NotRegistered"))
        assertFalse(store.isLoggedIn())
        store.saveCustomer(Customer(customerId = 7, customerType = "Registered", firstName = "Ada"))
        assertTrue(store.isLoggedIn())
        assertEquals("Ada", SessionPreferences(context, json).getCustomer()?.firstName)

        store.clearSession()
        assertFalse(store.isLoggedIn())
        assertEquals(0L, session.customerId)
        assertEquals("", session.sessionToken)
        assertEquals("", store.getCustomer().firstName)
    }

    @Test
    fun storedStringsFallBackToTheDefaultWhenMissingNullOrUndecryptable() {
        val store = CustomerSessionStore(SessionPreferences(context, json), FavoriteOptionStore(context, json), context, json)
        SessionPreferences(context, json).getSharedPreferences().saveString("plain", "null")
        assertEquals("default", store.getStoredString("plain", "default"))
        SessionPreferences(context, json).getSharedPreferences().saveString("plain", "value")
        assertEquals("value", store.getStoredString("plain", "default"))
        // No key file in the app's files: the encrypted value can't be read.
        assertEquals("default", store.getStringPref("plain", "default"))
    }
}
