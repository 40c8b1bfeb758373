package platform.helper

import app.inject.PlatformHelperCache
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Every call reads mobilePlatformHelper through the PlatformHelperCache delegate and forwards to
 * it. The app's start sets platformHelperCache to the store resolver of the graph.
 */
object PlatformHelperDelegate : MobilePlatformHelper {
    var platformHelperCache: AppStoreProvider? = null
    private val mobilePlatformHelper: MobilePlatformHelper by PlatformHelperCache { platformHelperCache }

    override fun getPlatformInfo(): PlatformInfo = mobilePlatformHelper.getPlatformInfo()

    override fun isMobilePlatform(): Boolean = mobilePlatformHelper.isMobilePlatform()

    /** The names under which the product events go to Firebase. */
    fun getFirebasePlatformHelper(): FirebaseEventNames = FirebaseEventNames
}

/** Firebase's names of the e-commerce events that the product screens send. */
object FirebaseEventNames {
    val addToCartEvent: String = FirebaseAnalytics.Event.ADD_TO_CART
    val selectItemEvent: String = FirebaseAnalytics.Event.SELECT_ITEM
    val viewItemEvent: String = FirebaseAnalytics.Event.VIEW_ITEM
}
