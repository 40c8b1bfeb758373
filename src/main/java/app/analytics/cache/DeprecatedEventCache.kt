/*
 * Keeps a process-wide set of deprecated event names and a list of per-event deprecated parameter
 * names, both parsed from the server settings JSON, and uses the name set to strip matching events
 * from a batch. loadDeprecatedEvents rebuilds both collections, so filtering only has names to
 * match after a successful load. filterDeprecatedEvents reads deprecatedEventNames and acts only
 * when isDeprecatedFilterEnabled is true. Both methods do nothing when CrashReporter reports this
 * class as ignored, and both hand caught Throwables to CrashReporter.reportCrash.
 */
package app.analytics.cache

import app.crashreport.CrashReporter
import app.events.AppEvent
import app.parcel.creators.AppContextHolder
import org.json.JSONObject
import xi.Closeables
import xi.SettingsFetcher

object DeprecatedEventCache {
    @JvmField
    val deprecatedEvents: MutableList<DeprecatedEventInfo> = ArrayList()
    /**
     * Holds the settings keys whose object sets is_deprecated_event to true;
     * filterDeprecatedEvents matches event names against it exactly.
     */
    @JvmField
    val deprecatedEventNames: MutableSet<String> = HashSet()
    @JvmField
    var isDeprecatedFilterEnabled = false

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent?>) {
        if (!CrashReporter.isIgnored(DeprecatedEventCache::class.java)) {
            try {
                if (isDeprecatedFilterEnabled) {
                    val iterator = events.iterator()
                    while (iterator.hasNext()) {
                        val appEvent = iterator.next()
                        // A null entry makes !! throw; the catch reports it, and any events
                        // removed before that entry stay removed.
                        if (deprecatedEventNames.contains(appEvent!!.name)) iterator.remove()
                    }
                }
            } catch (th: Throwable) {
                CrashReporter.reportCrash(th, DeprecatedEventCache::class.java)
            }
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (!CrashReporter.isIgnored(this)) {
            try {
                // A null result from fetchSettings returns early and leaves the previously loaded
                // collections as they were.
                val serverSettings = SettingsFetcher.fetchSettings(AppContextHolder.getApplicationContext(), false) ?: return
                val settingsJson = serverSettings.settingsJson
                // A null or empty settings string also keeps the old contents, because clearing
                // happens only after this check.
                if (settingsJson != null && settingsJson.length > 0) {
                    // Malformed JSON throws here, before the clears, and the silent Exception
                    // catch keeps the previous data.
                    val jSONObject = JSONObject(settingsJson)
                    // Both deprecatedEvents and deprecatedEventNames are cleared here before
                    // reloading.
                    deprecatedEvents.clear()
                    deprecatedEventNames.clear()
                    val keys = jSONObject.keys()
                    while (keys.hasNext()) {
                        val next = keys.next()
                        val optJSONObject =
                            jSONObject.optJSONObject(next)
                        if (optJSONObject != null) {
                            // Example: {"purchase": {"is_deprecated_event": true}} adds "purchase"
                            // to the name set, while {"view": {"deprecated_param": ["a","b"]}}
                            // yields an entry for "view" with params [a, b].
                            if (optJSONObject.optBoolean("is_deprecated_event")) {
                                deprecatedEventNames.add(next)
                            } else {
                                val optJSONArray = optJSONObject.optJSONArray("deprecated_param")
                                // Starts as an empty list so an event without a deprecated_param
                                // array still gets a non-null parameter list.
                                var arrayList: MutableList<String?> = ArrayList()
                                val deprecatedEventInfo = DeprecatedEventInfo()
                                deprecatedEventInfo.eventName = next
                                deprecatedEventInfo.deprecatedParams =
                                    arrayList
                                if (optJSONArray != null) {
                                    arrayList = Closeables.toStringList(optJSONArray)
                                    deprecatedEventInfo.deprecatedParams = arrayList
                                }
                                deprecatedEvents.add(deprecatedEventInfo)
                            }
                        }
                    }
                }
            } catch (unused: Exception) {
            } catch (th: Throwable) {
                // Exceptions are swallowed by the catch above, so only other Throwables, such as
                // Errors, reach the crash report.
                CrashReporter.reportCrash(th, this)
            }
        }
    }
}
