package tracking

import android.content.Context
import android.preference.PreferenceManager
import app.common3.UrlClassification
import callbacks.FailureListener
import callbacks.ResultCallback
import collections.EntryList
import com.huawei.agconnect.common.api.Logger
import errors.GeneralFailure
import errors.NetworkFailure
import eventqueue.EventChunk
import eventqueue.EventConsumer
import mediautil.EventLoggingRequest
import mediautil.LooperHandler
import app.util.sync.Preconditions2
import network.RequestException
import player.ListenerEvent
import player.PlayerComponent
import app.parcel.creators.AppContextHolder
import table.TableEntry
import java.util.ArrayDeque
import java.util.PriorityQueue
import java.util.UUID

/**
 * Holds untyped state for several unrelated roles. Each constructor prepares the fields for one role,
 * and each method expects the fields as that role set them up.
 */
class SessionTracker : FailureListener {

    @JvmField
    var sessionStartTime: Any? = null

    @JvmField
    var sessionEndTime: Any? = null

    @JvmField
    var sessionId: Any? = null

    @JvmField
    var queue: Any? = null

    @JvmField
    var currentChunk: Any? = null

    @JvmField
    var maxSize = 0

    /**
     * Creates a session with specified start and end times and a new session ID.
     *
     * @param sessionStartTime The start time of the session.
     * @param sessionEndTime   The end time of the session.
     */
    constructor(
        sessionStartTime: Long?,
        sessionEndTime: Long?,
    ) {
        this.sessionStartTime = sessionStartTime
        this.sessionEndTime = sessionEndTime
        sessionId = UUID.randomUUID()
    }

    /**
     * Queue role. sessionStartTime is the consumer, sessionEndTime holds spare request buffers,
     * sessionId holds spare chunks and queue holds the stored chunks. maxSize -1 means unbounded.
     */
    constructor(finalQueue: EventConsumer) {
        sessionStartTime = finalQueue
        sessionEndTime = ArrayDeque<EventLoggingRequest>()
        sessionId = ArrayDeque<EventChunk>()
        queue = PriorityQueue<EventChunk>()
        maxSize = -1
    }

    constructor() {
        sessionStartTime = arrayOfNulls<TableEntry>(32)
        sessionEndTime = FloatArray(32)
        sessionId = ByteArray(32)
        queue = EntryList()
        currentChunk = EntryList()
    }

    constructor(marker: Int)

    fun enqueue(
        timestamp: Long,
        eventLoggingRequest: EventLoggingRequest,
    ) {
        val oldChunks = sessionId as ArrayDeque<EventChunk>
        val storageQueue = queue as PriorityQueue<EventChunk>
        // a max size of 0 disables queueing, so the event goes straight to the consumer
        if (maxSize != 0) {
            // when the queue is full, an event older than every queued chunk goes straight to the consumer
            if (maxSize != -1 && storageQueue.size >= maxSize) {
                val chunkWithEarliestTimestamp = storageQueue.peek()
                // When maxSize came from setMaxSize it is at least 1 here, so the queue is not
                // empty.
                if (timestamp < chunkWithEarliestTimestamp!!.timestamp) {
                    (sessionStartTime as EventConsumer).consume(timestamp, eventLoggingRequest)
                    return
                }
            }

            // copy the event into a recycled or new buffer
            val freeBuffers = sessionEndTime as ArrayDeque<EventLoggingRequest>
            val eventAndImplicitOnly: EventLoggingRequest =
                if (freeBuffers.isEmpty()) {
                    EventLoggingRequest()
                } else {
                    freeBuffers.pop()
                }
            // The buffer is sized to the source's unread bytes, and only those bytes are copied.
            // The source request is not changed, so the caller may reuse it after this returns.
            eventAndImplicitOnly.reset(eventLoggingRequest.bytesLeft())
            System.arraycopy(
                eventLoggingRequest.data,
                eventLoggingRequest.position,
                eventAndImplicitOnly.data,
                0,
                eventAndImplicitOnly.bytesLeft(),
            )

            // if the event has the same timestamp as the current chunk, add it to the chunk. Otherwise,
            // add a new chunk to the queue
            val current = currentChunk as EventChunk?
            if (current != null && timestamp == current.timestamp) {
                current.events.add(eventAndImplicitOnly)
                return
            }
            val newEventChunk: EventChunk =
                if (oldChunks.isEmpty()) {
                    EventChunk()
                } else {
                    oldChunks.pop()
                }
            val events = newEventChunk.events
            Preconditions2.checkArgument(timestamp != -9223372036854775807L)
            // Recycled chunks must have been emptied by trimTo.
            Preconditions2.checkState(events.isEmpty())
            newEventChunk.timestamp = timestamp
            events.add(eventAndImplicitOnly)
            storageQueue.add(newEventChunk)
            currentChunk = newEventChunk

            // drop the oldest chunks once the queue grows past the max size
            if (maxSize != -1) {
                trimTo(maxSize)
            }
            return
        }
        (sessionStartTime as EventConsumer).consume(timestamp, eventLoggingRequest)
    }

    fun trimTo(maxStorageSize: Int) {
        val storageQueue = queue as PriorityQueue<EventChunk>
        // as long as the queue is larger than maxStorageSize, hand the oldest chunk's events to the consumer
        while (storageQueue.size > maxStorageSize) {
            val poppedChunk = storageQueue.poll()
            val events = poppedChunk!!.events

            for (j in events.indices) {
                (sessionStartTime as EventConsumer).consume(poppedChunk.timestamp, events[j] as EventLoggingRequest)

                // keep the buffer for reuse by later events
                (sessionEndTime as ArrayDeque<EventLoggingRequest>).push(events[j] as EventLoggingRequest)
            }

            // keep the emptied chunk for reuse
            events.clear()
            val current = currentChunk as EventChunk?
            if (current != null && current.timestamp == poppedChunk.timestamp) {
                currentChunk = null
            }

            (sessionId as ArrayDeque<EventChunk>).push(poppedChunk)
        }
    }

    fun post(runnable: Runnable) {
        val mainHandler = sessionStartTime as LooperHandler
        // If the looper thread has died, the runnable is silently dropped.
        if (!mainHandler.handler.looper.thread.isAlive) {
            return
        }
        mainHandler.post(runnable)
    }

    /**
     * Sets the maximum size of the event queue and trims the queue to it.
     *
     * @param max The maximum size to set.
     */
    fun setMaxSize(max: Int) {
        // -1 (unbounded) can only come from the constructor. A value of 0 flushes every queued
        // chunk to the consumer at once.
        Preconditions2.checkState(max >= 0)
        this.maxSize = max
        trimTo(max)
    }

    /**
     * Stores the new value and, when it changed, passes it on to the player.
     *
     * @param mode The value to set.
     */
    fun setTrackingMode(mode: Any?) {
        val previous = queue
        queue = mode
        // Throws if queue was still null, so a first value must already be set. A mode that is not
        // an Int throws before anything is sent.
        if (previous!! != mode) {
            val player = (sessionId as PlayerComponent).player
            val modeValue = mode as Int
            player.verifyThread()
            player.sendMessage(1, 10, mode)
            player.sendMessage(2, 10, mode)
            player.listeners.sendEvent(21, ListenerEvent(modeValue, 0))
        }
    }

    fun saveSession() {
        val editor1 =
            PreferenceManager.getDefaultSharedPreferences(
                AppContextHolder.getApplicationContext(),
            ).edit()
        // A missing time is saved as 0. maxSize is saved as the interruption count, and sessionId
        // must be the UUID from the first constructor.
        val startTime = sessionStartTime as Long?
        editor1.putLong(
            "com.facebook.appevents.SessionInfo.sessionStartTime",
            startTime ?: 0L,
        )
        val endTime = sessionEndTime as Long?
        editor1.putLong("com.facebook.appevents.SessionInfo.sessionEndTime", endTime ?: 0L)
        editor1.putInt("com.facebook.appevents.SessionInfo.interruptionCount", maxSize)
        editor1.putString("com.facebook.appevents.SessionInfo.sessionId", (sessionId as UUID).toString())
        editor1.apply()

        val sourceApplicationInfo = currentChunk as UrlClassification?
        if (sourceApplicationInfo != null) {
            val editor2 =
                PreferenceManager.getDefaultSharedPreferences(AppContextHolder.getApplicationContext())
                    .edit()
            editor2.putString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", sourceApplicationInfo.url)
            editor2.putBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", sourceApplicationInfo.isApplink)
            editor2.apply()
        }
    }

    /**
     * Error codes: 0 means no network, 1 means any other request failure, 2 means a failure that
     * is not a request failure.
     */
    override fun onFailure(e: java.lang.Exception) {
        val url = sessionEndTime as String?
        val client = currentChunk as BackendClient?
        val callback = sessionStartTime as ResultCallback
        if (e is RequestException) {
            if (!e.networkAvailable) {
                callback.onError(NetworkFailure(e.message, 0))
                return
            }
            // on an unknown host, retry with the next host while there is one
            if (e.error is java.net.UnknownHostException) {
                // maxSize holds the current host index. Example: with 3 hosts, index 1 retries at
                // 2, and index 2 falls through to code 1.
                val nextIndex = maxSize + 1
                if (nextIndex < client!!.hosts.size) {
                    Logger.e(
                        "CrashBackend",
                        "UnknownHostException:$url",
                    )
                    client.send(
                        nextIndex,
                        sessionId as Context,
                        queue as CrashRequest,
                        callback,
                    )
                    return
                }
            }
            val failure = NetworkFailure(e.message, 1)
            Logger.e(
                "CrashBackend",
                "AGCNetworkException:$url",
            )
            callback.onError(failure)
            return
        }
        callback.onError(GeneralFailure(e.message, 2))
    }
}
