/*
 * Packs many unrelated roles into one class: each constructor fills b, c, d and a_3 with the
 * objects for one role, and each method casts those fields back to the types its role expects, so
 * a method only works on an instance built by the matching constructor and fails with a cast error
 * otherwise. Roles include a Glide registry supplier, a SharedPreferences property delegate, an
 * extractor sink that wraps subtitle tracks, disk and file cache editors, a QR grid reader, a
 * serial task queue, a key map writer, the Firebase Messaging auto-init lookup and spatializer
 * checks. Order matters within a role: k() must cache a format in d before m() unmasks anything,
 * and r() hands tasks to t() while s() drains the queue.
 */
package androidx.compose.foundation.lazy.layout

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioManager
import android.media.Spatializer
import android.opengl.Matrix
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.util.SparseArray
import audio.AudioAttrs
import audiocaps.CapabilitiesListener
import audiocaps.CapabilitiesReceiver
import audioservice.AudioManagers
import auth.TokenChangeHandler
import broadcast.LocalBroadcasts
import captions.ParserFactory
import captions.SubtitleTrack
import com.google.firebase.messaging.FirebaseMessaging
import delegates.ReadWriteDelegate
import diskcache.DiskCache
import diskcache.DiskCacheEntry
import dispatch.HandlerExecutor
import enums.EnumOrdinals
import events.EventBus
import eventsapi.Subscriber
import extractor.OutputSink
import extractor.SeekInfo
import extractor.TrackSink
import fbauth.SdkValidation
import fbauth.TokenReceiver
import fbcore.FacebookSdk
import fetch.FetchCallback
import fetch.FetchKey
import filecache.FileCache
import filecache.FileCacheEntry
import fs.FsPath
import fsutil.FileSystems
import functions.Func2
import glideinit.RegistryFactory
import glidemodule.GeneratedModule
import handlers.EventHandlers
import java.io.File
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import keys.KeyMap
import listeners.ListenerAdapter
import media.TrackFormat
import mediautil.MediaUtils
import mediautil.TimedValues
import metadata.MetadataStore
import model.ModelState
import nodes.LayoutSlot
import playback.Checks
import playback.Clock
import playback.HandlerWrapper
import qrbits.BitGrid
import qrerrors.FormatError
import qrformat.DataMasks
import qrformat.FormatInfo
import qrformat.VersionInfo
import query.QueryHandle
import queue.QueuedTask
import reflection.PropertyRef
import runs.TaggedRunnable
import supplier.ValueSupplier
import tasks.TaskRunnable
import trackselect.SpatializerListener
import trackselect.TrackSelector
import tracing.TraceNames
import workers.BackgroundWorkers
import writes.PendingWrite

// Fields b, c, d and a_3 carry a different meaning for each constructor.
class h1_2 : ValueSupplier, ReadWriteDelegate, OutputSink {
    /**
     * Main object of each role, set by every constructor: the grid, cache entry, wrapped sink,
     * spatializer, getter, Glide instance or lock object.
     */
    @JvmField
    val b: Any?

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    /**
     * Role-specific flag: transposed reading for the grid, closed state for cache editors,
     * re-entrancy guard for the registry, busy state for the task queue, commit instead of apply
     * for preferences, and whether a non-subtitle track was created.
     */
    @JvmField
    var a_3: Boolean = false

    /**
     * Runs the variant-16 setup first, which registers the access-token broadcast receiver, and
     * only then stores the handler in d.
     */
    constructor(handler: TokenChangeHandler) : this(16) {
        d = handler
    }

    override fun setSeekInfo(seekInfo: SeekInfo) {
        (b as OutputSink).setSeekInfo(seekInfo)
    }

    @Throws(IOException::class)
    fun a() {
        // Hands this editor back to its disk cache with success set to false.
        DiskCache.completeEdit(d as DiskCache, this, false)
    }

    /**
     * Example: an "audio/eac3-joc" format with 16 channels is checked as 12 channels, and a sample
     * rate of -1 is left off the builder. The spatializer in b then decides whether 16-bit PCM
     * with that channel mask can be spatialized for the given attributes.
     */
    fun b(format: TrackFormat, attributes: AudioAttrs): Boolean {
        val l: String? = format.sampleMimeType
        var y: Int = format.channelCount
        if ("audio/eac3-joc" == l && y == 16) {
            y = 12
        }
        val channelMask: Int = MediaUtils.channelMaskFor(y)
        val builder: AudioFormat.Builder = AudioFormat.Builder().setEncoding(AudioFormat.ENCODING_PCM_16BIT).setChannelMask(channelMask)
        val z: Int = format.sampleRate
        if (z != -1) {
            builder.setSampleRate(z)
        }
        return (b as Spatializer).canBeSpatialized(attributes.platformAttributes().audioAttributes, builder.build())
    }

    /**
     * Completes at most once under the cache lock: a second call throws, the edit is completed
     * only if this is still the entry's current editor, and the editor is marked closed in either
     * case.
     */
    fun c(success: Boolean) {
        val cache = d as FileCache
        synchronized(cache.lock) {
            if (a_3) {
                throw IllegalStateException("editor is closed")
            }
            if ((b as FileCacheEntry).currentEditor == this) {
                FileCache.completeEdit(cache, this, success)
            }
            a_3 = true
        }
    }

    // Shifts the bits left and appends the module at (i1, i2), read transposed when a_3 is set.
    fun e(i1: Int, i2: Int, i3: Int): Int {
        val grid = this.b as BitGrid
        val flag = if (a_3) grid.get(i2, i1) else grid.get(i1, i2)
        // Example: with i3 = 5 (binary 101) and a set module the result is 11 (binary 1011); an
        // unset module gives 10.
        return i3 shl 1 or if (flag) 1 else 0
    }

    /**
     * Flags value index as written in c, creates the dirty file for that index in the cache's file
     * system and returns its path; throws once the editor is closed.
     */
    fun f(index: Int): FsPath {
        val cache = d as FileCache
        return synchronized(cache.lock) {
            if (a_3) {
                throw IllegalStateException("editor is closed")
            }
            (c as BooleanArray)[index] = true
            val path = (b as FileCacheEntry).dirtyFiles.get(index) as FsPath
            FileSystems.createFile(cache.fileSystem, path)
            path
        }
    }

    /**
     * Only the entry's current editor may get the file; for an entry that is not yet readable,
     * slot 0 of c is flagged as written, and the cache directory is created before the first dirty
     * file is returned.
     */
    fun g(): File {
        val cache = d as DiskCache
        return synchronized(cache) {
            val entry = b as DiskCacheEntry
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (c as BooleanArray)[0] = true
            }
            val file = entry.dirtyFiles[0]
            (d as DiskCache).directory.mkdirs()
            file
        }
    }

    /**
     * a_3 guards against re-entry while the registry is built, so a nested call throws; the
     * finally block clears the flag and ends the trace section even when creation throws.
     */
    override fun get(): Any? {
        if (a_3) {
            throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules," + " Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        }
        Trace.beginSection(TraceNames.tag("Glide registry"))
        a_3 = true
        try {
            return RegistryFactory.createRegistry(b as com.bumptech.glide.Glide, c as List<*>, d as GeneratedModule)
        } finally {
            a_3 = false
            Trace.endSection()
        }
    }

    /**
     * Passes the property name and the default value held in c to the getter in b.
     */
    override fun getValue(thisRef: Any, property: PropertyRef): Any? {
        return (b as Func2).invoke(property.name, c)
    }

    /**
     * Runs its body once: stores the explicit auto-init setting in c and, only when neither
     * preferences nor manifest metadata define one, subscribes a handler on the event bus.
     */
    @Synchronized
    fun h() {
        if (a_3) {
            return
        }
        c = j()
        if (c == null) {
            val handler = EventHandlers(15)
            val bus = b as EventBus
            bus.subscribe(bus.defaultExecutor, handler)
        }
        a_3 = true
    }

    /**
     * Synchronized like h(), so c is read after h() has set it; a null setting falls back to the
     * app's data-collection flag.
     */
    @Synchronized
    fun i(): Boolean {
        h()
        val enabled = c as Boolean?
        return if (enabled != null) enabled else (d as FirebaseMessaging).a.isDataCollectionEnabled()
    }

    /**
     * A value in the messaging SharedPreferences wins over the manifest meta-data key; null means
     * neither source defines auto_init, and a missing package entry also ends in null.
     */
    fun j(): Boolean? {
        val app = (d as FirebaseMessaging).a
        app.checkNotDeleted()
        val context = app.applicationContext
        val sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (sharedPreferences.contains("auto_init")) {
            return sharedPreferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager = context.getPackageManager()
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(context.getPackageName(), 128)
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
            // A missing package entry falls through to null.
        }
        return null
    }

    /**
     * Reads both copies of the 15-bit format word from the grid and caches the decoded result in
     * d, so later calls and m() reuse it.
     */
    fun k(): FormatInfo {
        var format: FormatInfo? = this.d as FormatInfo?
        if (format != null) {
            return format
        }
        var i2 = 0
        for (i in 0 until 6) {
            i2 = e(i, 8, i2)
        }
        // Position 6 is skipped around the corner: after (0..5, 8) it reads (7, 8), (8, 8), (8,
        // 7), then (8, 5) down to (8, 0).
        var i4: Int = e(8, 7, e(8, 8, e(7, 8, i2)))
        var i = 5
        while (i >= 0) {
            i4 = e(8, i, i4)
            i--
        }
        val dimension = (this.b as BitGrid).dimension
        var i5 = 0
        // The second copy, for a 21-module grid, reads (8, 20) down to (8, 14), then (13, 8)
        // through (20, 8).
        i = dimension + -1
        while (i >= dimension + -7) {
            i5 = e(8, i, i5)
            i--
        }
        i = dimension + -8
        while (i < dimension) {
            i5 = e(i, 8, i5)
            i++
        }
        format = FormatInfo.decode(i4, i5)
        if (format == null) {
            // When neither copy decodes as read, both are retried XORed with 21522 before
            // FormatError is thrown.
            format = FormatInfo.decode(i4 xor 21522, i5 xor 21522)
        }
        this.d = format
        if (format != null) {
            return format
        }
        throw FormatError.getInstance()
    }

    /**
     * Versions up to 6 follow from the size alone, e.g. 25 modules gives (25 - 17) / 4 = 2. Larger
     * grids read an 18-bit block of six columns by three rows, and a decoded number is accepted
     * only if number * 4 + 17 equals the dimension; the result is cached in c.
     */
    fun l(): VersionInfo {
        val cached: VersionInfo? = c as VersionInfo?
        if (cached != null) {
            return cached
        }
        val dimension = (this.b as BitGrid).dimension
        val i = (dimension + -17) / 4
        if (i <= 6) {
            return VersionInfo.forNumber(i)
        }
        var i2 = 0
        var i3 = 5
        while (i3 >= 0) {
            var i4 = dimension + -9
            while (i4 >= dimension + -11) {
                i2 = e(i4, i3, i2)
                i4--
            }
            i3--
        }
        val g = VersionInfo.decodeBits(i2)
        if (g != null && g.number * 4 + 17 == dimension) {
            c = g
            return g
        }
        // The first block did not match, so the transposed block near the other corner is read the
        // same way before FormatError is thrown.
        i2 = 0
        i3 = 5
        while (i3 >= 0) {
            var i5 = dimension + -9
            while (i5 >= dimension + -11) {
                i2 = e(i3, i5, i2)
                i5--
            }
            i3--
        }
        val g2 = VersionInfo.decodeBits(i2)
        if (g2 != null && g2.number * 4 + 17 == dimension) {
            c = g2
            return g2
        }
        throw FormatError.getInstance()
    }

    /**
     * Reverses the data mask chosen by the cached format's mask bits by flipping every masked
     * module; does nothing until k() has stored a format in d.
     */
    fun m() {
        val format = d as FormatInfo? ?: return
        val mask = EnumOrdinals.values(8)[format.dataMask.toInt()]
        val grid = b as BitGrid
        val dimension = grid.dimension
        var i = 0
        while (i < dimension) {
            for (i2 in 0 until dimension) {
                if (DataMasks.isMasked(mask, i, i2)) {
                    grid.flip(i2, i)
                }
            }
            i++
        }
    }

    /**
     * Subtitle wrappers are marked finished only when a non-subtitle track was also created, which
     * track() records in a_3.
     */
    override fun endTracks() {
        val sparseArray = d as SparseArray<*>
        val sink = this.b as OutputSink
        sink.endTracks()
        if (a_3) {
            var i = 0
            val size: Int = sparseArray.size()
            while (i < size) {
                (sparseArray.valueAt(i) as SubtitleTrack).finished = true
                i++
            }
        }
    }

    /**
     * Posts one task and clears the flag, so repeated calls post nothing until the flag is set
     * again.
     */
    fun o() {
        val handler = d as HandlerWrapper
        if (!a_3) {
            return
        }
        handler.post(TaskRunnable(this, 4))
        a_3 = false
    }

    /**
     * Sets the key under the instance lock and marks the reference, returning false if the key map
     * rejects it. Then at most one disk write is scheduled: the compare-and-set installs this
     * write only when none is pending, and if another is already pending it is left in place and
     * true is returned.
     */
    fun p(s: String, s2: String): Boolean {
        synchronized(this) {
            if (!((b as AtomicMarkableReference<*>).getReference() as KeyMap).setKey(s, s2)) {
                return false
            }
            val reference = b as AtomicMarkableReference<KeyMap>
            reference.set(reference.getReference(), true)
        }
        val write = PendingWrite(this, 20)
        val atomicReference = c as AtomicReference<Any?>
        while (!atomicReference.compareAndSet(null, write)) {
            if (atomicReference.get() != null) {
                return true
            }
        }
        val diskWriter = ((d as MetadataStore).workers as BackgroundWorkers).diskWrite
        diskWriter.submit(write)
        return true
    }

    /**
     * Type 3 tracks get one SubtitleTrack wrapper per id, kept in d so a repeated id returns the
     * same wrapper; any other type goes straight to the sink and sets a_3.
     */
    override fun track(i: Int, i2: Int): TrackSink {
        val sparseArray = d as SparseArray<Any>
        val sink = this.b as OutputSink
        if (i2 != 3) {
            a_3 = true
            return sink.track(i, i2)
        }
        val existing = sparseArray.get(i) as SubtitleTrack?
        if (existing != null) {
            return existing
        }
        val created = SubtitleTrack(sink.track(i, i2), c as ParserFactory)
        sparseArray.put(i, created)
        return created
    }

    /**
     * The first caller claims the busy flag under the lock in b and runs its task; callers
     * arriving while busy are queued in c instead.
     */
    fun r(runnable: Runnable, executor: Executor) {
        synchronized(b!!) {
            if (a_3) {
                (c as ArrayDeque<QueuedTask>).add(QueuedTask(runnable, executor))
                return
            }
            a_3 = true
        }
        t(runnable, executor)
    }

    /**
     * Checking the queue and clearing the busy flag under the same lock that r() uses means a task
     * queued by r() is never left waiting with the flag cleared.
     */
    fun s() {
        val queue = c as ArrayDeque<QueuedTask>
        val task = synchronized(b!!) {
            if (queue.isEmpty()) {
                a_3 = false
                return
            }
            queue.remove()
        }
        t(task.runnable, task.executor)
    }

    /**
     * a_3 chooses a synchronous commit over an asynchronous apply for the editor returned by the
     * setter.
     */
    override fun setValue(thisRef: Any, property: PropertyRef, value: Any) {
        val setter = d as Func2
        if (a_3) {
            val editor = setter.invoke(property.name, value) as SharedPreferences.Editor
            editor.commit()
            return
        }
        val pendingEditor = setter.invoke(property.name, value) as SharedPreferences.Editor
        pendingEditor.apply()
    }

    /**
     * When the executor rejects the wrapped task, s() moves on to the next queued task so the
     * queue keeps draining.
     */
    fun t(runnable: Runnable, executor: Executor) {
        val wrapped = TaggedRunnable(3, this, runnable)
        try {
            executor.execute(wrapped)
        } catch (rejectedExecutionException: RejectedExecutionException) {
            s()
        }
    }

    /**
     * Variant 4 builds the lock in b and queue in c that r(), s() and t() use; 12 makes two
     * 16-float matrices; 16 registers the access-token broadcast receiver; any other value starts
     * with empty lists and a_3 set.
     */
    constructor(variant: Int) {
        when (variant) {
            4 -> {
                b = Any()
                c = ArrayDeque<Any>()
                d = AtomicReference<Any>()
            }
            12 -> {
                b = FloatArray(16)
                c = FloatArray(16)
                d = TimedValues(1)
            }
            16 -> {
                SdkValidation.ensureInitialized()
                val receiver = TokenReceiver(this, 2)
                b = receiver
                val broadcasts = LocalBroadcasts.getInstance(FacebookSdk.getApplicationContext())
                c = broadcasts
                if (!a_3) {
                    val filter = IntentFilter()
                    filter.addAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED")
                    broadcasts.registerReceiver(receiver, filter)
                    a_3 = true
                }
            }
            else -> {
                b = Any()
                c = ArrayList<Any>()
                d = ArrayList<Any>()
                a_3 = true
            }
        }
    }

    constructor(grid: BitGrid) {
        val dimension = grid.dimension
        // Accepts only sizes of the form 4k + 1 of at least 21, e.g. 21, 25 or 29; 23 fails
        // because 23 and 3 gives 3, and 17 fails the minimum.
        if (dimension < 21 || (dimension and 3) != 1) {
            throw FormatError.getInstance()
        }
        b = grid
    }

    constructor(sink: OutputSink, parserFactory: ParserFactory) {
        b = sink
        c = parserFactory
        d = SparseArray<Any>()
    }

    constructor(context: Context, looper: Looper, looper2: Looper, listener: CapabilitiesListener, clock: Clock) {
        b = context.getApplicationContext()
        d = clock.createHandler(looper, null)
        c = CapabilitiesReceiver(this, clock.createHandler(looper2, null), listener)
    }

    constructor(target: Any?, callback: FetchCallback) {
        a_3 = false
        b = target
        c = callback
        d = null
    }

    constructor(key: FetchKey) {
        a_3 = false
        b = null
        c = null
        d = key
    }

    constructor(getter: Func2, defaultValue: Any?, commit: Boolean, setter: Func2) {
        b = getter
        c = defaultValue
        a_3 = commit
        d = setter
    }

    constructor(glide: com.bumptech.glide.Glide, modules: List<*>, generatedModule: GeneratedModule) {
        b = glide
        c = modules
        d = generatedModule
    }

    constructor(state: ModelState, query: QueryHandle) {
        d = ListenerAdapter(this, 2)
        c = state
        b = query
    }

    /**
     * z selects a key map of 8192 or 1024 and is kept in a_3; the mark in b is set by p() once a
     * key changes.
     */
    constructor(store: MetadataStore, z: Boolean) {
        d = store
        c = AtomicReference<Any?>(null)
        a_3 = z
        val keys = KeyMap(if (z) 8192 else 1024)
        b = AtomicMarkableReference(keys, false)
    }

    constructor(provider: y_2, slot: LayoutSlot, parent: i1_2) {
        b = provider
        c = slot
        d = parent
        a_3 = true
    }

    /**
     * c holds one written flag for each of the two values.
     */
    constructor(cache: FileCache, entry: FileCacheEntry) {
        d = cache
        b = entry
        c = BooleanArray(2)
    }

    constructor(firebaseMessaging: FirebaseMessaging, subscriber: Subscriber) {
        d = firebaseMessaging
        b = subscriber
    }

    constructor(cache: DiskCache, entry: DiskCacheEntry) {
        d = cache
        b = entry
        // A readable entry gets no written-flags array, matching g(), which touches c only for
        // entries that are not readable.
        c = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    constructor(spatializer: Spatializer) {
        b = spatializer
        // a_3 records whether the immersive audio level is nonzero.
        a_3 = spatializer.getImmersiveAudioLevel() != 0
    }

    /**
     * Spatializer tracking is set up only when an AudioManager exists and flag is null or false;
     * state changes reach the listener on a Handler for the current thread's looper, which must
     * exist. Otherwise every field is cleared.
     */
    constructor(context: Context?, selector: TrackSelector, flag: Boolean?) {
        val manager: AudioManager? = if (context == null) null else AudioManagers.getAudioManager(context)
        if (manager != null && (flag == null || !flag)) {
            val spatializer = manager.getSpatializer()
            b = spatializer
            a_3 = spatializer.getImmersiveAudioLevel() != 0
            val listener = SpatializerListener(selector, 0)
            d = listener
            val looper = Looper.myLooper()
            Checks.checkNotNull(looper)
            val handler = Handler(looper!!)
            c = handler
            spatializer.addOnSpatializerStateChangedListener(HandlerExecutor(handler, 0), listener)
        } else {
            b = null
            a_3 = false
            c = null
            d = null
        }
    }

    companion object {
        const val e: Int = 0

        // Builds a rotation about the y axis from elements 8 and 10 of fs2.
        @JvmStatic
        fun d(fs: FloatArray, fs2: FloatArray) {
            Matrix.setIdentityM(fs, 0)
            val f = fs2[10]
            // Dividing by sqrt(m8^2 + m10^2) gives cosine and sine, e.g. fs2[8] = 3 and fs2[10] =
            // 4 yield 0.8 on the diagonal and 0.6 and -0.6 off it.
            val sqrt = Math.sqrt((fs2[8] * fs2[8] + f * f).toDouble()).toFloat()
            fs[0] = fs2[10] / sqrt
            fs[2] = fs2[8] / sqrt
            fs[8] = -fs2[8] / sqrt
            fs[10] = fs2[10] / sqrt
        }
    }
}
