/*
 * Bundles many unrelated small tasks into one Runnable. The constructor stores an opcode, a target
 * and an argument, and run() picks a branch by opcode, casts both objects to the types that branch
 * expects and performs one action. Callers must pair each opcode with matching target and argument
 * types, because a mismatch only fails with ClassCastException when run() executes, not when the
 * instance is built. Some branches chain further work: opcode 2 schedules a new instance with
 * opcode 6 on the processor's executor, and others post to a handler, an executor or a timer. Any
 * opcode outside 0 to 28 falls through to the seek-map branch at the end.
 */
package app.dispatch3

import com.lcw.feature.checkout.domain.model.basket.GiftBoxUiModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.graphics.drawable.ColorDrawable
import android.media.ImageWriter
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.facebook.AccessToken
import com.journeyapps.barcodescanner.CaptureActivity
import com.facebook.appevents.InternalAppEventsLogger
import com.google.zxing.ResultMetadataType
import app.base.CapturedImage
import app.base.CapturedImageHolder
import app.binding.ConfigurationHolder
import app.camera.CameraController
import app.camera.CameraInfoState
import app.camera.CameraRepository
import app.camera.CameraStateListener
import app.camera.DeferrableSurface
import app.camera.ScopeCallback
import app.camera.ScopeHolder
import app.capture.CaptureProcessor
import app.capture.CaptureRunnable
import app.capture.CaptureSession
import app.capture.CaptureSessionPool
import app.capture.CaptureState
import app.checkout.event.BasketFragment
import app.checkout.event.BasketUIState
import app.codeless.TextWatcherHolder
import androidx.media3.common.util.Assertions
import app.common.KeyParams
import app.parcel.creators.AppContextHolder
import app.core.CoreHolder
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import androidx.media3.extractor.SeekMap
import androidx.core.provider.FontsContractCompat.FontRequestCallback
import androidx.core.util.Consumer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import app.indexing.ViewHierarchyIndexer
import app.logging.EventBuffer
import app.mapping.CheckoutMapper
import android.media.ImageWriter.OnImageReleasedListener
import app.net.UrlBuilder
import app.playback.MediaPeriodHolder
import app.playback.MediaPeriodInfo
import app.playback.PlaylistTimeline
import app.results.ResultHolder
import app.scanner.ScanActivityState
import app.scanner.ScanResultHolder
import app.source.MediaSourceHolder
import app.state.LiveDataHolder
import app.ui.tasks.DeferredTask
import app.debug.DebugLog
import app.util12.Preconditions
import app.peltedor.ui2.DispatchRunnable
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Date
import java.util.Timer
import java.util.concurrent.CountDownLatch

/**
 * Holds the three values run() needs. Target and argument are typed Any? so one class can serve
 * every opcode, and nothing checks them until run() casts them.
 */
class SwitchRunnable(val opcode: Int, val target: Any?, val argument: Any?) : Runnable
{
    override fun run()
    {
        // Each branch reads target and argument through unchecked casts, so the caller decides
        // correctness by choosing the right opcode for the objects passed in.
        when (this.opcode)
        {
            0 ->
            {
                val requestSignerHolder = this.target as CoreHolder
                val checkoutArgs = this.argument as CheckoutArgs

                // Reaches the dispatcher through the holder's owner, which must be an EventSource.
                // The work is posted rather than run here, so it executes on that handler's
                // thread.
                val eventDispatcher = (requestSignerHolder.owner as EventSource).eventDispatcher

                // If the dispatcher has no handler, the safe call skips the post and the checkout
                // event is dropped without any error.
                val handler = eventDispatcher.handler as Handler?

                handler?.post(HandlerTask(eventDispatcher, checkoutArgs, 8))
            }
            1 ->
            {
                val view = this.target as View
                val function = this.argument as TextWatcherHolder

                // Once the crash shield has flagged TextWatcherHolder as crashing, this branch
                // does nothing. Any throwable raised inside is handed to the shield instead of
                // propagating to the caller's thread.
                if (!CrashShieldHandler.isObjectCrashing(TextWatcherHolder::class.java))
                {
                    try
                    {
                        // Only EditText views get a watcher attached. Any other view type is
                        // silently ignored.
                        if (view is EditText)
                        {
                            function.watch(view)
                        }
                    }
                    catch (exception: Throwable)
                    {
                        CrashShieldHandler.handleThrowable(exception, TextWatcherHolder::class.java)
                    }
                }
            }
            2 ->
            {
                val captureSessionHolder = this.target as CaptureSession
                val capturedImage = this.argument as CapturedImageHolder

                val capturePipeline = captureSessionHolder.state

                com.bumptech.glide.c_2.d()

                // An aborted pipeline still owns the captured image, so it is closed here to
                // release it instead of being passed on for processing.
                if (capturePipeline.isAborted)
                {
                    capturedImage.close()
                }
                else
                {
                    // The final result may only be handled after the capture request future has
                    // completed. Otherwise checkArgument throws with the given message.
                    Preconditions.checkArgument("onImageCaptured() must be called before onFinalResult()", capturePipeline.captureRequest.future.isDone)

                    // The pipeline is marked as captured before the image is handed off, so the
                    // processor always sees it in the captured state.
                    capturePipeline.markCaptured()

                    val pipelineState = capturePipeline.processor

                    // Re-enters this class with opcode 6, so the processor's image handler runs on
                    // the processor's own executor rather than on the current thread.
                    pipelineState.executor.execute(SwitchRunnable(6, pipelineState, capturedImage))
                }

                Unit
            }
            3 ->
            {
                val captureSessionHolder = this.target as CaptureSession
                val processedImage = this.argument as Bitmap

                val capturePipelineHolder = captureSessionHolder.state

                com.bumptech.glide.c_2.d()

                // A bitmap result is forwarded only while the pipeline is not aborted. Unlike
                // opcode 2, nothing is closed on abort, and no precondition is checked.
                if (!capturePipelineHolder.isAborted)
                {
                    val pipelineState = capturePipelineHolder.processor

                    // Passes mode 1 to CaptureRunnable for a bitmap, whereas opcode 4 passes 0 for
                    // a CapturedImage.
                    pipelineState.executor.execute(CaptureRunnable(pipelineState, processedImage, 1))
                }
            }
            4 ->
            {
                val captureSessionHolder = this.target as CaptureSession
                val rotatedImage = this.argument as CapturedImage

                val capturePipeline = captureSessionHolder.state

                com.bumptech.glide.c_2.d()

                if (!capturePipeline.isAborted)
                {
                    // Applies the same precondition and marking as opcode 2, but the image goes
                    // straight into a CaptureRunnable instead of through opcode 6.
                    Preconditions.checkArgument("onImageCaptured() must be called before onFinalResult()", capturePipeline.captureRequest.future.isDone)

                    capturePipeline.markCaptured()

                    com.bumptech.glide.c_2.d()

                    val pipelineState = capturePipeline.processor

                    pipelineState.executor.execute(CaptureRunnable(pipelineState, rotatedImage, 0))
                }

                Unit
            }
            5 ->
            {
                val captureSessionPool = this.target as CaptureSessionPool
                val captureSession = this.argument as CaptureState

                val captureSessionPool2 = captureSessionPool.activeStates

                // Drops the finished state from the pool's active collection, so it is no longer
                // counted as active.
                captureSessionPool2.remove(captureSession)
            }
            6 ->
            {
                val captureProcessor = this.target as CaptureProcessor
                val readerHolder = this.argument as CapturedImageHolder

                // The image handler must be set before this task runs. If it is null, the !!
                // operator throws NullPointerException.
                val function = captureProcessor.imageHandler!!

                function.handle(readerHolder)

                Unit
            }
            7 ->
            {
                val type = this.target as Int
                val list = this.argument as List<Nothing>

                // Only types that are in bufferedTypes and not in excludedTypes are requeued.
                // Every other type returns without touching the buffer.
                if (type in EventBuffer.excludedTypes || type !in EventBuffer.bufferedTypes)
                {
                    return
                }

                // With retryCount at 0 through 4, the failed events go back to the head of the
                // queue, ahead of newer events, and the count rises. That allows five requeues.
                // When the count reaches 5, the whole pending queue is cleared and the counter
                // resets to 0.
                if (EventBuffer.retryCount < 5)
                {
                    EventBuffer.pendingEvents().addAll(0, list)

                    EventBuffer.retryCount++
                }
                else
                {
                    EventBuffer.pendingEvents().clear()

                    EventBuffer.retryCount = 0
                }
            }
            8 ->
            {
                val cameraController = this.target as CameraController
                val observer = this.argument as Observer<Any?>

                // Detaches the observer from the camera state LiveData. LiveData's removeObserver
                // must run on the main thread, so this runnable has to be executed there.
                cameraController.cameraInfo().cameraState.removeObserver(observer)
            }
            9 ->
            {
                val stateSubject = this.target as CameraInfoState
                val stateChangeListener = this.argument as CameraStateListener

                // Unregisters the listener from the camera info's state observable, so it gets no
                // further state changes.
                stateSubject.stateObservable().removeListener(stateChangeListener)
            }
            10 ->
            {
                val cameraRepository = this.target as CameraRepository
                val requester = this.argument as CameraController

                // All release bookkeeping happens under the repository lock. This keeps the last
                // removal and the completion of the shared release future from interleaving with
                // other threads' updates.
                synchronized(cameraRepository.lock) {
                    cameraRepository.releasingCameras.remove(requester)

                    // Only the last camera to finish releasing completes the shared future. The
                    // completer must be non-null at that point, or !! throws.
                    if (cameraRepository.releasingCameras.isEmpty())
                    {
                        val handlerFuture = cameraRepository.releaseCompleter!!

                        handlerFuture.complete(null)

                        // Clearing both the completer and the future lets a later release cycle
                        // start with a fresh future.
                        cameraRepository.releaseCompleter = null

                        cameraRepository.releaseFuture = null
                    }
                }
            }
            11 ->
            {
                val deferrableSurface = this.target as DeferrableSurface
                // The argument carries a captured stack trace string, used only in the warning log
                // below.
                val stackTrace = this.argument as String

                try
                {
                    deferrableSurface.e.get()

                    val usedCount = DeferrableSurface.n.decrementAndGet()
                    val totalCount = DeferrableSurface.m.get()

                    deferrableSurface.e(usedCount, totalCount, "Surface terminated")
                }
                catch (exception: Exception)
                {
                    // If anything in the try block throws, the warning is logged with the supplied
                    // stack trace. Then an IllegalArgumentException wrapping the cause is thrown
                    // while the lock is held, so the failure surfaces on whichever thread runs
                    // this task.
                    DebugLog.warn("DeferrableSurface", "Unexpected surface termination for $deferrableSurface\nStack Trace:\n$stackTrace")

                    synchronized(deferrableSurface.a) {
                        val message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                deferrableSurface, deferrableSurface.c, deferrableSurface.b)

                        throw IllegalArgumentException(message, exception)
                    }
                }
            }
            12 ->
            {
                val liveDataHolder = this.target as LiveDataHolder
                val observer = this.argument as ScopeHolder

                // The holder exposes its LiveData under a wider type, so it is cast to
                // MutableLiveData before the observer is removed.
                val mutableLiveData = liveDataHolder.liveData as MutableLiveData<Any?>

                mutableLiveData.removeObserver(observer)
            }
            13 ->
            {
                val scopeExecutor = this.target as ScopeHolder
                val timedCameraCallback = this.argument as ScopeCallback

                // The value is delivered only while the scope is still active. Callbacks that
                // arrive after it has been deactivated are dropped.
                if (scopeExecutor.active.get())
                {
                    scopeExecutor.callback.onValue(timedCameraCallback.value)
                }
            }
            14 ->
            {
                val fontRequestCallback = this.target as FontRequestCallback
                val typeface = this.argument as Typeface

                // Forwards the retrieved typeface to the font request callback on whatever thread
                // executes this runnable.
                fontRequestCallback.onTypefaceRetrieved(typeface)
            }
            15 ->
            {
                val eventName = this.target as String
                val params = this.argument as Bundle

                // Follows the same crash-shield pattern as opcode 1, keyed on
                // CodelessLoggingEventListener. A flagged class skips logging, and failures go to
                // the shield.
                if (!CrashShieldHandler.isObjectCrashing(CodelessLoggingEventListener::class.java))
                {
                    try
                    {
                        // Takes the application context from the holder, so logging needs no
                        // Activity.
                        val context: Context = AppContextHolder.context

                        InternalAppEventsLogger(context, null).logEvent(eventName, params)
                    }
                    catch (exception: Throwable)
                    {
                        CrashShieldHandler.handleThrowable(exception, CodelessLoggingEventListener::class.java)
                    }
                }
            }
            16 ->
            {
                val hierarchyIndexer = this.target as ViewHierarchyIndexer
                val runnable = this.argument as DeferredTask

                if (!CrashShieldHandler.isObjectCrashing(ViewHierarchyIndexer::class.java))
                {
                    try
                    {
                        try
                        {
                            // Cancels any previous timer first, so starting again replaces the
                            // earlier schedule instead of adding a second one.
                            val timer = hierarchyIndexer.timer

                            timer?.cancel()

                            // Clearing the last hash makes the first run of the new schedule
                            // upload the hierarchy even if it has not changed.
                            hierarchyIndexer.lastHash = null

                            // The task runs immediately with zero delay, then repeats every 1000
                            // ms at a fixed rate on the timer's own thread.
                            val schedulerTimer = Timer().also { it.scheduleAtFixedRate(runnable, 0L, 1000L) }

                            hierarchyIndexer.timer = schedulerTimer
                        }
                        catch (exception: Exception)
                        {
                            // Scheduling errors are only logged. Other throwables reach the outer
                            // catch and go to the crash shield.
                            Log.e(ViewHierarchyIndexer.TAG, "Error scheduling indexing job", exception)
                        }
                    }
                    catch (exception: Throwable)
                    {
                        CrashShieldHandler.handleThrowable(exception, ViewHierarchyIndexer::class.java)
                    }
                }
            }
            17 ->
            {
                val viewHierarchy = this.target as String
                val hierarchyIndexer = this.argument as ViewHierarchyIndexer

                if (!CrashShieldHandler.isObjectCrashing(ViewHierarchyIndexer::class.java))
                {
                    try
                    {
                        // The hierarchy string is hashed as UTF-8 bytes, so the same text always
                        // produces the same digest.
                        val viewHierarchyBytes = viewHierarchy.toByteArray(Charsets.UTF_8)

                        var viewHierarchyHash = null as String?

                        try
                        {
                            // If MD5 is unavailable, the apply block is skipped and the hash stays
                            // null. The later check then treats every run as changed and uploads.
                            MessageDigest.getInstance("MD5")
                        }
                        catch (exception: NoSuchAlgorithmException)
                        {
                            null
                        }?.apply {
                            update(viewHierarchyBytes)

                            val digestBytes = digest()
                            val hexBuilder = StringBuilder()

                            // Each byte becomes two lowercase hex digits, high nibble first. For
                            // example, byte 0xA3 gives 10, written as a, then 3, giving "a3". A
                            // 16-byte MD5 digest therefore yields a 32-character string.
                            for (digestByte in digestBytes)
                            {
                                hexBuilder.append(Integer.toHexString(digestByte.toInt() shr 4 and 0x0F))
                                hexBuilder.append(Integer.toHexString(digestByte.toInt() and 0x0F))
                            }

                            viewHierarchyHash = hexBuilder.toString()
                        }

                        val accessToken = AccessToken.getCurrentAccessToken()

                        // Only send the hierarchy when it changed since the last upload
                        if (viewHierarchyHash == null || viewHierarchyHash != hierarchyIndexer.lastHash)
                        {
                            // The request URL combines the hierarchy, the current access token
                            // (null when no user is logged in) and the app id. The new hash is
                            // passed along with it.
                            val uri = UrlBuilder.build(viewHierarchy, accessToken, AppContextHolder.getAppId())

                            hierarchyIndexer.sendIndexRequest(uri, viewHierarchyHash)
                        }

                        Unit
                    }
                    catch (exception: Throwable)
                    {
                        CrashShieldHandler.handleThrowable(exception, ViewHierarchyIndexer::class.java)
                    }
                }
            }
            // Binds the configuration holder to the given LiveData through a static helper.
            18 -> ConfigurationHolder.bind(target as ConfigurationHolder, argument as LiveData<*>)
            19 ->
            {
                val dispatchRunnable = this.target as DispatchRunnable
                val latch = this.argument as CountDownLatch

                // countDown sits in finally, so a thread waiting on the latch is released even
                // when the task throws. The exception still propagates after the count drops.
                try
                {
                    dispatchRunnable.run()
                }
                finally
                {
                    latch.countDown()
                }
            }
            20 ->
            {
                val primaryView = this.target as View
                val backgroundDrawable = this.argument as ColorDrawable

                // The same drawable is applied to the view and, when the parent is itself a View,
                // to the parent as well. Then elevation is set to zero, so no shadow is drawn over
                // the recolored area.
                primaryView.background = backgroundDrawable

                val parentView = primaryView.parent

                if (parentView is View)
                {
                    parentView.background = backgroundDrawable
                }

                primaryView.elevation = 0F

                Unit
            }
            21 ->
            {
                val resultHolder = this.target as ResultHolder
                val result = this.argument as Pair<Any?, Any?>

                // Unpacks the pair and passes its two components to the holder as separate
                // arguments.
                resultHolder.onResult(result.first, result.second)
            }
            22 ->
            {
                val basketFragment = this.target as BasketFragment
                val basketState = this.argument as BasketUIState

                val giftBoxAdapter = basketFragment.giftAdapter

                val productId = basketState.giftPackageData.selectedGiftBoxId

                val giftBoxes = giftBoxAdapter.currentList

                // Finds the position of the gift box whose productId matches the selected id in
                // the state. With no match, the selection is left unchanged and nothing is
                // refreshed.
                val itemIndex = giftBoxes.indexOfFirst { (it as GiftBoxUiModel).productId == productId }

                if (itemIndex == -1)
                {
                    return
                }

                val previousIndex = giftBoxAdapter.selectedPosition

                giftBoxAdapter.selectedPosition = itemIndex

                // Both the old and the new positions are refreshed, so the old row loses its
                // selected look and the new row gains it. For example, moving from 2 to 5 calls
                // notifyItemChanged(2) and then notifyItemChanged(5).
                giftBoxAdapter.notifyItemChanged(previousIndex)
                giftBoxAdapter.notifyItemChanged(giftBoxAdapter.selectedPosition)

                Unit
            }
            23 ->
            {
                val keyParams = this.target as KeyParams
                val checkoutMapper = this.argument as CheckoutMapper

                // Converts the key parameters into a params object and hands it to the checkout
                // mapper.
                checkoutMapper.map(keyParams.toParams())
            }
            24 ->
            {
                val completionHandle = this.target as CompletableFuture<Any?>
                val resultTask = this.argument as Future<*>

                // Completes the handle with null before cancelling the task, so anyone waiting on
                // the handle sees a normal completion. cancel(true) may also interrupt the task if
                // it is running.
                completionHandle.complete(null)

                resultTask.cancel(true)
            }
            25 ->
            {
                val activityHolder = this.target as CoreHolder
                val scanResultHolder = this.argument as ScanResultHolder

                val scanResult = scanResultHolder.result
                // The holder's owner must be the scan activity state. That state supplies both the
                // capture activity and the flag for returning an image path.
                val scanActivityState = activityHolder.owner as ScanActivityState

                val cameraActivity: CaptureActivity = scanActivityState.activity

                var resultImagePath = null as String?

                if (scanActivityState.returnImagePath)
                {
                    var resultImageFile = null as File?

                    val resultBitmap = scanResultHolder.sourceData.run {
                        // Rebuilds a bitmap from the raw preview frame. The YUV data is compressed
                        // to JPEG at quality 90, decoded at half width and half height because
                        // inSampleSize is 2, and rotated when rotation is non-zero. For example, a
                        // 1280x720 frame decodes to 640x360 and becomes 360x640 after a 90-degree
                        // rotation.
                        val width = this.image.width
                        val height = this.image.height

                        val rectangle = Rect(0, 0, width, height)

                        val yuvImage = YuvImage(this.image.data, this.imageFormat, width, height, null)

                        val output = ByteArrayOutputStream()

                        yuvImage.compressToJpeg(rectangle, 90, output)

                        val imageBytes = output.toByteArray()

                        val options = BitmapFactory.Options()

                        options.inSampleSize = 2

                        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size, options)

                        // With zero rotation, the decoded bitmap is returned as it is, without
                        // creating a new one.
                        if (this.rotation == 0)
                        {
                            bitmap
                        }
                        else
                        {
                            val matrix = Matrix()

                            matrix.postRotate(this.rotation.toFloat())

                            Bitmap.createBitmap(bitmap, 0, 0, bitmap!!.width, bitmap.height, matrix, false)
                        }
                    }

                    try
                    {
                        // Writes the bitmap as a quality-100 JPEG to a temporary file in the
                        // activity's cache directory. On IOException only a warning is logged, the
                        // file stays null, and the result is sent without an image path.
                        val bitmapFile = File.createTempFile("barcodeimage", ".jpg", cameraActivity.cacheDir)

                        val fileOutputStream = FileOutputStream(bitmapFile)

                        resultBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)

                        fileOutputStream.close()

                        resultImageFile = bitmapFile
                    }
                    catch (exception: IOException)
                    {
                        Log.w("j", "Unable to create temporary file and store bitmap! $exception")
                    }

                    resultImagePath = resultImageFile?.absolutePath
                }

                // The result intent uses the scan action and the conventional scan-result extra
                // keys, so callers expecting that format can read it.
                val intent = Intent("com.google.zxing.client.android.SCAN")

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                intent.putExtra("SCAN_RESULT", scanResult.text)
                intent.putExtra("SCAN_RESULT_FORMAT", scanResult.barcodeFormat.toString())

                val rawBytes = scanResult.rawBytes

                // Raw bytes are attached only when they are present and non-empty.
                if (rawBytes != null && rawBytes.isNotEmpty())
                {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }

                val metadata = scanResult.resultMetadata

                if (metadata != null)
                {
                    // The UPC/EAN extension is added as a string only when the metadata contains
                    // that key.
                    if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION))
                    {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION",
                                metadata[ResultMetadataType.UPC_EAN_EXTENSION]!!.toString())
                    }

                    // Orientation is read as any Number and stored as an Int, so both integer and
                    // floating-point metadata values work.
                    val orientation = metadata[ResultMetadataType.ORIENTATION] as Number?

                    if (orientation != null)
                    {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }

                    val errorCorrectionLevel = metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?

                    if (errorCorrectionLevel != null)
                    {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel)
                    }

                    // Each byte segment gets its own numbered extra starting at 0. Two segments
                    // become SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                    val rawSegments = metadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?

                    if (rawSegments != null)
                    {
                        var index = 0

                        for (segment in rawSegments)
                        {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + index, segment)

                            index++
                        }
                    }
                }

                if (resultImagePath != null)
                {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", resultImagePath)
                }

                // The result is set before the scan finishes, so the calling activity receives it
                // when this one closes.
                cameraActivity.setResult(Activity.RESULT_OK, intent)

                scanActivityState.finishScan()
            }
            26 ->
            {
                val targetPeriodHolder = this.target as MediaPeriodHolder
                val mediaPeriodInfo = this.argument as MediaPeriodInfo

                // Subtracts the acks carried by this update. The full update runs only when the
                // count reaches zero, so updates that arrive while others are still outstanding
                // only record their discontinuity and change reasons.
                targetPeriodHolder.pendingAcks -= mediaPeriodInfo.operationAcks

                val numEnabledSampleStreams = targetPeriodHolder.pendingAcks

                // A discontinuity flagged by any update is kept, with its reason, until the final
                // update applies it.
                if (mediaPeriodInfo.positionDiscontinuity)
                {
                    targetPeriodHolder.discontinuityReason = mediaPeriodInfo.discontinuityReason
                    targetPeriodHolder.hasDiscontinuity = true
                }

                if (mediaPeriodInfo.hasChangeReason)
                {
                    targetPeriodHolder.changeReason = mediaPeriodInfo.changeReason
                }

                var newPlaybackPosition: Long

                var positionDiscontinuity = true

                if (numEnabledSampleStreams == 0)
                {
                    val oldTimeline = targetPeriodHolder.state.timeline

                    val newTimeline = mediaPeriodInfo.state.timeline

                    // When the timeline goes from non-empty to empty, the masking index and
                    // masking position are reset to -1 and 0.
                    if (!oldTimeline.isEmpty() && newTimeline.isEmpty())
                    {
                        targetPeriodHolder.maskingIndex = -1

                        targetPeriodHolder.maskingPositionMs = 0L
                    }

                    if (!newTimeline.isEmpty())
                    {
                        val newTimelineWindows = (newTimeline as PlaylistTimeline).timelines

                        val newTimelineWindowList = Arrays.asList(*newTimelineWindows)

                        // Each child holder receives the sub-timeline at the same position.
                        // checkState throws if the number of sub-timelines differs from the number
                        // of holders.
                        Assertions.checkState(newTimelineWindowList.size == targetPeriodHolder.holders.size)

                        for (index in newTimelineWindowList.indices)
                        {
                            targetPeriodHolder.holders[index]!!.timeline = newTimelineWindowList[index]
                        }
                    }

                    if (targetPeriodHolder.hasDiscontinuity)
                    {
                        val matchesTimelinePeriodId = mediaPeriodInfo.state.periodId == targetPeriodHolder.state.periodId

                        val matchesTimelinePositionUs = mediaPeriodInfo.state.requestedPositionUs == targetPeriodHolder.state.positionUs

                        // When both the period and the position match the current state, no
                        // position discontinuity is reported and the constant value is passed
                        // instead of a position.
                        if (matchesTimelinePeriodId && matchesTimelinePositionUs)
                        {
                            newPlaybackPosition = -9223372036854775807L

                            positionDiscontinuity = false
                        }
                        else if (newTimeline.isEmpty() || mediaPeriodInfo.state.periodId.isAd())
                        {
                            newPlaybackPosition = mediaPeriodInfo.state.requestedPositionUs
                        }
                        else
                        {
                            val mediaPeriod = mediaPeriodInfo.state

                            val periodIdUid = mediaPeriod.periodId.periodUid

                            val period = targetPeriodHolder.period

                            newTimeline.getPeriodByUid(periodIdUid, period)

                            // Otherwise the period's offset in its window is added. For example, a
                            // requested position of 2_000_000 us plus a positionInWindowUs of
                            // 500_000 gives 2_500_000.
                            newPlaybackPosition = mediaPeriod.requestedPositionUs + period.positionInWindowUs
                        }
                    }
                    else
                    {
                        newPlaybackPosition = -9223372036854775807L

                        positionDiscontinuity = false
                    }

                    // The flag is reset so the next batch of updates starts without a pending
                    // discontinuity.
                    targetPeriodHolder.hasDiscontinuity = false

                    targetPeriodHolder.applyUpdate(mediaPeriodInfo.state, 1, targetPeriodHolder.changeReason, false, positionDiscontinuity,
                            targetPeriodHolder.discontinuityReason, newPlaybackPosition, -1)
                }
            }
            27 ->
            {
                val imageHolder = this.target as OnImageReleasedListener
                val imageWriter = this.argument as ImageWriter

                // Forwards the writer to the listener's onImageReleased on the thread that runs
                // this task.
                imageHolder.onImageReleased(imageWriter)
            }
            28 ->
            {
                val consumer = this.target as Consumer<Any?>
                val acceptable = this.argument

                // The argument is passed to the consumer as it is, with no cast, so it may be
                // null.
                consumer.accept(acceptable)
            }
            else ->
            {
                val sourceHolder = this.target as MediaSourceHolder
                val sampleStream = this.argument as SeekMap

                // When headers is non-null, the incoming seek map is replaced by an unseekable one
                // carrying the constant duration. Otherwise the stream's own map is kept.
                sourceHolder.seekMap = if (sourceHolder.headers == null)
                {
                    sampleStream
                }
                else
                {
                    SeekMap.Unseekable(-9223372036854775807L)
                }

                // The duration is still read from the incoming seek map, even when the stored map
                // was replaced above.
                val timeUs = sampleStream.getDurationUs()

                sourceHolder.durationUs = timeUs

                val isEndOfStream = !sourceHolder.lengthKnown

                // The duration counts as unknown only when the length is not known and the map
                // reports the same constant used above.
                val initEndOfStreamFlag = isEndOfStream && sampleStream.getDurationUs() == -9223372036854775807L

                sourceHolder.unknownDuration = initEndOfStreamFlag

                // dataType becomes 7 in that unknown-duration case and 1 otherwise.
                sourceHolder.dataType = if (initEndOfStreamFlag) 7 else 1

                // A source that is already prepared notifies its callback with the new seek map.
                // Otherwise preparation is finished here.
                if (sourceHolder.isPrepared)
                {
                    sourceHolder.callback.onSeekMapReady(sourceHolder.durationUs, sampleStream, initEndOfStreamFlag)
                }
                else
                {
                    sourceHolder.finishPrepare()
                }
            }
        }
    }
}
