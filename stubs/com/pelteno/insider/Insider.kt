// Stand-in for the Insider engagement SDK (pseudonymized as com.pelteno.insider), which no registry
// serves. It sends nothing but its sessions' payloads: it keeps the current user and answers the calls that the app
// makes; its message centre keeps the SDK's pushes that the app hands it. Its sessions run as the SDK's do: a session starts with the
// app's first started activity and stops when the last one stops; its payload is then stored and the
// SDK's session payload job (SessionPayloadJobService) is scheduled to send it, and a session that
// starts while a payload is still stored hands it to the SDK's worker (SessionPayloadWorker).
package com.pelteno.insider

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

class Insider private constructor() {

    /** The partner name given to [init]; null until the SDK is started. */
    var partnerName: String? = null
        private set

    /** The callbacks given to [registerInsiderCallback]; the stand-in has no events to send them. */
    val callbacks = mutableListOf<Any>()

    /** The user of this session; a login or logout changes its state. */
    val currentUser = InsiderUser()

    /** The stand-in is never frozen by a remote setting. */
    val isSdkFrozen: Boolean get() = false

    fun init(application: Application, partnerName: String) {
        this.partnerName = partnerName
        this.application = application
        // A new process: no activity of the app is started yet.
        started = 0
        application.unregisterActivityLifecycleCallbacks(sessions)
        application.registerActivityLifecycleCallbacks(sessions)
    }

    /** The app's started activities, and the start of the running session (epoch seconds). */
    private var started = 0
    private var sessionStart = 0L

    private val sessions = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            if (started++ > 0) return
            sessionStart = System.currentTimeMillis() / 1000
            val stored = SharedPreferencesHelper.getPreferences(activity, PrefsName.INSIDER.value)
            if (!stored.getString(PrefsKey.STORED_LATEST_SESSION_DATA.value, null).isNullOrEmpty()) {
                SessionPayloadWorker.a(activity.applicationContext)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (--started > 0 || activity.isChangingConfigurations) return
            val payload = JSONObject()
                .put("partner_name", partnerName)
                .put("udid", Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID))
                .put("session_start", sessionStart)
                .put("session_end", System.currentTimeMillis() / 1000)
            SharedPreferencesHelper.getPreferences(activity, PrefsName.INSIDER.value).edit()
                .putString(PrefsKey.STORED_LATEST_SESSION_DATA.value, payload.toString()).apply()
            SessionPayloadJobService.scheduleSessionPayload(activity.applicationContext, 10)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    fun registerInsiderCallback(callback: Any) {
        callbacks += callback
    }

    fun putException(exception: Throwable) {}

    fun createNewProduct(
        productId: String,
        name: String,
        taxonomy: Array<String>,
        imageUrl: String?,
        price: Double,
        currency: String,
    ): InsiderProduct = InsiderProduct(productId, name, taxonomy, imageUrl, price, currency)

    fun tagEvent(name: String): InsiderEvent = InsiderEvent(name)

    fun signUpConfirmation() {}

    fun visitHomePage() {}

    fun visitProductDetailPage(product: InsiderProduct) {}

    fun visitCartPage(products: Array<InsiderProduct>) {}

    fun itemAddedToCart(product: InsiderProduct) {}

    fun itemRemovedFromCart(productId: String) {}

    fun cartCleared() {}

    fun itemPurchased(saleId: String, product: InsiderProduct) {}

    fun itemAddedToWishlist(product: InsiderProduct) {}

    fun itemRemovedFromWishlist(productId: String) {}

    /** The app that [init] started the SDK in, whose preferences keep the message centre. */
    private var application: Application? = null

    /**
     * [callback] gets the message centre's messages received from [startDate] to [endDate], newest
     * first and at most [limit], as a JSON array.
     */
    fun getMessageCenterData(limit: Int, startDate: Date, endDate: Date, callback: MessageCenterCallback) {
        val kept = application?.let { messages(it) } ?: JSONArray()
        val found = (0 until kept.length()).map { kept.getJSONObject(it) }
            .filter { it.getLong("receivedAt") in startDate.time..endDate.time }
            .sortedByDescending { it.getLong("receivedAt") }.take(limit)
        callback.loadMessageCenterData(JSONArray(found).toString())
    }

    /** A push of the SDK's: kept in the message centre with its title, text and link. */
    fun handleFCMNotification(context: Context, message: com.google.firebase.messaging.RemoteMessage) = keep(context, message.data)

    fun handleHMSNotification(context: Context, message: com.huawei.hms.push.RemoteMessage) = keep(context, message.dataOfMap)

    private fun messages(context: Context) = JSONArray(
        SharedPreferencesHelper.getPreferences(context, PrefsName.INSIDER.value).getString(PrefsKey.MESSAGE_CENTER.value, null) ?: "[]",
    )

    private fun keep(context: Context, data: Map<String, String>) {
        val kept = messages(context)
        val now = System.currentTimeMillis()
        kept.put(
            JSONObject()
                .put("campID", kept.length() + 1L).put("campType", "push")
                .put("title", data["title"].orEmpty()).put("message", data["message"].orEmpty())
                .put("deepLinks", JSONObject().put("uri", data["deeplink"].orEmpty()))
                .put("receivedAt", now),
        )
        SharedPreferencesHelper.getPreferences(context, PrefsName.INSIDER.value).edit()
            .putString(PrefsKey.MESSAGE_CENTER.value, kept.toString()).apply()
    }

    companion object {
        @JvmField
        val Instance = Insider()
    }
}

/** Receives the message centre's messages as a JSON array. */
fun interface MessageCenterCallback {
    fun loadMessageCenterData(messages: String)
}
