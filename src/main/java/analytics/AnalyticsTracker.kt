/*
 * Packs several unrelated roles into one class, chosen by the constructor and recorded in kind:
 * crash-report directories (0), a holder of four data sources and two transports (1), a
 * stream-spec builder (2), a request description (3), an analytics event dispatcher (4) and
 * session metadata (5). The seven untyped fields are shared by every role, so each method casts
 * them to what its own constructor stored and fails with a ClassCastException on an object of
 * another kind. For kind 4, handleEvent routes each event by its runtime type to Firebase,
 * Insider, Adjust, Facebook or a coroutine send, and its many aliases all lead there.
 */
package analytics

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.Range
import android.util.Size
import androidx.appcompat.widget.s3_2
import androidx.compose.foundation.lazy.layout.h1_2
import androidx.recyclerview.widget.y2_2
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.events.EventSender
import androidx.core.os.bundleOf
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.StreamSpec
import app.core.CapiAdapter
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.pelteno.insider.Insider
import com.pelteno.insider.InsiderEvent
import com.pelteno.insider.InsiderUser
import app.util11.hash
import com.google.firebase.analytics.FirebaseAnalytics.ConsentStatus
import com.google.firebase.analytics.FirebaseAnalytics.ConsentType
import crashmodel.ProcessDetails
import app.insider.InsiderLoginHandler
import analytics.event4.AdjustEvent2
import analytics.event4.AnalyticsEvent
import analytics.event4.EvamEvent
import analytics.event4.PageViewEvent
import analytics.event4.CapiEvent
import analytics.event4.FacebookEvent
import analytics.event4.FirebaseEvent
import analytics.event4.FirebaseEventSource
import analytics.event4.ServiceCallEvent
import flags.TrackingPermission
import androidx.camera.core.DynamicRange
import dagger.Lazy
import java.io.File
import java.math.BigDecimal
import java.net.URI
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.Currency
import java.util.Date
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import app.locale.CountrySettings
import app.locale.LanguageSettings
import logging.Logger
import markers.Marker
import app.crash.metadata.MetadataStore
import net.Headers
import net.Transport
import numbers.orZero
import payloads.toJsonString
import process.ProcessDetailsProvider
import providers.AnalyticsProvider
import reporting.ErrorReporter
import sources.DataSource
import support.Factories
import timing.Clock
import timing.TimeUnitType
import firebase.FirebaseAnalyticsHolder
import worker.BackgroundWorker

/**
 * The fields hold different values depending on [kind]; each constructor documents its own use.
 */
class AnalyticsTracker {

    /**
     * Set once by each constructor and never changed; toString reads it to format a request
     * description for kind 3 only.
     */
    val kind: Int
    /**
     * Holds the CapiAdapter for kind 4, the HTTP method for kind 3, the process name for kind 0,
     * the session id for kind 5, the first source for kind 1 and the resolution Size for kind 2.
     */
    var capiClient: Any? = null
    /**
     * Holds the EventSender for kind 4, the base URL for kind 3, the files directory for kind 0,
     * the MetadataStore for kind 5, the second source for kind 1 and the original configured
     * resolution for kind 2.
     */
    var backendClient: Any? = null
    /**
     * Holds the ErrorReporter for kind 4, the request path for kind 3, the crash root directory
     * for kind 0, the BackgroundWorker for kind 5, the third source for kind 1 and the
     * DynamicRange for kind 2.
     */
    var errorReporter: Any? = null
    /**
     * Holds the Firebase holder for kind 4, the query TreeMap for kind 3, the open-sessions
     * directory for kind 0, the fourth source for kind 1 and the session type Int for kind 2.
     */
    var tracker: Any? = null
    /**
     * Holds the Lazy Insider handler for kind 4, the Headers for kind 3, the reports directory for
     * kind 0, the first transport for kind 1 and the frame rate Range for kind 2.
     */
    var insiderManager: Any? = null
    /**
     * Holds the Json instance for kind 4, the content type for kind 3, the priority-reports
     * directory for kind 0, the second transport for kind 1 and the implementation Config for kind
     * 2.
     */
    var json: Any? = null
    /**
     * Holds the Android Context for kind 4, the body bytes for kind 3, the native-reports
     * directory for kind 0, an AtomicMarkableReference for kind 5 and the zslDisabled flag for
     * kind 2.
     */
    var context: Any? = null

    /** The scope the tracker's background sends run in (handed out by LazyProvider's kind 28). */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Leaves every field null; callers assign the stream-spec values to the public fields before
     * calling buildStreamSpec.
     */
    constructor() {
        kind = 2
    }

    /**
     * Reads the kind 2 fields as stream-spec properties and collects the name of each null one, so
     * a single exception lists all of them; with only the session type and the zsl flag unset the
     * message is "Missing required properties: sessionType zslDisabled".
     */
    fun buildStreamSpec(): StreamSpec {
        // Each name carries its own leading space, which separates the names after the colon.
        var missing = if (capiClient as Size? == null) {
            " resolution"
        } else {
            ""
        }
        if (backendClient as Size? == null) {
            missing += " originalConfiguredResolution"
        }
        if (errorReporter as DynamicRange? == null) {
            missing += " dynamicRange"
        }
        if (tracker as Int? == null) {
            missing += " sessionType"
        }
        if (insiderManager as Range<*>? == null) {
            missing += " expectedFrameRateRange"
        }
        if (context as Boolean? == null) {
            missing += " zslDisabled"
        }
        // Only a complete set of the six checked properties reaches the builder below.
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        return StreamSpec.builder(capiClient as Size).setOriginalConfiguredResolution(backendClient as Size)
            .setDynamicRange(errorReporter as DynamicRange).setSessionType(tracker as Int)
            .setExpectedFrameRateRange(insiderManager as Range<Int>).setImplementationOptions(json as Config)
            .setZslDisabled(context as Boolean).build()
    }

    /**
     * Resolves name against the files directory a kind 0 tracker keeps in backendClient and
     * removes that tree; a missing file is ignored, and the debug line is written only when the
     * top entry was deleted and FirebaseCrashlytics debug logging is enabled.
     */
    fun deleteFileSystem(name: String) {
        val file = File(backendClient as File?, name)
        if (file.exists() && deleteRecursively(file)) {
            val message = "Deleted previous Crashlytics file system: " + file.path
            // Level 3 is Log.DEBUG.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
        }
    }

    fun buildUrl(): String {
        val builder = Uri.parse(backendClient as String?).buildUpon()
        // An empty or null path leaves whatever path the base URL already has.
        if (!TextUtils.isEmpty(errorReporter as String?)) {
            builder.path(errorReporter as String?)
        }
        val queries = tracker as TreeMap<*, *>?
        if (queries != null) {
            // TreeMap iteration is in sorted key order, so the same map always yields the same
            // parameter order.
            for ((key, value) in queries) {
                builder.appendQueryParameter(key as String?, value as String?)
            }
        }
        var url = builder.build().toString()
        // When decoding throws, the encoded form built above is returned.
        try {
            url = URLDecoder.decode(url, "UTF-8")
        } catch (e: Exception) {
        }
        return url
    }

    /**
     * Creates the session's folder below the open-sessions directory of a kind 0 tracker on demand
     * and returns a File inside it; only the folder is created, not the file, and a folder that
     * already exists is used as it is.
     */
    fun getSessionFile(sessionId: String, fileName: String): File {
        val sessionsDir = tracker as File?
        val sessionDir = File(sessionsDir, sessionId)
        sessionDir.mkdirs()
        return File(sessionDir, fileName)
    }

    /**
     * Wraps the call details in a ServiceCallEvent and hands it to the Firebase holder's
     * consentProvider on a new IO coroutine.
     */
    fun trackServiceCall(
        time: Long,
        serviceName: String?,
        serviceMethod: String?,
        customerId: String,
        culture: String,
        request: String?,
        response: String?
    ) {
        val firebaseTracker = tracker as FirebaseAnalyticsHolder
        val client = firebaseTracker.consentProvider
        val event = ServiceCallEvent(time, serviceName, serviceMethod, customerId, culture, request, response)
        // The launch is not awaited, so this method returns before the send has finished.
        CoroutineScope(Dispatchers.IO).launch {
            client.send(event)
        }
    }

    /**
     * Logs Firebase's screen_view event with the name under screen_name; a null name is stored in
     * the bundle as a null value.
     */
    fun trackScreenView(screenName: String?) {
        val firebaseTracker = tracker as FirebaseAnalyticsHolder
        val analytics = firebaseTracker.analytics
        val bundle = bundleOf("screen_name" to screenName)
        analytics.logEvent("screen_view", bundle)
    }

    /**
     * Copies a kind 3 request back into a new s3_2: the path goes to its constructor, the other
     * parts into its fields, and the query map is merged into the builder's own map.
     */
    fun toBuilder(): s3_2 {
        val builder = s3_2(errorReporter as String?)
        builder.c = backendClient as String?
        val body = context as ByteArray?
        val contentType = json as String?
        builder.e = body
        builder.f = contentType
        builder.h = insiderManager as Headers?
        builder.g = capiClient as String?
        val queries = tracker as TreeMap<*, *>? ?: return builder
        // The map is created only when absent, so putAll has a target; existing builder entries
        // stay unless a key repeats, in which case the request's value replaces them.
        if (builder.b as TreeMap<*, *>? == null) {
            builder.b = TreeMap<Any?, Any?>()
        }
        @Suppress("UNCHECKED_CAST")
        (builder.b as TreeMap<Any?, Any?>).putAll(queries)
        return builder
    }

    /**
     * Called after each provider send in handleEvent; its observable effect here is that a null
     * eventName makes checkNotNull fail inside runCatching, which leads to report() on the kind 4
     * error reporter.
     */
    private fun logTrackedEvent(provider: AnalyticsProvider, eventName: String?, payload: String?) {
        val reporter = errorReporter as ErrorReporter?
        System.currentTimeMillis()
        val result = runCatching {
            checkNotNull(eventName)
            if (!payload.isNullOrEmpty()) {
                StringBuilder("Event payload: ").append(payload).append("\n")
            }
            provider.name
            TimeUnitType.values()
            Clock
        }
        if (result.exceptionOrNull() != null) {
            reporter!!.report()
        }
    }

    /**
     * Maps each ad flag to GRANTED when true and DENIED when false, grants analytics storage
     * unconditionally, and passes the four-entry map to Firebase's setConsent. For example (true,
     * false, false) grants ad storage and denies ad user data and ad personalization.
     */
    fun updateConsent(adStorage: Boolean, adUserData: Boolean, adPersonalization: Boolean) {
        val analytics = (tracker as FirebaseAnalyticsHolder).analytics
        val denied = ConsentStatus.DENIED
        val granted = ConsentStatus.GRANTED
        val adStorageStatus = if (adStorage) granted else denied
        val adUserDataStatus = if (adUserData) granted else denied
        val adPersonalizationStatus = if (adPersonalization) granted else denied
        // LinkedHashMap keeps the four consent types in insertion order.
        val consent = LinkedHashMap<ConsentType, ConsentStatus>()
        consent[ConsentType.AD_STORAGE] = adStorageStatus
        consent[ConsentType.ANALYTICS_STORAGE] = granted
        consent[ConsentType.AD_USER_DATA] = adUserDataStatus
        consent[ConsentType.AD_PERSONALIZATION] = adPersonalizationStatus
        // Ordinal 0 is GRANTED, ordinal 1 is DENIED.
        val bundle = Bundle()
        val storageStatus = consent[ConsentType.AD_STORAGE]
        if (storageStatus != null) {
            when (storageStatus.ordinal) {
                0 -> bundle.putString("ad_storage", "granted")
                1 -> bundle.putString("ad_storage", "denied")
            }
        }
        val analyticsStatus = consent[ConsentType.ANALYTICS_STORAGE]
        if (analyticsStatus != null) {
            when (analyticsStatus.ordinal) {
                0 -> bundle.putString("analytics_storage", "granted")
                1 -> bundle.putString("analytics_storage", "denied")
            }
        }
        val userDataStatus = consent[ConsentType.AD_USER_DATA]
        if (userDataStatus != null) {
            when (userDataStatus.ordinal) {
                0 -> bundle.putString("ad_user_data", "granted")
                1 -> bundle.putString("ad_user_data", "denied")
            }
        }
        val personalizationStatus = consent[ConsentType.AD_PERSONALIZATION]
        if (personalizationStatus != null) {
            when (personalizationStatus.ordinal) {
                0 -> bundle.putString("ad_personalization", "granted")
                1 -> bundle.putString("ad_personalization", "denied")
            }
        }
        analytics.setConsent(consent)
    }

    /**
     * Attaches country code, currency and short language code to every later Firebase event; the
     * holder's analyticsConfig must be CountrySettings and its preferences LanguageSettings, or
     * the casts throw.
     */
    fun setDefaultEventParameters() {
        val firebaseTracker = tracker as FirebaseAnalyticsHolder
        val analytics = firebaseTracker.analytics
        val countrySettings = firebaseTracker.analyticsConfig as CountrySettings
        val bundle = bundleOf(
            "countryCode" to countrySettings.countryCode(),
            "currency" to countrySettings.currency,
            "languageCode" to (firebaseTracker.preferences as LanguageSettings).shortLangCode
        )
        // Bundle(bundle) hands Firebase a copy of the bundle built above.
        analytics.setDefaultEventParameters(Bundle(bundle))
    }

    /**
     * Sets the same id on Firebase and as Adjust's global userid callback parameter; handleEvent
     * calls it after login or register, and with null on logout.
     */
    fun setUserId(userId: String?) {
        (tracker as FirebaseAnalyticsHolder).analytics.setUserId(userId)
        Adjust.addGlobalCallbackParameter("userid", userId)
    }

    /**
     * Tests the event against each supported type in turn instead of stopping at the first match,
     * so an event implementing several of them reaches each provider in the order Firebase,
     * Insider, Adjust, Facebook, CAPI, backend. An early return in one branch (no Firebase name,
     * Adjust without permission, empty Facebook name) also skips every later branch.
     */
    fun handleEvent(event: AnalyticsEvent) {
        // Cast up front, so a tracker of another kind fails here before any provider is reached.
        val json = this.json as Json
        if (event is FirebaseEvent) {
            // A null name ends handleEvent, so none of the later providers see this event.
            val name = event.eventName() ?: return
            val firebaseTracker = tracker as FirebaseAnalyticsHolder
            val bundle = event.toBundle()
            firebaseTracker.analytics.logEvent(name, bundle)
            val currentName = event.eventName()
            TrackingPermission.isGranted()
            // The user id is set only after the login or register event itself has been logged.
            if (currentName == "login" || event.eventName() == "register") {
                setUserId(event.userId())
            }
            if (event.eventName() == "logout") {
                setUserId(null)
            }
            logTrackedEvent(AnalyticsProvider.Firebase, name, event.toBundle().toJsonString())
        }
        if (event is FirebaseEventSource) {
            // An empty source name skips Insider without ending handleEvent, so the later branches
            // still run.
            if (event.sourceName().isNotEmpty()) {
                // The Lazy is resolved only once an Insider event arrives, and its value must be
                // an InsiderLoginHandler.
                val manager = (insiderManager as Lazy<*>).get() as InsiderLoginHandler
                when (event.sourceName()) {
                    "logout" -> {
                        val insider = Insider.Instance
                        insider.currentUser.logout()
                        val currentUser: InsiderUser? = insider.currentUser
                        currentUser?.logout()
                        // The logout tag event is sent without parameters after the user has been
                        // logged out.
                        insider.tagEvent("logout").build()
                        logTrackedEvent(AnalyticsProvider.Insider, event.sourceName(), null)
                    }
                    "register" -> {
                        // Sign-up is confirmed with Insider before the login handler receives the
                        // name and params; this case writes no record through logTrackedEvent.
                        Insider.Instance.signUpConfirmation()
                        manager.trackAuthEvent(event.sourceName(), event.sourceParams())
                    }
                    "item_added_to_wishlist" -> {
                        // A null product skips both the Insider call and the record; add_to_cart
                        // and the product detail case follow the same rule.
                        val product = event.product()
                        if (product != null) {
                            Insider.Instance.itemAddedToWishlist(product)
                            logTrackedEvent(AnalyticsProvider.Insider, event.sourceName(), product.productID)
                        }
                    }
                    "visit_home_page" -> {
                        Insider.Instance.visitHomePage()
                        logTrackedEvent(AnalyticsProvider.Insider, event.sourceName(), null)
                    }
                    "login" -> {
                        manager.trackAuthEvent(event.sourceName(), event.sourceParams())
                        // The record payload is the params as a JSON object of strings, with null
                        // values as empty strings, or null when there are no params; {order=5,
                        // gift=null} becomes {"order":"5","gift":""}.
                        val payload = event.sourceParams().takeIf { it.isNotEmpty() }
                            ?.mapValues { it.value?.toString() ?: "" }
                            ?.let { json.encodeToString(it) }
                        logTrackedEvent(AnalyticsProvider.Insider, event.sourceName(), payload)
                    }
                    "add_to_cart" -> {
                        val product = event.product()
                        if (product != null) {
                            Insider.Instance.itemAddedToCart(product)
                            logTrackedEvent(AnalyticsProvider.Insider, event.sourceName(), product.productID)
                        }
                    }
                    "cart_cleared" -> {
                        Insider.Instance.cartCleared()
                        logTrackedEvent(AnalyticsProvider.Insider, event.sourceName(), null)
                    }
                    "itemPurchased" -> {
                        // A missing or non-String order number becomes an empty string, and the
                        // purchases are still sent.
                        val orderNumber = event.sourceParams()["order_number_param"] as? String ?: ""
                        // Each product becomes its own Insider purchase and its own record, whose
                        // payload is the pair as JSON, e.g. {"first":"A1","second":"P9"}; an empty
                        // product list sends nothing.
                        event.products().forEach { product ->
                            Insider.Instance.itemPurchased(orderNumber, product)
                            logTrackedEvent(
                                AnalyticsProvider.Insider,
                                event.sourceName(),
                                json.encodeToString(Pair(orderNumber, product.productID))
                            )
                        }
                    }
                    "visitProductDetailPage" -> {
                        val product = event.product()
                        if (product != null) {
                            Insider.Instance.visitProductDetailPage(product)
                            // The summary is encoded as a JSON string, so the payload carries
                            // surrounding quotes.
                            val summary = "Event Name : " + product.name + " Parameters : " +
                                product.productSummary
                            logTrackedEvent(AnalyticsProvider.Insider, event.sourceName(), json.encodeToString(summary))
                        }
                    }
                    "item_removed_from_wishlist" -> {
                        // The id must be a String; any other type or a missing key skips the
                        // removal and the record.
                        val productId = event.sourceParams()["product_id"] as? String
                        if (productId != null) {
                            Insider.Instance.itemRemovedFromWishlist(productId)
                            logTrackedEvent(AnalyticsProvider.Insider, event.sourceName(), productId)
                        }
                    }
                    "visitCartPage" -> {
                        // Insider receives all products in one call, while one record per product
                        // pairs the list id with that product's id.
                        val listId = event.sourceParams()["item_list_id"] as? String ?: ""
                        Insider.Instance.visitCartPage(event.products().toTypedArray())
                        for (product in event.products()) {
                            logTrackedEvent(
                                AnalyticsProvider.Insider,
                                event.sourceName(),
                                json.encodeToString(Pair(listId, product.productID))
                            )
                        }
                    }
                    "remove_from_cart" -> {
                        val productId = event.sourceParams()["product_id"] as? String
                        if (productId != null) {
                            Insider.Instance.itemRemovedFromCart(productId)
                            logTrackedEvent(AnalyticsProvider.Insider, event.sourceName(), productId)
                        }
                    }
                    else -> {
                        // Unknown names become a custom Insider tag event; each parameter goes to
                        // the typed method matching its runtime type, checked in the order String,
                        // Int, Double, Boolean, Date, array, and anything else is sent as its
                        // toString text.
                        if (event.sourceParams().isNotEmpty()) {
                            val insiderEvent: InsiderEvent = Insider.Instance.tagEvent(event.sourceName())
                            for (entry in event.sourceParams().entries) {
                                val value = entry.value
                                // Each continue keeps a parameter from being added a second time
                                // as a string by the fallback at the end.
                                if (value is String) {
                                    insiderEvent.addParameterWithString(entry.key, entry.value as String)
                                    continue
                                }
                                if (value is Int) {
                                    insiderEvent.addParameterWithInt(entry.key, entry.value as Int)
                                    continue
                                }
                                if (value is Double) {
                                    insiderEvent.addParameterWithDouble(entry.key, entry.value as Double)
                                    continue
                                }
                                if (value is Boolean) {
                                    insiderEvent.addParameterWithBoolean(entry.key, entry.value as Boolean)
                                    continue
                                }
                                if (value is Date) {
                                    insiderEvent.addParameterWithDate(entry.key, entry.value as Date)
                                    continue
                                }
                                if (value is Array<*>) {
                                    // An array whose runtime type is not a String array yields
                                    // null here and that parameter is left out.
                                    val strings = entry.value as? Array<String>
                                    if (strings != null) {
                                        insiderEvent.addParameterWithArray(entry.key, strings)
                                    }
                                    continue
                                }
                                // This also takes Long, Float and null values; a null value is
                                // sent as the text "null".
                                insiderEvent.addParameterWithString(entry.key, entry.value.toString())
                            }
                            insiderEvent.build()
                        } else {
                            // With no parameters the tag event is built bare.
                            Insider.Instance.tagEvent(event.sourceName()).build()
                        }
                        val payload = event.sourceParams().takeIf { it.isNotEmpty() }
                            ?.mapValues { it.value?.toString() ?: "" }
                            ?.let { json.encodeToString(it) }
                        logTrackedEvent(AnalyticsProvider.Insider, event.sourceName(), payload)
                    }
                }
            }
        }
        if (event is AdjustEvent2) {
            // Without tracking permission nothing is sent to Adjust and the Facebook, CAPI and
            // backend branches are skipped too.
            if (!TrackingPermission.isGranted()) {
                return
            }
            val adjustEvent = AdjustEvent(event.eventToken())
            val params = event.adjustParams()
            // Each parameter is added both as a callback parameter and as a partner parameter.
            if (params != null) {
                for ((key, value) in params) {
                    adjustEvent.addCallbackParameter(key, value)
                    adjustEvent.addPartnerParameter(key, value)
                }
            }
            // The amount passes through orZero and a null currency becomes an empty string before
            // setRevenue.
            if (event.revenue() != null) {
                val revenue = event.revenue()
                val amount = revenue?.first.orZero()
                val currency = event.revenue()?.second
                adjustEvent.setRevenue(amount, currency ?: "")
            }
            Adjust.trackEvent(adjustEvent)
            logTrackedEvent(
                AnalyticsProvider.AdjustGms,
                event.eventToken(),
                json.encodeToString(adjustEvent.callbackParameters)
            )
        }
        if (event is FacebookEvent) {
            // An empty name ends handleEvent, which also skips the CAPI and backend sends.
            if (event.eventName().isEmpty()) {
                return
            }
            // context must be an Android Context, which only kind 4 stores here; a new logger is
            // created for every event.
            val logger = AppEventsLogger.newLogger(context as Context)
            // Purchases go through logPurchase with amount and currency, every other name through
            // logEvent with the event bundle.
            if (event.eventName() == "fb_mobile_purchase") {
                // Purchase logging is guarded so that failures never reach the caller.
                try {
                    // A null amount becomes zero; if Currency.getInstance throws for the code, the
                    // outer catch drops the purchase but the record below is still written.
                    val amount = BigDecimal.valueOf(event.amount().orZero())
                    val currency = Currency.getInstance(event.currencyCode())
                    val bundle = event.toBundle()
                    // Each CrashShieldHandler layer skips the call when the logger or the class is
                    // already marked as crashing and passes any throwable to the handler instead
                    // of the caller.
                    if (!CrashShieldHandler.isObjectCrashing(logger)) {
                        try {
                            if (!CrashShieldHandler.isObjectCrashing(AppEventsLogger::class.java)) {
                                try {
                                    logger.logPurchase(amount, currency, bundle)
                                } catch (t: Throwable) {
                                    CrashShieldHandler.handleThrowable(t, AppEventsLogger::class.java)
                                }
                            }
                        } catch (t: Throwable) {
                            CrashShieldHandler.handleThrowable(t, logger)
                        }
                    }
                } catch (e: Exception) {
                }
            } else {
                val name = event.eventName()
                logger.logEvent(name, event.toBundle())
            }
            logTrackedEvent(AnalyticsProvider.Facebook, event.eventName(), event.toBundle().toJsonString())
        }
        // CAPI and backend sends run on new IO coroutines, so handleEvent returns before they
        // complete.
        if (event is CapiEvent) {
            val client = capiClient as CapiAdapter
            CoroutineScope(Dispatchers.IO).launch {
                client.send(event)
            }
        }
        if (event is EvamEvent) {
            val client = backendClient as EventSender
            CoroutineScope(Dispatchers.IO).launch {
                client.send(event)
            }
        }
    }

    /** [trackScreenView] under the name that the fragments' base classes use. */
    fun logScreenView(screenName: String?) = trackScreenView(screenName)

    /** [handleEvent] under the name that most callers use. */
    fun track(event: AnalyticsEvent) = handleEvent(event)

    /**
     * One-argument overload; the seven-argument overload further down builds a PageViewEvent and
     * also ends up in handleEvent.
     */
    fun logCustomerEvent(event: AnalyticsEvent) = handleEvent(event)

    /**
     * Same routing as track.
     */
    fun logEvent(event: AnalyticsEvent) = handleEvent(event)

    /** handleEvent under the name the product list's view model posts its events by. */
    fun post(event: AnalyticsEvent) = handleEvent(event)

    /** handleEvent under the name the select product screen's view model sends its events by. */
    fun dispatch(event: AnalyticsEvent) = handleEvent(event)
    /** The product detail screen's name (shrunk) for [handleEvent]. */
    fun o(event: AnalyticsEvent) = handleEvent(event)

    /**
     * Same routing as track.
     */
    fun sendEvent(event: AnalyticsEvent) = handleEvent(event)

    /** The shared favourite list's basket and removal events. */
    fun trackAddToBasket(eventInfo: com.lcw.feature.product.domain.model.productDetail.model.ProductEventInfoUiModel) =
        handleEvent(analytics.productevent.AddToCartFirebaseEvent(eventInfo))

    /**
     * Wraps the card in a RemoveFromWishList event before passing it to handleEvent.
     */
    fun trackRemoveFavorite(product: com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel) =
        handleEvent(events.RemoveFromWishList(product))

    /**
     * Writes a Timber warning with the position; no analytics event is sent.
     */
    fun trackRemoveFavoriteError(position: Int) {
        timber.log.Timber.w("Removing the favourite at %d failed", position)
    }

    /** The change-password screen's continue, after its save event. */
    fun saveChangePasswordBirthday() {
        // Writes an info line only; nothing reaches the analytics providers.
        timber.log.Timber.i("Change password: continue")
    }

    /**
     * A screen's page view for the shop's event service: the country, the screen, the time, the
     * customer and their language, the device ([country] carries the Android id that the screen
     * reports) and the screen the user came from ([fragment]).
     */
    fun logCustomerEvent(
        eventId: Long,
        screenName: String,
        timestamp: String,
        customerId: String,
        culture: String,
        country: String,
        fragment: String
    ) = handleEvent(PageViewEvent(eventId, screenName, timestamp, customerId, culture, country, fragment))

    override fun toString(): String {
        return when (kind) {
            3 -> StringBuilder("BaseRequest{method='").append(capiClient as String?).append("', baseUrl='")
                .append(backendClient as String?).append("', path='").append(errorReporter as String?)
                .append("', heads=").append(insiderManager as Headers?)
                .append(", contentType='").append(json as String?).append("', body=")
                .append(String(context as ByteArray, StandardCharsets.UTF_8)).append('}').toString()
            else -> super.toString()
        }
    }

    /** Request description: method, base URL, path, query map, headers, content type and body. */
    constructor(builder: s3_2) {
        // Copies the builder's parts, then, when the path itself carries a query, splits base URL,
        // path and query apart again.
        kind = 3
        backendClient = builder.c as String?
        insiderManager = builder.h as Headers?
        context = builder.e as ByteArray?
        capiClient = builder.g as String?
        json = builder.f as String?
        val path = builder.d as String
        errorReporter = path
        tracker = builder.b as TreeMap<*, *>?
        if (path.contains("?")) {
            if (tracker as TreeMap<*, *>? == null) {
                tracker = TreeMap<Any?, Any?>()
            }
            // Decoding before parsing means percent-encoded characters are parsed as plain ones; a
            // failed decode keeps the raw string.
            var url = (backendClient as String?) + (errorReporter as String?)
            try {
                url = URLDecoder.decode(url, "UTF-8")
            } catch (e: Exception) {
            }
            try {
                val uri = URI.create(url)
                // A parsed URI without a query part returns with the fields as copied.
                val query = uri.query ?: return
                // Only scheme and host are kept for the base, so a port in the base URL does not
                // carry over.
                backendClient = uri.scheme + "://" + uri.host
                errorReporter = uri.path
                // Pairs are split on & and then on =; a pair with no = or with more than one, such
                // as a=b=c, is skipped, and so is b= because split drops the trailing empty part.
                for (pair in Pattern.compile("&").split(query)) {
                    val parts = Pattern.compile("=").split(pair)
                    if (parts.size == 2) {
                        @Suppress("UNCHECKED_CAST")
                        (tracker as TreeMap<Any?, Any?>)[parts[0]] = parts[1]
                    }
                }
                return
            } catch (e: IllegalArgumentException) {
            }
            // Reached only when URI.create rejects the string, in which case the fields keep the
            // copied values.
            Logger.log("BaseRequest", "parse query failed")
        }
    }

    /** Event dispatcher for Firebase, Insider, Adjust, Facebook and the backend. */
    constructor(
        marker: Marker,
        capiClient: CapiAdapter,
        backendClient: EventSender,
        errorReporter: ErrorReporter,
        analyticsTracker: FirebaseAnalyticsHolder,
        insiderManager: Lazy<*>,
        json: Json,
        context: Context
    ) {
        // Stores each collaborator in the field of the same name, with the Firebase holder in
        // tracker.
        kind = 4
        this.capiClient = capiClient
        this.backendClient = backendClient
        this.errorReporter = errorReporter
        this.tracker = analyticsTracker
        this.insiderManager = insiderManager
        this.json = json
        this.context = context
    }

    /** Crash report directories below the app's files directory. */
    constructor(context: Context) {
        // Lays out folders below filesDir: a root named after the current process, with
        // open-sessions, reports, priority-reports and native-reports inside it, each created
        // eagerly through mkdirs.
        kind = 0
        val processName = (ProcessDetailsProvider.INSTANCE.getCurrentProcessDetails(context) as ProcessDetails).processName
        capiClient = processName
        val filesDir = context.filesDir
        backendClient = filesDir
        // Long process names are hashed, others are made file-name safe.
        val dirName = if (processName.isNotEmpty()) {
            // Process name com.app:sync gives .crashlytics.v3/com.app_sync; names over 40
            // characters use hash(processName) instead, and an empty name uses the fixed v1
            // folder.
            StringBuilder(".crashlytics.v3").append(File.separator)
                .append(
                    if (processName.length > 40) {
                        hash(processName)
                    } else {
                        processName.replace(Regex("[^a-zA-Z0-9.]"), "_")
                    }
                ).toString()
        } else {
            ".com.google.firebase.crashlytics.files.v1"
        }
        // Every directory field is assigned even when mkdirs could not create the directory and
        // only logged it.
        val rootDir = File(filesDir, dirName)
        mkdirs(rootDir)
        errorReporter = rootDir
        val sessionsDir = File(rootDir, "open-sessions")
        mkdirs(sessionsDir)
        tracker = sessionsDir
        val reportsDir = File(rootDir, "reports")
        mkdirs(reportsDir)
        insiderManager = reportsDir
        val priorityReportsDir = File(rootDir, "priority-reports")
        mkdirs(priorityReportsDir)
        json = priorityReportsDir
        val nativeReportsDir = File(rootDir, "native-reports")
        mkdirs(nativeReportsDir)
        this.context = nativeReportsDir
    }

    /** Session metadata backed by a file store. */
    constructor(sessionId: String, fileStore: AnalyticsTracker, worker: BackgroundWorker) {
        // Stores the session id, a MetadataStore over the open-sessions directory of fileStore,
        // and the worker; fileStore must be a kind 0 tracker, whose tracker field holds that
        // directory.
        kind = 5
        tracker = h1_2(this, false)
        insiderManager = h1_2(this, true)
        json = y2_2(16, 0.toByte())
        // Starts with a null value and an unset mark.
        context = AtomicMarkableReference<Any?>(null, false)
        capiClient = sessionId
        backendClient = MetadataStore(MetadataStore.FileStore(fileStore.tracker as File))
        errorReporter = worker
    }

    constructor(
        firstSource: DataSource,
        secondSource: DataSource,
        thirdSource: DataSource,
        fourthSource: DataSource,
        firstTransport: Transport,
        secondTransport: Transport
    ) {
        // Keeps the four sources and two transports in the first six fields in parameter order;
        // context gets what Factories.create returns for this object.
        kind = 1
        context = Factories.create(150, this)
        capiClient = firstSource
        backendClient = secondSource
        errorReporter = thirdSource
        tracker = fourthSource
        insiderManager = firstTransport
        json = secondTransport
    }

    companion object {

        /**
         * Ensures a directory exists at file; a plain file at that path is deleted first so the
         * directory can take its place. Synchronized, so concurrent callers do not interleave
         * between the check and the create; a failure to create is only logged as an error, never
         * thrown.
         */
        @JvmStatic
        @Synchronized
        fun mkdirs(file: File) {
            if (file.exists()) {
                if (file.isDirectory) {
                    return
                }
                val message = "Unexpected non-directory file: $file; deleting file and creating new directory."
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", message, null)
                }
                file.delete()
            }
            if (!file.mkdirs()) {
                Log.e("FirebaseCrashlytics", "Could not create Crashlytics-specific directory: $file", null)
            }
        }

        /**
         * Deletes children depth first, ignoring their results, and returns only whether the top
         * entry itself was removed; listFiles is null for a plain file, so a file is deleted
         * directly.
         */
        @JvmStatic
        fun deleteRecursively(file: File): Boolean {
            val files = file.listFiles()
            if (files != null) {
                for (child in files) {
                    deleteRecursively(child)
                }
            }
            return file.delete()
        }

        /**
         * Returns the shared immutable empty list for null, otherwise a fixed-size list backed by
         * the array, so later writes to the array show in the list.
         */
        @JvmStatic
        fun asListOrEmpty(items: Array<Any?>?): List<Any?> {
            if (items == null) {
                return Collections.EMPTY_LIST
            }
            return items.asList()
        }
    }
}
