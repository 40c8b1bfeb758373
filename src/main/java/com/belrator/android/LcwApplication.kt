/*
 * Sets up the process-wide application object: at start it brings up the attribution, in-app
 * messaging and session-recording SDKs, secure storage, the stored login session and a key store,
 * and it reacts when the whole process goes to the background. onCreate runs these steps in a
 * fixed order, and applySecurity is where the static application reference is set. The companion's
 * helpers (handler switches, MasterPass setup, restart) read that reference, so they only work
 * after that point. The companion object also holds mutable state shared across the app, including
 * the API service and a lazily loaded cache of handler switches. The environment is read from a
 * JSON value saved in shared preferences and decides the base URL, the Adjust environment type and
 * the UXCam key.
 */
package com.belrator.android

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import android.text.TextUtils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import cardtek.masterpass.MasterPassServices
import cardtek.masterpass.util.MasterPassInfo

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.adjust.sdk.oaid.AdjustOaid
import com.google.gson.Gson
import com.belrator.android.network.ApiService
import com.belrator.android.network.entity.GetConfigEntity
import com.belrator.android.network.model.evam.events.appstatus.AppBackgroundEventDataModel
import com.belrator.android.ui.SplashActivity
import com.belrator.android.util.Environment
import com.pelteno.insider.Insider
import com.uxcam.UXCam

import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import session.UserSession

import java.io.FileOutputStream
import java.security.KeyStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

import recording.UxCamConfig

import evam.EvamEventSender
import evam.EvamResultHandler

import callbacks.InsiderCallbackListener

import storage.StorageLock
import storage.StorageState

import events.DeepLinkEvent

import parser.ErrorMessageMap
import parser.ResourceParser

import tracking.AppContextProvider
import tracking.EventProcessor

import push.PushInitializer

import payment.TextUtils2

import helpers.ConfigHelper
import helpers.ConfigHelper.EnvironmentTypeToken
import helpers.HashMapTypeToken
import helpers.KeyStoreUtil

import codec.Base64Util
import base.BaseApplication
import safety.CrashGuard
import analytics.AnalyticsInitializer
import secure.SecureStorage

class LcwApplication : BaseApplication(), LifecycleObserver {

    companion object AppHelper {

        /**
         * Set inside applySecurity, not at the top of onCreate; any read before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: LcwApplication

        /**
         * onBackground skips sending its event while this is null.
         */
        var apiService: ApiService? = null


        var configEntity: GetConfigEntity? = null
        var sessionState: Int = 1

        var analyticsEnabled: Boolean = true
        var pushEnabled: Boolean = true
        var loggingEnabled: Boolean = true
        var debugMode: Boolean = false


        var networkAvailable: Boolean = true


        var launchCount: Int = 0
        var requestCount: Int = 0
        var retryCount: Int = 0
        var pendingCount: Int = 0
        var pendingEnvironmentCount: Int = 0


        var schemaVersion: Short = 1
        var initialized: Boolean = false
        var firstRun: Boolean = false


        var languageCode: String = ""
        var lastDeepLink: String? = ""

        var masterPassServices: MasterPassServices? = null
        /**
         * Null means not loaded yet: isHandlerEnabled fills it from preferences on its first call,
         * and saveHandlerMap replaces it.
         */
        var applicationHandlerMap: HashMap<String, Boolean>? = null

        // A stored environment overrides the default one
        fun getEnvironment(context: Context?): Environment {
            // Default is the first Environment entry whose url equals the fixed address, falling
            // back to PROD when none matches.
            var environment = Environment.values().find {
                it.url == "https://app.shop.example/"
            } ?: Environment.PROD
            val gson = Gson()
            var json = ""
            // The !! throws NullPointerException when called with a null context.
            val savedString = context!!.getSharedPreferences("", Context.MODE_PRIVATE)
                .getString("ENVIRONMENT_KEY", "")
            // A missing value, an empty string and the literal text "null" all count as nothing
            // saved, so the default stays.
            if (savedString != "null" && savedString != null && savedString.isNotEmpty()) {
                json = savedString
            }
            if (json.isNotEmpty()) {
                // Gson throws on malformed JSON, and nothing here catches it, so a corrupt saved
                // value fails the caller.
                environment = gson.fromJson(json, EnvironmentTypeToken().type)
            }
            return environment
        }

        fun isHandlerEnabled(handlerName: String?): Boolean {
            if (applicationHandlerMap == null) {
                val application = LcwApplication.application
                val gson = Gson()
                var json = ""
                val savedString = application.getSharedPreferences("", MODE_PRIVATE)
                    .getString("APPLICATIONHANDLER_LIST", "")
                if (savedString != "null" && savedString != null && savedString.isNotEmpty()) {
                    json = savedString
                }
                // An empty map is cached when nothing is saved, so later calls don't read
                // preferences again.
                applicationHandlerMap = if (TextUtils.isEmpty(json)) {
                    HashMap()
                } else {

                    gson.fromJson(json, HashMapTypeToken().type)
                }
            }
            // Example: cached map {"EVAM": false} gives isEnabled false for "EVAM" and true for
            // "MASTERPASS" because that key is absent.
            val isEnabled = if (applicationHandlerMap != null && applicationHandlerMap!!.containsKey(
                    handlerName
                )
            ) {
                applicationHandlerMap!![handlerName]
            } else {
                true
            }
            // Only "DRALEFEN" is hard-disabled. A name missing from the map counts as enabled. A name
            // mapped to false or null counts as disabled.
            return handlerName != "DRALEFEN" && isEnabled == true
        }


        /**
         * Does nothing unless the "MASTERPASS" handler is enabled; otherwise masterPassServices
         * stays as it was.
         */
        fun initMasterPass() {
            if (isHandlerEnabled("MASTERPASS")) {
                masterPassServices = MasterPassServices(
                    application.getAppContext(), TextUtils2.getSecretKey()
                )
                val baseUrl = LcwApplication.application.getBaseUrl()
                MasterPassInfo.setUrl("https://ui.masterpassturkiye.com/v2")
                // The client ID depends on getBaseUrl: a base URL of exactly "TEST" or "UAT" picks
                // the test ID, and any other value picks the regular one.
                MasterPassInfo.setClientID(if (baseUrl == "TEST" || baseUrl == "UAT") "MASTERPASS_TEST_CLIENT_ID" else "MASTERPASS_CLIENT_ID")
                MasterPassInfo.setLanguage("tur")
                MasterPassInfo.setMacroMerchantId(TextUtils2.getMerchantIdFor(1))
                val context: Context = application.getApplicationContext()
                try {
                    // The map is replaced before parsing, so a parse failure, swallowed below,
                    // leaves it empty or holding only the entries copied so far.
                    TextUtils2.errorMessages = HashMap()
                    val errorMessageMap =
                        ResourceParser.parse(context.resources.openRawResource(R.raw.masterpass_error_messages)) as ErrorMessageMap
                    for (key in errorMessageMap.keySet()) {
                        val value = errorMessageMap.values[key]
                        TextUtils2.errorMessages.put(key, value.toString())
                    }
                } catch (e: java.lang.Exception) {
                }
            }
        }

        // Schedules the splash screen and kills the current process
        fun restartApp(activity: Activity) {
            val intent = Intent(activity, SplashActivity::class.java)
            // FLAG_CANCEL_CURRENT drops any earlier pending intent with the same request code and
            // intent before creating this one.
            val mPendingIntent = PendingIntent.getActivity(
                activity.baseContext,
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
            (activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(
                AlarmManager.RTC,
                System.currentTimeMillis() + 1,
                mPendingIntent
            )
            Process.killProcess(Process.myPid())
        }

        /**
         * Persists under the same key isHandlerEnabled reads and swaps the cache, so the next
         * checks use the new map without rereading preferences.
         */
        fun saveHandlerMap(map: HashMap<String, Boolean>) {
            val application = LcwApplication.application
            val gson = Gson()
            val json = gson.toJson(map)
            application.getSharedPreferences("", MODE_PRIVATE)
                .edit()
                .putString("APPLICATIONHANDLER_LIST", json)
                .apply()
            applicationHandlerMap = map
        }

    }

    fun getAppContext(): Context {
        return this.applicationContext
    }

    // A stored environment overrides the default one
    fun getEnvironment(context: Context): Environment {
        var environment = Environment.values().find {
            it.url == "https://app.shop.example/"
        } ?: Environment.PROD
        val gson = Gson()
        var json = ""
        val savedString = context.getSharedPreferences("", Context.MODE_PRIVATE)
            .getString("ENVIRONMENT_KEY", "")
        if (savedString != "null" && savedString != null && savedString.isNotEmpty()) {
            json = savedString
        }
        if (json.isNotEmpty()) {
            environment = gson.fromJson(json, EnvironmentTypeToken().type)
        }
        return environment
    }

    /**
     * Re-reads and re-parses the saved environment on every call.
     */
    fun getBaseUrl(): String {
        return getEnvironment(this).baseUrl
    }

    /**
     * Stores the link under DEEPLINK_URI, then posts a DeepLinkEvent so current EventBus
     * subscribers react at once while later readers can take it from preferences.
     */
    fun saveDeepLink(deepLink: String) {
        val context = applicationContext
        context.getSharedPreferences("", Context.MODE_PRIVATE)
            .edit()
            .putString("DEEPLINK_URI", deepLink)
            .apply()

        EventBus.getDefault().post(DeepLinkEvent(deepLink))

    }

    /**
     * Any environment not named "PROD" is treated as Adjust's "sandbox" environment.
     */
    private fun getEnvironmentType(): String {
        return if (getEnvironment(this).name == "PROD") "production" else "sandbox"
    }

    /**
     * Reads the OAID before Adjust.onCreate, then registers callbacks so Adjust sees every
     * activity's resume and pause.
     */
    private fun initAdjust() {
        val environmentType = getEnvironmentType()

        AdjustOaid.readOaid(this.applicationContext)
        val config = AdjustConfig(this, "ADJUST_APP_TOKEN", environmentType)
        config.setUrlStrategy("data_residency_tr")
        config.setLogLevel(LogLevel.VERBOSE)
        Adjust.onCreate(config)
        registerActivityLifecycleCallbacks(AdjustActivityCallbacks())
    }

    /**
     * Forwards only resume and pause to Adjust; the other lifecycle events are ignored.
     */
    class AdjustActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    private fun initInsider() {
        PushInitializer.start(this, null)
        val insider = Insider.Instance
        insider.init(this, "INSIDER_PARTNER_NAME")
        insider.setSplashActivity(SplashActivity::class.java)
        insider.registerInsiderCallback(InsiderCallbackListener(this))
    }

    /**
     * Copies the stored access token, refresh token and user id into UserSession, then clears the
     * stored values when the registration state is "NotRegistered". The copy happens before the
     * clearing, so UserSession keeps the values read at start for this run.
     */
    private fun applyPreferences() {
        var pref = ""
        val value = ConfigHelper.getAccessToken(this)
        pref = value
        UserSession.accessToken = pref

        var value2 = ConfigHelper.getRefreshToken(this)
        pref = value2
        UserSession.refreshToken = pref

        var value3 = ConfigHelper.getUserId(this)
        pref = value3
        UserSession.userId = pref

        val getRegistrationState = ConfigHelper.getRegistrationState(this)
        if (getRegistrationState == "NotRegistered") {
            ConfigHelper.saveAccessToken(this, "")
            ConfigHelper.saveTimestamp(this, 0)
            ConfigHelper.saveRefreshToken(this, "")
            ConfigHelper.saveUserId(this, "")
            ConfigHelper.saveStringPref(this, "CUSTOMER_EMAIL", "")
            ConfigHelper.saveStringPref(this, "KLSJSDG", "")
        }
    }

    /**
     * Must run after applyPreferences in onCreate; it sets the static application reference first
     * because initMasterPass and isHandlerEnabled read it.
     */
    private fun applySecurity() {
        application = this
        val prefs = this.getSharedPreferences("", MODE_PRIVATE)
        val isSet = prefs.getBoolean(keyStorePrefKey, false)
        // Runs only until the flag below is saved; an exception before that point leaves the flag
        // unset, so the next start tries again.
        if (!isSet) {
            // First start: create the key store file and store a random init vector
            try {
                val keyFile = getFileStreamPath("KeyStoreApp")
                try {
                    // Creates an empty key store of the platform default type and writes it to the
                    // app's private file before KeyStoreUtil.clearKeyFile is called on it.
                    val keystore = KeyStore.getInstance(KeyStore.getDefaultType())
                    keystore.load(null, null)
                    FileOutputStream(keyFile).use { fos ->
                        keystore.store(fos, "KEYSTORE_PASSWORD".toCharArray())
                    }
                } catch (ignored: Exception) {
                }
                KeyStoreUtil.clearKeyFile(keyFile)
                // Sixteen random bytes are Base64-encoded and stored as the init vector; each
                // later start reads the same value back instead of making a new one.
                val ivXtra = ByteArray(16)
                KeyStoreUtil.random.nextBytes(ivXtra)
                val iv = Base64Util.encodeBase64(ivXtra)
                val ivString = String(iv)
                this.getSharedPreferences("", MODE_PRIVATE)
                    .edit()
                    .putString(initVectorPrefKey, ivString)
                    .apply()

                this.getSharedPreferences("", MODE_PRIVATE)
                    .edit()
                    .putBoolean(keyStorePrefKey, true)
                    .apply()
            } catch (ignored: Exception) {
            }
        }

        // Written as false on every start, not just the first.
        this.getSharedPreferences("", MODE_PRIVATE)
            .edit()
            .putBoolean("ASKLSFJSDLKF", false)
            .apply()

        AppHelper.initMasterPass()

        // Each block checks CrashGuard again, so if the first one throws and gets reported, the
        // second can be skipped. When EventProcessor is disabled the event is not sent and flush
        // is called instead.
        if (!CrashGuard.isObjectCrashing(EventProcessor::class.java)) {
            try {
                val event = EventProcessor.firstEvent
                event.value = false
                event.lastTimestamp = System.currentTimeMillis()
                if (EventProcessor.enabled.get()) {
                    EventProcessor.send(event)
                } else {
                    EventProcessor.flush()
                }
            } catch (throwable: Throwable) {
                CrashGuard.handleError(throwable, EventProcessor::class.java)
            }
        }

        if (!CrashGuard.isObjectCrashing(EventProcessor::class.java)) {
            try {
                val event = EventProcessor.secondEvent
                event.value = true
                event.lastTimestamp = System.currentTimeMillis()
                if (EventProcessor.enabled.get()) {
                    EventProcessor.send(event)
                } else {
                    EventProcessor.flush()
                }
            } catch (throwable: Throwable) {
                CrashGuard.handleError(throwable, EventProcessor::class.java)
            }
        }

        // The cast throws ClassCastException if getApplication returns something other than an
        // Application.
        val app: Application = AppContextProvider.getApplication() as Application
        AnalyticsInitializer.init(app, AppContextProvider.getAppId())
    }

    /**
     * Order matters: SDKs first, then secure storage, then the session values, then applySecurity,
     * which sets the static reference. Only after that is the process observer registered and
     * UXCam started.
     */
    override fun onCreate() {
        super.onCreate()

        initAdjust()
        initInsider()

        // Init runs while holding the StorageLock class monitor and then the SecureStorage class
        // monitor, so code synchronizing on either class waits until it returns.
        synchronized(StorageLock::class.java) {
            val storage: StorageState?
            storage = SecureStorage.instance
            synchronized(SecureStorage::class.java) {
                SecureStorage.init(this, "")
            }
        }

        applyPreferences()
        applySecurity()

        // ProcessLifecycleOwner sends ON_STOP when the app as a whole leaves the foreground, not
        // for each activity, and that triggers onBackground.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // The two branches differ only in the app key; recording and network logs are on in both.
        if (getEnvironment(this).name == "PROD") {
            val productionConfig = UxCamConfig.Builder("UXCAM_PROD_APP_KEY")
            productionConfig.enableRecording = true
            productionConfig.enableNetworkLogs = true
            UXCam.startWithConfiguration(UxCamConfig(productionConfig))

        } else {
            val testConfig = UxCamConfig.Builder("UXCAM_TEST_APP_KEY")
            testConfig.enableRecording = true
            testConfig.enableNetworkLogs = true
            UXCam.startWithConfiguration(UxCamConfig(testConfig))
        }

    }

    /**
     * Property initializers run during construction, before onCreate, so applySecurity can use
     * these keys.
     */
    val keyStorePrefKey = "KeyStorePrefKey"
    val initVectorPrefKey = "InitVectorPrefKey"


    /**
     * Sends an "AppBackground" event only when a stored config exists with isEvamActive true, the
     * "EVAM" handler is enabled and apiService is set; otherwise nothing is sent.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public fun onBackground() {
        val context = this.getAppContext()
        val config = ConfigHelper.getConfigEntity(context)
        if (config != null && config.isEvamActive == true) {
            val event = AppBackgroundEventDataModel()
            event.eventName = "AppBackground"
            var eventTime: String
            try {
                // 'Z' is literal text here, so the formatter is set to UTC to match that label.
                eventTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                    .apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Calendar.getInstance().time)
            } catch (e: Exception) {
                // The fallback uses Date.toString, which is in the local time zone and a different
                // format from the ISO text above.
                eventTime = Calendar.getInstance().time.toString()
            }
            event.eventTime = eventTime
            event.customerId = ConfigHelper.getCustomerId(context).toString()
            // Uses the device's ANDROID_ID secure setting as the environment id.
            event.environmentId =
                Settings.Secure.getString(context.contentResolver, "android_id")
            event.culture = "tr-TR"
            event.environmentType = "android"
            val handler = EvamResultHandler
            if (AppHelper.isHandlerEnabled("EVAM")) {
                val apiService = apiService
                if (apiService != null) {
                    // GlobalScope isn't tied to any lifecycle, so the send can keep running after
                    // the app is backgrounded; with no dispatcher given it runs on
                    // Dispatchers.Default.
                    GlobalScope.launch(block = EvamEventSender(handler, apiService, event))
                }
            }
        }
    }


}
