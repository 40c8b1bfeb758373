/*
 * Adapts one object to many unrelated callback and lookup interfaces by keeping two untyped slots,
 * primary and secondary, whose meaning depends on which constructor built it. Each method casts
 * those slots to the types it needs, so an instance answers only the calls that match how it was
 * built; any other call fails with a ClassCastException. Some methods also write a slot back:
 * applyEdits stores its result in secondary for the next batch, and cancelTimer clears secondary.
 * The companion's reporter is the only state shared by all instances, and onEvent guards it with
 * the class lock.
 */
package app.misc

import androidx.appcompat.view.ActionMode.Callback as ActionModeCallback
import androidx.appcompat.view.ActionMode as ActionModeHandle
import analytics3.HaReporter
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.ImageDecoder
import android.graphics.Rect
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.BaseBundle
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.m0
import androidx.appcompat.app.z_2
import androidx.core.os.bundleOf
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.SavedStateHandle
import androidx.viewpager.widget.ViewPager
import app.support.AppUtils
import app.util.ReportLog
import bitmapenc.AnimatedDrawableResource
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder as BitmapFileEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource as BitmapResourceWrapper
import camera.CaptureException
import capture.CaptureCallbacks
import capture.CaptureError
import capture.CaptureRequest
import capture.CaptureRequestState
import com.google.crypto.tink.internal.p_2
import com.google.crypto.tink.internal.q_2
import com.google.crypto.tink.internal.r_2
import com.huawei.agconnect.common.api.Logger
import com.huawei.agconnect.remoteconfig.AGCConfigException
import com.huawei.hms.locationSdk.l1_2
import com.huawei.hms.locationSdk.x1_2
import com.huawei.wisesecurity.ucs.credential.outer.HACapability
import configfetch.ConfigFetcher
import coroutines.flow.CatchingFlow as CombinedFlow
import coroutines.flow.Flow2
import coroutines.flow.FlowBuilder
import coroutines.flow.FlowOperators as FlowOps
import coroutines.flow.SuspendingFlowCollector
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener as SizeConfiguringListener
import discovery.ServiceHolder
import kotlinx.coroutines.CoroutineDispatcher as DispatcherHandle
import editor.commands.EditResult
import editor.commands.EditorCommand
import editor.commands.EditorState
import com.bumptech.glide.load.Options as EncodeOptions
import encoding.FileEncoder
import extensions.ExtensionLoader
import extraction.ContainerExtractor
import formatting.CommandDescriber
import futures.ResultCallback
import holders.ValueHolder
import app.flow.FlowCompletionAction as KeyEachAction
import app.flow.ErrorEmitter as KeyErrorAction
import app.flow.FlowStartAction as KeyStartAction
import listeners.ChainedCompletion
import listjoin.ListJoiner
import app.flow.FlowCompletionAction as EachAction
import app.flow.ErrorEmitter as ErrorAction
import app.flow.FlowStartAction as StartAction
import locks.HeldLock
import lookup.LoadByKeyBlock
import navargs.ArgumentType
import nodes.ChainNode
import playback.Checks
import playback.SearchUtil
import pointer.PointerChange
import pointer.PointerIdUtil
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as BitmapCache
import pooling.LockPool
import primitives.TargetPrimitive
import queries.LoadByIdBlock
import registrar.RegistrarEntry
import reportconfig.ReportMode
import reportdata.EventData
import requests.PendingCaptureRequest
import resource.DrawableHolder
import resources.ResourceLookup
import scheduling.PendingTask
import stages.CaptureStage
import strings.StringJoin
import taskimpl.TaskImpl
import tasks.FetchCallback
import tasks.TaskCompleteListener
import tasks.TaskExecutors
import tasks.TaskFailureListener
import tasks.TaskHandle
import text.SpanPacking
import text.StyledText
import text.TextSpan
import textbuffer.TextBuffer
import timeline.ItemIndexSource
import uitree.DelegatingNode
import uitree.NodeState
import uitree.NodeUtils
import uitree.PositionAwareNode
import uitree.TreeNode
import validation.Require
import vectors.GrowableArray
import wrappers.WrapperSpec
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue
import java.lang.reflect.Constructor
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Which interface methods are meaningful depends on the constructor: a sorted timestamp list in
 * primary serves the index lookups, an action mode delegate pair serves the ActionMode callbacks,
 * two HashMaps serve registerPrimitive and registerWrapper, and so on.
 */
class HolderAdapter : HACapability, ActionModeCallback, ItemIndexSource, ResultCallback, OnApplyWindowInsetsListener, TaskCompleteListener, FileEncoder, TaskFailureListener {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    constructor(o1: Any?, o2: Any?) {
        primary = o1
        secondary = o2
    }

    override fun onActionItemClicked(actionModeHandle: ActionModeHandle, menuItem: MenuItem): Boolean =
        (secondary as ActionModeCallback).onActionItemClicked(actionModeHandle, menuItem)

    override fun onCreateActionMode(actionModeHandle: ActionModeHandle, menu: Menu): Boolean =
        (secondary as ActionModeCallback).onCreateActionMode(actionModeHandle, menu)

    /**
     * Returns the index of the first timestamp strictly greater than j, or -1 if none exists; the
     * list must be sorted ascending for binarySearch to be valid. For example, with [10, 20, 20,
     * 30], j = 20 gives 3, j = 25 gives 3 (from insertion point -4), and j = 40 gives -1.
     */
    override fun indexOfTimestamp(j: Long): Int {
        val timestamps = primary as ArrayList<Long>
        val key: Long = j
        var index = Collections.binarySearch(timestamps, key)
        if (index < 0) {
            // A miss encodes the insertion point as -(point) - 1, and inv() recovers it; that
            // point is already the first larger element.
            index = index.inv()
        } else {
            // Skip past every entry equal to the key.
            val size = timestamps.size
            // The pre-increment starts past the matched slot, so the loop ends on the first larger
            // entry even when binarySearch landed on any one of several duplicates.
            while (++index < size && timestamps[index].compareTo(key) == 0) {
            }
        }
        if (index < timestamps.size) {
            return index
        }
        return -1
    }

    /**
     * Scans the pointer changes in order and reports the pressed flag of the first one whose id
     * PointerIdUtil.matches with j; an empty list or no match yields false.
     */
    fun isEnabledFor(j: Long): Boolean {
        val changes = (primary as ValueHolder).value as List<*>
        val size = changes.size
        var index = 0
        var found: Any?
        while (true) {
            if (index >= size) {
                found = null
                break
            }
            found = changes[index]
            if (PointerIdUtil.matches((found as PointerChange).id, j)) {
                break
            }
            index++
        }
        val change = found as PointerChange?
        if (change != null) {
            return change.pressed
        }
        return false
    }

    override fun getItemsFor(j: Long): List<*> {
        // primary and secondary are parallel lists: the index found among the keys in primary
        // picks the item list at the same position in secondary.
        val index = SearchUtil.binarySearchFloor(primary as ArrayList<*>, j, false)
        // A result of -1 means no usable key position, which is answered with the shared immutable
        // empty list rather than a new one.
        if (index == -1) {
            return Collections.EMPTY_LIST
        }
        return (secondary as ArrayList<*>)[index] as List<*>
    }

    override fun onPrepareActionMode(
        actionModeHandle: ActionModeHandle,
        menu: Menu
    ): Boolean {
        // Insets are requested again on the delegate's view before the wrapped callback prepares
        // its menu.
        val subDecor: ViewGroup = (primary as m0).A
        ViewCompat.requestApplyInsets(subDecor)
        return (secondary as ActionModeCallback).onPrepareActionMode(actionModeHandle, menu)
    }

    override fun onDestroyActionMode(actionModeHandle: ActionModeHandle) {
        (secondary as ActionModeCallback).onDestroyActionMode(actionModeHandle)
        val delegate = primary as m0
        if (delegate.w != null) {
            delegate.l.decorView.removeCallbacks(delegate.x)
        }
        if (delegate.v != null) {
            val previous = delegate.y
            // Any animator still stored from an earlier call is cancelled before the new fade
            // replaces it in the same field.
            previous?.cancel()
            // Fade the action mode view out.
            val animator = ViewCompat.animate(delegate.v!!)
            animator.alpha(0.0f)
            delegate.y = animator
            animator.setListener(z_2(this, 2))
        }
        (delegate.n as androidx.appcompat.app.r_2).onSupportActionModeFinished(delegate.u)
        // Clearing this field after the finished notification means the listener is handed the
        // mode that is ending.
        delegate.u = null
        val subDecor: ViewGroup = delegate.A
        ViewCompat.requestApplyInsets(subDecor)
        delegate.H()
    }

    /**
     * Applies every command in order to the shared EditorState in primary, then snapshots text,
     * selection and composition into a new EditResult. That result is stored in secondary, and the
     * next call reads its selection direction.
     */
    fun applyEdits(editList: List<*>): EditResult {
        var lastCommand: EditorCommand? = null
        try {
            val size = editList.size
            // lastCommand tracks the command being applied, so the error message can point at the
            // one that threw.
            lastCommand = null
            for (index in 0 until size) {
                val command = editList[index] as EditorCommand
                lastCommand = command
                command.applyTo(primary as EditorState)
            }
        } catch (e: Exception) {
            // On failure the message records the buffer length, composition and packed selection,
            // followed by the batch as described by CommandDescriber. The original exception is
            // kept as the cause, and commands applied before the failure stay applied.
            val builder = StringBuilder()
            val length = ((primary as EditorState).buffer as TextBuffer).length()
            val composition = (primary as EditorState).composition().toString()
            val failedState = primary as EditorState
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + TextSpan.describe(SpanPacking.pack(failedState.selectionStart, failedState.selectionEnd)) + "):"
            )
            builder.append('\n')
            val describer = CommandDescriber(5, lastCommand, this)
            ListJoiner.joinTo(editList, builder, describer, 60)
            val message = builder.toString()
            throw RuntimeException(message, e)
        }
        val state = primary as EditorState
        val text = StyledText((state.buffer as TextBuffer).toString())
        val current = primary as EditorState
        val packed = SpanPacking.pack(current.selectionStart, current.selectionEnd)
        val selection = TextSpan(packed)
        var kept: TextSpan? = null
        // Keep the new selection unless the previous one was reversed.
        if (!TextSpan.isReversed((secondary as EditResult).selection)) {
            kept = selection
        }
        // When the previous result's selection was reversed, the new one is packed with its larger
        // end first. For example, a selection of 2..5 is stored as pack(5, 2), so the direction
        // carries over from batch to batch.
        val finalSelection = if (kept != null) kept.packedValue else SpanPacking.pack(TextSpan.maxOf(packed), TextSpan.minOf(packed))
        val composition = (primary as EditorState).composition()
        val result = EditResult(text, finalSelection, composition)
        // The stored result becomes the previous result that the next applyEdits call checks for
        // reversal.
        secondary = result
        return result
    }

    fun cancelTimer() {
        // Safe to call when no timer is pending; a null slot skips straight to clearing.
        val task = secondary as PendingTask?
        if (task != null) {
            (task.cancelled as AtomicBoolean).set(true)
            (task.future as ScheduledFuture<*>).cancel(true)
        }
        secondary = null
    }

    override fun getItemId(i: Int): Long {
        val timestamps = primary as ArrayList<*>
        // Both bounds are checked, so only 0 <= i < size reaches the list read.
        Checks.checkArgument(i >= 0)
        Checks.checkArgument(i < timestamps.size)
        return timestamps[i] as Long
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val holder = data as DrawableHolder
        // The drawable held by the holder must be a BitmapDrawable; its bitmap is wrapped with the
        // bitmap pool from secondary and handed to the BitmapEncoder in primary, which writes the
        // file and returns the result.
        return (primary as BitmapFileEncoder).encode(
            BitmapResourceWrapper((holder.get() as BitmapDrawable).bitmap, secondary as BitmapCache),
            file,
            options
        )
    }

    override fun getEncodeStrategy(options: EncodeOptions): Int {
        return 2
    }

    override fun getSize(): Int =
        (primary as ArrayList<*>).size

    /**
     * Finds component registrar class names declared in the metadata of the service component
     * named by the ServiceHolder. Each name becomes a RegistrarEntry with 0, and any lookup
     * problem is logged and yields an empty list.
     */
    fun discoverRegistrars(): ArrayList<Any> {
        val list = ArrayList<Any>()
        val holder = primary as ServiceHolder
        val context = secondary as Context
        val serviceClass = holder.serviceClass as Class<*>
        var bundle: BaseBundle? = null
        try {
            val packageManager = context.packageManager
            // A missing PackageManager, missing service info or an unknown component all leave
            // bundle null, which falls through to the empty result.
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.")
            } else {
                val serviceInfo = packageManager.getServiceInfo(ComponentName(context, serviceClass), 128)
                if (serviceInfo == null) {
                    Log.w("ComponentDiscovery", "$serviceClass has no service info.")
                } else {
                    bundle = serviceInfo.metaData
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.w("ComponentDiscovery", "Application info not found.")
        }
        val names: List<String>
        if (bundle == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.")
            names = Collections.emptyList()
        } else {
            val found = ArrayList<String>()
            names = found
            for (key in bundle.keySet()) {
                // An entry counts only if its value is the registrar marker string and its key
                // carries the components prefix.
                if ("com.google.firebase.components.ComponentRegistrar" == bundle.get(key) &&
                    key.startsWith("com.google.firebase.components:")
                ) {
                    // The prefix "com.google.firebase.components:" is 31 characters long, so for
                    // example "com.google.firebase.components:a.B" yields "a.B".
                    found.add(key.substring(31))
                }
            }
        }
        for (name in names) {
            list.add(RegistrarEntry(name, 0))
        }
        return list
    }

    override fun onApplyWindowInsets(
        view: View,
        windowInsetsCompat: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Lets the ViewPager apply the insets itself first, then gives every child the same insets
        // and reports back, per side, the smallest value any child left.
        val pager: ViewGroup = primary as ViewPager
        val applied = ViewCompat.onApplyWindowInsets(view, windowInsetsCompat)
        // Insets the pager itself consumed go back unchanged and are not shown to the children.
        if (applied.isConsumed) {
            return applied
        }
        val rect = secondary as Rect
        // The Rect in secondary is reused on every call and starts from the pager's own remaining
        // insets. With no children, those values are returned as they are.
        rect.left = applied.systemWindowInsetLeft
        rect.top = applied.systemWindowInsetTop
        rect.right = applied.systemWindowInsetRight
        rect.bottom = applied.systemWindowInsetBottom
        val childCount = pager.childCount
        for (index in 0 until childCount) {
            // Keep the smallest inset any child consumed.
            val childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(index), applied)
            // For example, a top inset of 48 that one child reduces to 0 while another leaves it
            // at 48 ends with rect.top = 0.
            rect.left = Math.min(childInsets.systemWindowInsetLeft, rect.left)
            rect.top = Math.min(childInsets.systemWindowInsetTop, rect.top)
            rect.right = Math.min(childInsets.systemWindowInsetRight, rect.right)
            rect.bottom = Math.min(childInsets.systemWindowInsetBottom, rect.bottom)
        }
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    /**
     * Computes the follow-on task from the completed one through the continuation in secondary,
     * and fails the target task in primary if that step throws or returns null. Otherwise it
     * registers a listener on the follow-on task, run on the immediate executor.
     */
    override fun onComplete(task: TaskHandle) {
        val target = primary as TaskImpl
        val next: TaskHandle?
        try {
            val continuation = secondary as x1_2
            val completed = task as TaskImpl
            // A value of 0 selects the first call; any other value selects the second.
            next = when (continuation.a) {
                0 -> l1_2.b(continuation.b, continuation.c, completed)
                else -> l1_2.c(continuation.b, continuation.c, completed)
            }
        } catch (e: Exception) {
            target.setException(e)
            return
        }
        if (next == null) {
            target.setException(NullPointerException("Continuation returned null"))
            return
        }
        val listener = ChainedCompletion(this, 2)
        (next as TaskImpl).addCompleteListener(TaskExecutors.shared.immediate, listener)
    }

    override fun onEvent(
        context: Context,
        basicEventType: String,
        eventData: EventData
    ) {
        // Locking on the class serialises every instance, because all of them share the single
        // companion reporter.
        synchronized(HolderAdapter::class.java) {
            if (reporter == null) {
                // The reporter is built once, with the String from the first caller's primary;
                // later instances with a different primary reuse that same reporter.
                reporter = HaReporter(context, primary as String, AppUtils(22))
            }
            val current = reporter
            if (current != null) {
                // Only REPORT_ALWAYS changes the checker flag; other modes report with it
                // untouched.
                if (ReportMode.REPORT_ALWAYS === secondary as ReportMode) {
                    ReportLog.log("BaseReporter", "set OobeCheckOff.")
                    current.oobeChecker.a_3 = false
                }
                reporter!!.reportEvent(context, eventData)
            }
        }
    }

    /**
     * A fetch failure with this specific config error code is treated as "not modified": the
     * cached container, if present, gets the current time written into it and is stored back. The
     * callback then receives the existing cache as a successful fetch. Every other exception goes
     * to onError.
     */
    override fun onFailure(exc: Exception) {
        val callback = secondary as FetchCallback
        val fetcher = primary as ConfigFetcher
        Logger.v("AGConnectConfig", "fetch failure")
        if (exc is AGCConfigException && exc.code == 204091393) {
            Logger.i("AGConnectConfig", "data not modified")
            val container = fetcher.cache.container
            // With no cached container, the timestamp step is skipped but the cache is still
            // delivered as fetched.
            if (container != null) {
                container.d = System.currentTimeMillis()
                fetcher.cache.store(container)
            }
            callback.onFetched(fetcher.cache)
            return
        }
        callback.onError(exc)
    }

    override fun onSuccess(obj: Any?) {
        // The result value is ignored; success only marks the request state's completion finished.
        obj as Void?
        (primary as CaptureRequestState).completion.markFinished()
    }

    /**
     * Reads the saved value for key, packs it into a one-entry Bundle, and decodes it with the
     * ArgumentType that primary maps to that key. A key with no registered type throws
     * IllegalStateException, even if a value exists.
     */
    fun decodeValue(key: String): Any? {
        val handle = secondary as SavedStateHandle
        val value = handle.get<Any?>(key)
        // The value is put into the Bundle even when it is null, so the ArgumentType decides how a
        // missing value reads.
        val map = mapOf(key to value)
        val pairs: Array<Pair<String, Any?>>
        if (map.isEmpty()) {
            pairs = arrayOf()
        } else {
            val list = ArrayList<Pair<String, Any?>>(map.size)
            for ((entryKey, entryValue) in map) {
                list.add(entryKey to entryValue)
            }
            pairs = list.toTypedArray()
        }
        val bundle: Bundle = bundleOf(*pairs)
        val type = (primary as LinkedHashMap<*, *>)[key]
        if (type == null) {
            val message = "Failed to find type for $key when decoding $handle"
            throw IllegalStateException(message)
        }
        return (type as ArgumentType).get(bundle, key)
    }

    /**
     * Returns a new ContainerExtractor built from objArr, or null once the extension class is
     * known to be absent. The failure flag in primary is both the lock and the memo, so threads
     * agree on the outcome.
     */
    fun createExtractor(vararg objArr: Any?): ContainerExtractor? {
        val loadFailed = primary as AtomicBoolean
        // The constructor is looked up again on every call while the flag is false; only a
        // ClassNotFoundException stops further lookups.
        val constructor: Constructor<*>? = synchronized(loadFailed) {
            if (!(primary as AtomicBoolean).get()) {
                try {
                    (secondary as ExtensionLoader).getConstructor()
                } catch (e: ClassNotFoundException) {
                    // Remember the missing extension so the lookup is not retried.
                    (primary as AtomicBoolean).set(true)
                    null
                } catch (e: Exception) {
                    // Any other lookup failure is wrapped and thrown, and the flag stays false, so
                    // the next call tries again.
                    throw RuntimeException("Error instantiating extension", e)
                }
            } else {
                null
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            // The varargs must match the constructor's parameters; a mismatch or a constructor
            // that throws is wrapped in IllegalStateException.
            return constructor.newInstance(*objArr) as ContainerExtractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * Builds a flow that loads by id, wraps it with a start action, then a per-item action, then
     * an error handler, and finally passes it to FlowOps with the dispatcher in primary.
     */
    fun observeValue(id: Long?): Flow2 {
        val block = LoadByIdBlock(this, id, null, 0)
        val source = FlowBuilder(block)
        val dispatcher = primary as DispatcherHandle
        val startAction = StartAction(2, null, 8)
        val started = SuspendingFlowCollector(startAction, source)
        val eachAction = EachAction(3, null, 7)
        val withEach = SuspendingFlowCollector(started, eachAction)
        val errorAction = ErrorAction(3, null, 7)
        return FlowOps.flowOnDispatcher(CombinedFlow(withEach, errorAction), dispatcher)
    }

    /**
     * Same pipeline as observeValue, but the source loads by string key and the Key-aliased
     * actions are used.
     */
    fun observeKey(str: String): Flow2 {
        val block = LoadByKeyBlock(this, str, null, 26)
        val source = FlowBuilder(block)
        val dispatcher = primary as DispatcherHandle
        val startAction = KeyStartAction(2, null, 7)
        val started = SuspendingFlowCollector(startAction, source)
        val eachAction = KeyEachAction(3, null, 7)
        val withEach = SuspendingFlowCollector(started, eachAction)
        val errorAction = KeyErrorAction(3, null, 7)
        return FlowOps.flowOnDispatcher(CombinedFlow(withEach, errorAction), dispatcher)
    }

    /**
     * Registering an object equal to the existing one under the same key is a no-op. A different
     * object throws, and a new key is stored. The key is built from pVar.a together with
     * TargetPrimitive's class.
     */
    @Throws(GeneralSecurityException::class)
    fun registerPrimitive(pVar: p_2) {
        val constructors = secondary as HashMap<Any, Any>
        val index = q_2(pVar.a, TargetPrimitive::class.java)
        if (constructors.containsKey(index)) {
            val existing = constructors[index] as p_2
            // Equality is checked in both directions, so an equals that holds only one way still
            // counts as a conflict.
            if (!existing.equals(pVar) || !pVar.equals(existing)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveConstructor object for already existing object of type: $index"
                )
            }
            return
        }
        constructors[index] = pVar
    }

    /**
     * Registers by input class, with the same rule as registerPrimitive: equal re-registration is
     * ignored and a conflicting one throws GeneralSecurityException.
     */
    @Throws(GeneralSecurityException::class)
    fun registerWrapper(mVar: WrapperSpec?) {
        val wrappers = primary as HashMap<Any, Any>
        if (mVar == null) {
            throw NullPointerException("wrapper must be non-null")
        }
        val inputClass = mVar.getInputClass()
        if (wrappers.containsKey(inputClass)) {
            val existing = wrappers[inputClass] as WrapperSpec
            if (!existing.equals(mVar) || !mVar.equals(existing)) {
                throw GeneralSecurityException(
                    "Attempt to register non-equal PrimitiveWrapper object or input class object for already existing object of type" +
                        inputClass
                )
            }
            return
        }
        wrappers[inputClass] = mVar
    }

    /**
     * Drops one thread's interest in the lock for str and unlocks it after leaving this object's
     * monitor. For example, a count of 2 becomes 1 and the entry stays; a count of 1 becomes 0 and
     * the entry is removed and may be pooled. A count below 1 throws.
     */
    fun releaseLock(str: String) {
        var held: HeldLock? = null
        synchronized(this) {
            val locks = secondary as HashMap<String, HeldLock>
            val entry = locks[str]
            held = entry
            Require.notNull(entry, "Argument must not be null")
            val count = entry!!.interestedThreads
            if (count < 1) {
                throw IllegalStateException(
                    "Cannot release a lock that is not held, safeKey: " + str +
                        ", interestedThreads: " + entry.interestedThreads
                )
            }
            entry.interestedThreads = count - 1
            if (count - 1 == 0) {
                // Removal must return the same entry that was decremented; any other result throws
                // before pooling.
                val removed = locks.remove(str)
                if (!removed!!.equals(entry)) {
                    throw IllegalStateException(
                        "Removed the wrong lock, expected to remove: " + entry +
                            ", but actually removed: " + removed + ", safeKey: " + str
                    )
                }
                // Return the lock to the pool, which keeps at most 10 entries.
                val lockPool = primary as LockPool
                val queue = lockPool.pool as ArrayDeque<Any>
                // The pool's deque has its own lock, because it is reached while holding this
                // object's monitor.
                synchronized(queue) {
                    if (queue.size < 10) {
                        queue.offer(removed)
                    }
                }
            }
        }
        held!!.lock.unlock()
    }

    /**
     * The flag only selects this overload; the two arguments are stored in the reverse slots from
     * the two-argument constructor.
     */
    constructor(o1: Any?, o2: Any?, b1: Boolean) {
        secondary = o1
        primary = o2
    }

    /**
     * kind 11 prepares releaseLock's lock map and pool. Kinds 28 and 29 prepare 16-slot growable
     * arrays, with 29 also adding a ReferenceQueue. Any other value gives the two HashMaps that
     * registerPrimitive and registerWrapper use.
     */
    constructor(kind: Int) {
        when (kind) {
            11 -> {
                secondary = HashMap<Any, Any>()
                primary = LockPool(16)
            }
            28 -> {
                secondary = GrowableArray(arrayOfNulls<TreeNode>(16))
            }
            29 -> {
                secondary = GrowableArray(arrayOfNulls<Reference<*>>(16))
                primary = ReferenceQueue<Any>()
            }
            else -> {
                secondary = HashMap<Any, Any>()
                primary = HashMap<Any, Any>()
            }
        }
    }

    override fun onFailure(e: Throwable) {
        val state = primary as CaptureRequestState
        val pending = secondary as PendingCaptureRequest
        if ((pending.request as CaptureRequest).aborted) {
            return
        }
        val stageId = ((pending.stages as ArrayList<*>)[0] as CaptureStage).id
        if (e is CaptureException) {
            val dispatcher = state.dispatcher
            val error = CaptureError(stageId, e)
            com.bumptech.glide.c_2.d()
            (dispatcher.f as CaptureCallbacks).errorConsumer.accept(error)
        } else {
            val dispatcher = state.dispatcher
            val exception = CaptureException("Failed to submit capture request", e)
            val error = CaptureError(stageId, exception)
            com.bumptech.glide.c_2.d()
            (dispatcher.f as CaptureCallbacks).errorConsumer.accept(error)
        }
        state.completion.markFinished()
    }

    constructor(registry: r_2) {
        // Both maps are copied into new HashMaps, so later registrations through this adapter
        // leave the registry's own maps unchanged.
        secondary = HashMap(registry.a)
        primary = HashMap(registry.b)
    }

    // Detects the development platform: Unity via its version resource, Flutter via its bundled asset.
    constructor(holder: ValueHolder) {
        val context = holder.value as Context
        val resourceId = ResourceLookup.getResourceId(context, "com.google.firebase.crashlytics.unity_version", "string")
        // A resource id of 0 means the Unity version string is absent, so the Flutter asset probe
        // runs next.
        if (resourceId == 0) {
            if (context.assets != null) {
                var hasFlutterAssets = true
                try {
                    // Opening the asset is only a presence test; the stream is closed right away,
                    // and an IOException means Flutter is not present.
                    val stream: InputStream? = context.assets.open("flutter_assets/NOTICES.Z")
                    if (stream != null) {
                        stream.close()
                    }
                } catch (e: IOException) {
                    primary = null
                    secondary = null
                    hasFlutterAssets = false
                }
                if (hasFlutterAssets) {
                    primary = "Flutter"
                    secondary = null
                    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                        Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null)
                    }
                }
            } else {
                // Without an AssetManager neither platform can be detected, so both slots stay
                // null.
                primary = null
                secondary = null
            }
        } else {
            primary = "Unity"
            // For Unity, primary holds the platform name and secondary holds the version string
            // read from the resource.
            val version = context.resources.getString(resourceId)
            secondary = version
            val message = StringJoin.concat("Unity Editor version is: ", version)
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null)
            }
        }
    }

    constructor(loader: ExtensionLoader) {
        secondary = loader
        // The flag starts false, so the first createExtractor call attempts the constructor
        // lookup.
        primary = AtomicBoolean(false)
    }

    /** The row actions of the list form: primary, secondary and tertiary. */
    @JvmField
    var actions: List<(Any?) -> Any?> = emptyList()

    /**
     * The list form (ActionDispatcher kind 12): the row click in primary, the items in secondary and
     * the row's three actions in [actions].
     */
    constructor(
        onClick: (Any?) -> Any?,
        onPrimaryAction: (Any?) -> Any?,
        onSecondaryAction: (Any?) -> Any?,
        onTertiaryAction: (Any?) -> Any?,
        items: List<*>,
    ) {
        primary = onClick
        secondary = items
        actions = listOf(onPrimaryAction, onSecondaryAction, onTertiaryAction)
    }

    /**
     * Leaves both slots null, so only calls that never read them are usable.
     */
    constructor()

    companion object {
        @JvmField
        var reporter: HaReporter? = null

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: EncodeOptions
        ): AnimatedDrawableResource {
            // The header listener applies the requested width, height and options before decoding.
            // A source that decodes to a still image produces some other Drawable and is rejected
            // below with IOException.
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, SizeConfiguringListener(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return AnimatedDrawableResource(drawable, 2)
        }

        // Notifies position-aware nodes (kind mask 0x100) of this subtree, then recurses into the children.
        @JvmStatic
        fun dispatchOnPositioned(node: TreeNode) {
            // An inactive node skips both its own notification and the recursion, so its whole
            // subtree goes unvisited.
            if (node.activeCount > 0) {
                // Nodes still measuring, laying out, deactivated or unplaced get no callback, but
                // their flag is still cleared and their children are still visited.
                if (node.layoutDelegate.state == NodeState.Idle && !node.measurePending() && !node.layoutPending() &&
                    !node.isDeactivated && node.placed()
                ) {
                    val head = node.nodes.head as ChainNode
                    // The head's aggregate mask summarises the whole chain, so a missing bit skips
                    // the walk entirely.
                    if ((head.aggregateMask and 0x100) != 0) {
                        var current: ChainNode? = head
                        while (current != null) {
                            if ((current.kindMask and 0x100) != 0) {
                                var pending: ChainNode? = current
                                var stack: GrowableArray? = null
                                // Delegates are walked depth-first with a single pending slot; the
                                // stack is allocated only when one delegating node has two or more
                                // matching delegates.
                                while (pending != null) {
                                    if (pending is PositionAwareNode) {
                                        pending.onGloballyPositioned(NodeUtils.requireCoordinator(pending, 256))
                                    } else if ((pending.kindMask and 0x100) != 0 && pending is DelegatingNode) {
                                        var delegate: ChainNode? = pending.delegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindMask and 0x100) != 0) {
                                                // For example, delegates A (match), B (no match) and
                                                // C (match): at A the count is 1, so pending becomes
                                                // A; at C the count is 2, so the stack is created, A
                                                // is moved onto it, and C is pushed.
                                                if (++count == 1) {
                                                    pending = delegate
                                                } else {
                                                    if (stack == null) {
                                                        stack = GrowableArray(arrayOfNulls<ChainNode>(16))
                                                    }
                                                    if (pending != null) {
                                                        stack.add(pending)
                                                        pending = null
                                                    }
                                                    stack.add(delegate)
                                                }
                                            }
                                            delegate = delegate.next
                                        }
                                        if (count == 1) {
                                            // With exactly one match, the loop goes straight on
                                            // with that delegate instead of popping the stack.
                                            continue
                                        }
                                    }
                                    pending = NodeUtils.popNext(stack)
                                }
                            }
                            // Once the remaining chain's aggregate mask lacks the bit, no later
                            // node can match, so the walk stops early.
                            if ((current.aggregateMask and 0x100) == 0) {
                                break
                            }
                            current = current.next
                        }
                    }
                }
                // Cleared for every active node visited, whether or not its callbacks ran.
                node.needsPositionDispatch = false
                val children = node.childVector()
                val content = children.content
                val size = children.size
                for (index in 0 until size) {
                    dispatchOnPositioned(content[index] as TreeNode)
                }
            }
        }
    }
}
