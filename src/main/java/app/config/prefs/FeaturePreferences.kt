package app.config.prefs

import android.content.Context
import android.content.SharedPreferences
import app.dispatch.TaggedDispatcher
import app.home.ActionDispatcher
import app.util.wrapPreferences

/**
 * Feature flags and keys all read from one SharedPreferences instance, created lazily through
 * ActionDispatcher with tag 10.
 */
class FeaturePreferences(val context: Context) {

    /**
     * This must be declared above the delegated properties. Their initializers call
     * getSharedPreferences() during construction, and a lazy declared later would still be null
     * there.
     */
    val sharedPreferencesLazy =
        lazy(ActionDispatcher(this,10))

    /**
     * Each delegate wraps the preferences when it is built, so constructing this class forces the
     * lazy at once rather than on the first flag read.
     */
    val quickLookButton by TaggedDispatcher.booleanPreference(getSharedPreferences().wrapPreferences())
    val changeRedirectPageCategory by TaggedDispatcher.booleanPreference(getSharedPreferences().wrapPreferences())
    val giftCardMagnifier by TaggedDispatcher.booleanPreference(getSharedPreferences().wrapPreferences())
    val addingSslLogoCart by TaggedDispatcher.booleanPreference(getSharedPreferences().wrapPreferences())
    val cardClosedCoupon by TaggedDispatcher.booleanPreference(getSharedPreferences().wrapPreferences())
    val showListFirst by TaggedDispatcher.booleanPreference(getSharedPreferences().wrapPreferences())
    val changingHomepageDesignInTabBar by TaggedDispatcher.booleanPreference(getSharedPreferences().wrapPreferences())
    val similarProductsInLastImage by TaggedDispatcher.booleanPreference(getSharedPreferences().wrapPreferences())
    val mostUsedDeliveryOption by TaggedDispatcher.booleanPreference(getSharedPreferences().wrapPreferences())
    val displayingMultipleImage by TaggedDispatcher.booleanPreference(getSharedPreferences().wrapPreferences())
    val redesignCombineAndSimilarSection by TaggedDispatcher.booleanPreference(getSharedPreferences().wrapPreferences())
    val addToCartBtnColorChange by TaggedDispatcher.booleanPreference(getSharedPreferences().wrapPreferences())
    val myDiscountsTextChange by TaggedDispatcher.booleanPreference(getSharedPreferences().wrapPreferences())
    val giftNoteSelection by TaggedDispatcher.booleanPreference(getSharedPreferences().wrapPreferences())
    val priceFilteringSection by TaggedDispatcher.booleanPreference(getSharedPreferences().wrapPreferences())
    val shareFeatureScreenshot by TaggedDispatcher.booleanPreference(getSharedPreferences().wrapPreferences())

    /**
     * String keys share the same backing store as the boolean flags.
     */
    val productDetailInterestItemsKey by TaggedDispatcher.stringPreference(getSharedPreferences().wrapPreferences())
    val searchSearchProductsKey by TaggedDispatcher.stringPreference(getSharedPreferences().wrapPreferences())
    val productListProductsKey by TaggedDispatcher.stringPreference(getSharedPreferences().wrapPreferences())
    val productListDeeplinkKey by TaggedDispatcher.stringPreference(getSharedPreferences().wrapPreferences())
    val recommendationTopPicksKey by TaggedDispatcher.stringPreference(getSharedPreferences().wrapPreferences())
    val recommendationEmptySearchKey by TaggedDispatcher.stringPreference(getSharedPreferences().wrapPreferences())

    /**
     * This throws ClassCastException if the lazy factory yields anything other than
     * SharedPreferences.
     */
    fun getSharedPreferences(): SharedPreferences {
        return sharedPreferencesLazy.value as SharedPreferences
    }
}
