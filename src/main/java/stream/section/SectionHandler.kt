/*
 * Handles three unrelated callbacks through two untyped constructor values that each method casts
 * to the type it needs. consume parses a section's 4-byte entries and registers a section reader
 * in the table for each new pid. onAuthority builds an image request and hands it to an image
 * holder. The other two methods build a flow on a given dispatcher and an autofill id from a
 * content-capture session. A value of the wrong runtime type makes the cast throw
 * ClassCastException.
 */
package stream.section

import com.google.android.exoplayer2.extractor.ExtractorOutput as AddressSelectionResult
import android.os.Build
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import asset.AssetImageHolder
import asset.AssetImageState
import events.AuthorityListener
import com.google.android.exoplayer2.util.ParsableBitArray as BitReader
import decoder.SectionDecoder
import com.google.android.exoplayer2.extractor.ts.SectionReader as SectionFilter
import com.google.android.exoplayer2.extractor.ts.SectionPayloadReader as SectionListener
import demux.SectionTable
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader.TrackIdGenerator as SectionDependencies
import drawable.DrawableResult
import app.common3.AppUtils
import imaging.ImageRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import com.google.android.exoplayer2.util.TimestampAdjuster as ClickAction
import com.google.android.exoplayer2.util.ParsableByteArray as PacketBuffer
import app.graph.SecurityUtils
import story.StoryModel
import java.util.Objects

class SectionHandler(private val bitReader: Any?, private val target: Any?) : SectionListener, AuthorityListener {
    /**
     * The 4-byte scratch buffer matches the size of one entry read in consume.
     */
    constructor(target: SectionTable) : this(BitReader(ByteArray(4)), target)

    /**
     * No setup is done here; consume relies only on the constructor values.
     */
    override fun init(clickAction: ClickAction, selectionResult: AddressSelectionResult, dependencies: SectionDependencies) {}

    /**
     * Reads the entries of a section and registers a reader for each new pid in the [SectionTable].
     */
    override fun consume(data: PacketBuffer) {
        val local = target as SectionTable
        val sectionPids = local.sectionReaders
        val scratch = bitReader as BitReader
        // the first byte must be 0 and the second one must have its high bit set
        if (data.readUnsignedByte() != 0 || data.readUnsignedByte() and 0x80 == 0) {
            return
        }
        // skip the rest of the header
        data.skipBytes(6)
        // Only whole 4-byte entries are read; with 10 bytes left, two entries are parsed and the
        // last 2 bytes are ignored.
        for (i in 0 until data.bytesLeft() / 4) {
            data.readBytes(scratch.data, 0, 4)
            // Rewinding is needed because each entry overwrites the same scratch bytes.
            scratch.setPosition(0)
            // Each entry holds 16 + 3 + 13 = 32 bits: a 16-bit number, 3 skipped bits and a 13-bit
            // pid.
            val pid = scratch.readBits(16)
            scratch.skipBits(3)
            if (pid == 0) {
                scratch.skipBits(13)
            } else {
                val sectionPid = scratch.readBits(13)
                // A pid already in the table is skipped, so duplicates neither replace its reader
                // nor raise remainingSections twice.
                if (sectionPids.get(sectionPid) == null) {
                    val reader = SectionDecoder(local, sectionPid)
                    val sectionData = SectionFilter(reader)
                    sectionPids.put(sectionPid, sectionData)
                    local.remainingSections++
                }
            }
        }
        // Clears any reader stored under key 0 after every parse.
        sectionPids.remove(0)
    }

    /**
     * A null result still pushes a state to the owner, holding a null request.
     */
    override fun onAuthority(result: DrawableResult?) {
        val owner = target as AssetImageHolder
        var imageRequest: ImageRequest? = null
        if (result != null) {
            val request =
                AppUtils.buildImageRequest(result, (bitReader as StoryModel).modelName, owner.sectionName)
            imageRequest = request

        }
        owner.updateAssetImageRequest(AssetImageState(imageRequest))
    }

    /**
     * Emits the whole list once as a single value; the upstream runs on the dispatcher passed as
     * target.
     */
    fun observeOptions(optionIdList: List<String>): Flow<Any?> = flow<Any?> {
        emit(optionIdList)
    }.onStart {
    }.onCompletion {
    }.catch {
    }.flowOn(target as kotlinx.coroutines.CoroutineDispatcher)

    /**
     * Below API 29 the result is always null. Above it, requireNonNull throws if no autofill id is
     * found for the view.
     */
    fun getAutofillId(viewId: Long): AutofillId? = if (Build.VERSION.SDK_INT >= 29) {
        val session = bitReader as ContentCaptureSession
        val holder = Objects.requireNonNull(SecurityUtils.autofillIdOf(target as View))
        session.newAutofillId(holder!!.toAutofillId(), viewId)
    } else null
}
