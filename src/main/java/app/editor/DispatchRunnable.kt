/*
 * Wraps a target object, an int and a kind code as one Runnable, so several unrelated deferred
 * calls can share this class. run casts the target to the type its kind expects and hands it the
 * int as a position, focus change, error code or selection index. Kinds 0 to 11 are matched
 * explicitly, and any other value falls to the pattern edit text case. A target of the wrong type
 * for its kind fails with a ClassCastException when the runnable runs, not when it is built.
 */
package app.editor

import android.media.AudioManager
import android.os.Looper
import androidx.media3.common.AudioAttributes as AudioSettings
import callbacks.CallbackHolder
import camera.CameraSession
import camera.TaskRunnable
import com.github.reinaldoarrosi.maskededittext.MaskedEditText
import com.google.android.material.sidesheet.SideSheetBehavior
import com.lcw.uicomponent.edittext.LCWIbanEditText
import com.lcw.uicomponent.edittext.LCWPatternEditText
import androidx.media3.common.util.Assertions as Checks
import common.HandlerWrapper
import events.ListenerEvent
import androidx.core.content.res.ResourcesCompat.FontCallback as FontCallbackAdapter
import java.util.function.IntConsumer
import logging.Logs
import playback.FocusListenerHolder
import playback.PlayerControl
import player.FocusController
import player.PlayerHost
import player.PlayerImpl
import player.StateUpdate
import player.TrackConfig
import androidx.camera.core.impl.DeferrableSurface as ManagedSurface
import surfaces.SurfaceRequestCallback
import androidx.recyclerview.widget.RecyclerView as ItemRecyclerView

// Runs one deferred action, chosen by kind, on the captured target with the captured position.
class DispatchRunnable(@JvmField val target: Any, @JvmField val position: Int, @JvmField val kind: Int) : Runnable {

    /**
     * Always builds kind 1. The notify flag is not stored anywhere.
     */
    constructor(player: PlayerImpl, position: Int, notify: Boolean) : this(player, position, 1)

    override fun run() {
        when (kind) {
            0 -> {
                target as IntConsumer
                val i: Int = position
                target.accept(i)
            }
            1 -> {
                target as PlayerImpl
                val b: Int = position
                val eventDispatcher = target.eventDispatcher
                // The position selects a renderer slot, and an index outside rendererSlots throws.
                // The read track index is not passed on.
                val trackIndex: Int = (target.rendererSlots[b].config as TrackConfig).index
                // Sends listener event 1033 with payload ListenerEvent(16), stamped with the
                // dispatcher's current event time.
                eventDispatcher.send(eventDispatcher.currentEventTime(), 1033, ListenerEvent(16))
            }
            2 -> {
                target as SideSheetBehavior<*>
                val hidePriority: Int = position
                // The sheet's deferred settle to the state asked for (its shrunk setState block),
                // through the public setState.
                target.state = hidePriority
            }
            3 -> {
                target as CallbackHolder
                val position: Int = position
                val host = target.target as PlayerHost
                val stateHandler = host.core.stateHandler
                val update = StateUpdate(position, 2)
                // Assertions.checkState throws IllegalStateException unless this runs on the
                // looper that owns the state handler's handler.
                Checks.checkState(Looper.myLooper() === (stateHandler.handler as HandlerWrapper).handler.looper)
                // The pending counter is raised before the task is posted, so the count already
                // includes the queued StateUpdate carrying the same position.
                stateHandler.pendingOperations++
                stateHandler.post(TaskRunnable(27, stateHandler, update))
                val previousValue = stateHandler.value
                // The new value is applied right away on this thread, without waiting for the
                // posted task.
                stateHandler.update(position)
            }
            4 -> {
                target as FontCallbackAdapter
                target.onFontRetrievalFailed(position)
            }
            5 -> {
                target as FocusListenerHolder
                val i: Int = position
                val sink: FocusController = target.target as FocusController
                // Values follow AudioManager's focus-change constants: -3 is transient loss that
                // may duck, -2 is transient loss, -1 is loss and 1 is gain. Anything else is only
                // logged.
                if (i != -3 && i != -2) {
                    if (i != -1) {
                        if (i != 1) {
                            Logs.warnUnknown(i, "Unknown focus change type: ", "AudioFocusManager")
                        } else {
                            // On gain, the focus state is set before the player is told to resume.
                            sink.setFocusState(1)
                            val listener = sink.listener as PlayerControl?
                            if (listener != null) {
                                val core = listener.player
                                core.updatePlayWhenReady(1, 1, core.getPlayWhenReady())
                            }
                        }
                    } else {
                        val listener = sink.listener as PlayerControl?
                        if (listener != null) {
                            val core = listener.player
                            val g: Boolean = core.getPlayWhenReady()
                            // On a permanent loss, the player gets -1 with 1 or 2 depending on
                            // whether it was set to play. Focus is then abandoned.
                            core.updatePlayWhenReady(-1, if (!g) 1 else 2, g)
                        }
                        sink.abandonFocus()
                    }
                } else {
                    // For a duckable loss (-3), only content type 1 goes on to the pause path
                    // below. Missing audio settings, or any other content type, set focus state 3
                    // and return without touching the player.
                    if (i != -2) {
                        val settings = sink.audioSettings as AudioSettings?
                        if (settings == null || settings.contentType != 1) {
                            sink.setFocusState(3)
                            return
                        }
                    }
                    val listener = sink.listener as PlayerControl?
                    if (listener != null) {
                        val core = listener.player
                        val g: Boolean = core.getPlayWhenReady()
                        // A transient loss tells the player 0, with 2 when it was playing and 1
                        // when it was not, then records focus state 2.
                        core.updatePlayWhenReady(0, if (g) 2 else 1, g)
                    }
                    sink.setFocusState(2)
                }
            }
            6 -> {
                target as SurfaceRequestCallback
                val index: Int = position
                target.onResult(index)
            }
            7 -> {
                target as LinkedHashSet<*>
                val error: Int = position
                for (session in target) {
                    session as CameraSession
                    // Only error code 5 does anything. Each session's surfaces are then closed
                    // under that session's lock, and only while it is open and has surfaces.
                    if (error == 5) {
                        synchronized(session.lock) {
                            if (session.isOpen() && session.surfaces != null) {
                                session.debugLog("Close DeferrableSurfaces for CameraDevice error.")
                                for (deferrable in session.surfaces) {
                                    (deferrable as ManagedSurface).close()
                                }
                            }
                        }
                    }
                }
            }
            8 -> {
                target as ItemRecyclerView
                // A RecyclerView without an adapter ignores the insert.
                target.adapter?.notifyItemInserted(position)
            }
            // A pager's smooth scroll to a page, posted on its list (ViewPager2's SmoothScrollToPosition).
            9 -> (target as ItemRecyclerView).smoothScrollToPosition(position)
            10 -> {
                target as FocusListenerHolder
                // Kind 10 passes the position straight to the wrapped listener as the focus-change
                // value, with no local handling.
                val focusChange: Int = position
                (target.target as AudioManager.OnAudioFocusChangeListener).onAudioFocusChange(focusChange)
            }
            11 -> {
                target as LCWIbanEditText
                val index: Int = position
                // The index goes to the inner EditText's setSelection, so it must lie within that
                // text.
                target.binding.editText.setSelection(index)
            }
            else -> {
                // Reached by every kind other than 0 to 11, including negative values.
                target as LCWPatternEditText
                val index: Int = position
                (target.binding.maskedEditText as MaskedEditText).setSelection(index)
            }
        }
    }
}
