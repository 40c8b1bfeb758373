/*
 * Implements many unrelated callback interfaces on one object. Each callback casts target to the
 * type that callback needs, and a few methods use kind to pick among variants. The methods share
 * no state with each other, so only the casts bind a callback to its caller; a target of the wrong
 * type throws ClassCastException when that callback fires. The roles cover media timestamps and
 * captions, camera images and shutdown, map info windows, payment results, tabs, fragment results,
 * task continuation, display refresh rate and slider labels.
 */
package app.home.callbacks

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Display
import android.view.LayoutInflater
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentResultListener
import androidx.activity.result.ActivityResultCallback
import androidx.media3.common.util.Util as MediaUtil
import androidx.media3.extractor.FlacStreamMetadata as StreamMetadata

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lcw.feature.precheckout.domain.model.pelriRo.YearSelectionUiModel
import com.belrator.android.R
import com.obremex.obremex_sdk.ui.home.HomeFragment



import app.text.layout.BundleExtras

import cameracore.CameraCore
import cameracore.ImageReaderObserver

import app.camera.CameraController
import androidx.camera.core.impl.ImageReaderProxy.OnImageAvailableListener as ImageAvailableListener
import androidx.camera.core.impl.ImageReaderProxy as ImageSource

import captions.SeiConsumer

import capture.RequestCompleteListener

import app.collection.detail.CollectionDetailFragment

import concurrent.NotifyingFuture

import pelriro.PelriRoFragment

import extractor.SeiReader

import app.filter.ui.FilterExpandableAdapter
import seeking.TimestampConverter

import futures.FutureCompleter
import futures.FutureResolver

import logging.Logger

import androidx.media3.common.util.ParsableByteArray


import storemap.StoreMapController

import map.MapMarker

import tabpager.TabPagerFragment

import video.FrameReleaseHelper

// Serves several callback roles for [target]; [kind] picks the behaviour where a role has more than one.
class MultiCallbackAdapter(
    val target: Any,
    val kind: Int,
) :
    ActivityResultCallback<ActivityResult>,
    FutureResolver,
    SeiConsumer,
    FragmentResultListener,
    Continuation<Any?, Any?>,
    LabelFormatter,
    TabLayoutMediator.TabConfigurationStrategy,
    TimestampConverter,
    GoogleMap.OnInfoWindowClickListener,
    ImageAvailableListener {

    /**
     * Converts microseconds to a sample index as timeUs × sampleRate / 1,000,000, clamped to [0,
     * totalSamples − 1]. For example, 2,000,000 µs at 44,100 Hz gives 88,200. Multiplying before
     * dividing keeps whole-sample precision.
     */
    override fun toTargetTime(timeUs: Long): Long {
        val metadata = target as StreamMetadata
        return MediaUtil.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1)
    }

    override fun onImageAvailable(source: ImageSource) {
        val observer = target as ImageReaderObserver
        // Only the counter update holds the observer's lock; processImage runs after the lock is
        // released.
        synchronized(observer.lock) {
            observer.imageCount++
        }
        observer.processImage(source)
    }

    override fun onInfoWindowClick(marker: Marker) {
        val controller = target as StoreMapController
        // Matches the clicked marker by tag to the first stored MapMarker. When nothing matches,
        // or no click handler is set, nothing happens.
        val item = controller.markers.firstOrNull { (it as MapMarker).tag == marker.tag } as MapMarker?
        item?.let { controller.onMarkerClick?.invoke(it) }
    }

    override fun consume(presentationTimeUs: Long, buffer: ParsableByteArray) {
        // Kind 8 parses SEI payloads with CeaUtil.consume, and any other kind treats the buffer as
        // raw cc_data. Both write to the reader's outputs.
        when (kind) {
            8 -> androidx.media3.extractor.CeaUtil.consume(presentationTimeUs, buffer, (target as SeiReader).outputs)
            else -> androidx.media3.extractor.CeaUtil.consumeCcData(presentationTimeUs, buffer, (target as SeiReader).outputs)
        }
    }

    override fun onActivityResult(value: ActivityResult) {
        val fragment = target as HomeFragment
        val result = value as ActivityResult
        // Only a successful result that carries an intent is read; cancellations and errors are
        // dropped without feedback.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val paymentData =
                PaymentData.getFromIntent(result.data!!)
            // PaymentData can still come back null from the intent, and in that case nothing is
            // reported.
            if (paymentData != null) {
                fragment.sharedViewModel.handlePaymentSuccess(paymentData)
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as TabPagerFragment
        // Inflates the custom tab view with the tab layout's context and no parent. The title is
        // taken from the fragment's title array at position, so the array needs an entry for every
        // tab or this throws.
        val custom =
            LayoutInflater.from(fragment.getBinding().tabLayout.context)
                .inflate(R.layout.custom_tab, null)
        custom.findViewById<TextView>(R.id.tabText)!!.text =
            (fragment.tabTitles.value as Array<String>)[position]
        tab.customView = custom
    }

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        when (kind) {
            // Kind 3 forwards a quick-look result. A missing flag reads as false, a missing size
            // stays null and a missing price becomes an empty string.
            3 -> {
                val fragment = target as CollectionDetailFragment
                val added = bundle.getBoolean("addToCartResult")
                val selectedSize = bundle.getString("selectedSize")
                val lastPrice = bundle.getString("LAST_PRICE") ?: ""
                fragment.viewModel.onAction(app.collection.detail.OnQuickLookResult(added, selectedSize, lastPrice))
            }

            else -> {
                val fragment = target as PelriRoFragment
                val model: YearSelectionUiModel? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        BundleExtras.getYearSelection(bundle) as YearSelectionUiModel?
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>("YEAR") as? YearSelectionUiModel
                    }
                model?.let { fragment.viewModel.setAction(pelriro.PelriRoContract.Action.SelectYear(it.year)) }
            }
        }
    }

    override fun attachCompleter(completer: FutureCompleter): Any =
        when (kind) {
            // Kind 1 stores the completer on the listener and returns a descriptive label.
            1 -> {
                val listener = target as RequestCompleteListener
                listener.completer = completer
                "RequestCompleteListener[$listener]"
            }

            else -> {
                // Every other kind shuts the camera core down, starting by deinitialising its
                // executor before the repository releases cameras.
                val cameraCore = target as CameraCore
                cameraCore.cameraExecutor.deinit()
                val repository = cameraCore.cameraRepository
                val lock = repository.lock
                // Starts releasing every camera still held and hands back the future that ends the deinit.
                val deinitFuture: NotifyingFuture =
                    synchronized(lock) {
                        // With no cameras open, an existing release future is reused, and
                        // otherwise an already-completed one is used.
                        if (repository.cameras.isEmpty()) {
                            repository.releaseFuture ?: futureutil.ImmediateFutures.NULL_FUTURE
                        } else {
                            // A release future is created only when none is stored, so repeated
                            // shutdowns share one future.
                            val future = repository.releaseFuture
                                ?: futureadapter.CallbackFutures
                                    .getFuture(resolverlambdas.ResolverLambda(repository, 28))
                                    .also { repository.releaseFuture = it }
                            // Each camera is recorded as releasing before its release starts. The
                            // listener on each release uses the direct executor, so it runs on
                            // whichever thread completes that release.
                            repository.releasingCameras.addAll(repository.cameras.values)
                            for (camera: CameraController in repository.cameras.values) {
                                camera.release().addListener(
                                    app.dispatch3.SwitchRunnable(
                                        10,
                                        repository,
                                        camera,
                                    ),
                                    androidx.camera.core.impl.utils.executor.CameraXExecutors.directExecutor(),
                                )
                            }
                            // Clearing the map while still holding the lock means a later shutdown
                            // finds no cameras and takes the empty branch.
                            repository.cameras.clear()
                            future
                        }
                    }
                // When the deinit future finishes, a runnable built from the core and the
                // completer runs on the scheduler executor.
                deinitFuture.addListener(
                    runnablelambdas.RunnableLambda(
                        15,
                        cameraCore,
                        completer,
                    ),
                    cameraCore.schedulerExecutor,
                )
                "CameraX shutdownInternal"
            }
        }

    /**
     * The previous task's result is never inspected here.
     */
    override fun then(task: Task<Any?>): Any? =
        when (kind) {
            // Kind 4 calls target as a Callable and returns the Task it produces. Any other kind
            // runs target as a Runnable and returns a task already completed with null.
            4 -> (target as java.util.concurrent.Callable<*>).call() as Task<*>
            else -> {
                (target as Runnable).run()
                Tasks.forResult<Any>(null)
            }
        }

    fun updateRefreshRate(display: Display?) {
        val helper = target as FrameReleaseHelper
        if (display != null) {
            // One vsync period is 10⁹ ns divided by the refresh rate, so 60 Hz gives 16,666,666
            // ns.
            val defaultDisplayVsyncTimeNs =
                1000.0 * 1000.0 * 1000.0 / display.refreshRate
            helper.vsyncDurationNs = defaultDisplayVsyncTimeNs.toLong()
            // The offset is 80% of the period using integer math, so 16,666,666 gives 13,333,332.
            helper.vsyncOffsetNs = helper.vsyncDurationNs * 80 / 100
        } else {
            Logger.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // Without a display, both fields get Long.MIN_VALUE + 1 instead of a computed
            // duration.
            helper.vsyncDurationNs = -9223372036854775807L
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    override fun getFormattedValue(value: Float): String {
        val adapter = target as FilterExpandableAdapter
        // The label truncates the value toward zero before formatting, so 149.9 shows as "149"
        // inside the currency price string.
        return adapter.strings.getString(
            R.string.priceWithCurrency,
            value.toInt().toString()
        )
    }
}
