/*
 * Hosts the SDK's payment flow on one screen. Before any layout it forces an English locale and a
 * font scale of 1.0, then fills unset theme colours with defaults. It copies the host's intent
 * extras (logo, name, result-page flag, saved cards) into the shared state view model, starts the
 * loading-dialog coroutine and four startup coroutines, and starts loading the session from the
 * public key and client secret. A callback is registered with SdkCallbackRegistry in onCreate and
 * closed again in onDestroy. showSinglePaymentMethod opens the payment sheet for one chosen
 * method.
 */
package com.obremex.obremex_sdk.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.huawei.agconnect.crash.internal.g_2
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod
import com.obremex.obremex_sdk.domain.model.SavedCard

import app.store2.StoreActionLambda
import common.ThemeColors
import app.suspend.GooglePayViewModel
import app.suspend.SuspendActionRunner
import app.obremex.sheet.PaymentSheetFragment
import registry.SdkCallbackRegistry
import result.ResultCallback
import checkout.address2.CollectionActionContinuation
import obremex.sdk.ui.ActivityStartupCoroutine
import state.SessionViewModel
import state.SharedStateViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import java.util.Locale

class ObremexSdkActivity : AppCompatActivity() {

    val tag = "Obremex SDK Tag"

    /**
     * Lazy without locking, because it is only read on the main thread; the activity-scoped
     * provider keeps the same instance across configuration changes.
     */
    val stateViewModel: SharedStateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[SharedStateViewModel::class.java]
    }
    /** The SDK's Koin module builds it (with its order repository), activity-scoped as well. */
    val cardViewModel: GooglePayViewModel by viewModel()
    val sessionViewModel: SessionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[SessionViewModel::class.java]
    }

    /** The shared state, under the name the screens' header base reads it by (util.LogUtil). */
    val session: SharedStateViewModel get() = stateViewModel

    /** The session view model's lazy under the shrinker's name, as the loading dialog's body (SuspendActionRunner kind 11) reads it. */
    val d: Lazy<SessionViewModel> get() = lazyOf(sessionViewModel)

    /**
     * Must be registered while the activity is being constructed, because
     * registerForActivityResult throws once the activity has reached STARTED.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), ResultCallback(this, 23))

    fun closeSdk() {
        // Fails when no listener has been registered
        obremexSdkListener
        // Runs only after the listener read above succeeds, so with no listener set the activity
        // stays open.
        finish()
    }

    /**
     * A null method leaves the previously selected method untouched but is still put under
     * "singlePaymentMethod"; if the intent has no extras, the sheet gets no arguments at all.
     */
    fun showSinglePaymentMethod(paymentMethod: PaymentMethod?) {
        if (paymentMethod != null) stateViewModel.selectedMethod = paymentMethod
        val fragment = PaymentSheetFragment()
        // Back presses and outside touches cannot dismiss the sheet, so it has to close itself.
        fragment.isCancelable = false
        val extras = intent.extras
        extras?.putParcelable("singlePaymentMethod", paymentMethod)
        fragment.arguments = extras
        fragment.show(supportFragmentManager, tag)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Force the Activity to use English locale
        applyEnglishLocale(this)

        // Disable dynamic font size
        val configuration = resources.configuration
        // Only a non-default user font scale is overridden; with fontScale 1.3 and density 2.75,
        // scaledDensity becomes 2.75 instead of 3.575, so sp text renders like dp.
        if (resources.configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f
            val metrics: DisplayMetrics = resources.displayMetrics
            @Suppress("DEPRECATION")
            val wm = getSystemService(WINDOW_SERVICE) as WindowManager
            @Suppress("DEPRECATION")
            wm.defaultDisplay.getMetrics(metrics)
            metrics.scaledDensity = configuration.fontScale * metrics.density
            baseContext.resources.updateConfiguration(configuration, metrics)
        }

        // A colour of 0 means the host set none, so the bundled resource is used; any non-zero
        // host colour is kept as it is.
        ThemeColors.primaryColor =
            ThemeColors.primaryColor.takeIf { it != 0 } ?: getColor(R.color.obremex_sdk_bg_button)
        ThemeColors.textColor =
            ThemeColors.textColor.takeIf { it != 0 } ?: getColor(R.color.obremex_sdk_white)
        // Custom colours stay enabled only when both flags are true, so enabling them without
        // actually supplying colours turns them off.
        ThemeColors.useCustomColors = ThemeColors.useCustomColors && ThemeColors.hasCustomColors

        setContentView(R.layout.obremex_sdk_activity_obremex_sdk)

        // Any exception from registration is swallowed, so the screen still opens without the
        // callback.
        runCatching {
            SdkCallbackRegistry.register(StoreActionLambda(this, 11))
        }

        // Missing extras give a logo of 0, a null name, a result page that is shown, and null
        // saved cards; array elements that are not SavedCard are dropped.
        stateViewModel.appLogo = intent.getIntExtra("appLogo", 0)
        stateViewModel.appName = intent.getStringExtra("appName")
        stateViewModel.showResultPage = intent.getBooleanExtra("showResultPage", true)
        stateViewModel.savedCards = intent.getParcelableArrayExtra("savedCards")
            ?.filterIsInstance<SavedCard>()
            ?.toTypedArray()

        // Built here and handed to the coroutine below; because it runs in lifecycleScope, that
        // coroutine is cancelled when the activity is destroyed.
        val loadingDialog = Dialog(this)
        loadingDialog.setCancelable(false)
        loadingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        loadingDialog.setContentView(R.layout.obremex_sdk_loading_dialog)
        lifecycleScope.launch(block = SuspendActionRunner(this, loadingDialog, null, 11) as suspend CoroutineScope.() -> Unit)
        // The startup coroutines are launched in the order 3, 0, 1, 2, all tied to this activity's
        // lifecycle.
        lifecycleScope.launch { ActivityStartupCoroutine(this@ObremexSdkActivity, 3)(this) }
        lifecycleScope.launch { ActivityStartupCoroutine(this@ObremexSdkActivity, 0)(this) }
        lifecycleScope.launch { ActivityStartupCoroutine(this@ObremexSdkActivity, 1)(this) }
        lifecycleScope.launch { ActivityStartupCoroutine(this@ObremexSdkActivity, 2)(this) }

        val session = sessionViewModel
        // A missing extra becomes the text "null" rather than null, because toString is called on
        // a nullable String.
        val publicKey = intent.getStringExtra("publicKey").toString()
        val clientSecret = intent.getStringExtra("clientSecret").toString()
        // Loading is raised before the request is launched, so observers see it from the start.
        session.loading.value = true
        // Runs in the view model's scope, so the request outlives an activity recreation, unlike
        // the lifecycleScope jobs above.
        session.viewModelScope.launch(
            block = CollectionActionContinuation(session, publicKey, clientSecret, null) as suspend CoroutineScope.() -> Unit
        )
    }

    companion object {
        /**
         * Static and shared by every instance, so it stays set after this activity is destroyed.
         */
        lateinit var obremexSdkListener: g_2

        /**
         * From API 26 the locale takes effect only through the returned context, which
         * attachBaseContext installs; below that the resources are updated in place and the same
         * context comes back.
         */
        fun applyEnglishLocale(context: Context): Context {
            val locale = Locale.ENGLISH
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val config = context.resources.configuration
                config.setLocale(locale)
                return context.createConfigurationContext(config)
            } else {
                val resources = context.resources
                val config = resources.configuration
                @Suppress("DEPRECATION")
                config.locale = locale
                @Suppress("DEPRECATION")
                resources.updateConfiguration(config, resources.displayMetrics)
                return context
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        // Runs before onCreate, so every resource lookup, including the layout, already sees
        // English.
        super.attachBaseContext(applyEnglishLocale(base))
    }

    override fun onDestroy() {
        // Locks on the registry so closing and clearing the shared registration cannot interleave
        // with another access; clearing it to null makes a later close a no-op.
        synchronized(SdkCallbackRegistry) {
            SdkCallbackRegistry.registration?.close()
            SdkCallbackRegistry.registration = null
        }
        super.onDestroy()
    }
}
