/*
 * Assembles the JSON body for one conversion event. build() combines the event's ids, price,
 * currency, event id and name with device facts (OS version, model, time zone, screen size,
 * current time) and the advertising ID. It nests them under the root keys eid, et, ua, p and amp.
 * Each call reads the clock and queries the advertising ID anew, so two builds of the same event
 * can differ.
 */
package app.capi

import analytics.event4.CapiEvent
import android.content.Context
import android.os.Build
import android.util.Log
import app.viewmodel3.AppContextHolder
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import org.json.JSONArray
import org.json.JSONObject
import java.util.TimeZone

class CapiEventPayloadBuilder(
    private val contextHolder: AppContextHolder,
    private val eventData: CapiEvent
) {
    fun build(): JSONObject {
        val context: Context = contextHolder.context
        val deviceOs = "android"
        val deviceUserAgent = "App"
        // Whole seconds since the epoch; integer division drops the milliseconds, so 12_345 ms
        // gives 12.
        val eventTime = System.currentTimeMillis() / 1000
        // trim() removes the joining space when either part is empty, so an empty model leaves
        // just the manufacturer.
        val deviceModel = "${Build.MANUFACTURER} ${Build.MODEL}".trim()

        // The lookup blocks and throws when made on the main thread; that and any other failure
        // become an empty ID, as do limited ad tracking and a null id.
        val advertisingId = try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            if (info.isLimitAdTrackingEnabled) "" else info.id ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

        // ---- Build contents ----
        val id = eventData.id
        val idList = eventData.idList
        val eventId = eventData.eventId
        val eventName = eventData.eventName

        // A non-blank single id wins over idList; otherwise blank entries are dropped from idList.
        // Example: id " " with idList ["a", "", "b"] gives ["a", "b"].
        val ids: List<String> = when {
            id?.isNotBlank() == true -> listOf(id)
            !idList.isNullOrEmpty() -> idList.filter { it.isNotBlank() }
            else -> emptyList()
        }

        val contentsArray = JSONArray()
        ids.forEach { idItem ->
            val content = JSONObject()
            content.put("id", idItem)
            content.put("quantity", 1)
            contentsArray.put(content)
        }

        // ---- Build `p` object ----
        val p = JSONObject()
        p.put("event_time", eventTime)
        p.put("platform", deviceOs)
        p.putOpt("os_version", Build.VERSION.RELEASE)
        p.put("device_model", deviceModel)
        // putOpt leaves the key out when price is null, so value may be absent.
        p.putOpt("value", eventData.price)
        p.put("currency", eventData.currency)
        p.put("device_timezone", TimeZone.getDefault().id)
        p.put("screen_width", context.resources.displayMetrics.widthPixels)
        p.put("screen_height", context.resources.displayMetrics.heightPixels)
        p.put("content_type", "product_group")

        // Add `contents` only if there’s at least one ID
        if (ids.isNotEmpty()) {
            p.put("contents", contentsArray)
        }

        // ---- Build `amp` object ----
        val amp = JSONObject()
        amp.putOpt("anon_id", eventId)
        amp.put("madid", advertisingId)

        // ---- Build root object ----
        val root = JSONObject()
        root.put("eid", eventId)
        root.put("et", eventName)
        root.put("ua", deviceUserAgent)
        root.put("p", p)
        root.put("amp", amp)

        // DEBUG
        if (ids.isNotEmpty()) {
            Log.d("AppCapiUtil", "APP_CAPI_UTIL contents=${ids.joinToString()} event=$eventName")
        } else {
            Log.d("AppCapiUtil", "APP_CAPI_UTIL no contents for event=$eventName")
        }

        return root
    }
}
