/*
 * Gathers many unrelated callback and helper roles into one class, and nearly all of them work
 * through the single untyped delegate field. Each constructor, or the listener and modelId
 * setters, stores the object for one role: an HTTP client, fling settings, a fragment, a view
 * model, a camera state, a Bundle, a Parcel and so on. Each method casts delegate to the type it
 * needs without checking it first. A method called on an instance built for another role therefore
 * fails on the cast, and delegate must be set before any such method runs. The companion's key
 * helpers need no instance.
 */
package app.checkout.remote

import app.checkout.address4.AddressRuleListener
import android.content.Context
import android.content.IntentFilter
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcel
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.v0_2
import androidx.appcompat.view.menu.MenuBuilder
import androidx.databinding.InverseBindingListener
import androidx.transition.n0_2
import checkout.address.ui.AddBillingAddressFragment
import billingaddress.AddressUiState
import billingaddress.RuleSelectorClickedEvent
import billingaddress.RuleValueChangedEvent
import camera.CameraDependentListener
import camera.CameraInfoState
import camera.CameraPresenceState
import camera.CameraUpdateCallback
import cameraconfig.CameraConfigEntry
import cameracore.FeatureResolutionContext
import cameraerrors.CameraInfoUnavailableException
import com.google.android.gms.internal.mlkit_vision_barcode.zzra
import com.google.android.gms.internal.mlkit_vision_barcode.zzrb
import com.google.android.gms.internal.mlkit_vision_barcode.zzrd
import com.google.android.gms.internal.mlkit_vision_barcode.zzrs
import com.google.android.gms.internal.mlkit_vision_barcode.zzwe
import com.google.android.gms.internal.mlkit_vision_barcode.zzwo
import com.google.android.gms.internal.mlkit_vision_barcode.zzws
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.huawei.hms.location.entity.activity.ActivityRecognitionResult
import com.huawei.hms.location.entity.activity.DetectedActivity
import com.huawei.location.base.activity.callback.ARCallback
import com.huawei.wisesecurity.ucs.credential.outer.GrsCapability
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.domain.model.checkout.loanbankselection.LoanBankUiModel
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import component.ComponentSource
import component.ProvidedComponent
import componentconfig.ComponentConfig
import country.CountryRepository
import decay.FloatDecaySpec
import factory.InstanceFactory
import featuregroup.FeatureGroupResult
import featuregroup.FeatureGroupSupported
import featuregroup.FeatureGroupUnsupported
import featuregroupmodel.ResolvedFeatureGroup
import features.GroupableFeature
import fling.FlingConstants
import fling.FlingSpline
import android.view.ViewConfiguration
import futures.FutureCompleter
import futures.FutureResolver
import httpconfig.HttpClientConfig
import kotlinx.collections.immutable.toImmutableList
import interceptors.CountingInterceptor
import interceptors.TypedInterceptor
import international.InternationalMarketStrategy
import io.ModuleAvailability
import listfuture.ListFuture
import loan.LoanBankListener
import app.checkout6.CheckoutViewModel
import app.checkout6.ClearLoanBankEvent
import app.checkout6.OnLoanBankItemClick
import app.checkout6.OnLoanPhoneNumberChanged
import app.checkout6.OnLoanPhoneNumberUpdateClick
import app.checkout6.OnLoanValidTcNo
import lr.Logger2
import locationselector.LocationSelectorSheet
import locationselectorfactory.newInstance
import market.DefaultMarketStrategy
import market.LocalMarketStrategy
import okhttp3.OkHttpClient
import okhttp3.Protocol
import online.OnlineMarketStrategy
import orchestration.JobContext
import orchestrator.CameraOrchestrator
import orchestrator.OrchestratorJob
import org.json.JSONArray
import org.json.JSONException
import partner.PartnerMarketStrategy
import provider.ComponentProvider
import regional.RegionalMarketStrategy
import reporting.ErrorReporter
import reporting.report
import request.LocationHttpRequest
import sdm.SdmSupportManager
import selection.SelectionCallback
import ssl.SecureSslSocketFactory
import ssl.SecureTrustManager
import strategy.MarketStrategy
import adjust.AdjustHelper
import tamara.TamaraPaymentBindingImpl
import analytics.events.FeatureFlagReader as ToggleManager
import ucs.TsmsUrlProvider
import ucslog.UcsLog
import textunit.Density
import textunit.TextUnit
import textunit.TextUnitType
import unitpacking.TextUnitPacker
import util.ContextHolder
import util.Logger
import util.StateChecks
import utils.CountryFlags
import utils.FeatureGroupSupportCheck
import java.security.SecureRandom
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.MutableStateFlow
import app.basket.mapper.toBriroDexUiModel
import app.detail.BriroDexUiState
import com.lcw.feature.checkout.data.service.BriroDexService
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.MissingFormatArgumentException
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * Shared implementation of several callbacks; each member works on the object held in [delegate].
 */
class MultiDelegate : MenuBuilder.Callback, FloatDecaySpec, TsmsUrlProvider, ComponentProvider, InstanceFactory,
    CameraUpdateCallback, ARCallback, LoanBankListener, FutureResolver, zzwo, OnCompleteListener<Any?>, InverseBindingListener,
    AddressRuleListener, AdjustHelper {
    /**
     * The one object every role works on. Casts to non-null types throw when it is null or of
     * another type. The loan methods cast to a nullable view model, so with a null delegate they
     * do nothing.
     */
    @JvmField
    var delegate: Any? = null

    /** [delegate] under the names its holders set it by: the favourites' view model, a shader. */
    var listener: Any?
        get() = delegate
        set(value) {
            delegate = value
        }

    /**
     * Another alias of delegate, so writing modelId replaces whatever listener returned before.
     */
    var modelId: Any?
        get() = delegate
        set(value) {
            delegate = value
        }

    /**
     * Leaves delegate null, so it must be assigned later through delegate, listener or modelId
     * before most methods work.
     */
    constructor()

    constructor(o: Any?) {
        delegate = o
    }

    constructor(config: HttpClientConfig) {
        initHttpClient(config)
    }

    constructor(toggleManager: ToggleManager) {
        delegate = toggleManager
    }

    /**
     * Builds the settings that the fling methods read back: a holds the system scroll friction and
     * b grows with screen density. For example, density 2 gives b = 2 × 386.0878 × 160 × 0.84 ≈
     * 103780.4, and getTargetValue scales its distance by a·b.
     */
    constructor(d: Density) {
        val friction = ViewConfiguration.getScrollFriction()
        val flingConfig = androidx.dynamicanimation.animation.d_2()
        flingConfig.a = friction
        val ppi = d.getDensity()
        flingConfig.b = ppi * 386.0878f * 160.0f * 0.84f
        delegate = flingConfig
    }

    /**
     * 10 builds an HTTP client with the default config, 28 holds an empty CopyOnWriteArrayList,
     * and any other value holds a mutable state of false.
     */
    constructor(type: Int) {
        // Any code other than 10 and 28, including 0 and negative values, takes the else branch.
        when (type) {
            10 -> {
                ContextHolder.getContext()
                initHttpClient(HttpClientConfig())
            }
            28 -> delegate = CopyOnWriteArrayList<Any?>()
            else -> delegate = androidx.compose.runtime.mutableStateOf(false)
        }
    }

    /**
     * Fills delegate with the location HTTP client wrapper. The interceptor list it configures is
     * the very list object from the config when one is given, so the caller's list is changed in
     * place. The OkHttp client is attached last.
     */
    private fun initHttpClient(config: HttpClientConfig) {
        val client = com.huawei.location.lite.common.http.a()
        val addInterceptors = config.addInterceptors
        val addTrailingInterceptor = config.addTrailingInterceptor
        val addCountingInterceptor = config.addCountingInterceptor
        client.a_3 = config.interceptors
        // A config without interceptors gets a fresh list of initial capacity 8, so the adds below
        // never hit null.
        if (client.a_3 == null) {
            client.a_3 = ArrayList(8)
        }
        delegate = client
        // The counting and trailing flags matter only when addInterceptors is true. Order is
        // TypedInterceptor(2) first, then the counter starting at 0, then TypedInterceptor(0)
        // last.
        if (addInterceptors) {
            val interceptors = client.a_3
            interceptors.add(TypedInterceptor(2))
            if (addCountingInterceptor) {
                val countingInterceptor = CountingInterceptor()
                countingInterceptor.count = 0
                interceptors.add(countingInterceptor)
            }
            if (addTrailingInterceptor) {
                interceptors.add(TypedInterceptor(0))
            }
        }
        Logger2.init()
        // Every client built here shares the one static connection pool. Failed connections are
        // not retried, and HTTP/2 is offered before HTTP/1.1.
        val builder = OkHttpClient.Builder()
            .connectionPool(com.huawei.location.lite.common.http.a.d)
            .retryOnConnectionFailure(false)
            .protocols(Collections.unmodifiableList(Arrays.asList(Protocol.HTTP_2, Protocol.HTTP_1_1)))
        // The same 10000 ms limit applies separately to read, write and connect.
        val timeout = 10000L
        val unit = TimeUnit.MILLISECONDS
        builder.readTimeout(timeout, unit)
        builder.writeTimeout(timeout, unit)
        builder.connectTimeout(timeout, unit)
        // If either SSL object cannot be created, the failure is only logged, and the client is
        // built without calling sslSocketFactory.
        try {
            builder.sslSocketFactory(
                SecureSslSocketFactory.create(ContextHolder.getContext(), SecureRandom()),
                SecureTrustManager.create(ContextHolder.getContext()),
            )
        } catch (e: Exception) {
            Logger2.error("HttpClientReal", "init ssl socket factory failed")
        }
        // Built after all settings above so they take effect. newCall later passes this wrapper to
        // each request.
        client.c = builder.build()
    }

    /**
     * Settles the job's taskSource from the finished task and then removes the job from its
     * orchestrator. delegate must be a JobContext whose job is an OrchestratorJob and whose
     * orchestrator is a CameraOrchestrator. The exception is checked before cancellation, so a
     * task with an exception is treated as failed.
     */
    override fun onComplete(task: Task<Any?>) {
        val exception = task.exception
        if (exception != null) {
            val telemetryTaskId =
                ((delegate as JobContext).job as OrchestratorJob).name.uppercase(Locale.getDefault())
            CameraOrchestrator.LOG.log(2, telemetryTaskId, "- Finished with ERROR.", exception)
            val jobContext = delegate as JobContext
            // Reporting is optional, but the exception is passed to taskSource either way.
            if ((jobContext.job as OrchestratorJob).dispatchExceptions) {
                ErrorReporter.report(
                    (jobContext.orchestrator as CameraOrchestrator).callback.engine as ErrorReporter,
                    exception,
                    false,
                )
            }

            ((delegate as JobContext).job as OrchestratorJob).taskSource.trySetException(exception)
        } else if (task.isCanceled) {
            // A cancelled task is logged at level 1, and the job's source fails with a new
            // CancellationException rather than getting a result.
            val telemetryTaskId =
                ((delegate as JobContext).job as OrchestratorJob).name.uppercase(Locale.getDefault())
            CameraOrchestrator.LOG.log(1, telemetryTaskId, "- Finished because ABORTED.")

            ((delegate as JobContext).job as OrchestratorJob).taskSource.trySetException(CancellationException())
        } else {
            val telemetryTaskId =
                ((delegate as JobContext).job as OrchestratorJob).name.uppercase(Locale.getDefault())
            CameraOrchestrator.LOG.log(1, telemetryTaskId, "- Finished.")
            ((delegate as JobContext).job as OrchestratorJob).taskSource.trySetResult(task.result)
        }

        // Runs for failure, cancellation and success alike, under the orchestrator's lock, and
        // only after taskSource has been settled.
        synchronized(((delegate as JobContext).orchestrator as CameraOrchestrator).lock) {
            val jobContext = delegate as JobContext
            CameraOrchestrator.removeJob(
                jobContext.orchestrator as CameraOrchestrator,
                jobContext.job as OrchestratorJob,
            )
        }
    }

    override fun onMenuItemSelected(
        n: MenuBuilder,
        item: MenuItem,
    ): Boolean {
        // Item selection is never consumed here.
        return false
    }

    /**
     * delegate is a v0_2. If its overflow menu is showing, the callback gets panel 108 closed.
     * Otherwise panel 108 is reported opened only when the callback's onPreparePanel for panel 0
     * returns true.
     */
    override fun onMenuModeChange(n: MenuBuilder) {
        val wrapped = delegate as v0_2
        val callback = wrapped.b

        val hasOverflowMenu = wrapped.a.isOverflowMenuShowing
        if (hasOverflowMenu) {
            callback.onPanelClosed(108, n)
        } else {
            if (callback.onPreparePanel(0, null, n)) {
                callback.onMenuOpened(108, n)
            }
        }
    }

    /**
     * Redraws just the row at position through the fragment's adapter, leaving the rest of the
     * list alone.
     */
    override fun onRuleUpdated(position: Int) {
        with(delegate as AddBillingAddressFragment) {
            adapter.refreshItem(getBinding().rulesRecyclerView, position)
        }
    }

    // The rule adapter calls onItemChanged where a selector row (or the phone's area code) is
    // tapped; no row of the billing form is removed.
    override fun onItemChanged(address: AddressRuleUiModel, i: Int) = onRuleSelectorClicked(address, i)

    /**
     * Removals are ignored.
     */
    override fun onItemRemoved(i: Int) = Unit

    /**
     * The view model alone decides what an edited value does; no state is changed here.
     */
    override fun onRuleValueChanged(model: AddressRuleUiModel, position: Int) {
        (delegate as AddBillingAddressFragment).getViewModel().onEvent(
            RuleValueChangedEvent(model, position),
        )
    }

    /**
     * Every rule type except 104 goes to the view model. Type 104 is handled here and never
     * reaches it.
     */
    override fun onRuleSelectorClicked(model: AddressRuleUiModel, position: Int) {
        val fragment = delegate as AddBillingAddressFragment
        if (model.type != 104) {
            fragment.getViewModel().onEvent(RuleSelectorClickedEvent(model, position))
            return
        }
        // Rule type 104 opens the phone code picker built from the geo-blocking countries
        val countries = (fragment.getViewModel().uiState.stateFlow.value as AddressUiState).geoBlockingCountries
        // Each country becomes one row in the same order. Its id is the country id and its name is
        // the phone code, the flag and a trailing space, for example "+90 " followed by the flag
        // and " ".
        val locations = countries.map { country ->
            LocationEntityUiModel(
                country.id,
                name = "${country.phoneCode} ${CountryFlags.toFlag(country.countryCode)} ",
            )
        }
        val selector = LocationSelectorSheet.newInstance(locations)
        // The callback gets the same list the rows were built from, in the same order, along with
        // the fragment.
        selector.onItemSelected = SelectionCallback(23, countries, fragment)
        // Shown on the fragment's child manager, so the sheet lives as long as the fragment.
        selector.show(fragment.childFragmentManager, "PhoneCodeSelector")
    }

    /**
     * Like the other loan callbacks, forwards straight to CheckoutViewModel.dispatch and does
     * nothing when delegate is null.
     */
    override fun onValidTcNo(tcNo: String, model: LoanBankUiModel) {
        (delegate as CheckoutViewModel?)?.dispatch(
            OnLoanValidTcNo(
                tcNo, model,
            ),
        )
    }

    override fun onPhoneNumberUpdateClick() {
        (delegate as CheckoutViewModel?)?.dispatch(
            OnLoanPhoneNumberUpdateClick,
        )
    }

    /**
     * No separator is inserted, so a CDN base B yields "Btsms/ucscomponent/ucscomponent.jws". The
     * credentials postfix, by contrast, starts with a slash.
     */
    override fun getComponentUrl(): String {
        return getGrsUrl("CDN") + PROTOCAL_SUFFIX
    }

    override fun getCredentialsUrl(): String {
        return getGrsUrl("ROOT") + RELATIVE_URL_POST_FIX
    }

    override fun getHaUrl(): String {
        return getGrsUrl("HA")
    }

    /**
     * Synchronous lookup on the GrsCapability in delegate. The URL is logged and returned
     * unchanged.
     */
    fun getGrsUrl(returnType: String): String {
        val grsUrl = (delegate as GrsCapability).synGetGrsUrl(
            "com.huawei.tsms",
            returnType,
        )
        UcsLog.info("OuterGrsUrlImpl", "synGetGrsUrl : {0}", grsUrl)
        return grsUrl
    }

    /**
     * isValid reaches the event as given. onLoanPhoneChanged supplies it by inverting hasError.
     */
    override fun onPhoneNumberChanged(phoneNumber: String, isValid: Boolean, model: LoanBankUiModel) {
        (delegate as CheckoutViewModel?)?.dispatch(
            OnLoanPhoneNumberChanged(phoneNumber, isValid, model),
        )
    }

    override fun onBankItemClick(model: LoanBankUiModel) {
        (delegate as CheckoutViewModel?)?.dispatch(
            OnLoanBankItemClick(model),
        )
    }

    /**
     * Each call builds a new ProvidedComponent from the n0_2 fields b and d, so the results are
     * distinct objects.
     */
    override fun create(): Any {
        val transition = delegate as n0_2
        return ProvidedComponent(
            transition.b as ComponentSource,
            transition.d as ComponentConfig,
        )
    }

    // The checkout screen's loan row (BankSelectionCallback) under the names CheckoutFragment
    // calls; a null bank sends nothing.
    fun onLoanTcNoChanged(tcNo: String, item: LoanBankUiModel?) {
        // A null bank sends no event at all.
        if (item != null) onValidTcNo(tcNo, item)
    }

    fun onLoanPhoneChanged(phoneNumber: String, hasError: Boolean, item: LoanBankUiModel?) {
        // hasError false becomes isValid true, and the reverse.
        if (item != null) onPhoneNumberChanged(phoneNumber, !hasError, item)
    }

    /**
     * Sends the same click event as updateLoanBank does.
     */
    fun selectLoanBank(bankName: LoanBankUiModel?) {
        if (bankName != null) onBankItemClick(bankName)
    }

    fun updateLoanBank(bankName: LoanBankUiModel?) {
        if (bankName != null) onBankItemClick(bankName)
    }

    /**
     * Changes checkoutState directly rather than through dispatch. copy resets only the three loan
     * inputs to "" and keeps every other field.
     */
    fun resetLoanForm() {
        (delegate as CheckoutViewModel?)?.checkoutState?.update {
            it.copy(tcNoForLoanBank = "", phoneNumberForLoanBank = "", birthDateForLoanBank = "")
        }
    }

    override fun onClearBank(model: LoanBankUiModel) {
        (delegate as CheckoutViewModel?)?.dispatch(
            ClearLoanBankEvent(model),
        )
    }

    /**
     * f2 is the start value and f3 the velocity. The distance is exp(r/(r−1)·d(f3))·a·b, where r
     * is the deceleration rate, and it takes the velocity's sign. A zero velocity makes signum 0,
     * so the result is f2.
     */
    override fun getTargetValue(f2: Float, f3: Float): Float {
        with(delegate as androidx.dynamicanimation.animation.d_2) {
            val splineDeceleration = d(f3)
            val decelerationRate = FlingConstants.DECELERATION_RATE
            val distanceFactor = (a * b).toDouble()
            val distance =
                (Math.exp(decelerationRate / (decelerationRate - 1.0) * splineDeceleration) * distanceFactor).toFloat()
            return Math.signum(f3) * distance + f2
        }
    }

    /**
     * The duration is first cut to whole milliseconds and then scaled. For example, exp(...) =
     * 0.25 gives 250 ms, which returns 250,000,000 ns.
     */
    override fun getDurationNanos(f2: Float): Long {
        with(delegate as androidx.dynamicanimation.animation.d_2) {
            val decelMinusOne = FlingConstants.DECELERATION_RATE - 1.0
            // Converts the time from seconds to nanoseconds
            return (1000.0 * Math.exp(d(f2) / decelMinusOne)).toLong() * 1_000_000L
        }
    }

    /**
     * The play time is cut to whole milliseconds and divided by the coast duration to get the
     * spline fraction. A non-positive duration uses fraction 1, the end of the curve. Multiplying
     * by 1000 turns the per-millisecond rate into a per-second one.
     */
    override fun getVelocityFromNanos(l: Long, f2: Float): Float {
        val playTimeMs = l / 1_000_000
        with(delegate as androidx.dynamicanimation.animation.d_2) {
            val flingInfo = a(f2)
            val coastDuration = flingInfo.duration
            val transformed =
                FlingSpline.interpolate(if (coastDuration > 0) playTimeMs.toFloat() / coastDuration else 1f)
            return Math.signum(flingInfo.initialVelocity) * transformed.velocityCoefficient *
                flingInfo.distance / coastDuration * 1000f
        }
    }

    /**
     * Same fraction as the velocity method. For example, 150 ms into a 300 ms coast gives x = 0.5,
     * and the result is f2 plus the signed distance times the spline's distance coefficient at
     * 0.5.
     */
    override fun getValueFromNanos(f2: Float, f3: Float, l: Long): Float {
        val playTimeMs = l / 1_000_000
        with(delegate as androidx.dynamicanimation.animation.d_2) {
            val flingInfo = a(f3)
            val coastDuration = flingInfo.duration
            val x = if (coastDuration > 0) playTimeMs.toFloat() / coastDuration else 1f
            val coastDistance = flingInfo.distance
            return Math.signum(flingInfo.initialVelocity) * coastDistance * FlingSpline.interpolate(x).distanceCoefficient + f2
        }
    }

    /**
     * The check requires that no completer is attached yet, so a future gets at most one. The
     * returned label names this MultiDelegate, not the future.
     */
    override fun attachCompleter(newCompleter: FutureCompleter): Any {
        with(delegate as ListFuture) {
            StateChecks.check("The result can only set once!", completer == null)
            this.completer = newCompleter
        }
        return "ListFuture[$this]"
    }

    /**
     * A zero threshold lets the fling methods run until their computed duration ends.
     */
    override fun getAbsVelocityThreshold(): Float {
        return 0.0f
    }

    /**
     * Two-way binding step: pushes the field's current text into the view model. Nothing happens
     * if the view model or its inputValue is null.
     */
    override fun onChange() {
        with(delegate as TamaraPaymentBindingImpl) {
            val value = inputField.text.toString()
            viewModel?.inputValue?.setValue(value)
        }
    }

    /**
     * Chooses one of two zzra values depending on whether the thick model module is available. It
     * attaches that value and a zzrs stage built from the zzrb in delegate, then wraps the details
     * with zzws.zzf.
     */
    override fun zza(): zzwe {
        val details = zzrd()
        val logSource = if (ModuleAvailability.isThickModelAvailable()) zzra.zzc else zzra.zzb
        with(delegate as zzrb) {
            details.zze(logSource)
            val stage = zzrs()
            stage.zzb(this)
            details.zzh(stage.zzc())
        }

        return zzws.zzf(details)
    }

    /**
     * Applies a new camera list in steps and rolls them back on failure. It does nothing while the
     * state is inactive or has no camera factory. A null list is sent to the factory as an empty
     * one.
     */
    override fun onNewData(o: Any?) {
        @Suppress("UNCHECKED_CAST")
        val imageAnalysisConfigCollection = o as List<CameraConfigEntry>?
        if (!(delegate as CameraPresenceState).isActive.get()) return
        val currentProcessCameraProvider =
            (delegate as CameraPresenceState).cameraFactory ?: return
        val imageAnalysisConfigs =
            imageAnalysisConfigCollection?.map { it.identifier() }

        // If the factory itself rejects the update, a refresh is requested, and neither
        // currentConfigs nor any listener is touched.
        try {
            currentProcessCameraProvider.updateAvailableCameras(
                imageAnalysisConfigs
                    ?: emptyList(),
            )
        } catch (exc: Exception) {
            Logger.warn("CameraPresencePrvdr", "CameraFactory failed to update. Triggering refresh.", exc)
            (delegate as CameraPresenceState).refreshHandle?.refresh()
            return
        }

        // The final ids come from what the factory reports after the update, not from the incoming
        // list.
        val finalEnabledIds = currentProcessCameraProvider.getAvailableCameraIds()
        val finalConfigs =
            finalEnabledIds.map {
                CameraConfigEntry(arrayListOf(it), null)
            }

        val presenceState = delegate as CameraPresenceState
        val oldConfigs = presenceState.currentConfigs.toList()

        // List equality depends on order. The same ids in another order get past here, but then
        // produce empty added and removed sets.
        if (finalConfigs == oldConfigs) return

        val oldConfigSet = oldConfigs.toSet()
        val finalConfigSet = finalConfigs.toSet()
        // For example, old {A,B} and new {B,C} give added {C} and removed {A}.
        val addedConfigs = finalConfigSet - oldConfigSet
        val removedConfigs = oldConfigSet - finalConfigSet
        val updatedDependents = ArrayList<CameraDependentListener>()

        // Ids of the new state (for listeners)
        val finalConfigIds = finalConfigs.map { it.identifier() }

        // Order: drop removed cameras, update the repository, update the listeners, commit
        // currentConfigs, add the new cameras, then notify. A dependent is recorded only after its
        // own update succeeds, so rollback touches only those.
        try {
            for (config in removedConfigs) {
                presenceState.removeCamera(config.identifier())
            }

            val repository = presenceState.cameraRepository
            if (repository != null) {
                Logger.debug("CameraPresencePrvdr", "Updating CameraRepository...")
                repository.onCamerasUpdated(finalConfigIds)
                updatedDependents.add(repository)
                Logger.debug("CameraPresencePrvdr", "CameraRepository updated successfully.")
            }

            if (presenceState.dependentListeners.isNotEmpty()) {
                Logger.debug(
                    "CameraPresencePrvdr",
                    "Updating ${presenceState.dependentListeners.size} dependent listeners...",
                )
                for (listener in presenceState.dependentListeners) {
                    listener.onCamerasUpdated(finalConfigIds)
                    updatedDependents.add(listener)
                }
            }

            // All updates were successful. Commit all changes.
            presenceState.currentConfigs = finalConfigs

            // An exception from addCamera or onCamerasChanged still lands in the catch, which
            // undoes even the committed currentConfigs.
            for (config in addedConfigs) {
                presenceState.addCamera(config.identifier())
            }

            presenceState.onCamerasChanged(addedConfigs, removedConfigs)
        } catch (exc: Exception) {
            // Roll back to the old state.
            Logger.warn("CameraPresencePrvdr", "A core module failed to update. Rolling back changes.", exc)

            // Ids of the old state (for rollback)
            val oldConfigIds = oldConfigs.map { it.identifier() }

            // Roll back the already-updated dependents in reverse order
            for (listener in updatedDependents.asReversed()) {
                // Each rollback is guarded on its own, so one failing listener does not stop the
                // rest from being restored.
                try {
                    listener.onCamerasUpdated(oldConfigIds)
                } catch (rollbackException: Exception) {
                    Logger.warn("CameraPresencePrvdr", "Failed to rollback listener: $listener", rollbackException)
                }
            }

            // Undoes the presence changes whatever step failed, so re-adding and removing may
            // repeat or skip work that was never done.
            for (config in removedConfigs) {
                presenceState.addCamera(config.identifier())
            }

            for (config in addedConfigs) {
                presenceState.removeCamera(config.identifier())
            }

            presenceState.currentConfigs = oldConfigs
        }
    }

    /**
     * Errors while inactive are dropped. Otherwise a refresh is requested if a handle exists.
     */
    override fun onError(t: Throwable) {
        if ((delegate as CameraPresenceState).isActive.get()) {
            Logger.warn("CameraPresencePrvdr", "Error from source camera presence observable. Triggering refresh.", t)
            (delegate as CameraPresenceState).refreshHandle?.refresh()
        }
    }

    /**
     * Takes the type of the first probable activity. If that type is 2 and a second entry exists,
     * the second's type is used instead. For example, [2, 7] gives 7 and [2] gives 2. A null or
     * empty result leaves activityType unchanged.
     */
    override fun onActivityRecognition(result: ActivityRecognitionResult?) {
        with(delegate as SdmSupportManager) {
            Logger2.info("SDMSupportManager", "onActivityRecognition")
            if (result != null && result.probableActivities != null && result.probableActivities.size > 0) {
                val mostProbableActivity = result.probableActivities[0]
                if (null != mostProbableActivity) {
                    val detectedActivity = mostProbableActivity as DetectedActivity
                    activityType = detectedActivity.type
                }
                if (activityType == 2 && result.probableActivities.size > 1) {
                    val secondActivity = result.probableActivities[1]
                    if (null != secondActivity) {
                        val detectedActivity = secondActivity as DetectedActivity
                        activityType = detectedActivity.type
                    }
                }
            }
        }
    }

    /**
     * Recursively tries every subset of [remaining] (from [index] on), preferring subsets that
     * include earlier features, and returns the first combination the camera supports.
     */
    fun resolveFeatureGroupByPriority(
        resolvedFeaturesAndConfigs: FeatureResolutionContext,
        remaining: ArrayList<GroupableFeature>,
        index: Int,
        availableForResolution: List<GroupableFeature>,
    ): FeatureGroupResult {
        // Base case: all choices are made. Every feature must pass its own support check before
        // the group as a whole is verified, and any failure or caught exception gives
        // FeatureGroupUnsupported.
        if (index >= remaining.size) {
            val resolved = resolvedFeaturesAndConfigs.features + availableForResolution
            Logger.debug(
                "DefaultFeatureGroupResolver",
                "getFeatureListResolvedByPriority: features = $resolved, " +
                    "useCases = ${resolvedFeaturesAndConfigs.useCases}",
            )

            val cameraInfo = delegate as CameraInfoState
            val group = ResolvedFeatureGroup(resolved)
            for (requested in resolved) {
                if (!requested.isSupported(cameraInfo, resolvedFeaturesAndConfigs)) {
                    Logger.debug("CameraInfoInternal", "$requested is not supported.")
                    return FeatureGroupUnsupported
                }
            }

            try {
                FeatureGroupSupportCheck.verify(cameraInfo, resolvedFeaturesAndConfigs, group)
            } catch (e: IllegalArgumentException) {
                Logger.error("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                return FeatureGroupUnsupported
            } catch (e: CameraInfoUnavailableException) {
                Logger.error("CameraInfoInternal", "CameraInfoInternal.isResolvedFeatureGroupSupported failed", e)
                return FeatureGroupUnsupported
            }
            return FeatureGroupSupported(ResolvedFeatureGroup(resolved))
        }

        // With remaining [A,B], candidates are tried in the order {A,B}, {A}, {B}, {}. Up to 2^n
        // leaves can be checked.
        val currentFeatureGroup = remaining[index]
        val trialList =
            availableForResolution + currentFeatureGroup

        val result =
            resolveFeatureGroupByPriority(
                resolvedFeaturesAndConfigs,
                remaining,
                index + 1,
                trialList,
            )

        // The first supported combination found is returned at once, so later, smaller subsets are
        // never checked.
        if (result is FeatureGroupSupported) {
            // Keep included
            return result
        }

        // Exclude this feature
        return resolveFeatureGroupByPriority(
            resolvedFeaturesAndConfigs,
            remaining,
            index + 1,
            availableForResolution,
        )
    }

    /**
     * delegate must be a ContextModuleHolder. Each call returns a newly built c_2 receiver.
     */
    override fun get(): Any {
        val ctx: Context = (delegate as ContextModuleHolder).contextProvider.get()
        "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] " + "AppUpdateListenerRegistry"
        IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
        val appUpdateProxyReceiver = com.google.android.play.core.appupdate.c_2()
        HashSet<Any>()
        ctx.applicationContext
        return appUpdateProxyReceiver
    }

    /**
     * "1" or any casing of "true" gives true. A missing key gives null, and parseBoolean turns
     * that into false.
     */
    fun getBooleanValue(key: String): Boolean {
        val parsedValue = getStringValue(key)
        return "1" == parsedValue || java.lang.Boolean.parseBoolean(parsedValue)
    }

    /**
     * An absent or empty value gives null without a warning. "12" gives 12, while "1.5" logs a
     * warning and gives null.
     */
    fun getIntValue(key: String): Int? {
        val `val` = getStringValue(key)
        if (!TextUtils.isEmpty(`val`)) {
            try {
                return Integer.parseInt(`val`!!)
            } catch (e: NumberFormatException) {
                Log.w(
                    TAG, "Couldn't parse value of " + stripGcmPrefix(key) +
                        "(" + `val` + ") into an int",
                )
                return null
            }
        }
        return null
    }

    /**
     * Malformed JSON is logged and treated as absent, so callers fall back as if the key were
     * missing.
     */
    fun getJsonArrayValue(key: String): JSONArray? {
        var jsonArray: JSONArray? = null
        val value = getStringValue(key)
        if (!TextUtils.isEmpty(value)) {
            try {
                jsonArray = JSONArray(value)
            } catch (e: JSONException) {
                Log.w(
                    TAG, "Malformed JSON for key " + stripGcmPrefix(key)
                        + ": " + value + ", falling back to default",
                )
            }
        }
        return jsonArray
    }

    /**
     * delegate is the notification Bundle. A "gcm.n." key that is missing is retried under the
     * "gcm.notification." spelling. For example, a missing "gcm.n.title" reads
     * "gcm.notification.title" if that key is present, and otherwise stays null.
     */
    fun getStringValue(input: String): String? {
        var key = input
        with(delegate as Bundle) {
            if (!containsKey(key) && key.startsWith(KEY_PREFIX)) {
                val fcmKey =
                    if (key.startsWith(KEY_PREFIX)) key.replace(KEY_PREFIX, FCM_PREFIX) else key
                if (containsKey(fcmKey)) {
                    key = fcmKey
                }
            }
            return getString(key)
        }
    }

    /**
     * Prefers a literal value under key. Otherwise it looks up the string resource named by
     * key_loc_key in pkgName and formats it with the strings in key_loc_args.
     */
    fun getLocalizedValue(pkgName: String, pkgResources: Resources, key: String): String? {
        val `val` = getStringValue(key)
        if (!TextUtils.isEmpty(`val`)) {
            return `val`
        }

        val resourceName = getStringValue("${key}_loc_key")
        if (TextUtils.isEmpty(resourceName)) {
            return null
        }

        // getIdentifier returns 0 when no such resource exists, hence the null return.
        val resourceId = pkgResources.getIdentifier(resourceName, "string", pkgName)
        if (resourceId == 0) {
            Log.w(
                TAG, stripGcmPrefix("${key}_loc_key") + " resource not found: " + key + " Default value will be used.",
            )
            return null
        }

        val argsArray = getJsonArrayValue("${key}_loc_args")
        // optString renders each element as a string. For example, ["x", 3] becomes arguments "x"
        // and "3".
        val formatArgs =
            argsArray
                ?.let { jsonArray ->
                    Array(jsonArray.length()) { i ->
                        jsonArray.optString(i)
                    }
                }

        // A missing or malformed args array gives the plain resource text, not null.
        if (formatArgs == null) {
            return pkgResources.getString(resourceId)
        }

        // Too few arguments for the format makes the whole value null rather than a partly filled
        // string.
        return try {
            pkgResources.getString(resourceId, *formatArgs)
        } catch (e: MissingFormatArgumentException) {
            Log.w(
                TAG,
                "Missing format argument for " + stripGcmPrefix(key) + ": " + formatArgs.contentToString() +
                    " Default value will be used.",
                e,
            )
            null
        }
    }

    /**
     * The market flags are tested in order and the first true one wins. Only if none is true do
     * the exact store, country and code triples apply. For example, store 25, country 24 and "UA"
     * give the international strategy.
     */
    override fun selectCountryHandler(): MarketStrategy {
        val countryId = delegate as CountryRepository
        // Some store and country combinations also use the international strategy
        return when {
            countryId.isDefaultMarket() -> DefaultMarketStrategy()
            countryId.isRegionalMarket() -> RegionalMarketStrategy(6)
            countryId.isLocalMarket() -> LocalMarketStrategy()
            countryId.isPartnerMarket() -> PartnerMarketStrategy(0)
            countryId.isOnlineMarket() -> OnlineMarketStrategy(0)
            countryId.isInternationalMarket() -> InternationalMarketStrategy(0)
            countryId.getStoreId() == 12L && countryId.getCountryId() == 12L && countryId.getCountryCode() == "GE" -> InternationalMarketStrategy(0)
            countryId.getStoreId() == 9L && countryId.getCountryId() == 9L && countryId.getCountryCode() == "RU" -> InternationalMarketStrategy(0)
            countryId.getStoreId() == 10L && countryId.getCountryId() == 10L && countryId.getCountryCode() == "KZ" -> InternationalMarketStrategy(0)
            countryId.getStoreId() == 25L && countryId.getCountryId() == 24L && countryId.getCountryCode() == "UA" -> InternationalMarketStrategy(0)
            countryId.getStoreId() == 17L && countryId.getCountryId() == 16L && countryId.getCountryCode() == "MA" -> InternationalMarketStrategy(0)
            countryId.getStoreId() == 36L && countryId.getCountryId() == 35L && countryId.getCountryCode() == "GR" -> InternationalMarketStrategy(0)
            else -> DefaultMarketStrategy()
        }
    }

    /**
     * Maps products in order to cards and returns an immutable list; an empty input gives an empty
     * list. The badge is the first bottom badge's stock text, or "" when there are none.
     */
    suspend fun mapProductCards(
        isSelectable: Boolean,
        products: List<ProductItemUiModel>,
    ) = products
        .map { model ->
            val badgeText = model.bottomBadges.firstOrNull()?.stockAlertText ?: ""
            // The flag is read again for each product, so a flag change mid-mapping can differ
            // between cards.
            val isSimilarProductsEnabled =
                (delegate as ToggleManager).isFlagEnabled("isSimilarProductsEnabled")
            ScrollableProductCardUiModel(
                modelId = model.modelId,
                optionId = model.optionId,
                brand = model.brandName,
                description = model.title,
                color = model.colorTitle,
                reviewCount = model.reviewCount,
                ratingValue = model.avgScore,
                isCommentFieldActive = model.isCommentFieldActive == 1,
                imageUrl = model.imageUrl,
                tag = badgeText,
                discountedPrice = model.amountInfoUiModel.discountedPrice,
                price = model.amountInfoUiModel.productPrice,
                sizeText = model.sizeText,
                buttonText = model.buttonData.text,
                isSizeDropdownActive = model.isSizeDropdownActive,
                buttonData = model.buttonData.type,
                supplierId = model.supplierId,
                optionRef = model.optionRef,
                isDeleteButtonVisible = !isSelectable,
                isSimilarProductButtonVisible = model.hasSimilarProducts,
                optionIdList = model.similarProductOptionIds,
                iSimilarEnabled = isSimilarProductsEnabled,
                productEventInfo = model.productEventInfo,
            )
        }.toImmutableList()

    /**
     * The card holds no campaign times, so this maps as [mapProductCards] does.
     */
    suspend fun mapProductCardsWithoutCampaignTimes(
        isSelectable: Boolean,
        products: List<ProductItemUiModel>,
    ) = mapProductCards(isSelectable, products)

    /**
     * Fills the wallet screen's state from the wallet and refund money transactions that the
     * service in [delegate] returns; a failed call leaves the state as it is.
     */
    suspend fun loadBriroDex(state: MutableStateFlow<BriroDexUiState>) {
        // An unsuccessful response leaves state as it was. Exceptions thrown by the call are not
        // caught here, so they reach the caller.
        val service = delegate as BriroDexService
        val response = service.briroDexTransactions()
        if (response.isSuccessful) {
            state.update { it.copy(briroDexUiModel = response.body().toBriroDexUiModel()) }
        }
    }

    /**
     * Works only on an instance built with an HttpClientConfig or type 10, whose delegate is the
     * client wrapper set up in initHttpClient.
     */
    fun newCall(d: LocationHttpRequest): com.huawei.location.lite.common.http.d_2 {
        return com.huawei.location.lite.common.http.d_2(
            d,
            delegate as com.huawei.location.lite.common.http.a,
        )
    }

    /**
     * Keeps only the "google.c.a." keys and "from". For example, {from, google.c.a.e, gcm.n.title}
     * keeps the first two. Keys are read from the source while removing from the copy.
     */
    fun filterBundleExtras(): Bundle {
        val src = delegate as Bundle
        val filteredBundle = Bundle(src)

        for (key in src.keySet()) {
            if (!key.startsWith("google.c.a.") && key != "from") {
                filteredBundle.remove(key)
            }
        }

        return filteredBundle
    }

    /**
     * For example, low bits 20 (0x54 = 84) give 85, and low bits 10 stay as they are. Low bits 63
     * give 64, which sets bit 6 and clears the low six bits.
     */
    fun readLongFromParcel(): Long {
        val source = delegate as Parcel
        val longValue = source.readLong()
        // Low six bits of 16 and above are stored one lower and get incremented
        val fieldsValue = longValue and 0x3FL
        return if (fieldsValue < 16L) {
            longValue
        } else longValue and 0x3FL.inv() or (fieldsValue + 1L)
    }

    /**
     * Reads one type byte. Only types 1 and 2 read a following float. Any other type returns
     * Unspecified and leaves that float unread in the parcel.
     */
    fun readDurationFromParcel(): Long {
        val source = delegate as Parcel
        val type = source.readByte().toInt()
        // The type byte selects the unit; any other value means unspecified
        val timeUnitValue =
            when (type) {
                1 -> 4294967296L
                2 -> 8589934592L
                else -> 0L
            }

        return if (TextUnitType.isSame(timeUnitValue, 0L)) {
            TextUnit.Unspecified
        } else {
            TextUnitPacker.pack(
                timeUnitValue,
                source.readFloat(),
            )
        }
    }

    companion object {
        private const val TAG = "NotificationParams"
        private const val KEY_PREFIX = "gcm.n."
        private const val FCM_PREFIX = "gcm.notification."
        const val RELATIVE_URL_POST_FIX = "/tsms/v2/credentials"
        const val PROTOCAL_SUFFIX = "tsms/ucscomponent/ucscomponent.jws"

        /**
         * "gcm.n.title" becomes "title". Keys with the long "gcm.notification." prefix are
         * returned unchanged.
         */
        @JvmStatic
        fun stripGcmPrefix(key: String): String {
            return when {
                key.startsWith(KEY_PREFIX) -> key.substring(KEY_PREFIX.length)
                else -> key
            }
        }

        /**
         * True when "1" is stored under either the short "gcm.n.e" key or the long
         * "gcm.notification.e" key.
         */
        @JvmStatic
        fun hasNotificationFlag(data: Bundle): Boolean {
            return "1" == data.getString(KEY_PREFIX + "e") ||
                "1" == data.getString((KEY_PREFIX + "e").replace(KEY_PREFIX, FCM_PREFIX))
        }
    }
}
