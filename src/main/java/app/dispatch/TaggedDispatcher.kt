/*
 * Routes calls from many unrelated interfaces through one class, where each instance carries an
 * integer `kind` tag and a single `lookup` object chosen by its constructor. Each method casts
 * `lookup` to the type it needs, such as a stream, a Matroska extractor, a popup, a latch, shared
 * preferences, a settings file or an open helper, and then works on that object. So a caller must
 * build the instance with the constructor that stores the matching object; any other pairing fails
 * at the cast. `kind` is read only by `onSuccess`, while `parsePathData` both reads `lookup` and
 * replaces it with a larger float buffer. The larger routines parse Matroska block and integer
 * elements, decode SVG path data into path nodes with a fast number parser, and read big-endian
 * unsigned values from a stream.
 */
package app.dispatch

import androidx.core.view.accessibility.AccessibilityViewCommand as ViewCommand
import androidx.core.view.accessibility.AccessibilityViewCommand.CommandArguments
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.util.Log
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.f_2
import androidx.appcompat.view.menu.g_2
import androidx.appcompat.view.menu.h_2
import androidx.appcompat.view.menu.MenuBuilder as n_2
import androidx.appcompat.widget.MenuItemHoverListener as n1_2
import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.Subtitle as m2_2
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.huawei.hms.framework.network.grs.GrsClient
import com.huawei.location.lite.common.report.ReportBuilder
import com.lcw.feature.precheckout.domain.model.search.SearchProductByImageUiModel
import extensions.orFalse
import crypto.EngineFactory
import crypto.EngineSource
import androidx.media3.extractor.ExtractorInput
import androidx.media3.extractor.TrackOutput.CryptoData
import app.swipe.SwipeGestureListener
import imageheader.ByteReader
import imageheader.EndOfFileException
import legacy.LegacyDelegate
import links.DeeplinkHandler
import lists.toArrayList
import logging.Logger
import app.mapper2.ModelMapper
import matroska.MatroskaExtractor
import matroska.Track
import androidx.media3.common.ColorInfo
import androidx.media3.common.ParserException
import org.json.JSONObject
import pager.PageAccessibilityProvider
import platform.PlatformDelegate
import promotion.CouponCodeEvent
import promotion.DeeplinkEvent
import promotion.PromotionActions
import promotion.PromotionViewModel
import provider.IndexedProvider
import androidx.compose.runtime.ProvidedValue
import reporting.ReportUrlSource
import app.search.dto.SearchProductByImageResponse
import androidx.room.driver.SupportSQLiteConnection as SupportSqlConnection
import androidx.sqlite.SQLiteConnection as SqlConnection
import androidx.sqlite.SQLiteDriver as SqlDriver
import androidx.sqlite.db.SupportSQLiteOpenHelper as SupportOpenHelper
import storage.FileStore
import streams.StreamUtils
import androidx.media3.common.util.Assertions
import androidx.core.app.FrameMetricsAggregator as FrameMetricsTracker
import com.google.android.gms.tasks.TaskCompletionSource as TaskCompletion
import tasks.TaskStep
import ucs.ComponentUrls
import androidx.compose.ui.graphics.vector.PathNode.ArcTo
import androidx.compose.ui.graphics.vector.PathNode.Close
import androidx.compose.ui.graphics.vector.PathNode.CurveTo
import vectorpath.FloatParsing
import androidx.compose.ui.graphics.vector.PathNode.HorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.LineTo
import androidx.compose.ui.graphics.vector.PathNode.MoveTo
import androidx.compose.ui.graphics.vector.PathNode.QuadTo
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo
import androidx.compose.ui.graphics.vector.PathNode.ReflectiveQuadTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeArcTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeMoveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeQuadTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveQuadTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo
import androidx.compose.ui.graphics.vector.PathNode.VerticalTo
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CountDownLatch
import javax.crypto.NoSuchPaddingException

/**
 * One object per use: the constructor fixes `kind` and `lookup`, and every interface method
 * assumes `lookup` holds the type that method casts to.
 */
class TaggedDispatcher : SqlDriver, n1_2, m2_2, ViewCommand, ComponentUrls, ReportUrlSource, TaskStep,
    IndexedProvider, EngineSource, DeeplinkHandler, PromotionActions, ByteReader,
    OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener {
    /**
     * Tag set once by each constructor; of the methods shown, only `onSuccess` branches on it (10
     * versus any other value).
     */
    val kind: Int
    /**
     * Backing object for whichever interface is in use; `parsePathData` swaps in a new array here
     * when its float buffer fills.
     */
    var lookup: Any? = null

    /**
     * `flag` is accepted but never stored or read; `lookup` stays null unless assigned later.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(lookup: Any?, kind: Int) {
        this.kind = kind
        this.lookup = lookup
    }

    /**
     * Only the first mapper is kept, and `mapSearchResponse` uses it; `other` is not stored.
     */
    constructor(mapper: ModelMapper?, other: ModelMapper?) {
        this.kind = 14
        lookup = mapper
    }

    constructor(preferences: SharedPreferences) {
        this.kind = 24
        lookup = preferences
    }

    /**
     * The open helper stored here is what `open` checks database names against and asks for its
     * writable database.
     */
    constructor(openHelper: SupportOpenHelper) {
        this.kind = 0
        lookup = openHelper
    }

    /**
     * `readCachedSettings` reads this file under the store's root directory; the file is not
     * created here.
     */
    constructor(fileStore: FileStore) {
        this.kind = 13
        lookup = File(fileStore.rootDir as File, "com.crashlytics.settings.json")
    }

    /**
     * The detector is built with a null handler argument, and the tag is fixed at 3.
     */
    constructor(context: Context, listener: SwipeGestureListener) {
        this.kind = 3
        lookup = GestureDetector(context, listener, null)
    }

    /**
     * Picks the backing object from the tag: 19 gives an empty Bundle, 21 a platform-dependent
     * delegate, 29 a latch with count 1, and any other value a frame metrics aggregator built with
     * 3.
     */
    constructor(kind: Int) {
        this.kind = kind
        lookup = when (kind) {
            19 -> Bundle()
            // On API 28 and above the platform delegate is used; on older releases the legacy
            // delegate is used.
            21 -> if (Build.VERSION.SDK_INT >= 28) PlatformDelegate(29) else LegacyDelegate(0)
            // Count 1, so the first call to `onSuccess` (for a tag other than 10), `onFailure` or
            // `onCanceled` releases any waiter.
            29 -> CountDownLatch(1)
            else -> FrameMetricsTracker(3)
        }
    }

    /**
     * The cast allows null, so with no view model stored the click is dropped without an event.
     */
    override fun onDeeplinkClicked(deeplinkUrl: String) {
        val viewModel = lookup as PromotionViewModel?
        viewModel?.sendEvent(DeeplinkEvent(deeplinkUrl))
    }

    /**
     * Fills the stored builder with the result and elapsed time, hands it to the two report calls,
     * then sets the call time; `reportError` follows the same steps without that last one.
     */
    fun reportResult(result: String?) {
        val builder = lookup as ReportBuilder
        builder.setResult(result)
        builder.setCostTime()
        com.huawei.location.lite.common.report.b_2.c().e(builder)
        com.huawei.location.lite.common.report.b_2.c().f(builder)
        builder.setCallTime()
    }

    /**
     * The GRS root address with the credentials path appended; the path carries its own leading
     * slash.
     */
    override fun getCredentialUrl(): String {
        return grsUrl("ROOT") + "/tsms/v2/credentials"
    }

    /**
     * With a single event at time 0, any negative time has that event as the next one (index 0),
     * and time 0 or later has none left (-1).
     */
    override fun getNextEventTimeIndex(timeUs: Long): Int {
        if (timeUs < 0L) {
            return 0
        }
        return -1
    }

    /**
     * Starts a delayed action for the submenu entry that follows the hovered menu in the popup's
     * list of shown menus.
     */
    override fun onItemHoverEnter(menu: n_2, menuItem: MenuItem) {
        val popup = lookup as h_2
        val handler = popup.f
        // A null token clears every pending callback and message, so only the newest hover's
        // action can still run.
        handler.removeCallbacksAndMessages(null)
        val showingMenus = popup.h
        val size = showingMenus.size
        var index = 0
        // Linear search by identity (`===`), not equality; when no entry matches, index becomes
        // -1.
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (showingMenus[index] as g_2).b) {
                break
            }
            index++
        }
        // The hovered menu is not one of the shown menus, so nothing is scheduled.
        if (index == -1) {
            return
        }
        // Steps to the entry after the match; if the match was the last entry, `nextInfo` is null.
        index++
        val nextInfo = if (index < showingMenus.size) showingMenus[index] as g_2 else null
        // Posts 200 ms from now on the uptime clock with `menu` as the token, which lets
        // `onItemHoverExit` cancel just this menu's action.
        handler.postAtTime(f_2(this, nextInfo, menuItem, menu, 0), menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * Returns the whole stored cue list for any time at or after 0, matching the single event time
     * reported by `getEventTime`.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getCues(timeUs: Long): List<Cue> {
        if (timeUs >= 0L) {
            return lookup as List<Cue>
        }
        return Collections.emptyList()
    }

    /**
     * Big-endian: the left call runs first and supplies the high byte, so bytes 0x12 then 0x34
     * give 0x1234 (4660). End of stream on either byte throws through `getUInt8`.
     */
    @Throws(IOException::class)
    override fun getUInt16(): Int {
        return (getUInt8().toInt() shl 8) or getUInt8().toInt()
    }

    /**
     * Reads until `count` bytes are in `buffer` or the stream ends, and returns how many bytes
     * arrived.
     */
    @Throws(IOException::class)
    override fun read(count: Int, buffer: ByteArray): Int {
        var offset = 0
        var read = 0
        // A single `read` may return fewer bytes than asked, so the loop keeps asking for the
        // remainder at the current offset.
        while (offset < count) {
            read = (lookup as InputStream).read(buffer, offset, count - offset)
            if (read == -1) {
                break
            }
            offset += read
        }
        // Throws only when the stream ended before any byte arrived; a partial read returns its
        // short count, and `count` 0 returns 0 without reading.
        if (offset == 0 && read == -1) {
            throw EndOfFileException()
        }
        return offset
    }

    /**
     * Ignores `index` and returns the one stored value for every position.
     */
    override fun get(index: Int): ProvidedValue<*>? {
        return lookup as ProvidedValue<*>?
    }

    override fun getAnalyticsUrl(): String? {
        return grsUrl("HA")
    }

    /**
     * Reads one byte as 0..255; -1 from the stream means end of data and becomes
     * `EndOfFileException`.
     */
    @Throws(IOException::class)
    override fun getUInt8(): Short {
        val read = (lookup as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    /**
     * Only index 0 is valid, and the check throws for any other index.
     */
    override fun getEventTime(index: Int): Long {
        Assertions.checkArgument(index == 0)
        return 0L
    }

    override fun isSupported(): Boolean {
        return true
    }

    /**
     * Asks the stored `GrsClient` synchronously for the address of `key` under the fixed service
     * name and logs what came back before returning it.
     */
    fun grsUrl(key: String?): String? {
        val grsUrl = (lookup as GrsClient).synGetGrsUrl("com.huawei.tsms", key)
        Logger.info("InnerGrsUrlImpl", "synGetGrsUrl : {0}", arrayOf<Any?>(grsUrl))
        return grsUrl
    }

    /**
     * Exactly one event time, which is 0 (see `getEventTime`).
     */
    override fun getEventTimeCount(): Int {
        return 1
    }

    /**
     * Removes only the callbacks posted with this menu as token in `onItemHoverEnter`, leaving
     * those of other menus queued.
     */
    override fun onItemHoverExit(menu: n_2, menuItem: MenuItem) {
        (lookup as h_2).f.removeCallbacksAndMessages(menu)
    }

    /** Handles a binary Matroska element for the extractor held in [lookup]. */
    @Throws(ParserException::class)
    fun binaryElement(id: Int, contentSize: Int, input: ExtractorInput) {
        // All block parsing state lives on the extractor, so this method can be entered again for
        // the same block and resume from `blockState`.
        val extractor = lookup as MatroskaExtractor
        val varintReader = extractor.varintReader
        val tracks = extractor.tracks
        val seekEntryIdBytes = extractor.seekEntryIdBytes
        val scratch = extractor.scratch
        // Ids 161 and 163 share the block header and lacing parse; they differ in how samples are
        // written afterwards.
        if (id == 161 || id == 163) {
            // State 0 means the block has not started: read the track number varint, remember its
            // length and reset the duration and scratch buffer.
            if (extractor.blockState == 0) {
                extractor.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                extractor.blockTrackNumberLength = varintReader.lastLength
                extractor.blockDurationUs = -9223372036854775807L
                extractor.blockState = 1
                scratch.reset(0)
            }
            // A block for a track number not in `tracks` is skipped whole, less the track number
            // bytes already read, and the state returns to 0.
            val track = tracks.get(extractor.blockTrackNumber) as Track?
            if (track == null) {
                input.skipFully(contentSize - extractor.blockTrackNumberLength)
                extractor.blockState = 0
                return
            }
            track.output!!
            // State 1: read the 3 header bytes after the track number (two timecode bytes and one
            // flags byte).
            if (extractor.blockState == 1) {
                extractor.readScratch(input, 3)
                // Lacing type comes from bits 1 and 2 of the flags byte: 0x00 gives 0, 0x02 gives
                // 1, 0x04 gives 2 and 0x06 gives 3.
                val lacing = (scratch.data[2].toInt() and 6) shr 1
                // No lacing: one sample filling the rest of the element, that is `contentSize`
                // minus the track number bytes and the 3 header bytes.
                if (lacing == 0) {
                    extractor.blockSampleCount = 1
                    var sizes = extractor.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(1)
                    } else if (sizes.size < 1) {
                        // The sizes array is reused across blocks and only grown, to at least
                        // double its size or the needed count.
                        sizes = IntArray(Math.max(sizes.size * 2, 1))
                    }
                    extractor.blockSampleSizes = sizes
                    sizes[0] = contentSize - extractor.blockTrackNumberLength - 3
                } else {
                    extractor.readScratch(input, 4)
                    // With lacing, a fourth header byte holds the sample count minus one, so 0x02
                    // means 3 samples.
                    val sampleCount = (scratch.data[3].toInt() and 0xff) + 1
                    extractor.blockSampleCount = sampleCount
                    var sizes = extractor.blockSampleSizes
                    if (sizes == null) {
                        sizes = IntArray(sampleCount)
                    } else if (sizes.size < sampleCount) {
                        sizes = IntArray(Math.max(sizes.size * 2, sampleCount))
                    }
                    extractor.blockSampleSizes = sizes
                    // Lacing 2 goes to the fixed-size branch below; 1 and 3 have size lists, and
                    // any other value throws.
                    if (lacing != 2) {
                        if (lacing == 1) {
                            // Xiph lacing: each size is a run of 255 bytes ended by a smaller byte.
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            var lastIndex = 0
                            // Every sample but the last gets an explicit size; the last one takes
                            // whatever remains of the element.
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1
                                if (sampleIndex >= lastIndex) {
                                    break
                                }
                                extractor.blockSampleSizes[sampleIndex] = 0
                                // Adds bytes until one is below 255. Example: bytes 255 and 10
                                // give 265, and a following 20 gives the next sample 20.
                                while (true) {
                                    val nextHeaderSize = headerSize + 1
                                    extractor.readScratch(input, nextHeaderSize)
                                    val byteValue = scratch.data[headerSize].toInt() and 0xff
                                    extractor.blockSampleSizes[sampleIndex] += byteValue
                                    val sampleSize = extractor.blockSampleSizes[sampleIndex]
                                    // A byte below 255 closes this sample: its size goes into the
                                    // running total and parsing moves to the next sample after
                                    // this byte.
                                    if (byteValue != 255) {
                                        totalSize += sampleSize
                                        sampleIndex++
                                        headerSize = nextHeaderSize
                                        break
                                    }
                                    headerSize = nextHeaderSize
                                }
                            }
                            // Continuing the example with a 1-byte track number and 3 samples:
                            // headerSize is 4 + 3 = 7, so the last size is contentSize - 1 - 7 -
                            // 285.
                            extractor.blockSampleSizes[lastIndex] =
                                contentSize - extractor.blockTrackNumberLength - headerSize - totalSize
                        } else {
                            // Only lacing 3 is left here; any other value reaching this point is
                            // rejected.
                            if (lacing != 3) {
                                throw ParserException.createForMalformedContainer("Unexpected lacing value: $lacing", null)
                            }
                            // EBML lacing: sizes after the first are signed varint differences.
                            var sampleIndex = 0
                            var totalSize = 0
                            var headerSize = 4
                            var lastIndex = 0
                            while (true) {
                                lastIndex = extractor.blockSampleCount - 1
                                if (sampleIndex >= lastIndex) {
                                    break
                                }
                                extractor.blockSampleSizes[sampleIndex] = 0
                                // Reads the varint's first byte; its leading one bit gives the
                                // length, and a zero byte has no such bit and throws.
                                var readPosition = headerSize + 1
                                extractor.readScratch(input, readPosition)
                                if (scratch.data[headerSize].toInt() == 0) {
                                    throw ParserException.createForMalformedContainer("No valid varint length mask found", null)
                                }
                                var lengthIndex = 0
                                var varintEnd = 0
                                var value = 0L
                                // Tries masks 0x80, 0x40 and so on; after 8 failed masks the value
                                // is treated as 0.
                                while (true) {
                                    if (lengthIndex >= 8) {
                                        value = 0L
                                        varintEnd = readPosition
                                        break
                                    }
                                    // `lengthIndex` counts the zero bits before the marker bit;
                                    // that many extra bytes follow the first.
                                    val lengthMask = 1 shl (7 - lengthIndex)
                                    if ((scratch.data[headerSize].toInt() and lengthMask) == 0) {
                                        lengthIndex++
                                        continue
                                    }
                                    varintEnd = readPosition + lengthIndex
                                    extractor.readScratch(input, varintEnd)
                                    // Drops the marker bit and appends each following byte.
                                    // Example: one byte 0xE4 gives 0x64 = 100.
                                    value = (scratch.data[headerSize].toInt() and 0xff and lengthMask.inv()).toLong()
                                    while (readPosition < varintEnd) {
                                        value = (value shl 8) or (scratch.data[readPosition].toInt() and 0xff).toLong()
                                        readPosition++
                                    }
                                    // Sizes after the first are signed differences, stored biased
                                    // by (2^(7n+6) - 1) for an n-byte-longer varint; for one byte
                                    // the bias is 63, so 0xBF gives 63 - 63 = 0.
                                    if (sampleIndex > 0) {
                                        value -= (1L shl (lengthIndex * 7 + 6)) - 1L
                                    }
                                    break
                                }
                                // A difference outside the Int range cannot be a sample size, so
                                // the container is reported malformed.
                                if (value < -2147483648L || value > 2147483647L) {
                                    throw ParserException.createForMalformedContainer("EBML lacing sample size out of range.", null)
                                }
                                var sampleSize = value.toInt()
                                val sampleSizes = extractor.blockSampleSizes
                                // Turns the difference into an absolute size: after a first size
                                // of 100, a difference of 0 gives 100 again.
                                if (sampleIndex != 0) {
                                    sampleSize += sampleSizes[sampleIndex - 1]
                                }
                                sampleSizes[sampleIndex] = sampleSize
                                totalSize += sampleSize
                                sampleIndex++
                                headerSize = varintEnd
                            }
                            extractor.blockSampleSizes[lastIndex] =
                                contentSize - extractor.blockTrackNumberLength - headerSize - totalSize
                        }
                    } else {
                        // Fixed-size lacing: the payload after the track number and the 4 header
                        // bytes is split evenly, so 98 bytes over 2 samples gives 49 each.
                        val sampleSize = contentSize - extractor.blockTrackNumberLength - 4
                        val count = extractor.blockSampleCount
                        // Integer division drops any remainder, so every sample gets the same
                        // size.
                        Arrays.fill(sizes, 0, count, sampleSize / count)
                    }
                }
                // Timecode relative to the cluster, as a signed 16-bit value from the first two
                // header bytes.
                val header = scratch.data
                // `toInt()` on a Byte keeps the sign, so bytes 0xFF, 0xFE give -2 rather than
                // 65534, and bytes 0x00, 0x10 give 16.
                val highByte = header[0].toInt() shl 8
                val timecode = (header[1].toInt() and 0xff) or highByte
                val clusterTimecodeUs = extractor.clusterTimecodeUs
                extractor.blockTimeUs = extractor.scaleTimecodeToUs(timecode.toLong()) + clusterTimecodeUs
                // Flag 1 when the track type is 2, or when id is 163 and the top bit of the flags
                // byte is set; otherwise 0.
                extractor.blockFlags =
                    if (track.type != 2 && (id != 163 || (scratch.data[2].toInt() and 0x80) != 128)) 0 else 1
                extractor.blockState = 2
                extractor.blockSampleIndex = 0
            }
            // For id 163 each sample is written and committed right away, and the state goes back
            // to 0 once all are done.
            if (id == 163) {
                while (true) {
                    val sampleIndex = extractor.blockSampleIndex
                    if (sampleIndex >= extractor.blockSampleCount) {
                        break
                    }
                    // Writes the sample's bytes with the last argument false; the returned size is
                    // what gets committed.
                    val size = extractor.writeSampleData(input, track, extractor.blockSampleSizes[sampleIndex], false)
                    val blockTimeUs = extractor.blockTimeUs
                    // Each sample after the first is offset by its index times the track's default
                    // duration, in microseconds: index 2 with 20,000,000 ns adds 40,000 us.
                    extractor.commitSampleToOutput(
                        track,
                        extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000 + blockTimeUs,
                        extractor.blockFlags,
                        size,
                        0
                    )
                    extractor.blockSampleIndex++
                }
                extractor.blockState = 0
                return
            }
            // For id 161 samples are only written (last argument true) and the returned sizes
            // replace the parsed ones; `blockState` stays 2 and nothing is committed here.
            while (true) {
                val sampleIndex = extractor.blockSampleIndex
                if (sampleIndex >= extractor.blockSampleCount) {
                    return
                }
                val sizes = extractor.blockSampleSizes
                sizes[sampleIndex] = extractor.writeSampleData(input, track, sizes[sampleIndex], true)
                extractor.blockSampleIndex++
            }
        }
        // The remaining ids read or skip raw bytes; an id not listed throws.
        when (id) {
            // Only acts while a block header has been parsed (state 2); in any other state this id
            // does nothing.
            165 -> {
                if (extractor.blockState == 2) {
                    val track = tracks.get(extractor.blockTrackNumber) as Track
                    val additionalId = extractor.blockAdditionalId
                    val blockAdditionalData = extractor.blockAdditionalData
                    // Keeps the data only when the additional id set through `integerElement` id
                    // 238 is 4 and the track codec is "V_VP9"; otherwise the bytes are skipped.
                    if (additionalId == 4 && "V_VP9" == track.codecId) {
                        blockAdditionalData.reset(contentSize)
                        input.readFully(blockAdditionalData.data, 0, contentSize)
                        return
                    }
                    input.skipFully(contentSize)
                    return
                }
            }
            // Kept only when `blockAddIdType`, set through `integerElement` id 16871, is one of
            // the two accepted values; otherwise skipped.
            16877 -> {
                extractor.assertInTrackEntry(id)
                val currentTrack = extractor.currentTrack
                val blockAddIdType = currentTrack.blockAddIdType
                if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                    input.skipFully(contentSize)
                    return
                }
                val configBytes = ByteArray(contentSize)
                currentTrack.dolbyVisionConfigBytes = configBytes
                input.readFully(configBytes, 0, contentSize)
            }
            16981 -> {
                extractor.assertInTrackEntry(id)
                val strippedBytes = ByteArray(contentSize)
                extractor.currentTrack.sampleStrippedBytes = strippedBytes
                input.readFully(strippedBytes, 0, contentSize)
            }
            // The key id is read before the track-entry check, then stored in new crypto data with
            // mode 1 and both pattern counts 0.
            18402 -> {
                val keyId = ByteArray(contentSize)
                input.readFully(keyId, 0, contentSize)
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.cryptoData = CryptoData(1, keyId, 0, 0)
            }
            // Zero-fills the 4-byte buffer and reads the id into its end, so a shorter id fills
            // the low bytes: 2 bytes 0x12 0x34 become 00 00 12 34.
            21419 -> {
                Arrays.fill(seekEntryIdBytes.data, 0.toByte())
                // A `contentSize` above 4 makes the start offset negative.
                input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize)
                seekEntryIdBytes.setPosition(0)
                extractor.seekEntryId = seekEntryIdBytes.readUnsignedInt().toInt()
            }
            25506 -> {
                extractor.assertInTrackEntry(id)
                val codecPrivate = ByteArray(contentSize)
                extractor.currentTrack.codecPrivate = codecPrivate
                input.readFully(codecPrivate, 0, contentSize)
            }
            30322 -> {
                extractor.assertInTrackEntry(id)
                val projectionData = ByteArray(contentSize)
                extractor.currentTrack.projectionData = projectionData
                input.readFully(projectionData, 0, contentSize)
            }
            else -> throw ParserException.createForMalformedContainer("Unexpected id: $id", null)
        }
    }

    /**
     * Cancellation, failure and success (for a tag other than 10) all release the same latch, so a
     * waiter wakes on any outcome.
     */
    override fun onCanceled() {
        (lookup as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (lookup as CountDownLatch).countDown()
    }

    /**
     * Tag 10 completes the stored task with null, dropping `result`; any other tag counts down the
     * latch.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            10 -> {
                @Suppress("UNCHECKED_CAST")
                (lookup as TaskCompletion<Any?>).setResult(null)
                return
            }
            else -> {
                (lookup as CountDownLatch).countDown()
                return
            }
        }
    }

    override fun perform(view: View, arguments: CommandArguments?): Boolean {
        val pager = view as ViewPager2
        val provider = lookup as PageAccessibilityProvider
        // Moves to the page before the current one, with smooth scrolling, only while the user may
        // page it.
        // Returns true either way.
        val item = pager.currentItem - 1
        // The target item comes from `view`, but the input check and the page change both act on
        // the provider's pager.
        val viewPager = provider.viewPager as ViewPager2
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(item, true)
        }
        return true
    }

    /** Handles an integer Matroska element for the extractor held in [lookup]. */
    @Throws(ParserException::class)
    fun integerElement(id: Int, value: Long) {
        // Values of ids not listed below are ignored without error.
        val extractor = lookup as MatroskaExtractor
        // ContentEncodingOrder (20529) must be 0 and ContentEncodingScope (20530) must be 1;
        // anything else throws.
        if (id != 20529) {
            if (id != 20530) {
                when (id) {
                    131 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.type = value.toInt()
                    }
                    136 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.flagDefault = value == 1L
                    }
                    // Block duration and cluster timecode both go through `scaleTimecodeToUs`, and
                    // `binaryElement` adds the cluster value to each block's relative time.
                    155 -> extractor.blockDurationUs = extractor.scaleTimecodeToUs(value)
                    159 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.channelCount = value.toInt()
                    }
                    176 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.width = value.toInt()
                    }
                    179 -> {
                        extractor.assertInCues(id)
                        extractor.cueTimesUs.add(extractor.scaleTimecodeToUs(value))
                    }
                    186 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.height = value.toInt()
                    }
                    215 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.number = value.toInt()
                    }
                    231 -> extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value)
                    238 -> extractor.blockAdditionalId = value.toInt()
                    // Only the first cluster position after the flag is cleared is kept; this
                    // method sets the flag but never clears it.
                    241 -> if (!extractor.seenClusterPositionForCurrentCuePoint) {
                        extractor.assertInCues(id)
                        extractor.cueClusterPositions.add(value)
                        extractor.seenClusterPositionForCurrentCuePoint = true
                    }
                    251 -> extractor.blockHasReferenceBlock = true
                    16871 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.blockAddIdType = value.toInt()
                    }
                    // The version and algorithm checks below accept only one value or range each
                    // and throw for anything else; DocTypeReadVersion allows 1 or 2.
                    16980 -> if (value != 3L) {
                        throw ParserException.createForMalformedContainer("ContentCompAlgo $value not supported", null)
                    }
                    17029 -> if (value < 1L || value > 2L) {
                        throw ParserException.createForMalformedContainer("DocTypeReadVersion $value not supported", null)
                    }
                    17143 -> if (value != 1L) {
                        throw ParserException.createForMalformedContainer("EBMLReadVersion $value not supported", null)
                    }
                    18401 -> if (value != 5L) {
                        throw ParserException.createForMalformedContainer("ContentEncAlgo $value not supported", null)
                    }
                    18408 -> if (value != 1L) {
                        throw ParserException.createForMalformedContainer("AESSettingsCipherMode $value not supported", null)
                    }
                    // Seek positions are stored relative to the segment content start: value 4096
                    // with a start of 52 gives 4148.
                    21420 -> extractor.seekEntryPosition = value + extractor.segmentContentPosition
                    21432 -> {
                        val stereoMode = value.toInt()
                        extractor.assertInTrackEntry(id)
                        // Mapped values: 0 stays 0, 1 becomes 2, 3 becomes 1, 15 becomes 3; any
                        // other value leaves the track's stereo mode unchanged.
                        when (stereoMode) {
                            0 -> extractor.currentTrack.stereoMode = 0
                            1 -> extractor.currentTrack.stereoMode = 2
                            3 -> extractor.currentTrack.stereoMode = 1
                            15 -> extractor.currentTrack.stereoMode = 3
                        }
                    }
                    21680 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.displayWidth = value.toInt()
                    }
                    21682 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.displayUnit = value.toInt()
                    }
                    21690 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.displayHeight = value.toInt()
                    }
                    21930 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.flagForced = value == 1L
                    }
                    21938 -> {
                        extractor.assertInTrackEntry(id)
                        val currentTrack = extractor.currentTrack
                        currentTrack.hasColorInfo = true
                        currentTrack.bitsPerChannel = value.toInt()
                    }
                    21998 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.maxBlockAdditionId = value.toInt()
                    }
                    22186 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.codecDelayNs = value
                    }
                    22203 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.seekPreRollNs = value
                    }
                    25188 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.audioBitDepth = value.toInt()
                    }
                    30114 -> extractor.discardPadding = value
                    30321 -> {
                        extractor.assertInTrackEntry(id)
                        when (value.toInt()) {
                            0 -> extractor.currentTrack.projectionType = 0
                            1 -> extractor.currentTrack.projectionType = 1
                            2 -> extractor.currentTrack.projectionType = 2
                            3 -> extractor.currentTrack.projectionType = 3
                        }
                    }
                    2352003 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.defaultSampleDurationNs = value.toInt()
                    }
                    2807729 -> extractor.timecodeScale = value
                    21945 -> {
                        extractor.assertInTrackEntry(id)
                        // Swaps the codes: 1 is stored as 2 and 2 as 1, and other values are
                        // ignored.
                        when (value.toInt()) {
                            1 -> extractor.currentTrack.colorRange = 2
                            2 -> extractor.currentTrack.colorRange = 1
                        }
                    }
                    21946 -> {
                        extractor.assertInTrackEntry(id)
                        val colorTransfer = ColorInfo.isoTransferCharacteristicsToColorTransfer(value.toInt())
                        if (colorTransfer != -1) {
                            extractor.currentTrack.colorTransfer = colorTransfer
                        }
                    }
                    21947 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.hasColorInfo = true
                        val colorSpace = ColorInfo.isoColorPrimariesToColorSpace(value.toInt())
                        if (colorSpace != -1) {
                            extractor.currentTrack.colorSpace = colorSpace
                        }
                    }
                    21948 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.maxContentLuminance = value.toInt()
                    }
                    21949 -> {
                        extractor.assertInTrackEntry(id)
                        extractor.currentTrack.maxFrameAverageLuminance = value.toInt()
                    }
                }
            } else if (value != 1L) {
                throw ParserException.createForMalformedContainer("ContentEncodingScope $value not supported", null)
            }
        } else if (value != 0L) {
            throw ParserException.createForMalformedContainer("ContentEncodingOrder $value not supported", null)
        }
    }

    /**
     * Delegates to the stored factory with a null second argument; the factory's exceptions pass
     * through.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun getInstance(algorithm: String?): Any? {
        return (lookup as EngineFactory).getInstance(algorithm, null)
    }

    /**
     * Skips up to `total` bytes and returns how many were skipped; a negative request skips
     * nothing and returns 0.
     */
    @Throws(IOException::class)
    override fun skip(total: Long): Long {
        val stream = lookup as InputStream
        if (total < 0L) {
            return 0L
        }
        var remaining = total
        while (remaining > 0L) {
            var skipped = stream.skip(remaining)
            // `skip` may return 0 before the end, so one byte is read to tell a stall from the end
            // of the stream.
            if (skipped <= 0L) {
                if (stream.read() == -1) {
                    break
                }
                skipped = 1L
            }
            remaining -= skipped
        }
        // Example: `total` 10, `skip` gives 4 then 0, a read returns a byte, then `skip` gives 5,
        // so 10 is returned; if that read had hit the end, 4 would be returned.
        return total - remaining
    }

    /**
     * A null response or result gives empty lists, empty strings, false flags and a total count of
     * -1.
     */
    fun mapSearchResponse(response: SearchProductByImageResponse?): SearchProductByImageUiModel {
        val productDtos = response?.result?.products
        val products = if (productDtos != null) {
            // Each product goes through the mapper held in `lookup`, so the cast only runs when
            // the product list is non-empty.
            productDtos.map<_, Parcelable> { product ->
                val mapper = lookup as ModelMapper
                mapper.toProductItem(product)
            }.toArrayList()
        } else {
            ArrayList()
        }
        val suggestionDtos = response?.result?.filters
        val suggestions = if (suggestionDtos != null) {
            suggestionDtos.map<_, Parcelable> { suggestion -> ModelMapper.toFilterUiModel(suggestion) }.toArrayList()
        } else {
            ArrayList()
        }
        // `orFalse()` turns a missing flag into false, as for the similar-product flag below.
        val hasProducts = response?.result?.isDiscountedProducts.orFalse()
        val title = response?.result?.categoryTitle ?: ""
        val description = response?.result?.guidKey ?: ""
        val imageUrl = response?.result?.guidValue ?: ""
        val requestId = response?.result?.ct ?: ""
        val totalCount = response?.result?.itemCount ?: -1
        val message = response?.result?.quickFilterName ?: ""
        val isSimilar = response?.result?.similarProductFlag.orFalse()
        return SearchProductByImageUiModel(
            products, suggestions, hasProducts, title, description, imageUrl, requestId, totalCount, message, isSimilar
        )
    }

    /**
     * Returns null when the file is missing or when reading or JSON parsing fails; errors are
     * logged, not thrown.
     */
    fun readCachedSettings(): JSONObject? {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        // Declared outside `try` so that `finally` can close it; it is still null when the file
        // does not exist.
        var stream: FileInputStream? = null
        try {
            val file = lookup as File
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(file)
            // The whole file is read into a string and parsed as a single JSON object.
            return JSONObject(StreamUtils.streamToString(stream))
        } catch (e: Exception) {
            // Catching `Exception` covers both I/O errors and malformed JSON, and each gives null.
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
            return null
        } finally {
            // Runs on every path, including the missing-file return where `stream` is null.
            StreamUtils.closeOrLog(stream, "Error while closing settings cache file.")
        }
    }

    override fun onCouponCodeClicked(couponCode: String) {
        val viewModel = lookup as PromotionViewModel?
        viewModel?.sendEvent(CouponCodeEvent(couponCode))
    }

    fun removeActivity(activity: Activity) {
        // The aggregator drops the activity's reference and removes its frame listener from the
        // activity's window.
        (lookup as FrameMetricsTracker).remove(activity)
    }

    /**
     * Same as `reportResult` except that it records an error code and does not set the call time
     * afterwards.
     */
    fun reportError(errorCode: String?) {
        val builder = lookup as ReportBuilder
        builder.setErrorCode(errorCode)
        builder.setCostTime()
        com.huawei.location.lite.common.report.b_2.c().e(builder)
        com.huawei.location.lite.common.report.b_2.c().f(builder)
    }

    override fun getContext(): Any? {
        return (lookup as com.huawei.agconnect.common.network.d_2).b as Context?
    }

    override fun getComponentUrl(): String {
        return grsUrl("CDN") + "tsms/ucscomponent/ucscomponent.jws"
    }

    /**
     * Checks that the requested name matches the helper's configuration, then wraps the helper's
     * writable database.
     */
    override fun open(fileName: String): SqlConnection {
        val openHelper = lookup as SupportOpenHelper
        val databaseName = openHelper.databaseName
        // A null database name means an in-memory helper, which only accepts ":memory:"; a named
        // helper accepts an exact match or the same last path part, so "/data/db/app.db" accepts
        // "app.db".
        if (databaseName == null) {
            if (fileName != ":memory:") {
                throw IllegalArgumentException(
                    "This driver is configured to open an in-memory database but a file-based named '$fileName' was requested."
                )
            }
        } else if (databaseName != fileName &&
            databaseName.substringAfterLast('/') != fileName.substringAfterLast('/')
        ) {
            throw IllegalArgumentException(
                "This driver is configured to open a database named '" + openHelper.databaseName + "' but '" +
                    fileName + "' was requested."
            )
        }
        // Each call wraps whatever the helper returns as its writable database.
        return SupportSqlConnection(openHelper.writableDatabase)
    }

    companion object {
        @JvmStatic
        fun booleanPreference(dispatcher: TaggedDispatcher, defaultValue: Boolean, flags: Int): PreferenceProperty<Boolean> {
            // Bit 4 of `flags` clears `unmasked`; bit 1 replaces the default with false. Flags 5
            // gives false and false.
            val unmasked = (flags and 4) == 0
            // In the long version bit 1 gives -1 instead of the given default.
            val value = if ((flags and 1) != 0) false else defaultValue
            val preferences = dispatcher.lookup as SharedPreferences
            val getter = preferences::getBoolean
            // The getter is bound to the preferences now, and the setter to one editor created
            // here and shared by every write through the property.
            val editor = (dispatcher.lookup as SharedPreferences).edit()
            val setter = editor::putBoolean
            return PreferenceProperty(getter, value, unmasked, setter)
        }

        @JvmStatic
        fun longPreference(dispatcher: TaggedDispatcher, defaultValue: Long, flags: Int): PreferenceProperty<Long> {
            val unmasked = (flags and 4) == 0
            val value = if ((flags and 1) != 0) -1L else defaultValue
            val preferences = dispatcher.lookup as SharedPreferences
            val getter = preferences::getLong
            val editor = (dispatcher.lookup as SharedPreferences).edit()
            val setter = editor::putLong
            return PreferenceProperty(getter, value, unmasked, setter)
        }

        /**
         * Parses SVG path data into path nodes. The dispatcher's [lookup] holds the float
         * argument buffer, which is replaced by a larger one when it fills up.
         */
        @JvmStatic
        fun parsePathData(dispatcher: TaggedDispatcher, pathData: String): ArrayList<Any> {
            // `lookup` must already hold a FloatArray with at least one slot, because the first
            // argument is stored before any growth.
            val nodes = ArrayList<Any>()
            var end = pathData.length
            var start = 0
            // Characters at or below space, including control characters, are trimmed from both
            // ends and never start a command.
            while (start < end && pathData[start] <= ' ') {
                start++
            }
            while (end > start && pathData[end - 1] <= ' ') {
                end--
            }
            var argCount = 0
            // Each pass handles one command letter and its arguments, leaving `start` at the next
            // command.
            while (start < end) {
                var command = '\u0000'
                var next = 0
                // Skip to the next letter that is not an exponent marker.
                while (true) {
                    // `next` is always one past the character checked, so it points at the first
                    // argument once a letter is found.
                    next = start + 1
                    command = pathData[start]
                    val lower = command.code or 0x20
                    // True only for letters a to z in either case: OR with 0x20 lowercases, and
                    // the product is at most 0 between 97 and 122. The letter e is skipped so
                    // exponent markers are not taken as commands.
                    if ((lower - 122) * (lower - 97) <= 0 && lower != 101) {
                        break
                    }
                    // Running out of input without a letter ends the outer loop with no node
                    // added.
                    if (next >= end) {
                        command = '\u0000'
                        break
                    }
                    start = next
                }
                // Z and z take no arguments, so number parsing is skipped for them.
                if (command != '\u0000') {
                    if ((command.code or 0x20) != 122) {
                        argCount = 0
                        while (true) {
                            // Whitespace before each number is skipped; commas after it are
                            // skipped below.
                            if (next < end && pathData[next] <= ' ') {
                                next++
                                continue
                            }
                            // High 32 bits: index after the number; low 32 bits: float bits (NaN if none).
                            val packed: Long = run parse@{
                                // Every result packs the index after the number with the float's
                                // bits; NaN means no number started here.
                                if (next == end) {
                                    return@parse (next.toLong() shl 32) or (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                var ch = pathData[next]
                                // Only a leading minus is taken as a sign; a minus with no digit
                                // or point after it gives NaN.
                                val negative = ch == '-'
                                var numberStart: Int
                                if (negative) {
                                    numberStart = next + 1
                                    if (numberStart == end) {
                                        return@parse (numberStart.toLong() shl 32) or
                                            (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                    ch = pathData[numberStart]
                                    // `ch - '0'` as a Char wraps negatives to large values, so one
                                    // unsigned compare against 10 accepts only '0'..'9': '/' gives
                                    // -1 and wraps above '\n'.
                                    if ((ch - '0').toChar() >= '\n' && ch != '.') {
                                        return@parse (numberStart.toLong() shl 32) or
                                            (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                    }
                                } else {
                                    numberStart = next
                                }
                                // Past `end` the characters read as NUL, which stops every digit
                                // loop.
                                val fullLength = pathData.length
                                var signBits = 0L
                                var digitEnd = numberStart
                                var mantissa = 0L
                                // Integer digits build the mantissa: "125" gives 125 with
                                // `digitCount` 3.
                                while (digitEnd != end) {
                                    val digit = ch - '0'
                                    if (digit.toChar() >= '\n') {
                                        break
                                    }
                                    mantissa = mantissa * 10L + digit
                                    digitEnd++
                                    ch = if (digitEnd < fullLength) pathData[digitEnd] else '\u0000'
                                }
                                var digitCount = digitEnd - numberStart
                                var fractionEnd: Int
                                val fractionStart: Int
                                var exponent: Int
                                // Fraction digits go into the same mantissa, and the exponent
                                // falls by one for each: "12.5" gives mantissa 125 and exponent
                                // -1.
                                if (digitEnd != end && ch == '.') {
                                    fractionStart = digitEnd + 1
                                    fractionEnd = fractionStart
                                    // Reads four fraction digits at a time while they are all digits.
                                    while (end - fractionEnd >= 4) {
                                        // Four UTF-16 characters are packed into one Long, 16 bits
                                        // each, with the first character lowest.
                                        val chunk = pathData[fractionEnd].code.toLong() or
                                            (pathData[fractionEnd + 1].code.toLong() shl 16) or
                                            (pathData[fractionEnd + 2].code.toLong() shl 32) or
                                            (pathData[fractionEnd + 3].code.toLong() shl 48)
                                        val offsetChunk = chunk - 13511005043687472L
                                        val fourDigits =
                                            if ((((chunk + 19703549022044230L) or offsetChunk) and 0x7f007f007f007fL.inv()) != 0L) {
                                                -1
                                            } else {
                                                ((offsetChunk * 281475406208040961L) ushr 48).toInt()
                                            }
                                        // A negative result means at least one of the four is not
                                        // a digit, so the rest is read one by one.
                                        if (fourDigits < 0) {
                                            break
                                        }
                                        // Four digits at once shift the mantissa by four decimal
                                        // places: mantissa 1 followed by "2345" gives 12345.
                                        mantissa = mantissa * 10000L + fourDigits
                                        fractionEnd += 4
                                    }
                                    ch = if (fractionEnd < fullLength) pathData[fractionEnd] else '\u0000'
                                    while (fractionEnd != end) {
                                        val digit = ch - '0'
                                        if (digit.toChar() >= '\n') {
                                            break
                                        }
                                        mantissa = mantissa * 10L + digit
                                        fractionEnd++
                                        ch = if (fractionEnd < fullLength) pathData[fractionEnd] else '\u0000'
                                    }
                                    // `exponent` is minus the number of fraction digits, and
                                    // subtracting it adds those digits to `digitCount`: ".5" gives
                                    // 0 + 1 = 1.
                                    exponent = fractionStart - fractionEnd
                                    digitCount -= exponent
                                } else {
                                    fractionEnd = digitEnd
                                    fractionStart = fractionEnd
                                    exponent = 0
                                }
                                // No digit on either side of the point, as in "." or a letter,
                                // gives NaN and leaves `next` where the number would have started.
                                if (digitCount == 0) {
                                    return@parse (fractionEnd.toLong() shl 32) or
                                        (Float.NaN.toRawBits().toLong() and 0xffffffffL)
                                }
                                var numberEnd: Int
                                var exponentValue: Int
                                // An e or E after the digits starts an exponent, with an optional
                                // sign: "1.5e3" gives exponent -1 + 3 = 2.
                                if ((ch.code or 0x20) == 101) {
                                    numberEnd = fractionEnd + 1
                                    val signChar = if (numberEnd < fullLength) pathData[numberEnd] else '\u0000'
                                    val negativeExponent = signChar == '-'
                                    if (negativeExponent || signChar == '+') {
                                        numberEnd = fractionEnd + 2
                                    }
                                    var exponentDigit = pathData[numberEnd].code
                                    exponentValue = 0
                                    while (numberEnd != end) {
                                        exponentDigit -= 48
                                        if (exponentDigit.toChar() >= '\n') {
                                            break
                                        }
                                        // Growth stops once the value reaches 1024, so a very long
                                        // exponent cannot overflow the Int.
                                        if (exponentValue < 1024) {
                                            exponentValue = exponentValue * 10 + exponentDigit
                                        }
                                        numberEnd++
                                        exponentDigit = if (numberEnd < fullLength) pathData[numberEnd].code else 0
                                    }
                                    if (negativeExponent) {
                                        exponentValue = -exponentValue
                                    }
                                    exponent += exponentValue
                                } else {
                                    numberEnd = fractionEnd
                                    exponentValue = 0
                                }
                                var truncated = false
                                // Beyond 19 significant digits the mantissa may have overflowed,
                                // so it is rebuilt below from the leading digits only.
                                if (digitCount > 19) {
                                    // Leading zeros do not count as significant digits.
                                    var leadingChar = pathData[numberStart]
                                    var scan = numberStart
                                    while (numberEnd != end && (leadingChar == '0' || leadingChar == '.')) {
                                        if (leadingChar == '0') {
                                            digitCount--
                                        }
                                        scan++
                                        leadingChar = if (scan < fullLength) pathData[scan] else '\u0000'
                                    }
                                    // Rebuilds from at most 19 digits, stopping once the mantissa
                                    // reaches 10^18, and sets the exponent to count the digits
                                    // left out.
                                    if (digitCount > 19) {
                                        var digitChar = pathData[numberStart]
                                        mantissa = 0L
                                        while (numberStart != digitEnd &&
                                            mantissa.toULong() < 1000000000000000000UL
                                        ) {
                                            mantissa = mantissa * 10L + (digitChar - '0')
                                            numberStart++
                                            digitChar = if (numberStart < fullLength) pathData[numberStart] else '\u0000'
                                        }
                                        // The mantissa filled up in the integer part, so each
                                        // integer digit left out raises the exponent by one and
                                        // the fraction adds nothing.
                                        if (mantissa.toULong() >= 1000000000000000000UL) {
                                            exponent = digitEnd - numberStart + exponentValue
                                        } else {
                                            var fractionChar = pathData[fractionStart]
                                            var fractionPosition = fractionStart
                                            while (fractionPosition != fractionEnd &&
                                                mantissa.toULong() < 1000000000000000000UL
                                            ) {
                                                mantissa = mantissa * 10L + (fractionChar - '0')
                                                fractionPosition++
                                                fractionChar =
                                                    if (fractionPosition < fullLength) pathData[fractionPosition] else '\u0000'
                                            }
                                            exponent = fractionStart - fractionPosition + exponentValue
                                        }
                                        // A truncated mantissa is no longer exact, which rules out
                                        // the small-number path below.
                                        truncated = true
                                    }
                                }
                                // Up to 16,777,216 every integer fits a Float exactly, so one
                                // multiply or divide by a power of ten gives the result: "12.5"
                                // divides 125 by the table entry at index 1.
                                if (-10 <= exponent && exponent < 11 && !truncated &&
                                    mantissa.toULong() <= 16777216UL
                                ) {
                                    // Exact float path: small mantissa and small power of ten.
                                    val mantissaFloat = mantissa.toFloat()
                                    val powersOfTen = FloatParsing.powersOfTen
                                    var result = if (exponent < 0) {
                                        mantissaFloat / powersOfTen[-exponent]
                                    } else {
                                        mantissaFloat * powersOfTen[exponent]
                                    }
                                    if (negative) {
                                        result = -result
                                    }
                                    return@parse (numberEnd.toLong() shl 32) or (result.toRawBits().toLong() and 0xffffffffL)
                                } else if (mantissa == 0L) {
                                    // All-zero digits give a zero that keeps the sign, so "-0.0"
                                    // gives -0.0f.
                                    return@parse (numberEnd.toLong() shl 32) or
                                        ((if (negative) -0.0f else 0.0f).toRawBits().toLong() and 0xffffffffL)
                                } else if (-126 <= exponent && exponent < 128) {
                                    // Multiplies by a 64-bit power-of-ten mantissa and rounds; falls back
                                    // to the platform parser when the result is ambiguous or out of range.
                                    val power = FloatParsing.powerMantissas[exponent + 325]
                                    // Shifts the mantissa so its top bit is set, keeping the shift
                                    // amount for the exponent.
                                    val leadingZeros = mantissa.countLeadingZeroBits()
                                    val normalized = mantissa shl leadingZeros
                                    val normalizedLow = normalized and 0xffffffffL
                                    val normalizedHigh = normalized ushr 32
                                    val powerLow = power and 0xffffffffL
                                    val powerHigh = power ushr 32
                                    val cross = powerHigh * normalizedLow
                                    val product = normalizedHigh * powerHigh +
                                        ((normalizedHigh * powerLow + ((normalizedLow * powerLow) ushr 32) +
                                            (cross and 0xffffffffL)) ushr 32) +
                                        (cross ushr 32)
                                    // The product's top bit decides whether the significand is
                                    // taken from one bit higher, and the shift is adjusted to
                                    // match.
                                    val upperBit = (product ushr 63).toInt()
                                    val significand = product ushr (upperBit + 9)
                                    var shift = leadingZeros + (upperBit xor 1)
                                    val lowBits = product and 0x1ffL
                                    // Low bits of all ones, or of zero with the significand's low
                                    // two bits equal to 01, cannot be rounded from this product
                                    // alone, so those cases use the platform parser.
                                    if (lowBits != 511L && (lowBits != 0L || (significand and 3L) != 1L)) {
                                        var rounded = (significand + 1L) ushr 1
                                        // Rounding may carry into one bit more than the
                                        // significand holds; the value then becomes the next power
                                        // of two and the shift drops by one.
                                        if (rounded >= 9007199254740992L) {
                                            shift--
                                            rounded = 4503599627370496L
                                        }
                                        val fraction = rounded and 0x10000000000000L.inv()
                                        val biasedExponent = ((exponent * 217706L) shr 16) + 1024 + 63 - shift
                                        // Only biased exponents 1..2046 are normal Double values;
                                        // outside that range the text is handed to the platform
                                        // parser.
                                        if (biasedExponent >= 1L && biasedExponent <= 2046L) {
                                            val bits = (biasedExponent shl 52) or fraction
                                            if (negative) {
                                                signBits = Long.MIN_VALUE
                                            }
                                            val result = Double.fromBits(bits or signBits).toFloat()
                                            return@parse (numberEnd.toLong() shl 32) or
                                                (result.toRawBits().toLong() and 0xffffffffL)
                                        } else {
                                            // Parses from `next`, the sign included, up to the end
                                            // of the number.
                                            val number = pathData.substring(next, numberEnd)
                                            val parsed = number.toFloat()
                                            return@parse (numberEnd.toLong() shl 32) or
                                                (parsed.toRawBits().toLong() and 0xffffffffL)
                                        }
                                    } else {
                                        val number = pathData.substring(next, numberEnd)
                                        val parsed = number.toFloat()
                                        return@parse (numberEnd.toLong() shl 32) or
                                            (parsed.toRawBits().toLong() and 0xffffffffL)
                                    }
                                } else {
                                    // Exponents outside -126..127 also go to the platform parser.
                                    val number = pathData.substring(next, numberEnd)
                                    val parsed = number.toFloat()
                                    return@parse (numberEnd.toLong() shl 32) or
                                        (parsed.toRawBits().toLong() and 0xffffffffL)
                                }
                            }
                            // Unpacks the index after the number and the float bits.
                            next = (packed ushr 32).toInt()
                            val value = Float.fromBits((packed and 0xffffffffL).toInt())
                            // NaN marks no number, so it is not stored and ends this command's
                            // arguments.
                            if (!value.isNaN()) {
                                val args = dispatcher.lookup as FloatArray
                                val nextCount = argCount + 1
                                args[argCount] = value
                                // Grows to twice the count once the array is full, so an 8-slot
                                // array becomes 16 after the eighth value; the new array is stored
                                // back in `lookup` for later calls.
                                if (nextCount >= args.size) {
                                    val grown = FloatArray(nextCount * 2)
                                    dispatcher.lookup = grown
                                    System.arraycopy(args, 0, grown, 0, args.size)
                                }
                                argCount = nextCount
                            }
                            while (next < end && pathData[next] == ',') {
                                next++
                            }
                            // Arguments end at the end of input or at the first place no number
                            // starts, usually the next command letter, which `next` then points
                            // to.
                            if (next >= end || value.isNaN()) {
                                break
                            }
                        }
                    }
                    // Reads the buffer again from `lookup`, because growth may have replaced it.
                    val args = dispatcher.lookup as FloatArray
                    when (command) {
                        'A' -> {
                            // Arguments are used in groups of the command's size, and a short
                            // group at the end is ignored: 5 arguments for L give 2 lines and drop
                            // 1.
                            val last = argCount - 7
                            for (i in 0..last step 7) {
                                nodes.add(
                                    ArcTo(
                                        args[i], args[i + 1], args[i + 2],
                                        args[i + 3].compareTo(0.0f) != 0, args[i + 4].compareTo(0.0f) != 0,
                                        args[i + 5], args[i + 6]
                                    )
                                )
                            }
                        }
                        'C' -> {
                            // Groups of six; fewer than six arguments add no node, since the range
                            // is then empty.
                            val last = argCount - 6
                            for (i in 0..last step 6) {
                                nodes.add(CurveTo(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5]))
                            }
                        }
                        'H' -> {
                            // One node per argument for horizontal and vertical moves.
                            val last = argCount - 1
                            for (i in 0..last) {
                                nodes.add(HorizontalTo(args[i]))
                            }
                        }
                        'L' -> {
                            val last = argCount - 2
                            for (i in 0..last step 2) {
                                nodes.add(LineTo(args[i], args[i + 1]))
                            }
                        }
                        'M' -> {
                            // The first pair moves, and any further pairs become straight lines
                            // from there; with fewer than two arguments nothing is added.
                            val last = argCount - 2
                            if (last >= 0) {
                                nodes.add(MoveTo(args[0], args[1]))
                                for (i in 2..last step 2) {
                                    nodes.add(LineTo(args[i], args[i + 1]))
                                }
                            }
                        }
                        'Q' -> {
                            val last = argCount - 4
                            for (i in 0..last step 4) {
                                nodes.add(QuadTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        'S' -> {
                            val last = argCount - 4
                            for (i in 0..last step 4) {
                                nodes.add(ReflectiveCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        'T' -> {
                            val last = argCount - 2
                            for (i in 0..last step 2) {
                                nodes.add(ReflectiveQuadTo(args[i], args[i + 1]))
                            }
                        }
                        'V' -> {
                            val last = argCount - 1
                            for (i in 0..last) {
                                nodes.add(VerticalTo(args[i]))
                            }
                        }
                        'Z', 'z' -> {
                            // Adds a close node and never uses arguments.
                            nodes.add(Close)
                        }
                        'a' -> {
                            // Relative arcs follow the same rules: groups of seven, with the two
                            // flag arguments true when not equal to 0.
                            val last = argCount - 7
                            for (i in 0..last step 7) {
                                nodes.add(
                                    RelativeArcTo(
                                        args[i], args[i + 1], args[i + 2],
                                        args[i + 3].compareTo(0.0f) != 0, args[i + 4].compareTo(0.0f) != 0,
                                        args[i + 5], args[i + 6]
                                    )
                                )
                            }
                        }
                        'c' -> {
                            val last = argCount - 6
                            for (i in 0..last step 6) {
                                nodes.add(
                                    RelativeCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3], args[i + 4], args[i + 5])
                                )
                            }
                        }
                        'h' -> {
                            val last = argCount - 1
                            for (i in 0..last) {
                                nodes.add(RelativeHorizontalTo(args[i]))
                            }
                        }
                        'l' -> {
                            val last = argCount - 2
                            for (i in 0..last step 2) {
                                nodes.add(RelativeLineTo(args[i], args[i + 1]))
                            }
                        }
                        'm' -> {
                            // Relative move: the first pair moves and further pairs become
                            // relative lines.
                            val last = argCount - 2
                            if (last >= 0) {
                                nodes.add(RelativeMoveTo(args[0], args[1]))
                                for (i in 2..last step 2) {
                                    nodes.add(RelativeLineTo(args[i], args[i + 1]))
                                }
                            }
                        }
                        'q' -> {
                            val last = argCount - 4
                            for (i in 0..last step 4) {
                                nodes.add(RelativeQuadTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        's' -> {
                            val last = argCount - 4
                            for (i in 0..last step 4) {
                                nodes.add(RelativeReflectiveCurveTo(args[i], args[i + 1], args[i + 2], args[i + 3]))
                            }
                        }
                        't' -> {
                            val last = argCount - 2
                            for (i in 0..last step 2) {
                                nodes.add(RelativeReflectiveQuadTo(args[i], args[i + 1]))
                            }
                        }
                        'v' -> {
                            val last = argCount - 1
                            for (i in 0..last) {
                                nodes.add(RelativeVerticalTo(args[i]))
                            }
                        }
                        else -> throw IllegalArgumentException("Unknown command for: $command")
                    }
                    // Continues from where argument parsing stopped, normally the next command
                    // letter.
                    start = next
                } else {
                    // No letter was found, and `next` is at or beyond `end`, so the loop ends.
                    start = next
                }
            }
            // Nodes come in the order of the commands, expanded per argument group.
            return nodes
        }

        @JvmStatic
        fun stringPreference(dispatcher: TaggedDispatcher, flags: Int): PreferenceProperty<String> {
            // Same flag bit 4 rule as the boolean and long versions; bit 1 is not used here, and
            // the default is always the empty string.
            val unmasked = (flags and 4) == 0
            // Unlike the other two, the getter casts `lookup` on every read, so it uses whatever
            // `lookup` holds at that time.
            val getter = { key: String, defaultValue: String ->
                (dispatcher.lookup as SharedPreferences).getString(key, defaultValue)
            }
            // One editor is created here and every write through the property goes to it.
            val editor = (dispatcher.lookup as SharedPreferences).edit()
            val setter = editor::putString
            return PreferenceProperty(getter, "", unmasked, setter)
        }
    }
}
