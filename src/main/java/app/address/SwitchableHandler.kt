/*
 * Packs many unrelated callback and factory roles into one class, where the integer kind fixed at
 * construction chooses the behaviour inside each overridden method. The roles are selection
 * adjustment, rebuilding a caption or packet header from a Bundle, building Firebase components,
 * reflective lookup of extractor constructors, player listener notifications, logging,
 * window-inset padding and supplying a camera preview surface. Apart from kind, no instance state
 * exists, so each call depends only on its arguments and on the static VersionRegistry instance.
 * Several methods, among them resolveRange, filter, log and the surface and inset callbacks,
 * ignore kind and behave the same in every instance.
 */
package app.address

import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.text.Layout
import android.view.Surface
import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import app.events2.Transformer

import boundaries.Boundaries
import callbacks.Callback
import androidx.camera.core.Preview.SurfaceProvider
import androidx.camera.core.SurfaceRequest
import captions.Caption
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.components.ComponentContainer
import androidx.camera.core.impl.utils.executor.CameraXExecutors as CameraExecutors
import com.google.android.exoplayer2.extractor.Extractor
import flags.Flag
import functions.Mapper
import layout.SelectionLayout
import listeners.Listener
import logging.LogTree
import media.Bundleable
import media.BundleableCreator
import media.PlayerListener
import metadata.PacketHeader
import playback.PlaybackError
import playback.PlayerHost
import readers.InputReader
import records.Item
import release.SurfaceReleaser
import selectable.SelectableInfo
import settings.Settings
import androidx.compose.ui.text.AnnotatedString as AnnotatedText
import androidx.compose.ui.text.TextLayoutResult
import textfield.TextBreaks
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import java.util.concurrent.TimeoutException as ReleaseTimeoutException
import transforms.Transform
import androidx.media3.common.FlagSet
import util.IterationFinishedEvent
import util.ListenerEvent
import util.SourceData
import versions.LibraryVersion
import versions.VersionPublisher
import versions.VersionRegistry

import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.perf.v1.PerfMetric

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

import okhttp3.logging.HttpLoggingInterceptor

/**
 * kind is read by adjust (0 or other), apply (10, 14, 22 or other), fromBundle (2 or other),
 * create (11 to 13 or other), loadConstructor (7 or other) and invoke (24, 25 or other). A value
 * matching no listed case falls to each method's else branch.
 */
class SwitchableHandler(val kind: Int) : HeaderBinding2, BundleableCreator, Mapper, Callback,
    HttpLoggingInterceptor.Logger, Transform, ComponentFactory<Any>, Transformer, SurfaceProvider,
    VisualTransformation, Listener, ListenerEvent, IterationFinishedEvent, OnApplyWindowInsetsListener {

    /**
     * Kind 0 snaps the selection to boundaries with the boundary adjustment. Otherwise, a layout
     * with no previous selection uses the initial boundary adjustment. A layout with a previous
     * selection moves only the anchor of the handle being dragged and keeps the other anchor.
     */
    override fun adjust(layout: SelectionLayout): Selection {
        when (kind) {
            0 -> {
                return Boundaries.adjustToBoundaries(layout, SelectionAdjustments.boundary)
            }
            else -> {
                val previous = layout.previousSelection as Selection?
                    ?: return Boundaries.adjustToBoundaries(layout, SelectionAdjustments.initialBoundary)
                val info = layout.info as SelectableInfo

                val updatedAnchor: Anchor
                val oldAnchor: Anchor
                val newStart: Anchor
                val newEnd: Anchor

                if (layout.isStartHandle) {
                    updatedAnchor = Boundaries.updateAnchor(layout, info, previous.start)
                    oldAnchor = previous.start
                    newStart = updatedAnchor
                    newEnd = previous.end
                } else {
                    updatedAnchor = Boundaries.updateAnchor(layout, info, previous.end)
                    oldAnchor = previous.end
                    newStart = previous.start
                    newEnd = updatedAnchor
                }

                // If the dragged anchor did not move, the previous selection is returned as is and
                // resolveRange is skipped.
                if (updatedAnchor != oldAnchor) {
                    // The selection counts as crossed when the layout says CROSSED, or when it
                    // says COLLAPSED but the start lies after the end. For example, COLLAPSED with
                    // start 8 and end 5 is crossed.
                    val crossed = layout.crossStatus() == CrossStatus.CROSSED ||
                        (layout.crossStatus() == CrossStatus.COLLAPSED && newStart.offset > newEnd.offset)

                    val selection = Selection(
                        newStart,
                        newEnd,
                        crossed
                    )
                    return resolveRange(layout, selection, layout.info as SelectableInfo)
                }

                return previous
            }
        }
    }

    /**
     * Returns false for every combination of arguments.
     */
    override fun canHandle(version: Int, first: Int, second: Int, third: Int, fourth: Int): Boolean {
        return false
    }

    /**
     * Kind 10 returns its argument unchanged. Kind 14 serialises a PerfMetric to bytes, and kind
     * 22 wraps SourceData in an InputReader. Any other kind returns the simple class name of an
     * Item. A wrong argument type fails the cast with ClassCastException.
     */
    override fun apply(o1: Any): Any {
        when (kind) {
            10 -> return o1
            14 -> return (o1 as PerfMetric).toByteArray()
            22 -> return InputReader(o1 as SourceData)
            else -> return (o1 as Item).javaClass.simpleName
        }
    }

    // Range adjustment of the resolved selection.
    private fun resolveRange(layout: SelectionLayout, selection: Selection, info: SelectableInfo): Selection {
        // The selection comes back unchanged unless it is collapsed inside one selectable, or
        // spans selectables with one end at offset 0 and the other at the text length.
        val start = selection.start
        val end = selection.end
        if (start.selectableId == end.selectableId) {
            if (start.offset != end.offset) {
                return selection
            }
        } else {
            // Only a selection that touches the edge of the text is adjusted.
            val handlesCrossed = selection.handlesCrossed
            // When not crossed, the end must be at 0 and the start must equal the text length.
            // With a 12-character text, an end of 0 and a start of 12 pass both checks.
            if ((if (handlesCrossed) start else end).offset != 0) {
                return selection
            }
            val anchor = if (handlesCrossed) end else start
            if ((info.layoutResult as TextLayoutResult).layoutInput.text.text.length != anchor.offset) {
                return selection
            }
        }

        val text = (info.layoutResult as TextLayoutResult).layoutInput.text.text
        val previous = layout.previousSelection as Selection?
        val isStartHandle = layout.isStartHandle
        // Without a previous selection, or with empty text, there is nothing to move to, so the
        // selection stays.
        if (previous == null || text.length == 0) {
            return selection
        }

        val currentText = (info.layoutResult as TextLayoutResult).layoutInput.text.text
        val rawOffset = info.rawOffset
        val length = currentText.length
        var crossed = false
        // At raw offset 0 the moved anchor goes to the first break after 0. At the text length it
        // goes to the last break before the end. Each call replaces only the anchor of the handle
        // being dragged.
        if (rawOffset == 0) {
            val breakOffset = TextBreaks.following(0, currentText)
            return if (isStartHandle) {
                Selection.copyWith(selection, Boundaries.anchorAt(selection.start, info, breakOffset), null, true, 2)
            } else {
                Selection.copyWith(selection, null, Boundaries.anchorAt(selection.end, info, breakOffset), false, 1)
            }
        } else if (rawOffset == length) {
            val breakOffset = TextBreaks.preceding(length, currentText)
            return if (isStartHandle) {
                Selection.copyWith(selection, Boundaries.anchorAt(selection.start, info, breakOffset), null, false, 2)
            } else {
                Selection.copyWith(selection, null, Boundaries.anchorAt(selection.end, info, breakOffset), true, 1)
            }
        } else {
            if (previous.handlesCrossed) {
                crossed = true
            }
            // Between the edges, the direction depends on the handle and on whether the previous
            // selection was crossed. A start handle searches backwards and an end handle forwards,
            // and crossing flips both. For example, a crossed start handle uses following.
            val breakOffset = if (isStartHandle xor crossed) {
                TextBreaks.preceding(rawOffset, currentText)
            } else {
                TextBreaks.following(rawOffset, currentText)
            }
            return if (isStartHandle) {
                Selection.copyWith(selection, Boundaries.anchorAt(selection.start, info, breakOffset), null, crossed, 2)
            } else {
                Selection.copyWith(selection, null, Boundaries.anchorAt(selection.end, info, breakOffset), crossed, 1)
            }
        }
    }

    /**
     * The argument must be a Boolean, or the cast throws. The method returns nothing.
     */
    override fun accept(o1: Any) {
        (o1 as Boolean)
        val initialLoadRequested: Flag = Settings.initialLoad
    }

    /**
     * Keys are field indices written in base 36, so 0 to 15 become "0" to "9" and then "a" to "f".
     * Kind 2 rebuilds a Caption: each optional field is read only when its key is present, and
     * otherwise falls back to a fixed default. Other kinds rebuild a PacketHeader.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        when (kind) {
            2 -> {
                val sequence = bundle.getCharSequence(Integer.toString(0, 36))
                val alignment1 = bundle.getSerializable(Integer.toString(1, 36)) as Layout.Alignment?
                val alignment2 = bundle.getSerializable(Integer.toString(2, 36)) as Layout.Alignment?
                val bitmap = bundle.getParcelable<Bitmap>(Integer.toString(3, 36))

                val lineAnchor: Float
                val lineType: Int
                // Keys 4 and 5 are read only as a pair, as are 10 and 9. If either key of a pair
                // is missing, both fields take defaults, so a pair is never half-set.
                if (bundle.containsKey(Integer.toString(4, 36)) &&
                    bundle.containsKey(Integer.toString(5, 36))
                ) {
                    lineAnchor = bundle.getFloat(Integer.toString(4, 36))
                    lineType = bundle.getInt(Integer.toString(5, 36))
                } else {
                    lineAnchor = -3.4028235E38f
                    lineType = Int.MIN_VALUE
                }

                val windowColor = if (bundle.containsKey(Integer.toString(6, 36))) {
                    bundle.getInt(Integer.toString(6, 36))
                } else {
                    Int.MIN_VALUE
                }

                val textScale = if (bundle.containsKey(Integer.toString(7, 36))) {
                    bundle.getFloat(Integer.toString(7, 36))
                } else {
                    -3.4028235E38f
                }

                val textSizeType = if (bundle.containsKey(Integer.toString(8, 36))) {
                    bundle.getInt(Integer.toString(8, 36))
                } else {
                    Int.MIN_VALUE
                }

                val textSize: Float
                val textColor: Int
                if (bundle.containsKey(Integer.toString(10, 36)) &&
                    bundle.containsKey(Integer.toString(9, 36))
                ) {
                    textSize = bundle.getFloat(Integer.toString(10, 36))
                    textColor = bundle.getInt(Integer.toString(9, 36))
                } else {
                    textSize = -3.4028235E38f
                    textColor = Int.MIN_VALUE
                }

                val strokeWidth = if (bundle.containsKey(Integer.toString(11, 36))) {
                    bundle.getFloat(Integer.toString(11, 36))
                } else {
                    -3.4028235E38f
                }

                val strokeColor = if (bundle.containsKey(Integer.toString(12, 36))) {
                    bundle.getFloat(Integer.toString(12, 36))
                } else {
                    -3.4028235E38f
                }

                val windowColorSet: Boolean
                val backgroundColor: Int

                if (bundle.containsKey(Integer.toString(13, 36))) {
                    backgroundColor = bundle.getInt(Integer.toString(13, 36))
                    windowColorSet = true
                } else {
                    backgroundColor = -16777216
                    windowColorSet = false
                }

                // Key 14 counts only when key 13 is present. Without 13, the flag is false even if
                // 14 says true.
                val windowColorResolved = windowColorSet &&
                    bundle.getBoolean(Integer.toString(14, 36), false)

                val borderType = if (bundle.containsKey(Integer.toString(15, 36))) {
                    bundle.getInt(Integer.toString(15, 36))
                } else {
                    Int.MIN_VALUE
                }

                val borderColor = if (bundle.containsKey(Integer.toString(16, 36))) {
                    bundle.getFloat(Integer.toString(16, 36))
                } else {
                    0.0f
                }

                return Caption(
                    sequence,
                    alignment1,
                    alignment2,
                    bitmap,
                    lineAnchor,
                    lineType,
                    windowColor,
                    textScale,
                    textSizeType,
                    textColor,
                    textSize,
                    strokeWidth,
                    strokeColor,
                    windowColorResolved,
                    backgroundColor,
                    borderType,
                    borderColor
                )
            }
            else -> {
                // Missing int keys default to -1. getByteArray returns null when key 3 is absent,
                // so packetData can be null.
                val headerBits = bundle.getInt(Integer.toString(0, 36), -1)
                val version = bundle.getInt(Integer.toString(1, 36), -1)
                val packetData = bundle.getByteArray(Integer.toString(3, 36))
                val headerType = bundle.getInt(Integer.toString(2, 36), -1)

                return PacketHeader(headerBits, version, packetData, headerType)
            }
        }
    }

    /**
     * Only casts the argument to PlayerListener, which throws for any other type.
     */
    override fun onIterationFinished(o1: Any, flags: FlagSet) {
        (o1 as PlayerListener).javaClass
    }

    override fun create(container: ComponentContainer): Any {
        // Kinds 11-13 are the transport registrar's factories (its components 2, 1 and 0).
        when (kind) {
            11 -> return TransportRegistrar().components[2].factory.create(container) as Any
            12 -> return TransportRegistrar().components[1].factory.create(container) as Any
            13 -> return TransportRegistrar().components[0].factory.create(container) as Any
            else -> {
                // All LibraryVersion components in the container are collected into one set and
                // handed to VersionPublisher together with the shared registry.
                val taggers = container.setOf(Qualified.unqualified(LibraryVersion::class.java))
                // The registry is read once without the lock and again under it. Two threads that
                // both find it null therefore create and store only one VersionRegistry.
                val versionInfoProvider =
                    VersionRegistry.instance
                        ?: synchronized(VersionRegistry::class.java) {
                            val synchronizedProvider = VersionRegistry.instance
                            if (synchronizedProvider != null) {
                                synchronizedProvider
                            } else {
                                VersionRegistry(0).also { createdProvider ->
                                    VersionRegistry.instance = createdProvider
                                }
                            }
                        }

                return VersionPublisher(taggers, versionInfoProvider)
            }
        }
    }

    /**
     * Leaves the text untouched and maps every offset to itself, so offset 5 stays 5 in both
     * directions.
     */
    override fun filter(text: AnnotatedText): TransformedText {
        return TransformedText(text, OffsetMapping.Identity)
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Kind 7 looks up the FLAC extractor and returns its constructor taking one int, or null when
     * the library reports that it is unavailable. Other kinds return the MIDI extractor's
     * no-argument constructor. A missing class surfaces as ClassNotFoundException.
     */
    fun loadConstructor(): Constructor<*>? {
        when (kind) {
            7 -> {
                var constructor: Constructor<*>? = null

                // Comparing against TRUE treats a null or non-Boolean result from isAvailable as
                // unavailable instead of throwing.
                val isAvailable = java.lang.Boolean.TRUE ==
                    Class.forName(
                        "com.google.android.exoplayer2.ext.flac.FlacLibrary"
                    )
                        .getMethod("isAvailable")
                        .invoke(null)

                if (isAvailable) {
                    constructor = Class.forName(
                        "com.google.android.exoplayer2.ext.flac.FlacExtractor"
                    )
                        .asSubclass(Extractor::class.java)
                        .getConstructor(Integer.TYPE)
                }

                return constructor
            }
            else -> {
                return Class.forName(
                    "com.google.android.exoplayer2.decoder.midi.MidiExtractor"
                )
                    .asSubclass(Extractor::class.java)
                    .getConstructor()
            }
        }
    }

    /**
     * Kind 24 reports a playback error whose cause is a release timeout. Kind 25 reports that
     * playback stopped, and every other kind reports that playback changed.
     */
    override fun invoke(o1: Any) {
        val listener = o1 as PlayerListener

        when (kind) {
            24 -> {
                val cause = ReleaseTimeoutException("Player release timed out.")
                listener.onPlayerError(PlaybackError(2, cause, 1003))
            }
            25 -> listener.onPlaybackStopped()
            else -> listener.onPlaybackChanged()
        }
    }

    /**
     * The empty array is spread, so LogTree receives the message with zero format arguments.
     */
    override fun log(message: String) {
        LogTree.debug(
            message,
            *arrayOfNulls<Any>(0)
        )
    }

    /**
     * Only the bottom padding changes, and it takes the bottom inset of type 2. The other three
     * sides keep their padding, and the insets are returned unchanged.
     */
    override fun onApplyWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val systemInsets = insets.getInsets(2)
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            systemInsets.bottom
        )
        return insets
    }

    /**
     * The texture gets the requested resolution as its default buffer size and is detached from
     * the GL context before being wrapped in a Surface. The direct executor runs the completion
     * callback on whichever thread finishes the request. SurfaceReleaser receives both the surface
     * and its texture.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        val surfaceTexture = SurfaceTexture(0)
        surfaceTexture.setDefaultBufferSize(
            request.resolution.width,
            request.resolution.height
        )
        surfaceTexture.detachFromGLContext()

        val surface = Surface(surfaceTexture)
        request.provideSurface(
            surface,
            CameraExecutors.directExecutor(),
            SurfaceReleaser(0, surface, surfaceTexture)
        )
    }

    /**
     * The player argument is not kept. Kind 23 matches no listed case, so every kind-based method
     * takes its else branch.
     */
    constructor(player: PlayerHost) : this(23)
}
