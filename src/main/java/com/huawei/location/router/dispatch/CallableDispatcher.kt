/*
 * Runs one operation on a stored target and returns its result; call() picks the operation by the
 * integer taskType. Each taskType needs a target of the type its case casts to, or the cast throws
 * ClassCastException. The View constructor holds the view through a WeakReference with taskType 5,
 * so a queued snapshot does not keep the view reachable.
 */
package com.huawei.location.router.dispatch

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Binder
import android.os.Process
import android.util.Base64
import android.view.View
import cache.AmountInfoDto
import loader.BackgroundLoadTask
import tasks.AddressRepository
import tasks.ChartConfig
import tasks.EditCollectionBottomSheet
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.concurrent.Callable

class CallableDispatcher : Callable<Any?> {

    val target: Any?

    val taskType: Int

    constructor(target: Any?, taskType: Int) {
        this.target = target
        this.taskType = taskType
    }

    constructor(target: View?) : this(WeakReference(target), 5)

    @Throws(IOException::class)
    override fun call(): Any? {
        // taskType selects which operation runs on the target
        return when (taskType) {
            0 -> (target as DispatchBaseRunnable).agcAuth()
            1 -> (target as AddressRepository).loadSuggestions()
            2 -> (target as AddressRepository).loadAutoComplete()
            3 -> (target as ChartConfig).renderChart()
            4 -> (target as EditCollectionBottomSheet).getAddress()
            5 -> {
                // Base64 JPEG snapshot of the view, or "" when it is gone or has no size
                var result: Any = ""
                val wr = target as WeakReference<View?>
                val view = wr.get()
                // createBitmap rejects a zero width or height, so such a view returns "" instead
                // of throwing.
                if (view != null && view.width != 0 && view.height != 0) {
                    val bitmap =
                        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.RGB_565)
                    val canvas = Canvas(bitmap)
                    view.draw(canvas)
                    val outStream = ByteArrayOutputStream()
                    // Quality 10 on the 0-100 scale gives a small, heavily lossy JPEG.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 10, outStream)
                    result = Base64.encodeToString(outStream.toByteArray(), Base64.NO_WRAP)
                }
                result
            }
            6 -> {
                val wp = target as BackgroundLoadTask
                // Set before loading, so it reads true even when the load throws.
                wp.taskInvoked.set(true)
                var data: Any? = null
                try {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                    data = wp.loader.onLoadInBackground()
                    Binder.flushPendingCommands()
                    data
                } catch (error: Throwable) {
                    // A failure marks the task cancelled and is rethrown, and the finally block
                    // still posts the null data.
                    wp.cancelled.set(true)
                    throw error
                } finally {
                    wp.postResult(data)
                }
            }
            else -> {
                val it = target as AmountInfoDto
                // Locks the object itself, so other code synchronized on the same instance cannot
                // interleave with the trim and rebuild.
                synchronized(it) {
                    if (it.writer != null) {
                        it.trimToSize()
                        if (it.needsRebuild()) {
                            it.rebuild()
                            // The counter is reset only after a rebuild, and nothing runs when
                            // writer is null.
                            it.pendingOperationCount = 0
                        }
                    }
                    Unit
                }
                null
            }
        }
    }
}
