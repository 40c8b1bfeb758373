package app.media2

import android.hardware.camera2.CaptureResult

/**
 * What a camera capture reports: its focus status, priority, connection, level, tags, time and the
 * platform's capture result, and whether a frame is to be skipped.
 */
interface ServiceCallContinuation {
    val status: CaptureStatus
    val priority: Int
    val connectionType: ConnectionType
    val level: CaptureLevel
    val emptyState: CaptureTags
    val timestamp: Long
    val captureResult: CaptureResult?

    fun shouldSkip(frame: FrameInfo): Boolean
}
