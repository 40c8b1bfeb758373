/*
 * Exposes read-only boolean and string settings, each backed by a delegate built from the one
 * SharedPreferences returned by getSharedPreferences(). Every delegate initializer calls
 * getSharedPreferences() while the object is being constructed. So the lazy instance is created
 * inside the constructor, not on the first property read, and all delegates share it.
 */
package app.config.prefs

import android.content.Context
import android.content.SharedPreferences
import app.home.ActionDispatcher
import app.prefdelegate.booleanPreference
import app.prefstore.preferenceStore
import app.prefdelegate.stringPreference

class FeaturePreferences(val context: Context) {

    /**
     * This must stay above the delegated properties. Kotlin runs property initializers from top to
     * bottom, and those initializers call getSharedPreferences(), which reads this field. If it
     * were placed below them, it would still be null at that point and construction would fail
     * with a NullPointerException.
     */
    val sharedPreferencesLazy =
        lazy(ActionDispatcher(this,10))

    val quickLookButton by getSharedPreferences().preferenceStore().booleanPreference()
    val changeRedirectPageCategory by getSharedPreferences().preferenceStore().booleanPreference()
    val giftCardMagnifier by getSharedPreferences().preferenceStore().booleanPreference()
    val addingSslLogoCart by getSharedPreferences().preferenceStore().booleanPreference()
    val cardClosedCoupon by getSharedPreferences().preferenceStore().booleanPreference()
    val showListFirst by getSharedPreferences().preferenceStore().booleanPreference()
    val changingHomepageDesignInTabBar by getSharedPreferences().preferenceStore().booleanPreference()
    val similarProductsInLastImage by getSharedPreferences().preferenceStore().booleanPreference()
    val mostUsedDeliveryOption by getSharedPreferences().preferenceStore().booleanPreference()
    val displayingMultipleImage by getSharedPreferences().preferenceStore().booleanPreference()
    val redesignCombineAndSimilarSection by getSharedPreferences().preferenceStore().booleanPreference()
    val addToCartBtnColorChange by getSharedPreferences().preferenceStore().booleanPreference()
    val myDiscountsTextChange by getSharedPreferences().preferenceStore().booleanPreference()
    val giftNoteSelection by getSharedPreferences().preferenceStore().booleanPreference()
    val priceFilteringSection by getSharedPreferences().preferenceStore().booleanPreference()
    val shareFeatureScreenshot by getSharedPreferences().preferenceStore().booleanPreference()

    val productDetailInterestItemsKey by getSharedPreferences().preferenceStore().stringPreference()
    val searchSearchProductsKey by getSharedPreferences().preferenceStore().stringPreference()
    val productListProductsKey by getSharedPreferences().preferenceStore().stringPreference()
    val productListDeeplinkKey by getSharedPreferences().preferenceStore().stringPreference()
    val recommendationTopPicksKey by getSharedPreferences().preferenceStore().stringPreference()
    val recommendationEmptySearchKey by getSharedPreferences().preferenceStore().stringPreference()

    fun getSharedPreferences(): SharedPreferences {
        // Reading value runs the lazy initializer only on the first call, and later calls return
        // the same stored object. The result is cast, so an initializer that yields anything other
        // than SharedPreferences throws ClassCastException here, during construction.
        return sharedPreferencesLazy.value as SharedPreferences
    }
}
