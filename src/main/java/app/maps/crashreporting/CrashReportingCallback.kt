/*
 * Acts as one shared callback object for crash reporting, Firebase registration, Maps, tab and
 * transformer hooks, and its behaviour depends on the setId given at construction. Most of its
 * work happens in onEnabledChanged. With setId 7 it installs a process-wide crash handler and
 * posts crash-shield reports to the Graph API. With 8 it gathers error-report files and sends up
 * to 1000 of them. With any other id it starts sampling once per process. The state it touches is
 * static: the CrashHandler instance under its lock, SamplerScheduler's started flag, and the
 * Facebook SDK's report directory and executor.
 */
package app.maps.crashreporting

import android.util.Log
import analytics.PrefixFilter
import app.callbacks2.HeightDto
import app.components.ComponentRegistrar
import app.crash.CrashHandler
import app.facets.FacetMapper
import app.features.EnabledChangeListener
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.internal.FeatureManager
import com.facebook.internal.FeatureManager.Feature as FeatureKey
import com.facebook.internal.Validate
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.parcel.creators.ReportCallback
import app.reports.ErrorReport
import app.sampling.Comparator2
import app.sampling.SamplerScheduler
import app.sampling.SamplingTask
import app.events2.Transformer
import app.support.AppUtils
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.perf.FirebasePerfRegistrar
import java.io.File
import java.util.concurrent.TimeUnit
import maps.camera.CameraState
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CrashReportingCallback(val setId: Int) :
    CrashEventHandler,
    ComponentRegistrar,
    OnMapsSdkInitializedCallback,
    GoogleMap.OnMapLoadedCallback,
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnMapClickListener,
    EnabledChangeListener,
    Transformer, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * Ignores all five arguments and reports the event as not handled.
     */
    override fun handleEvent(p1: Int, p2: Int, numParams: Int, totalValueSize: Int, valueSize: Int): Boolean {
        return false
    }

    /**
     * Every branch acts only when enabled is true, so a disable notification is a no-op for all
     * set ids.
     */
    override fun onEnabledChanged(enabled: Boolean) {
        when (setId) {
            7 -> {
                if (enabled) {
                    // Holding the lock makes the check-and-install of the global handler atomic.
                    // Without it, two concurrent enables could each wrap the default handler.
                    synchronized(CrashHandler.lock) {
                        if (FacebookSdk.isInitialized()) {
                            AppUtils.uploadCrashReports()
                        }
                        if (CrashHandler.instance != null) {
                            Log.w("bj.a", "Already enabled!")
                        } else {
                            // The new CrashHandler is given the handler that was the default
                            // before it, and then replaces it process-wide.
                            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                            val crashHandler = CrashHandler(defaultUncaughtExceptionHandler)
                            CrashHandler.instance = crashHandler
                            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
                        }
                    }
                    // The shield flag, the report upload and the crash shield all depend on
                    // this feature.
                    val fcmDataCollectionEnabled = FeatureManager.isEnabled(FeatureKey.CrashShield)
                    if (fcmDataCollectionEnabled) {
                        CrashShieldHandler.enable()
                        if (FacebookSdk.isInitialized() && FacebookSdk.getAutoLogAppEventsEnabled()) {
                            // A missing report directory gives an empty array, so no requests are
                            // built.
                            val reportFiles: Array<File> = InstrumentUtility.getInstrumentReportDir()?.listFiles(PrefixFilter(10)) ?: arrayOf()
                            val reportRequests = ArrayList<GraphRequest>()

                            for (i in reportFiles.indices) {
                                // Each file is loaded into InstrumentData, and files whose data is
                                // not valid are left out of the batch.
                                val errorReport = InstrumentData.Builder.load(reportFiles[i])
                                if (errorReport.isValid) {
                                    val fields = JSONObject()
                                    try {
                                        fields.put("crash_shield", errorReport.toString())
                                        val cacheKey = FacebookSdk.getApplicationId()
                                        // Each report is posted as the crash_shield field to the
                                        // app's instruments edge, with a ReportCallback that
                                        // receives that report.
                                        reportRequests.add(GraphRequest.newPostRequest(null, String.format("%s/instruments", cacheKey), fields, ReportCallback(errorReport, 3)))
                                    } catch (e: JSONException) {
                                        // A report that cannot be serialized is skipped.
                                    }
                                }
                            }
                            // All valid reports go out as one batch, run asynchronously on the
                            // Facebook SDK executor. Nothing is sent when there are no valid
                            // files.
                            if (!reportRequests.isEmpty()) {
                                val requestBatch = GraphRequestBatch(reportRequests)
                                Validate.notEmpty(requestBatch, "requests")
                                GraphRequestAsyncTask(requestBatch).executeOnExecutor(
                                    FacebookSdk.getExecutor(),
                                    *arrayOfNulls<Void>(0)
                                )
                            }
                        }
                        CrashShieldHandler.enable()
                    }
                    FeatureManager.isEnabled(FeatureKey.ThreadCheck)
                }
            }
            8 -> {
                if (enabled) {
                    if (FacebookSdk.isInitialized() && FacebookSdk.getAutoLogAppEventsEnabled()) {
                        val reportDirectory = InstrumentUtility.getInstrumentReportDir()
                        // Files are selected with PrefixFilter(2), unlike the crash-shield branch,
                        // which uses PrefixFilter(10).
                        val files: Array<File> = if (reportDirectory == null) arrayOf() else reportDirectory.listFiles(PrefixFilter(2))
                        val reports: MutableList<ErrorReport> = mutableListOf()
                        for (file in files) {
                            val errorReport = ErrorReport()
                            errorReport.name = file.name
                            // The report is read by the file name just stored, and a missing
                            // timestamp is read as 0.
                            val jsonObject = InstrumentUtility.readFile(errorReport.name, true)
                            if (jsonObject != null) {
                                errorReport.timestamp = jsonObject.optLong("timestamp", 0L)
                                errorReport.errorMessage = jsonObject.optString("error_message", null)
                            }
                            // Only reports with both a message and a timestamp survive. A file
                            // that cannot be read, or that lacks error_message, is dropped.
                            if (errorReport.errorMessage != null && errorReport.timestamp != null) {
                                reports.add(errorReport)
                            }
                        }
                        // Sorting happens before the cap, so Comparator2(13) decides which reports
                        // fall within the first 1000.
                        reports.sortWith(Comparator2(13))
                        val eventsToPost = JSONArray()
                        for (i in 0 until reports.size) {
                            // With 1500 valid reports, only the first 1000 after sorting are put
                            // into the payload.
                            if (i >= 1000) {
                                break
                            }
                            eventsToPost.put(reports[i])
                        }
                        // The callback is given the full reports list, including any entries
                        // beyond the 1000 that were sent.
                        InstrumentUtility.sendReports("error_reports", eventsToPost, ReportCallback(reports, 2))
                    }
                }
            }
            else -> {
                if (enabled) {
                    // started is shared by all instances, and getAndSet flips it once, so only the
                    // first enable in the process starts sampling.
                    val weakReference = SamplerScheduler.started
                    synchronized(SamplerScheduler::class.java) {
                        // Skips everything while CrashShieldHandler has flagged SamplerScheduler
                        // as crashing.
                        if (!CrashShieldHandler.isObjectCrashing(SamplerScheduler::class.java)) {
                            try {
                                if (!weakReference.getAndSet(true)) {
                                    if (FacebookSdk.isInitialized()) {
                                        // SamplerScheduler.start runs only when the Facebook SDK
                                        // is initialized, but the sampling task below is still
                                        // scheduled either way.
                                        SamplerScheduler.start()
                                    }
                                    if (!CrashShieldHandler.isObjectCrashing(SamplingTask::class.java)) {
                                        try {
                                            // Runs SamplingTask.task at once and then with a 500
                                            // ms gap after each run.
                                            SamplingTask.executor.scheduleWithFixedDelay(SamplingTask.task, 0L, 500L, TimeUnit.MILLISECONDS)
                                        } catch (localThrowable: Throwable) {
                                            CrashShieldHandler.handleThrowable(localThrowable, SamplingTask::class.java)
                                        }
                                    }
                                }
                            } catch (localThrowable: Throwable) {
                                // Any throwable goes to CrashShieldHandler instead of propagating.
                                // Because started is already true, a failed start is not retried
                                // by a later enable.
                                CrashShieldHandler.handleThrowable(localThrowable, SamplerScheduler::class.java)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun registerComponents(registrar: HeightDto): Any? {
        // Passes the registrar straight to FirebasePerfRegistrar.a and returns its result
        // unchanged.
        return FirebasePerfRegistrar.a(registrar)
    }

    override fun apply(alarm: Any?): Any? {
        val deliveredAlarms = alarm as List<*>?
        return null
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
    }

    override fun onMapLoaded() {
        throw NullPointerException()
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Tabs need no configuration.
    }

    override fun onCameraMoveStarted(p0: Int) {
        CameraState.current.javaClass
        FacetMapper.handleCameraMoveReason(p0)
        throw NullPointerException()
    }

    override fun onMapClick(latLng: LatLng) {
        throw NullPointerException()
    }

}
