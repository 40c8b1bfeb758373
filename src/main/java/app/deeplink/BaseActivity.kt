/*
 * Applies the stored language and a fixed font scale to the activity's context, and drives
 * injection and the saved-state holder through the activity lifecycle. attachBaseContext reads the
 * saved culture, maps it through cultureMappings and builds a context with that locale and layout
 * direction. attachBaseContextWithFontScale then builds a second context with fontScale 1 and
 * hands it to the superclass. A context-available listener registered in init injects fields once,
 * through the component that getComponentManager creates lazily. onCreate then sets the content
 * view and gives the saved-state holder its creation extras, and onDestroy clears that holder.
 */
package app.deeplink

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.belrator.android.ui.MainActivity
import com.belrator.android.ui.MainActivityInjector
import components.ComponentProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import java.util.Locale
import java.util.Objects
import javax.inject.Inject
import app.language.cultureMappings
import locale.LocaleHelper
import logging.LogPriority
import support.ActivityTracker

abstract class BaseActivity : AppCompatActivity(), ComponentProvider {

    @Inject
    lateinit var localeHelper: LocaleHelper

    /**
     * Assigned in onCreate and cleared in onDestroy, so it stays null if onCreate never ran.
     */
    private var viewModelHolder: SavedStateHandleHolder? = null

    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val lock = Any()
    /**
     * Injection runs at most once, even if inject is called again after the listener.
     */
    private var injected = false

    init {
        val activity = this as MainActivity
        // AndroidX runs context-available listeners inside ComponentActivity.onCreate, so
        // localeHelper is injected during callSuperOnCreate, before setUpContent calls
        // applyLocale.
        addOnContextAvailableListener { activity.inject() }
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val defaultFactory = super.defaultViewModelProviderFactory
            // requireNonNull throws if the superclass returns no factory, before Hilt wraps that
            // factory.
            return DefaultViewModelFactories.getActivityFactory(this, Objects.requireNonNull(defaultFactory))
        }

    /**
     * Double-checked locking. The second read inside the lock means that two threads racing on
     * first use still share one ActivityComponentManager.
     */
    fun getComponentManager(): ActivityComponentManager =
        componentManager
            ?: synchronized(lock) {
                componentManager
                    ?: ActivityComponentManager(this).also {
                        componentManager = it
                    }
            }

    protected open fun inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call made during injection does
            // not inject a second time.
            injected = true
            (generatedComponent() as MainActivityInjector).injectActivity(this as MainActivity)
        }
    }

    final override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        // Only uiMode survives from the requested override. Every other field, including the
        // locale and font scale fixed in attachBaseContext, comes from the base context.
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            // setTo overwrites every field, which is why uiMode is saved first and restored
            // afterwards.
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    final override fun generatedComponent(): Any = this.getComponentManager().generatedComponent()

    final override fun attachBaseContext(newBase: Context) {
        val tokenDataPreferences: SharedPreferences =
            newBase.getSharedPreferences("language_shared_pref", Context.MODE_PRIVATE)
        val oldConfig = newBase.resources.configuration
        // With no stored culture the US tag "en-US" is used, and a stored null becomes "".
        var language =
            tokenDataPreferences.getString("culture", Locale.US.toLanguageTag()) ?: ""

        val map = cultureMappings
        val mappedLanguage = map[language]
        // Tags with no mapping are used unchanged.
        if (mappedLanguage != null) {
            language = mappedLanguage
        }
        // The tag is split at the first "-", so "en-US" becomes language "en" and country "US".
        // With no "-", substringAfter returns the whole tag, so "de" becomes language "de" and
        // country "DE", because Locale upper-cases the country.
        val localeLang = Locale(
            language.substringBefore("-"),
            language.substringAfter(
                "-",
                language
            )
        )
        oldConfig.setLocale(localeLang)
        // Setting the layout direction from the locale makes right-to-left languages mirror the
        // layout.
        oldConfig.setLayoutDirection(localeLang)

        val localeUpdatedContext: Context = newBase.createConfigurationContext(oldConfig)

        // This will ignore fontScale turning on or off
        attachBaseContextWithFontScale(localeUpdatedContext)
    }

    fun attachBaseContextWithFontScale(newBase: Context) {
        val configuration: Configuration = newBase.resources.configuration
        // Copying the configuration leaves newBase's own configuration untouched while fontScale
        // is forced to 1, so text sizes ignore the system font-size setting.
        val adjustedConfig: Configuration = Configuration(configuration)
        adjustedConfig.fontScale = 1f

        val configAdjustedContext = newBase.createConfigurationContext(adjustedConfig)

        // attachBaseContext reaches AppCompatActivity only through this call, with a context that
        // carries both the locale and the font-scale change.
        super.attachBaseContext(configAdjustedContext)
    }

    fun logState() {
        // Loads the logging classes without writing a log entry.
        toString()
        LogPriority.values()
    }

    /**
     * super.onCreate runs here first, so injected fields and AppCompat setup are ready before the
     * content is set.
     */
    fun callSuperOnCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        logState()
    }

    fun setUpContent(bundle: Bundle?) {
        callSuperOnCreate(bundle)
        localeHelper.applyLocale(this)
        // The view comes from MainActivity's binding, which must be ready at this point.
        setContentView(
            (this as MainActivity).binding.root
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setUpContent(savedInstanceState)
        // The holder is read after setUpContent, by which time super.onCreate has run. An invalid
        // holder receives this activity's default creation extras so that later view models can be
        // built with saved state.
        val holder = getComponentManager().savedStateHandleHolder
        viewModelHolder = holder
        if (holder.isInvalid) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    final override fun onStart() {
        super.onStart()
        ActivityTracker.track(this)
        logState()
    }

    override fun onResume() {
        super.onResume()
        logState()
    }

    final override fun onPause() {
        super.onPause()
        logState()
    }

    final override fun onStop() {
        super.onStop()
        logState()
    }

    fun callSuperOnDestroy() {
        // Unlike the other callbacks, logState runs before the superclass here.
        logState()
        super.onDestroy()
    }

    final override fun onDestroy() {
        callSuperOnDestroy()
        // The null-safe call covers an activity that is destroyed before onCreate assigned the
        // holder.
        viewModelHolder?.clear()
    }
}
