/*
 * Runs one deferred task, chosen by caseId, on four untyped captured values, and each branch casts
 * the slots to the types it expects, so a caller must fill them in the order its case reads. Cases
 * 0 and 1 finish a wishlist toggle on a BasketSessionContext. The other branches release an
 * AudioTrack, settle a 3-D Secure web result, hand dynamic billing proxies to a client, run
 * click-prediction features, forward camera capture callbacks, release a preview surface, persist
 * crash user metadata, or, for any unmatched caseId, schedule a transport event. The class keeps
 * no state of its own; shared state such as AudioTrackSink's release counter lives in the passed
 * or static objects.
 */
package app.notification

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Surface
import androidx.datastore.preferences.protobuf.q1_2
import app.cache2.DataUpdateType
import app.callbacks2.CaptureCallbackAdapter
import app.core.AudioReleaseListener
import app.crash.UserMetadata
import app.crash.metadata.MetadataJson
import app.crash.metadata.MetadataStore
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import app.dispatch3.AudioTrackConfig
import app.dispatch3.AudioTrackSink
import app.dispatch3.SwitchRunnable
import app.media.EventDispatcher
import app.media.source.SourceEventData
import app.media.source.SourceEventInfo
import app.media.source.SourceEventListener
import app.parcel.creators.AppContextHolder
import app.peltedor.model.NudgeResponse
import app.suggestions.FeatureExtractor
import app.suggestions.PredictionProcessor
import app.suggestions.ViewClickListener
import streams.StreamUtils as CommonUtils
import app.threedsecure.ThreeDSecureBottomSheet
import app.threedsecure.ThreeDSecureViewModel
import billing.BillingConnection
import billing.BillingInvocationHandler
import billing.MarkerBillingTask
import billing.ProductType
import androidx.camera.core.SurfaceRequest
import camera.view.TextureViewImpl
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import com.fentavio.peltedor.verticalfeed.core.STRVerticalFeedView
import com.geetest.captcha.d0_2
import com.geetest.captcha.d_2
import com.geetest.captcha.e_2
import concurrent.ResultFuture
import common.FragmentResults
import util.Logger as DebugLog
import analytics.bridge.ModelInference
import transport.ScheduleCallback
import transport.TransportContext
import transport.TransportEvent
import transport.backends.EventBackend
import transport.scheduling.EventScheduler
import transport.store.EventStore
import com.facebook.internal.Utility as Closeables
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.lang.reflect.Proxy
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference
import org.json.JSONObject

// Runs one of several deferred tasks, selected by caseId, on the four captured values.
class TaskRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val caseId: Int
) : Runnable {

    /**
     * Keeps the caller's argument order, with updatedItem before entity, but stores entity in
     * third and updatedItem in fourth, the slots case 1 reads; it always selects caseId 1.
     */
    constructor(basketSessionContext: BasketSessionContext, item: STRProductItem, updatedItem: STRProductItem?, entity: ProductListItemEntity) :
        this(basketSessionContext, item, entity, updatedItem, 1)

    override fun run() {
        // A value of the wrong type in any slot throws ClassCastException here, on the thread that
        // runs this task, not where the task was built.
        when (caseId) {
            0 -> {
                val basketSessionContext = first as BasketSessionContext
                val item = second as STRProductItem
                val entity = third as ProductListItemEntity
                val result = fourth as STRWishlistEventResult
                // The button is made clickable and enabled again before the wishlist state is
                // refreshed, whatever the result.
                BasketSessionContext.getWishlistButton(basketSessionContext).setClickable(true)
                BasketSessionContext.getWishlistButton(basketSessionContext).setEnabled(true)
                BasketSessionContext.onWishlistUpdated(basketSessionContext)
                val wishlistIcon = entity.wishlistIcon
                basketSessionContext.updateWishlistButton(item, wishlistIcon, false)
                // The icon follows the item's own wishlist flag: true picks addedIcon, false or
                // null picks removedIcon, and a null wishlistIcon gives a null icon.
                val toastIcon: Int? = if (item.wishlist == true) wishlistIcon?.addedIcon else wishlistIcon?.removedIcon
                val onShowToast = basketSessionContext.onShowToast
                if (onShowToast != null) {
                    // The toast text comes from the event result, unlike case 1, which uses the
                    // entity's fixed messages.
                    onShowToast.invoke(result.message, toastIcon)
                }
            }
            // Applies a refreshed product, where a null updatedItem counts as not wishlisted.
            1 -> {
                val basketSessionContext = first as BasketSessionContext
                val item = second as STRProductItem
                val updatedItem = fourth as STRProductItem?
                val entity = third as ProductListItemEntity
                val wishlistIcon = entity.wishlistIcon
                BasketSessionContext.getWishlistButton(basketSessionContext).setClickable(true)
                BasketSessionContext.getWishlistButton(basketSessionContext).setEnabled(true)
                // The item's flag is overwritten before updateWishlistButton, so the button draws
                // the new state; with updatedItem null the flag becomes null, not false.
                item.wishlist = if (updatedItem == null) null else updatedItem.wishlist
                BasketSessionContext.onWishlistUpdated(basketSessionContext)
                basketSessionContext.updateWishlistButton(item, wishlistIcon, false)
                // For example, updatedItem.wishlist == true gives addedIcon and
                // wishlistAddedMessage, while a null updatedItem or a false or null flag gives
                // removedIcon and wishlistRemovedMessage.
                val wishlisted = if (updatedItem == null) false else updatedItem.wishlist == true
                val toastIcon: Int? = if (wishlisted) wishlistIcon?.addedIcon else wishlistIcon?.removedIcon
                val toastMessage = if (if (updatedItem == null) false else updatedItem.wishlist == true) entity.wishlistAddedMessage else entity.wishlistRemovedMessage
                val onShowToast = basketSessionContext.onShowToast
                if (onShowToast != null) {
                    onShowToast.invoke(toastMessage, toastIcon)
                }
            }
            2 -> e_2.a(first as e_2, second as Context, third as d_2, fourth as d0_2)
            3 -> {
                val audioTrack = first as AudioTrack
                val listener = second as AudioReleaseListener?
                val handler = third as Handler
                val config = fourth as AudioTrackConfig
                // The finally block runs even if flush or release throws, so the listener post and
                // the counter update are never skipped.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // The listener is notified only when one was given and the handler's looper
                    // thread is still alive; otherwise the notice is dropped.
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(SwitchRunnable(0, listener, config))
                    }
                    // pendingReleaseCount changes only under releaseLock, and when the last
                    // pending release finishes, the shared executor is shut down and set to null.
                    synchronized(AudioTrackSink.releaseLock) {
                        AudioTrackSink.pendingReleaseCount--
                        if (AudioTrackSink.pendingReleaseCount == 0) {
                            AudioTrackSink.releaseExecutor.shutdown()
                            AudioTrackSink.releaseExecutor = null
                        }
                    }
                }
            }
            4 -> {
                val url = first as String?
                val successUrl = second as String
                val failureUrl = third as String
                val threeDSecureBottomSheet = fourth as ThreeDSecureBottomSheet
                val viewModelLazy = threeDSecureBottomSheet.viewModelLazy
                // A null url or an empty successUrl ends the case with no result set and no close
                // request.
                if (url != null && successUrl.length != 0) {
                    // The redirect markers are query parts (status=Pending, status=Failed), looked
                    // for in the url. The failure marker is tested first, so a url holding both
                    // counts as a failure. An empty failureUrl turns off the failure check.
                    if (failureUrl.length == 0 || !url.contains(failureUrl, false)) {
                        // A url that holds neither marker sets no result and leaves the sheet
                        // open.
                        if (url.contains(successUrl, false)) {
                            // Success sends RESULT_STATUS true under
                            // KEY_WEB_VIEW_FRAGMENT_RESULT_LISTENER before the view model is asked
                            // to close the sheet.
                            val bundle = Bundle()
                            bundle.putBoolean("RESULT_STATUS", true)
                            FragmentResults.setResult(bundle, threeDSecureBottomSheet, "KEY_WEB_VIEW_FRAGMENT_RESULT_LISTENER")
                            (viewModelLazy.value as ThreeDSecureViewModel).onCloseRequested()
                        }
                    } else {
                        // For example, a url ending in "?status=Failed" with failureUrl
                        // "status=Failed" lands here and sends RESULT_STATUS false, then closes.
                        val bundle2 = Bundle()
                        bundle2.putBoolean("RESULT_STATUS", false)
                        FragmentResults.setResult(bundle2, threeDSecureBottomSheet, "KEY_WEB_VIEW_FRAGMENT_RESULT_LISTENER")
                        (viewModelLazy.value as ThreeDSecureViewModel).onCloseRequested()
                    }
                }
            }
            5 -> {
                val billingConnection = first as BillingConnection
                val runnable = second as Runnable
                val productType = third as ProductType
                val list = fourth as ArrayList<*>
                // The whole branch is skipped while CrashShieldHandler flags BillingConnection,
                // and any Throwable inside is reported to the shield against the class instead of
                // propagating.
                if (!CrashShieldHandler.isObjectCrashing(BillingConnection::class.java)) {
                    try {
                        val purchasesClass: Class<*> = billingConnection.purchasesClass
                        // Builds a runtime implementation of purchasesClass whose calls go to a
                        // BillingInvocationHandler holding the connection, the runnable and mode
                        // 0.
                        val newProxyInstance = Proxy.newProxyInstance(purchasesClass.classLoader, arrayOf<Class<*>>(purchasesClass), BillingInvocationHandler(billingConnection, runnable, 0))
                        val params = billingConnection.helper.queryProductDetails(productType, list)
                        val clientClass = billingConnection.clientClass
                        val launchFlowMethod = billingConnection.launchFlowMethod
                        var client: Any? = null
                        // The client is read under its own guard: if the connection is flagged or
                        // the read throws, client stays null and the call below is still made with
                        // null.
                        if (!CrashShieldHandler.isObjectCrashing(billingConnection)) {
                            try {
                                client = billingConnection.billingClient
                            } catch (th2: Throwable) {
                                CrashShieldHandler.handleThrowable(th2, billingConnection)
                            }
                        }
                        q1_2.m(launchFlowMethod, clientClass, client, params, newProxyInstance)
                    } catch (th3: Throwable) {
                        CrashShieldHandler.handleThrowable(th3, BillingConnection::class.java)
                    }
                }
            }
            6 -> {
                val markerBillingTask = first as MarkerBillingTask
                val runnable2 = second as Runnable
                val productType2 = third as ProductType
                val list2 = fourth as ArrayList<*>
                // Follows case 5 for MarkerBillingTask, but the runnable is wrapped in a
                // one-element array and mode 1 is used.
                if (!CrashShieldHandler.isObjectCrashing(MarkerBillingTask::class.java)) {
                    try {
                        val listenerClass: Class<*> = markerBillingTask.listenerClass
                        val newProxyInstance2 = Proxy.newProxyInstance(listenerClass.classLoader, arrayOf<Class<*>>(listenerClass), BillingInvocationHandler(markerBillingTask, arrayOf<Any?>(runnable2), 1))
                        val params2 = markerBillingTask.createParams(productType2, list2)
                        // A null from createParams skips the billing call entirely, whereas case 5
                        // makes the call with whatever queryProductDetails returned.
                        if (params2 != null) {
                            val clientClass2 = markerBillingTask.clientClass
                            val method = markerBillingTask.billingMethod
                            var client2: Any? = null
                            if (!CrashShieldHandler.isObjectCrashing(markerBillingTask)) {
                                try {
                                    client2 = markerBillingTask.billingClient
                                } catch (th4: Throwable) {
                                    CrashShieldHandler.handleThrowable(th4, markerBillingTask)
                                }
                            }
                            q1_2.m(method, clientClass2, client2, params2, newProxyInstance2)
                        }
                    } catch (th5: Throwable) {
                        CrashShieldHandler.handleThrowable(th5, MarkerBillingTask::class.java)
                    }
                }
            }
            // Forwards the source event to the listener, tagged with the dispatcher's index.
            7 -> (second as SourceEventListener).onSourceEvent((first as EventDispatcher).index, third as SourceEventInfo, fourth as SourceEventData)
            8 -> STRVerticalFeedView.c(first as STRVerticalFeedView, second as NudgeResponse, third as List<*>, fourth as DataUpdateType)
            9 -> {
                val viewData = first as JSONObject
                val buttonText = second as String
                val clickListener = third as ViewClickListener
                val eventKey = fourth as String
                // It is guarded twice: ordinary Exceptions from feature building or inference are
                // swallowed silently, while other Throwables reach the crash shield.
                if (!CrashShieldHandler.isObjectCrashing(ViewClickListener::class.java)) {
                    try {
                        try {
                            // The app name is lower-cased with the device's default locale before
                            // it feeds both feature builders.
                            val appName = Closeables.getAppName(AppContextHolder.getApplicationContext()).lowercase(Locale.getDefault())
                            val denseFeatures = FeatureExtractor.getDenseFeatures(appName, viewData)
                            val textFeature = FeatureExtractor.getTextFeature(buttonText, clickListener.screenName, appName)
                            // With no dense features or no predictions, nothing is processed or
                            // saved.
                            if (denseFeatures != null) {
                                val predictions = ModelInference.predict(2, arrayOf(denseFeatures), arrayOf(textFeature))
                                if (predictions != null) {
                                    // Only the first prediction is used, matching the single-row
                                    // input arrays built above.
                                    val prediction = predictions[0]
                                    PredictionProcessor.process(eventKey, prediction)
                                    // Every prediction is processed under eventKey, but one equal
                                    // to "other" is not saved.
                                    if (prediction != "other") {
                                        // Reads the shared set of handled events before recording the prediction.
                                        ViewClickListener.handledEvents
                                        FeatureExtractor.savePrediction(prediction, buttonText, denseFeatures)
                                    }
                                }
                            }
                        } catch (unused: Exception) {
                        }
                    } catch (th6: Throwable) {
                        CrashShieldHandler.handleThrowable(th6, ViewClickListener::class.java)
                    }
                }
            }
            // Cases 10 to 12 forward a camera capture event to the callback wrapped by the
            // adapter; each passes the session, the request and the result, progress or failure
            // object its callback method takes.
            10 -> ((first as CaptureCallbackAdapter).callback as CameraCaptureSession.CaptureCallback).onCaptureCompleted(second as CameraCaptureSession, third as CaptureRequest, fourth as TotalCaptureResult)
            11 -> ((first as CaptureCallbackAdapter).callback as CameraCaptureSession.CaptureCallback).onCaptureProgressed(second as CameraCaptureSession, third as CaptureRequest, fourth as CaptureResult)
            12 -> ((first as CaptureCallbackAdapter).callback as CameraCaptureSession.CaptureCallback).onCaptureFailed(second as CameraCaptureSession, third as CaptureRequest, fourth as CaptureFailure)
            13 -> {
                val textureView = first as TextureViewImpl
                val surface = second as Surface
                val completer = third as ResultFuture
                val surfaceRequest = fourth as SurfaceRequest
                DebugLog.debug("TextureViewImpl", "Safe to release surface.")
                // Any pending release handle is run and cleared before the surface itself is
                // released.
                val pendingRelease = textureView.pendingRelease
                if (pendingRelease != null) {
                    pendingRelease.a()
                    textureView.pendingRelease = null
                }
                surface.release()
                // The fields are cleared only when they still hold these same objects, compared by
                // reference, so a newer completer or request set after this task was queued stays
                // in place.
                if (textureView.surfaceCompleter === completer) {
                    textureView.surfaceCompleter = null
                }
                if (textureView.surfaceRequest === surfaceRequest) {
                    textureView.surfaceRequest = null
                }
            }
            14 -> {
                val userMetadata = first as UserMetadata
                val sessionId = second as String
                val keys = third as Map<*, *>
                val rollouts = fourth as List<*>
                val metadataStore = userMetadata.metadataStore as MetadataStore
                val userIdRef = userMetadata.userId as AtomicMarkableReference<*>
                // User data is written only when the userId reference is non-null, as one JSON
                // object with a userId field in MetadataStore.CHARSET.
                if ((userIdRef.reference as String?) != null) {
                    val reference = userIdRef.reference as String?
                    val file = metadataStore.fileStore.getSessionFile(sessionId, "user-data")
                    var writer: BufferedWriter? = null
                    try {
                        val json: JSONObject = MetadataJson()
                        json.put("userId", reference)
                        val serialized = json.toString()
                        // The writer is opened inside the try, so a failed open is logged like a
                        // serialization error and writer stays null when closeOrLog runs.
                        writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file), MetadataStore.CHARSET))
                        writer.write(serialized)
                        writer.flush()
                    } catch (e: Exception) {
                        // Failures are logged, not thrown, so the key and rollout writes below
                        // still run.
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e)
                    } finally {
                        CommonUtils.closeOrLog(writer, "Failed to close user metadata file.")
                    }
                }
                // Empty keys or rollouts skip their write calls for this session.
                if (!keys.isEmpty()) {
                    metadataStore.writeKeyData(keys, sessionId, false)
                }
                if (!rollouts.isEmpty()) {
                    metadataStore.writeRollouts(sessionId, rollouts)
                }
            }
            else -> {
                // Every caseId outside 0 to 14, negatives included, lands here and schedules a
                // transport event.
                val scheduler = first as EventScheduler
                val transportContext = second as TransportContext
                val backendName = transportContext.backendName
                val callback = third as ScheduleCallback
                val event = fourth as TransportEvent
                val logger = EventScheduler.LOGGER
                try {
                    val backend = scheduler.backendRegistry.get(backendName)
                    // An unregistered backend is reported to the callback as an
                    // IllegalArgumentException rather than thrown.
                    if (backend == null) {
                        val message = "Transport backend '" + backendName + "' is not registered"
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The backend decorates the event before the guarded work is built, so
                        // that work carries the decorated event.
                        val decoratedEvent = (backend as EventBackend).decorate(event)
                        val guard = scheduler.guard
                        val work = androidx.transition.i(scheduler, transportContext, decoratedEvent, 14)
                        (guard as EventStore).runGuarded(work)
                        // onSchedule(null) marks success and is reached only after runGuarded
                        // returns without throwing.
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    // Any exception from the lookup, the decoration or the guarded run is logged
                    // and passed to the callback instead of escaping run.
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }
        }
    }
}
